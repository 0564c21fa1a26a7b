package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import sg.qi.searchapp.model.Place;

/**
 * Places found by a text search or by a shared map link.
 */
public class SearchPlaceServiceResponse extends BasicResponse {

    /**
     * This is null, not empty, when the body has no "data" key. The shape is the same for text and
     * link searches.
     */
    @SerializedName("data")
    private ArrayList<Place> data;

    public ArrayList<Place> getData() {
        return data;
    }
}
