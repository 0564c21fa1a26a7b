/*
 * Drives the share screen's full-screen loading animation. The constructor binds the widgets from
 * the activity's layout and builds a resource URI to a bundled video. initViews sizes the video to
 * the display and starts it looping, and makeLoadingVideoViewGone stops and hides it before any
 * alert. The activity's layout must already be set when this object is constructed.
 */
package sg.qi.searchapp.page.share;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sg.qi.searchapp.R;

public class ShareCaptureView implements ShareCaptureActivityContract.View {
    @BindView(R.id.iv_loadingShare)
    VideoView iv_loadingShare;

    @BindView(R.id.imgSplashImageInShare)
    AppCompatImageView imgSplashImageInShare;

    private String videoPath = null;


    ShareCaptureActivity shareCaptureActivity;

    public ShareCaptureView(ShareCaptureActivity searchCaptureActivity) {
        this.shareCaptureActivity = searchCaptureActivity;
        // Binding looks up views in the activity's content, so the activity must call
        // setContentView first.
        ButterKnife.bind(this, searchCaptureActivity);
        if (searchCaptureActivity != null) {
            // The URI is built from the package name and the raw resource id, a form VideoView can
            // play.
            this.videoPath = "android.resource://" + searchCaptureActivity.getPackageName() + "/" + R.raw.animation;
        }

    }

    @Override
    public void initViews() {
        iv_loadingShare.setVideoURI(Uri.parse(videoPath));
        iv_loadingShare.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                // Looping is set once the player is prepared, so the animation repeats until it is
                // hidden.
                mediaPlayer.setLooping(true);
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        shareCaptureActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sized to the display's full pixel width and height, which replaces the layout parameters
        // the view had before.
        iv_loadingShare.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels));
        iv_loadingShare.start();

    }

    @Override
    public void makeLoadingVideoViewGone() {
        iv_loadingShare.stopPlayback();
        iv_loadingShare.setVisibility(android.view.View.GONE);
    }


}
