package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One part of an autocompletion description; the first names the place, the rest its address.
 */
public class Term {

    /**
     * Null when the key is missing from the JSON object.
     */
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
