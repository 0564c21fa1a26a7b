/*
 * Shows a place's reviews in a vertical list, or a placeholder when there are none. The adapter is
 * created at construction, initViews binds the views and attaches the adapter once the fragment
 * has a view, and each refreshReviewList call swaps in new data and picks which container is
 * visible. A one-time layout listener records when the list has first been laid out.
 */
package sg.qi.searchapp.page.review;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import sg.qi.searchapp.R;
import sg.qi.searchapp.adapter.PlaceReviewAdapter;
import sg.qi.searchapp.model.PlaceReview;

public class PlaceReviewFragmentView implements PlaceReviewFragmentContract.View {
    @BindView(R.id.rv_reviews)
    public RecyclerView rvReviews;
    @BindView(R.id.container_recycler_view)
    LinearLayout lnContainerRecyclerView;
    @BindView(R.id.container_no_reviews)
    LinearLayout lnContainerNoReviews;
    PlaceReviewFragment fragment;
    PlaceReviewAdapter adapter;

    /**
     * Becomes true after the first layout pass of the list and never goes back to false.
     */
    boolean rendered = false;

    public PlaceReviewFragmentView(PlaceReviewFragment fragment) {
        this.fragment = fragment;
        adapter = new PlaceReviewAdapter(fragment.getActivity());
    }

    private void setupRecyclerView() {
        rvReviews.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        rvReviews.setAdapter(adapter);
        rvReviews.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener inside its own callback makes it fire only once.
                rvReviews.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rendered = true;
            }
        });
    }

    @Override
    public void initViews() {
        // Needs the fragment's view to exist, and must run before setupRecyclerView because that
        // method uses the bound rvReviews.
        ButterKnife.bind(this, fragment.getView());
        setupRecyclerView();
    }

    public boolean isRendered() {
        return rendered;
    }

    @Override
    public void refreshReviewList(ArrayList<PlaceReview> list) {
        adapter.setPlaceReviews(list);
        // Uses the adapter's count after the new list is set. For example, an empty list shows the
        // no-reviews container and hides the list container.
        if (adapter.getItemCount() == 0) {
            lnContainerNoReviews.setVisibility(android.view.View.VISIBLE);
            lnContainerRecyclerView.setVisibility(android.view.View.GONE);
        } else {
            lnContainerNoReviews.setVisibility(android.view.View.GONE);
            lnContainerRecyclerView.setVisibility(android.view.View.VISIBLE);
        }

    }
}
