/*
 * Inflates the voice screen's layout in the app theme and exercises the
 * WaveTimerAnimatedCustomView from it. The listener appends each callback's name to calls, so one
 * list assertion at the end of a test checks both which callbacks fired and their order. Time is
 * moved only through the main looper's clock, which places the countdown's end between 5000 and
 * 5200 ms after it starts. The tests also show which setState calls and clicks change the state
 * and which leave it as it was.
 */
package sg.qi.searchapp.view.wave_with_countdownV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView.States;

/** The wave/mic view with its 5-second countdown, inflated from the voice screen's layout. */
@RunWith(RobolectricTestRunner.class)
public class WaveTimerAnimatedCustomViewTest {

    private WaveTimerAnimatedCustomView wave;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // The layout is inflated through a themed context, since the application context alone
        // carries no activity theme.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar);
        View root = LayoutInflater.from(themed).inflate(R.layout.activity_str_mode, null);
        wave = root.findViewById(R.id.waveCntView);
        wave.setWaveListener(new WaveTimerAnimatedCustomView.WaveCountDownInterface() {
            @Override public void onListenButtonPressed() { calls.add("listen"); }
            @Override public void onIdleButtonPressed() { calls.add("idle"); }
            @Override public void onHidden() { calls.add("hidden"); }
            @Override public void onCountDownStarted() { calls.add("countdownStarted"); }
            @Override public void onCountDownCompleted() { calls.add("countdownCompleted"); }
        });
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countdownCompletesAfterFiveSecondsUnlessTapped() {
        // The wave layout is inflated once: one holder, wired.
        assertEquals(1, wave.getChildCount());
        wave.setState(States.LISTEN_WITH_5_SECOND_COUNTDOWN, true);
        ImageView anim = wave.findViewById(R.id.imgAnimView);
        assertTrue(anim.getDrawable() instanceof Animatable);
        // Pausing and resuming at once leaves the deadline in place: completion still falls
        // between 5000 and 5200 ms.
        wave.pauseCountDownAnimation();
        wave.resumeCountDownAnimation();
        advance(5000);
        assertEquals(States.LISTEN_WITH_5_SECOND_COUNTDOWN, wave.getState());
        advance(200);
        assertEquals(States.STOP_5_SECOND_COUNTDOWN, wave.getState());
        assertEquals(View.INVISIBLE, anim.getVisibility());

        // Tapping the countdown switches to plain listening; the timer no longer fires.
        wave.setState(States.LISTEN_WITH_5_SECOND_COUNTDOWN, true);
        anim.performClick();
        // Well past five seconds and the state is still LISTEN, so the tap cancelled the timer.
        advance(6000);
        assertEquals(States.LISTEN, wave.getState());
        // The second countdown reports no completion, only the tap's "listen".
        assertEquals(List.of("countdownStarted", "countdownCompleted", "countdownStarted", "listen"), calls);
    }

    @Test
    public void micTogglesListenAndIdleAndHideOnlyFromThoseStates() {
        View mic = wave.findViewById(R.id.imgMic);
        mic.performClick();
        // With no state set yet, a mic click does nothing.
        assertEquals(null, wave.getState());
        wave.setState(States.IDLE);
        mic.performClick();
        assertEquals(States.LISTEN, wave.getState());
        mic.performClick();
        assertEquals(States.IDLE, wave.getState());
        wave.setState(States.HIDE, true);
        assertEquals(View.INVISIBLE, mic.getVisibility());
        // Stopping a countdown that is not running changes nothing.
        wave.setState(States.STOP_5_SECOND_COUNTDOWN, true);
        assertEquals(States.HIDE, wave.getState());
        // setState(IDLE) and the ignored stop fire no callback; only the two mic clicks and HIDE
        // do.
        assertEquals(List.of("listen", "idle", "hidden"), calls);
    }
}
