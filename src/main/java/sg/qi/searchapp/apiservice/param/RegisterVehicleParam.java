/*
 * Body shared by registerVehicleByUUID and deregisterVehicleByUUID, pairing a device id with a
 * uuid and an Android flag.
 */
package sg.qi.searchapp.apiservice.param;

import com.google.gson.annotations.SerializedName;

public class RegisterVehicleParam {

    @SerializedName("device_id")
    private String device_id;

    /**
     * Primitive boolean, so is_android is sent as false unless setAndroid(true) is called.
     */
    @SerializedName("is_android")
    private boolean isAndroid;

    @SerializedName("uuid")
    private String uuid;

    public String getDevice_id() {
        return device_id;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAndroid() {
        return isAndroid;
    }

    public void setAndroid(boolean android) {
        isAndroid = android;
    }

    public void setDevice_id(String deviceId) {
        this.device_id = deviceId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
