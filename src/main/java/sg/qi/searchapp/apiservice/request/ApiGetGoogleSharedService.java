/*
 * Looks up a location from a shared map short link: run wraps shortUrl and language in a
 * GoogleMapShareRequestModel and queues getGoogleMapSharedLocation. The Loader base comes from
 * PreferenceHelper under the PLACES key and is read from the activity at construction, not taken
 * from the fixed discovery root.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.response.SearchPlaceServiceResponse;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.model.GoogleMapShareRequestModel;

public class ApiGetGoogleSharedService extends Loader<SearchPlaceServiceResponse> {

    private String shortUrl;
    private String language;

    public ApiGetGoogleSharedService(
            Activity activity,
            FragmentManager fragmentManager,
            String shortUrl,
            String language,
            int progress,
            ApiResponseInterface<SearchPlaceServiceResponse> apiResponseInterface) {

        // The fifth flag is true only when progress equals 1, so 0 and 2 both pass false.
        super(PreferenceHelper.getDiscoveryService(activity, "PLACES"),
                activity, fragmentManager, apiResponseInterface, (progress == 1), false, null);
        this.shortUrl = shortUrl;
        this.language = language;
    }

    @Override
    public void run() {
        super.run();
        GoogleMapShareRequestModel googleShareMapRequestModel = new GoogleMapShareRequestModel(shortUrl, language);
        apiInterface.getGoogleMapSharedLocation(googleShareMapRequestModel).enqueue(callback);
    }
}
