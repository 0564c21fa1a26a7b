/*
 * Declares the online side of vehicle-list handling: add, edit, delete, get and sync-and-merge
 * operations that each carry a request type, plus steps for saving the list as JSON in
 * preferences, writing and committing a file and checking that the app file exists.
 */
package sg.qi.push2car.api;

import android.content.Context;

import java.util.List;

import sg.qi.push2car.model.CarInfo;

public interface IGoogleDriveService {
    void handleDeleteVehicleList(Context context, int requestType, List<CarInfo.DeviceInfo> deviceInfoList);

    void handleEditVehicleList(Context context, int requestType, List<CarInfo.DeviceInfo> deviceInfoList);

    void handleAddVehicle(Context context, int requestType, CarInfo.DeviceInfo deviceInfo);

    void handleSyncAndGetVehicleList(Context context, int requestType);

    void handleSyncAndMergeVehicleList(Context context, int requestType);

    void handleGetVehicleList(Context context, int requestType);

    /**
     * Takes the list already serialised as a JSON string.
     */
    void saveVehicleListToPref(String jsonVehicleList);

    void commitChanges();

    void writeToFile(List<CarInfo.DeviceInfo> deviceInfoList);

    void checkIfAppFileExists();

    List<CarInfo.DeviceInfo> handleGetVehicleListFromPreference();

    /**
     * Resume only the google client
     */
    void resumeGoogleClient();

    void setCurrentRequestType(int requestType);
}
