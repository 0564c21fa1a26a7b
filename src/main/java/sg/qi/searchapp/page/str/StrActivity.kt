/*
 * Runs a voice-search screen: each onStart checks the RECORD_AUDIO permission and, when it is
 * granted, starts the Str recogniser; otherwise it asks for the permission or points the user to
 * system settings. Str reports back through a StrCallback, which keeps the screen on, switches the
 * wave view to listening, or finishes the activity with either RESULT_OK and a Speech extra or
 * RESULT_CANCELED. While the user waits, hintHandler shows one header hint at once and swaps in a
 * second after TEXT_CHANGE_DELAY. The str field is set in onCreate, and onStart, onPause,
 * onDestroy and the wave listener all use it, so it has to exist before any of them run.
 */
package sg.qi.searchapp.page.str

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Locale
import sg.qi.searchapp.R
import sg.qi.searchapp.helper.PreferenceHelper
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView

class StrActivity : AppCompatActivity() {

  val TAG = "StrActivity"

  lateinit var str: Str

  lateinit var toolbar: Toolbar

  lateinit var mainUiLinearlayout: ViewGroup
  lateinit var retryButton: AppCompatButton

  lateinit var waveCntView: WaveTimerAnimatedCustomView
  lateinit var swtAlwaysStartInListenMode: SwitchCompat
  lateinit var tv_header: TextView
  lateinit var tv_try: TextView

  /**
   * Request code for the audio permission; onRequestPermissionsResult acts only on results that
   * carry this code.
   */
  var REQUEST_RECORD_AUDIO = 100

  /**
   * Every exit path comes through here, so the result is always set before finish().
   */
  private fun closeActivity(errorCode: Int, data: Intent? = null) {
    setResult(errorCode, data)

    // A pending HINT_TEXT_SAY_SOMETHING message can still be queued for up to 4000 ms; removing it
    // stops the handler from updating views after the activity has finished.
    hintHandler.removeCallbacksAndMessages(null)

    finish()
  }

  override fun onBackPressed() {
    closeActivity(RESULT_CANCELED)

    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_str_mode)

    hideKeyboard()
    initToolbars()

    mainUiLinearlayout = findViewById(R.id.main_ui_linearlayout)
    retryButton = findViewById(R.id.btn_retry)
    // The retry button is visible only when the permission is missing; pressing it runs the whole
    // permission check again.
    retryButton.setOnClickListener {
      listenToVoiceIfPermissionIsGranted()
    }


    tv_header = findViewById(R.id.tv_header)
    tv_try = findViewById(R.id.tv_try)

    // Pressing the idle button or the listen button restarts both the hint timer and recognition;
    // the other wave events are ignored.
    waveCntView = findViewById<WaveTimerAnimatedCustomView>(R.id.waveCntView)
      .apply {
        setWaveListener(object : WaveTimerAnimatedCustomView.WaveCountDownInterface {
          override fun onCountDownStarted() {
          }

          override fun onIdleButtonPressed() {
            resetTextHints()
            str.start()
          }

          override fun onListenButtonPressed() {
            resetTextHints()
            str.start()
          }

          override fun onCountDownCompleted() {
          }

          override fun onHidden() {
          }
        })
      }
    // The switch starts from the stored preference and writes each toggle straight back through
    // PreferenceHelper.
    swtAlwaysStartInListenMode = findViewById<SwitchCompat>(R.id.swtAlwaysStartInListenMode).apply {
      isChecked = PreferenceHelper.getAlwaysStartInListeningMode(applicationContext)
      setOnCheckedChangeListener { _, isChecked ->
        PreferenceHelper.setAlwaysStartInVoiceMode(
          applicationContext,
          isChecked
        )
      }
    }

    // Both recognition and playback use the device default locale, and Action.search is the only
    // action supported.
    str = Str(
      applicationContext = applicationContext,
      intentRecognizerLanguage = Locale.getDefault(),
      voicePlaybackLanguage = Locale.getDefault(),
      supportedIntentActions = Action.search,
      callback = object : StrCallback {
        override fun keepScreenTurnedOn(screenOn: Boolean) {
          if (screenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }
        }

        override fun onCompleted(speech: Speech) {
          Log.d(TAG, "speech: " + speech)
          // Speech is Serializable, so it can travel as the "STR_RESULT" extra that the caller
          // reads from the result Intent.
          closeActivity(RESULT_OK, Intent().putExtra("STR_RESULT", speech))
        }

        override fun onTimeOut() {
          closeActivity(RESULT_CANCELED)
        }

        override fun onListening() {
          Log.d(TAG, "onListening")

          waveCntView.setState(WaveTimerAnimatedCustomView.States.LISTEN)
          Log.d(TAG, "change")
        }

        override fun onVoicePlaybackNotSupported(voicePlaybackStr: String) {
        }

        // Only shows a toast; the activity stays open.
        override fun onUnableToStartDueToCallInProgress() {
          Toast.makeText(
            applicationContext,
            R.string.unable_to_start_str_due_to_call_in_progress,
            Toast.LENGTH_SHORT
          ).show()
        }

        override fun onStopDueToCallInProgress() {
          closeActivity(RESULT_CANCELED)
        }
      }
    )

