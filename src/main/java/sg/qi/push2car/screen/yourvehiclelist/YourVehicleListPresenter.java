/*
 * Loads the saved vehicle list, checks each vehicle's license one request at a time, and publishes
 * the result to the view, the preferences and the event bus. getVehicleList parses the stored JSON
 * and starts getVehicleSubscriptionDataByUUID at position 0. Each successful response updates that
 * vehicle's expiry and days left and starts the request for the next position. After the last
 * position, updateVehicleList runs. An error or failure stops the chain and falls back to the
 * saved expiries. mVehicleList and the near-expiry counter are shared by every step of the chain.
 * Deleting and syncing are handed to GoogleDriveClient.
 */
package sg.qi.push2car.screen.yourvehiclelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import sg.qi.bluetooth.Push2CarRepository;
import sg.qi.push2car.api.GoogleDriveClient;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiGetUUIDlicenseDetailsDervice;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.ServiceDiscoveryResponse;
import sg.qi.searchapp.event.ExpiredVehiclePresentEvent;
import sg.qi.searchapp.event.SideMenuClickEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.ActivityHelper;

public class YourVehicleListPresenter {

    private String TAG = YourVehicleListPresenter.class.getSimpleName();
    private YourVehicleListView mCallBack;
    private List<CarInfo.DeviceInfo> mVehicleList;
    /**
     * Static flag, true while a license lookup chain runs and cleared in updateVehicleList.
     */
    public static  boolean isCheckingLicenseForVehicles=false;
    private GoogleDriveClient mDriveHelper;
    private Context mContext;
    /**
     * Counts vehicles with fewer than 90 days left; it returns to zero only after an event
     * reporting true is posted.
     */
    private int nearingExpiryUUIDCounter = 0;
    private YourVehicleListFragment yourVehicleListFragment;

    public YourVehicleListPresenter(YourVehicleListFragment fragment, YourVehicleListView callBack) {
        mCallBack = callBack;
        // The context is taken once here, so the fragment must already be attached when the
        // presenter is built.
        mContext = fragment.getContext();
        yourVehicleListFragment=fragment;
        mDriveHelper = GoogleDriveClient.getInstance(mContext);
    }

