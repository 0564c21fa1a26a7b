/*
 * Starts ShareCaptureActivity with ACTION_SEND text intents, as a maps app would share a place.
 * The screen either opens PlaceDetailActivity with the place id the stub server finds for the
 * shared link, or shows an alert. share() builds the intent, runs the screen and idles the two
 * seconds it waits. Fine-location permission is granted in setUp, before any screen starts.
 * Dialogs are read through ShadowDialog, and the alert text comes from its message view.
 */
package sg.qi.searchapp.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.stubserver.StubServer;

/** A shared map link opens the place's detail screen; links that name nothing are refused. */
@RunWith(RobolectricTestRunner.class)
public class ShareCaptureActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.prepareServer(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private ShareCaptureActivity share(String text) {
        // A null text leaves EXTRA_TEXT out, which stands for a share that carries no text.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setClass(app, ShareCaptureActivity.class);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        ShareCaptureActivity activity = Robolectric.buildActivity(ShareCaptureActivity.class, intent).setup().get();
        // The screen waits two seconds for the location service before it reads the share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static String message(AlertDialog dialog) {
        // Reads the standard message view of an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sharedLinkOpensThePlaceDetail() {
        // Name, address and link on separate lines. The stub resolves the link ending in
        // SamplePlace001 to the id place-001.
        ShareCaptureActivity activity = share("Harbour View Cafe\n12 Harbour Street\nhttps://maps.app.goo.gl/SamplePlace001");
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("place-001", detail.getStringExtra("place_id"));
        // The detail screen is told it came from a share, and the share screen finishes once it
        // has started that screen.
        assertTrue(detail.getBooleanExtra("coming_from_share_screen", false));
        assertTrue(activity.isFinishing());
        // The request to /places/search_google_map_location must carry the shared link's path.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/places/search_google_map_location")
                && r.body.contains("SamplePlace001")));
    }

    @Test
    public void linkThatNamesNoPlaceIsRefusedAndCloses() {
        // A link the stub cannot resolve brings up the locationcannotbeshared alert.
        ShareCaptureActivity activity = share("Somewhere\nhttps://maps.example/nothing-here");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.locationcannotbeshared), message(dialog));
        // The negative button closes the alert, and the screen finishes after the looper runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareWithoutTextSaysNoNameOrAddress() {
        share(null);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.nameaddressnotfound), message(dialog));
    }

    @Test
    public void shareWithNoLinkEndsInAnAlert() {
        // Only a subject, no text: the same alert as no extras at all.
        Robolectric.buildActivity(ShareCaptureActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setClass(app, ShareCaptureActivity.class).putExtra(Intent.EXTRA_SUBJECT, "Harbour View Cafe")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The alert is read right after the two-second idle, without a further wait.
        assertEquals(app.getString(R.string.nameaddressnotfound), message((AlertDialog) ShadowDialog.getLatestDialog()));

        // Text in which no line is a link: refused, not left loading.
        share("Harbour View Cafe\n12 Harbour Street");
        // The refusal must already be showing once share() returns, so the screen is not left
        // loading.
        assertEquals(app.getString(R.string.locationcannotbeshared), message((AlertDialog) ShadowDialog.getLatestDialog()));
    }
}
