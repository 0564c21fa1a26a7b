/*
 * Robolectric tests that hand CustomFirebaseMessagingService a RemoteMessage whose "message" data
 * is a JSON object with a uuid and a status. They check the notifications posted, any in-app
 * AlertDialog, App.isBroadcastSend, and whether an open car-details screen refreshes. setUp points
 * the app at StubServer, stores a single vehicle qi1111 with 20 days left, and clears
 * isBroadcastSend. appInForeground sets the process importance that ActivityManager reports, which
 * in these tests decides whether a dialog appears alongside the notification.
 */
package sg.qi.searchapp.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sg.qi.searchapp.TestSupport.prepareServer;
import static sg.qi.searchapp.TestSupport.storeVehicles;
import static sg.qi.searchapp.TestSupport.storedVehicles;
import static sg.qi.searchapp.TestSupport.vehicle;
import static sg.qi.searchapp.page.cardetails.RenewalTestSupport.openCarDetails;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import sg.qi.searchapp.App;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;
import sg.qi.stubserver.StubServer;

/** A renewal push message handed to the messaging service, as the host delivers it. */
@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {

    private Context context;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prepareServer(context);
        // A static flag, cleared here so that no earlier state leaks in. Each test then checks
        // that it is still false after delivery.
        App.isBroadcastSend = false;
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // qi1111 is the only stored vehicle, so messages for any other uuid have no vehicle to
        // match.
        storeVehicles(context, vehicle("Family car", "qi1111", 20));
    }

    private static void deliver(String uuid, String status) {
        // Each delivery builds and creates a new service instance.
        CustomFirebaseMessagingService service = Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
        // The data value is built by string concatenation, so uuid and status must not contain
        // quotes.
        service.onMessageReceived(new RemoteMessage.Builder("device@fcm.googleapis.com")
                .addData("message", "{\"uuid\":\"" + uuid + "\",\"status\":\"" + status + "\"}").build());
    }

    /** The host reports whether this app's process is in the foreground. */
    private void appInForeground(boolean foreground) {
        // This app's package is listed as its own running process.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, new String[]{context.getPackageName()});
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the process list with this one entry, so that only this importance value is
        // seen.
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void successMessageNotifiesAlertsInAppAndRefreshesTheOpenVehicle() {
        CarDetailsActivity activity = openCarDetails(context, vehicle("Family car", "qi1111", 20), 0).get();
        // Waits for the screen's first payment-status request, so the count taken below starts
        // after it.
        TestSupport.waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.path.startsWith("/renew/payment_status/")));
        appInForeground(true);
        // The payment goes through the 3-D Secure page while the Service tab is open.
        StubServer.setPaymentMade(true);
        // Pays through the 3-D Secure path, then calls the success URL to complete it.
        TestSupport.payFirstPlan("renew/authenticate", "qi1111");
        TestSupport.request("renew/payment/success?uuid=qi1111", null);
        // Snapshot of payment-status requests before delivery; a later rise shows that the message
        // itself triggered a new status check.
        long before = StubServer.requests().stream().filter(r -> r.path.startsWith("/renew/payment_status/")).count();

        deliver("qi1111", "success");

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is posted for the message.
        assertEquals(1, posted.size());
        assertEquals(context.getString(R.string.renewal_success_notif_tittle), shadowOf(posted.get(0)).getContentTitle().toString());
        // The notification text is the success string formatted with the stored vehicle's name.
        assertEquals(context.getString(R.string.renewal_success_notif, "Family car"), shadowOf(posted.get(0)).getContentText().toString());

        // The dialog is posted through the main looper, so the test waits for it.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        AlertDialog alert = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
        assertTrue(alert.isShowing());
        assertEquals(context.getString(R.string.renewal_success_notif, "Family car"),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(App.isBroadcastSend);

        TestSupport.waitFor(() -> StubServer.requests().stream().filter(r -> r.path.startsWith("/renew/payment_status/")).count() > before);
        // Days left rising from 20 to at least 300 shows the refreshed, renewed expiry reached the
        // stored list.
        TestSupport.waitFor(() -> storedVehicles(context).get(0).getDaysLeft() >= 300);
        // After the refresh, the open details screen hides its renew button.
        assertEquals(View.GONE, activity.findViewById(R.id.fntRenewSubscription).getVisibility());
    }

    @Test
    public void inTheBackgroundOnlyTheNotificationShows() {
        // Cached importance stands for a process in the background.
        appInForeground(false);

        deliver("qi1111", "failure");

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(context.getString(R.string.renewal_failure_notif_tittle), shadowOf(posted.get(0)).getContentTitle().toString());
        assertFalse(App.isBroadcastSend);
        // Beyond the one notification, no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void messagesForUnknownVehiclesOrStatusesShowNothing() {
        appInForeground(true);
        // An unknown uuid with a known status.
        deliver("qi9999", "success");
        // A known uuid with an unrecognised status.
        deliver("qi1111", "pending");
        // Neither of the two messages above posts anything.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        deliver("qi1111", "already renewed");
        // "already renewed" is a recognised status with its own title. It is read at index 0
        // because the two messages before it posted nothing.
        assertEquals(context.getString(R.string.already_renewed_tittle),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
        // By this point the notification channel with this id has been created.
        assertNotNull(notifications.getNotificationChannel("my_drive_plus_channel"));
    }
}
