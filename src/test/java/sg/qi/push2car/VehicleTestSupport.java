package sg.qi.push2car;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sg.qi.push2car.api.GoogleDriveClient;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.addvehicle.AddVehicleFragment;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListFragment;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.stubserver.StubServer;

/** Shared set-up of the vehicle tests: the stub server's URLs as discovery stores them, tours seen. */
public final class VehicleTestSupport {

    private VehicleTestSupport() {
    }

    /**
     * Starts the stub server and stores its URLs the way a finished discovery leaves them; tours seen.
     * The Drive client starts anew, as in a new process: the one of an earlier test holds that test's app folder.
     */
    public static String prepare(Context context) {
        String base = TestSupport.prepareServer(context);
        // Without this, the client would keep the previous test's app folder.
        TestSupport.clearSingleton(GoogleDriveClient.class, "instance");
        ShowCaseHelper.setAutoSearchDisplayed(context, true);
        new ShowCaseHelper(null).setSideMenuShowCaseDisplayed(context, true);
        new ShowCaseHelper(null).setVehicleListShowCaseDisplayed(context, true);
        // Static flags outlive a test, so they are reset here.
        YourVehicleListFragment.isDelete = false;
        AddVehicleFragment.onBackPressed = false;
        return base;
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
        // The first call advances the clock; this one then runs what became due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until no request has reached the stub server for a second (the screen's calls are answered). */
    public static void settle() {
        int quiet = 0;
        // Starting at -1 means the first count never counts as quiet.
        int seen = -1;
        // Four quiet rounds in a row, each with 250 ms of real sleep, make the second of silence.
        while (quiet < 4) {
            idle(100);
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(100);
            int now = StubServer.requests().size();
            // Any new request resets the quiet count to zero.
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }
}
