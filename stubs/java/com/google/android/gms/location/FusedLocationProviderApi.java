// Stand-in for Google Play services' FusedLocationProviderApi: hands on the platform
// LocationManager's GPS and network providers (the newest last-known fix, and their updates).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLastLocation(GoogleApiClient client) throws SecurityException {
        Location best = null;
        LocationManager lm = manager(client);
        for (String provider : PROVIDERS) {
            Location location = lm.getLastKnownLocation(provider);
            // The latest timestamp from GPS or network wins, whatever its accuracy. The fused
            // provider instead picks the best recent fix from its combined sources.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) throws SecurityException {
        LocationManager lm = manager(client);
        android.location.LocationListener platformListener = listeners.get(listener);
        if (platformListener == null) {
            platformListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            listeners.put(listener, platformListener);
        }
        for (String provider : PROVIDERS) {
            if (lm.getAllProviders().contains(provider)) {
                // Only the request's fastest interval is used, with a minimum distance of zero.
                // Priority and interval are dropped, and callbacks run on the main looper rather
                // than on the calling thread's looper.
                lm.requestLocationUpdates(provider, request.getFastestInterval(), 0f, platformListener, Looper.getMainLooper());
            }
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            manager(client).removeUpdates(platformListener);
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
