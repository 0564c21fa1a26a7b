package sg.qi.searchapp.helper;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import retrofit2.Call;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiGetDiscoveryServices;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.getservices.ServiceDiscoveryResponse;

/**
 * Fetches the service list from the discovery server and stores it: each service's base URL
 * under its name ("PLACES", "PUSHTOCAR"), the renewal URLs as JSON for getRenewService. A failure
 * is reported as the first one (onFailureFirstTime) while nothing usable is stored yet.
 */
public class DiscoveryServiceHelper {

    public interface DiscoveryServiceStateListener {
        void onFailure();

        void onFailureFirstTime();

        void onSuccess();
    }

    private Activity activity;
    private DiscoveryServiceStateListener listener;

    public DiscoveryServiceHelper(Activity activity, DiscoveryServiceStateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * True once the places and push-to-car base URLs have been stored by an earlier discovery.
     */
    public boolean isDiscoveryServiceReady() {
        // Either base URL missing means not ready.
        return !PreferenceHelper.getDiscoveryService(activity, "PLACES").isEmpty()
                && !PreferenceHelper.getDiscoveryService(activity, "PUSHTOCAR").isEmpty();
    }

    /**
     * The request uses the activity passed here. The preferences are always written through the
     * one given to the constructor.
     */
    public void getDiscoveryServiceFromServer(Activity activity, FragmentManager fragmentManager) {
        try {
            new ApiGetDiscoveryServices(activity, fragmentManager, new ApiResponseInterface<ServiceDiscoveryResponse>() {
                @Override
                public void onResponse(Call<ServiceDiscoveryResponse> call, ServiceDiscoveryResponse response, boolean showLoading) {
                    // A response without a service list counts as a failure. Values stored by an
                    // earlier discovery stay in place.
                    if (response == null || response.getData() == null || response.getData().getServices() == null) {
                        onFailed();
                        return;
                    }
                    for (ServiceDiscoveryResponse.Service service : response.getData().getServices()) {
                        String url = service.getUrl();
                        // Retrofit base URLs must end in a slash.
                        if (url != null && !url.endsWith("/")) {
                            // For example, ".../api" is stored as ".../api/".
                            url = url + "/";
                        }
                        PreferenceHelper.setDiscoveryService(DiscoveryServiceHelper.this.activity, service.getName(), url);
                    }
                    // When absent, the renewal URLs from an earlier discovery are kept.
                    if (response.getData().getRenewServices() != null) {
                        PreferenceHelper.setRenewService(DiscoveryServiceHelper.this.activity,
                                new Gson().toJson(response.getData().getRenewServices()));
                    }
                    // Called only after everything is stored, so the listener reads the new
                    // values.
                    listener.onSuccess();
                }

                @Override
                public void onError(BasicResponse errorResponse) {
                    onFailed();
                }

                @Override
                public void onFailure(Call<ServiceDiscoveryResponse> call, Throwable t) {
                    onFailed();
                }
            }).run();
        } catch (Exception e) {
            // An exception while building or running the request is reported like any other
            // failure.
            e.printStackTrace();
            onFailed();
        }
    }

    /**
     * Decided from what is stored: with both base URLs from an earlier discovery this is
     * onFailure, without them onFailureFirstTime.
     */
    private void onFailed() {
        if (isDiscoveryServiceReady()) {
            listener.onFailure();
        } else {
            listener.onFailureFirstTime();
        }
    }
}
