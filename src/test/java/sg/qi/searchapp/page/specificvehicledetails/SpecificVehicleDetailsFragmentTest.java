/*
 * Opens the car details screen on the second of two stored vehicles, switches its pager to the
 * vehicle details tab and presses Edit. Every test therefore starts in the inline edit form. The
 * tests change the name or rescan the id, save with the add-vehicle button, and check both the
 * vehicles TestSupport reads back and the labels on screen. Scanning is played by answering the
 * scanner's intent with ZXing's result extras. Errors are read from the "error_dialog" fragment,
 * which is then dismissed.
 */
package sg.qi.searchapp.page.specificvehicledetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static sg.qi.searchapp.TestSupport.prepareServer;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.storedVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;
import static sg.qi.searchapp.page.cardetails.RenewalTestSupport.openCarDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;

/** The vehicle details tab, edited inline with the add-vehicle form, QR re-scan, save. */
@RunWith(RobolectricTestRunner.class)
public class SpecificVehicleDetailsFragmentTest {

    private Context context;
    private CarDetailsActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prepareServer(context);
        storeVehicles(context, vehicle("Family car", "qi1111", 200), vehicle("Work van", "qi2222", 200));
        // Index 1 matches the van's position in the stored list.
        activity = openCarDetails(context, vehicle("Work van", "qi2222", 200), 1).get();
        ((ViewPager) activity.findViewById(R.id.vwSpecificVehiclePager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fntSpecificCarEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editSavesTheNewNameAndShowsItEverywhere() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linSpecificVehicleEdit).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linSpecificVehicleDetails).getVisibility());
        EditText name = activity.findViewById(R.id.et_car_name);
        assertEquals("Work van", name.getText().toString());
        // The id field shows the uuid without its "qi" prefix: "qi2222" appears as "2222".
        assertEquals("2222", text(R.id.et_uuid));

        name.setText("Blue van");
        activity.findViewById(R.id.btn_add_vehicle).performClick();
        // The save finishes when the details block becomes visible again; the test waits for that.
        TestSupport.waitFor(() -> activity.findViewById(R.id.linSpecificVehicleDetails).getVisibility() == View.VISIBLE);

        // Only the edited vehicle, at index 1, changes. The first one keeps its name and place.
        assertEquals("Blue van", storedVehicles(context).get(1).getName());
        assertEquals("Family car", storedVehicles(context).get(0).getName());
        assertEquals("Blue van", text(R.id.fntSpecificCarName));
        // Both name labels update after the save, not only the tab's own.
        assertEquals("Blue van", text(R.id.fntTxtCarName));
        assertEquals(View.GONE, activity.findViewById(R.id.linSpecificVehicleEdit).getVisibility());
    }

    /** Scans a code with the (played) QR scanner the form starts. */
    private void scan(String content) {
        activity.findViewById(R.id.ib_uuid).performClick();
        // Clicking the scan button must start an activity for a result. Its request is taken so
        // the scan's answer can be sent back to it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the QR scanner is started", request);
        // The answer is RESULT_OK, carrying the scanned text and the QR_CODE format in ZXing's
        // extras.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, content).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String errorShown() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertNotNull("an error dialog is shown", dialog);
        String message = ((TextView) dialog.getView().findViewById(R.id.tv_error_description)).getText().toString();
        // Dismissed and idled so the next scan starts with no dialog showing.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void rescanTakesANewIdAndRejectsBadOnes() {
        // "xx12345" is refused as invalid. "qi1111" is refused as a duplicate, with the message
        // naming "Family car", which already has that id.
        scan("xx12345");
        assertEquals(context.getString(R.string.invalid_uuid), errorShown());
        scan("qi1111");
        assertEquals(context.getString(R.string.duplicate_uuid, "Family car"), errorShown());
        // After both refusals, the id field still holds the old id.
        assertEquals("2222", text(R.id.et_uuid));

        scan("qi7777");
        assertEquals("7777", text(R.id.et_uuid));
        activity.findViewById(R.id.btn_add_vehicle).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.linSpecificVehicleDetails).getVisibility() == View.VISIBLE);
        // A new id is saved with its prefix, qi7777, at the van's index, while the field and the
        // label show 7777.
        assertEquals("qi7777", storedVehicles(context).get(1).getUUID());
        assertEquals("7777", text(R.id.fntSpecificCarUuid));
    }
}
