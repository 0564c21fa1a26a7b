/*
 * Fills a ReviewHolder's rating bar, rating-time label and review-text label by looking each view
 * up by id in the row. Each lookup requires a view of the given type. unbind nulls those fields
 * again.
 */
package sg.qi.searchapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sg.qi.searchapp.R;

public class PlaceReviewAdapter$ReviewHolder_ViewBinding implements Unbinder {
  private PlaceReviewAdapter.ReviewHolder target;

  public PlaceReviewAdapter$ReviewHolder_ViewBinding(PlaceReviewAdapter.ReviewHolder target,
      View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_review_rate, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvRatingTime = Utils.findRequiredViewAsType(source, R.id.tv_rate_time, "field 'tvRatingTime'", TextView.class);
    target.tvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'tvReviewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceReviewAdapter.ReviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.ratingBar = null;
    target.tvRatingTime = null;
    target.tvReviewContent = null;
  }
}
