/*
 * Fills a search result holder's name label, address label and place-type image by finding each by
 * id in the row. Each lookup requires that view type. unbind nulls the three fields again.
 */
package sg.qi.searchapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class SearchPlaceAdapter$PlaceSearchResultHolder_ViewBinding implements Unbinder {
  private SearchPlaceAdapter.PlaceSearchResultHolder target;

  public SearchPlaceAdapter$PlaceSearchResultHolder_ViewBinding(
      SearchPlaceAdapter.PlaceSearchResultHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivPlaceType = Utils.findRequiredViewAsType(source, R.id.place_type, "field 'ivPlaceType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlaceAdapter.PlaceSearchResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target gone, a second unbind call fails the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.ivPlaceType = null;
  }
}
