package sg.qi.searchapp.page.fullphotos;

import java.util.ArrayList;

import sg.qi.searchapp.model.PlaceImage;

/**
 * Contract between the photo dialog's view and presenter.
 */
public class FullViewPhotoListFragmentContract {
    /**
     * View interface class used for responding the data
     */
    interface View {
        /**
         * Initialise the view
         */
        void initViews();

        /**
         * Populate photos data to view
         *
         * @param position current position
         * @param images   photo list
         */
        void fillPhotoData(int position, ArrayList<PlaceImage> images);

        /**
         * Update view on swipe left and swipe right
         * @param position current pager view position
         * @param size     number of photos
         */
        void updateCount(int position, int size);
    }

    /**
     * Class to handle the events from view
     */
    interface Presenter {
        /**
         * Get parcelable data from bundle
         */
        void getData();


    }
}
