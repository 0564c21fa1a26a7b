/*
 * Robolectric tests of the App class. The first checks that after App.getInstance and a
 * main-looper idle, service renewal is enabled, the API client is connected, and the "place-db"
 * database takes an insert and a query by uuid. The second drives a TestFragmentActivity through
 * pause and resume to check how App tracks the current activity, registers the alert receiver only
 * while an activity is resumed, restarts MainActivity after a long background stay, and restarts
 * it on a language change. It writes the static fields
 * App.timeInEpochSecondsWhenActivityWentBackground and App.language, which persist beyond the
 * test.
 */
package sg.qi.searchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.db.Push2CarPlaceDao;
import sg.qi.searchapp.page.main.MainActivity;

/** The application start and the lifecycle rules it registers. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * hasReceiverForIntent matches this action against the receivers currently registered on the
     * application.
     */
    private static final Intent ALERT = new Intent("sg.qi.searchapp.firebase.NOTIFICATION_ALERT");

    @Test
    public void startOpensTheDatabaseAndConnectsTheClient() {
        App app = App.getInstance();
        // Lets work posted during start run before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.enableServiceRenewal);
        assertTrue(App.getmGoogleApiClient().isConnected());
        assertTrue(app.getDatabasePath("place-db").exists());

        Push2CarPlaceDao dao = app.getDaoSession().getPush2CarPlaceDao();
        Push2CarPlace place = new Push2CarPlace();
        place.setPlace_id("p1");
        place.setName("Marina");
        place.setUuid("qi0001");
        place.setTime(1700000000L);
        dao.insert(place);
        // Querying by the uuid just stored returns the one inserted row, with its name intact.
        List<Push2CarPlace> rows = dao.queryBuilder().where(Push2CarPlaceDao.Properties.Uuid.eq("qi0001")).list();
        assertEquals(1, rows.size());
        assertEquals("Marina", rows.get(0).getName());
    }

    @Test
    public void lifecycleRules() {
        App app = App.getInstance();
        ActivityController<TestFragmentActivity> controller = Robolectric.buildActivity(TestFragmentActivity.class).setup();
        // The in-app alert receiver and the current activity only while resumed.
        assertSame(controller.get(), App.getActivity());
        assertTrue(shadowOf(app).hasReceiverForIntent(ALERT));
        controller.pause();
        assertNull(App.getActivity());
        assertFalse(shadowOf(app).hasReceiverForIntent(ALERT));

        // Back within the hour: no restart.
        controller.resume();
        // No started intent means the resume did not restart the main screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.pause();

        // Back after an hour or more in the background: the main screen starts afresh.
        App.timeInEpochSecondsWhenActivityWentBackground = System.currentTimeMillis() / 1000 - App.thresholdInSecondsFor1Hour;
        controller.resume();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TOP, tested as a bit mask.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        controller.pause();

        // A language change restarts it too.
        App.language = "xx";
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The resume also replaced App.language, so the next resume does not restart again for the
        // same change.
        assertFalse("xx".equals(App.language));
        controller.pause().stop().destroy();
    }
}
