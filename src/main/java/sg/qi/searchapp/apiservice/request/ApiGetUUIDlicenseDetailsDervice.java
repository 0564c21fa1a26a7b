/*
 * Queues getSubscriptionDetailsAgainstUUID for one uuid on the fixed discovery root. The reply is
 * typed as the ServiceDiscoveryResponse from the response package, not the getservices one that
 * ApiGetDiscoveryServices uses.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.response.ServiceDiscoveryResponse;

public class ApiGetUUIDlicenseDetailsDervice extends Loader<ServiceDiscoveryResponse> {

    private String uuid;

    /**
     * The constructor declares throws Exception, so each caller has to catch or rethrow it.
     */
    public ApiGetUUIDlicenseDetailsDervice(
            Activity activity,
            FragmentManager fragmentManager,
            String uuid,
            ApiResponseInterface<ServiceDiscoveryResponse> apiResponseInterface
    ) throws Exception {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, false, null);
        this.uuid = uuid;
    }

    @Override
    public void run() {
        super.run();
        apiInterface.getSubscriptionDetailsAgainstUUID(uuid).enqueue(callback);
    }
}
