// Stand-in for Google Play services' Places: the Places Api a GoogleApiClient is built with, and
// the GeoDataApi the search page asks for autocompletion (the app's own server does the searching).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
