/*
 * Runs the vehicle list screen for a fragment: it binds views, fills a RecyclerView from a shared
 * list, and reacts to broadcasts that carry new vehicle lists or response codes. New lists pass
 * through updateVehicleList, which feeds the adapter and the fragment, and the adapter's data-set
 * callback shows or hides the empty-state layout. Delete mode lives in a static flag on the
 * fragment; toggleDeleteMode flips it and swaps the toolbar navigation icon, the first menu item's
 * icon and the navigation click handler. Receivers are registered from initViews and onResume and
 * removed in onPause.
 */
package sg.qi.push2car.screen.yourvehiclelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sg.qi.push2car.adapter.VehicleListAdapter;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.addvehicle.AddVehicleFragment;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiField;
import sg.qi.searchapp.event.ChangeNavigationOnClickEvent;
import sg.qi.searchapp.event.EditVehicleEvent;
import sg.qi.searchapp.event.ExpiredVehiclePresentEvent;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.listener.DataSetChangedListener;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;

public class YourVehicleListView implements YourVehicleListContract.View, DataSetChangedListener {

    private final String TAG = this.getClass().getSimpleName();
    public
    @BindView(R.id.rv_vehiclelist)
    RecyclerView rvVehicleList;

    @BindView(R.id.fab_add_vehicle)
    FloatingActionButton mFabAddVehicle;

    @BindView(R.id.no_result)
    RelativeLayout lnNoResult;

    @BindView(R.id.tv_reason)
    TextView tvReasonForNoResult;

    private VehicleListAdapter mVehicleAdapter;
    private ActionBar mToolBar;
    private Animation mSyncAnimation;
    private ImageView mSyncButton;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty and is replaced, not changed in place, whenever a new list arrives; the current
     * reference is also handed out in EditVehicleEvent.
     */
    private List<CarInfo.DeviceInfo> mVehicleList = new ArrayList<>();

    YourVehicleListFragment yourVehicleListFragment;

