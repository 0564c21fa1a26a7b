/*
 * Connects CustomAutoCompleteEditText's annotated fields to its inflated views and releases them
 * again on unbind. ButterKnife.bind(this) in that class is what reaches this binder.
 */
package sg.qi.searchapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class CustomAutoCompleteEditText_ViewBinding implements Unbinder {
  private CustomAutoCompleteEditText target;

  public CustomAutoCompleteEditText_ViewBinding(CustomAutoCompleteEditText target) {
    this(target, target);
  }

  public CustomAutoCompleteEditText_ViewBinding(CustomAutoCompleteEditText target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.icon_clear, "field 'ivClear'", ImageView.class);
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomAutoCompleteEditText target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;
    target.etQuery = null;
  }
}
