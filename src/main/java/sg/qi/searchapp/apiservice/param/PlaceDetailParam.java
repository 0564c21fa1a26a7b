/*
 * Body for the details endpoint: Gson sends the place identifier under the key "id", plus optional
 * provider and language.
 */
package sg.qi.searchapp.apiservice.param;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailParam {

    @SerializedName("provider")
    private String provider;

    @SerializedName("id")
    private String placeId;

    @SerializedName("language")
    private String language;

    /**
     * The three constructors differ only in which optional fields they fill. Fields left null are
     * omitted by Gson's default settings, so the one-argument form sends just the id.
     */
    public PlaceDetailParam(String placeId, String provider) {
        this.placeId = placeId;
        this.provider = provider;
    }

    public PlaceDetailParam(String placeId) {
        this.placeId = placeId;
    }

    public PlaceDetailParam(String placeId, String provider, String language) {
        this.placeId = placeId;
        this.provider = provider;
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getProvider() {
        return provider;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlaceId(String placeID) {
        this.placeId = placeID;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

}
