/*
 * Queues getSubscriptionListByUUID for a caller-supplied url and uuid on the fixed discovery root,
 * with the result typed as SubscriptionModel.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.model.SubscriptionModel;

public class ApiGetSubscriptionListService extends Loader<SubscriptionModel> {

    private String url;
    private String uuid;

    public ApiGetSubscriptionListService(
            Activity activity,
            FragmentManager fragmentManager,
            String url,
            String uuid,
            ApiResponseInterface<SubscriptionModel> apiResponseInterface) {
        super(ApiGetDiscoveryServices.DISCOVERY_SERVICE_URL,activity, fragmentManager, apiResponseInterface, true, true, null);
        this.url = url;
        this.uuid = uuid;
    }

    @Override
    public void run() {
        super.run();
        // Utils.getLanguage() is read when run executes, not when the loader is built, so the
        // request picks up a language change made in between.
        apiInterface.getSubscriptionListByUUID(url, Utils.getLanguage(), uuid).enqueue(callback);
    }
}