    /**
     * Binds against the fragment's current view, so build this only after that view has been
     * inflated.
     */
    public YourVehicleListView(YourVehicleListFragment yourVehicleListFragment) {
        this.yourVehicleListFragment = yourVehicleListFragment;
        ButterKnife.bind(this, yourVehicleListFragment.getView());
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
     */
    public void attachReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("sg.qi.push2car.VEHICLELIST");
        filter.addAction("sg.qi.push2car.RESPONSECODE");
        filter.addAction("sg.qi.push2car.VEHICLELISTRESPONSE");

        ContextCompat.registerReceiver(yourVehicleListFragment.getActivity(), broadcastReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void clearDeleteList() {
        mVehicleAdapter.clearDeleteList();
    }

    /**
     * Pairs with attachReceivers; the platform throws if the receiver is not registered at the
     * time of this call.
     */
    public void deAttachReceiver() {
        yourVehicleListFragment.getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void editVehicle(CarInfo.DeviceInfo deviceInfo, final int position) {
        yourVehicleListFragment.editVehicle(deviceInfo, position);
    }

    @Override
    public void exitDeleteMode() {
        // Guarded because toggleDeleteMode would otherwise enter delete mode rather than leave it.
        if (YourVehicleListFragment.isDelete)
            toggleDeleteMode();
    }

    @Override
    public List<Integer> getDeleteList() {
        return mVehicleAdapter.getDeleteList();
    }

    @Override
    public void initViews() {
        setUpToolBar();
        setUpContent();
        setUpListeners();
        attachReceivers();
    }

    @Override
    public void onDataSetChanged() {
        int itemCount = mVehicleAdapter.getItemCount();

        // An empty list shows the no-result layout and posts that no expired vehicle is present; a
        // non-empty list only hides the layout.
        if (itemCount == 0) {
            lnNoResult.setVisibility(View.VISIBLE);
            tvReasonForNoResult.setText(yourVehicleListFragment.getString(R.string.no_car));
            EventBus.getDefault().post(new ExpiredVehiclePresentEvent(false));
        } else {
            lnNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        deAttachReceiver();
        // Stops the spinner so it does not keep running while the screen is paused.
        stopSyncAnimation();
    }

    @Override
    public void onResume() {
        attachReceivers();
    }

    public void setUpContent() {
        rvVehicleList.setLayoutManager(new LinearLayoutManager(yourVehicleListFragment.getContext()));
        mVehicleAdapter = new VehicleListAdapter(yourVehicleListFragment.getContext(), mVehicleList,
                this);
        // The adapter reports size changes back here, and onDataSetChanged uses them to drive the
        // empty-state layout.
        mVehicleAdapter.setDataSetChangedListener(this);
        rvVehicleList.setAdapter(mVehicleAdapter);
    }

    public void setUpListeners() {
        mFabAddVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an EditVehicleEvent with no device and position -1, while
                // transitionToEditVehicleFragment passes a real device and position.
                EventBus.getDefault().post(new EditVehicleEvent(null, -1, mVehicleList));
            }
        });
    }

    @Override
    public void setUpSyncButton() {
        // Builds the custom action view only once; later calls keep the view that is already
        // installed.
        if (yourVehicleListFragment.menu.getItem(0).getActionView() == null) {
            mLayoutInflater = (LayoutInflater) yourVehicleListFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mSyncButton = (ImageView) mLayoutInflater.inflate(R.layout.iv_sync, null);
            mSyncAnimation = AnimationUtils.loadAnimation(yourVehicleListFragment.getContext(), R.anim.rotation);
            // A repeat count of 0 makes the rotation play once for each startSyncAnimation call.
            mSyncAnimation.setRepeatCount(0);
            yourVehicleListFragment.menu.getItem(0).setActionView(mSyncButton);
            mSyncButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    yourVehicleListFragment.onOptionsSelected();
                }
            });
        }
    }

    public void setUpToolBar() {
        mToolBar = ((AppCompatActivity) yourVehicleListFragment.getActivity()).getSupportActionBar();

        // If the activity has no support action bar yet, installs its R.id.toolbar as one and
        // reads the bar again.
        if (mToolBar == null) {
            Toolbar toolbar = yourVehicleListFragment.getActivity().findViewById(R.id.toolbar);
            ((AppCompatActivity) yourVehicleListFragment.getActivity()).setSupportActionBar(toolbar);
            mToolBar = ((AppCompatActivity) yourVehicleListFragment.getActivity()).getSupportActionBar();
        }
    }

    @Override
    public void startSyncAnimation() {
        // Depends on setUpSyncButton having run, since that is the only place mSyncButton and
        // mSyncAnimation are set.
        mSyncButton.startAnimation(mSyncAnimation);
        yourVehicleListFragment.menu.getItem(0).setActionView(mSyncButton);
    }

    @Override
    public void startVehicleDetailsActivity(final CarInfo.DeviceInfo deviceInfo, final int position) {
        Intent intent = new Intent(yourVehicleListFragment.getActivity(), CarDetailsActivity.class);
        // CarDetailsActivity reads these extra keys, so they must match there.
        intent.putExtra("CarInfo.DeviceInfo", deviceInfo);
        intent.putExtra("position", position);
        intent.putExtra("incomingClassName", yourVehicleListFragment.getClass().getSimpleName());
        yourVehicleListFragment.getActivity().startActivity(intent);
    }

    @Override
    public void stopSyncAnimation() {
        // The null and size checks let this run before the options menu exists, for example from
        // onPause.
        if (yourVehicleListFragment.menu != null) {
            if (yourVehicleListFragment.menu.size() > 0) {
                if ((yourVehicleListFragment.menu.getItem(0).getActionView() != null)
                        && (yourVehicleListFragment.menu.getItem(0).getActionView().getAnimation() != null))
                    yourVehicleListFragment.menu.getItem(0).getActionView().clearAnimation();
            }
        }
    }

    @Override
    public void toggleDeleteMode() {
        try {

            // If no action bar can be obtained, returns without touching the adapter or the flag.
            if (mToolBar == null) {
                setUpToolBar();
                if (mToolBar == null) {
                    return;
                }
            }

            // Entering delete mode shows a back arrow and routes navigation clicks to
            // onNavigationClick; the flag is set last, so a failure in an earlier step leaves it
            // unchanged.
            if (!YourVehicleListFragment.isDelete) {
                mVehicleAdapter.setDeleteMode(true);
                mToolBar.setHomeAsUpIndicator(R.drawable.asset_back_support7);
                EventBus.getDefault().post(new ChangeNavigationOnClickEvent(onNavigationClick));
                stopSyncAnimation();
                ImageView ivDeleteMenu = yourVehicleListFragment.menu.getItem(0).getActionView().findViewById(R.id.av_icon);
                ivDeleteMenu.setImageDrawable(yourVehicleListFragment.getResources().getDrawable(R.drawable.asset_delete));
                YourVehicleListFragment.isDelete = true;
            } else {
                mVehicleAdapter.setDeleteMode(false);
                // Pushes the current list again so the rows redraw out of delete mode; this also
                // passes the list on to the fragment.
                updateVehicleList(mVehicleList);
                mToolBar.setHomeAsUpIndicator(R.drawable.asset_menu);
                // A null handler hands navigation clicks back to their default behaviour.
                EventBus.getDefault().post(new ChangeNavigationOnClickEvent(null));
                ImageView ivNonDeleteMenu = yourVehicleListFragment.menu.getItem(0).getActionView().findViewById(R.id.av_icon);
                ivNonDeleteMenu.setImageDrawable(yourVehicleListFragment.getResources().getDrawable(android.R.drawable.ic_popup_sync));
                YourVehicleListFragment.isDelete = false;
            }
        }catch (Exception e){
            // toggling is best effort; failures are ignored
        }

    }

    @Override
    public void transitionToAddNewVehicleFragment() {
        AddVehicleFragment addVehicleFragment = new AddVehicleFragment();
        FragmentManager fm = yourVehicleListFragment.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adds the transaction to the back stack, so pressing back returns to this list.
        ft = ft.replace(R.id.main_content, addVehicleFragment, addVehicleFragment.TAG).addToBackStack(null);
        ft.commit();
    }

    @Override
    public void transitionToEditVehicleFragment(final CarInfo.DeviceInfo deviceInfo, final int position) {
        EventBus.getDefault().post(new EditVehicleEvent(deviceInfo, position, mVehicleList));
    }

    @Override
    public void updateVehicleList(List<CarInfo.DeviceInfo> deviceInfoList) {
        // Keeps the same list in this view, the adapter and the fragment; for a null or empty list
        // only the reason text is set here, because onDataSetChanged controls visibility.
        mVehicleList = deviceInfoList;
        mVehicleAdapter.updateVehicleList(deviceInfoList);
        mVehicleAdapter.notifyDataSetChanged();
        yourVehicleListFragment.updateVehicleList(deviceInfoList);

        if (mVehicleList == null || mVehicleList.size() == 0) {
            tvReasonForNoResult.setText(yourVehicleListFragment.getString(R.string.no_car));
        }
    }

    /**
     * Back-arrow handler for delete mode: it drops any selected rows, then leaves delete mode.
     */
    private View.OnClickListener onNavigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clearDeleteList();
            exitDeleteMode();
        }
    };

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Read before the action is checked, so every broadcast here needs extras; a missing
            // code key reads as 0.
            int responseCode = intent.getExtras().getInt(ApiField.RESPONSE_CODE);

            switch (action) {
                // A full list refresh also stops the sync spinner, leaves delete mode first so
                // stale selections do not apply to the new rows, and makes the fragment visible
                // unless a fetch is still in progress.
                case "sg.qi.push2car.VEHICLELIST":
                    stopSyncAnimation();
                    clearDeleteList();
                    exitDeleteMode();
                    mVehicleList = intent.getParcelableArrayListExtra(ApiField.VEHICLE_LIST);
                    updateVehicleList(mVehicleList);

                    if(!YourVehicleListFragment.isGettingVehicleListInProgress){
                        yourVehicleListFragment.setUserVisibleHint(true);
                    }

                    break;

                // Same list replacement as above, without stopping the spinner or changing
                // visibility.
                case "sg.qi.push2car.VEHICLELISTRESPONSE":
                    clearDeleteList();
                    exitDeleteMode();
                    mVehicleList = intent.getParcelableArrayListExtra(ApiField.VEHICLE_LIST);
                    updateVehicleList(mVehicleList);
                    break;

                case "sg.qi.push2car.RESPONSECODE":
                    switch (responseCode) {
                        case 0:
                        case -1:
                            // nothing to do for these codes
                            break;

                        // A failed sync only stops the spinner; codes 0 and -1 do nothing, and any
                        // other code shows the add-vehicle error popup.
                        case GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED:
                            stopSyncAnimation();
                            break;

                        default:
                            DialogHelper.showErrorPopup(yourVehicleListFragment.getContext(), yourVehicleListFragment.getContext().getString(R.string.note), yourVehicleListFragment.getContext().getString(R.string.error_adding_vehicle));

                            break;
                    }
                    break;
            }
        }
    };
}
