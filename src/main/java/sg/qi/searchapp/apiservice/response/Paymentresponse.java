package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a payment or its authentication: data.url is the secure (3-D Secure) page to open,
 * empty when none is needed.
 */
public class Paymentresponse extends BasicResponse {

    /**
     * This is null when the body has no "data" key, so check it before reading the url.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
