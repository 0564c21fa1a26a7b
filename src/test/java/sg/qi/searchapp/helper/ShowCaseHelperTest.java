/*
 * Robolectric tests of the walkthrough tours on MainActivity, with location permission and the
 * stub server prepared first. Before building the activity, each test marks the other tour done
 * through ShowCaseHelper flags, so only the tour under test appears. The helpers find the
 * currently showing step dialog, read its title, and advance the main looper clock so delayed work
 * runs. tearDown takes the activity through pause, stop and destroy.
 */
package sg.qi.searchapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.fragment.ShowCaseDialogFragment;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.view.CustomAutoCompleteEditText;
import sg.qi.stubserver.StubServer;

/** The walkthrough tours on the main screen; next, skip, and the flags kept. */
@RunWith(RobolectricTestRunner.class)
public class ShowCaseHelperTest {

    private Context context;
    /**
     * Each test must assign this before it ends, because tearDown calls through it
     * unconditionally.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.freshEventBus();
        context = RuntimeEnvironment.getApplication();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.prepareServer(context);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * A step counts only if it has a view and its dialog is showing, so a step being dismissed is
     * skipped. Returns the first match in manager order, or null when none is up.
     */
    private static ShowCaseDialogFragment shownStep(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowCaseDialogFragment && f.getView() != null && ((ShowCaseDialogFragment) f).getDialog() != null
                    && ((ShowCaseDialogFragment) f).getDialog().isShowing()) {
                return (ShowCaseDialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Needs a non-null view, which every step returned by shownStep has.
     */
    private static String title(ShowCaseDialogFragment step) {
        return ((TextView) step.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * This first moves the clock forward by millis, running tasks posted with delays up to that
     * point. It then runs whatever those tasks queued for immediate execution.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchTourShowsAndSkipKeepsItDone() {
        // Marking the side menu tour done leaves the search tour as the first to appear.
        new ShowCaseHelper(null).setSideMenuShowCaseDisplayed(context, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The first step appears some time after the activity starts, so the test polls instead of
        // checking once.
        TestSupport.waitFor(() -> shownStep(activity) != null);
        ShowCaseDialogFragment step = shownStep(activity);
        assertEquals(context.getString(R.string.destination_search), title(step));

        step.getView().findViewById(R.id.btn_skip).performClick();
        idle(500);
        // Skip alone sets the auto-search flag, and no further step is left on screen.
        assertTrue(new ShowCaseHelper(activity).isAutoSearchDisplayed(context));
        assertEquals(null, shownStep(activity));
    }

    @Test
    public void searchTourNextSearchesByItselfAndPointsAtTheFirstResult() {
        new ShowCaseHelper(null).setSideMenuShowCaseDisplayed(context, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSupport.waitFor(() -> shownStep(activity) != null);
        ShowCaseDialogFragment first = shownStep(activity);
        first.getView().findViewById(R.id.btn_next).performClick();
        // The tour types "cinem" itself; the request goes out once typing has paused for 500 ms.
        idle(500);

        // Identity comparison against first waits for a new step, not the one just advanced.
        TestSupport.waitFor(() -> shownStep(activity) != null && shownStep(activity) != first);
        // The request body carries the typed fragment, showing that the search went to the server.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/places/queryautocomplete") && r.body.contains("cinem")));
        ShowCaseDialogFragment result = shownStep(activity);
        assertEquals(context.getString(R.string.walkthough_tap_to_see_detail),
                ((TextView) result.getView().findViewById(R.id.tv_description)).getText().toString());

        result.getView().findViewById(R.id.btn_next).performClick();
        idle(500);
        // After the last next the tour has no step left, and the search field is cleared as
        // asserted below.
        assertEquals(null, shownStep(activity));
        assertEquals("", ((CustomAutoCompleteEditText) activity.findViewById(R.id.searchView)).getText());
    }

    @Test
    public void sideMenuTourStepsThroughBothRows() {
        // The search tour is marked done here, so opening the drawer starts the side menu tour.
        ShowCaseHelper.setAutoSearchDisplayed(context, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // This lets the startup work posted on the main looper run before the drawer opens.
        idle(500);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        TestSupport.waitFor(() -> shownStep(activity) != null);
        ShowCaseDialogFragment first = shownStep(activity);
        assertEquals(context.getString(R.string.title_add_vehicle), title(first));
        // The first step alone leaves the tour unfinished.
        first.getView().findViewById(R.id.btn_next).performClick();
        idle(100);
        // Only the second step's next sets this flag, as the assertion after it shows.
        assertFalse(ShowCaseHelper.isSideMenuShowCaseDisplayed(context));

        TestSupport.waitFor(() -> shownStep(activity) != null && shownStep(activity) != first);
        ShowCaseDialogFragment second = shownStep(activity);
        assertEquals(context.getString(R.string.walkthrough_manage_vehicle_list), title(second));
        second.getView().findViewById(R.id.btn_next).performClick();
        idle(500);
        assertTrue(ShowCaseHelper.isSideMenuShowCaseDisplayed(context));
        assertEquals(null, shownStep(activity));
    }
}
