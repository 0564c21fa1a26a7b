/*
 * Gson reads the "data" array of an autocomplete answer into a list of suggestions; status and
 * message come from BasicResponse.
 */
package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import sg.qi.searchapp.model.AutoCompletePlace;

/**
 * Autocompletion suggestions for a typed query.
 */
public class AutoCompletePlaceServiceResponse extends BasicResponse {

    @SerializedName("data")
    private ArrayList<AutoCompletePlace> data;

    /**
     * Null, not empty, when the answer has no "data" key, so callers check before iterating.
     */
    public ArrayList<AutoCompletePlace> getData() {
        return data;
    }
}
