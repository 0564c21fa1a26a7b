/*
 * Gson reads the service discovery answer: data.services is a list of name and URL pairs, and
 * data.renew_services becomes one RenewServices object. Services are found by name, not by
 * position in the list.
 */
package sg.qi.searchapp.apiservice.response.getservices;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import sg.qi.searchapp.apiservice.response.BasicResponse;

/**
 * The service list: data.services holds one base URL per service name ("PLACES", "PUSHTOCAR"),
 * data.renew_services the renewal URLs.
 */
public class ServiceDiscoveryResponse extends BasicResponse {

    /**
     * Null when the server sent no "data", so both lists are unreachable.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("services")
        private ArrayList<Service> services;

        @SerializedName("renew_services")
        private RenewServices renewServices;

        public RenewServices getRenewServices() {
            return renewServices;
        }

        public ArrayList<Service> getServices() {
            return services;
        }
    }

    public static class Service {

        /**
         * The key that callers match a service on, such as "PLACES" or "PUSHTOCAR"; the matching
         * is done by the caller.
         */
        @SerializedName("name")
        private String name;

        /**
         * Base URL of the named service.
         */
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
