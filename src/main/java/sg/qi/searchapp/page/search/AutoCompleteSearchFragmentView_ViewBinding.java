/*
 * Uses ButterKnife to bind the ten views of the auto-complete search layout to fields of an
 * AutoCompleteSearchFragmentView. The constructor looks up each id under the given root and
 * assigns it to the matching field. unbind clears all ten fields and drops the target.
 */
package sg.qi.searchapp.page.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;
import sg.qi.searchapp.view.AutoCollapsableView;
import sg.qi.searchapp.view.CustomAutoCompleteEditText;
import sg.qi.searchapp.view.EmptyResultView;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

public class AutoCompleteSearchFragmentView_ViewBinding implements Unbinder {
  private AutoCompleteSearchFragmentView target;

  public AutoCompleteSearchFragmentView_ViewBinding(AutoCompleteSearchFragmentView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or has a different type, and
    // uses the quoted field name in the message.
    target.rvSuggestions = Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'rvSuggestions'", RecyclerView.class);
    target.powerByGoogle = Utils.findRequiredViewAsType(source, R.id.powered_by_google, "field 'powerByGoogle'", ImageView.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.empty_space, "field 'emptySpace'", AutoCollapsableView.class);
    // This field is bound as a plain View, so no cast is checked.
    target.emptySpace2 = Utils.findRequiredView(source, R.id.empty_space_2, "field 'emptySpace2'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomAutoCompleteEditText.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.emptyResultView = Utils.findRequiredViewAsType(source, R.id.empty_result_view, "field 'emptyResultView'", EmptyResultView.class);
    target.tvReasonForNoResult = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReasonForNoResult'", TextView.class);
    target.micImageButton = Utils.findRequiredViewAsType(source, R.id.mic_imagebutton, "field 'micImageButton'", AppCompatImageButton.class);
    target.waveCountDownTimerCombinedView = Utils.findRequiredViewAsType(source, R.id.waveCntView, "field 'waveCountDownTimerCombinedView'", WaveTimerAnimatedCustomView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteSearchFragmentView target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the binding no longer references the view.
    this.target = null;

    target.rvSuggestions = null;
    target.powerByGoogle = null;
    target.emptySpace = null;
    target.emptySpace2 = null;
    target.searchView = null;
    target.tvHeader = null;
    target.emptyResultView = null;
    target.tvReasonForNoResult = null;
    target.micImageButton = null;
    target.waveCountDownTimerCombinedView = null;
  }
}
