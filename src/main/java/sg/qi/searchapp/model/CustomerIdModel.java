package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding a customer id.
 */
public class CustomerIdModel {

    /**
     * Only Gson fills this, from the "customer_id" key; there is no setter.
     */
    @SerializedName("customer_id")
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }
}
