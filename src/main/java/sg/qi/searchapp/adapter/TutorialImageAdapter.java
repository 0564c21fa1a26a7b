/*
 * Pages a fixed set of full-width tutorial images in a ViewPager. The constructor picks one of
 * four drawable sets once: the arabic_ set for a right-to-left layout, otherwise the English,
 * Spanish or Portuguese set by the code from Utils.getLanguage. A language other than en, es or pt
 * leaves the list null, so getCount reports 0 pages. Each page is an image layout inflated fresh,
 * added to the pager on instantiate and removed on destroy. The view itself serves as the page
 * key.
 */
package sg.qi.searchapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;

public class TutorialImageAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int[] tutorialList;

    public TutorialImageAdapter(Activity activity) {
        context = activity;
        // The layout direction is checked before the language, so right-to-left always wins over
        // the language code.
        if (Utils.isRightToLeft(activity)) {
            tutorialList = new int[]{
                    R.drawable.arabic_tutorial_1_search, R.drawable.arabic_tutorial_2_search,
                    R.drawable.arabic_tutorial_3_push2car, R.drawable.arabic_tutorial_4_call,
                    R.drawable.arabic_tutorial_5_openinghours, R.drawable.arabic_tutorial_6_images,
                    R.drawable.arabic_tutorial_7_images, R.drawable.arabic_tutorial_8_images,
                    R.drawable.arabic_tutorial_9_images, R.drawable.arabic_tutorial_10_images,
                    R.drawable.arabic_tutorial_11_images, R.drawable.arabic_tutorial_12_images,
                    R.drawable.arabic_tutorial_13_images};
        } else {
            // Matching ignores case, so EN and en pick the same set; getLanguage is called again
            // for each branch.
            if (Utils.getLanguage().equalsIgnoreCase("en")) {
                tutorialList = new int[]{
                        R.drawable.tutorial_1_search, R.drawable.tutorial_2_search, R.drawable.tutorial_3_push2car,
                        R.drawable.tutorial_4_call, R.drawable.tutorial_5_openinghours, R.drawable.tutorial_6_images,
                        R.drawable.tutorial_7_images, R.drawable.tutorial_8_images, R.drawable.tutorial_9_images,
                        R.drawable.tutorial_10_images, R.drawable.tutorial_11_images, R.drawable.tutorial_12_images,
                        R.drawable.tutorial_13_images};
            } else if (Utils.getLanguage().equalsIgnoreCase("es")) {
                tutorialList = new int[]{
                        R.drawable.esp_tutorial_1_search, R.drawable.esp_tutorial_2_search, R.drawable.esp_tutorial_3_push2car,
                        R.drawable.esp_tutorial_4_call, R.drawable.esp_tutorial_5_openinghours, R.drawable.esp_tutorial_6_images,
                        R.drawable.esp_tutorial_7_images, R.drawable.esp_tutorial_8_images, R.drawable.esp_tutorial_9_images,
                        R.drawable.esp_tutorial_10_images, R.drawable.esp_tutorial_11_images, R.drawable.esp_tutorial_12_images,
                        R.drawable.esp_tutorial_13_images};
            } else if (Utils.getLanguage().equalsIgnoreCase("pt")) {
                tutorialList = new int[]{
                        R.drawable.por_tutorial_1_search, R.drawable.por_tutorial_2_search, R.drawable.por_tutorial_3_push2car,
                        R.drawable.por_tutorial_4_call, R.drawable.por_tutorial_5_openinghours, R.drawable.por_tutorial_6_images,
                        R.drawable.por_tutorial_7_images, R.drawable.por_tutorial_8_images, R.drawable.por_tutorial_9_images,
                        R.drawable.por_tutorial_10_images, R.drawable.por_tutorial_11_images, R.drawable.por_tutorial_12_images,
                        R.drawable.por_tutorial_13_images};
            }
        }

        // The inflater is fetched from the activity once and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The page object is the view returned from instantiateItem, so it can be removed from the
     * pager directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        if (tutorialList == null)
            return 0;
        return tutorialList.length;
    }

    @Override
    public float getPageWidth(int position) {
        // A width of 1f makes each page fill the whole pager, showing one image at a time.
        return 1f;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null root skips the root's XML layout params; addView below attaches
        // the view to the pager.
        View view = inflater.inflate(R.layout.item_tutorial_image, null);
        ImageView imageView = view.findViewById(R.id.photo);
        // position runs from 0 to getCount minus 1, so with 13 images it indexes 0 to 12.
        imageView.setImageResource(tutorialList[position]);

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison: a page matches only the exact view that instantiateItem returned
        // for it.
        return (view == (RelativeLayout) object);
    }
}
