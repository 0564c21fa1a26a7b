/*
 * Fills ShareCaptureView's two widget fields from a source view by id and expected type, and
 * clears them again on unbind.
 */
package sg.qi.searchapp.page.share;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class ShareCaptureView_ViewBinding implements Unbinder {
  private ShareCaptureView target;

  public ShareCaptureView_ViewBinding(ShareCaptureView target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the view is missing or has
    // another type.
    target.iv_loadingShare = Utils.findRequiredViewAsType(source, R.id.iv_loadingShare, "field 'iv_loadingShare'", VideoView.class);
    target.imgSplashImageInShare = Utils.findRequiredViewAsType(source, R.id.imgSplashImageInShare, "field 'imgSplashImageInShare'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ShareCaptureView target = this.target;
    // A second unbind fails, since the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_loadingShare = null;
    target.imgSplashImageInShare = null;
  }
}
