/*
 * Looks up the pager, indicator and no-image text for CustomViewPager by id, stores them in its
 * fields, and clears them again on unbind. CustomViewPager's init reaches this binder through
 * ButterKnife.bind(this).
 */
package sg.qi.searchapp.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import sg.qi.searchapp.R;

public class CustomViewPager_ViewBinding implements Unbinder {
  private CustomViewPager target;

  public CustomViewPager_ViewBinding(CustomViewPager target) {
    this(target, target);
  }

  public CustomViewPager_ViewBinding(CustomViewPager target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the inflated layout or the
    // view has another type, so init fails before the adapter is set up.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.noImage = Utils.findRequiredViewAsType(source, R.id.tvTextHolder, "field 'noImage'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomViewPager target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.circlePageIndicator = null;
    target.noImage = null;
  }
}
