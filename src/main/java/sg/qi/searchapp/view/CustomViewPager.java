/*
 * Shows a swipeable set of images loaded by URL, with a circle page indicator and a message when
 * the list is empty. init inflates view_custom_viewpager into this view, binds the pager,
 * indicator and text, and attaches one AdapterImage for the view's lifetime. setImageUrls hands a
 * new list to the adapter, which rebuilds every page and loads each image with Glide, showing a
 * message on that page if the load fails. A tap on any page is forwarded to the optional
 * OnItemClickListener.
 */
package sg.qi.searchapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;

public class CustomViewPager extends RelativeLayout {

    //-----------------------------------------------------------------------------------
    // View injection
    //-----------------------------------------------------------------------------------

    AdapterImage adapterImage;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.tvTextHolder)
    TextView noImage;
    OnItemClickListener onItemClickListener;

    @BindView(R.id.vp_images)
    ViewPager vpImages;

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_custom_viewpager, this, true);
        ButterKnife.bind(this);
        // The adapter must be set before setupPageIndicator, because the indicator's setViewPager
        // expects the pager to have an adapter already.
        adapterImage = new AdapterImage(getContext());
        vpImages.setAdapter(adapterImage);
        setupPageIndicator();
    }

    private void setupPageIndicator() {
        // Sets fixed page and fill colours, full opacity, a stroke colour of 0 and an 8-pixel dot
        // radius.
        circlePageIndicator.setPageColor(0xFFCCCCCC);
        circlePageIndicator.setFillColor(0xFFFFFFFF);
        circlePageIndicator.setAlpha(1);
        circlePageIndicator.setStrokeColor(0);
        circlePageIndicator.setRadius(8);
        // Linking the indicator to the pager lets it follow page changes and the page count.
        circlePageIndicator.setViewPager(vpImages);
    }

    public int getCurrentPosition() {
        return vpImages.getCurrentItem();
    }

    public ViewPager getVpImages() {
        return vpImages;
    }

    public void setImageUrls(List<String> images) {
        adapterImage.setList(images);
        // The count is read after setList, so a null or empty list shows the no-image text and any
        // other list hides it.
        noImage.setVisibility(adapterImage.getCount() == 0 ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * This class is inner, not static, so page taps can reach the outer onItemClickListener field.
     */
    public class AdapterImage extends PagerAdapter implements View.OnClickListener {

        private List<String> images;
        private Context context;
        private LayoutInflater inflater;

        public AdapterImage(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This cast, like the one in isViewFromObject, relies on item_image having a
            // RelativeLayout root.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            // A null list counts as no pages, so the pager shows nothing before the first
            // setImageUrls.
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the page is added to the container by the addView call
            // below.
            View view = inflater.inflate(R.layout.item_image, container, false);
            ImageView image = view.findViewById(R.id.image);
            // This text view belongs to the page layout. It is separate from the outer noImage
            // field, even though both are bound from the same id.
            TextView tv = view.findViewById(R.id.tvTextHolder);
            Glide
                    .with(context)
                    .load(images.get(position))
                    .apply(new RequestOptions().error(R.drawable.details_placeholder))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the page shows a message chosen by network state.
                            // Returning false lets Glide still apply the error placeholder set
                            // above.
                            tv.setVisibility(VISIBLE);
                            if (!Utils.isNetworkAvailable(context))
                                tv.setText(R.string.no_internet);
                            else
                                tv.setText(R.string.cannot_display_photo);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the page's message once the image arrives. Returning false
                            // leaves Glide to set the drawable in the usual way.
                            tv.setVisibility(GONE);
                            return false;
                        }
                    })
                    .into(image);
            container.addView(view);
            // Every page shares the adapter as its click listener, so a tap calls onItemClick
            // without a position; the caller can read the page from getCurrentPosition.
            view.setOnClickListener(this);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (RelativeLayout) object;
        }

        // Every page is built again after setList, so no page keeps an image of the old list.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick();
            }
        }

        public void setList(List<String> images) {
            // The list is stored as given, so changes made to it reach the pager only after
            // another setList call notifies it.
            this.images = images;
            notifyDataSetChanged();
        }
    }
}
