/*
 * Fills EmptyResultView's image and reason fields from the inflated layout and clears them on
 * unbind. That view's ButterKnife.bind(this) is what reaches this binder.
 */
package sg.qi.searchapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class EmptyResultView_ViewBinding implements Unbinder {
  private EmptyResultView target;

  public EmptyResultView_ViewBinding(EmptyResultView target) {
    this(target, target);
  }

  public EmptyResultView_ViewBinding(EmptyResultView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.ivNoResult = Utils.findRequiredViewAsType(source, R.id.iv_no_result, "field 'ivNoResult'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyResultView target = this.target;
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoResult = null;
    target.tvReason = null;
  }
}
