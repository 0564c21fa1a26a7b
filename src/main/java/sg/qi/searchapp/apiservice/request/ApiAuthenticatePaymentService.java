/*
 * Queues an authenticatePayment request that pairs a caller-supplied authPaymentUrl with a
 * PaymentDetailsParam body, with the fixed discovery root as the Loader base. The constructor only
 * stores the two values; run calls Loader.run and then enqueues the request with the inherited
 * callback.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.PaymentDetailsParam;
import sg.qi.searchapp.apiservice.response.Paymentresponse;

public class ApiAuthenticatePaymentService extends Loader<Paymentresponse> {

    private PaymentDetailsParam paymentDetailsParam;
    /**
     * The constructor always replaces this empty default, so run sends whatever URL the caller
     * gave, null included.
     */
    private String authPaymentUrl = "";

    public ApiAuthenticatePaymentService(
            String authPaymentUrl,
            Activity activity,
            FragmentManager fragmentManager,
            PaymentDetailsParam paymentDetailsParam,
            ApiResponseInterface<Paymentresponse> apiResponseInterface) {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, true, null);
        this.paymentDetailsParam = paymentDetailsParam;
        this.authPaymentUrl = authPaymentUrl;
    }

    @Override
    public void run() {
        super.run();
        apiInterface.authenticatePayment(authPaymentUrl , paymentDetailsParam).enqueue(callback);
    }
}
