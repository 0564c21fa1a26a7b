/*
 * Looks up the toolbar, drawer, main container, title and pager by id in the given root view and
 * stores them in the target's fields, checking that each one exists and has the expected type.
 * unbind sets these fields back to null and drops the target, so it can succeed only once per
 * binding.
 */
package sg.qi.searchapp.page.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class MainActivityView_ViewBinding implements Unbinder {
  private MainActivityView target;

  @UiThread
  public MainActivityView_ViewBinding(MainActivityView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainView'", RelativeLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'tvMainTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityView target = this.target;
    // A second call finds the target already cleared and throws, because the line below nulls it
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.mainView = null;
    target.tvMainTitle = null;
    target.viewPager = null;
  }
}
