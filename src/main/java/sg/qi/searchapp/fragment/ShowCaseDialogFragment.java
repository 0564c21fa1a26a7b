/*
 * Walkthrough overlay that highlights one target view. It draws a bitmap snapshot of the target at
 * the target's on-screen position, then places a short-description bubble above or below it,
 * aligned by gravity and mirrored for right-to-left layouts. The call order is newInstance, then
 * prepareToShow, which shows the dialog after 500 ms; then onViewCreated runs init and
 * initWithTarget. The bubble is first added invisibly so it can be measured, and a one-time layout
 * listener then re-adds it at its final position through actuallyAddView. Every OnShowCaseListener
 * callback is skipped once isDismissed is set, and skip clears the listener.
 */
package sg.qi.searchapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.model.ShowCaseObject;

public class ShowCaseDialogFragment extends DialogFragment {
    /**
     * Target's x and y in window coordinates, filled by getLocationInWindow in initWithTarget and
     * read again in actuallyAddView.
     */
    private final int[] positionInWindow = new int[2];
    /**
     * Measured width and height of the description bubble. They stay zero until the layout
     * listener in getSizeOfView fires.
     */
    private final int[] sizeView = new int[2];
    ImageView imageView;
    @BindView(R.id.container)
    RelativeLayout rl;
    @BindView(R.id.long_description)
    TextView tvLongDescription;
    @BindView(R.id.btn_skip)
    TextView tvSkip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    LinearLayout linearLayout;
    ShowCaseObject target;
    private boolean isRTL = false;
    private int currentPosition;
    private int currentGravity;
    private OnShowCaseListener onShowCaseListener;
    /**
     * Self-reference passed to listener callbacks. It is set both in newInstance and in onCreate.
     */
    private ShowCaseDialogFragment instance;
    private Timer timer;
    private FragmentActivity activity;
    private View targetView;
    private int screenWidth = 0;
    /**
     * Set in onDismiss and reset in onCreateView. It stops late timer or UI-thread callbacks from
     * reaching the listener after the dialog has closed.
     */
    private boolean isDismissed = false;
    private boolean enableTimer = false;


    public ShowCaseDialogFragment() {
    }

    /**
     * Fields are assigned directly on the new object, not through an arguments bundle. Screen
     * width and text direction are read once from the activity here.
     */
    public static ShowCaseDialogFragment newInstance(
            FragmentActivity activity,
            ShowCaseObject target,
            OnShowCaseListener onShowCaseListener) {
        ShowCaseDialogFragment f = new ShowCaseDialogFragment();
        f.target = target;
        f.onShowCaseListener = onShowCaseListener;
        f.activity = activity;
        f.instance = f;
        f.screenWidth = Utils.getScreenMetrics(activity).widthPixels;
        f.isRTL = Utils.isRightToLeft(activity);
        return f;
    }


    /**
     * Only mirrors gravity when the layout is right to left. For example, LEFT becomes RIGHT. In
     * RTL, every value other than LEFT or RIGHT, such as CENTER_HORIZONTAL, collapses to CENTER.
     * In left-to-right layouts the value is returned unchanged.
     */
    private int resolveGravity(int gravity) {
        int newGravity = gravity;
        if (isRTL) {
            switch (gravity) {
                case Gravity.LEFT:
                    newGravity = Gravity.RIGHT;
                    break;
                case Gravity.RIGHT:
                    newGravity = Gravity.LEFT;
                    break;
                default:
                    newGravity = Gravity.CENTER;
                    break;
            }
        }
        return newGravity;
    }

