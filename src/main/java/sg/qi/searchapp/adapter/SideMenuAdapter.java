/*
 * Builds a side menu from SideMenuItems whose type picks the row layout: 0 is an icon row, 1 a
 * text row and any other value an empty spacer. A click on an icon or text row makes that row the
 * current item. It then posts a SideMenuClickEvent on EventBus with the item's id, and the adapter
 * itself does nothing else with the click. currentItem starts at 0 and the owner can change it
 * through setCurrentItem.
 */
package sg.qi.searchapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sg.qi.searchapp.R;
import sg.qi.searchapp.event.SideMenuClickEvent;
import sg.qi.searchapp.model.SideMenuItem;

public class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SideMenuItem> sideMenuItems;
    /**
     * Position of the row taken as chosen; a click on this position posts -1 instead of an id. It
     * is not checked against the list size.
     */
    private int currentItem;

    public SideMenuAdapter(Context context) {
        this.context = context;
        this.currentItem = 0;
    }

    @Override
    public int getItemCount() {
        if (sideMenuItems == null)
            return 0;
        return sideMenuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used directly as the view type, so onCreateViewHolder and
        // onBindViewHolder must agree on the same codes.
        return sideMenuItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SideMenuItem sideMenuItem = sideMenuItems.get(position);
        // Rows of any other type are spacers with nothing to bind.
        if (sideMenuItem.getType() == 0) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            iconViewHolder.bind(sideMenuItem);
        } else if (sideMenuItem.getType() == 1) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.bind(sideMenuItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_side_menu_icon, parent, false);
            return new IconViewHolder(this, view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_side_menu_text, parent, false);
            return new TextViewHolder(this, view);
        }
        // Every view type other than 0 and 1 falls through to the spacer layout, which has no
        // click listener.
        View view = LayoutInflater.from(context).inflate(R.layout.item_side_menu_space, parent, false);
        return new SpaceViewHolder(view);
    }

    public void setCurrentItem(int position) {
        // The value is only stored and no rows are redrawn, since binding does not depend on the
        // current item.
        this.currentItem = position;
    }

    public void setSideMenuItems(List<SideMenuItem> sideMenuItems) {
        this.sideMenuItems = sideMenuItems;
        // Held by reference; notifyDataSetChanged rebinds all rows and rechecks each view type.
        notifyDataSetChanged();
    }

    static class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon)
        FloatingActionButton icon;
        @BindView(R.id.text)
        TextView text;
        SideMenuAdapter adapter;

        public IconViewHolder(SideMenuAdapter sideMenuAdapter, @NonNull View itemView) {
            super(itemView);
            adapter = sideMenuAdapter;
            ButterKnife.bind(this, itemView);
            // The row view gets this holder as its click listener. The click reads the adapter's
            // list at the holder's current position.
            itemView.setOnClickListener(this);
        }

        public void bind(SideMenuItem sideMenuItem) {
            text.setText(sideMenuItem.getName());
            icon.setImageResource(sideMenuItem.getIconId());
        }

        @Override
        public void onClick(View view) {
            // Missing data, a click while a layout is pending (no position) or a click on the
            // current item posts id -1, so subscribers can tell that nothing new was chosen.
            if (adapter == null || adapter.sideMenuItems == null || getAdapterPosition() == RecyclerView.NO_POSITION || adapter.sideMenuItems.get(getAdapterPosition()) == null || adapter.currentItem == getAdapterPosition()) {
                EventBus.getDefault().post(new SideMenuClickEvent(-1));
                return;
            }
            SideMenuItem sideMenuItem = adapter.sideMenuItems.get(getAdapterPosition());
            // The current item moves before the event is posted, so tapping row 2 twice posts its
            // id and then -1.
            adapter.currentItem = getAdapterPosition();
            EventBus.getDefault().post(new SideMenuClickEvent(sideMenuItem.getId()));
        }
    }

    static class SpaceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Spacer rows keep only their view; they bind no data and take no clicks.
         */
        public SpaceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text)
        TextView text;
        SideMenuAdapter adapter;

        public TextViewHolder(SideMenuAdapter sideMenuAdapter, @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = sideMenuAdapter;
            itemView.setOnClickListener(this);
        }

        public void bind(SideMenuItem sideMenuItem) {
            text.setText(sideMenuItem.getName());
        }

        @Override
        public void onClick(View view) {
            // Same rule as the icon row: missing data, no position or the current item posts -1.
            if (adapter == null || adapter.sideMenuItems == null || getAdapterPosition() == RecyclerView.NO_POSITION || adapter.sideMenuItems.get(getAdapterPosition()) == null || adapter.currentItem == getAdapterPosition()) {
                EventBus.getDefault().post(new SideMenuClickEvent(-1));
                return;
            }
            SideMenuItem sideMenuItem = adapter.sideMenuItems.get(getAdapterPosition());
            // As in the icon row, the new current position is stored before the chosen item's id
            // is posted.
            adapter.currentItem = getAdapterPosition();
            EventBus.getDefault().post(new SideMenuClickEvent(sideMenuItem.getId()));
        }
    }
}
