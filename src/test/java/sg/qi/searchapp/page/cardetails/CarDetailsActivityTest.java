/*
 * Robolectric tests of CarDetailsActivity against the stub server. setUp stores two vehicles,
 * "Family car" at index 0 and "Work van" at index 1. Most tests open the screen through
 * RenewalTestSupport.openCarDetails with position 1, matching the stored order. Covered here are
 * the title and both tab labels, delete through the menu with its confirmation dialog and
 * deregister request, delete from a screen opened without a position, and teardown with nothing
 * focused.
 */
package sg.qi.searchapp.page.cardetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sg.qi.searchapp.TestSupport.prepareServer;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.storedVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;
import static sg.qi.searchapp.page.cardetails.RenewalTestSupport.openCarDetails;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.stubserver.StubServer;

/** The car details screen with its two tabs, and deleting the vehicle from its menu. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailsActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prepareServer(context);
        // The stored order sets the positions used below: index 1 is "Work van", whose uuid is
        // qi2222.
        storeVehicles(context, vehicle("Family car", "qi1111", 200), vehicle("Work van", "qi2222", 200));
    }

    @Test
    public void opensWithTheVehicleNameAndBothTabs() {
        // The list hands over the parcelled entry; the screen shows the stored one with that uuid.
        CarInfo.DeviceInfo tapped = vehicle("Work van", "qi2222", 200);
        CarDetailsActivity activity = openCarDetails(context, tapped, 1).get();

        assertEquals("Work van", ((TextView) activity.findViewById(R.id.fntTxtCarName)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabSpecificCar);
        assertEquals(2, tabs.getTabCount());
        assertEquals(context.getString(R.string.service), tabs.getTabAt(0).getText().toString());
        assertEquals(context.getString(R.string.vehicledetails), tabs.getTabAt(1).getText().toString());

        ViewPager pager = activity.findViewById(R.id.vwSpecificVehiclePager);
        // This moves to the second tab; idling lets that page be built before its name field is
        // read.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Work van", ((TextView) activity.findViewById(R.id.fntSpecificCarName)).getText().toString());
    }

    @Test
    public void deleteFromTheMenuRemovesTheVehicleAndCloses() {
        CarDetailsActivity activity = openCarDetails(context, vehicle("Work van", "qi2222", 200), 1).get();

        // The item is handed straight to onOptionsItemSelected, so the handler runs without the
        // menu being inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.areyousure), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The test waits for the deregister call before checking storage, since that call and the
        // removal both follow the confirmation.
        TestSupport.waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.path.equals("/renew/fcm/deregister")));
        List<CarInfo.DeviceInfo> left = storedVehicles(context);
        // Only the entry at position 1 is gone, and index 0 remains.
        assertEquals(1, left.size());
        assertEquals("Family car", left.get(0).getName());
        assertTrue(activity.isFinishing());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/renew/fcm/deregister") && r.body.contains("qi2222")));
    }

    @Test
    public void deleteOnAScreenOpenedWithoutAPositionRemovesNoVehicle() {
        // This intent has neither the "position" extra nor "incomingClassName" that openCarDetails
        // adds.
        Intent intent = new Intent(context, CarDetailsActivity.class).putExtra("CarInfo.DeviceInfo", vehicle("Family car", "qi1111", 200));
        CarDetailsActivity activity = Robolectric.buildActivity(CarDetailsActivity.class, intent).setup().get();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.path.equals("/renew/fcm/deregister")));
        // The deregister request still goes out, but both stored vehicles remain.
        assertEquals(2, storedVehicles(context).size());
    }

    @Test
    public void leavingWithNothingFocusedDoesNotCrash() {
        ActivityController<CarDetailsActivity> controller = openCarDetails(context, vehicle("Work van", "qi2222", 200), 1);
        // With focus cleared getCurrentFocus is null, so pause, stop and destroy run with no
        // focused view.
        controller.get().getWindow().getDecorView().clearFocus();
        assertNull(controller.get().getCurrentFocus());
        controller.pause().stop().destroy();
    }
}
