/*
 * Reads the image list and start position from the fragment's arguments. When there are no
 * arguments, photoList stays null and position stays 0, and the view then dismisses the dialog.
 */
package sg.qi.searchapp.page.fullphotos;

import java.util.ArrayList;

import sg.qi.searchapp.model.PlaceImage;

public class FullViewPhotoListFragmentPresenter implements FullViewPhotoListFragmentContract.Presenter {

    FullViewPhotoListFragment fragment;
    ArrayList<PlaceImage> photoList;
    int position;

    public FullViewPhotoListFragmentPresenter(FullViewPhotoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getData() {
        if (fragment != null && fragment.getArguments() != null) {
            photoList = fragment.getArguments().getParcelableArrayList("images");
            position = fragment.getArguments().getInt("position");
        }
    }


}
