/*
 * Opens AboutActivity after setting all three tour flags, checks the version text, then clicks
 * reset while the test itself is registered on the default EventBus. It asserts that one
 * ResetTutorialEvent arrived, that the screen is finishing, and that every tour flag now reads
 * false.
 */
package sg.qi.searchapp.page.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.event.ResetTutorialEvent;
import sg.qi.searchapp.helper.ShowCaseHelper;

/** The about page: version shown; "show the tutorial again" clears every tour flag. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Filled by onReset, but only while this test is registered on the bus.
     */
    private final List<ResetTutorialEvent> resets = new ArrayList<>();

    /**
     * EventBus finds this handler by its annotation and event type.
     */
    @Subscribe
    public void onReset(ResetTutorialEvent event) {
        resets.add(event);
    }

    @Test
    public void showTutorialAgainClearsTheTourFlags() {
        // The reset is broadcast; search screens that earlier tests left open would take it too.
        TestSupport.freshEventBus();
        Context context = RuntimeEnvironment.getApplication();
        ShowCaseHelper.setAutoSearchDisplayed(context, true);
        ShowCaseHelper.setPlaceDetailPush2CarDisplayed(context, true);
        new ShowCaseHelper(null).setSideMenuShowCaseDisplayed(context, true);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 2.3.34", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Registering after setup means only events from the click are counted.
        EventBus.getDefault().register(this);
        try {
            about.findViewById(R.id.btn_reset_tutorial).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one event, so the click broadcast the reset once.
        assertEquals(1, resets.size());
        assertTrue(about.isFinishing());
        ShowCaseHelper helper = new ShowCaseHelper(about);
        assertFalse(helper.isAutoSearchDisplayed(context));
        assertFalse(ShowCaseHelper.isSideMenuShowCaseDisplayed(context));
        assertFalse(helper.isPlaceDetailPush2CarDisplayed(context));
    }
}
