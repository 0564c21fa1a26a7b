/*
 * Implements the add-vehicle presenter: add, edit and list requests go to the shared
 * GoogleDriveClient instance, each tagged with its GoogleDriveConstants request code. The
 * duplicate checks instead read the vehicle list cached as JSON in the VEHICLE_LIST shared
 * preferences under JSON_VEHICLE_LIST and parse it with Gson into CarInfo.DeviceInfo records. A
 * missing, empty or unparseable cache makes both checks report no duplicate.
 */
package sg.qi.push2car.screen.addvehicle;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.List;

import sg.qi.push2car.api.GoogleDriveClient;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveConstants;

public class AddVehiclePresenter implements AddVehicleContract.Presenter {
    Fragment addVehicleFragment;
    private Context mContext;
    private String TAG = AddVehiclePresenter.class.getSimpleName();
    private GoogleDriveClient mDriveHelper;

    /**
     * The context is taken once here, so the fragment must already be attached; its activity is
     * looked up again on each duplicate check.
     */
    public AddVehiclePresenter(Fragment fragment){
        addVehicleFragment = fragment;
        mContext = fragment.getContext();
        mDriveHelper = GoogleDriveClient.getInstance(mContext);
    }

    @Override
    public void getVehicleList() {
        mDriveHelper.loadVehicleList(mContext, GoogleDriveConstants.REQUEST_GET_VEHICLE_LIST);
    }

    @Override
    public void addVehicle(CarInfo.DeviceInfo deviceInfo) {
        // Stamps the modification time at submission, replacing the time set when the record was
        // constructed.
        deviceInfo.setDatetime_modified(System.currentTimeMillis());
        mDriveHelper.addVehicle(mContext, GoogleDriveConstants.REQUEST_ADD_VEHICLE, deviceInfo);
    }

    @Override
    public void editVehicle(List<CarInfo.DeviceInfo> list){
        mDriveHelper.editVehicleList(mContext, GoogleDriveConstants.REQUEST_EDIT_VEHICLE, list);
    }

    public void editSpecificVehicle(CarInfo.DeviceInfo car, int editPosition, List<CarInfo.DeviceInfo> list){
        mDriveHelper.editVehicleList(mContext, GoogleDriveConstants.REQUEST_EDIT_VEHICLE, list);
    }


    @Override
    public void resumeClient() {
        mDriveHelper.connectGoogleClient();
    }

    /**
     * Trims the new name and compares it without case against trimmed cached names; keeping the
     * current name while editing is no duplicate, so new " Car A " with old "car a" returns false.
     */
    public boolean isDuplicateName (String newName, String oldName){
        newName = newName.trim();
        if (oldName != null && newName.equalsIgnoreCase(oldName.trim()))
            return false;


        String cachedVehicleStr = addVehicleFragment.getActivity().getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE).getString("JSON_VEHICLE_LIST", null);

        if (cachedVehicleStr == null) {
            //no cached info
            return false;
        }
        if (cachedVehicleStr.isEmpty()) {
            //invalid cached info
            return false;
        }

        // Any exception while parsing or scanning falls through to the false at the end.
        try {
            CarInfo.DeviceInfo[] cachedVehicle = new Gson().fromJson(cachedVehicleStr, CarInfo.DeviceInfo[].class);
            if (cachedVehicle != null) {
                for (CarInfo.DeviceInfo car : cachedVehicle) {
                    if (car.getName().trim().toLowerCase().equals(newName.toLowerCase()))
                        return true;
                }
            } else
                return false;
        } catch (Exception e){}

        return false;
    }


    // Returns the name of the cached vehicle already using the UUID, or an empty string
    public String isDuplicateUUID (String newUUID, String oldUUID) {

        // An unchanged UUID, ignoring case, is no duplicate, but the cache lookup below compares
        // with exact case, so "QIabc" does not match a cached "qiabc".
        if (oldUUID != null && newUUID.toLowerCase().equals(oldUUID.toLowerCase()))
            return "";

        String cachedVehicleStr = addVehicleFragment.getActivity().getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE).getString("JSON_VEHICLE_LIST", null);

        if (cachedVehicleStr == null) {
            //no cached info
            return "";
        }
        if (cachedVehicleStr.isEmpty()) {
            //invalid cached info
            return "";
        }

        try {
            CarInfo.DeviceInfo[] cachedVehicle = new Gson().fromJson(cachedVehicleStr, CarInfo.DeviceInfo[].class);
            if (cachedVehicle != null) {
                for (CarInfo.DeviceInfo car : cachedVehicle) {
                    if (car.getUUID().equals(newUUID))
                        return car.getName();
                }
            } else
                return "";
        } catch (Exception e) {
        }

        return "";
    }


}
