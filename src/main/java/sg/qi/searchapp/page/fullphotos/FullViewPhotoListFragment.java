/*
 * Shows a place's photos in a full-screen dialog, starting at a chosen photo. newInstance packs
 * the image list and start position into the arguments. onCreate builds the view helper and the
 * presenter, and the presenter reads the arguments back. onViewCreated then binds the views and
 * passes the presenter's position and list to the view.
 */
package sg.qi.searchapp.page.fullphotos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import sg.qi.searchapp.R;
import sg.qi.searchapp.model.PlaceImage;

public class FullViewPhotoListFragment extends DialogFragment {

    /**
     * The keys images and position must match the ones FullViewPhotoListFragmentPresenter.getData
     * reads.
     */
    public static FullViewPhotoListFragment newInstance(ArrayList<PlaceImage> images, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", images);
        bundle.putInt("position", position);
        FullViewPhotoListFragment fragment = new FullViewPhotoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    FullViewPhotoListFragmentView view;
    FullViewPhotoListFragmentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view helper is built here, while the fragment is attached, because its constructor
        // passes getActivity() to the pager adapter.
        view = new FullViewPhotoListFragmentView(this);
        presenter = new FullViewPhotoListFragmentPresenter(this);
        presenter.getData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is made full size with a transparent background and no title, so only the
        // fragment's own layout shows.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_full_photo_list, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first: it binds viewPager and sets its adapter, and fillPhotoData
        // depends on both.
        this.view.initViews();
        this.view.fillPhotoData(presenter.position, presenter.photoList);
    }


}
