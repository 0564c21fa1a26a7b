package sg.qi.searchapp.page.cardetails;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sg.qi.push2car.model.CarInfo;

/** Shared by the renewal tests: opens the car details screen. */
public final class RenewalTestSupport {

    /**
     * Static helpers only.
     */
    private RenewalTestSupport() {
    }

    /** Opens the car details screen as the vehicle list does on a tap. */
    public static ActivityController<CarDetailsActivity> openCarDetails(Context context, CarInfo.DeviceInfo vehicle, int position) {
        Intent intent = new Intent(context, CarDetailsActivity.class);
        intent.putExtra("CarInfo.DeviceInfo", vehicle);
        // position must be the vehicle's index in the stored list, because delete removes the
        // entry at that index.
        intent.putExtra("position", position);
        intent.putExtra("incomingClassName", "YourVehicleListFragment");
        return Robolectric.buildActivity(CarDetailsActivity.class, intent).setup();
    }
}
