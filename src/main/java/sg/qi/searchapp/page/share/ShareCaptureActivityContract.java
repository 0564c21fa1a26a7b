/*
 * Declares the two roles of the share screen: a view that starts and hides the loading animation,
 * and a presenter that turns shared text into a search and opens the first result.
 */
package sg.qi.searchapp.page.share;

import android.os.Bundle;

import java.util.List;

import sg.qi.searchapp.model.Place;

public class ShareCaptureActivityContract {


    interface View {

        void initViews();

        void makeLoadingVideoViewGone();
    }

    interface Presenter {

        void getSearchResultWithSharedLocation(String searchString);

        void getFirstPlaceFromSearchList(List<Place> searchList);

        void getFullAddressAlongWithPlaceName(Bundle extras);

        boolean isStringAnUrl(String url);
    }
}
