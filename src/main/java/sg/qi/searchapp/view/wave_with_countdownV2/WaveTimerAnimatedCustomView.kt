/*
 * A compound view that inflates a layout holding a mic icon and two GIF views, and changes what
 * they show through a small state machine driven by setState. Taps on the mic switch between
 * LISTEN and IDLE, and a tap on the upper GIF during the countdown drops back to LISTEN. Entering
 * the countdown state posts a delayed runnable that moves the view to STOP_5_SECOND_COUNTDOWN
 * after FIVE_SECOND_TIME ms. Each change first runs a helper that sets images and visibility, then
 * records the new state and, if asked, notifies the WaveCountDownInterface listener. The child
 * views are only looked up in onFinishInflate, so every state method needs that to have run first.
 */
package sg.qi.searchapp.view.wave_with_countdownV2

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import pl.droidsonroids.gif.GifImageView

import sg.qi.searchapp.R

class WaveTimerAnimatedCustomView : LinearLayout {

    /**
     * Null until the first setState; while it is null, taps on the mic and the GIF do nothing, and
     * a HIDE request changes nothing.
     */
    private var currentState: States? = null

    /**
     * Enum: LISTEN , IDLE , HIDE
     * LISTEN used to enable listen mode
     * IDLE used to stop listening
     * HIDE used to hide the whole wave and mic icon.
    */
    enum class States {
        LISTEN,
        IDLE,
        HIDE,
        LISTEN_WITH_5_SECOND_COUNTDOWN,
        STOP_5_SECOND_COUNTDOWN
    }
    /*------------Callbacks-----------*/

    interface WaveCountDownInterface {
        fun onListenButtonPressed()         //called after Listen state
        fun onIdleButtonPressed()           //called after Idle state
        fun onHidden()                      //called after hidden state
        fun onCountDownStarted()            //called when countdown animation starts
        fun onCountDownCompleted()          //called when countdown is completed after 5 sec
    }

    enum class ImageTagSet {
        WAVE,
        COUNTDOWN,
        IC_VOICE
    }

    /**Waveanimation view which is updated on the fly **/
    private lateinit var imgAnimView: GifImageView
    private lateinit var relWaveHolder: RelativeLayout
    private lateinit var imgLowerAnimView: GifImageView
    private lateinit var imgMic: AppCompatImageView


    /**
     * Delay in milliseconds, so the countdown runs 5100 ms, just over five seconds, before the
     * stop state fires.
     */
    private var FIVE_SECOND_TIME: Long = 5100            // 5 sec timer currently

    /**
     * Created by startTimerHandler and cleared by stopTimerHandler; pauseTimerHandler keeps it, so
     * resumeTimerHandler can post on it again.
     */
    private var mTimerHandler: Handler? = null
    private var mTimerRunnable: Runnable? = null

