/*
 * Request body that Gson writes as email and uuid keys. The fields are filled through the setters,
 * and Gson leaves out any that are still null.
 */
package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body for creating a customer: e-mail and vehicle uuid.
 */
public class CreateCustomerModel {

    @SerializedName("email")
    private String email;
    @SerializedName("uuid")
    private String uuid;

    public String getEmail() {
        return email;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