    // Shows the first hint at once and schedules the second for 4000 ms later.
    resetTextHints()
  }

  override fun onDestroy() {
    str.destroy()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      closeActivity(RESULT_CANCELED)
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Recognition is restarted only in onStart or by a wave-button press, so after a pause without a
   * stop the screen stays idle until the user taps.
   */
  override fun onPause() {
    str.stop()
    waveCntView.setState(WaveTimerAnimatedCustomView.States.IDLE)
    super.onPause()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Only one permission is ever requested, so a grant anywhere in grantResults means
    // RECORD_AUDIO was granted. On denial nothing runs, and the retry button stays visible.
    if (requestCode == this.REQUEST_RECORD_AUDIO
      && permissions.contains(Manifest.permission.RECORD_AUDIO)
      && grantResults.contains(PackageManager.PERMISSION_GRANTED)
    ) {
      listenToVoiceIfPermissionIsGranted()
    }
  }

  /**
   * The check runs on every start, so coming back from the settings screen with the permission
   * granted starts listening straight away.
   */
  override fun onStart() {
    super.onStart()
    listenToVoiceIfPermissionIsGranted()
  }

  override fun onStop() {
    super.onStop()
  }

  private fun hideKeyboard() {
    val view = this.currentFocus
    if (view != null) {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  /**
   * The home button is shown as an up arrow; onOptionsItemSelected treats it as a cancel.
   */
  private fun initToolbars() {
    toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)

    val ab = supportActionBar
    ab?.setDisplayHomeAsUpEnabled(true)
    ab?.setHomeButtonEnabled(true)
    ab?.setDisplayShowTitleEnabled(false)
  }

  /**
   * Time in milliseconds before the first hint gives way to the second.
   */
  val TEXT_CHANGE_DELAY = 4000L

  /**
   * Only the ordinals are used, as the Message.what codes 0 and 1.
   */
  private enum class TIMED_HINT {
    HINT_TEXT_SAY_PIZZA_NEAR_ME,
    HINT_TEXT_SAY_SOMETHING,
  }

  /**
   * A Handler made with no arguments binds to the looper of the creating thread; this field is set
   * while the activity is constructed, which happens on the main thread, so views can be touched
   * here.
   */
  private val hintHandler: Handler = object : Handler() {
    override fun handleMessage(msg: Message?) {
      msg?.apply {
        when (what) {

          TIMED_HINT.HINT_TEXT_SAY_PIZZA_NEAR_ME.ordinal -> {
            tv_try.visibility = View.VISIBLE
            tv_try.text = getString(R.string.str_hint_try)
            tv_header.text = getString(R.string.str_hint_1)
          }

          TIMED_HINT.HINT_TEXT_SAY_SOMETHING.ordinal -> {
            tv_try.visibility = View.GONE
            tv_header.text = getString(R.string.saysomething)
          }
        }
      }
    }
  }

  /**
   * Clearing both codes before posting means repeated calls restart the 4-second timer rather than
   * stacking messages. For example, a call at t=0 and another at t=3000 show the second hint at
   * t=7000, not at t=4000.
   */
  private fun resetTextHints() {
    hintHandler.removeMessages(TIMED_HINT.HINT_TEXT_SAY_PIZZA_NEAR_ME.ordinal)
    hintHandler.removeMessages(TIMED_HINT.HINT_TEXT_SAY_SOMETHING.ordinal)
    hintHandler.sendEmptyMessage(TIMED_HINT.HINT_TEXT_SAY_PIZZA_NEAR_ME.ordinal)
    hintHandler.sendEmptyMessageDelayed(
      TIMED_HINT.HINT_TEXT_SAY_SOMETHING.ordinal,
      TEXT_CHANGE_DELAY
    )
  }

  private fun listenToVoiceIfPermissionIsGranted() {
    if (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.RECORD_AUDIO
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      mainUiLinearlayout.visibility = View.VISIBLE
      retryButton.visibility = View.GONE
      resetTextHints()
      str.start()
    } else {
      mainUiLinearlayout.visibility = View.GONE
      retryButton.visibility = View.VISIBLE
      val context = this.applicationContext
      // Before the first request, shouldShowRequestPermissionRationale returns false, just as it
      // does after "don't ask again". The stored flag tells these two cases apart.
      if (isFirstTimeAskingPermission(context)) {
        // The flag is cleared before asking, so any later denial goes to the rationale branch or
        // the settings dialog.
        firstTimeAskingPermission(context)
        ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.RECORD_AUDIO),
          REQUEST_RECORD_AUDIO
        )
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(
          this,
          Manifest.permission.RECORD_AUDIO
        )
      ) {
        //User denied before but can still be asked.
        ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.RECORD_AUDIO),
          REQUEST_RECORD_AUDIO
        )
      } else      //User denied and chose not to be asked again.
        showConfirmDialog()
    }
  }

  /**
   * The dialog is the only way back once the user has chosen not to be asked again. Granting the
   * permission in settings is picked up by the next onStart.
   */
  fun showConfirmDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(R.string.reason_for_record_audio_permission)
    builder.setPositiveButton(
      R.string.settings_btn
    ) { dialog, which ->
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      // A "package" URI with this app's package name opens this app's own details page.
      val uri = Uri.fromParts("package", this@StrActivity.packageName, null)
      intent.data = uri
      startActivity(intent)
    }
    builder.setNegativeButton(R.string.close_btn, null)
    val alertDialog = builder.create()
    alertDialog.show()
  }

  /**
   * Stores false under this key in the activity's default shared preferences, so the key persists
   * across launches.
   */
  fun firstTimeAskingPermission(context: Context) {
    val sharedPreference = PreferenceManager.getDefaultSharedPreferences(this)
    sharedPreference.edit().putBoolean(
      "sg.qi.searchapp.page.str.StrActivity.isFirstTime",
      false
    ).apply()
  }

  /**
   * Defaults to true when the key is absent, so the first check after a fresh install counts as
   * the first request.
   */
  fun isFirstTimeAskingPermission(context: Context): Boolean {
    val sharedPreference = PreferenceManager.getDefaultSharedPreferences(this)
    return sharedPreference.getBoolean(
      "sg.qi.searchapp.page.str.StrActivity.isFirstTime",
      true
    )
  }
}
