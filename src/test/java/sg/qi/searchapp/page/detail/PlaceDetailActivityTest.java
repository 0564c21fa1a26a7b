/*
 * Robolectric tests of PlaceDetailActivity against the stub server: loading a place, its phone
 * call flow, review and photo updates, the full-screen photo viewer, and pushing to one, a chosen,
 * or all vehicles. setUp prepares the server, grants BLUETOOTH_CONNECT and calls
 * PlacesTestData.detailTourDone before any screen opens. open starts the screen with a "place_id"
 * extra, and openLoaded also waits until the loading layer is gone. Request counts are read from
 * StubServer's log before and after an action, so requests from earlier tests do not skew them.
 * The vehicle picker is looked up in the review fragment's child fragment manager.
 */
package sg.qi.searchapp.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.App;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.event.PermissionGrantedEvent;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.model.PlaceReview;
import sg.qi.searchapp.page.cardetails.AddCarActivity;
import sg.qi.searchapp.page.fullphotos.FullViewPhotoListFragment;
import sg.qi.stubserver.StubServer;

/** The detail screen against the stub server, its photos, calling and pushing. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.prepareServer(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        PlacesTestData.detailTourDone(app);
    }

    private PlaceDetailActivity open(String placeId) {
        // The place id travels only in the "place_id" extra; the activity fetches the rest from
        // the stub server.
        Intent intent = new Intent(app, PlaceDetailActivity.class).putExtra("place_id", placeId);
        ActivityController<PlaceDetailActivity> controller = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup();
        PlaceDetailActivity activity = controller.get();
        // The controller is not kept, so these activities are never taken through destroy.
        return activity;
    }

    private PlaceDetailActivity openLoaded(String placeId) {
        PlaceDetailActivity activity = open(placeId);
        // Loading counts as finished once vwLayerToHide is GONE. Tests that read place data go
        // through here.
        TestSupport.waitFor(() -> activity.findViewById(R.id.vwLayerToHide).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This counts every logged request to the path, including those from earlier tests, so callers
     * compare before and after.
     */
    private static long requestsTo(String path) {
        return StubServer.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void detailShowsThePlaceAndCallsItsPhone() {
        PlaceDetailActivity activity = openLoaded("place-001");
        PlaceDetailActivityView view = activity.view;

        assertEquals("Harbour View Cafe", text(activity, R.id.tv_name));
        assertEquals("12 Harbour Street, Marina District, Dubai", text(activity, R.id.tv_address));
        assertEquals("+971 4 000 0101", text(activity, R.id.tv_phone));
        assertEquals("4.4", text(activity, R.id.tv_rate));
        // The container is expected to hold seven children for this place.
        assertEquals(7, ((android.view.ViewGroup) activity.findViewById(R.id.container_operating_daytime)).getChildCount());
        assertTrue(view.placeHeaderInfoView.tvOperatingStatus.getText().length() > 0);
        assertEquals(3, view.vpTopImages.getVpImages().getAdapter().getCount());
        assertTrue(text(activity, R.id.tv_listing_by).contains("Sample Places"));
        assertEquals(3, view.placeReviewFragment.getTheView().rvReviews.getAdapter().getItemCount());

        // Tapping the number asks for the CALL permission first, then offers the call.
        view.placeHeaderInfoView.tvPhone.performClick();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand with the CALL_PERMISSION code and a granted
        // result, as the system would after approval.
        activity.onRequestPermissionsResult(PermissionGrantedEvent.CALL_PERMISSION,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started earlier. The loop drains the queue until it finds
        // ACTION_CALL, or ends with null.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(call);
        // The number goes into the tel: URI exactly as shown, spaces included.
        assertEquals("tel:+971 4 000 0101", call.getData().toString());
    }

    // New reviews and images on the loaded screen: the reused rows and the pages show the new ones.
    @Test
    public void newReviewsAndImagesReplaceWhatIsShown() {
        PlaceDetailActivityView view = openLoaded("place-001").view;
        RecyclerView reviews = view.placeReviewFragment.getTheView().rvReviews;
        // The test waits until all three rows are bound, so the new data is applied to existing
        // rows.
        TestSupport.waitFor(() -> reviews.findViewHolderForAdapterPosition(2) != null);
        // Every new review has rating 1, so every row shows a change if it is rebound.
        view.placeReviewFragment.getPresenter().setData(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"rating\":1},{\"rating\":1},{\"rating\":1}]", PlaceReview[].class))));
        TestSupport.waitFor(() -> reviews.findViewHolderForAdapterPosition(2) != null);
        for (int i = 0; i < 3; i++) {
            // A zero delta demands an exact 1.0 rating.
            assertEquals(1f, ((RatingBar) reviews.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rb_review_rate)).getRating(), 0f);
        }

        ViewPager pager = view.vpTopImages.getVpImages();
        // The page shown before the update; a null parent afterwards means the pager removed it.
        View oldPage = pager.getChildAt(0);
        // Two new URLs are built on the stub server's base.
        view.vpTopImages.setImageUrls(Arrays.asList(StubServer.start() + "photos/x1.png", StubServer.start() + "photos/x2.png"));
        assertNull(oldPage.getParent());
    }

    @Test
    public void photoOpensTheFullScreenViewer() {
        PlaceDetailActivity activity = openLoaded("place-002");
        activity.view.vpTopImages.getVpImages().getChildAt(0).performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(FullViewPhotoListFragment.class.getSimpleName()) != null);
        DialogFragment viewer = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FullViewPhotoListFragment.class.getSimpleName());
        TestSupport.waitFor(() -> viewer.getView() != null);
        View root = viewer.getView();
        // The counter is 1-based over three photos. Moving to index 1 makes it "2 of 3".
        assertEquals("1 of 3", ((TextView) root.findViewById(R.id.count)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.photo_view_pager)).setCurrentItem(1);
        assertEquals("2 of 3", ((TextView) root.findViewById(R.id.count)).getText().toString());
        // The attribution text follows the current page and now mentions photo 2.
        assertTrue(((TextView) root.findViewById(R.id.tv_attributions)).getText().toString().contains("photo 2"));
        root.findViewById(R.id.close).performClick();
        TestSupport.waitFor(() -> !viewer.isAdded());
    }

    @Test
    public void pushToTheOnePaidVehicleSendsStoresAndShowsTheOutcome() {
        TestSupport.storeVehicles(app, TestSupport.vehicle("My car", "qi-0001", 30));
        PlaceDetailActivity activity = openLoaded("place-003");
        // The count is taken after loading, so only the push adds to it.
        long before = requestsTo("/push/pushtocar");

        activity.findViewById(R.id.action_button_push2car).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_push2car_success).getVisibility() == View.VISIBLE);
        // Exactly one push request per tap.
        assertEquals(before + 1, requestsTo("/push/pushtocar"));
        StubServer.Request sent = lastRequestTo("/push/pushtocar");
        assertTrue(sent.body.contains("qi-0001") && sent.body.contains("place-003"));
        List<Push2CarPlace> rows = App.getInstance().getDaoSession().getPush2CarPlaceDao().loadAll();
        // The stored push row pairs this place with the vehicle's uuid.
        assertTrue(rows.stream().anyMatch(r -> "place-003".equals(r.getPlace_id()) && "qi-0001".equals(r.getUuid())));
    }

    @Test
    public void severalVehiclesOpenThePickerAndItsChoiceIsPushed() {
        TestSupport.storeVehicles(app, TestSupport.vehicle("Car A", "qi-000a", 30), TestSupport.vehicle("Car B", "qi-000b", 30));
        PlaceDetailActivity activity = openLoaded("place-004");
        activity.findViewById(R.id.action_button_push2car).performClick();
        DialogFragment picker = picker(activity);
        assertNotNull(picker);
        RecyclerView list = picker.getDialog().findViewById(R.id.rv_vehicle_list);
        // The test waits until the second row is bound before clicking it.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Index 1 is "Car B" (qi-000b) in stored order, which the request check below confirms.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll).performClick();
        TestSupport.waitFor(() -> lastRequestTo("/push/pushtocar") != null && lastRequestTo("/push/pushtocar").body.contains("qi-000b"));
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_push2car_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushToAllCarsSendsOneRequestForEveryVehicle() {
        CarInfo.DeviceInfo a = TestSupport.vehicle("Car A", "qi-000c", 30);
        CarInfo.DeviceInfo b = TestSupport.vehicle("Car B", "qi-000d", 30);
        TestSupport.storeVehicles(app, a, b);
        PlaceDetailActivity activity = openLoaded("place-005");
        long before = requestsTo("/push/push_to_multiple_car");
        // The picker's "push to all" hands the vehicles to the screen.
        activity.onPushToAllCars(Arrays.asList(a, b));
        TestSupport.waitFor(() -> requestsTo("/push/push_to_multiple_car") == before + 1);
        // One request carries both uuids joined by a comma in stored order.
        assertTrue(lastRequestTo("/push/push_to_multiple_car").body.contains("qi-000c,qi-000d"));
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_push2car_success).getVisibility() == View.VISIBLE);
        List<Push2CarPlace> rows = App.getInstance().getDaoSession().getPush2CarPlaceDao().loadAll();
        // One stored row per vehicle, so two for this place.
        assertEquals(2, rows.stream().filter(r -> "place-005".equals(r.getPlace_id())).count());
    }

    @Test
    public void addingAVehicleFromThePickerReturnsToThePush() {
        PlaceDetailActivity activity = openLoaded("place-006");
        activity.findViewById(R.id.action_button_push2car).performClick();
        // With no vehicles stored, this picker button starts AddCarActivity for a result.
        picker(activity).getDialog().findViewById(R.id.vehicle_list_tv_ok).performClick();
        Intent addCar = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddCarActivity.class.getName(), addCar.getComponent().getClassName());

        // The add screen is built from the intent the detail screen sent, so it gets the same
        // extras.
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, addCar).setup().get();
        assertNotNull(add.findViewById(R.id.add_car_container));
        // The form stores the vehicle (here one that has been paid for), then reports done.
        TestSupport.storeVehicles(app, TestSupport.vehicle("New car", "qi-000e", 30));
        add.done();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The OK result goes back to the detail screen, which then pushes to the vehicle stored
        // just above.
        shadowOf(activity).receiveResult(addCar, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> lastRequestTo("/push/pushtocar") != null && lastRequestTo("/push/pushtocar").body.contains("qi-000e"));
    }

    @Test
    public void anUnknownPlaceShowsTheErrorAndItsOkClosesTheScreen() {
        PlaceDetailActivity activity = open("no-such-place");
        // The error dialog is found under the "error_dialog" tag once the failed lookup returns.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        TestSupport.waitFor(() -> error.getDialog() != null && error.getDialog().findViewById(R.id.btn_ok) != null);
        error.getDialog().findViewById(R.id.btn_ok).performClick();
        // The dialog's OK finishes the whole activity, not only the dialog.
        TestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void closedPlaceWithoutPhoneCannotBeCalled() {
        PlaceDetailActivity activity = openLoaded("place-007");
        Place place = new Place();
        place.setId("place-007");
        place.setName("Closed shop");
        place.setAddress("1 Old Road");
        place.setPermanentlyClosed(true);
        // The place is built by hand with no phone and marked permanently closed, replacing the
        // loaded details.
        activity.view.fillPlaceDetail(place);
        PlaceDetailActivityView view = activity.view;
        assertEquals(app.getString(R.string.not_available), view.placeHeaderInfoView.tvPhone.getText().toString());
        assertFalse(view.placeHeaderInfoView.tvPhone.isEnabled());
        assertEquals(app.getString(R.string.permanently_closed), view.placeHeaderInfoView.tvOperatingStatus.getText().toString());
        assertEquals(View.GONE, view.placeHeaderInfoView.ivTimeExpand.getVisibility());
        view.dialPhoneNumber("+971 4 000 0107");
        // No permission was requested at any point in this test, so dialPhoneNumber asked for
        // nothing.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    private static DialogFragment picker(PlaceDetailActivity activity) {
        // The picker lives in the review fragment's child manager, not the activity's, under the
        // "DialogVehicleListFragment" tag.
        TestSupport.waitFor(() -> activity.view.placeReviewFragment.getChildFragmentManager()
                .findFragmentByTag("DialogVehicleListFragment") != null);
        return (DialogFragment) activity.view.placeReviewFragment.getChildFragmentManager()
                .findFragmentByTag("DialogVehicleListFragment");
    }

    private static StubServer.Request lastRequestTo(String path) {
        StubServer.Request last = null;
        // The scan covers the whole log, so the last matching entry wins. Returns null if the path
        // was never called.
        for (StubServer.Request r : StubServer.requests()) {
            if (r.path.equals(path)) {
                last = r;
            }
        }
        return last;
    }
}
