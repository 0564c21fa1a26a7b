/*
 * Defines the vehicle record kept for each car: a DeviceInfo whose annotated fields map to JSON
 * keys through Gson and which also moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must walk the fields in the same order, so a new field has to go into
 * the same position in both. Two records count as the same car when their UUIDs match. Expiry
 * answers depend on the global App.enableServiceRenewal flag: when it is off, isExpired and
 * getExpires_on ignore the stored values.
 */
package sg.qi.push2car.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import sg.qi.searchapp.App;

public class CarInfo {

    public static class DeviceInfo implements Parcelable {

        @Expose
        @SerializedName("id")
        private String id = "";

        @Expose
        @SerializedName("name")
        private String name = "";

        @Expose
        @SerializedName("model")
        private String model = "";

        @Expose
        @SerializedName("uuid")
        private String uuid = "";

        @Expose
        @SerializedName("activated")
        private Boolean activated;

        @Expose
        @SerializedName("activated_at")
        private Integer activatedAt;

        /**
         * Defaults to expired, so a record read without this key reports expired whenever renewal
         * is enabled.
         */
        @Expose
        @SerializedName("hasExpired")
        private boolean hasExpired = true;

        @Expose
        @SerializedName("datetime_modified")
        private long datetime_modified;

        @Expose
        @SerializedName("expires_on")
        private long expires_on;


        @Expose
        @SerializedName("daysLeft")
        private long daysLeft;

        @Expose
        @SerializedName("authenticate_url")
        private String authenticateUrl;

        @Expose
        @SerializedName("get_status_url")
        private String getStatusUrl;

        /**
         * Gson uses this no-argument constructor before it fills fields, so a JSON record without
         * datetime_modified keeps its creation time in milliseconds.
         */
        public DeviceInfo() {
            datetime_modified = System.currentTimeMillis();
        }

        protected DeviceInfo(Parcel in) {
            id = in.readString();
            name = in.readString();
            model = in.readString();
            // Tri-state decoding of the nullable Boolean, mirroring writeToParcel: 2 means null, 0
            // false, any other byte true.
            byte tmpActivated = in.readByte();
            activated = tmpActivated == 2 ? null : tmpActivated != 0;
            // A presence byte comes before the int; 0 means no timestamp was written and no int
            // follows.
            if (in.readByte() == 0) {
                activatedAt = null;
            } else {
                activatedAt = in.readInt();
            }
            uuid = in.readString();
            datetime_modified = in.readLong();
            expires_on = in.readLong();
            // Read with readValue because writeToParcel stores this flag with writeValue; the cast
            // unboxes the Boolean.
            hasExpired = (boolean) in.readValue(null);
            daysLeft = in.readLong();
            authenticateUrl = in.readString();
            getStatusUrl = in.readString();
        }

        /**
         * Two records are equal when their UUIDs are equal; hashCode follows the UUID to match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DeviceInfo) {
                return ((DeviceInfo) obj).getUUID().equals(getUUID());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return getUUID().hashCode();
        }

        public Boolean getActivated() {
            return activated;
        }

        public Integer getActivatedAt() {
            return activatedAt;
        }

        public String getAuthenticateUrl() {
            return authenticateUrl;
        }

        public long getDatetime_modified() {
            return datetime_modified;
        }

        public long getDaysLeft() {
            return daysLeft;
        }

        /**
         * With renewal disabled, every record reports the same fixed constant whatever was set,
         * while writeToParcel still writes the stored field rather than this value.
         */
        public long getExpires_on() {
            if (App.enableServiceRenewal)
                return expires_on;
            else
                return 1735689599L; //  31/12/2024 23:59:59
        }

        public String getGetStatusUrl() {
            return getStatusUrl;
        }

        public String getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getUUID() {
            return uuid;
        }

        /**
         * Drops the first two characters, the prefix the scan check in AddVehicleFragment
         * requires; "qi12345" gives "12345". A non-empty UUID is expected to hold at least two
         * characters.
         */
        public String getUUIDWithoutPrefix() {
            if (uuid.isEmpty())
                return "";
            return uuid.substring(2,uuid.length());
        }

        /**
         * Android looks up this public static CREATOR to rebuild DeviceInfo objects and arrays
         * from a Parcel.
         */
        public static final Creator<CarInfo.DeviceInfo> CREATOR = new Creator<CarInfo.DeviceInfo>() {
            @Override
            public CarInfo.DeviceInfo createFromParcel(Parcel in) {
                return new CarInfo.DeviceInfo(in);
            }

            @Override
            public CarInfo.DeviceInfo[] newArray(int size) {
                return new CarInfo.DeviceInfo[size];
            }
        };

        /**
         * With renewal disabled no record is treated as expired, regardless of the stored flag.
         */
        public boolean isExpired() {
            if (App.enableServiceRenewal)
                return hasExpired;
            else
                return false;
        }

        public void setAuthenticateUrl(String authenticateUrl) {
            this.authenticateUrl = authenticateUrl;
        }

        public void setDatetime_modified(long datetime_modified) {
            this.datetime_modified = datetime_modified;
        }

        public void setDaysLeft(long daysLeft) {
            this.daysLeft = daysLeft;
        }

        public void setExpired(boolean expired) {
            hasExpired = expired;
        }

        public void setExpires_on(long expires_on) {
            this.expires_on = expires_on;
        }

        public void setGetStatusUrl(String getStatusUrl) {
            this.getStatusUrl = getStatusUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the parcel layout the constructor reads: three strings, the
            // activated byte, the optional activatedAt, uuid, the timing fields and flag, then
            // both URLs.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(model);
            // Encodes null as 2, true as 1 and false as 0 so the reader can restore null.
            dest.writeByte((byte) (activated == null ? 2 : activated ? 1 : 0));
            if (activatedAt == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(activatedAt);
            }
            dest.writeString(uuid);
            dest.writeLong(datetime_modified);
            dest.writeLong(expires_on);
            dest.writeValue(hasExpired);
            dest.writeLong(daysLeft);
            dest.writeString(authenticateUrl);
            dest.writeString(getStatusUrl);
        }


    }

}
