package sg.qi.searchapp.page.detail;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Arrays;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.extra.Utils;

/** Set-up shared by the place tests: vehicles stored the way the app stores them. */
public final class PlacesTestData {

    private PlacesTestData() {
    }

    /**
     * A vehicle as a renewal leaves it: expiry a month ahead, days left from it, not expired.
     */
    public static CarInfo.DeviceInfo paidVehicle(String name, String uuid) {
        CarInfo.DeviceInfo vehicle = vehicle(name, uuid);
        vehicle.setDatetime_modified(System.currentTimeMillis());
        vehicle.setExpires_on(System.currentTimeMillis() / 1000L + 30L * 24 * 3600);
        vehicle.setExpired(false);
        vehicle.setDaysLeft(Utils.calculateDaysLeft(vehicle.getExpires_on()));
        return vehicle;
    }

    /** A vehicle as adding it leaves it while unpaid: expired. */
    public static CarInfo.DeviceInfo vehicle(String name, String uuid) {
        CarInfo.DeviceInfo vehicle = new CarInfo.DeviceInfo();
        vehicle.setName(name);
        vehicle.setModel("Model S");
        vehicle.setUuid(uuid);
        return vehicle;
    }

    /** A user who has finished the place-detail walkthrough: its flags are set. */
    public static void detailTourDone(Context context) {
        context.getSharedPreferences("showcase_pref", 0).edit()
                .putBoolean("place_detail_push2car_showcase_displayed", true)
                .putBoolean("place_detail_cover_image_showcase_displayed", true)
                .putBoolean("place_detail_phone_showcase_displayed", true)
                .putBoolean("place_detail_status_showcase_displayed", true)
                .putBoolean("place_detail_review_showcase_displayed", true)
                .commit();
    }

    /** Stores the vehicle list as the vehicle screens do. */
    public static void storeVehicles(Context context, CarInfo.DeviceInfo... vehicles) {
        PreferenceHelper.setVehicleList(context, new Gson().toJson(Arrays.asList(vehicles)));
    }
}
