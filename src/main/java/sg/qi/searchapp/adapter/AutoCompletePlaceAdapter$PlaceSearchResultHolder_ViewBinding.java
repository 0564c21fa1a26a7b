/*
 * Butter Knife binding for the place-search row holder. The constructor looks up the three row
 * views by id and stores them in the holder's fields, and unbind clears those fields.
 */
package sg.qi.searchapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class AutoCompletePlaceAdapter$PlaceSearchResultHolder_ViewBinding implements Unbinder {
  private AutoCompletePlaceAdapter.PlaceSearchResultHolder target;

  public AutoCompletePlaceAdapter$PlaceSearchResultHolder_ViewBinding(
      AutoCompletePlaceAdapter.PlaceSearchResultHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivPlaceType = Utils.findRequiredViewAsType(source, R.id.place_type, "field 'ivPlaceType'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoCompletePlaceAdapter.PlaceSearchResultHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.ivPlaceType = null;
  }
}
