package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.response.getservices.ServiceDiscoveryResponse;

/**
 * Fetches the service list from the fixed root URL, which other requests also use as their base.
 */
public class ApiGetDiscoveryServices extends Loader<ServiceDiscoveryResponse> {

    /**
     * Retrofit-style base URLs need the trailing slash for relative paths to resolve under it.
     * A setting read at run time: the system property discovery_service_url, else the fixed root.
     */
    public static final String DISCOVERY_SERVICE_URL = System.getProperty("discovery_service_url", "https://api.backend.example/");

    public ApiGetDiscoveryServices(
            Activity activity,
            FragmentManager fragmentManager,
            ApiResponseInterface<ServiceDiscoveryResponse> apiResponseInterface
    ) throws Exception {
        super(DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, false, null);
    }

    @Override
    public void run() {
        super.run();
        apiInterface.getServices().enqueue(callback);
    }
}
