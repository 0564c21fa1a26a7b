/*
 * Full-screen, transparent loading dialog that shows either a looping GIF or a looping video.
 * onCreateView inflates the layout and calls getViews, which picks the GIF or the video only when
 * hosted by PlaceDetailActivity, based on PlaceDetailActivityPresenter.isComingFromShareScreen.
 * Back presses go only to the listener given to setOnDialogBackPress. Dismissing stops any visible
 * video.
 */
package sg.qi.searchapp.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import pl.droidsonroids.gif.GifImageView;

import sg.qi.searchapp.R;
import sg.qi.searchapp.listener.OnDialogBackPress;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.detail.PlaceDetailActivityPresenter;

public class LoadingDialogFragment extends DialogFragment {

    private View view;
    private GifImageView iv_loading;
    private OnDialogBackPress onDialogBackPress;
    private VideoView iv_loadingShareVid;

    /**
     * Runs only after onCreateView has set view. Under any host other than PlaceDetailActivity,
     * both widgets keep the visibility set in the layout.
     */
    private void getViews() {

        if (view != null) {
            //find views by id
            iv_loading = view.findViewById(R.id.iv_loading);
            iv_loadingShareVid = view.findViewById(R.id.iv_loadingShareVid);

            // The presenter flag is static shared state, so it must be set before this dialog's
            // view is created to have any effect.
            if (getActivity() instanceof PlaceDetailActivity) {
                if (PlaceDetailActivityPresenter.isComingFromShareScreen) {
                    showVideoOnly();
                    playAnimatedVideo();
                } else {
                    showImageOnly();
                }
            }
        }
    }

    private void playAnimatedVideo() {
        String fileName = "android.resource://" + this.getActivity().getPackageName() + "/" + R.raw.animation;

        iv_loadingShareVid.setVideoURI(Uri.parse(fileName));
        iv_loadingShareVid.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set once the player is prepared, because the MediaPlayer only exists
                // from that point.
                mediaPlayer.setLooping(true);
            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);


        // Sizes the video to the full display in pixels, for example 1080 by 2340 on a screen of
        // that size, whatever size the layout declared.
        iv_loadingShareVid.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels));
        iv_loadingShareVid.start();
    }

    private void showImageOnly() {
        iv_loadingShareVid.setVisibility(View.GONE);
        iv_loading.setVisibility(View.VISIBLE);
    }

    private void showVideoOnly() {
        iv_loading.setVisibility(View.GONE);
        iv_loadingShareVid.setVisibility(View.VISIBLE);
        // VideoView draws on a separate surface. Putting that surface on top keeps the transparent
        // dialog window from covering the video.
        iv_loadingShareVid.setZOrderOnTop(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Back presses do not call super, so the dialog never closes on back by itself. With no
        // listener set, back does nothing.
        Dialog alertDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            @Override
            public void onBackPressed() {


                if (onDialogBackPress != null) {
                    onDialogBackPress.onBackPressed();

                }
            }
        };

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(mLayout);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background and a window that matches the parent in both directions make
        // the loading view cover the whole screen.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        return alertDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_fragment_loading, container, false);
        // attach to Butter Knife.
        ButterKnife.bind(this, view);
        //find views by id
        getViews();

        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Playback is stopped only when the video branch was chosen. The null check covers a
        // dismiss that happens before any view exists.
        if (iv_loadingShareVid != null && iv_loadingShareVid.getVisibility() == View.VISIBLE) {
            iv_loadingShareVid.stopPlayback();
            iv_loadingShareVid.setVisibility(View.GONE);
        }
        super.onDismiss(dialog);
    }

    /**
     * Set this before the user can press back. Otherwise the press is ignored.
     */
    public void setOnDialogBackPress(OnDialogBackPress onDialogBackPress) {
        this.onDialogBackPress = onDialogBackPress;

    }
}
