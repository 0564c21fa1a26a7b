/*
 * Robolectric tests that drive the vehicle-list page of MainActivity, covering the licence
 * refresh, delete mode, opening car details, the vehicle-list tour and Google Drive sync. Each
 * test first stores vehicles in preferences with storeVehicles. openVehicleList then builds the
 * activity, switches it to the vehicle-list fragment, and waits until StubServer has logged a
 * licence request for every given uuid. Only then are the RecyclerView and fragment read. The
 * Drive tests seed the app-folder file with driveFileHolding before the page opens, start the sync
 * through the first menu item's action view, and read the file back with driveFile.
 */
package sg.qi.push2car.screen.yourvehiclelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static sg.qi.push2car.VehicleTestSupport.idle;
import static sg.qi.push2car.VehicleTestSupport.names;
import static sg.qi.push2car.VehicleTestSupport.prepare;
import static sg.qi.push2car.VehicleTestSupport.settle;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.storedVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import sg.qi.push2car.api.GoogleDriveClient;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.fragment.ShowCaseDialogFragment;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.stubserver.StubServer;

/** The vehicle list page (licence refresh, delete mode, details) and its Drive sync. */
@RunWith(RobolectricTestRunner.class)
public class YourVehicleListFragmentTest {

    /**
     * Both creating and querying the app-folder file use this title. driveFile asserts exactly one
     * match, so a second file whose title contains it would fail the read.
     */
    private static final String DRIVE_FILE = "qipush2carvehicledata";

