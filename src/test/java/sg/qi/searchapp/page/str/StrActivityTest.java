/*
 * Runs StrActivity, the voice search screen, under Robolectric and drives its speech pipeline
 * through shadows. ttsReady reports the text-to-speech engine initialised, and hear feeds one
 * recognised phrase to the latest SpeechRecognizer. The tests check listening state only after
 * ttsReady and feed phrases only after that. They cover the microphone permission flow ending in a
 * RESULT_OK Speech, a ringing call cancelling the screen, and AudioHandler taking and returning
 * audio focus.
 */
package sg.qi.searchapp.page.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import sg.qi.searchapp.R;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

/** The voice search screen as the main screen's microphone opens it. */
@RunWith(RobolectricTestRunner.class)
public class StrActivityTest {

    @Before
    public void setUp() {
        // Registers the default locale as available so the TTS shadow accepts the language the
        // screen speaks in instead of reporting it unsupported.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ttsReady() {
        // Calling onInit with SUCCESS on the engine the activity created last is what lets the
        // screen go on to speak and listen.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    private static void hear(String phrase) {
        Bundle results = new Bundle();
        // RESULTS_RECOGNITION holds candidate transcriptions; a one-entry list makes the phrase
        // the only candidate.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // Idling runs whatever the result handler posted to the main looper before the test
        // asserts.
        idle();
    }

    @Test
    public void asksForTheMicrophoneListensAndReturnsThePhrase() {
        ActivityController<StrActivity> controller = Robolectric.buildActivity(StrActivity.class).setup();
        StrActivity activity = controller.get();
        // No microphone permission yet: only the retry button, and the system is asked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_retry).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_ui_linearlayout).getVisibility());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // "Allow", and the always-listen switch turned on.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 100 is the request code passed back; the grant was recorded in the shadow application
        // first, so the activity's own permission check agrees.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ((SwitchCompat) activity.findViewById(R.id.swtAlwaysStartInListenMode)).performClick();
        // The click is saved to preferences at once.
        assertTrue(PreferenceHelper.getAlwaysStartInListeningMode(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_ui_linearlayout).getVisibility());
        // With the permission granted, the main UI replaces the retry button and the header shows
        // the first hint string.
        assertEquals(activity.getString(R.string.str_hint_1), ((TextView) activity.findViewById(R.id.tv_header)).getText().toString());

        ttsReady();
        WaveTimerAnimatedCustomView wave = activity.findViewById(R.id.waveCntView);
        // The wave view's LISTEN state shows recognition has begun.
        assertEquals(WaveTimerAnimatedCustomView.States.LISTEN, wave.getState());

        hear("cinema near me");
        // A search phrase ends the screen with RESULT_OK and the Speech under STR_RESULT, equal to
        // what recognise gives for the same phrase in search mode.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(new Speech(Action.search, "cinema near me", "cinema near me"), data.getSerializableExtra("STR_RESULT"));
    }

    @Test
    public void callInProgressStopsListeningAndCancels() {
        // The permission is granted before the build, so the screen goes straight to its listening
        // UI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StrActivity activity = Robolectric.buildActivity(StrActivity.class).setup().get();
        ttsReady();
        assertEquals(WaveTimerAnimatedCustomView.States.LISTEN,
                ((WaveTimerAnimatedCustomView) activity.findViewById(R.id.waveCntView)).getState());

        // A ringing call reported through the telephony shadow makes the screen finish with
        // RESULT_CANCELED.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void startedScreenTakesAudioFocusInCommunicationMode() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // AudioHandler is a single object that lives across tests; releasing first clears any hold
        // from an earlier test, so the acquire during setup is a real one.
        AudioHandler.INSTANCE.releaseAudioControl(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(StrActivity.class).setup();

        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
        // AUDIOFOCUS_GAIN_TRANSIENT requests focus for a short time only.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        // A second acquire while held does nothing; release goes back to normal mode.
        audio.setMode(AudioManager.MODE_NORMAL);
        // The mode was set back to normal by hand; still being normal after this acquire shows a
        // second acquire while held changes nothing.
        AudioHandler.INSTANCE.acquireAudioControl(app);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        // Set back to communication so the release has something to undo.
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        AudioHandler.INSTANCE.releaseAudioControl(app);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        // Release also gives the focus back and turns the speakerphone off.
        assertFalse(audio.isSpeakerphoneOn());
        // The abandoned request is the same one that was granted.
        assertEquals(shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest, shadowOf(audio).getLastAbandonedAudioFocusRequest());
    }
}
