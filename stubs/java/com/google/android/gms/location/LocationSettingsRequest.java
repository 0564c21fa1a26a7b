// Stand-in for Google Play services' LocationSettingsRequest: the location requests whose
// settings are to be checked (nothing checks them here).
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    LocationSettingsRequest() {
    }

    public static final class Builder {

        /**
         * The request is ignored here, whereas the real builder keeps it.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
