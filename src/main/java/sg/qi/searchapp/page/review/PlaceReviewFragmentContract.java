/*
 * Declares the two roles for the place review screen: the presenter takes review data and the view
 * redraws the list from it.
 */
package sg.qi.searchapp.page.review;

import java.util.ArrayList;

import sg.qi.searchapp.model.PlaceReview;

public class PlaceReviewFragmentContract {
    interface Presenter {

        void setData(ArrayList<PlaceReview> list);

    }

    interface View {

        void initViews();

        void refreshReviewList(ArrayList<PlaceReview> list);
    }
}
