/*
 * Drives spoken commands through the search flow under Robolectric and checks what the app says,
 * which screen it starts with which extras, and what reached the stub server. Speech in is faked
 * by handing a one-phrase result bundle to a shadow SpeechRecognizer. Speech out is read from the
 * shadow TextToSpeech, whose init listener the test fires by hand in ttsReady. Each helper that
 * fires a callback then runs the main looper, so posted work has landed before the asserts. The
 * detail-page tests go through detailByVoice, which first stores three results and two vehicles so
 * that previous, next and the vehicle picker have something to choose from.
 */
package sg.qi.searchapp.page.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.detail.PlacesTestData;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;
import sg.qi.stubserver.StubServer;

/** Voice on the search results, the detail page and the vehicle picker, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOnPagesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.prepareServer(app);
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs whatever falls due, so timed steps such
        // as the five-second countdown are reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a new TTS engine, which then reports ready. */
    private static TextToSpeech ttsReady(TextToSpeech previous) {
        // Compared by identity: pass null for a test's first engine, or the engine in use to wait
        // for a page to make another one, as the vehicle picker does.
        TestSupport.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != previous);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test fires onInit with SUCCESS itself, then idles so that what the page posts once
        // its engine is ready, such as its first utterance, has run before the spoken list is
        // read.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    private static void hear(String phrase) {
        // Goes to the recognizer made last; once the picker is open that is the picker's, so
        // phrases meant for the detail page use the two-argument form with a recognizer saved
        // earlier.
        hear(ShadowSpeechRecognizer.getLatestSpeechRecognizer(), phrase);
    }

    /** The picker has its own recogniser; the detail page keeps listening on the one it made first. */
    private static void hear(SpeechRecognizer recognizer, String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(recognizer).triggerOnResults(results);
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
        // Takes the main screen to the background and back, as when the voice screen covers it, so
        // the result below arrives after start and before resume, the order an activity gets it in
        // on a device.
        controller.pause().stop().restart().start();
        // The voice screen's answer: a Speech with action search and "street" as both text
        // arguments, under the STR_RESULT extra.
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
        // The countdown must already be running before the clock moves, or the 5.2 seconds below
        // would not cover it.
        TestSupport.waitFor(() -> wave.getState() == WaveTimerAnimatedCustomView.States.LISTEN_WITH_5_SECOND_COUNTDOWN);

        // Just past the five-second countdown, which the wave view test shows completing between
        // 5000 and 5200 ms; its end opens the first result.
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
        // Numbers are one-based: "number 2" opens the result at index 1.
        hear("number 2");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RepositoryKt.getSearchResults(app).get(1).getId(), detail.getStringExtra("place_id"));

        // A number past the list says how many there are and listens again.
        hear("number 20");
        // The expected reply is the plural resource with the count as both quantity and format
        // argument; three stored results would give the text for 3.
        int count = RepositoryKt.getSearchResults(app).size();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()
                .contains(app.getResources().getQuantityString(R.plurals.say_exceeded_number_of_items, count, count)));

        hear("new search");
        Intent voiceScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StrActivity.class.getName(), voiceScreen.getComponent().getClassName());
    }

    private static long requestsTo(String path) {
        // Counts logged requests whose path matches exactly; tests read it before and after a
        // command, so earlier requests do not matter.
        return StubServer.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static boolean spoke(TextToSpeech tts, int text) {
        String said = RuntimeEnvironment.getApplication().getString(text);
        return shadowOf(tts).getSpokenTextList().stream().anyMatch(spoken -> spoken.startsWith(said));
    }

    /** The detail page opened from spoken results: the results stored, two paid cars, voice on. */
    private ActivityController<PlaceDetailActivity> detailByVoice(String placeId) {
        List<Place> results = new ArrayList<>();
        // Three bare places with ids only, saved as the results the detail page walks with
        // previous and next: from place-002 previous opens place-001, and from place-003 next
        // finds nothing.
        for (String id : new String[]{"place-001", "place-002", "place-003"}) {
            Place place = new Place();
            place.setId(id);
            results.add(place);
        }
        RepositoryKt.saveSearchResults(app, results);
        PlacesTestData.detailTourDone(app);
        // The ids qi-00va and qi-00vb are what the picker test later looks for in push request
        // bodies.
        TestSupport.storeVehicles(app, TestSupport.vehicle("Car A", "qi-00va", 30), TestSupport.vehicle("Car B", "qi-00vb", 30));
        Intent intent = new Intent(app, PlaceDetailActivity.class).putExtra("place_id", placeId).putExtra("voice_search_activated", true);
        ActivityController<PlaceDetailActivity> controller = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup();
        TestSupport.waitFor(() -> controller.get().findViewById(R.id.vwLayerToHide).getVisibility() == View.GONE);
        return controller;
    }

    private static boolean pickerShown(PlaceDetailActivity activity) {
        // The picker is the DialogVehicleListFragment in the child manager of the fragment_reviews
        // fragment; nothing under that tag means it is closed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_reviews)
                .getChildFragmentManager().findFragmentByTag("DialogVehicleListFragment") != null;
    }

    @Test
    public void onTheDetailPagePushToAllCallAndPreviousAreObeyed() {
        // Granted first so that the call command can end in the ACTION_CALL intent the test
        // asserts.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<PlaceDetailActivity> controller = detailByVoice("place-002");
        PlaceDetailActivity activity = controller.get();
        TextToSpeech tts = ttsReady(null);
        // Saved before any picker exists, since a picker's recognizer would become the latest one.
        SpeechRecognizer detail = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertTrue(shadowOf(tts).getSpokenTextList().get(0).startsWith("Showing Riverside Public Library."));

        long before = requestsTo("/push/push_to_multiple_car");
        hear(detail, "push to all cars");
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_push2car_success).getVisibility() == View.VISIBLE);
        assertEquals(before + 1, requestsTo("/push/push_to_multiple_car"));
        assertTrue(spoke(tts, R.string.say_location_sent_to_all_cars));
        idleFor(3100);

        hear(detail, "call");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+971 4 000 0102", call.getData().toString());

        // Back from the call the page listens again.
        controller.pause().resume();
        hear(detail, "previous");
        Intent previous = shadowOf(app).getNextStartedActivity();
        assertEquals("place-001", previous.getStringExtra("place_id"));
        assertTrue(previous.getBooleanExtra("voice_search_activated", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextPastTheLastResultSaysSoAndStopEndsTheVoiceSearch() {
        PlaceDetailActivity activity = detailByVoice("place-003").get();
        TextToSpeech tts = ttsReady(null);
        hear("next");
        assertTrue(spoke(tts, R.string.say_no_more_item));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        idleFor(2100);

        hear("stop");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("TERMINATE_VOICE_SEARCH", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePickerTakesCloseACarNameANumberAndStop() {
        PlaceDetailActivity activity = detailByVoice("place-001").get();
        TextToSpeech tts = ttsReady(null);
        SpeechRecognizer detail = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Sent to the detail page's recognizer, which still listens while the picker has its own.
        hear(detail, "push to car");
        // The picker makes its own engine, so the wait is for one other than the current.
        tts = ttsReady(tts);
        assertTrue(spoke(tts, R.string.say_choose_the_car));
        hear("close");
        TestSupport.waitFor(() -> !pickerShown(activity));

        long before = requestsTo("/push/pushtocar");
        hear(detail, "push to car");
        tts = ttsReady(tts);
        // Spoken in lower case, yet Car B is chosen, as the check on qi-00vb in the request body
        // shows.
        hear("car b");
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_push2car_success).getVisibility() == View.VISIBLE);
        assertFalse(pickerShown(activity));
        assertEquals(before + 1, requestsTo("/push/pushtocar"));
        // The push is the last request the stub server logged, and its body carries the chosen
        // vehicle's id.
        assertTrue(StubServer.requests().get(StubServer.requests().size() - 1).body.contains("qi-00vb"));
        idleFor(3100);

        hear(detail, "push to car");
        tts = ttsReady(tts);
        // The picker counts from one too: "number 1" picks Car A, id qi-00va.
        hear("number 1");
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_push2car_success).getVisibility() == View.VISIBLE);
        assertEquals(before + 2, requestsTo("/push/pushtocar"));
        assertTrue(StubServer.requests().get(StubServer.requests().size() - 1).body.contains("qi-00va"));
        idleFor(3100);

        hear(detail, "push to car");
        // Needed even with its return value unused: it makes the picker's engine ready before the
        // phrase comes in.
        ttsReady(tts);
        hear("stop");
        assertFalse(pickerShown(activity));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("TERMINATE_VOICE_SEARCH", false));
    }
}
