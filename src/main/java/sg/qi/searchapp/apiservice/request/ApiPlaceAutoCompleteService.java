/*
 * Requests place suggestions page by page: the constructor stores query, location, language, page
 * and pageSize, and run packs them into a PlaceWebSearchParam for placeAutoCompleteService. The
 * base comes from PreferenceHelper under PLACES. Apart from the API call it makes, the setup
 * matches ApiPlaceSearchService.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.PlaceWebSearchParam;
import sg.qi.searchapp.apiservice.response.AutoCompletePlaceServiceResponse;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.PreferenceHelper;

public class ApiPlaceAutoCompleteService extends Loader<AutoCompletePlaceServiceResponse> {

    private String query;
    private String location;
    private String language;
    private int page;
    private int pageSize;

    public ApiPlaceAutoCompleteService(
            Activity activity,
            FragmentManager fragmentManager,
            String query,
            String location,
            String language,
            int page,
            int pageSize,

            ApiResponseInterface<AutoCompletePlaceServiceResponse> apiResponseInterface) {

        // The fifth Loader flag is true only for the first page: page 1 passes true, and page 2 or
        // later passes false, where most loaders here always pass true.
        super(PreferenceHelper.getDiscoveryService(activity, "PLACES"),
                activity, fragmentManager, apiResponseInterface, (page == 1), false, null);

        this.query = query;
        this.location = location;
        this.language = language;
        this.page = page;
        this.pageSize = pageSize;

    }

    @Override
    public void run() {
        super.run();
        // The three strings go through Utils.getStringObject, while page and pageSize are passed
        // as given.
        PlaceWebSearchParam searchParam = new PlaceWebSearchParam(
                Utils.getStringObject(query)
                , Utils.getStringObject(location)
                , Utils.getStringObject(language)
                , page
                , pageSize);
        apiInterface.placeAutoCompleteService(searchParam).enqueue(callback);
    }
}
