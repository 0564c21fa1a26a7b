package sg.qi.searchapp.page.str

/**
 * Callback interface of [Str].
 */
interface StrCallback {

  /**
   * Delivers the recognised speech once recognition completes.
   */
  fun onCompleted(speech: Speech)

  /**
   * Asks the host to hold or release the screen-on state while recognition runs; true keeps it on,
   * false lets it sleep.
   */
  fun keepScreenTurnedOn(screenOn: Boolean)

  /**
   * Invoked when there is no interested result.
   */
  fun onTimeOut()

  /**
   * Signal that the recogniser has started.
   */
  fun onListening()

  /**
   * Reports that voice playback is unavailable for the given language string; hosts may ignore it.
   */
  fun onVoicePlaybackNotSupported(voicePlaybackStr: String)

  /**
   * Unable to use STR or TTS because there is incoming call or phone call in progress.
   */
  fun onUnableToStartDueToCallInProgress()

  /**
   * Speech recognition stops because there is an incoming call or phone call in progress.
   */
  fun onStopDueToCallInProgress()
}
