/*
 * Sends the stored AttachCardModel through the inherited apiInterface's attachCardToCustomer call,
 * and the Loader delivers the result to the caller's ApiResponseInterface. The constructor only
 * stores the model, so nothing is sent until run is invoked.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.response.AttachCardResponse;
import sg.qi.searchapp.model.AttachCardModel;

public class ApiAttachCardService extends Loader<AttachCardResponse> {

    private AttachCardModel attachCardModel;

    public ApiAttachCardService(
            Activity activity,
            FragmentManager fragmentManager,
            AttachCardModel attachCardModel,
            ApiResponseInterface<AttachCardResponse> apiResponseInterface) {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL, activity, fragmentManager, apiResponseInterface, true, true, null);
        // Held until run; a null model is not rejected here and reaches attachCardToCustomer as
        // is.
        this.attachCardModel = attachCardModel;
    }

    @Override
    public void run() {
        super.run();
        apiInterface.attachCardToCustomer(attachCardModel).enqueue(callback);
    }
}
