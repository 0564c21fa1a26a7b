/*
 * Routes audio for a spoken exchange through one process-wide singleton. Acquiring requests
 * transient focus, switches to communication mode and turns the speakerphone on, and releasing
 * undoes each of those steps. A flag makes a repeated acquire do nothing until a release resets
 * it. The stored focus request lets release abandon that same request on newer platforms.
 */
package sg.qi.searchapp.page.str

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

object AudioHandler {
    private var isAlreadyAquired = false
    /** The focus request last made, kept so that release can abandon it. */
    private var audioFocusRequest: AudioFocusRequest? = null


    fun acquireAudioControl(applicationContext: Context) {
        // Guards against stacking focus requests when acquire is called twice without a release
        // between them.
        if (isAlreadyAquired) return
        val mAmanager: AudioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // API 26 and above use the request-object form; older versions fall back to the
        // stream-based call with no listener.
        if (Build.VERSION.SDK_INT >= 26) {
            val mAudioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
            mAmanager.requestAudioFocus(mAudioFocusRequest)
            audioFocusRequest = mAudioFocusRequest
        } else {
            @Suppress("DEPRECATION")
            mAmanager.requestAudioFocus(
                null,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )

        }
        mAmanager.mode = AudioManager.MODE_IN_COMMUNICATION
        mAmanager.isSpeakerphoneOn = true
        isAlreadyAquired = true

    }

    /**
     * Abandons the audio focus, turns the speakerphone off, restores normal mode and allows the
     * next acquire to run again.
     */
    fun releaseAudioControl(applicationContext: Context) {
        val mAmanager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= 26) {
            audioFocusRequest?.let { mAmanager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            mAmanager.abandonAudioFocus(null)
        }
        mAmanager.isSpeakerphoneOn = false
        mAmanager.mode = AudioManager.MODE_NORMAL
        isAlreadyAquired = false
    }
}
