/*
 * Wires the detail screen's layout to the PlaceDetailActivityView fields: the constructor looks up
 * each view by id in the given root, stores it on the target and hooks the push-to-car button to
 * onPushToCar, and unbind reverses all of it. The layout must already be in place when the
 * constructor runs, and unbind may run only once per binding.
 */
package sg.qi.searchapp.page.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sg.qi.searchapp.R;
import sg.qi.searchapp.view.CustomViewPager;
import sg.qi.searchapp.view.ListingByView;
import sg.qi.searchapp.view.PlaceHeaderInfoView;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

public class PlaceDetailActivityView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PlaceDetailActivityView target;

  /**
   * Kept only so unbind can remove the click listener that calls back into the target.
   */
  private View pushToCarView;

  public PlaceDetailActivityView_ViewBinding(final PlaceDetailActivityView target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from source
    // or the view has another type, so a layout mismatch shows up here instead of as a later null.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.placeHeaderInfoView = Utils.findRequiredViewAsType(source, R.id.header_info, "field 'placeHeaderInfoView'", PlaceHeaderInfoView.class);
    View view;
    // The push-to-car button is looked up once and serves both as the floatingActionButton field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.action_button_push2car, "field 'floatingActionButton' and method 'onPushToCar'");
    target.floatingActionButton = Utils.castView(view, R.id.action_button_push2car, "field 'floatingActionButton'", FloatingActionButton.class);
    pushToCarView = view;
    // The debouncing listener ignores a click that comes while a previous click is still being
    // handled, so a quick double tap calls onPushToCar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushToCar();
      }
    });
    target.vpTopImages = Utils.findRequiredViewAsType(source, R.id.iv_top_detail, "field 'vpTopImages'", CustomViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.listingByView = Utils.findRequiredViewAsType(source, R.id.view_listing_by, "field 'listingByView'", ListingByView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    target.tv_pushSuccess = Utils.findRequiredViewAsType(source, R.id.tv_push2car_success, "field 'tv_pushSuccess'", TextView.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitleDetail'", TextView.class);
    target.waveCountDownTimerCombinedView = Utils.findRequiredViewAsType(source, R.id.waveCntView, "field 'waveCountDownTimerCombinedView'", WaveTimerAnimatedCustomView.class);
    target.vwLayerToHide = Utils.findRequiredView(source, R.id.vwLayerToHide, "field 'vwLayerToHide'");
  }

  @Override
  public void unbind() {
    PlaceDetailActivityView target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.placeHeaderInfoView = null;
    target.floatingActionButton = null;
    target.vpTopImages = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.listingByView = null;
    target.progressView = null;
    target.tv_pushSuccess = null;
    target.tvTitleDetail = null;
    target.waveCountDownTimerCombinedView = null;
    target.vwLayerToHide = null;

    // Removing the listener drops the button's reference back to the activity.
    pushToCarView.setOnClickListener(null);
    pushToCarView = null;
  }
}
