/*
 * Queues registerVehicleByUUID, sending a RegisterVehicleParam to a caller-supplied url on the
 * fixed discovery root, and reports a VehicleRegistrationResponse. It takes the same url, param
 * and Loader flags as ApiDeRegisterVehicleFromFCM, but its response type is declared.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.RegisterVehicleParam;
import sg.qi.searchapp.apiservice.response.VehicleRegistrationResponse;

public class ApiRegisterVehicleForFCM extends Loader<VehicleRegistrationResponse> {

    private String url;
    private RegisterVehicleParam registerVehicleParam;

    public ApiRegisterVehicleForFCM(
            Activity activity,
            FragmentManager fragmentManager,
            String url,
            RegisterVehicleParam registerVehicleParam,
            ApiResponseInterface<VehicleRegistrationResponse> apiResponseInterface) {
            super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, false, null);
            this.url = url;
            this.registerVehicleParam = registerVehicleParam;
    }

    @Override
    public void run() {
        super.run();
        // The url comes first and the param second, the same order deregisterVehicleByUUID uses.
        apiInterface.registerVehicleByUUID(url, registerVehicleParam).enqueue(callback);
    }
}
