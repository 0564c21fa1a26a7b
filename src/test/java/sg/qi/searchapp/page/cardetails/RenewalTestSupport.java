package sg.qi.searchapp.page.cardetails;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.stubserver.StubServer;

/** Shared set-up of the renewal tests: the stub server's URLs as discovery stores them, stored vehicles. */
public final class RenewalTestSupport {

    private RenewalTestSupport() {
    }

    /** Starts the stub server (fresh state, billing unpaid) and stores its URLs as a finished discovery leaves them. */
    public static String prepare(Context context) {
        String base = StubServer.start();
        StubServer.reset();
        sg.qi.searchapp.helper.PreferenceHelper.setDiscoveryService(context, "PLACES", base + "places/");
        sg.qi.searchapp.helper.PreferenceHelper.setDiscoveryService(context, "PUSHTOCAR", base + "push/");
        JsonObject renew = new JsonObject();
        renew.addProperty("authenticate_url", base + "renew/authenticate");
        renew.addProperty("get_status_url", base + "renew/payment_status/{uuid}");
        renew.addProperty("subscription_list_url", base + "renew/subscriptions/{type}");
        renew.addProperty("register_url", base + "renew/fcm/register");
        renew.addProperty("deregister_url", base + "renew/fcm/deregister");
        renew.addProperty("payment_url", base + "api/v1/payment");
        renew.addProperty("payment_success_url", base + "renew/payment/success");
        renew.addProperty("payment_failure_url", base + "renew/payment/failure");
        sg.qi.searchapp.helper.PreferenceHelper.setRenewService(context, renew.toString());
        return base;
    }

    /** A vehicle as a renewal leaves it: paid for the given number of days, not expired. */
    public static CarInfo.DeviceInfo vehicle(String name, String uuid, long daysLeft) {
        CarInfo.DeviceInfo vehicle = new CarInfo.DeviceInfo();
        vehicle.setName(name);
        vehicle.setUuid(uuid);
        vehicle.setModel("Head unit 9 inch");
        vehicle.setExpires_on(System.currentTimeMillis() / 1000 + daysLeft * 86400L + 3600);
        vehicle.setDaysLeft(daysLeft);
        vehicle.setExpired(daysLeft <= 0);
        return vehicle;
    }

    public static void store(Context context, CarInfo.DeviceInfo... vehicles) {
        PreferenceHelper.setVehicleList(context, new Gson().toJson(new ArrayList<>(Arrays.asList(vehicles))));
    }

    public static List<CarInfo.DeviceInfo> stored(Context context) {
        String json = PreferenceHelper.getVehicleList(context);
        return json == null ? new ArrayList<CarInfo.DeviceInfo>() : GoogleDriveUtils.convertStringToJson(json, context);
    }

    /** Opens the car details screen as the vehicle list does on a tap. */
    public static ActivityController<CarDetailsActivity> openCarDetails(Context context, CarInfo.DeviceInfo vehicle, int position) {
        Intent intent = new Intent(context, CarDetailsActivity.class);
        intent.putExtra("CarInfo.DeviceInfo", vehicle);
        intent.putExtra("position", position);
        intent.putExtra("incomingClassName", "YourVehicleListFragment");
        return Robolectric.buildActivity(CarDetailsActivity.class, intent).setup();
    }
}
