/*
 * Request body for a place search or autocomplete query, written to JSON by Gson under the keys
 * that ApiField holds; all values are set once in the constructor and no getters exist.
 */
package sg.qi.searchapp.apiservice.param;

import com.google.gson.annotations.SerializedName;

import sg.qi.searchapp.apiservice.ApiField;

/**
 * Body for queryautocomplete and search. The keys come from ApiField.
 */
public class PlaceWebSearchParam {

    @SerializedName(ApiField.QUERY)
    private String query;

    @SerializedName(ApiField.LOCATION)
    private String location;

    @SerializedName(ApiField.LANGUAGE)
    private String language;

    @SerializedName(ApiField.PAGE)
    private int page;

    @SerializedName(ApiField.PAGESIZE)
    private int pageSize;

    /**
     * Gson leaves out a null query, location or language under its default settings, but page and
     * pageSize are primitives and are always written, as 0 when the caller passes 0.
     */
    public PlaceWebSearchParam(String query, String location, String language, int page, int pageSize) {
        this.query = query;
        this.location = location;
        this.language = language;
        this.page = page;
        this.pageSize = pageSize;
    }
}
