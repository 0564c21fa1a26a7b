/*
 * Lists vehicles in a RecyclerView and supports a multi-select delete mode driven by the
 * YourVehicleListView callback. Selection is kept in deleteList as row positions. A long press
 * enters delete mode and selects the row, later taps toggle rows, and unchecking the last one asks
 * the callback to exit. Each selection change calls notifyDataSetChanged, so every row rebinds
 * from deleteList, which decides its checkbox, counter and checkbox background. Outside delete
 * mode a tap opens the vehicle details screen.
 */
package sg.qi.push2car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListView;
import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.listener.DataSetChangedListener;

/**
 * PROVIDING DATA TO YOUR VEHICLE FRAGMENT
 */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.ViewHolder> {

    private Context mContext;

    /**
     * May be null when passed to the constructor; getItemCount then reports zero, so no row is
     * bound.
     */
    private List<CarInfo.DeviceInfo> mVehicleList;
    private YourVehicleListView mCallBack;
    private DataSetChangedListener dataSetChangedListener;

    /**
     * Holds adapter positions, not vehicles, so each entry means whatever item currently sits at
     * that index.
     */
    private List<Integer> deleteList = new ArrayList<>();

    /**
     * Shared by all holders; it turns true on a long press or through setDeleteMode, and only
     * setDeleteMode turns it false.
     */
    private boolean mIsInDeleteMode = false;

    private String TAG = getClass().getSimpleName();

    public VehicleListAdapter(Context context, List<CarInfo.DeviceInfo> vehicleDataList, YourVehicleListView callBack) {
        mContext = context;
        mVehicleList = vehicleDataList;
        mCallBack = callBack;

    }

    public void clearDeleteList() {
        // Rebinding every row afterwards unchecks all boxes and shows every counter again.
        deleteList.clear();
        this.notifyDataSetChanged();
    }

    public List<Integer> getDeleteList() {
        // Returns the live list, not a copy, so callers that modify it change the selection state
        // directly.
        return deleteList;
    }


    @Override
    public int getItemCount() {
        if (mVehicleList == null) {
            return 0;
        }
        return mVehicleList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.updateData(mVehicleList.get(position), position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Set the data set changed listener to handle data set changes
     *
     * @param listener
     */
    public void setDataSetChangedListener(DataSetChangedListener listener) {
        this.dataSetChangedListener = listener;
    }

    /**
     * Inform whether we are in delete mode or not
     */
    public void setDeleteMode(boolean isInDeleteMode) {
        mIsInDeleteMode = isInDeleteMode;
    }


    public void updateVehicleList(List<CarInfo.DeviceInfo> vehicleList) {
        if (vehicleList == null)
            return;
        // A null argument is ignored so the current list stays; otherwise the RecyclerView is
        // refreshed before the optional listener is told.
        this.mVehicleList = vehicleList;
        this.notifyDataSetChanged();
        if (dataSetChangedListener != null)
            dataSetChangedListener.onDataSetChanged();
    }

    /**
     * Class to have vehicle data
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_vehicle_tv_vehicleName)
        TextView mVehicleName;
        @BindView(R.id.item_vehicle_tv_uuid)
        TextView mVehicleModel;
        @BindView(R.id.item_vehicle_tv_counter)
        TextView mVehicleCounter;
        @BindView(R.id.item_vehicle_cb_vehiclecheckbox)
        CheckBox mCheckBox;

        @BindView(R.id.vehicle_wrapper)
        RelativeLayout lnRightSection;

        @BindView(R.id.imgVehicleItemError)
        AppCompatImageView imgVehicleItemError;

        private CarInfo.DeviceInfo mVehicle;

        private int mPosition;
        private boolean mListenerAttached = false;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            lnRightSection.setOnClickListener(this);
            lnRightSection.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The first long press switches the adapter into delete mode before the click
                    // below, so that click selects the row instead of opening details; once in
                    // delete mode, a long press just toggles the row.
                    if (!mIsInDeleteMode) {
                        mIsInDeleteMode = true;
                        //start delete mode
                        mCallBack.toggleDeleteMode();
                    }
                    //this click is required to mark the selected element checked
                    lnRightSection.performClick();
                    // Returning true consumes the long press so no further handling follows it.
                    return true;
                }
            });
            mListenerAttached = true;
        }


        private void setVehicleErrorIcon(CarInfo.DeviceInfo deviceInfo) {
            if (deviceInfo.isExpired()) {
                imgVehicleItemError.setVisibility(View.VISIBLE);
            } else {
                imgVehicleItemError.setVisibility(View.GONE);
                // Example: 45 days left shows the yellow icon, 5 or a negative count shows the red
                // one, and 120 hides it.
                long daysLeft = Utils.calculateDaysLeft(deviceInfo.getExpires_on());

                if (daysLeft >= 10 && daysLeft < 90) {
                    imgVehicleItemError.setImageResource(R.drawable.ico_error_yellow);
                    imgVehicleItemError.setVisibility(View.VISIBLE);
                }
                if (daysLeft < 10) {
                    imgVehicleItemError.setImageResource(R.drawable.ico_error);
                    imgVehicleItemError.setVisibility(View.VISIBLE);
                }
                if (daysLeft >= 90) {
                    imgVehicleItemError.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vehicle_wrapper:
                    if (mIsInDeleteMode) {
                        if (mCheckBox.isChecked()) {
                            //remove mPosition from deleteList
                            mCheckBox.setChecked(false);
                            mVehicleCounter.setVisibility(View.VISIBLE);
                            Iterator<Integer> iterator = deleteList.iterator();
                            while (iterator.hasNext()) {
                                // Integer unboxing makes this a value comparison, and the loop
                                // removes every entry equal to this row's position.
                                if (iterator.next() == mPosition) {
                                    iterator.remove();
                                }
                            }
                            // Unchecking the last selected row asks the callback to leave delete
                            // mode; mIsInDeleteMode itself is left as it is.
                            if (deleteList.isEmpty()) {
                                mCallBack.exitDeleteMode();
                            }
                        } else {
                            //add mPosition to deleteList
                            mCheckBox.setChecked(true);
                            mVehicleCounter.setVisibility(View.GONE);
                            deleteList.add(mPosition);
                        }
                        // Rebinds all rows so unchecked rows switch their checkbox background
                        // between the selected and none-selected states.
                        notifyDataSetChanged();
                        return;
                    } else {
                        //launch detailed info screen
                        mCallBack.startVehicleDetailsActivity(mVehicle, mPosition);
                    }
                    break;
                default:
                    break;
            }
        }

        protected void toggleOnClickListeners() {
            // Flips between detaching and re-attaching this holder as the click listener, tracked
            // by mListenerAttached; updateData re-attaches it on every bind regardless of the
            // flag.
            if (mListenerAttached) {
                mListenerAttached = false;
                lnRightSection.setOnClickListener(null);
            } else {
                mListenerAttached = true;
                lnRightSection.setOnClickListener(VehicleListAdapter.ViewHolder.this);
            }
        }

        void updateData(CarInfo.DeviceInfo vehicle, int position) {
            mVehicle = vehicle;
            lnRightSection.setOnClickListener(VehicleListAdapter.ViewHolder.this);
            this.mVehicleName.setText(mVehicle.getName());
            this.mVehicleModel.setText(mVehicle.getModel());
            this.mVehicleCounter.setText(String.valueOf(position + 1));
            mPosition = position;
            // Counter and checkbox are reset before deleteList is checked because holders are
            // reused across positions.
            mVehicleCounter.setVisibility(View.VISIBLE);
            mCheckBox.setChecked(false);
            for (Integer deleteMeIndex : deleteList) {
                // A selected row hides its counter, is checked, and returns before the background
                // step, so its checkbox background is left unchanged.
                if (position == deleteMeIndex) {
                    mVehicleCounter.setVisibility(View.GONE);
                    mCheckBox.setChecked(true);
                    setVehicleErrorIcon(vehicle);
                    return;
                }
            }
            // Unselected rows show the checkbox_bg drawable only while nothing is selected; once
            // any row is selected, their background is cleared.
            if (deleteList.isEmpty()) {
                mCheckBox.setBackground(itemView.getResources().getDrawable(R.drawable.checkbox_bg));
            } else {
                mCheckBox.setBackgroundResource(0);
            }

            setVehicleErrorIcon(vehicle);
        }


    }
}
