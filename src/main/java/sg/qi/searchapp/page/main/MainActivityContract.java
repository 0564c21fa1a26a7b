/*
 * Declares the presenter and view roles of the main screen. MainActivityPresenter implements
 * Presenter, while View lists the page-switching and pager callbacks offered by the view side.
 */
package sg.qi.searchapp.page.main;

import sg.qi.searchapp.page.search.AutoCompleteSearchFragmentContract;

public class MainActivityContract {

    interface Presenter {
        void activateLocationService();

        void checkPermission();

        void onHandleExpiredLocation();

        void resumeClient();

        void syncVehicleList();
    }

    interface View {

        void initViews();

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void setAcknowledgementFragment();

        void setAddVehicleFragment(boolean isEditMode);

        void setSearchFragment();
        /**
         * The overloads choose which screen to show, optionally with visibility and a search
         * subject, which MainActivity passes from voice results.
         */
        void setSearchFragment(AutoCompleteSearchFragmentContract.ShowScreen showScreen);

        void setSearchFragment(boolean fragmentVisible, String searchSubject, AutoCompleteSearchFragmentContract.ShowScreen showScreen);

        void setVehicleListFragment();

    }
}
