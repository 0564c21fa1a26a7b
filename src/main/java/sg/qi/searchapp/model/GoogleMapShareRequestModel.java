/*
 * Holds a short URL and a language string, both set by the constructor and written by Gson under
 * the JSON names shorturl and language. Setters allow either value to be replaced after
 * construction.
 */
package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

public class GoogleMapShareRequestModel {

    public GoogleMapShareRequestModel(String shorturl, String language) {
        this.shorturl = shorturl;
        this.language = language;
    }

    @SerializedName("shorturl")
    private String shorturl;

    public String getShorturl() {
        return shorturl;
    }

    public void setShorturl(String shorturl) {
        this.shorturl = shorturl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @SerializedName("language")
    private String language;
}
