package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson review of a place. The time is in epoch seconds.
 */
public class PlaceReview {

    @SerializedName("rating")
    private float rating;
    @SerializedName("text")
    private String text;
    /**
     * Epoch seconds, not milliseconds; multiply by 1000 before passing it to Date or Calendar.
     */
    @SerializedName("time")
    private long time;

    public float getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
