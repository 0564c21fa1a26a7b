/*
 * Fills the four view fields of YourVehicleListView from a source view by resource id, and clears
 * them again when unbind is called.
 */
package sg.qi.push2car.screen.yourvehiclelist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sg.qi.searchapp.R;

public class YourVehicleListView_ViewBinding implements Unbinder {
  private YourVehicleListView target;

  public YourVehicleListView_ViewBinding(YourVehicleListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the message names the
    // field.
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehiclelist, "field 'rvVehicleList'", RecyclerView.class);
    target.mFabAddVehicle = Utils.findRequiredViewAsType(source, R.id.fab_add_vehicle, "field 'mFabAddVehicle'", FloatingActionButton.class);
    target.lnNoResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'lnNoResult'", RelativeLayout.class);
    target.tvReasonForNoResult = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReasonForNoResult'", TextView.class);
  }

  @Override
  public void unbind() {
    YourVehicleListView target = this.target;
    // Unbinding works once; target is then set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVehicleList = null;
    target.mFabAddVehicle = null;
    target.lnNoResult = null;
    target.tvReasonForNoResult = null;
  }
}
