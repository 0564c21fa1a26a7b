package sg.qi.searchapp.page.str

import android.content.Context
import android.os.Handler
import android.os.Message
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import java.util.Locale
import sg.qi.searchapp.R

/**
 * Attempts to capture a User's speech and possible action they wish to trigger.
 *
 * Voice feedback and voice hints can be played with TTS before listening starts.
 * You can also play an adhoc voice and then start or end listening.
 *
 * @param applicationContext: Used to support TTS.
 * @param intentRecognizerLanguage: Intent action supported language of user
 * @param voicePlaybackLanguage: Language to be used to play voice hints.
 *
 * @param voiceHintArray: Text resource with voice hint.
 * @param voiceFeedbackTxt: Text to be played immediately at start of listening.
 *
 * @param supportedIntentActions: You can support only Intent action you need.
 * @param callback: Callback to get intent actions of user (or possibly other conditions).
 * @param suppressVoiceHintIfUserAlreadySpoken: Voice hint can be suppressed if user has already
 * spoken that action.
 */
class Str(
        /** Used to support TTS. */
        val applicationContext: Context,
        /** Intent action supported language of user */
        val intentRecognizerLanguage: Locale = Locale.getDefault(),
        /** Language to be used to play voice hints. */
        val voicePlaybackLanguage: Locale = Locale.getDefault(),
        /** Resource with voice hint. */
        var voiceHintArray: Int = 0,
        /** Text to be played immediately at start of listening. */
        val voiceFeedbackTxt: String = "",
        /** You can support only Intent action you need. */
        val supportedIntentActions: Action = Action.unknown,
        /** Callback to get intent actions of user (or possibly other conditions). */
        val callback: StrCallback,
        /** Voice hint can be suppressed if user has already spoken that action. */
        val suppressVoiceHintIfUserAlreadySpoken: Boolean = false) {

    /**
     * The engine is created lazily in start().
     */
    private lateinit var nativeTtsEngine: TextToSpeech

    /**
     * This is the timeout used by the what-0 message scheduled in _recognizeSpeech.
     */
    private val timeoutInMilliSeconds :Long =15000
    /** Used for debugging. */
    val TAG: String = "Str"
    /** False when TTS or the playback language is not available. */
    private var isVoicePlaybackLanguageSupported: Boolean = true

    /** How long to wait before playing the voice hint. */
    private val timeoutInMilliSecondsToPlayHint: Long = 8000
    /** Text last sent to TTS. */
    private var voiceOutputTxt: String = ""

    /** Handles the results of the speech recognizer. */
    val speechRecognizerListener: ListeningCallBack = object : ListeningCallBack {
        override fun success(rawText: String) {
            val speech: Speech = recognise(rawText, supportedIntentActions, intentRecognizerLanguage.language)
            displayCapturedVoiceInput(speech.displayableText)
            // Unrecognised speech does not end the session; listening simply starts again.
            if (speech.action == Action.unknown) {
                /** Loop round till user speaks an Intent action we recognise. */
                recognizeSpeech()
            } else {
                /** We want to suppress hints if user has already spoken */
                if(suppressVoiceHintIfUserAlreadySpoken) {
                    // This runs only after an action was recognised, so an unknown action is never
                    // saved.
                    saveActionSpokenByUser(speech.action, applicationContext)
                }
                /** Remove the pending timeout and voice hint. */
                genericHandler.removeMessages(0)
                genericHandler.removeMessages(1)
                /** Let the user know what was understood. */
                callback.onCompleted(speech)
                callback.keepScreenTurnedOn(false)
            }
        }

        override fun failure(errorCode: Int) {
            // When errors come too fast, no restart happens here; the delayed what-5 message
            // restarts listening instead.
            if (isErrorTooFrequent()) {
                return
            }

            // The toast is only shown for ERROR_CLIENT. Every other error code restarts quietly.
            if (errorCode == SpeechRecognizer.ERROR_CLIENT) {
                Toast.makeText(applicationContext, R.string.unable_to_capture_feedback, Toast.LENGTH_SHORT).show()
            }

            /** Loop round till error if it is not SpeechRecognizer.ERROR_RECOGNIZER_BUSY */
            if (SpeechRecognizer.ERROR_RECOGNIZER_BUSY != errorCode) {
                startSpeechRecognizer()
                /** Let the user know what we are doing. */
                callback.onListening()
                /** Keep screen on as long as we are listening. */
                callback.keepScreenTurnedOn(true)
            }
        }
    }
    /** Record the time in milliseconds when an error occurred */
    var timeInMillsWhenAnErrorOccured: Long = System.currentTimeMillis()

    /** Wrapper class for SpeechRecognizer. */
    val qiSpeechRecognizer: QiSpeechRecognizer =
            QiSpeechRecognizer(applicationContext, intentRecognizerLanguage, speechRecognizerListener)

    /** Reacts to the end of TTS playback. */
    val utteranceListenerForVoicePlayback = object : UtteranceProgressListener() {
        /** This is called after device finished playing. */
        override fun onDone(utteranceId: String?) {
            Log.d(TAG, "onDone::utteranceId: $utteranceId")
            // After AdhocVoiceEndListening finishes, nothing follows, so the recognizer stays
            // stopped.
            when (utteranceId) {
                "sg.qi.searchapp.page.str.Str.UtteranceId.VoiceFeedback" -> recognizeSpeech()
                "sg.qi.searchapp.page.str.Str.UtteranceId.VoiceHint" -> recognizeSpeech()
                "sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceStartListening" -> recognizeSpeech()
                "sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceEndListening" -> {
                }
            }
            // The hint timer is only armed after the feedback has finished playing. The 8000 ms
            // therefore count from the end of playback, not from start().
            if("sg.qi.searchapp.page.str.Str.UtteranceId.VoiceFeedback" == utteranceId) {
                setTimeoutForVoiceHint()
            }
        }

        override fun onError(utteranceId: String?) {
            ttsError(utteranceId)
        }

        override fun onStart(utteranceId: String?) {
            Log.d(TAG, "onStart::utteranceId: $utteranceId")
        }
    }

    /**
     * Message what values:
     * 0: nothing heard in time, 1: play voice hint, 2: play voice feedback,
     * 3: play adhoc voice and end listening, 4: play adhoc voice and start listening,
     * 5: start listening again after too frequent errors.
     */
    val genericHandler = Handler(Handler.Callback { message ->
        when (message.what) {
            1 -> {
                // The hint is read again each time the timer fires, rather than reusing the text
                // joined in _start.
                voiceOutputTxt = getHint(voiceHintArray, applicationContext)
                if (voiceOutputTxt.isNotEmpty()) {
                    // The recognizer is stopped before speaking so it is not listening while the
                    // voice plays. Listening resumes from onDone or ttsError.
                    qiSpeechRecognizer.stopListening()
                    nativeTtsEngine.setOnUtteranceProgressListener(utteranceListenerForVoicePlayback)
                    // QUEUE_ADD appends to anything TTS is already playing instead of cutting it
                    // off.
                    val status = nativeTtsEngine.speak(
                            voiceOutputTxt,
                            TextToSpeech.QUEUE_ADD,
                            null,
                            "sg.qi.searchapp.page.str.Str.UtteranceId.VoiceHint"
                    )
                    /** If onInit reported TTS is not supported, then we let the method  report the error. */
                    if (!isVoicePlaybackLanguageSupported || status == TextToSpeech.ERROR) {
                        ttsError("sg.qi.searchapp.page.str.Str.UtteranceId.VoiceHint")
                    }
                }
            }
            2 -> {
                // The text comes from the "voice_text" extra set by _start.
                voiceOutputTxt = "${message.data.getString("voice_text")}"
                if (voiceOutputTxt.isNotEmpty()) {
                    qiSpeechRecognizer.stopListening()
                    nativeTtsEngine.setOnUtteranceProgressListener(utteranceListenerForVoicePlayback)
                    val status = nativeTtsEngine.speak(
                            voiceOutputTxt,
                            TextToSpeech.QUEUE_ADD,
                            null,
                            "sg.qi.searchapp.page.str.Str.UtteranceId.VoiceFeedback"
                    )
                    /** If onInit reported TTS is not supported, then we let the method  report the error. */
                    if (!isVoicePlaybackLanguageSupported || status == TextToSpeech.ERROR) {
                        ttsError("sg.qi.searchapp.page.str.Str.UtteranceId.VoiceFeedback")
                    }
                }
            }
            5 -> {
                startSpeechRecognizer()
                /** Let the user know what we are doing. */
                callback.onListening()
                /** Keep screen on as long as we are listening. */
                callback.keepScreenTurnedOn(true)
            }
            0 -> {
                qiSpeechRecognizer.stopListening()
                callback.onTimeOut()
                callback.keepScreenTurnedOn(false)
            }
            4 -> {
                voiceOutputTxt = "${message.data.getString("voice_text")}"

                if (voiceOutputTxt.isNotEmpty()) {
                    qiSpeechRecognizer.stopListening()

                    nativeTtsEngine.setOnUtteranceProgressListener(utteranceListenerForVoicePlayback)
                    val status =
                            nativeTtsEngine.speak(
                                    voiceOutputTxt,
                                    TextToSpeech.QUEUE_ADD,
                                    null,
                                    "sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceStartListening")
                    /** If onInit reported TTS is not supported, then we let the method report the error. */
                    if (!isVoicePlaybackLanguageSupported || status == TextToSpeech.ERROR) {
                        ttsError("sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceStartListening")
                    }
                }
            }
            3 -> {
                // AdhocVoiceEndListening has no follow-up in onDone, so playback ends the session.
                voiceOutputTxt = "${message.data.getString("voice_text")}"
                if (voiceOutputTxt.isNotEmpty()) {
                    qiSpeechRecognizer.stopListening()
                    nativeTtsEngine.setOnUtteranceProgressListener(utteranceListenerForVoicePlayback)
                    val status =
                            nativeTtsEngine.speak(
                                    voiceOutputTxt,
                                    TextToSpeech.QUEUE_ADD,
                                    null,
                                    "sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceEndListening")
                    /** If onInit reported TTS is not supported, then we let the method report the error. */
                    if (!isVoicePlaybackLanguageSupported || status == TextToSpeech.ERROR) {
                        ttsError("sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceEndListening")
                    }
                }
            }
        }

        // Returning false lets the Handler also run its own handleMessage after this callback.
        return@Callback false
    })

    /** While we shield the developer from having to handle phone calls, we should stop when a call comes in. */
    var phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                // A ringing call and an active call both stop everything. A return to idle does
                // not restart listening.
                TelephonyManager.CALL_STATE_RINGING -> {
                    stop()
                    this@Str.callback.onStopDueToCallInProgress()
                    this@Str.callback.keepScreenTurnedOn(false)
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    stop()
                    this@Str.callback.onStopDueToCallInProgress()
                    this@Str.callback.keepScreenTurnedOn(false)
                }
            }
            // The superclass handler is still called after the state has been handled.
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    /**
     * Starts listening unless previous errors forced a timeout or a phone call is in progress.
     */
    private fun _recognizeSpeech() {
        /** Do not continue if previous errors are going to force a timeout! */
        if(forcedTimeout()) {
            callback.onTimeOut()
            callback.keepScreenTurnedOn(false)
            return
        }

        // Listening only starts when no call is ringing or active. Otherwise everything scheduled
        // is cancelled and the caller is told why.
        if (isIdle()) {
            qiSpeechRecognizer.stopListening()

            /** Remove any pending timeout. */
            genericHandler.removeMessages(0)

            /** Time out if nothing is heard within timeoutInMilliSeconds. */
            genericHandler.sendEmptyMessageDelayed(0, timeoutInMilliSeconds)
            startSpeechRecognizer()
            callback.onListening()
            callback.keepScreenTurnedOn(true)
        } else {
            stop()
            callback.onUnableToStartDueToCallInProgress()
            callback.keepScreenTurnedOn(false)
        }
    }

    /** Plays the voice feedback, followed by the voice hint for new users, before listening. */
    private fun _start() {
        // The hint is joined to the feedback so both play as one utterance. For example, feedback
        // "Hello" and hint "Say search" give "Hello ... Say search".
        var voiceText: StringBuilder = StringBuilder(voiceFeedbackTxt)
        if (isVoiceHintRequiredForNewUser(voiceHintArray, applicationContext)) {
            val hint = getHint(voiceHintArray, applicationContext)
            if(hint.isNotEmpty()) voiceText.append(" ... $hint")
        }

        // With neither feedback nor a hint, TTS is skipped. The hint timer is armed and listening
        // starts at once.
        if(voiceText.isNotEmpty()) {
            val message = Message()
            message.what = 2
            message.data.putString("voice_text", voiceText.toString())
            // Removing pending messages with the same what first keeps only the newest text
            // queued.
            genericHandler.removeMessages(message.what)
            genericHandler.sendMessage(message)
        } else {
            setTimeoutForVoiceHint()
            recognizeSpeech()
        }
    }

    /** Provide a visual indicator for what SpeechRecognizer has understood user to be saying. */
    private fun displayCapturedVoiceInput(rawText: String) {
        val toast = Toast.makeText(applicationContext, rawText, Toast.LENGTH_SHORT)
        // Both operands are CENTER, so the toast is simply centered.
        toast.setGravity(Gravity.CENTER or Gravity.CENTER, 0, 0)
        toast.show()
    }

    /** Confirmation of status of phone, to ensure we do not disrupt a call in progress. */
    private fun isIdle(): Boolean {
        val telephonyManager: TelephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.callState == TelephonyManager.CALL_STATE_IDLE
    }

    /** True when a voice hint resource was given. */
    private fun isVoiceHintAvailable(): Boolean {
        return voiceHintArray != 0
    }

    private fun recognizeSpeech() {
        // The call is posted to the main looper, so it always runs on the main thread and only
        // after the current callback has returned.
        val mainH = Handler(applicationContext.mainLooper);
        val myRunnable = object : Runnable {
            override fun run() {
                _recognizeSpeech()
            }
        }
        mainH.post(myRunnable)
    }

    /** Plays the voice hint if the user has no action for timeoutInMilliSecondsToPlayHint. */
    private fun setTimeoutForVoiceHint() {
        if (isVoiceHintAvailable()) {
            /** See timeoutInMilliSecondsToPlayHint.*/
            genericHandler.removeMessages(1)
            genericHandler.sendEmptyMessageDelayed(1, timeoutInMilliSecondsToPlayHint)
        }
    }

    private fun startSpeechRecognizer() {
        // Posting keeps startListening on the main thread, even when this is called from a TTS
        // callback thread.
        val mainH = Handler(applicationContext.mainLooper)
        val myRunnable = object : Runnable {
            override fun run() {
                qiSpeechRecognizer.startListening()
                /** Keep screen on as long as we are listening. */
                callback.keepScreenTurnedOn(true)
            }
        }
        mainH.post(myRunnable)
    }

    private fun ttsError(utteranceId: String?) {
        Log.d(TAG, "onError::utteranceId: $utteranceId, voiceTxt:$voiceFeedbackTxt")
        when (utteranceId) {
            "sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceEndListening" -> {
                /** Let the caller show the text that could not be played. */
                val mainH = Handler(applicationContext.mainLooper)
                val reportPlaybackNotSupported = object : Runnable {
                    override fun run() {
                        callback.onVoicePlaybackNotSupported(voiceOutputTxt)
                        callback.keepScreenTurnedOn(false)
                    }
                }
                mainH.post(reportPlaybackNotSupported)
            }
            "sg.qi.searchapp.page.str.Str.UtteranceId.AdhocVoiceStartListening",
            "sg.qi.searchapp.page.str.Str.UtteranceId.VoiceHint",
            "sg.qi.searchapp.page.str.Str.UtteranceId.VoiceFeedback" -> {
                /** Let the caller show the text that could not be played, then listen anyway. */
                val mainH = Handler(applicationContext.mainLooper)
                val reportPlaybackNotSupported = object : Runnable {
                    override fun run() {
                        callback.onVoicePlaybackNotSupported(voiceOutputTxt)
                        callback.keepScreenTurnedOn(false)
                    }
                }
                mainH.post(reportPlaybackNotSupported)
                // This is also posted, so listening starts after the caller has been told which
                // text could not be played.
                recognizeSpeech()
            }
        }
        // The hint timer is armed even when the feedback could not be played, just as it is after
        // normal playback.
        if("sg.qi.searchapp.page.str.Str.UtteranceId.VoiceFeedback" == utteranceId) {
            setTimeoutForVoiceHint()
        }
    }

    /** Resources requires pairing of create and destroy. */
    fun destroy() {
        // The check is needed because the lateinit engine exists only after start() has run once.
        if (this::nativeTtsEngine.isInitialized) {
            nativeTtsEngine.shutdown()
        }
        callback.keepScreenTurnedOn(false)
    }

    /** True while a retry after too frequent errors is pending. */
    fun forcedTimeout() = genericHandler.hasMessages(5)

    /**
     * An error counts as too frequent when a retry (what 5) is already pending or when it comes
     * less than 1000 ms after the previous one. For example, errors at 10.0 s and 10.4 s give a
     * 400 ms gap, so the second returns true. The timestamp starts at construction time, so an
     * error within the first second after creating the object also counts.
     */
    fun isErrorTooFrequent(): Boolean {
        /**
         * If errors repeat within 1 sec or a retry is already pending, report a timeout and
         * start listening again after 5 seconds.
         */
        if (forcedTimeout()
            || (System.currentTimeMillis() - timeInMillsWhenAnErrorOccured < 1000)) {
            /** Do not generate recursion... stop trying */
            callback.onTimeOut()
            callback.keepScreenTurnedOn(false)

            // Clearing first keeps only one retry pending, so repeated errors push the restart
            // back to 5000 ms after the latest one rather than queueing several.
            genericHandler.removeMessages(5)
            genericHandler.sendEmptyMessageDelayed(5, 5000)
            // The timestamp is updated on both paths, so the 1000 ms gap is always measured from
            // the most recent error.
            timeInMillsWhenAnErrorOccured = System.currentTimeMillis()
            return true
        }
        timeInMillsWhenAnErrorOccured = System.currentTimeMillis()
        return false
    }

    fun playAdhocVoiceAndEndListening(voiceText: String) {
        val message = Message()
        message.what = 3
        message.data.putString("voice_text", voiceText)
        // Only the newest pending adhoc text of this kind is kept.
        genericHandler.removeMessages(message.what)
        genericHandler.sendMessage(message)
    }

    fun playAdhocVoiceAndStartListening(voiceText: String) {
        val message = Message()
        message.what = 4
        message.data.putString("voice_text", voiceText)
        // Only the newest pending adhoc text of this kind is kept.
        genericHandler.removeMessages(message.what)
        genericHandler.sendMessage(message)
    }

    /** Easiest execution of instructions that you have enabled is by using start(). */
    fun start() {
        // The engine is created only on the first start(). Feedback and hint are played from
        // onInit. Later calls to start() go straight to listening without feedback.
        if(!this::nativeTtsEngine.isInitialized) {
            nativeTtsEngine = TextToSpeech(applicationContext) { status ->
                var status = TextToSpeech.SUCCESS == status
                if (status) {
                    val localeStatus: Int = nativeTtsEngine.setLanguage(voicePlaybackLanguage)
                    // Only these three results count as supported. Any other result from
                    // setLanguage marks playback as unsupported.
                    status = (localeStatus == TextToSpeech.LANG_AVAILABLE
                            || localeStatus == TextToSpeech.LANG_COUNTRY_AVAILABLE
                            || localeStatus == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE)
                }
                isVoicePlaybackLanguageSupported = status
                Log.d(TAG, "****************** TTS Status: $isVoicePlaybackLanguageSupported")
                // _start runs only after the engine has reported init, because speaking before
                // that would fail.
                _start()
            }
        } else {
            recognizeSpeech()
        }
        /** Register the listener. */
        val telephonyManager: TelephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The call-state listener is registered on every start(). stop() unregisters it with
        // LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        /** Keep screen on as long as we are listening. */
        callback.keepScreenTurnedOn(true)
    }

    fun stop() {
        if (this::nativeTtsEngine.isInitialized) {
            nativeTtsEngine.setOnUtteranceProgressListener(null)
            nativeTtsEngine.stop()
        }
        /** Removed all scheduled events. */
        for (what in 0..5) {
            genericHandler.removeMessages(what)
        }
        qiSpeechRecognizer.stopListening()
        // The recognizer is destroyed as well as stopped.
        qiSpeechRecognizer.destroy()
        val telephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        /** The screen no longer needs to stay on. */
        callback.keepScreenTurnedOn(false)
    }
}

// check voiceRecognitionAvailability
fun isVoiceRecognitionAvailable(
    applicationContext: Context
): Boolean {
    // Only reports whether a recognition service exists, not that microphone permission is
    // granted.
    return SpeechRecognizer.isRecognitionAvailable(applicationContext)
}
