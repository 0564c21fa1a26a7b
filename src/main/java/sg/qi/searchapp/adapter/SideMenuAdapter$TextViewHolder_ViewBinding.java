/*
 * Fills a TextViewHolder's label by finding it by id in the row view as a TextView, and nulls it
 * again on unbind. unbind works only once, since a second call finds no target and throws.
 */
package sg.qi.searchapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class SideMenuAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private SideMenuAdapter.TextViewHolder target;

  public SideMenuAdapter$TextViewHolder_ViewBinding(SideMenuAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMenuAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
