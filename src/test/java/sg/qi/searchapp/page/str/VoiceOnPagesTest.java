package sg.qi.searchapp.page.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.db.RepositoryKt;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;
import sg.qi.stubserver.StubServer;

/** Voice on the search results (job 30), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOnPagesTest {

    private Application app;

    @Before
    public void setUp() {
        String base = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.setDiscoveryService(app, "PLACES", base + "places/");
        PreferenceHelper.setDiscoveryService(app, "PUSHTOCAR", base + "push/");
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a new TTS engine, which then reports ready. */
    private static TextToSpeech ttsReady(TextToSpeech previous) {
        TestSupport.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != previous);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    private static void hear(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen gets "street" back from the voice screen and shows the spoken results. */
    private MainActivity voiceSearchFromMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idleFor(1000);
        main.newVoiceSearch();
        Intent voiceScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StrActivity.class.getName(), voiceScreen.getComponent().getClassName());
        controller.pause().stop().restart().start();
        shadowOf(main).receiveResult(voiceScreen, Activity.RESULT_OK,
                new Intent().putExtra("STR_RESULT", new Speech(Action.search, "street", "street")));
        controller.resume();
        return main;
    }

    @Test
    public void resultsAreSpokenAndTheCountdownOpensTheFirstResult() {
        MainActivity main = voiceSearchFromMainScreen();
        TextToSpeech tts = ttsReady(null);
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        assertTrue(spoken.toString(), spoken.get(0).endsWith("results for street."));
        WaveTimerAnimatedCustomView wave = main.findViewById(R.id.waveCntView);
        TestSupport.waitFor(() -> wave.getState() == WaveTimerAnimatedCustomView.States.LISTEN_WITH_5_SECOND_COUNTDOWN);

        idleFor(5200);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(RepositoryKt.getSearchResults(app).get(0).getId(), detail.getStringExtra("place_id"));
        assertTrue(detail.getBooleanExtra("voice_search_activated", false));
    }

    @Test
    public void numberOnTheResultsOpensThatResultAndNewSearchListensAgain() {
        MainActivity main = voiceSearchFromMainScreen();
        ttsReady(null);
        hear("number 2");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RepositoryKt.getSearchResults(app).get(1).getId(), detail.getStringExtra("place_id"));

        // A number past the list says how many there are and listens again.
        hear("number 20");
        int count = RepositoryKt.getSearchResults(app).size();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()
                .contains(app.getResources().getQuantityString(R.plurals.say_exceeded_number_of_items, count, count)));

        hear("new search");
        Intent voiceScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StrActivity.class.getName(), voiceScreen.getComponent().getClassName());
    }
}
