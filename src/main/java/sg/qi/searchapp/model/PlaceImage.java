/*
 * Image entry of a place, a URL plus attribution lines, that Gson can fill from JSON and Android
 * can pass between components as a Parcelable.
 */
package sg.qi.searchapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceImage implements Parcelable {

    @SerializedName("url")
    private String url;

    public ArrayList<String> getHtmlAttributions() {
        return htmlAttributions;
    }

    public String getUrl() {
        return url;
    }

    public void setHtmlAttributions(ArrayList<String> htmlAttributions) {
        this.htmlAttributions = htmlAttributions;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SerializedName("html_attributions")
    private ArrayList<String> htmlAttributions;

    public PlaceImage() {
    }

    /**
     * Reads in the exact order writeToParcel writes: the URL, a flag byte, then the list only when
     * the flag is 1, so a null list comes back null rather than empty.
     */
    public PlaceImage(Parcel in) {
        url = in.readString();
        if (in.readByte() == 0x01) {
            htmlAttributions = new ArrayList<String>();
            in.readList(htmlAttributions, String.class.getClassLoader());
        } else {
            htmlAttributions = null;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        if (htmlAttributions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(htmlAttributions);
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild PlaceImage objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<PlaceImage> CREATOR = new Parcelable.Creator<PlaceImage>() {
        @Override
        public PlaceImage createFromParcel(Parcel in) {
            return new PlaceImage(in);
        }

        @Override
        public PlaceImage[] newArray(int size) {
            return new PlaceImage[size];
        }
    };
}
