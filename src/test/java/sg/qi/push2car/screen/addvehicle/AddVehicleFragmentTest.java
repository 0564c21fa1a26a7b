/*
 * Drives the add-vehicle page inside MainActivity against the stub server set up by
 * VehicleTestSupport.prepare. openAddVehiclePage moves the view pager to page 1 and keeps its
 * fragment, scan answers the QR scanner's activity result, and takeErrorMessage reads and
 * dismisses the dialog tagged error_dialog. Tests cover a successful add, each validation message,
 * a failing response code and the tutorial pickers.
 */
package sg.qi.push2car.screen.addvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.fragment.SelectTutorialVideoFragment;
import sg.qi.searchapp.fragment.TutorialVideoDialogFragment;
import sg.qi.searchapp.page.cardetails.AddCarActivity;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.stubserver.StubServer;

import static sg.qi.push2car.VehicleTestSupport.idle;
import static sg.qi.push2car.VehicleTestSupport.prepare;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.storedVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;

/** The add-vehicle page with its QR scan, checks, payment-status lookup and tutorial. */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleFragmentTest {

    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AddVehicleFragment fragment;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prepare(context);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Only tests that built MainActivity have a controller; the AddCarActivity test leaves
            // it null.
            controller.pause().stop().destroy();
        }
    }

    private void openAddVehiclePage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the activity's posted main-thread work run before the page switch.
        idle(500);
        activity.view.setAddVehicleFragment(false);
        idle(500);
        // Item 1 of the pager adapter is taken as the add-vehicle page, and the assertion checks
        // that the pager actually moved there.
        fragment = (AddVehicleFragment) activity.view.getAdapter().getItem(1);
        assertEquals(1, activity.view.getViewPager().getCurrentItem());
    }

    /** Taps the scan button and answers the scanner's activity with the given QR content. */
    private void scan(String content) {
        fragment.mView.ibSetUUID.performClick();
        // The scan button must have started an activity for result; that request is answered
        // directly instead of running a scanner.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the QR scanner is started", request);
        // Answers with RESULT_OK and the extras under the scanner library's result keys.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, content).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        idle(300);
    }

    /** The message of the error dialog now shown, which is then closed. */
    private String takeErrorMessage() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertNotNull("an error dialog is shown", dialog);
        String message = ((TextView) dialog.getView().findViewById(R.id.tv_error_description)).getText().toString();
        // Dismissing lets the next check find its own dialog under the same tag rather than this
        // one.
        dialog.dismiss();
        idle(300);
        return message;
    }

    @Test
    public void scannedVehicleIsSavedWithItsPaymentStatusAndListed() {
        openAddVehiclePage();
        fragment.mView.etCarName.setText("Family car");
        // The name is set first, so the button's enabled state depends only on the scan.
        scan("qi0042");
        // The field shows the code without its qi prefix, while the stored vehicle keeps the full
        // qi0042.
        assertEquals("0042", fragment.mView.etUUID.getText().toString());
        assertTrue(fragment.mView.addVehicleBtn.isEnabled());

        fragment.mView.addVehicleBtn.performClick();
        // The stored list is checked only after the pager reaches page 2.
        TestSupport.waitFor(() -> activity.view.getViewPager().getCurrentItem() == 2);

        // The add looks up the payment status of the scanned code on the stub server.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/renew/payment_status/qi0042")));
        List<CarInfo.DeviceInfo> vehicles = storedVehicles(context);
        assertEquals(1, vehicles.size());
        assertEquals("Family car", vehicles.get(0).getName());
        assertEquals("qi0042", vehicles.get(0).getUUID());
        assertEquals("Head unit 7 inch", vehicles.get(0).getModel());
        // Billing answers unpaid, so the new vehicle is stored as expired.
        assertTrue(vehicles.get(0).isExpired());
        RecyclerView list = activity.findViewById(R.id.rv_vehiclelist);
        idle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_vehicle_tv_vehicleName);
        assertEquals("Family car", name.getText().toString());
    }

    @Test
    public void eachCheckShowsItsMessage() {
        storeVehicles(context, vehicle("Red car", "qi0001", 365));
        openAddVehiclePage();

        // A blank code and one without the qi prefix get the same invalid_uuid message.
        scan("   ");
        assertEquals(context.getString(R.string.invalid_uuid), takeErrorMessage());
        scan("ab1234");
        assertEquals(context.getString(R.string.invalid_uuid), takeErrorMessage());
        // This over-long code gets max_uuid_reached rather than invalid_uuid.
        scan("qi12345678901234567890");
        assertEquals(context.getString(R.string.max_uuid_reached), takeErrorMessage());
        scan("qi0001");
        // The duplicate message names the vehicle that already holds qi0001, and the code field is
        // cleared.
        assertEquals(context.getString(R.string.duplicate_uuid, "Red car"), takeErrorMessage());
        assertEquals("", fragment.mView.etUUID.getText().toString());

        // An empty name keeps the button off; the name of a stored vehicle (any case) is refused.
        scan("qi0002");
        assertFalse(fragment.mView.addVehicleBtn.isEnabled());
        // Differs from "Red car" only in case and a trailing space, and is still refused.
        fragment.mView.etCarName.setText("red CAR ");
        fragment.mView.addVehicleBtn.performClick();
        idle(300);
        assertEquals(context.getString(R.string.duplicate_name), takeErrorMessage());
        // The refused add stored nothing beyond the existing vehicle.
        assertEquals(1, storedVehicles(context).size());
    }

    @Test
    public void aFailedAddReportedByItsResponseCodeShowsTheError() {
        // A separate AddCarActivity host takes the response code directly, without the page's
        // form.
        AddCarActivity host = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        idle(300);
        // Code 8 is passed as is; the test only checks that it leads to error_adding_vehicle.
        GoogleDriveUtils.returnResponse(8, host);
        idle(300);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertNotNull("an error dialog is shown", dialog);
        assertEquals(context.getString(R.string.error_adding_vehicle),
                ((TextView) dialog.getView().findViewById(R.id.tv_error_description)).getText().toString());
    }

    @Test
    public void tutorialMenuOpensModelPickerThenVideo() {
        openAddVehiclePage();
        shadowOf(activity).clickMenuItem(R.id.option_show_tutorial);
        idle(300);
        SelectTutorialVideoFragment picker = null;
        // The model picker opens as a child of the add-vehicle fragment, not of the activity.
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof SelectTutorialVideoFragment) {
                picker = (SelectTutorialVideoFragment) f;
            }
        }
        assertNotNull(picker);
        RecyclerView models = picker.getView().findViewById(R.id.rclVehicleModelList);
        idle(300);
        // The first two models share one tutorial.
        assertEquals(2, models.getAdapter().getItemCount());
        // Position 1 is the second model; its video dialog must show Head unit 10 inch.
        models.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(300);

        TutorialVideoDialogFragment video = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof TutorialVideoDialogFragment) {
                video = (TutorialVideoDialogFragment) f;
            }
            // Opening the video must remove the model picker from the child fragments.
            assertFalse(f instanceof SelectTutorialVideoFragment);
        }
        assertNotNull(video);
        assertEquals("Head unit 10 inch",
                ((TextView) video.getView().findViewById(R.id.tvTutorialModelName)).getText().toString());
    }
}
