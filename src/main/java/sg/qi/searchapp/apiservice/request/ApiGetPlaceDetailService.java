/*
 * Fetches details for one place: the constructor stores placeId, provider and language, and run
 * packs them into a PlaceDetailParam for getPlaceDetail. The base comes from PreferenceHelper
 * under PLACES. Of these loaders, this is the only one that hands an OnDialogBackPress to the
 * Loader; every other one passes null.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.PlaceDetailParam;
import sg.qi.searchapp.apiservice.response.PlaceDetailServiceResponse;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.listener.OnDialogBackPress;

public class ApiGetPlaceDetailService extends Loader<PlaceDetailServiceResponse> {

    private String placeId;
    private String provider;
    private String language;

    public ApiGetPlaceDetailService(
            Activity activity,
            FragmentManager fragmentManager,
            String placeId,
            String provider,
            String language,
            ApiResponseInterface<PlaceDetailServiceResponse> apiResponseInterface,
            OnDialogBackPress onDialogBackPress) {

        super(PreferenceHelper.getDiscoveryService(activity, "PLACES"),
                activity, fragmentManager, apiResponseInterface, true, true, onDialogBackPress);

        this.placeId = placeId;
        this.provider = provider;
        this.language = language;
    }

    @Override
    public void run() {
        super.run();
        // The param is built fresh on each run from the stored fields, in the order placeId,
        // provider, language.
        PlaceDetailParam placeDetailParam = new PlaceDetailParam(placeId, provider, language);
        apiInterface.getPlaceDetail(placeDetailParam).enqueue(callback);
    }
}
