/*
 * Shows a list of CarInfo.DeviceInfo vehicles in a RecyclerView and sends row taps to a
 * DialogVehiclePresenter. updateVehicleList swaps in a new list and redraws. ButterKnife binds
 * each ViewHolder, which shows the name, the UUID, an expiry warning, a divider and, in voice
 * mode, a 1-based index. Tapping a live vehicle calls pushToCar, and tapping an expired one only
 * warns. Tapping the warning icon opens a SubscriptionFailureFragment whose buttons report back to
 * the presenter for renewal.
 */
package sg.qi.push2car.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.dialogvehiclelist.DialogVehicleListContract;
import sg.qi.searchapp.R;
import sg.qi.searchapp.fragment.SubscriptionFailureFragment;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;

/**
 * PROVIDING DATA TO VEHICLE DIALOG
 */
public class VehicleDialogAdapter extends RecyclerView.Adapter<VehicleDialogAdapter.ViewHolder> {

    /**
     * Starts empty rather than null so getItemCount and binding work before the first update.
     */
    private List<CarInfo.DeviceInfo> mVehicleList = new ArrayList<>();
    private Context mContext;
    private DialogVehicleListContract.DialogVehiclePresenter mCallBack;
    private String TAG = getClass().getSimpleName();
    /**
     * Read from the presenter once in the constructor, so updateData does not see later changes to
     * voice input, though onClick asks the presenter on each tap.
     */
    private boolean isVoiceModeActivated;


    public VehicleDialogAdapter(Context context, DialogVehicleListContract.DialogVehiclePresenter callBack) {
        mContext = context;
        mCallBack = callBack;
        isVoiceModeActivated = mCallBack.isVoiceInputActivated();
    }

    @Override
    public int getItemCount() {
        return mVehicleList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.updateData(mVehicleList.get(position), position);
    }


    @Override
    public VehicleDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_vehicle, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Update the vehicle list
     *
     * @param vehicleList
     */
    public void updateVehicleList(List<CarInfo.DeviceInfo> vehicleList) {
        if (vehicleList != null) {
            // Keeps the caller's list reference, not a copy; a null argument is ignored so the
            // previous list stays shown.
            this.mVehicleList = vehicleList;
            this.notifyDataSetChanged();
        }

    }


    /**
     * Class to have vehicle data
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_dialog_vehicle_name)
        TextView mVehicleName;
        @BindView(R.id.item_dialog_vehicle_uuid)
        TextView mVehicleUUID;

        @BindView(R.id.divider1)
        View divider;

        @BindView(R.id.ll)
        LinearLayout mLayout;
        @BindView(R.id.txtSerialIndexVehicle)
        AppCompatTextView txtSerialIndexVehicle;
        @BindView(R.id.imgDialogVehicleListWarning)
        AppCompatImageView imgDialogVehicleListWarning;

        private CarInfo.DeviceInfo mVehicle;
        private int positionClicked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
            mLayout.setOnClickListener(this);

            imgDialogVehicleListWarning.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll: {
                    // Expired vehicles are never pushed; the toast always shows, and the spoken
                    // apology plays only when the presenter reports voice input active at tap
                    // time.
                    if (!mVehicle.isExpired()) {
                        mCallBack.pushToCar(mVehicle);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.service_expired), Toast.LENGTH_SHORT).show();
                        if (mCallBack.isVoiceInputActivated())
                            mCallBack.saySorryServiceExpired();
                    }
                    break;
                }
                case R.id.imgDialogVehicleListWarning:
                    mCallBack.showRenewDialog();
                    SubscriptionFailureFragment subscriptionFailureFragment = new SubscriptionFailureFragment();
                    // The adapter's Context must be a PlaceDetailActivity because the dialog is
                    // shown through its fragment manager; any other Context throws
                    // ClassCastException here.
                    subscriptionFailureFragment.show(((PlaceDetailActivity) mContext).getSupportFragmentManager(), "");
                    subscriptionFailureFragment.setRenewClickListener(new SubscriptionFailureFragment.SubscriptionFailureFragmentRenewClickInterface() {
                        @Override
                        public void onRenewButtonClicked() {
                            subscriptionFailureFragment.dismiss();
                            // The listener reads mVehicle and positionClicked when the button is
                            // pressed, so it uses whatever row this holder is bound to at that
                            // moment.
                            mCallBack.renewVehicle(mVehicle, positionClicked);
                        }


                        @Override
                        public void onRenewDialogClosed() {
                            mCallBack.closeRenewDialog();
                        }
                    });
                    break;


            }
        }

        void updateData(CarInfo.DeviceInfo vehicle, int position) {
            mVehicle = vehicle;

            this.mVehicleName.setText(mVehicle.getName());
            this.mVehicleUUID.setText(mVehicle.getUUIDWithoutPrefix());

            // Expired vehicles get the warning icon and a gray name; visibility and color are set
            // in both branches because holders are reused across rows.
            if (mVehicle.isExpired()) {
                imgDialogVehicleListWarning.setVisibility(View.VISIBLE);
                mVehicleName.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                imgDialogVehicleListWarning.setVisibility(View.GONE);
                mVehicleName.setTextColor(mContext.getResources().getColor(android.R.color.black));
            }


            // Hides the divider under the last row only: with three vehicles, positions 0 and 1
            // show it and position 2 hides it while keeping its space.
            if (position == mVehicleList.size() - 1) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            if (isVoiceModeActivated) {
                txtSerialIndexVehicle.setVisibility(View.VISIBLE);
                // The index is 1-based, so position 0 displays "1".
                txtSerialIndexVehicle.setText((position + 1) + "");
            } else {
                txtSerialIndexVehicle.setVisibility(View.GONE);
            }

            positionClicked = position;

        }


    }
}
