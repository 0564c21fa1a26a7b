/*
 * Drives the full-screen photo pager. initViews binds the views and sets up the pager, and
 * fillPhotoData loads the list and jumps to the start photo. Each page change then refreshes the
 * counter and the attribution text. The list is read from this class's own copy and also from the
 * fragment's presenter.
 */
package sg.qi.searchapp.page.fullphotos;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import sg.qi.searchapp.R;
import sg.qi.searchapp.adapter.PhotoViewPagerAdapter;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.model.PlaceImage;

public class FullViewPhotoListFragmentView implements FullViewPhotoListFragmentContract.View {

    @BindView(R.id.photo_view_pager)
    ViewPager viewPager;
    @BindView(R.id.count)
    TextView tvCount;
    @BindView(R.id.tv_attributions)
    TextView tvAttribution;
    PhotoViewPagerAdapter photoViewPagerAdapter;
    FullViewPhotoListFragment fragment;
    ArrayList<PlaceImage> photoList;

    public FullViewPhotoListFragmentView(FullViewPhotoListFragment fragment) {
        this.fragment = fragment;
        photoViewPagerAdapter = new PhotoViewPagerAdapter(fragment.getActivity());
    }


    @Override
    public void fillPhotoData(int position, ArrayList<PlaceImage> photoList) {

        // For a detached or finishing activity the pager is not filled and the dialog is closed,
        // as it also is when the list is null or the position is negative.
        if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (photoList != null && position >= 0) {
                this.photoList = photoList;
                photoViewPagerAdapter.setPhotoList(photoList);
                // With position 2 and five photos, the pager opens on the third photo and the
                // counter is formatted from 3 and 5.
                viewPager.setCurrentItem(position);
                updateCount(position, photoList.size());
            } else {
                fragment.dismiss();
            }
        } else {
            fragment.dismiss();
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this, fragment.getView());
        // The pager keeps two pages on each side of the current one, so neighbouring photos are
        // kept ready.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counts come from the presenter's list, which fillPhotoData also stored in
                // photoList.
                updateCount(position, fragment.presenter.photoList.size());
                updateAttribution(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(photoViewPagerAdapter);
    }


    @OnClick({R.id.close, R.id.container})
    public void onClose() {
        fragment.dismiss();
    }

    public void setAttribution(String attribution) {
        // The link movement method makes links in the HTML attribution clickable.
        tvAttribution.setMovementMethod(LinkMovementMethod.getInstance());
        Utils.setTextFromHtml(tvAttribution, attribution);
    }


    public void updateAttribution(int position) {
        // Only the photo's first attribution is shown; a position past the list, a null image or a
        // photo with no attributions clears the text.
        if (photoList != null && photoList.size() > position) {
            PlaceImage image = photoList.get(position);
            if (image != null && image.getHtmlAttributions() != null && image.getHtmlAttributions().size() > 0) {
                fragment.view.setAttribution(image.getHtmlAttributions().get(0));
            } else {
                fragment.view.setAttribution("");
            }

        } else {
            this.fragment.view.setAttribution("");
        }
    }

    @Override
    public void updateCount(int position, int size) {
        // position is zero-based, so one is added to get the number shown.
        tvCount.setText(String.format(fragment.getString(R.string.image_of), position + 1, size));
        updateAttribution(position);
    }

}
