/*
 * Shows place search results in a RecyclerView and keeps a selected row index that callers can
 * step through with wrap-around. setList swaps in a new list, resets the selection to 0, redraws
 * and tells the DataSetChangedListener. reset empties the current list in place. A row click goes
 * to the holder, which reads the place at its position and posts a SearchListClickReceivedEvent on
 * EventBus when the place has an id. It then hands the place to the OnClickSearchPlaceListener
 * given at construction.
 */
package sg.qi.searchapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sg.qi.searchapp.R;
import sg.qi.searchapp.event.SearchListClickReceivedEvent;
import sg.qi.searchapp.listener.DataSetChangedListener;
import sg.qi.searchapp.model.Place;

public class SearchPlaceAdapter extends RecyclerView.Adapter<SearchPlaceAdapter.PlaceSearchResultHolder> {
    public DataSetChangedListener listener;
    private final Context context;
    private final OnClickSearchPlaceListener onClickSearchPlaceListener;
    private List<Place> list;
    /**
     * Selected row index: set to 0 by setList and reset, range-checked by setSelectedItemIndex and
     * wrapped by the next and previous methods.
     */
    private int mSelectedItemIndex;

    public SearchPlaceAdapter(Context context, OnClickSearchPlaceListener onClickSearchPlaceListener) {
        this.context = context;
        this.onClickSearchPlaceListener = onClickSearchPlaceListener;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public int getLastItemIndex() {
        // Moves the selection to the last row, e.g. 5 results give 4; an empty list gives -1.
        mSelectedItemIndex = list.size() - 1;
        return mSelectedItemIndex;
    }

    public int getNextItemIndex() {
        // Wraps from the last row back to the first: with 5 results, index 4 goes to 0; any other
        // index adds one.
        if (mSelectedItemIndex == list.size() - 1) {
            mSelectedItemIndex = 0;
        } else {
            mSelectedItemIndex += 1;
        }
        return mSelectedItemIndex;
    }

    public int getPreviousItemIndex() {
        // Wraps from the first row to the last by jumping to size and then subtracting one: with 5
        // results, 0 becomes 5 and then 4.
        if (mSelectedItemIndex == 0) {
            mSelectedItemIndex = list.size();
        }
        mSelectedItemIndex -= 1;
        return mSelectedItemIndex;
    }

    public int getSelectedItemIndex() {
        return mSelectedItemIndex;
    }

    public void notifyToCheckDataset() {
        if (listener != null) {
            listener.onDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceSearchResultHolder holder, int position) {
        holder.bind(context, list.get(position));
    }

    public void onClick(int position) {
        Place place = list.get(position);
        onClickSearchPlaceListener.onClickOfSearch(place);
    }

    @NonNull
    @Override
    public PlaceSearchResultHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_place_search, viewGroup, false);
        return new PlaceSearchResultHolder(this, view);
    }

    public void reset() {
        // The list is cleared in place, so the caller's list object is emptied too; a null list
        // stays null.
        if (list != null) {
            list.clear();
        }
        mSelectedItemIndex = 0;
        notifyDataSetChanged();
    }

    public void setDataSetChangedListener(DataSetChangedListener listener) {
        this.listener = listener;
    }

    public void setList(List<Place> list) {
        this.list = list;
        mSelectedItemIndex = 0;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataSetChanged();
        }
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        // Any index outside 0..size-1 falls back to 0, not to the nearest end: with 5 results,
        // both 7 and -1 give 0.
        if (selectedItemIndex >= 0 && selectedItemIndex < list.size()) {
            mSelectedItemIndex = selectedItemIndex;
        } else {
            mSelectedItemIndex = 0;
        }
    }

    public int whatIsCurrentIndex() {
        return mSelectedItemIndex;
    }

    /**
     * These peek methods do no wrapping, so past the last row this gives size, and whatIsPrevIndex
     * gives -1 at row 0.
     */
    public int whatIsNextIndex() {
        return mSelectedItemIndex + 1;
    }

    public int whatIsPrevIndex() {
        return mSelectedItemIndex - 1;
    }

    public interface OnClickSearchPlaceListener {
        void onClickOfSearch(Place place);
    }

    /**
     * Not static, so it can reach the enclosing adapter's click listener. It also keeps an
     * explicit adapter reference for the list and context.
     */
    class PlaceSearchResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.place_type)
        ImageView ivPlaceType;
        SearchPlaceAdapter adapter;

        public PlaceSearchResultHolder(SearchPlaceAdapter searchPlaceAdapter, @NonNull View itemView) {
            super(itemView);
            this.adapter = searchPlaceAdapter;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(Context context, Place place) {
            if (place != null) {
                tvName.setText(place.getName());
                tvAddress.setText(place.getAddress());
                // The image level is 1 for a place with an id and 0 for one whose id is empty or
                // null.
                ivPlaceType.setImageLevel(TextUtils.isEmpty(place.getId()) ? 0 : 1);
            }
        }

        @Override
        public void onClick(View view) {
            if (adapter == null || adapter.context == null) {
                return;
            }
            // A click on a position with no place, or while a layout is pending (-1), shows the
            // cannot-perform toast.
            if (adapter.list != null && getAdapterPosition() != RecyclerView.NO_POSITION && adapter.list.get(getAdapterPosition()) != null) {
                Place place = adapter.list.get(getAdapterPosition());
                // Only places with an id post their row index on the bus; places without one still
                // reach the click listener below.
                if (!TextUtils.isEmpty(place.getId())) {
                    SearchListClickReceivedEvent searchPlaceEvent = new SearchListClickReceivedEvent();
                    searchPlaceEvent.setClickedIndex(getAdapterPosition());
                    EventBus.getDefault().post(searchPlaceEvent);
                }
                onClickSearchPlaceListener.onClickOfSearch(place);
                return;
            }
            Toast.makeText(adapter.context, adapter.context.getString(R.string.cant_perform_action), Toast.LENGTH_SHORT).show();
        }
    }
}
