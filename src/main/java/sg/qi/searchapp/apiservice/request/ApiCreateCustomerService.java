/*
 * Queues a createCustomer request carrying the stored CreateCustomerModel. The Loader is set up
 * against the fixed discovery root with the same flags as the attach-card and payment loaders. The
 * model is captured in the constructor and only sent once run is called.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.response.CreateCustomerResponse;
import sg.qi.searchapp.model.CreateCustomerModel;

public class ApiCreateCustomerService extends Loader<CreateCustomerResponse> {

    private CreateCustomerModel createCustomerModel;

    public ApiCreateCustomerService(
            Activity activity,
            FragmentManager fragmentManager,
            CreateCustomerModel createCustomerModel,
            ApiResponseInterface<CreateCustomerResponse> apiResponseInterface) {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, true, null);
        this.createCustomerModel = createCustomerModel;
    }

    @Override
    public void run() {
        super.run();
        apiInterface.createCustomer(createCustomerModel).enqueue(callback);
    }
}
