/*
 * Keeps the latest review list and passes it straight to the fragment's view, which must already
 * exist on the fragment when setData is called.
 */
package sg.qi.searchapp.page.review;

import java.util.ArrayList;

import sg.qi.searchapp.model.PlaceReview;

public class PlaceReviewFragmentPresenter implements PlaceReviewFragmentContract.Presenter {

    PlaceReviewFragment fragment;
    ArrayList<PlaceReview> list;

    public PlaceReviewFragmentPresenter(PlaceReviewFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void setData(ArrayList<PlaceReview> list) {
        this.list = list;
        fragment.view.refreshReviewList(list);
    }
}
