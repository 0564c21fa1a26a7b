/*
 * Keeps the vehicle list in shared preferences as a Gson JSON string. Add appends one vehicle to
 * the stored list, while edit and delete overwrite it with the caller's list. Each of these then
 * broadcasts the resulting list and clears the Drive-synced flag, so GoogleDriveClient sends later
 * calls down its offline branch. Get reads the stored list and broadcasts it unchanged.
 */
package sg.qi.push2car.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.util.ArrayList;
import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.push2car.utils.PreferenceHelper;

public class OfflineVehicleServiceImplementation implements IOfflineVehicleService {

    public String TAG = OfflineVehicleServiceImplementation.class.getSimpleName();


    GoogleDriveClient mCallBack;
    private Context mContext;
    private Gson mGson = new Gson();
    /**
     * Reused buffers: each operation clears one before filling it, so a list it broadcasts holds
     * that call's data only until the next call.
     */
    protected List<CarInfo.DeviceInfo> mAppendList = new ArrayList<>(), mWriteList = new ArrayList<>();

    public OfflineVehicleServiceImplementation(GoogleDriveClient callback) {
        mCallBack = callback;
    }


    @Override
    public void handleAddVehicleOffline(Context context, CarInfo.DeviceInfo deviceInfo) {
        mContext = context;
        // Clearing first stops a vehicle from an earlier add being appended again.
        mAppendList.clear();
        mAppendList.add(deviceInfo);

        //since no changes, get from local preferences first
        List<CarInfo.DeviceInfo> list = handleGetVehicleListFromPreference();
        // Null means nothing stored or unreadable, so the new vehicle becomes the whole list:
        // stored [A,B] plus C saves [A,B,C], and nothing stored plus C saves [C].
        if (list != null) {
            list.addAll(mAppendList);
            try {
                PreferenceHelper.setVehicleList(mContext, mGson.toJson(list));
                GoogleDriveUtils.returnVehicleListByBroadcast(list, mContext);
            } catch (JsonIOException e) {
            }
        } else {
            try {
                PreferenceHelper.setVehicleList(mContext, mGson.toJson(mAppendList));
                GoogleDriveUtils.returnVehicleListByBroadcast(mAppendList, mContext);
            } catch (Exception e) {
            }
        }
        // Runs even when saving threw, marking local data as ahead of Drive.
        PreferenceHelper.setGoogleDriveSynced(mContext, false);
    }


    @Override
    public void handleDeleteVehicleListOffline(Context context, List<CarInfo.DeviceInfo> deviceInfoList) {
        mContext = context;

        mWriteList.clear();
        // The given list is saved as the complete vehicle list; a null list would throw here, and
        // GoogleDriveClient returns before calling in that case.
        mWriteList.addAll(deviceInfoList);

        if (mWriteList != null) {
            try {
                PreferenceHelper.setVehicleList(mContext, mGson.toJson(mWriteList));
                GoogleDriveUtils.returnVehicleListByBroadcast(mWriteList, mContext);
            } catch (Exception e) {
            }
        }

        PreferenceHelper.setGoogleDriveSynced(mContext, false);
    }

    @Override
    public void handleEditVehicleListOffline(Context context, List<CarInfo.DeviceInfo> deviceInfoList) {
        mContext = context;
        mWriteList.clear();
        mWriteList.addAll(deviceInfoList);

        if (mWriteList != null) {
            try {
                PreferenceHelper.setVehicleList(mContext, mGson.toJson(mWriteList));
                GoogleDriveUtils.returnVehicleListByBroadcast(mWriteList, mContext);
            } catch (Exception e) {
            }
        }

        PreferenceHelper.setGoogleDriveSynced(mContext, false);
    }

    /**
     * Reads with mContext from the last handle call, and returns null when nothing is stored or
     * parsing throws.
     */
    public List<CarInfo.DeviceInfo> handleGetVehicleListFromPreference() {
        String jsonVehicleList = PreferenceHelper.getVehicleList(mContext);
        Log.i(TAG, "JsonVehicleList: " + jsonVehicleList);

        if (jsonVehicleList != null) {
            try {
                return GoogleDriveUtils.convertStringToJson(jsonVehicleList, mContext);
            } catch (Exception e) {
                // unreadable stored list is treated as no list
            }
        }
        return null;
    }

    @Override
    public void handleGetVehicleListOffline(Context context) {
        mContext = context;
        // The broadcast list may be null when nothing is stored.
        GoogleDriveUtils.returnVehicleListByBroadcast(handleGetVehicleListFromPreference(), mContext);
    }
}
