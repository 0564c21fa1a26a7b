package sg.qi.searchapp.page.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import sg.qi.searchapp.R;

/**
 * Review list of the place detail screen, declared in its layout. The view and presenter are
 * built in onCreate; the view binds once the fragment's view exists.
 */
public class PlaceReviewFragment extends Fragment {

    PlaceReviewFragmentView view;
    PlaceReviewFragmentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before onCreateView, so the host can reach the view and presenter
        // through the getters as soon as the fragment exists.
        view = new PlaceReviewFragmentView(this);
        presenter = new PlaceReviewFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_review_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until here because the layout's views do not exist before onViewCreated.
        this.view.initViews();
    }

    public PlaceReviewFragmentPresenter getPresenter() {
        return presenter;
    }

    /**
     * Named this way so it does not clash with Fragment.getView.
     */
    public PlaceReviewFragmentView getTheView() {
        return view;
    }
}
