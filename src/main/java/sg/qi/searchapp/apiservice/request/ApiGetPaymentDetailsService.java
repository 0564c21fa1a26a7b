/*
 * Queues a getPaymentDetails request for a caller-supplied url on the fixed discovery root. The
 * sixth Loader flag is left to the caller through showProgress instead of being fixed.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.response.paymentstatus.PaymentStatusResponse;

public class ApiGetPaymentDetailsService extends Loader<PaymentStatusResponse> {

    private String url;

    public ApiGetPaymentDetailsService(
            Activity activity,
            FragmentManager fragmentManager,
            String url,
            boolean showProgress,
            ApiResponseInterface<PaymentStatusResponse> apiResponseInterface) {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL,activity, fragmentManager, apiResponseInterface, true, showProgress, null);
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        // The stored url is passed unchanged, and nothing here checks it for null or emptiness.
        apiInterface.getPaymentDetails(url).enqueue(callback);
    }
}
