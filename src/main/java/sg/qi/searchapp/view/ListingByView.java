/*
 * Shows a single attribution line rendered from HTML with tappable links, inflated from
 * view_listing_by. setList decides whether the view shows text or hides itself.
 */
package sg.qi.searchapp.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;

public class ListingByView extends LinearLayout {

    @BindView(R.id.tv_listing_by)
    TextView tvListingBy;

    public ListingByView(Context context) {
        super(context);
        init();
    }

    public ListingByView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public ListingByView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    public ListingByView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_listing_by, this, true);
        ButterKnife.bind(this);
    }

    public void setList(ArrayList<String> html_attributions) {
        // Null or empty input sets the fallback text and then hides the whole view. The other
        // branch leaves visibility as it is.
        if (html_attributions == null || html_attributions.size() == 0) {
            tvListingBy.setText(R.string.no_attribution);
            setVisibility(GONE);
        } else {
            // Only the first attribution is shown; any further entries are ignored.
            Utils.setTextFromHtml(tvListingBy, html_attributions.get(0));
            // LinkMovementMethod makes the links in the rendered HTML respond to taps.
            tvListingBy.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
