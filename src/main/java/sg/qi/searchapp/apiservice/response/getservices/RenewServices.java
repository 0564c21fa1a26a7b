/*
 * Gson fills eight renewal and payment URLs from JSON, and the same field names let the object go
 * back to JSON for storage; each getter returns one of them unchanged, with null for a key the
 * answer lacked.
 */
package sg.qi.searchapp.apiservice.response.getservices;

import com.google.gson.annotations.SerializedName;

/**
 * Renewal URLs of the service list, stored as JSON by PreferenceHelper.setRenewService and read
 * back by getRenewService. get_status_url holds a {uuid} placeholder, subscription_list_url a
 * {type} placeholder.
 */
public class RenewServices {

    @SerializedName("authenticate_url")
    private String authenticateUrl;

    /**
     * The {uuid} placeholder has to be replaced with a vehicle uuid before this URL can be
     * requested.
     */
    @SerializedName("get_status_url")
    private String getStatusUrl;

    /**
     * The {type} placeholder has to be replaced before this URL can be requested.
     */
    @SerializedName("subscription_list_url")
    private String subscriptionListUrl;

    @SerializedName("register_url")
    private String registerUrl;

    /**
     * Target of the push deregistration that Utils.getDeviceIdAndDeRegister sends.
     */
    @SerializedName("deregister_url")
    private String deregisterUrl;

    @SerializedName("payment_url")
    private String paymentUrl;

    /**
     * Stays as sent; nothing in this class combines it with the other URLs.
     */
    @SerializedName("payment_success_url")
    private String paymentSuccessUrl;

    @SerializedName("payment_failure_url")
    private String paymentFailureUrl;

    public String getAuthenticateUrl() {
        return authenticateUrl;
    }

    public String getDeregisterUrl() {
        return deregisterUrl;
    }

    public String getGetStatusUrl() {
        return getStatusUrl;
    }

    public String getPaymentFailureUrl() {
        return paymentFailureUrl;
    }

    public String getPaymentSuccessUrl() {
        return paymentSuccessUrl;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getSubscriptionListUrl() {
        return subscriptionListUrl;
    }
}
