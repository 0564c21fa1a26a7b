/*
 * Looks up the review list and its two containers by id in the given root view and stores them in
 * the target's fields, checking that each exists and has the expected type. unbind sets these
 * fields back to null and drops the target.
 */
package sg.qi.searchapp.page.review;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class PlaceReviewFragmentView_ViewBinding implements Unbinder {
  private PlaceReviewFragmentView target;

  @UiThread
  public PlaceReviewFragmentView_ViewBinding(PlaceReviewFragmentView target, View source) {
    this.target = target;

    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    target.lnContainerRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_recycler_view, "field 'lnContainerRecyclerView'", LinearLayout.class);
    target.lnContainerNoReviews = Utils.findRequiredViewAsType(source, R.id.container_no_reviews, "field 'lnContainerNoReviews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceReviewFragmentView target = this.target;
    // Calling unbind a second time throws, because the first call clears the target on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviews = null;
    target.lnContainerRecyclerView = null;
    target.lnContainerNoReviews = null;
  }
}
