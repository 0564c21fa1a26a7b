/*
 * Pairs a customer id with a token, read and written by Gson under the JSON names customer_id and
 * token.
 */
package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

public class AttachCardModel {

    @SerializedName("customer_id")
    private String customer_id;
    @SerializedName("token")
    private String token;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getToken() {
        return token;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
