package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import sg.qi.searchapp.apiservice.response.BasicResponse;

/**
 * Subscription list answer: whether the vehicle may subscribe, and the plans offered. A response
 * body, so it extends BasicResponse like every other one Loader handles.
 */
public class SubscriptionModel extends BasicResponse {

    /**
     * False when the key is absent, since Gson keeps the primitive default.
     */
    @SerializedName("is_valid")
    private boolean is_valid;
    /**
     * Null when "data" is missing, so check before iterating.
     */
    @SerializedName("data")
    private ArrayList<SubscriptionData> subscriptionDataList;

    public ArrayList<SubscriptionData> getSubscriptionDataList() {
        return subscriptionDataList;
    }

    public boolean isIs_valid() {
        return is_valid;
    }
}
