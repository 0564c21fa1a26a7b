/*
 * Pager adapter that shows one full-screen photo per page from a list of place images. Each page
 * is inflated from item_photo_full_screen, its image is loaded into the ImageView with Glide, and
 * the page is added to the container. The inflated root serves as the page key. A failed load
 * reveals a text saying either that there is no network or that the photo cannot be shown, and a
 * successful load hides it. setPhotoList swaps the list and rebuilds all pages.
 */
package sg.qi.searchapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.model.PlaceImage;

public class PhotoViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PlaceImage> photoList;

    public PhotoViewPagerAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // With no list the pager has zero pages, so instantiateItem is never asked for one.
        return null == photoList ? 0 : photoList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes the pager's full width.
        return 1F;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        PlaceImage photo = photoList.get(position);
        View viewLayout = inflater.inflate(R.layout.item_photo_full_screen, null);

        ImageView imageView = viewLayout.findViewById(R.id.photo);
        TextView placeholderText = viewLayout.findViewById(R.id.tvTextHolder);
        // A null entry loads an empty string in place of a URL. The placeholder image shows while
        // loading and on error.
        Glide.with(context)
                .load(null == photo ? "" : photo.getUrl())
                .apply(new RequestOptions().placeholder(R.drawable.details_placeholder).error(R.drawable.details_placeholder))
                .listener(new RequestListener<Drawable>() {
                              @Override
                              public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                  placeholderText.setVisibility(View.VISIBLE);
                                  // The failure text depends on connectivity at the moment of
                                  // failure, as reported by Utils.isNetworkAvailable.
                                  if (!Utils.isNetworkAvailable(context)) {
                                      placeholderText.setText(R.string.no_internet);
                                  } else {
                                      placeholderText.setText(R.string.cannot_display_photo);
                                  }
                                  // Returning false lets Glide still put the error drawable into
                                  // the ImageView.
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                  placeholderText.setVisibility(View.GONE);
                                  // Returning false lets Glide set the loaded image itself.
                                  return false;
                              }
                          }
                ).into(imageView);
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the item layout's root to be a RelativeLayout; any other root type
        // throws ClassCastException.
        return view == (RelativeLayout) object;
    }

    // Every page is built again after setPhotoList, so no page keeps a photo of the old list.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setPhotoList(List<PlaceImage> photoList) {
        // Keeps the given list itself, so later changes to it appear only after another
        // notifyDataSetChanged.
        this.photoList = photoList;
        notifyDataSetChanged();
    }

}
