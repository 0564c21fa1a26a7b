/*
 * Request body for makePayment and authenticatePayment: Gson writes each annotated field under its
 * @SerializedName key. With the default Gson built by GsonConverterFactory.create(), null strings
 * are left out of the JSON. Callers fill it through setters, since there is no constructor with
 * arguments.
 */
package sg.qi.searchapp.apiservice.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailsParam {

    @SerializedName("token")
    private String token;


    @SerializedName("email_id")
    private String email_id;

    @SerializedName("amount")
    private float amount;

    @SerializedName("currency")
    private String currency;

    /**
     * subscription_id, amount and subscription_starting_at are primitives, so a caller that never
     * sets them sends 0 rather than leaving the key out.
     */
    @SerializedName("subscription_id")
    private int subscription_id;

    @SerializedName("device_id")
    private String device_id;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("subscription_starting_at")
    private long subscription_starting_at;

    @Expose(deserialize = false, serialize = false)
    private String customer_id;

    public float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getEmail_id() {
        return email_id;
    }

    public int getSubscription_id() {
        return subscription_id;
    }

    public long getSubscription_starting_at() {
        return subscription_starting_at;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomer_id(String customer) {
        this.customer_id = customer;
    }

    public void setDevice_id(String deviceId) {
        this.device_id = deviceId;
    }

    public void setEmail_id(String emailId) {
        this.email_id = emailId;
    }

    public void setSubscription_id(int subscriptionId) {
        this.subscription_id = subscriptionId;
    }

    public void setSubscription_starting_at(long subscriptionStartingAt) {
        this.subscription_starting_at = subscriptionStartingAt;
    }

    public void setToken(String tokken) {
        this.token = tokken;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
