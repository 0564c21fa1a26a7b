/*
 * Runs a paged place search: query, location, language, page and pageSize are stored at
 * construction and, on run, packed into a PlaceWebSearchParam for placeSearchService. It mirrors
 * ApiPlaceAutoCompleteService but yields SearchPlaceServiceResponse, the same type the shared map
 * link loader returns.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.PlaceWebSearchParam;
import sg.qi.searchapp.apiservice.response.SearchPlaceServiceResponse;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.PreferenceHelper;

public class ApiPlaceSearchService extends Loader<SearchPlaceServiceResponse> {

    private String query;
    private String location;
    private String language;
    private int page;
    private int pageSize;

    public ApiPlaceSearchService(
            Activity activity,
            FragmentManager fragmentManager,
            String query,
            String location,
            String language,
            int page,
            int pageSize,
            ApiResponseInterface<SearchPlaceServiceResponse> apiResponseInterface) {

        // Only page 1 turns on the fifth Loader flag; a call with page 3, for example, passes
        // false.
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
        // The string fields go through Utils.getStringObject, but page and pageSize are not
        // checked, so 0 or negative values are sent unchanged.
        PlaceWebSearchParam searchParam = new PlaceWebSearchParam(Utils.getStringObject(query)
                , Utils.getStringObject(location)
                , Utils.getStringObject(language)
                , page
                , pageSize);
        apiInterface.placeSearchService(searchParam).enqueue(callback);
    }
}
