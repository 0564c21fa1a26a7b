/*
 * Shows place reviews in a RecyclerView, one row per review with a rating bar, a time and text.
 * The list starts null and counts as empty until setPlaceReviews hands one in and redraws every
 * row. Each holder finds its views through ButterKnife when it is created. bind then fills them
 * from the review at that position.
 */
package sg.qi.searchapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.model.PlaceReview;

public class PlaceReviewAdapter extends RecyclerView.Adapter<PlaceReviewAdapter.ReviewHolder> {
    private Context context;

    private ArrayList<PlaceReview> placeReviews;

    public PlaceReviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list means no reviews have been set yet, so no rows are drawn.
        if (placeReviews == null)
            return 0;
        return placeReviews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        holder.bind(context, placeReviews.get(position));
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_review, parent, false);
        return new ReviewHolder(view);
    }

    public void setPlaceReviews(ArrayList<PlaceReview> placeReviews) {
        // The caller's list is kept by reference; notifyDataSetChanged makes RecyclerView rebind
        // every visible row from it.
        this.placeReviews = placeReviews;
        notifyDataSetChanged();
    }

    static class ReviewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_review_rate)
        MaterialRatingBar ratingBar;
        @BindView(R.id.tv_rate_time)
        TextView tvRatingTime;
        @BindView(R.id.tv_review_content)
        TextView tvReviewContent;

        public ReviewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Context context, PlaceReview review) {
            // A null review leaves the row's views as its previous binding set them.
            if (review != null) {
                // The rating is captured in a final local so the listener below can restore it
                // after the holder is rebound.
                final float rate = review.getRating();
                // The listener of the review this holder showed before must not restore its rating.
                ratingBar.setOnRatingChangeListener(null);
                ratingBar.setRating(review.getRating());
                // Keep the bar read-only by restoring the review's rating on any change
                ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                        ratingBar.setRating(rate);
                    }
                });
                long timeStamp = review.getTime();
                // The review time is taken as seconds and multiplied by 1000 into milliseconds,
                // e.g. 90 becomes 90000, in long arithmetic before it goes to getRelativeTime.
                tvRatingTime.setText(Utils.getRelativeTime(context, timeStamp * 1000));
                tvReviewContent.setText(review.getText());
                // Empty or null text hides the content label, so the row collapses to rating and
                // time.
                tvReviewContent.setVisibility(TextUtils.isEmpty(review.getText()) ? View.GONE : View.VISIBLE);
            }

        }
    }
}
