package sg.qi.searchapp.page.str

import android.content.Context
import android.speech.SpeechRecognizer

// check voiceRecognitionAvailability
fun isVoiceRecognitionAvailable(
    applicationContext: Context
): Boolean {
    // Only reports whether a recognition service exists, not that microphone permission is
    // granted.
    return SpeechRecognizer.isRecognitionAvailable(applicationContext)
}
