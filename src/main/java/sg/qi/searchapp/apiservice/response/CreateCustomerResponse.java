package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import sg.qi.searchapp.model.CustomerIdModel;

/**
 * Answer to creating a customer: a list whose first entry holds the customer id.
 */
public class CreateCustomerResponse extends BasicResponse {

    /**
     * Only the first entry carries the customer id. An absent key leaves the whole list null.
     */
    @SerializedName("data")
    private ArrayList<CustomerIdModel> data;

    public ArrayList<CustomerIdModel> getData() {
        return data;
    }
}
