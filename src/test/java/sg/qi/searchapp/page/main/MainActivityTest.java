/*
 * Drives MainActivity under Robolectric against the stub server that TestSupport prepares. Each
 * test starts the activity through launch, which builds and sets it up, then runs the main looper
 * so posted work and server replies are handled before any assertion. setUp grants fine location,
 * marks the auto-search and side-menu walkthroughs as seen, and sets two static fragment flags to
 * false before each launch. The licence tests store vehicles first, then wait on StubServer's
 * request log and check the toolbar icon, dialogs and stored vehicle JSON. tearDown takes any
 * launched activity through pause, stop and destroy.
 */
package sg.qi.searchapp.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sg.qi.bluetooth.Push2CarRepository;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.addvehicle.AddVehicleFragment;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListFragment;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.event.EditVehicleEvent;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.searchapp.page.about.AboutActivity;
import sg.qi.searchapp.page.search.AutoCompleteSearchFragment;
import sg.qi.searchapp.page.str.StrActivity;
import sg.qi.stubserver.StubServer;

/** The main screen: pages, side menu, extras, back key, and the licence/expiry check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Context context;
    /**
     * Set by launch and read by tearDown and menuIcon; it stays null in a test that never
     * launches.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.prepareServer(context);
        // Tours already seen, so no walkthrough dialog covers these screens.
        ShowCaseHelper.setAutoSearchDisplayed(context, true);
        new ShowCaseHelper(null).setSideMenuShowCaseDisplayed(context, true);
        // The back-key test needs the vehicle list to be outside delete mode, and these static
        // flags keep their values from one launch to the next unless reset here.
        YourVehicleListFragment.isDelete = false;
        AddVehicleFragment.onBackPressed = false;
    }

    @After
    public void tearDown() {
        // Guards tests that fail or end before launch has assigned a controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume with its views laid out, so
        // the side-menu rows have view holders to click.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(500);
        return controller.get();
    }

    private static void idle(long millis) {
        // First runs tasks that fall due within the given time, then drains anything those tasks
        // posted for immediate execution.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void storeVehicle(Context context, String name, String uuid, long daysFromNow) {
        CarInfo.DeviceInfo vehicle = TestSupport.vehicle(name, uuid, daysFromNow);
        vehicle.setDaysLeft(0); // the licence check works the days left out itself
        TestSupport.storeVehicles(context, vehicle);
    }

    private static void clickSideMenuRow(MainActivity activity, int position) {
        RecyclerView rv = activity.view.sideMenuFragment.rvSideMenu;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a call
        // made too early throws NullPointerException here.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(300);
    }

    // The shell with its three pages, and each side-menu row going where it should.
    @Test
    public void sideMenuRowsOpenTheirPages() {
        MainActivity activity = launch(new Intent(context, MainActivity.class));
        // The pager holds three pages with search at index 0; side-menu rows 0 to 2 map to pages 0
        // to 2 in the clicks below.
        assertEquals(3, activity.view.getAdapter().getCount());
        assertTrue(activity.view.getAdapter().getItem(0) instanceof AutoCompleteSearchFragment);
        assertEquals(0, activity.view.getViewPager().getCurrentItem());
        // Five rows in all: three pager rows, row 4 for About, and row 3, which these taps leave
        // alone.
        assertEquals(5, activity.view.sideMenuFragment.rvSideMenu.getAdapter().getItemCount());

        clickSideMenuRow(activity, 1);
        assertEquals(1, activity.view.getViewPager().getCurrentItem());
        clickSideMenuRow(activity, 2);
        assertEquals(2, activity.view.getViewPager().getCurrentItem());
        clickSideMenuRow(activity, 0);
        assertEquals(0, activity.view.getViewPager().getCurrentItem());
        // About opens its own screen.
        clickSideMenuRow(activity, 4);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Tapping row 4 records request 3, so request numbers are not adapter positions.
        assertEquals(3, activity.getLastSideMenuRequest());
    }

    // A row tapped while the changed rows wait for layout has no position: it chooses nothing.
    @Test
    public void sideMenuTapBeforeTheChangedRowsAreLaidOutChoosesNothing() {
        MainActivity activity = launch(new Intent(context, MainActivity.class));
        RecyclerView rv = activity.view.sideMenuFragment.rvSideMenu;
        // The holder is taken before notifyDataSetChanged. After the call its adapter position is
        // invalid until the next layout, so the click handler sees no position and records -1.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        rv.getAdapter().notifyDataSetChanged();
        row.performClick();
        idle(300);
        assertEquals(0, activity.view.getViewPager().getCurrentItem());
        assertEquals(-1, activity.getLastSideMenuRequest());
    }

    @Test
    public void extrasPickVoiceSearchOrAddVehicle() {
        // The voice-search extra alone starts StrActivity straight after launch.
        Intent voice = new Intent(context, MainActivity.class).putExtra("START_NEW_VOICE_SEARCH", true);
        MainActivity activity = launch(voice);
        assertEquals(StrActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Add vehicle wins over voice search, terminate wins over both.
        activity.onNewIntent(new Intent(context, MainActivity.class)
                .putExtra("GOTO_ADD_NEW_VEHICLE_PAGE", true).putExtra("START_NEW_VOICE_SEARCH", true));
        idle(300);
        // The add-vehicle extra shows page 1 and records request 4; the null start check below
        // shows that the voice extra sent with it was ignored.
        assertEquals(1, activity.view.getViewPager().getCurrentItem());
        assertEquals(4, activity.getLastSideMenuRequest());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onNewIntent(new Intent(context, MainActivity.class)
                .putExtra("TERMINATE_VOICE_SEARCH", true).putExtra("START_NEW_VOICE_SEARCH", true));
        idle(300);
        // With the terminate extra nothing is started and the pager goes back to search, even
        // though the voice extra is present.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.view.getViewPager().getCurrentItem());
    }

    @Test
    public void backKeyRules() {
        // Set before launch so the next assert can show that an add-vehicle launch clears the
        // pending place id.
        Push2CarRepository.setPlaceIdToPush("place-1");
        MainActivity activity = launch(new Intent(context, MainActivity.class).putExtra("GOTO_ADD_NEW_VEHICLE_PAGE", true));
        assertEquals(1, activity.view.getViewPager().getCurrentItem());
        assertNull(Push2CarRepository.getPlaceIdToPush());

        // An open drawer only closes (its closing slide needs drawing, so the test ends it).
        activity.view.drawerLayout.openDrawer(GravityCompat.START, false);
        idle(100);
        assertTrue(activity.view.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The view's handler returns true when back is used to close the drawer; the page stays on
        // add vehicle.
        assertTrue(activity.view.onBackPressed());
        assertEquals(1, activity.view.getViewPager().getCurrentItem());
        activity.view.drawerLayout.closeDrawer(GravityCompat.START, false);
        idle(100);

        // Add vehicle reached from the intent (menu 4): back to search, the push state cleared.
        Push2CarRepository.setPlaceIdToPush("place-2");
        // Page 1 with request 4 counts as add vehicle reached from the intent, so back goes to
        // search and clears the place id set just above.
        activity.onBackPressed();
        assertEquals(0, activity.view.getViewPager().getCurrentItem());
        assertNull(Push2CarRepository.getPlaceIdToPush());

        // Vehicle list outside delete mode: back to search.
        activity.setVehicleListFragment();
        activity.onBackPressed();
        assertEquals(0, activity.view.getViewPager().getCurrentItem());

        // Editing a vehicle: back returns to the vehicle list.
        EventBus.getDefault().post(new EditVehicleEvent(null, -1, null));
        idle(300);
        assertEquals(1, activity.view.getViewPager().getCurrentItem());
        activity.onBackPressed();
        assertEquals(2, activity.view.getViewPager().getCurrentItem());

        // Search page with no text: the activity itself closes.
        activity.onBackPressed();
        assertEquals(0, activity.view.getViewPager().getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // A stored vehicle expiring in 5 days; the licence server refuses it.
    @Test
    public void licenceCheckMarksExpiryAndRenewOpensTheVehicleList() {
        // Five days left falls under the 10-day limit, so the check must bring both the dialog and
        // the badge.
        storeVehicle(context, "Blue car", "qi0001", 5);
        PreferenceHelper.setShowExpiryDialog(context, true);
        MainActivity activity = launch(new Intent(context, MainActivity.class));

        // Polls until the licence reply has been handled and the activity has shown its alert.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The licence check sends the stored vehicle's uuid as a request header, one call per
        // vehicle.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/tt/licenses") && "qi0001".equals(r.headers.get("uuid"))));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains(context.getString(R.string.vehicles_expired_warning)));
        assertTrue(message, message.contains("1. Blue car"));
        assertEquals(R.drawable.asset_menu_notification,
                shadowOf(activity.view.toolbar.getNavigationIcon()).getCreatedFromResId());
        String stored = sg.qi.push2car.utils.PreferenceHelper.getVehicleList(context);
        // storeVehicle wrote daysLeft 0; the check rewrites the stored list with the server's
        // verdict and its own count of 5 days.
        assertTrue(stored, stored.contains("\"hasExpired\":true") && stored.contains("\"daysLeft\":5"));
        // Shown once per launch.
        assertFalse(PreferenceHelper.isShowExpiryDialog(context));

        // The positive button renews: it closes the dialog and moves the pager to page 2, the
        // vehicle list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.view.getViewPager().getCurrentItem());
    }

    /**
     * Counts licence calls that carry a uuid. Each resume starts a new check, so a count of n
     * means the n-th check has been sent.
     */
    private static int licenceRequests() {
        return (int) StubServer.requests().stream().filter(r -> r.path.equals("/tt/licenses") && r.headers.containsKey("uuid")).count();
    }

    /**
     * The drawable behind the toolbar icon: asset_menu when nothing is near expiry,
     * asset_menu_notification for the badge.
     */
    private int menuIcon() {
        return shadowOf(controller.get().view.toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    // Under 10 days left: dialog and badge; 10 to 89: badge only; 90 and more: neither. The dialog
    // shows once per launch.
    @Test
    public void expiryThresholds() {
        // 200 days is past the 90-day limit, so neither the badge nor a dialog appears.
        storeVehicle(context, "Far car", "qi0002", 200);
        launch(new Intent(context, MainActivity.class));
        TestSupport.waitFor(() -> licenceRequests() >= 1);
        idle(500);
        assertEquals(R.drawable.asset_menu, menuIcon());

        storeVehicle(context, "Soon car", "qi0003", 50);
        // Pause then resume starts another licence check; waiting for a count of 2 shows that this
        // second check has been sent.
        controller.pause().resume();
        TestSupport.waitFor(() -> licenceRequests() >= 2);
        idle(500);
        assertEquals(R.drawable.asset_menu_notification, menuIcon());
        // 50 days is inside the 10 to 89 band: badge only, no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        storeVehicle(context, "Near car", "qi0004", 9);
        // 9 days would bring the dialog, but the flag is off, so only the badge appears; this
        // shows the flag alone decides whether the dialog is shown.
        PreferenceHelper.setShowExpiryDialog(context, false);
        controller.pause().resume();
        TestSupport.waitFor(() -> licenceRequests() >= 3);
        idle(500);
        assertEquals(R.drawable.asset_menu_notification, menuIcon());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
