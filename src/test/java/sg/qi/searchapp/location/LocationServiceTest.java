/*
 * Tests of the LocationService singleton, fed by Robolectric's shadow LocationManager with
 * simulated GPS fixes. setUp clears the private static instance by reflection, so each test builds
 * the service with the current application context. getCurrentLocationString is compared as
 * "lat,lon" with six decimals. A fix simulated before startService is picked up at start, later
 * ones arrive as updates until pause(), and with no fix the service reports a fixed fallback.
 */
package sg.qi.searchapp.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Current location for searches, from the platform location (fused location stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private Context context;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // The singleton keeps the first context for the process; each test starts a new one.
        Field instance = LocationService.class.getDeclaredField("instance");
        // setAccessible lets the reflective write succeed whatever the field's access modifier.
        instance.setAccessible(true);
        // The null target is used because the field is static.
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The time is set explicitly so that each later fix in a test is newer than the one before.
     */
    private static Location location(String provider, double lat, double lon, long time) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(time);
        return l;
    }

    // The last known fix when the client connects, then each update.
    @Test
    public void currentLocationFollowsThePlatformLocation() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Simulated before the service exists, so this fix can only reach it as the last known
        // location.
        shadowOf(locationManager).simulateLocation(location(LocationManager.GPS_PROVIDER, 1.290270, 103.851959, System.currentTimeMillis()));
        LocationService service = LocationService.getInstance(context);
        service.startService();
        shadowOf(Looper.getMainLooper()).idle();
        // 1.290270 and 103.851959 print unchanged at six decimals. At the next step, 25.2 becomes
        // 25.200000.
        assertEquals("1.290270,103.851959", service.getCurrentLocationString());

        // The time is 5000 ms later so this fix is newer than the first one.
        shadowOf(locationManager).simulateLocation(location(LocationManager.GPS_PROVIDER, 25.2, 55.27, System.currentTimeMillis() + 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25.200000,55.270000", service.getCurrentLocationString());

        // Paused: later fixes are not taken.
        service.pause();
        shadowOf(locationManager).simulateLocation(location(LocationManager.GPS_PROVIDER, 10.0, 10.0, System.currentTimeMillis() + 9000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25.200000,55.270000", service.getCurrentLocationString());
    }

    @Test
    public void noFixGivesTheFallback() {
        LocationService service = LocationService.getInstance(context);
        service.startService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25.197265,55.274076", service.getCurrentLocationString());
    }
}
