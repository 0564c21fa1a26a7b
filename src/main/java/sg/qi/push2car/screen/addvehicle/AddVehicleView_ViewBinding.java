/*
 * Binds the six AddVehicleView fields to views found by id in the given layout and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package sg.qi.push2car.screen.addvehicle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class AddVehicleView_ViewBinding implements Unbinder {
  private AddVehicleView target;

  @UiThread
  public AddVehicleView_ViewBinding(AddVehicleView target, View source) {
    this.target = target;

    // Each lookup passes the field name as the description used in its error message.
    target.ibSetUUID = Utils.findRequiredViewAsType(source, R.id.ib_uuid, "field 'ibSetUUID'", ImageButton.class);
    target.addVehicleBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_vehicle, "field 'addVehicleBtn'", TextView.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
    target.sCarModel = Utils.findRequiredViewAsType(source, R.id.s_car_model, "field 'sCarModel'", Spinner.class);
    target.etUUID = Utils.findRequiredViewAsType(source, R.id.et_uuid, "field 'etUUID'", TextView.class);
    target.fakeHeaderTv = Utils.findRequiredViewAsType(source, R.id.fake_header_tv, "field 'fakeHeaderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleView target = this.target;
    // unbind may run only once: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references that AddVehicleView holds.
    target.ibSetUUID = null;
    target.addVehicleBtn = null;
    target.etCarName = null;
    target.sCarModel = null;
    target.etUUID = null;
    target.fakeHeaderTv = null;
  }
}
