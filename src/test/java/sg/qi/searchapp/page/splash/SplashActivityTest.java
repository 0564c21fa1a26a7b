/*
 * Drives SplashActivity under Robolectric against a stub server started before each test, and
 * covers four paths. The first grants the location permission, then discovery and the main screen
 * follow. The second has the grant and the resume both happen and expects one start. The third
 * starts offline and gets the retry dialog. The fourth cannot reach the server and gets the retry
 * dialog or, with a stored list, the main screen. Each helper advances the main looper and then
 * reads what the shadow activity recorded. Because waitForStart polls a fixed number of rounds, a
 * test expecting no start waits out the whole loop before it gets null.
 */
package sg.qi.searchapp.page.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.apiservice.request.ApiGetDiscoveryServices;
import sg.qi.searchapp.fragment.NoInternetConnectionDialogFragment;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.stubserver.StubServer;
import sun.misc.Unsafe;

/** The splash: permission, discovery from the server, the no-internet dialog, then main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Context context;
    private String base;

    @Before
    public void setUp() {
        // StubServer.start returns the base URL that the stored discovery entries are later
        // compared against, as in base + "places/".
        base = StubServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main-looper tasks due within millis of virtual time, then whatever is already
     * queued, so delayed posts such as the 1 s hand-off to main can fire.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo means online; offline means no active network info at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    private static Intent waitForStart(SplashActivity splash) {
        // Up to 100 rounds of 100 ms looper time plus 20 ms real sleep gives about 10 s of virtual
        // time and at least 2 s of wall time before returning null. The real sleep gives work on
        // other threads, such as the HTTP call to the stub server, time to finish.
        for (int i = 0; i < 100; i++) {
            idle(100);
            // getNextStartedActivity removes the entry it returns, so a later call only sees
            // starts that came after it.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The permission request is recorded as a started activity too; it names no component.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static NoInternetConnectionDialogFragment retryDialog(SplashActivity splash) {
        // Scans the fragments currently added; null means the no-internet dialog is not showing.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoInternetConnectionDialogFragment) {
                return (NoInternetConnectionDialogFragment) f;
            }
        }
        return null;
    }

    /** Points the discovery request at url (a closed port plays a server that cannot be reached). */
    private static void setDiscoveryUrl(String url) throws Exception {
        // Fetches the Unsafe instance from its private static field by reflection.
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Unsafe unsafe = (Unsafe) f.get(null);
        // Initialised first, so its own initialiser does not overwrite the value set here.
        Class.forName(ApiGetDiscoveryServices.class.getName(), true, ApiGetDiscoveryServices.class.getClassLoader());
        Field urlField = ApiGetDiscoveryServices.class.getField("DISCOVERY_SERVICE_URL");
        // Writes url straight into the static field's storage, which unlike Field.set does not
        // depend on the field's modifiers. The value stays for the whole JVM, so callers must
        // restore it, as unreachableServerFailurePaths does in finally.
        unsafe.putObject(unsafe.staticFieldBase(urlField), unsafe.staticFieldOffset(urlField), url);
    }

    // Permission asked and granted, service list fetched and stored, main screen after 1 s.
    @Test
    public void discoveryIsStoredThenMainScreenStarts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The same permission array is echoed back in the result below, with request code 1, as
        // the system would report it.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // Granting in the shadow application first makes any later permission check agree with the
        // result delivered next.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent next = waitForStart(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Each stored entry is the stub server's base followed by a service path, so these values
        // only match the server started in setUp.
        assertEquals(base + "places/", PreferenceHelper.getDiscoveryService(context, "PLACES"));
        assertEquals(base + "push/", PreferenceHelper.getDiscoveryService(context, "PUSHTOCAR"));
        assertEquals(base + "renew/payment_status/{uuid}",
                PreferenceHelper.getRenewService(context, "get_status_url").get("get_status_url"));
        // Discovery also leaves the expiry-dialog flag set to true.
        assertTrue(PreferenceHelper.isShowExpiryDialog(context));
    }

    // The grant in the permission dialog and the resume after it start one discovery: main once.
    @Test
    public void grantInThePermissionDialogStartsMainOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The pause comes before the grant and resume after it, so the result arrives while
        // paused; both the result and the resume could start discovery.
        controller.pause();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        assertNotNull(waitForStart(splash));
        // Since the first poll consumed the start, a second poll that runs its full ~10 s of
        // looper time and returns null shows that main was started once only.
        assertNull(waitForStart(splash));
    }

    // Offline with nothing stored: the retry dialog; Retry once online goes on to main.
    @Test
    public void offlineFirstStartOffersRetry() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Offline before the activity is built, so the very first connectivity check fails.
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.5 s of looper time lets delayed work run before the dialog is looked up.
        idle(1500);
        NoInternetConnectionDialogFragment dialog = retryDialog(splash);
        assertNotNull(dialog);
        // peek leaves the queue untouched; nothing may have been started while the dialog is up.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        setOnline(true);
        // Retry is clicked only after going online, so the repeated discovery reaches the stub
        // server.
        dialog.getView().findViewById(R.id.btn_retry).performClick();
        Intent next = waitForStart(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty PLACES entry shows the retry fetched and stored the list, not only opened
        // main.
        assertFalse(PreferenceHelper.getDiscoveryService(context, "PLACES").isEmpty());
    }

    // Server unreachable: the first time the retry dialog (Back closes the splash); with a stored
    // service list the app goes on to the main screen.
    @Test
    public void unreachableServerFailurePaths() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Loopback port 1 is expected to have no listener, so the connection is refused rather
        // than left waiting.
        setDiscoveryUrl("http://127.0.0.1:1/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits on a condition instead of a fixed idle, because the dialog appears only once
            // the failed connection attempt returns.
            TestSupport.waitFor(() -> retryDialog(splash) != null);
            assertNull(shadowOf(splash).peekNextStartedActivity());
            retryDialog(splash).getView().findViewById(R.id.btn_back).performClick();
            assertTrue(splash.isFinishing());

            // The second splash still points at the closed port, so reaching main here depends on
            // the state prepareServer leaves in context.
            TestSupport.prepareServer(context);
            SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = waitForStart(again);
            assertNotNull(next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertNull(retryDialog(again));
        } finally {
            // Restores the stub server's URL so later tests in the same JVM do not inherit the
            // closed port.
            setDiscoveryUrl(base);
        }
    }
}
