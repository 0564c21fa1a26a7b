/*
 * RecyclerView adapter for search-as-you-type results that shows at most five rows from the list
 * it is given. Each entry is either a place, with a non-empty place id, or a plain text suggestion
 * without one, and rows use a different image level for each kind. A tap goes from the row holder
 * to the enclosing adapter's click listener, and the tapped position is remembered. A separate
 * DataSetChangedListener is told when a new list is set.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.listener.DataSetChangedListener;
import sg.qi.searchapp.model.AutoCompletePlace;

public class AutoCompletePlaceAdapter extends RecyclerView.Adapter<AutoCompletePlaceAdapter.PlaceSearchResultHolder> {

    /**
     * Caps the number of rows shown: eight results give five rows, and three results give three.
     */
    private static final int MAX_RECORD = 5;
    private final Context context;
    private final OnClickAutoCompletePlaceListener onClickAutoCompletePlaceListener;
    private List<AutoCompletePlace> list;
    /**
     * Stays -1 until a row is tapped through its holder; adapter.onClick leaves it unchanged.
     */
    private int lastLoadedPosition;
    public DataSetChangedListener listener;

    public AutoCompletePlaceAdapter(Context context, OnClickAutoCompletePlaceListener onClickAutoCompletePlaceListener) {
        this.context = context;
        this.onClickAutoCompletePlaceListener = onClickAutoCompletePlaceListener;
        this.lastLoadedPosition = -1;
    }

    public int getFirstPlaceResultPosition() {
        // Both scans cover the whole list, not only the five rows shown. Each returns -1 for a
        // null or empty list or when nothing matches.
        if (null != list && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AutoCompletePlace autoCompletePlace = list.get(i);
                if (!TextUtils.isEmpty(autoCompletePlace.getPlaceId())) {
                    return i;
                }
            }
        }

        return -1;
    }

    public int getFirstTextResultPosition() {
        if (null != list && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AutoCompletePlace autoCompletePlace = list.get(i);
                if (TextUtils.isEmpty(autoCompletePlace.getPlaceId())) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        if (null == list) {
            return 0;
        } else {
            return list.size() > MAX_RECORD ? MAX_RECORD : list.size();
        }
    }

    public List<AutoCompletePlace> getList() {
        return list;
    }

    public void notifyToCheckDataset() {
        if (null != listener) {
            listener.onDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(PlaceSearchResultHolder holder, int position) {
        // Positions are bounded by getItemCount, so list is non-null here.
        holder.bind(context, list.get(position));
    }

    public void onClick(int position) {
        // Positions outside the shown rows are ignored, so an index of 5 or more, or -1 from the
        // scans above, does nothing.
        if (0 <= position && position < getItemCount()) {
            onClickAutoCompletePlaceListener.onClickOfAutoCompletePlace(list.get(position));
        }
    }

    @Override
    public PlaceSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_place_search, parent, false);
        return new PlaceSearchResultHolder(this, view);
    }

    public void reset() {
        // Clears, in place, the list object passed to setList, so the caller's list empties too;
        // the DataSetChangedListener is not told.
        if (null != list) list.clear();

        notifyDataSetChanged();
    }

    public void setDataSetChangedListener(DataSetChangedListener listener) {
        this.listener = listener;
    }

    public void setList(List<AutoCompletePlace> list) {
        // Keeps the caller's list itself rather than a copy.
        this.list = list;

        notifyDataSetChanged();
        if (null != listener) {
            listener.onDataSetChanged();
        }
    }

    public int whatIsCurrentIndex() {
        return lastLoadedPosition;
    }

    public interface OnClickAutoCompletePlaceListener {
        void onClickOfAutoCompletePlace(AutoCompletePlace place);
    }

    class PlaceSearchResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.place_type)
        ImageView ivPlaceType;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.tv_name)
        TextView tvName;

        AutoCompletePlaceAdapter adapter;

        public PlaceSearchResultHolder(AutoCompletePlaceAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        public void bind(Context context, AutoCompletePlace autoCompletePlace) {
            // A null item leaves the recycled row showing its previous contents.
            if (null != autoCompletePlace) {
                tvName.setText(autoCompletePlace.getName());
                tvAddress.setText(autoCompletePlace.getAddress());
                // Level 0 marks a text suggestion and level 1 a place.
                ivPlaceType.setImageLevel(TextUtils.isEmpty(autoCompletePlace.getPlaceId()) ? 0 : 1);
            }
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.context != null) {
                // getAdapterPosition() is -1 while a layout is pending; such a tap shows the toast
                // too.
                if (adapter.list == null || getAdapterPosition() == RecyclerView.NO_POSITION || adapter.list.get(getAdapterPosition()) == null) {
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.cant_perform_action), Toast.LENGTH_SHORT).show();
                } else {
                    AutoCompletePlace autoCompletePlace = adapter.list.get(getAdapterPosition());
                    // Recorded before the listener is called, so whatIsCurrentIndex already
                    // returns this row inside the callback.
                    adapter.lastLoadedPosition = getAdapterPosition();

                    // Uses the enclosing adapter's listener, since this holder is an inner class.
                    onClickAutoCompletePlaceListener.onClickOfAutoCompletePlace(autoCompletePlace);
                }
            }
        }
    }
}
