/*
 * Holds a reduced DeviceInfo with only identity and activation fields, mapped to the same JSON
 * keys as CarInfo.DeviceInfo and passed between components as a Parcelable. Unlike
 * CarInfo.DeviceInfo it has no expiry or timing fields and does not override equals, so instances
 * compare by identity. Only uuid starts as an empty string; id, name and model stay null until
 * Gson or a setter fills them.
 */
package sg.qi.push2car.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarInfoOldDateTimeFormat {

    public static class DeviceInfo implements Parcelable {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("model")
        private String model;

        @Expose
        @SerializedName("uuid")
        private String uuid = "";

        @Expose
        @SerializedName("activated")
        private Boolean activated;

        @Expose
        @SerializedName("activated_at")
        private Integer activatedAt;

        public DeviceInfo() {
        }

        /**
         * Reads in the exact order writeToParcel writes: three strings, the tri-state activated
         * byte, the optional activatedAt, then uuid.
         */
        protected DeviceInfo(Parcel in) {
            id = in.readString();
            name = in.readString();
            model = in.readString();
            // 2 stands for null, 0 for false and any other byte for true, matching the write side.
            byte tmpActivated = in.readByte();
            activated = tmpActivated == 2 ? null : tmpActivated != 0;
            // A zero presence byte means no int follows.
            if (in.readByte() == 0) {
                activatedAt = null;
            } else {
                activatedAt = in.readInt();
            }
            uuid = in.readString();
        }

        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel in) {
                return new DeviceInfo(in);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };

        public Boolean getActivated() {
            return activated;
        }

        public Integer getActivatedAt() {
            return activatedAt;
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
         * Strips a two-character prefix, so "qiABC" becomes "ABC"; an empty UUID returns empty
         * instead of reaching substring.
         */
        public String getUUIDWithoutPrefix() {
            if (uuid.isEmpty())
                return "";
            return uuid.substring(2, uuid.length());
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
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(model);
            dest.writeByte((byte) (activated == null ? 2 : activated ? 1 : 0));
            if (activatedAt == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(activatedAt);
            }
            dest.writeString(uuid);
        }
    }

}