    var waveCountDownInterface: WaveCountDownInterface? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getViews()
        initViews()
    }

    /**
     * Passing this as the root attaches the inflated layout's children directly inside this
     * LinearLayout.
     */
    private fun init(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_wavetimer,
            this
        )

    }

    private fun getViews() {
        relWaveHolder = findViewById(R.id.relWaveHolder)
        imgAnimView = findViewById(R.id.imgAnimView)
        imgLowerAnimView = findViewById(R.id.imgLowerAnimView)
        imgMic = findViewById(R.id.imgMic)

        setListeners()
    }

    private fun initViews() {
        relWaveHolder.visibility = View.VISIBLE
    }

    private fun setListeners() {
        // Only LISTEN and IDLE toggle; taps in the countdown, stop or hidden states are ignored.
        imgMic.setOnClickListener {
            currentState?.let {
                if (it == States.LISTEN)
                    setState(States.IDLE, true)
                else if (it == States.IDLE)
                    setState(States.LISTEN, true)
            }

        }

        // Going to LISTEN runs stopTimerHandler inside listenState, so the pending countdown
        // runnable is removed and onCountDownCompleted never fires.
        imgAnimView.setOnClickListener {
            currentState?.let {
                if (it == States.LISTEN_WITH_5_SECOND_COUNTDOWN) {
                    setState(States.LISTEN, true)
                }
            }
        }
    }

    private fun startTimerHandler() {
        // A Handler built without a Looper binds to the calling thread's looper, so the runnable
        // later runs on that same thread.
        mTimerHandler = Handler()
        mTimerRunnable = Runnable {
            setState(States.STOP_5_SECOND_COUNTDOWN, true)
        }
        mTimerHandler?.postDelayed(mTimerRunnable, FIVE_SECOND_TIME)
    }


    private fun stopTimerHandler() {
        try {
            mTimerHandler?.removeCallbacks(mTimerRunnable)
            mTimerHandler = null
            mTimerRunnable = null
        } catch (ex: Exception) {

        }

    }

    /**
     * Only removes the pending runnable and keeps the handler; the elapsed time is not tracked
     * here, so the caller must work out what remains.
     */
    fun pauseTimerHandler() {
        if (mTimerHandler != null && mTimerRunnable != null) {
            mTimerHandler!!.removeCallbacks(mTimerRunnable)
            mTimerRunnable = null
        }
    }

    /**
     * For example, pausing 2000 ms into the 5100 ms countdown means passing 3100 here. If the
     * handler was cleared or never created, the safe call skips the post and the countdown never
     * completes.
     */
    fun resumeTimerHandler(timeRemaining: Long) {
        mTimerRunnable = Runnable {
            setState(States.STOP_5_SECOND_COUNTDOWN, true)
        }
        mTimerHandler?.postDelayed(mTimerRunnable, timeRemaining)
    }

    fun getState(): States? {
        return currentState
    }

    @JvmOverloads
    fun setState(state: States, enableCallback: Boolean = false) {
        // LISTEN and the countdown state are skipped when already active, so a repeated request
        // does not restart the timer. IDLE and HIDE run every time, and the stop state is only
        // accepted from the countdown.
        when (state) {
            States.LISTEN -> {
                if (currentState != States.LISTEN)
                    listenState {
                        currentState = States.LISTEN
                        if (enableCallback)
                            invokeCallbacks(States.LISTEN)
                    }
            }
            States.IDLE -> {
                idleState {
                    currentState = States.IDLE
                    if (enableCallback) {
                        invokeCallbacks(States.IDLE)
                    }
                }
            }

            States.HIDE -> {
                hideState {
                    currentState = States.HIDE
                    if (enableCallback)
                        invokeCallbacks(States.HIDE)
                }
            }

            States.LISTEN_WITH_5_SECOND_COUNTDOWN -> {
                if (currentState != States.LISTEN_WITH_5_SECOND_COUNTDOWN) {
                    // timerState cancels any older runnable before startTimerHandler posts a new
                    // one, so at most one countdown is pending.
                    timerState {
                        currentState = States.LISTEN_WITH_5_SECOND_COUNTDOWN
                        startTimerHandler()
                        if (enableCallback)
                            invokeCallbacks(States.LISTEN_WITH_5_SECOND_COUNTDOWN)
                    }
                }

            }
            States.STOP_5_SECOND_COUNTDOWN -> {
                // The timer runnable passes true here; if the view has already left the countdown,
                // this guard turns the call into a no-op.
                if (currentState == States.LISTEN_WITH_5_SECOND_COUNTDOWN) {
                    stopTimerState {
                        currentState = States.STOP_5_SECOND_COUNTDOWN
                        if (enableCallback)
                            invokeCallbacks(States.STOP_5_SECOND_COUNTDOWN)
                    }
                }
            }

        }
    }


    /**
     * The callback runs synchronously after the views change, so currentState is only updated once
     * the listening visuals are in place.
     */
    private fun listenState(hasAchievedListeningState: ((Boolean) -> Unit)) {
        stopTimerHandler()
        imgMic.visibility = View.VISIBLE
        imgAnimView.visibility = View.INVISIBLE
        imgLowerAnimView.visibility = View.INVISIBLE

        // The GIF is hidden while its image and tag are swapped and then shown again.
        imgAnimView.setImageResource(R.drawable.waveminified)
        imgAnimView.tag = ImageTagSet.WAVE

        imgAnimView.visibility = View.VISIBLE

        hasAchievedListeningState(true)
    }

    /**
     * Stacks the looping countdown GIF on the upper view over the wave on the lower view, and
     * hides the mic.
     */
    private fun timerState(hasAchievedTimerState: ((Boolean) -> Unit)) {
        stopTimerHandler()
        imgAnimView.visibility = View.INVISIBLE
        imgLowerAnimView.visibility = View.INVISIBLE
        imgMic.visibility = View.INVISIBLE


        imgAnimView.setImageResource(R.drawable.countlooped)
        imgLowerAnimView.setImageResource(R.drawable.waveminified)
        imgAnimView.tag = ImageTagSet.COUNTDOWN

        imgAnimView.visibility = View.VISIBLE
        imgLowerAnimView.visibility = View.VISIBLE

        hasAchievedTimerState(true)
    }

    private fun stopTimerState(hasAchievedStopTimerState: ((Boolean) -> Unit)) {
        stopTimerHandler()
        imgMic.visibility = View.INVISIBLE
        imgAnimView.visibility = View.INVISIBLE
        imgLowerAnimView.visibility = View.INVISIBLE
        hasAchievedStopTimerState(true)
    }

    private fun idleState(hasAchievedIdleState: ((Boolean) -> Unit)) {

        stopTimerHandler()
        imgAnimView.setImageResource(R.drawable.ic_bg_voice_number)
        imgAnimView.tag = ImageTagSet.IC_VOICE
        imgAnimView.visibility = View.INVISIBLE
        imgLowerAnimView.visibility = View.INVISIBLE
        if (imgMic.visibility != View.VISIBLE) {
            imgMic.visibility = View.VISIBLE
        }
        hasAchievedIdleState(true)
    }


    /**
     * From LISTEN it reuses the idle visuals and then hides the mic, but currentState becomes HIDE
     * rather than IDLE. From IDLE it only hides the mic, and from the countdown it cancels the
     * timer and hides all three views. From null, HIDE or the stop state the callback is never
     * called, so the state and the listener stay untouched.
     */
    private fun hideState(hasHiddenStateAchieved: ((Boolean) -> Unit)) {
        currentState?.let { state ->

            if (state == States.LISTEN) {
                idleState {
                    imgMic.visibility = View.INVISIBLE
                    hasHiddenStateAchieved(true)
                }

            } else if (state == States.IDLE) {
                imgMic.visibility = View.INVISIBLE
                hasHiddenStateAchieved(true)
            } else if (state == States.LISTEN_WITH_5_SECOND_COUNTDOWN) {
                stopTimerState {
                    hasHiddenStateAchieved(true)
                }
            }
        }

    }

    /**
     * Maps each state to exactly one listener method; with no listener set nothing happens.
     */
    private fun invokeCallbacks(state: States) {
        waveCountDownInterface?.let {
            when (state) {
                States.LISTEN -> it.onListenButtonPressed()
                States.IDLE -> it.onIdleButtonPressed()
                States.HIDE -> it.onHidden()
                States.LISTEN_WITH_5_SECOND_COUNTDOWN -> it.onCountDownStarted()
                States.STOP_5_SECOND_COUNTDOWN -> it.onCountDownCompleted()
            }
        }
    }

    fun setWaveListener(waveCountDownInterface: WaveCountDownInterface) {
        this.waveCountDownInterface = waveCountDownInterface
    }

    fun resumeCountDownAnimation() {
        // The tag check ensures the drawable is the countdown GIF before it is cast to Animatable;
        // the timer is not touched, so resumeTimerHandler must be called separately.
        if (imgAnimView.tag == ImageTagSet.COUNTDOWN && currentState == States.LISTEN_WITH_5_SECOND_COUNTDOWN) {
            val anim = imgAnimView.drawable as Animatable
            if (!anim.isRunning) {
                anim.start()
            }
        }
    }

    /**
     * Stops only the GIF frames; the pending timer keeps running unless pauseTimerHandler is also
     * called.
     */
    fun pauseCountDownAnimation() {
        if (imgAnimView.tag == ImageTagSet.COUNTDOWN && currentState == States.LISTEN_WITH_5_SECOND_COUNTDOWN) {
            val anim = imgAnimView.drawable as Animatable
            if (anim.isRunning) {
                anim.stop()
            }
        }
    }
}
