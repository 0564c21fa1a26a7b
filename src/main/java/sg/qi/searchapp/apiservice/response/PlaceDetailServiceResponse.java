/*
 * Gson reads the "data" object of a place-detail answer into one Place, or leaves it null when the
 * key is absent.
 */
package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

import sg.qi.searchapp.model.Place;

/**
 * Details of one place.
 */
public class PlaceDetailServiceResponse extends BasicResponse {

    @SerializedName("data")
    private Place data;

    public Place getData() {
        return data;
    }
}
