/*
 * Gson model of one place's details: identity, address and contact fields, coordinates, rating,
 * images, reviews, opening hours and attribution lines, each mapped from the JSON name in its
 * @SerializedName. Apart from isPlaceInfoAvailable, every method only reads or replaces a single
 * field.
 */
package sg.qi.searchapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Place {

    @SerializedName("id")
    private String id;
    @SerializedName("address")
    private String address;
    /**
     * Starts as an empty string, so getPhone returns "" rather than null when the JSON has no
     * phone field.
     */
    @SerializedName("phone")
    private String phone="";
    @SerializedName("permanently_closed")
    private boolean permanentlyClosed;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    /**
     * A float keeps roughly seven significant digits, so a longitude such as 103.123456 is held
     * only to about four or five decimal places.
     */
    @SerializedName("lon")
    private float lon;
    @SerializedName("lat")
    private float lat;
    @SerializedName("provider")
    private String provider;
    /**
     * Missing numeric and boolean fields stay at 0 or false, so a rating of 0 can also mean that
     * none was sent.
     */
    @SerializedName("rating")
    private float rating;
    @SerializedName("current_utc")
    private long currentUtc;
    @SerializedName("images")
    private ArrayList<PlaceImage> images;
    @SerializedName("reviews")
    private ArrayList<PlaceReview> reviews;
    /**
     * Kept as an int; PlaceOpeningHours.getEstimatedTime takes an offset of the same type and
     * divides it by 60 to get whole hours.
     */
    @SerializedName("utc_offset")
    private int utcOffset;
    /**
     * Null when the JSON has no opening_hours object, so a null check is needed before asking it
     * for times.
     */
    @SerializedName("opening_hours")
    private PlaceOpeningHours placeOpeningHours;
    @SerializedName("html_attribution")
    private ArrayList<String> htmlAttribution;

    public String getAddress() {
        return address;
    }

    public long getCurrentUtc() {
        return currentUtc;
    }

    public ArrayList<String> getHtmlAttribution() {
        return htmlAttribution;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public ArrayList<PlaceImage> getImages() {
        return images;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public PlaceOpeningHours getPlaceOpeningHours() {
        return placeOpeningHours;
    }

    public String getProvider() {
        return provider;
    }

    public float getRating() {
        return rating;
    }

    public ArrayList<PlaceReview> getReviews() {
        return reviews;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public boolean isPermanentlyClosed() {
        return permanentlyClosed;
    }

    public boolean isPlaceInfoAvailable() {
        // A place counts as having details only when id is neither null nor empty; no other field
        // is checked.
        return !TextUtils.isEmpty(id);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCurrentUtc(long currentUtc) {
        this.currentUtc = currentUtc;
    }

    public void setHtmlAttribution(ArrayList<String> htmlAttribution) {
        this.htmlAttribution = htmlAttribution;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(ArrayList<PlaceImage> images) {
        this.images = images;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermanentlyClosed(boolean permanentlyClosed) {
        this.permanentlyClosed = permanentlyClosed;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlaceOpeningHours(PlaceOpeningHours placeOpeningHours) {
        this.placeOpeningHours = placeOpeningHours;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReviews(ArrayList<PlaceReview> reviews) {
        this.reviews = reviews;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }
}
