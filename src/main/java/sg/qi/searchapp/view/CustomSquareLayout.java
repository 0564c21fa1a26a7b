/*
 * A relative layout whose height is its width times a ratio read from the heightRatio attribute,
 * optionally capped by setMaxHeight. onMeasure fixes this view's size. onLayout then turns
 * match_parent child heights into that concrete height before the normal layout runs.
 */
package sg.qi.searchapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class CustomSquareLayout extends RelativeLayout {

    private float heightRatio;
    private int maxHeight;

    public CustomSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (null == attrs) {
            this.heightRatio = 1.0f;
        } else {
            // A null namespace reads a plain heightRatio attribute. If the attribute is absent,
            // the ratio is 1.0, which gives a square.
            this.heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1.0f);
        }

        maxHeight = -1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.getLayoutParams();
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // This writes the fixed pixel height into the child's own params, so on later
                // passes the child no longer holds MATCH_PARENT.
                lp.height = bottom - top;
            }
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first; only this view's own size is replaced
        // afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 301 and a ratio of 0.5 give ceil(150.5) = 151. With maxHeight 120
        // the measured height becomes 120; with maxHeight -1 it stays 151.
        int unboundedHeight = (int) Math.ceil(heightRatio * (float) measuredWidth);
        int boundedHeight = unboundedHeight;

        boolean useBoundedHeight = -1 != maxHeight && unboundedHeight > maxHeight;

        if (useBoundedHeight) {
            boundedHeight = maxHeight;
        }

        setMeasuredDimension(measuredWidth, boundedHeight);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
