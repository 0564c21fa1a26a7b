/*
 * A placeholder panel for a search list, inflated from no_search_result. It either hides itself or
 * shows one of two states, no results or offline, and each state sets its message and image
 * together. Callers switch between states only through these three methods.
 */
package sg.qi.searchapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sg.qi.searchapp.R;

public class EmptyResultView extends LinearLayout {

    @BindView(R.id.iv_no_result)
    ImageView ivNoResult;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    public EmptyResultView(Context context) {
        super(context);
        init(context);
    }

    public EmptyResultView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public EmptyResultView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout makes the inflated content its children, which is where
        // ButterKnife.bind finds the image and the text.
        inflater.inflate(R.layout.no_search_result, this, true);
        ButterKnife.bind(this);
    }


    public void hideView() {
        setVisibility(GONE);
    }

    public void setNoResult() {
        // Both state setters make the panel visible, so a caller never needs a separate show after
        // hideView.
        setVisibility(VISIBLE);
        tvReason.setText(R.string.no_search_results);
        ivNoResult.setImageResource(R.drawable.no_results);
    }

    public void setOffline() {
        setVisibility(VISIBLE);
        tvReason.setText(R.string.offline);
        ivNoResult.setImageResource(R.drawable.no_internet);
    }
}
