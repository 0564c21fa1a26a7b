/*
 * Keeps one shared tracker of the device location using the Google Play services fused location
 * API. startService builds the API client and a high-accuracy request, then connects; onConnected
 * starts periodic updates and seeds currentLocation with the last known fix, and onLocationChanged
 * replaces it on each update. pause and resume stop and restart updates, onDestroy disconnects,
 * and getCurrentLocationString formats the latest fix with a fixed fallback. startService has to
 * run before resume or startLocationUpdates, which use the client it creates.
 */
package sg.qi.searchapp.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.Locale;

import sg.qi.searchapp.R;

public class LocationService
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener
{
    /**
     * Single shared instance; it keeps the context passed on the first successful getInstance
     * call.
     */
    private static LocationService instance = null;

   GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    LocationSettingsRequest locationSettingsRequest;

    private Location currentLocation;

    private Context context;

    private LocationService(Context context) {
        this.context = context;
    }

    public static LocationService getInstance(Context context) {

        // A null context returns null even when an instance already exists; once the instance is
        // built, later contexts are ignored.
        if (context == null)
            return null;

        if ( instance == null ) {
            instance = new LocationService( context );
        }

        return  instance;
    }

    protected void createGoogleApiClient() {
        this.googleApiClient = new GoogleApiClient.Builder(this.context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    protected void createLocationRequest() {
        this.locationRequest = new LocationRequest();
        // Updates are requested every 5000 ms but accepted as often as every 1000 ms, at the
        // highest accuracy.
        this.locationRequest.setInterval(5000);
        this.locationRequest.setFastestInterval(1000);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void createLocationSettingsRequest() {
        // Built from locationRequest, so createLocationRequest has to run first, as startService
        // does.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);
        this.locationSettingsRequest = builder.build();
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public String getCurrentLocationString() {
        try {
            // Until a first fix arrives the fixed fallback string is returned; the same string is
            // returned if formatting throws.
            if (currentLocation == null) {
                //default to dubai
                return  "25.197265,55.274076";
            }
            // Locale.US keeps a dot as the decimal separator in the coordinates whatever the
            // device language is.
            return String.format(Locale.US, context.getString(R.string.current_location),
                    currentLocation.getLatitude(), currentLocation.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //default to dubai
        return "25.197265,55.274076";
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are started here because startLocationUpdates does nothing until the client is
        // connected; the last known location fills the gap until the first update arrives.
        startLocationUpdates();
        try {
            // A missing location permission throws SecurityException here, and currentLocation
            // then keeps its previous value.
            this.currentLocation = LocationServices.FusedLocationApi.getLastLocation(this.googleApiClient);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is reconnected at once; onConnected then restarts updates.
        if (this.googleApiClient != null) {
            this.googleApiClient.connect();
        }
    }

    public void onDestroy() {
        // Disconnects whether the connection is complete or still in progress.
        if (this.googleApiClient != null && (this.googleApiClient.isConnected() || this.googleApiClient.isConnecting())) {
            this.googleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.currentLocation = location;
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        // Only a status code of 0 restarts updates; any other code leaves them as they are.
        if (locationSettingsResult.getStatus().getStatusCode() == 0) {
            startLocationUpdates();
        }
    }

    public void pause() {
        // Updates are removed only while connected.
        if (this.googleApiClient != null && this.googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
        }
    }

    public void resume() {
        startLocationUpdates();
    }

    protected void startLocationUpdates() {
        // With a disconnected client this does nothing, so resume before the connection completes
        // has no effect; onConnected covers that case.
        if (this.googleApiClient.isConnected()) {
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {

                    }
                });
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public void startService() {
        // Order matters: the settings request reads locationRequest, and connect() leads to
        // onConnected, which uses both the client and the request.
        createGoogleApiClient();
        createLocationRequest();
        createLocationSettingsRequest();
        this.googleApiClient.connect();
    }
}
