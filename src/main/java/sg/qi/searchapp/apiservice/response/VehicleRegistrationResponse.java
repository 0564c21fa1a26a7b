package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to registering a vehicle uuid for push messages.
 */
public class VehicleRegistrationResponse extends BasicResponse {

    /**
     * The server's raw text is kept as is; nothing here parses it as a date.
     */
    @SerializedName("registration_date")
    private String registration_date;

    public String getRegistration_date() {
        return registration_date;
    }
}
