/*
 * Queues a makePayment request with the stored PaymentDetailsParam on the fixed discovery root. It
 * uses the same param and response types as ApiAuthenticatePaymentService, but sends no caller URL
 * and calls makePayment instead of authenticatePayment.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.PaymentDetailsParam;
import sg.qi.searchapp.apiservice.response.Paymentresponse;

public class ApiMakePaymentService extends Loader<Paymentresponse> {

    /**
     * Held by reference until run, so the request carries the param's state at run time, not at
     * construction.
     */
    private PaymentDetailsParam paymentDetailsParam;

    public ApiMakePaymentService(
            Activity activity,
            FragmentManager fragmentManager,
            PaymentDetailsParam paymentDetailsParam,
            ApiResponseInterface<Paymentresponse> apiResponseInterface) {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, true, null);
        this.paymentDetailsParam = paymentDetailsParam;
    }

    @Override
    public void run() {
        super.run();
        apiInterface.makePayment(paymentDetailsParam).enqueue(callback);
    }
}
