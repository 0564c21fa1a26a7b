/*
 * Wires the six view fields of a VehicleDialogAdapter row holder to the views of an inflated row,
 * and releases them later. The constructor fills the holder's package-visible fields by resource
 * ID, and unbind reverses this exactly once.
 */
package sg.qi.push2car.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class VehicleDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleDialogAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the ID and throws if the view is absent or not of the
   * requested class, citing the quoted field in the message, so the row layout must contain all
   * six IDs.
   */
  public VehicleDialogAdapter$ViewHolder_ViewBinding(VehicleDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mVehicleName = Utils.findRequiredViewAsType(source, R.id.item_dialog_vehicle_name, "field 'mVehicleName'", TextView.class);
    target.mVehicleUUID = Utils.findRequiredViewAsType(source, R.id.item_dialog_vehicle_uuid, "field 'mVehicleUUID'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider1, "field 'divider'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLayout'", LinearLayout.class);
    target.txtSerialIndexVehicle = Utils.findRequiredViewAsType(source, R.id.txtSerialIndexVehicle, "field 'txtSerialIndexVehicle'", AppCompatTextView.class);
    target.imgDialogVehicleListWarning = Utils.findRequiredViewAsType(source, R.id.imgDialogVehicleListWarning, "field 'imgDialogVehicleListWarning'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    VehicleDialogAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleName = null;
    target.mVehicleUUID = null;
    target.divider = null;
    target.mLayout = null;
    target.txtSerialIndexVehicle = null;
    target.imgDialogVehicleListWarning = null;
  }
}
