/*
 * Opens CarDetailsActivity for stored vehicles through RenewalTestSupport and checks the service
 * tab. It covers the expiry date, the days-left wording, the Renew button and what a Renew click
 * leads to. The stub server answers the payment-status request that open() waits for.
 * StubServer.setPaymentMade and TestSupport.payFirstPlan change what that answer reports. The last
 * test points the status URL at a local HttpServer of its own, to send a status-less answer and an
 * OK that arrives after its screen is gone.
 */
package sg.qi.searchapp.page.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sg.qi.searchapp.TestSupport.prepareServer;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.storedVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;
import static sg.qi.searchapp.page.cardetails.RenewalTestSupport.openCarDetails;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.fragment.ErrorDialogFragment;
import sg.qi.searchapp.fragment.PaymentOnProgressDialogFragment;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;
import sg.qi.searchapp.page.renewsubscription.RenewActivity;
import sg.qi.stubserver.StubServer;

/** The service tab: expiry, days left, payment status from the server, Renew. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prepareServer(context);
    }

    /**
     * Stores just this vehicle and opens it at index 0. It then waits for the status request, and
     * for either Renew to show or days left to hide: one of those states must hold before the test
     * reads the screen.
     */
    private CarDetailsActivity open(CarInfo.DeviceInfo vehicle) {
        storeVehicles(context, vehicle);
        CarDetailsActivity activity = openCarDetails(context, vehicle, 0).get();
        TestSupport.waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.path.startsWith("/renew/payment_status/")));
        TestSupport.waitFor(() -> activity.findViewById(R.id.fntRenewSubscription).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.fntDaysLeft).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(CarDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidVehicleShowsExpiryDaysLeftAndRenewOpensTheRenewalScreen() {
        // Family car, stored with 20 days left on its service.
        CarInfo.DeviceInfo car = vehicle("Family car", "qi1111", 20);
        CarDetailsActivity activity = open(car);

        // The expiry is shown as "dd MMM yyyy" in UTC. expires_on is in seconds, hence the
        // multiplication by 1000 before building a Date.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        assertEquals(format.format(new Date(car.getExpires_on() * 1000)), text(activity, R.id.fntExpiryDate));
        assertEquals("(20 days left)", text(activity, R.id.fntDaysLeft));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fntRenewSubscription).getVisibility());

        activity.findViewById(R.id.fntRenewSubscription).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The renewal screen may be started from posted work, so the test waits for it instead of
        // reading it at once.
        TestSupport.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(RenewActivity.class.getName(), started.intent.getComponent().getClassName());
        // Renew uses request code 1001 and hands over the whole vehicle as a Parcelable under the
        // key "CarInfo.DeviceInfo"; its uuid must still be qi1111.
        assertEquals(1001, started.requestCode);
        CarInfo.DeviceInfo handed = started.intent.getParcelableExtra("CarInfo.DeviceInfo");
        assertEquals("qi1111", handed.getUUID());
    }

    @Test
    public void paidStatusStoresTheNewExpiryAndHidesRenew() {
        // The payment is made before the screen opens, so the very status request open() waits for
        // reports it as paid.
        StubServer.setPaymentMade(true);
        TestSupport.payFirstPlan("api/v1/payment", "qi1111");
        CarDetailsActivity activity = open(vehicle("Family car", "qi1111", 20));

        CarInfo.DeviceInfo saved = storedVehicles(context).get(0);
        // Now in seconds plus 300 days of 86400 seconds; the L keeps the product a long. The
        // stored expiry must lie past that point.
        assertTrue(saved.getExpires_on() > System.currentTimeMillis() / 1000 + 300 * 86400L);
        assertTrue(saved.getDaysLeft() >= 300);
        assertEquals(false, saved.isExpired());
        assertEquals(View.GONE, activity.findViewById(R.id.fntRenewSubscription).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fntDaysLeft).getVisibility());
    }

    @Test
    public void daysLeftWordingForOneDayAndForAnExpiredVehicle() {
        // One day uses the singular "(1 day left)". A vehicle with 0 days shows the
        // service_expired text instead of a count.
        assertEquals("(1 day left)", text(open(vehicle("Van", "qi2222", 1)), R.id.fntDaysLeft));
        assertEquals(context.getString(R.string.service_expired), text(open(vehicle("Old", "qi3333", 0)), R.id.fntDaysLeft));
    }

    /**
     * The screen first opens as unpaid with Renew showing. Only after that does the stub report a
     * payment through the authenticate path, so the Renew click is what meets the new status.
     */
    @Test
    public void unconfirmedSecurePaymentShowsTheInProgressDialogInsteadOfRenewing() {
        CarDetailsActivity activity = open(vehicle("Family car", "qi1111", 20));
        // Paid, then the 3-D Secure page was left without confirming.
        StubServer.setPaymentMade(true);
        TestSupport.payFirstPlan("renew/authenticate", "qi1111");

        activity.findViewById(R.id.fntRenewSubscription).performClick();
        // The click's status check runs in the background, so the test waits until Renew has
        // hidden.
        TestSupport.waitFor(() -> activity.findViewById(R.id.fntRenewSubscription).getVisibility() == View.GONE);

        assertEquals(context.getString(R.string.payment_inprogress), text(activity, R.id.fntDaysLeft));
        assertEquals(View.GONE, activity.findViewById(R.id.fntRenewSubscription).getVisibility());
        PaymentOnProgressDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaymentOnProgressDialogFragment) {
                dialog = (PaymentOnProgressDialogFragment) fragment;
            }
        }
        assertNotNull(dialog);
        assertEquals(context.getString(R.string.payment_on_progress_error),
                ((TextView) dialog.getView().findViewById(R.id.tv_error_title)).getText().toString());
        // Pressing OK removes the dialog once the looper runs. No renewal screen may have been
        // started.
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!dialog.isAdded());
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void renewWhileOfflineShowsTheNetworkError() {
        CarDetailsActivity activity = open(vehicle("Family car", "qi1111", 20));
        // Taken after open() has finished its own requests, so any request the Renew click sends
        // would change the count.
        int before = StubServer.requests().size();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        activity.findViewById(R.id.fntRenewSubscription).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ErrorDialogFragment error = (ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertNotNull(error);
        assertEquals(context.getString(R.string.network_unavailable),
                ((TextView) error.getView().findViewById(R.id.tv_error_description)).getText().toString());
        // An unchanged request count shows that the click sent nothing while offline.
        assertEquals(before, StubServer.requests().size());
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());
    }

    /** Runs the main looper until the server has sent that many answers, then half a second more for them to come back. */
    private static void settle(AtomicInteger answered, int count) {
        TestSupport.waitFor(() -> answered.get() >= count);
        // The deadline is computed once, before the second wait, so the wait spins for about 500
        // ms of wall time.
        long until = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The test's own status server: an answer without a status, and an OK that comes after its screen was destroyed (as on rotation). */
    @Test
    public void statusWithoutAStatusOrAnsweredAfterTheScreenWentLeavesTheAppRunning() throws IOException {
        // release holds back the late answer until the test completes it, and answered counts the
        // answers the server has sent. Port 0 lets the system pick a free port.
        CompletableFuture<Void> release = new CompletableFuture<>();
        AtomicInteger answered = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the van's request, whose path ends in qi2222, is held. Its handler blocks on
            // release before it answers.
            boolean late = exchange.getRequestURI().getPath().endsWith("qi2222");
            if (late) {
                release.join();
            }
            // The early answer has no "status" field at all, while the late one is an OK that
            // carries a new expires_on.
            byte[] body = (late ? "{\"status\":\"OK\",\"data\":{\"expires_on\":4102444800}}" : "{\"message\":\"No status\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.incrementAndGet();
        });
        server.start();
        // The status URL is pointed at this server, and the handler tells the van's request apart
        // by the end of its path.
        PreferenceHelper.setRenewService(context, "{\"get_status_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/{uuid}\"}");
        try {
            CarInfo.DeviceInfo car = vehicle("Family car", "qi1111", 20);
            CarInfo.DeviceInfo van = vehicle("Work van", "qi2222", 20);
            storeVehicles(context, car, van);
            CarDetailsActivity activity = openCarDetails(context, car, 0).get();
            // After the status-less answer, the tab still shows the stored 20 days.
            settle(answered, 1);
            assertEquals("(20 days left)", text(activity, R.id.fntDaysLeft));

            // The van's screen is opened and torn down while its status answer is still held. Only
            // then is the OK released, so it lands after that screen is destroyed.
            openCarDetails(context, van, 1).pause().stop().destroy();
            release.complete(null);
            // No assertion follows: the test passes as long as the late answer raises no error.
            settle(answered, 2);
        } finally {
            // Stopped in finally, so the server goes away even when an assertion fails.
            server.stop(0);
        }
    }
}
