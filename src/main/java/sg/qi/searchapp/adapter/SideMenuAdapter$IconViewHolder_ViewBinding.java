/*
 * Fills an IconViewHolder's icon button and label by looking each up by id in the row view. Each
 * lookup requires the given type. unbind nulls both fields.
 */
package sg.qi.searchapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sg.qi.searchapp.R;

public class SideMenuAdapter$IconViewHolder_ViewBinding implements Unbinder {
  private SideMenuAdapter.IconViewHolder target;

  public SideMenuAdapter$IconViewHolder_ViewBinding(SideMenuAdapter.IconViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FloatingActionButton.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMenuAdapter.IconViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a repeated unbind throw at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
