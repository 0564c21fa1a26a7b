/*
 * Binds the pager, counter and attribution views to FullViewPhotoListFragmentView and sends taps
 * on both the close control and the container to onClose, so either one dismisses the dialog.
 * unbind clears the fields and both listeners, and it may be called only once.
 */
package sg.qi.searchapp.page.fullphotos;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class FullViewPhotoListFragmentView_ViewBinding implements Unbinder {
  private FullViewPhotoListFragmentView target;

  /**
   * The two click sources are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View containerView;

  public FullViewPhotoListFragmentView_ViewBinding(final FullViewPhotoListFragmentView target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.tv_attributions, "field 'tvAttribution'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onClose'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    FullViewPhotoListFragmentView target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCount = null;
    target.tvAttribution = null;

    // Clearing the listeners drops these views' references back to the target.
    closeView.setOnClickListener(null);
    closeView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
