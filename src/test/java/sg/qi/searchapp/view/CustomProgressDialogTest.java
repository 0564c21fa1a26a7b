/*
 * Checks that CustomProgressDialog, once executed, adds a DialogFragment overlay, sends back
 * presses to the callback given to its constructor while staying up, and takes itself down after
 * setEnd(true).
 */
package sg.qi.searchapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestFragmentActivity;
import sg.qi.searchapp.TestSupport;

/** The loading overlay shown for a server call and taken down when the call ends. */
@RunWith(RobolectricTestRunner.class)
public class CustomProgressDialogTest {

    @Test
    public void overlayShowsUntilTheCallEnds() {
        FragmentActivity activity = Robolectric.buildActivity(TestFragmentActivity.class).setup().get();
        AtomicInteger backPresses = new AtomicInteger();
        CustomProgressDialog progress = new CustomProgressDialog(activity, activity.getSupportFragmentManager(), backPresses::incrementAndGet);
        // The overlay is looked up below under the tag "", the same string as the argument given
        // here.
        progress.execute("");
        // Fragment transactions are committed through the main looper, so without this idle the
        // lookup would find nothing.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment overlay = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(overlay);
        // Outside the place detail screen the GIF is shown and the video stays hidden.
        assertEquals(View.VISIBLE, overlay.getView().findViewById(R.id.iv_loading).getVisibility());
        assertEquals(View.GONE, overlay.getView().findViewById(R.id.iv_loadingShareVid).getVisibility());
        // Back goes to the caller's listener; the overlay stays.
        overlay.getDialog().onBackPressed();
        assertEquals(1, backPresses.get());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(""));

        progress.setEnd(true);
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") == null);
        // The fragment was removed and its dialog dismissed, so getDialog no longer returns one.
        assertNull(overlay.getDialog());
    }
}
