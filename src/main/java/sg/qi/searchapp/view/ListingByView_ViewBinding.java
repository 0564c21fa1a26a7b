/*
 * Binds ListingByView's single text field by id and releases it on unbind. ListingByView reaches
 * this binder through ButterKnife.bind(this).
 */
package sg.qi.searchapp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class ListingByView_ViewBinding implements Unbinder {
  private ListingByView target;

  public ListingByView_ViewBinding(ListingByView target) {
    this(target, target);
  }

  public ListingByView_ViewBinding(ListingByView target, View source) {
    this.target = target;

    // Throws, naming tvListingBy, if the layout lacks the id or the view is not a TextView.
    target.tvListingBy = Utils.findRequiredViewAsType(source, R.id.tv_listing_by, "field 'tvListingBy'", TextView.class);
  }

  @Override
  public void unbind() {
    ListingByView target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListingBy = null;
  }
}
