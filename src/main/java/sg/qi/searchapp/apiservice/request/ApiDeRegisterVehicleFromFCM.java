/*
 * Queues a deregisterVehicleByUUID request that sends a RegisterVehicleParam to a caller-supplied
 * url, with the fixed discovery root as the base. Unlike its siblings it extends Loader without a
 * type argument, so the response reaches the ApiResponseInterface with no declared type.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.RegisterVehicleParam;

public class ApiDeRegisterVehicleFromFCM extends Loader {

    private RegisterVehicleParam registerVehicleParam;
    private String url;

    public ApiDeRegisterVehicleFromFCM(
            Activity activity,
            FragmentManager fragmentManager,
            String url,
            RegisterVehicleParam registerVehicleParam,
            ApiResponseInterface apiResponseInterface) {
        // The sixth flag is false here, where the attach, create and payment loaders pass true.
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, false, null);
        this.url = url;
        this.registerVehicleParam = registerVehicleParam;
    }

    @Override
    public void run() {
        super.run();
        apiInterface.deregisterVehicleByUUID(url,registerVehicleParam).enqueue(callback);
    }
}
