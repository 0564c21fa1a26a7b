// Stand-in for Google Play services' GeoDataApi: autocompletion answers a successful, empty
// prediction list (Google's Places servers are not reachable here).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public class GeoDataApi {

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                  LatLngBounds bounds, AutocompleteFilter filter) {
        // Always returns an empty success, whereas the Places API returns matching places.
        return new PendingResult<>(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, new ArrayList<AutocompletePrediction>()));
    }
}
