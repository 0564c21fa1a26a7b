/*
 * Wraps the platform SpeechRecognizer for one locale, forwarding the top transcript or an error
 * code to the supplied callback. The recognizer, the listener and the free-form recognition intent
 * are built once at construction. startListening attaches the listener and starts each session,
 * and stopListening cancels the session. destroy releases the underlying recognizer.
 */
package sg.qi.searchapp.page.str

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale

class QiSpeechRecognizer(
    applicationContext: Context,
    val locale: Locale,
    val listeningCallBack: ListeningCallBack
) {

    /**
     * Only errors and final results are acted on; the other callbacks are empty.
     */
    private inner class QiSpeechRecognitionListener(val listener: ListeningCallBack) :
        RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
        }

        override fun onRmsChanged(rmsdB: Float) {
        }

        override fun onBufferReceived(buffer: ByteArray?) {
        }

        override fun onPartialResults(partialResults: Bundle?) {
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        override fun onError(error: Int) {
            listener.failure(error)
        }

        override fun onResults(speechBundle: Bundle?) {
            val speechList =
                speechBundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?: emptyList<String>()
            // A results bundle with no transcripts is reported as a client error, so the caller
            // still receives an outcome.
            if (speechList.isEmpty()) {
                listener.failure(SpeechRecognizer.ERROR_CLIENT)
                return
            }
            listener.success(speechList[0])
        }
    }

    private val mSpeech: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(
        applicationContext
    )
    private val qiSpeechRecognitionListener =
        QiSpeechRecognitionListener(listeningCallBack)
    private val intent: Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            locale.toLanguageTag()
        )
        putExtra(
            RecognizerIntent.EXTRA_CALLING_PACKAGE,
            applicationContext.packageName
        )
        // Only one result is requested, which matches onResults using just the first entry.
        putExtra(
            RecognizerIntent.EXTRA_MAX_RESULTS,
            1
        )
    }


    fun destroy(){
        mSpeech.destroy()

    }
    fun startListening() {
        // The listener is set before each start, so every session reports to this callback.
        mSpeech.setRecognitionListener(qiSpeechRecognitionListener)
        mSpeech.startListening(intent)
    }

    fun stopListening() {
        mSpeech.cancel()
    }

}
