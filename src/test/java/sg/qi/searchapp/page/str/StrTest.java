/*
 * Tests Str, the engine behind the voice screen, directly, with a Recorder as its StrCallback, so
 * each callback becomes a word in an ordered list. Each test builds an engine with newStr and
 * starts it with startWithTtsReady. It then steers time with idle and advance on the paused main
 * looper and feeds results or errors through the latest recogniser shadow. The timings checked
 * are: the next hint 8 s after an unknown phrase, the listening time-out at 15 s, and a 5 s wait
 * when recogniser errors come within a second of each other.
 */
package sg.qi.searchapp.page.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import sg.qi.searchapp.R;

/** The voice engine: feedback and hints by TTS, listening, retries, time-out, calls. */
@RunWith(RobolectricTestRunner.class)
public class StrTest {

    /** Records what the engine tells its host, one word per call. */
    static class Recorder implements StrCallback {
        /**
         * Events in arrival order; tests compare the last entry or the whole list.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Only the latest completed Speech is kept.
         */
        Speech speech;

        @Override public void onCompleted(Speech speech) { this.speech = speech; events.add("completed"); }
        /**
         * Not recorded, so screen-on requests never appear in events.
         */
        @Override public void keepScreenTurnedOn(boolean screenOn) { }
        @Override public void onTimeOut() { events.add("timeout"); }
        @Override public void onListening() { events.add("listening"); }
        @Override public void onVoicePlaybackNotSupported(String text) { events.add("unsupported:" + text); }
        @Override public void onUnableToStartDueToCallInProgress() { events.add("unableDueToCall"); }
        @Override public void onStopDueToCallInProgress() { events.add("stoppedDueToCall"); }

        /**
         * Returns an empty string when nothing has been reported, so an assertion fails on the
         * value instead of throwing on the index.
         */
        String last() { return events.isEmpty() ? "" : events.get(events.size() - 1); }
    }

    private Context context;
    private Recorder recorder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        recorder = new Recorder();
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    private Str newStr(int hints, String feedback) {
        // Recognition is in English, and the recogniser intent later carries "en"; playback is in
        // the default locale registered in setUp; Action.unknown leaves every command open.
        return new Str(context, Locale.ENGLISH, Locale.getDefault(), hints, feedback, Action.unknown, recorder, false);
    }

    /** start(), then the TTS engine reports ready and queued work runs. */
    private void startWithTtsReady(Str str) {
        str.start();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // start must come first, since the engine fetched above is the last one created.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(long millis) {
        // idleFor moves virtual time forward and runs each task due in that window, so delayed
        // hints and time-outs are reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private static void hear(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        recognizer().triggerOnResults(results);
        idle();
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void speaksFeedbackAndHintThenListensAndRecognisesACommand() {
        Str str = newStr(R.array.say_hint_use_details_page, "Showing Cafe One.");
        startWithTtsReady(str);

        // Feedback and the first hint go out as a single utterance joined by " ... ".
        assertEquals(Arrays.asList("Showing Cafe One. ... " + context.getString(R.string.say_hint_next_and_previous)), spoken());
        assertEquals("listening", recorder.last());
        assertTrue(recognizer().getLastRecognizerIntent() != null);
        assertEquals("en", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        hear("number 2");
        // "number 2" yields selected_item with "2" as both subject and display text.
        assertEquals(new Speech(Action.selected_item, "2", "2"), recorder.speech);
        // The command ends the session: neither the hint nor the time-out follows.
        advance(16_000);
        // 16 s covers both the 8 s hint delay and the 15 s time-out; the event list still ends in
        // completed and only one utterance was spoken.
        assertEquals("completed", recorder.last());
        assertEquals(1, spoken().size());
    }

    @Test
    public void unknownPhraseListensAgainAndTheNextHintPlaysAfterEightSeconds() {
        Str str = newStr(R.array.say_hint_use_details_page, "Hi.");
        startWithTtsReady(str);
        hear("hello there");
        assertFalse(recorder.events.contains("completed"));
        assertEquals("listening", recorder.last());

        // After an unknown phrase the next hint, say_hint_call, is the second utterance 8 s later,
        // and listening resumes.
        advance(8000);
        assertEquals(context.getString(R.string.say_hint_call), spoken().get(1));
        assertEquals("listening", recorder.last());
    }

    @Test
    public void recognizerErrorRetriesButTooFrequentErrorsWaitFiveSeconds() throws Exception {
        Str str = newStr(0, "");
        startWithTtsReady(str);
        // Sleeping for real and advancing looper time by 1.1 s each puts the first error more than
        // a second after start, whichever clock the engine's error-rate check reads.
        Thread.sleep(1100);
        advance(1100);
        recorder.events.clear();

        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        // An isolated error just restarts listening once.
        assertEquals(Arrays.asList("listening"), recorder.events);

        // A second error within a second: time-out now, one retry 5 s later.
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        assertEquals(Arrays.asList("listening", "timeout"), recorder.events);
        // 4.9 s after the time-out nothing new has happened; 200 ms more crosses the 5 s mark and
        // listening restarts.
        advance(4900);
        assertEquals("timeout", recorder.last());
        advance(200);
        assertEquals("listening", recorder.last());
    }

    @Test
    public void busyRecognizerIsNotRestartedAndClientErrorShowsToast() throws Exception {
        Str str = newStr(0, "");
        startWithTtsReady(str);
        Thread.sleep(1100);
        advance(1100);
        recorder.events.clear();
        // A busy error produces no callback at all, so the recogniser is not restarted.
        recognizer().triggerOnError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
        idle();
        assertTrue(recorder.events.isEmpty());

        // The next error is spaced like the first, more than a second later on both clocks.
        Thread.sleep(1100);
        advance(1100);
        recognizer().triggerOnError(SpeechRecognizer.ERROR_CLIENT);
        idle();
        assertEquals(context.getString(R.string.unable_to_capture_feedback),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The client error shows the toast and still restarts listening once.
        assertEquals(Arrays.asList("listening"), recorder.events);
    }

    @Test
    public void nothingHeardForFifteenSecondsTimesOut() {
        Str str = newStr(0, "");
        startWithTtsReady(str);
        // 14.9 s in, it is still listening; 200 ms more passes the 15 s limit.
        advance(14_900);
        assertEquals("listening", recorder.last());
        advance(200);
        assertEquals("timeout", recorder.last());
    }

    @Test
    public void callInProgressStopsOrPreventsListening() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        Str str = newStr(0, "");
        startWithTtsReady(str);
        assertEquals("listening", recorder.last());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        idle();
        assertEquals("stoppedDueToCall", recorder.last());
        // The recogniser is destroyed, not only stopped.
        assertTrue(recognizer().isDestroyed());

        // Still on the phone: a new start does not listen.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // OFFHOOK means a call is still active when start is called again.
        recorder.events.clear();
        str.start();
        idle();
        // start reports unableDueToCall in place of listening.
        assertFalse(recorder.events.contains("listening"));
        assertTrue(recorder.events.contains("unableDueToCall"));
    }

    @Test
    public void unsupportedPlaybackLanguageShowsTheTextAndListensAnyway() {
        // reset clears the language availability added in setUp, so playback counts as unsupported
        // and the feedback text is handed to the host instead.
        ShadowTextToSpeech.reset();
        Str str = newStr(0, "No results for pizza.");
        startWithTtsReady(str);
        assertTrue(recorder.events.contains("unsupported:No results for pizza."));
        // Listening still starts after the unsupported report.
        assertEquals("listening", recorder.last());
    }
}
