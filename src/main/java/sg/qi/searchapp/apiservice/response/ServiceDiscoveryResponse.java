/*
 * Gson maps the licence answer onto three nested static classes, Data to Licence to Version, so
 * one expiry is reached as data.licences[i].versions[j].expires_on.
 */
package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Licence answer for one vehicle uuid: data.licences[].versions[].expires_on, in epoch seconds.
 */
public class ServiceDiscoveryResponse extends BasicResponse {

    /**
     * Null when the answer has no "data", as with an error status.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("licences")
        private ArrayList<Licence> licences;

        public ArrayList<Licence> getLicences() {
            return licences;
        }
    }

    public static class Licence {

        @SerializedName("versions")
        private ArrayList<Version> versions;

        public ArrayList<Version> getVersions() {
            return versions;
        }
    }

    public static class Version {

        /**
         * In seconds, so it must be multiplied by 1000 before being used as a Date or compared
         * with System.currentTimeMillis(); a missing key leaves it at 0.
         */
        @SerializedName("expires_on")
        private long expiresOn;

        public long getExpiresOn() {
            return expiresOn;
        }
    }
}