    private void changeVehicleStatusByServiceExpiry(ServiceDiscoveryResponse response, int pos) {
            try {
                // Only this status sets the expired flag; any other status leaves the flag as it
                // was.
                if (response.getStatus().equalsIgnoreCase("SERVICE_EXPIRY")) {
                    mVehicleList.get(pos).setExpired(true);
                }

                if (mContext.getResources().getBoolean(R.bool.enable_online_renewal)) {
                    // Reads the first version of the first licence; a missing piece throws, is
                    // caught below, and skips the days-left and counter steps for this vehicle.
                    mVehicleList.get(pos).setExpires_on(response.getData().getLicences()
                            .get(0).getVersions().get(0).getExpiresOn());
                } else {
                    // Online renewal disabled: use a fixed expiry date.
                    mVehicleList.get(pos).setExpires_on(1735689599L);
                    // This also clears any expired flag set just above from a SERVICE_EXPIRY
                    // status.
                    mVehicleList.get(pos).setExpired(false);
                }
                mVehicleList.get(pos).setDaysLeft(Utils.calculateDaysLeft(mVehicleList.get(pos).getExpires_on()));
                // For example, 45 days left is counted, while 90 days is not.
                if (mVehicleList.get(pos).getDaysLeft() < 90) {
                    nearingExpiryUUIDCounter = nearingExpiryUUIDCounter + 1;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void changeVehicleStatusFromSavedData() {
        for (int i = 0; i < mVehicleList.size(); i++) {
            // Vehicles with a stored expiry of 0 are skipped, and nothing is recounted when online
            // renewal is off.
            if (mContext.getResources().getBoolean(R.bool.enable_online_renewal) && mVehicleList.get(i).getExpires_on() != 0) {
                mVehicleList.get(i).setDaysLeft(Utils.calculateDaysLeft(mVehicleList.get(i).getExpires_on()));
                if (mVehicleList.get(i).getDaysLeft() < 90) {
                    nearingExpiryUUIDCounter = nearingExpiryUUIDCounter + 1;
                }
            }
        }
    }

    private void checkIfExpiredVehicleEventNeedsToTrueOrFalse() {
        // Posting true resets the counter, so the next round of checks starts counting from zero.
        if (nearingExpiryUUIDCounter > 0) {
            EventBus.getDefault().post(new ExpiredVehiclePresentEvent(true));
            nearingExpiryUUIDCounter = 0;
        } else {
            EventBus.getDefault().post(new ExpiredVehiclePresentEvent(false));
        }
    }

    private void getVehicleSubscriptionDataByUUID(List<CarInfo.DeviceInfo> vehicleList, int pos) {
        isCheckingLicenseForVehicles=true;
        try {
            // getVehicleList passes mVehicleList itself, so the UUID list and the bound list are
            // the same.
            new ApiGetUUIDlicenseDetailsDervice(yourVehicleListFragment.getActivity(),
                    yourVehicleListFragment.getChildFragmentManager(),
                    mVehicleList.get(pos).getUUID(),
                    new ApiResponseInterface<ServiceDiscoveryResponse>() {
                        @Override
                        public void onError(BasicResponse response) {
                            // An error ends the chain, so later positions are not requested, and
                            // the days left for every vehicle are recomputed from saved expiries.
                            changeVehicleStatusFromSavedData();
                            updateVehicleList();
                        }

                        @Override
                        public void onFailure(Call<ServiceDiscoveryResponse> call, Throwable t) {
                            t.printStackTrace();
                            changeVehicleStatusFromSavedData();
                            updateVehicleList();
                        }

                        @Override
                        public void onResponse(Call<ServiceDiscoveryResponse> call, ServiceDiscoveryResponse response, boolean isCache) {

                            changeVehicleStatusByServiceExpiry(response, pos);
                            // With 3 vehicles, the requests for positions 0, 1 and 2 run in order,
                            // each started inside the previous response; at position 2 the check
                            // fails and the chain finishes.
                            if (pos < vehicleList.size() - 1) {
                                getVehicleSubscriptionDataByUUID(vehicleList, pos + 1);
                            } else {
                                YourVehicleListFragment.isGettingVehicleListInProgress=false;
                                updateVehicleList();
                            }
                        }
                    }).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveVehicleDataNow() {
        Gson gson = new Gson();
        String JsonVehicleList = gson.toJson(mVehicleList);
        PreferenceHelper.setVehicleList(yourVehicleListFragment.getActivity(), JsonVehicleList);
    }

    private void updateVehicleList() {
        // Steps run in order: redraw, clear the flag, save as JSON, post the expiry event, and
        // then navigate if needed.
        mCallBack.updateVehicleList(mVehicleList);
        isCheckingLicenseForVehicles=false;
        saveVehicleDataNow();
        checkIfExpiredVehicleEventNeedsToTrueOrFalse();
        // When a push to the car is pending, the side menu switches to item 0 and the detail
        // activity opens for the stored place.
        if (Push2CarRepository.isPush2CarInProgress()) {
            EventBus.getDefault().post(new SideMenuClickEvent(0));
            ActivityHelper.startDetailActivity(yourVehicleListFragment.getActivity(), Push2CarRepository.getPlaceIdToPush());
        }
    }


    public void deleteVehicles(List<Integer> deleteList) {
        int counter = 0;
        String DeletedUUID="";
        for (CarInfo.DeviceInfo deviceInfo:mVehicleList) {
            Log.d(TAG, "Old Deleted List: " + deviceInfo.getName());
        }
        // Removing from a copy keeps mVehicleList positions fixed, so counter and index still
        // refer to original rows.
        List<CarInfo.DeviceInfo> vehicleList=new ArrayList<>();
        vehicleList.addAll(mVehicleList);
        for (Iterator<CarInfo.DeviceInfo> iter = vehicleList.iterator(); iter.hasNext(); ) {
            iter.next();
            // For [A,B,C] with deleteList [0,2], A and C are removed and B is kept, and the UUID
            // string becomes "uuidA,uuidC,".
            for (Integer index : deleteList) {
                if (counter == index) {
                    DeletedUUID=DeletedUUID + mVehicleList.get(index).getUUID() + ",";
                    iter.remove();
                    break;
                }
            }
            counter++;
        }
        // Cuts the trailing comma, which requires at least one index to have matched; otherwise
        // the string is empty.
        DeletedUUID=DeletedUUID.substring(0,DeletedUUID.length() - 1);
        for (CarInfo.DeviceInfo deviceInfo : vehicleList) {
            Log.d(TAG, "New Deleted List: " + deviceInfo.getName());
        }

        // The Drive client gets the remaining vehicles, and the removed UUIDs are passed on as one
        // comma-separated string.
        mDriveHelper.deleteVehicleList(mContext, GoogleDriveConstants.REQUEST_DELETE_VEHICLE, vehicleList);
        Utils.getDeviceIdAndDeRegister(yourVehicleListFragment.getActivity(),DeletedUUID);
    }


    public void editVehicle(CarInfo.DeviceInfo vehicle, int position) {
        mCallBack.transitionToEditVehicleFragment(vehicle,position);
    }

    public void getVehicleList() {

        SharedPreferences sharedPref = yourVehicleListFragment.getActivity().
                getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        // A missing key yields null, which takes the last branch below.
        String JsonVehicleList = sharedPref.getString("JSON_VEHICLE_LIST", null);

        Log.d(TAG, "JsonVehicleList: " + JsonVehicleList);
        if (JsonVehicleList != null) {
            try {
                this.mVehicleList = GoogleDriveUtils.convertStringToJson(JsonVehicleList, mContext);
                // An empty list skips the lookups and goes straight to saving and posting.
                if (mVehicleList.size() != 0) {
                    getVehicleSubscriptionDataByUUID(mVehicleList, 0);
                } else {
                    updateVehicleList();
                }
            } catch (Exception e) {

            }
        } else {
            // With nothing stored, the view gets whatever list is held, which is null if
            // setVehicleList was never called.
            mCallBack.updateVehicleList(mVehicleList);
        }
    }

    public void resumeClient() {
        mDriveHelper.connectGoogleClient();
    }

    public void setVehicleList(List<CarInfo.DeviceInfo> vehicles) {
        mVehicleList = vehicles;
        if (mVehicleList == null) {
            // Replacing null with an empty list keeps later size and index calls working.
            mVehicleList = new ArrayList<>();
        }
    }

    public void syncAndGetVehicleListFromGoogleDrive() {
        // The animation starts here; the fragment stops it when the page is hidden.
        mCallBack.startSyncAnimation();
        mDriveHelper.syncGoogleDriveContentsAndMergeVehicleLists(mContext, GoogleDriveConstants.REQUEST_SYNC_AND_MERGE);
    }
}
