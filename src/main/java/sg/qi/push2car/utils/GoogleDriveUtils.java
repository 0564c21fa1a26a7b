/*
 * Helpers that the Drive vehicle code uses to decode a stored vehicle list, pass results to the
 * rest of the app and build the Drive API client. Decoding tries the current JSON layout first and
 * then falls back to an older one. Whenever either parse yields an array, the raw JSON is cached
 * in preferences. Results go out as broadcasts limited to this app's package: one action carries a
 * response code and another carries a serialized list. The client builder only configures the
 * client and leaves connecting to the caller.
 */
package sg.qi.push2car.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sg.qi.push2car.api.GoogleDriveServiceImplementation;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.model.CarInfoOldDateTimeFormat;
import sg.qi.searchapp.apiservice.ApiField;

/**
 * Utilities for all Google Drive related operations
 */

public class GoogleDriveUtils {

    private static String TAG = GoogleDriveUtils.class.getSimpleName();

    // convert a JSON string to a list of vehicles
    public static ArrayList<CarInfo.DeviceInfo> convertStringToJson(String dataString, Context context)
    {
        // Returned even when nothing parses, so null, empty or unreadable input gives an empty
        // list rather than null.
        ArrayList<CarInfo.DeviceInfo> carList = new ArrayList<>();

        Gson gson = new Gson();
            try {
                if (dataString != null && !dataString.isEmpty()) {
                    // Any exception in this block, from parsing, caching or copying, sends control
                    // to the fallback parse below.
                    CarInfo.DeviceInfo[] deviceInfoArray = gson.fromJson(dataString, CarInfo.DeviceInfo[].class);
                    if (deviceInfoArray != null) {
                        // The raw string is cached only after it parses into a non-null array.
                        PreferenceHelper.setVehicleList(context, dataString);
                        for (CarInfo.DeviceInfo deviceInfo : deviceInfoArray) {
                            carList.add(deviceInfo);
                        }
                    }
                }
            } catch (Exception e) {
                // check for old format
                if (dataString != null && !dataString.isEmpty()) {
                    CarInfoOldDateTimeFormat.DeviceInfo[] deviceInfoArray = null;
                    try {
                        deviceInfoArray = gson.fromJson(dataString, CarInfoOldDateTimeFormat.DeviceInfo[].class);
                    } catch (Exception e2) {
                        // neither format: the list stays empty
                    }
                    if (deviceInfoArray != null) {
                        // The old-layout string is cached as it is, not converted, so decoding the
                        // cached text again takes this same fallback path.
                        PreferenceHelper.setVehicleList(context, dataString);
                        for (CarInfoOldDateTimeFormat.DeviceInfo deviceInfo:deviceInfoArray) {

                            CarInfo.DeviceInfo newFormatDeviceInfo = new CarInfo.DeviceInfo();
                            newFormatDeviceInfo.setName(deviceInfo.getName());
                            newFormatDeviceInfo.setId(deviceInfo.getId());
                            newFormatDeviceInfo.setModel(deviceInfo.getModel());
                            newFormatDeviceInfo.setUuid(deviceInfo.getUUID());
                            // Each converted entry is stamped with the current time in
                            // milliseconds rather than with a value from the old record.
                            newFormatDeviceInfo.setDatetime_modified(System.currentTimeMillis());

                            carList.add(newFormatDeviceInfo);
                        }
                    }
                }
            }
        return carList;
    }

    public static void returnResponse(int responseCode, Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt(ApiField.RESPONSE_CODE, responseCode);
        intent.putExtras(b);
        intent.setAction(GoogleDriveConstants.BROADCAST_ACTION_RESPONSE_CODE);
        // setPackage keeps the broadcast inside this app, so only its own receivers get the code.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void returnVehicleListByBroadcast(List<CarInfo.DeviceInfo> carList, Context context)
    {
        // A null list is dropped silently rather than sent as an empty broadcast.
        if (context == null || carList == null)
            return;
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The cast needs a Serializable List such as ArrayList; any other List type makes it throw
        // ClassCastException.
        b.putSerializable(ApiField.VEHICLE_LIST, (Serializable) carList);
        intent.putExtras(b);
        intent.setAction(GoogleDriveConstants.BROADCAST_ACTION_VEHICLE_LIST);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    // setup Google API client
    public static GoogleApiClient setUpGoogleApiClient(Context context, GoogleDriveServiceImplementation implementation) {
        if (context == null || implementation == null) {
            return null;
        }
            // The callbacks object hears both connection success and failure. The client is
            // returned unconnected, so the caller must call connect before using Drive.
            return new GoogleApiClient.Builder(context)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_APPFOLDER)
                    .addConnectionCallbacks(implementation)
                    .addOnConnectionFailedListener(implementation)
                    .build();

    }
}