    /**
     * Position 1 selects the layout that puts the description above the target. Any other value
     * puts it below.
     */
    private LinearLayout getSizeOfView() {
        LayoutInflater inflater =
                (LayoutInflater) getActivity().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // position 1 places the description above the target
        final LinearLayout contentview = (LinearLayout) inflater.inflate(currentPosition == 1 ? R.layout.walkthrough_description_top : R.layout.walkthrough_description_bot, null, false);
        // Measuring with zero (UNSPECIFIED) specs gives an early size estimate. The size that is
        // actually used is read again after real layout.
        contentview.measure(0, 0);
        TextView textView = contentview.findViewById(R.id.tv_description);
        textView.setText(target.getShortDescription());
        // The listener removes itself on its first call, so actuallyAddView runs exactly once,
        // after the bubble has been laid out inside rl.
        contentview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sizeView[0] = contentview.getMeasuredWidth();
                sizeView[1] = contentview.getMeasuredHeight();

                contentview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                actuallyAddView();
            }
        });

        return contentview;
    }

    /**
     * Fills in the title and long description. When enableTimer is set, it also schedules
     * onPostShow to run on the UI thread after 3000 ms.
     */
    private void init(View v) {
        if (target != null) {
            tvLongDescription.setText(target.getLongDescription());
            tvTitle.setText(target.getTitle());
        }
        if (enableTimer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The timer fires on a background thread, so the callback is posted to the
                    // activity's UI thread, and only while the activity is not finishing.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onShowCaseListener != null && instance != null && !isDismissed) {
                                    onShowCaseListener.onPostShow(instance);
                                }
                            }
                        });
                    }

                }
            }, 3000);
        }


    }

    /**
     * Notifies onPreShow, then builds the overlay: a snapshot of the target placed over the dimmed
     * container, plus the invisible description bubble. If target is null, only the callback runs.
     */
    private void initWithTarget() {
        if (enableTimer) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (onShowCaseListener != null && instance != null && !isDismissed) {
                        onShowCaseListener.onPreShow(instance);
                    }
                }
            });
        } else {
            if (onShowCaseListener != null && instance != null && !isDismissed) {
                onShowCaseListener.onPreShow(instance);
            }
        }
        if (target != null) {
            targetView = target.getView();
            this.currentPosition = target.getPosition();
            this.currentGravity = resolveGravity(target.getGravity());

            // Requires targetView to be laid out already. Otherwise its location and size are zero
            // and the snapshot lands at the top-left corner.
            targetView.getLocationInWindow(positionInWindow);

            // snapshot of the target drawn over the dimmed background
            Bitmap bitmap = loadBitmapFromView(targetView);
            imageView = new ImageView(getContext());
            imageView.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetView.getWidth(), targetView.getHeight());
            if (isRTL) {
                // In RTL the snapshot is anchored from the right edge. For example, with screen
                // 1080, x 100 and width 80, the right margin is 900, so the snapshot still spans x
                // 100 to 180.
                params.rightMargin = screenWidth - positionInWindow[0] - targetView.getWidth();
            } else {
                params.leftMargin = positionInWindow[0];

            }
            // Subtracts the status-bar height from the window y so that the snapshot sits over the
            // target inside the dialog's container.
            params.topMargin = positionInWindow[1] - Utils.getStatusBarHeight(getContext());


            rl.addView(imageView, params);
            linearLayout = getSizeOfView();
            linearLayout.setGravity(currentGravity);
            // INVISIBLE, not GONE, so that the bubble still takes part in layout and triggers the
            // listener that measures it.
            linearLayout.setVisibility(View.INVISIBLE);

            rl.addView(linearLayout);

        }
    }

    public ShowCaseObject getTarget() {
        return target;
    }

    /**
     * Copies the drawing cache into a new bitmap before the cache is disabled. Returns null on any
     * exception, in which case the ImageView shows nothing.
     */
    public Bitmap loadBitmapFromView(View v) {
        try {
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            // no drawing cache available for this view
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the self-reference when the fragment is recreated by the framework rather than
        // built through newInstance.
        instance = this;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog alertDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            @Override
            public void onBackPressed() {
                // back press is ignored while the showcase is visible
            }
        };
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(mLayout);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Applies the DialogAnimation style to the window's enter and exit animations.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return alertDialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.dialog_fragment_showcase_view, container, false);
        ButterKnife.bind(this, v);

        // Re-arms listener callbacks each time a view is created for this fragment.
        isDismissed = false;
        return v;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        isDismissed = true;
        super.onDismiss(dialog);
    }

    /**
     * Taps on the Next button and taps anywhere on the container both advance. The listener's
     * onPostShow decides what comes next.
     */
    @OnClick({R.id.btn_next, R.id.container})
    void onNext() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (onShowCaseListener != null && instance != null && !isDismissed) {
                        onShowCaseListener.onPostShow(instance);
                    }
                }
            });
        }
    }

    @OnClick({R.id.btn_skip})
    void onSkip() {
        // Cancels any pending auto-advance so that onPostShow cannot fire after a skip.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (onShowCaseListener != null && instance != null && !isDismissed) {
            onShowCaseListener.onSkip(instance);
            // Clearing the listener makes onSkip fire at most once. It also silences every later
            // callback from this instance.
            onShowCaseListener = null;
        }
        dismiss();
    }

    /**
     * init and initWithTarget need the views bound by ButterKnife in onCreateView, so they run
     * here, after the view exists.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        init(v);
        initWithTarget();
    }

    /**
     * The bubble is removed and re-added with new layout params. Only its margins change, and
     * sizeView now holds its measured size.
     */
    private void actuallyAddView() {
        rl.removeView(linearLayout);
        linearLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (targetView != null) {
            // Above (position 1): y minus status bar minus bubble height. For example, 500 − 60 −
            // 150 = 290. Below: y minus status bar plus target height, so the bubble starts just
            // under the snapshot.
            params.topMargin = currentPosition == 1 ? positionInWindow[1] - Utils.getStatusBarHeight(getContext()) - sizeView[1] : positionInWindow[1] - Utils.getStatusBarHeight(getContext()) + targetView.getHeight();
            switch (currentGravity) {
                case Gravity.LEFT:
                    if (!isRTL) {
                        // LEFT in left-to-right places the bubble's icon_left offset under the
                        // target's centre. For example, x 100 and width 80 give centre 140, and
                        // the margin is 140 minus half of icon_left.
                        params.leftMargin = positionInWindow[0] + targetView.getWidth() / 2 - getContext().getResources().getDimensionPixelSize(R.dimen.icon_left) / 2;
                    } else {
                        params.rightMargin = (screenWidth - positionInWindow[0] - targetView.getWidth() / 2) - sizeView[0] + getContext().getResources().getDimensionPixelSize(R.dimen.icon_left) / 2;
                    }

                    break;

                case Gravity.RIGHT:
                    if (!isRTL) {
                        // RIGHT in left-to-right ends the bubble just past the target's centre.
                        // For example, x 100, width 80 and bubble width 200 give 140 − 200 +
                        // icon_left/2.
                        params.leftMargin = positionInWindow[0] + targetView.getWidth() / 2 - sizeView[0] + getContext().getResources().getDimensionPixelSize(R.dimen.icon_left) / 2;
                    } else {
                        params.rightMargin = (screenWidth - positionInWindow[0] - targetView.getWidth() / 2) - getContext().getResources().getDimensionPixelSize(R.dimen.icon_left) / 2;
                    }
                    break;
                default:
                    if (!isRTL) {
                        // Centres the bubble on the target. For example, 100 + 40 − 200/2 = 40, so
                        // the 200-wide bubble spans 40 to 240 around centre 140.
                        params.leftMargin = positionInWindow[0] + targetView.getWidth() / 2 - sizeView[0] / 2;
                    } else {
                        // In RTL the same centring is measured from the right edge, using
                        // screenWidth minus the target's centre x.
                        params.rightMargin = (screenWidth - positionInWindow[0] - targetView.getWidth() / 2) - sizeView[0] / 2;
                    }
                    break;
            }
        }

        rl.addView(linearLayout, params);
        rl.invalidate();
    }

    /**
     * Notifies onPrepareToShow right away, then shows the dialog 500 ms later on the UI thread,
     * and only if the activity is not finishing. Any exception from show, for example after the
     * state has been saved, is printed rather than thrown. The dialogFragment argument is not
     * read.
     */
    public void prepareToShow(final FragmentManager fm, final DialogFragment dialogFragment) {
        if (onShowCaseListener != null && instance != null && !isDismissed) {
            onShowCaseListener.onPrepareToShow(instance);
        }

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.isFinishing()) {
                            try {
                                show(fm, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                // The single task has run, so the timer's thread ends.
                timer.cancel();
            }
        }, 500);
    }

    /**
     * Callbacks in lifecycle order: onPrepareToShow before the delay, onPreShow when the view is
     * built, onPostShow on Next, a container tap or the timer, and onSkip on Skip.
     */
    public interface OnShowCaseListener {

        void onPreShow(ShowCaseDialogFragment dialogFragment);

        void onPrepareToShow(ShowCaseDialogFragment dialogFragment);

        void onSkip(ShowCaseDialogFragment dialogFragment);

        void onPostShow(ShowCaseDialogFragment dialogFragment);
    }
}
