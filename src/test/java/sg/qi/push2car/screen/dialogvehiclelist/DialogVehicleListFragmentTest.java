/*
 * Opens the detail screen of a stub place, taps its push button and works with the vehicle picker
 * it shows, which sits in the PlaceReviewFragment's child fragment manager under its simple class
 * name. Vehicles stored with TestSupport.storeVehicles before opening fill the picker's list; with
 * none it shows its empty state. Tests cover the expired and valid rows, the empty state's add
 * action and voice in the empty picker.
 */
package sg.qi.push2car.screen.dialogvehiclelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static sg.qi.push2car.VehicleTestSupport.idle;
import static sg.qi.push2car.VehicleTestSupport.prepare;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.fragment.SubscriptionFailureFragment;
import sg.qi.searchapp.page.cardetails.AddCarActivity;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.detail.PlacesTestData;
import sg.qi.searchapp.page.review.PlaceReviewFragment;
import sg.qi.searchapp.page.str.Action;
import sg.qi.searchapp.page.str.Speech;
import sg.qi.stubserver.StubServer;

/** The vehicle picker of the detail screen's push button. */
@RunWith(RobolectricTestRunner.class)
public class DialogVehicleListFragmentTest {

    private Application app;
    private PlaceDetailActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prepare(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Marks the detail screen's tour done, as prepare does for the other tours.
        PlacesTestData.detailTourDone(app);
    }

    /** Opens the detail screen of a stub place, taps push and returns the picker it shows. */
    private DialogVehicleListFragment openPicker() {
        Intent intent = new Intent(app, PlaceDetailActivity.class).putExtra("place_id", "place-001");
        activity = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
        // The push button is tapped only once the loading layer is gone.
        TestSupport.waitFor(() -> activity.findViewById(R.id.vwLayerToHide).getVisibility() == View.GONE);
        activity.findViewById(R.id.action_button_push2car).performClick();
        idle(300);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlaceReviewFragment) {
                // Returns null if the review fragment holds no picker under that tag; callers
                // assert on it.
                return (DialogVehicleListFragment) fragment.getChildFragmentManager()
                        .findFragmentByTag(DialogVehicleListFragment.class.getSimpleName());
            }
        }
        // Reached only when no PlaceReviewFragment is attached at all.
        throw new AssertionError("no review fragment");
    }

    @Test
    public void expiredCarOffersRenewalAndValidCarIsPushedTo() {
        // A third argument of 0 makes the first vehicle expired and 365 keeps the second valid, as
        // the rows' behaviour below shows.
        storeVehicles(app, vehicle("Old car", "qi0001", 0), vehicle("New car", "qi0002", 365));
        DialogVehicleListFragment picker = openPicker();
        assertNotNull(picker);
        RecyclerView list = picker.getView().findViewById(R.id.rv_vehicle_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View expired = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Old car", ((TextView) expired.findViewById(R.id.item_dialog_vehicle_name)).getText().toString());
        // The row shows the code without its qi prefix.
        assertEquals("0001", ((TextView) expired.findViewById(R.id.item_dialog_vehicle_uuid)).getText().toString());

        // The expired car is not pushed to; its warning opens the expired dialog, whose Renew opens car details.
        expired.findViewById(R.id.ll).performClick();
        // Tapping the expired row pushes nothing and only shows the service_expired toast.
        assertEquals(app.getString(R.string.service_expired), ShadowToast.getTextOfLatestToast());
        expired.findViewById(R.id.imgDialogVehicleListWarning).performClick();
        idle(300);
        SubscriptionFailureFragment renewDialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubscriptionFailureFragment) {
                renewDialog = (SubscriptionFailureFragment) fragment;
            }
        }
        assertNotNull(renewDialog);
        // Renew starts CarDetailsActivity with the expired vehicle and the picker's class name as
        // incomingClassName, and closes the renew dialog.
        renewDialog.getView().findViewById(R.id.btn_renew).performClick();
        idle(300);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("qi0001", ((CarInfo.DeviceInfo) details.getParcelableExtra("CarInfo.DeviceInfo")).getUUID());
        assertEquals("DialogVehicleListFragment", details.getStringExtra("incomingClassName"));
        assertTrue(!renewDialog.isAdded());

        // The valid car: the picker closes and the place goes to that car.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll).performClick();
        // The valid row's tap sends a push request to the stub server whose body carries qi0002,
        // after which the picker is no longer added.
        TestSupport.waitFor(() -> StubServer.requests().stream()
                .anyMatch(r -> r.path.equals("/push/pushtocar") && r.body.contains("qi0002")));
        assertTrue(!picker.isAdded());
    }

    @Test
    public void withoutVehiclesThePickerOffersToAddOne() {
        DialogVehicleListFragment picker = openPicker();
        View root = picker.getView();
        // With no stored vehicle the empty layout is shown and the title becomes
        // no_registered_vehicle.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_no_vehicle_found).getVisibility());
        assertEquals(app.getString(R.string.no_registered_vehicle),
                ((TextView) root.findViewById(R.id.vehicle_list_title)).getText().toString());
        root.findViewById(R.id.vehicle_list_tv_ok).performClick();
        ShadowActivity.IntentForResult addCar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddCarActivity.class.getName(), addCar.intent.getComponent().getClassName());
        // The OK button starts AddCarActivity for a result with request code 100.
        assertEquals(100, addCar.requestCode);
    }

    @Test
    public void voiceInTheEmptyPickerListensAgain() throws Exception {
        DialogVehicleListFragment picker = openPicker();
        // Listening, then the mic's idle and listen presses: the new listening has a voice that works.
        picker.mView.startListening();
        picker.mView.stopListening();
        picker.mView.startListening();
        assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());

        // A car number heard while there is no car is not taken; the picker stays and listens.
        Field presenter = DialogVehicleListView.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((DialogVehicleListContract.DialogVehiclePresenter) presenter.get(picker.mView))
                .process(new Speech(Action.selected_item, "1", "number 1"));
        // Selecting item 1 with no vehicles neither closes the picker nor throws.
        assertTrue(picker.isAdded());
    }
}
