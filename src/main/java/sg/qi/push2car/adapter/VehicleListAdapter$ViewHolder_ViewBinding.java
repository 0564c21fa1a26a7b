/*
 * Binds the six view fields of a VehicleListAdapter row holder to the views of an inflated row,
 * and clears them again on unbind. Assignment works because the holder's fields are
 * package-visible in the same package.
 */
package sg.qi.push2car.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class VehicleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleListAdapter.ViewHolder target;

  public VehicleListAdapter$ViewHolder_ViewBinding(VehicleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from source or the view is not of the given class,
    // so the row layout must define all six.
    target.mVehicleName = Utils.findRequiredViewAsType(source, R.id.item_vehicle_tv_vehicleName, "field 'mVehicleName'", TextView.class);
    target.mVehicleModel = Utils.findRequiredViewAsType(source, R.id.item_vehicle_tv_uuid, "field 'mVehicleModel'", TextView.class);
    target.mVehicleCounter = Utils.findRequiredViewAsType(source, R.id.item_vehicle_tv_counter, "field 'mVehicleCounter'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.item_vehicle_cb_vehiclecheckbox, "field 'mCheckBox'", CheckBox.class);
    target.lnRightSection = Utils.findRequiredViewAsType(source, R.id.vehicle_wrapper, "field 'lnRightSection'", RelativeLayout.class);
    target.imgVehicleItemError = Utils.findRequiredViewAsType(source, R.id.imgVehicleItemError, "field 'imgVehicleItemError'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    VehicleListAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleName = null;
    target.mVehicleModel = null;
    target.mVehicleCounter = null;
    target.mCheckBox = null;
    target.lnRightSection = null;
    target.imgVehicleItemError = null;
  }
}