    private Context context;
    /**
     * Set only by openVehicleList. tearDown uses it to pause, stop and destroy the activity, and
     * skips that while it is still null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private YourVehicleListFragment fragment;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs before any test stores vehicles, so that each test's storeVehicles call is the one
        // the page reads.
        prepare(context);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the list page and waits until each stored vehicle's licence has been asked for. */
    private RecyclerView openVehicleList(String... uuids) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(500);
        activity.setVehicleListFragment();
        idle(500);
        // The list fragment is taken from the activity's pager adapter at position 2, after
        // setVehicleListFragment has switched to it.
        fragment = (YourVehicleListFragment) activity.view.getAdapter().getItem(2);
        // For every uuid passed, waits until the StubServer log holds a /tt/licenses request whose
        // "uuid" header matches. With no uuids, allMatch is true at once. TestSupport.waitFor runs
        // the main looper between checks and fails after 10 s.
        TestSupport.waitFor(() -> Arrays.stream(uuids).allMatch(uuid -> StubServer.requests().stream()
                .anyMatch(r -> r.path.equals("/tt/licenses") && uuid.equals(r.headers.get("uuid")))));
        // Lets the licence answers reach the list before the caller reads rows.
        settle();
        return fragment.mView.rvVehicleList;
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here. The tests only read position 0.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void licenceRefreshDeleteModeAndDetails() {
        // With 365 days left neither vehicle starts expired, so the expired state asserted below
        // can only come from the licence refresh.
        storeVehicles(context, vehicle("Red car", "qi0001", 365), vehicle("Blue car", "qi0002", 365));
        RecyclerView list = openVehicleList("qi0001", "qi0002");

        // The licence server refuses, so both are marked expired, stored and shown so.
        assertEquals(2, list.getAdapter().getItemCount());
        for (CarInfo.DeviceInfo vehicle : storedVehicles(context)) {
            assertTrue(vehicle.getName(), vehicle.isExpired());
        }
        // Row 0's error icon is how an expired vehicle shows in the list.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgVehicleItemError).getVisibility());

        // Long press: delete mode with that row checked; the action asks before deleting.
        row(list, 0).performLongClick();
        idle(300);
        // isDelete is static, so it outlives the fragment. This test leaves it false again after
        // the delete.
        assertTrue(YourVehicleListFragment.isDelete);
        // The delete list holds adapter positions, so the long-pressed row 0 gives [0].
        assertEquals(Arrays.asList(0), fragment.mView.getDeleteList());
        // In delete mode the first menu item's action view deletes. The sync tests click the same
        // item outside delete mode to start a Drive sync.
        fragment.menu.getItem(0).getActionView().performClick();
        idle(300);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deleted vehicle is deregistered: the test waits for a /renew/fcm/deregister request
        // whose body carries qi0001.
        TestSupport.waitFor(() -> StubServer.requests().stream()
                .anyMatch(r -> r.path.equals("/renew/fcm/deregister") && r.body.contains("qi0001")));
        idle(300);
        // Only Blue car is left, so row 0 is now Blue car, which the tap below relies on.
        assertEquals(Arrays.asList("Blue car"), names(storedVehicles(context)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(YourVehicleListFragment.isDelete);

        // A tap opens the car details of that vehicle.
        row(list, 0).findViewById(R.id.vehicle_wrapper).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the vehicle as a parcelable under "CarInfo.DeviceInfo".
        // qi0002 shows that the tap opened the remaining vehicle.
        assertEquals("qi0002", ((CarInfo.DeviceInfo) details.getParcelableExtra("CarInfo.DeviceInfo")).getUUID());
    }

    @Test
    public void vehicleListTourStartsWhenTheListShowsAVehicle() {
        // Marks the vehicle-list tour as not yet shown, so that opening a list with a vehicle can
        // start it.
        new ShowCaseHelper(null).setVehicleListShowCaseDisplayed(context, false);
        storeVehicles(context, vehicle("Red car", "qi0001", 365));
        openVehicleList("qi0001");
        // The tour counts as started once a ShowCaseDialogFragment is among the activity's
        // fragments.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShowCaseDialogFragment));
    }

    @Test
    public void syncMergesWithTheDriveFileAndLaterAddsGoToIt() throws Exception {
        storeVehicles(context, vehicle("Red car", "qi0001", 365), vehicle("Blue car", "qi0002", 365), vehicle("Local car", "qi0003", 365));
        // The Drive file holds the same two cars in the other order, and one only it knows.
        GoogleApiClient client = driveFileHolding(new Gson().toJson(Arrays.asList(vehicle("blue car", "QI0002", 365),
                vehicle("Red car", "qi0001", 365), vehicle("Drive car", "qi0004", 365))));

        // Licence requests are awaited for the three local vehicles only; qi0004 exists only in
        // the Drive file.
        openVehicleList("qi0001", "qi0002", "qi0003");
        fragment.menu.getItem(0).getActionView().performClick();
        // Four rows means the three local vehicles plus Drive car, with no duplicate for the
        // reordered pair.
        TestSupport.waitFor(() -> fragment.mView.rvVehicleList.getAdapter().getItemCount() == 4);

        // The Drive copy reads "blue car"/"QI0002". The list here has "Blue car" and no "blue
        // car", and the size checks pin it to exactly these four, so the merge matched that pair
        // despite the case difference and kept the local name.
        List<String> expected = Arrays.asList("Red car", "Blue car", "Drive car", "Local car");
        assertTrue(names(storedVehicles(context)).containsAll(expected));
        assertEquals(4, storedVehicles(context).size());
        // containsAll together with the size 4 check means the Drive file ends with exactly the
        // merged list, in any order.
        assertTrue(driveFile(client).containsAll(expected));
        assertEquals(4, driveFile(client).size());

        // Once synced, a new vehicle goes into the Drive file as well.
        GoogleDriveClient.getInstance(activity).addVehicle(activity, GoogleDriveConstants.REQUEST_ADD_VEHICLE, vehicle("Green car", "qi0005", 365));
        TestSupport.waitFor(() -> driveFile(client).contains("Green car"));
        // Five names, not one, means the add appended Green car to the synced file rather than
        // replacing it.
        assertEquals(5, driveFile(client).size());
    }

    @Test
    public void syncWithAnUnreadableDriveFileKeepsTheLocalVehicles() throws Exception {
        storeVehicles(context, vehicle("Red car", "qi0001", 365));
        // Text that is not a JSON vehicle array.
        GoogleApiClient client = driveFileHolding("not a vehicle list");
        openVehicleList("qi0001");
        fragment.menu.getItem(0).getActionView().performClick();
        // The row count stays 1 here, so the wait is on the synced flag in preferences instead.
        TestSupport.waitFor(() -> PreferenceHelper.getGoogleDriveSynced(context));
        idle(300);
        // The unreadable content is replaced by the local list, and the local list is left
        // unchanged.
        assertEquals(Arrays.asList("Red car"), driveFile(client));
        assertEquals(Arrays.asList("Red car"), names(storedVehicles(context)));
    }

    /** Puts the app-folder file in place with the given text, through the Drive stand-in. */
    private GoogleApiClient driveFileHolding(String text) throws Exception {
        // Returned to the test so that driveFile can later read the file through this same client.
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Drive.API).build();
        DriveContents contents = Drive.DriveApi.newDriveContents(client).await().getDriveContents();
        // Writes the text as UTF-8 through the contents' file descriptor. The stream is closed
        // before createFile commits the contents.
        try (FileOutputStream out = new FileOutputStream(contents.getParcelFileDescriptor().getFileDescriptor())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // Title and MIME type match exactly the filters that driveFile queries with. await blocks
        // until the file exists.
        Drive.DriveApi.getAppFolder(client).createFile(client,
                new MetadataChangeSet.Builder().setTitle(DRIVE_FILE).setMimeType("application/json").build(), contents).await();
        return client;
    }

    /** The names in the app-folder file, read through the Drive stand-in. */
    private static List<String> driveFile(GoogleApiClient client) {
        Query query = new Query.Builder().addFilter(Filters.and(Filters.eq(SearchableField.MIME_TYPE, "application/json"),
                Filters.contains(SearchableField.TITLE, DRIVE_FILE))).build();
        MetadataBuffer files = Drive.DriveApi.getAppFolder(client).queryChildren(client, query).await().getMetadataBuffer();
        // Exactly one matching file is expected, so a sync that made a second copy would fail
        // here.
        assertEquals(1, files.getCount());
        DriveContents contents = files.get(0).getDriveId().asDriveFile()
                .open(client, DriveFile.MODE_READ_ONLY, null).await().getDriveContents();
        try (InputStream in = contents.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes next() return the whole stream as one token. Gson then
            // parses it as a DeviceInfo array, whose names are returned.
            CarInfo.DeviceInfo[] vehicles = new Gson().fromJson(scanner.useDelimiter("\\A").next(), CarInfo.DeviceInfo[].class);
            return names(Arrays.asList(vehicles));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
