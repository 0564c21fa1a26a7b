package sg.qi.searchapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.legacy.widget.Space;

import sg.qi.searchapp.R;

/**
 * A Space that shrinks its height to zero, either animated in 5 ms steps or at once by going GONE.
 */
public class AutoCollapsableView extends Space {

    boolean isAnimateEnabled;
    boolean isCollapsed = false;
    IAutoCollapsableListener mCollapsableListener;

    // Collapse properties
    long time = 0;
    float DURATION = 100;
    int initialHeight;
    final Handler handler = new Handler();
    /**
     * Each tick adds 5 to time and scales height by 1 - time/DURATION, so 100 ms takes 20 ticks.
     * For example, a start height of 200 gives 190 after the first tick and 0 at time 100.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The start height is captured only on the first tick, which is also what
            // startExpanding later restores.
            if (time == 0) {
                initialHeight = getLayoutParams().height;
            }
            time += 5;
            int new_height = (int) (initialHeight * (1 -
                    time / DURATION));
            getLayoutParams().height = new_height;
            requestLayout();
            if (time < DURATION) {
                handler.postDelayed(this, 5);
            } else {
                // Resetting time to 0 lets a later collapse capture the height again.
                handler.removeCallbacks(runnable);
                time = 0;
            }
        }
    };

    public AutoCollapsableView(Context context) {
        super(context);
    }

    public AutoCollapsableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoCollapsableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the animateView attribute of the AutoCollapsableView styleable, defaulting to no
     * animation.
     * The one-argument constructor skips this, so animation stays off.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AutoCollapsableView, 0, 0
        );
        try {
            isAnimateEnabled = a.getBoolean(R.styleable.AutoCollapsableView_animateView, false);
        } finally {
            a.recycle();
        }
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    /**
     * On the animated path the listener is never notified. Only the instant path calls
     * onLoadComplete.
     */
    private void autoCollapseView() throws NullPointerException {
        if (isAnimateEnabled)
            handler.postDelayed(runnable, 5);
        else {
            setVisibility(GONE);
            // Callback to be invoked after the View is collapsed
            onLoadComplete();
        }
    }

    /**
     * When this view is being called (loaded, shown), the mCollapsableListener shall not be null.
     *
     * @throws NullPointerException If mCollapsableListener is null
     */
    private void onLoadComplete() {
        if (mCollapsableListener == null)
            throw new NullPointerException(
                    "Missing implementation of ICollapsableListener. Initialize setCollapsableListener(...)");
        mCollapsableListener.onCollapsableViewLoaded();
    }

    /**
     * This must be invoked right after instantiation of this class.
     *
     * @param listener Implementation of ICollapsableListener
     */
    public void setCollapsableListener(IAutoCollapsableListener listener) {
        mCollapsableListener = listener;
    }

    /**
     * Guarded by isCollapsed, so repeated calls do nothing until startExpanding clears the flag.
     */
    public void startCollapsing() {
        if (!isCollapsed) {
            isCollapsed = true;
            autoCollapseView();
        }
    }

    /**
     * Does nothing until an animated collapse has recorded initialHeight, so a view collapsed via
     * GONE keeps its flag set.
     */
    public void startExpanding() {
        if (initialHeight > 0) {
            getLayoutParams().height = initialHeight;
            requestLayout();
            isCollapsed = false;
        }
    }

    public interface IAutoCollapsableListener {
        void onStartAnimation();

        void onCollapsableViewLoaded();
    }
}
