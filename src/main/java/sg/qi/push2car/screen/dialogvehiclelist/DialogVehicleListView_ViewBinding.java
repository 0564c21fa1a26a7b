/*
 * Connects the layout's views to DialogVehicleListView's package-visible view fields by id, and
 * clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package sg.qi.push2car.screen.dialogvehiclelist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

public class DialogVehicleListView_ViewBinding implements Unbinder {
  private DialogVehicleListView target;

  /**
   * Every lookup is required, so binding fails here if the source view lacks one of these ids or
   * has a view of another type. The quoted field name goes into the failure message.
   */
  public DialogVehicleListView_ViewBinding(DialogVehicleListView target, View source) {
    this.target = target;

    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'mCancelButton'", ImageButton.class);
    target.noVehicleLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_vehicle_found, "field 'noVehicleLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vehicle_list_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.vehicle_list_tv_ok, "field 'tvOk'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'mRecyclerView'", RecyclerView.class);
    target.waveCountDownTimerCombinedView = Utils.findRequiredViewAsType(source, R.id.waveCntView, "field 'waveCountDownTimerCombinedView'", WaveTimerAnimatedCustomView.class);
  }

  /**
   * Works only once: the target is cleared first, so a second call throws IllegalStateException.
   * Afterwards the view fields are null until they are bound again.
   */
  @Override
  public void unbind() {
    DialogVehicleListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.noVehicleLayout = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.mRecyclerView = null;
    target.waveCountDownTimerCombinedView = null;
  }
}
