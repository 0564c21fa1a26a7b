package sg.qi.searchapp.apiservice.response.paymentstatus;

import com.google.gson.annotations.SerializedName;

import sg.qi.searchapp.apiservice.response.BasicResponse;

/**
 * Payment status of one vehicle uuid. Status "OK" comes with data.expires_on (epoch seconds);
 * other statuses ("Declined", "IN_PROGRESS", "INVALID_REQUEST") come without data.
 */
public class PaymentStatusResponse extends BasicResponse {

    /**
     * This is null for every status except "OK", so read it only after checking getStatus().
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The value is in epoch seconds, which is the unit calculateDaysLeft expects.
         */
        @SerializedName("expires_on")
        private long expiresOn;

        public long getExpiresOn() {
            return expiresOn;
        }
    }
}
