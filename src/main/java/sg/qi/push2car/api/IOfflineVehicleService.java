/*
 * Declares the local-only add, edit, delete and get vehicle-list operations, which take no request
 * type; GoogleDriveClient routes to them when it works offline.
 */
package sg.qi.push2car.api;

import android.content.Context;

import java.util.List;

import sg.qi.push2car.model.CarInfo;

public interface IOfflineVehicleService {
    void handleAddVehicleOffline(Context context, CarInfo.DeviceInfo deviceInfo);

    void handleEditVehicleListOffline(Context context, List<CarInfo.DeviceInfo> deviceInfoList);

    void handleDeleteVehicleListOffline(Context context, List<CarInfo.DeviceInfo> deviceInfoList);

    void handleGetVehicleListOffline(Context context);
}
