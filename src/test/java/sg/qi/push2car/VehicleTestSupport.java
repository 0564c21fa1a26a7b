package sg.qi.push2car;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.addvehicle.AddVehicleFragment;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListFragment;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.stubserver.StubServer;

/** Shared set-up of the vehicle tests: the stub server's URLs as discovery stores them, stored vehicles. */
public final class VehicleTestSupport {

    private VehicleTestSupport() {
    }

    /** Starts the stub server and stores its URLs the way a finished discovery leaves them; tours seen. */
    public static String prepare(Context context) {
        String base = StubServer.start();
        StubServer.reset();
        sg.qi.searchapp.helper.PreferenceHelper.setDiscoveryService(context, "PLACES", base + "places/");
        sg.qi.searchapp.helper.PreferenceHelper.setDiscoveryService(context, "PUSHTOCAR", base + "push/");
        sg.qi.searchapp.helper.PreferenceHelper.setRenewService(context, "{\"get_status_url\":\"" + base
                + "renew/payment_status/{uuid}\",\"deregister_url\":\"" + base + "renew/fcm/deregister\"}");
        ShowCaseHelper.setAutoSearchDisplayed(context, true);
        new ShowCaseHelper(null).setSideMenuShowCaseDisplayed(context, true);
        new ShowCaseHelper(null).setVehicleListShowCaseDisplayed(context, true);
        YourVehicleListFragment.isDelete = false;
        AddVehicleFragment.onBackPressed = false;
        return base;
    }

    /** A vehicle as a renewal leaves it: paid for a year, not expired. */
    public static CarInfo.DeviceInfo paidVehicle(String name, String uuid) {
        CarInfo.DeviceInfo vehicle = new CarInfo.DeviceInfo();
        vehicle.setName(name);
        vehicle.setUuid(uuid);
        vehicle.setModel("Head unit 9 inch");
        vehicle.setExpires_on(System.currentTimeMillis() / 1000 + 365 * 86400L);
        vehicle.setDaysLeft(365);
        vehicle.setExpired(false);
        return vehicle;
    }

    /** An expired vehicle, as a refused licence check leaves it. */
    public static CarInfo.DeviceInfo expiredVehicle(String name, String uuid) {
        CarInfo.DeviceInfo vehicle = paidVehicle(name, uuid);
        vehicle.setExpires_on(System.currentTimeMillis() / 1000 - 86400L);
        vehicle.setExpired(true);
        return vehicle;
    }

    public static void store(Context context, CarInfo.DeviceInfo... vehicles) {
        PreferenceHelper.setVehicleList(context, new Gson().toJson(new ArrayList<>(Arrays.asList(vehicles))));
    }

    public static List<CarInfo.DeviceInfo> stored(Context context) {
        String json = PreferenceHelper.getVehicleList(context);
        return json == null ? new ArrayList<CarInfo.DeviceInfo>() : GoogleDriveUtils.convertStringToJson(json, context);
    }

    public static List<String> names(List<CarInfo.DeviceInfo> vehicles) {
        List<String> names = new ArrayList<>();
        for (CarInfo.DeviceInfo vehicle : vehicles) {
            names.add(vehicle.getName());
        }
        return names;
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until no request has reached the stub server for a second (the screen's calls are answered). */
    public static void settle() {
        int quiet = 0;
        int seen = -1;
        while (quiet < 4) {
            idle(100);
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(100);
            int now = StubServer.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }
}
