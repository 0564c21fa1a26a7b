/*
 * Exercises RenewActivity and WebViewActivity under Robolectric against the stub server that setUp
 * prepares; the base URL it returns is used to build the expected secure-page and redirect URLs.
 * Most tests go through chooseFirstPlanAndEnterCard, which waits for the plan list, picks the
 * first plan and checks its summary and renewal date. It then enters a valid e-mail, card and
 * shipping data and stops when the button reads Pay. Payment outcomes are set by two static
 * switches, Stripe.setTokenCreationAccepted and StubServer.setPaymentMade. Results are read from
 * StubServer's request log, the activities' started intents and results, and fragments found in
 * the support fragment manager.
 */
package sg.qi.searchapp.page.renewsubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sg.qi.searchapp.TestSupport.prepareServer;
import static sg.qi.searchapp.TestSupport.vehicle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.ShippingInformation;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.ShippingInfoWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.fragment.SelectPaymentOptionDialogFragment;
import sg.qi.searchapp.fragment.SubscriptionSuccessfulFragment;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.stubserver.StubServer;

/** Renew and pay: plans, summary, e-mail, card or Google Pay, payment, secure page, success. */
@RunWith(RobolectricTestRunner.class)
public class RenewActivityTest {

    private Context context;
    private String base;
    private RenewActivity activity;
    private CarInfo.DeviceInfo car;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // base is joined directly with paths such as "renew/secure", so it carries its own
        // trailing separator.
        base = prepareServer(context);
        // The vehicle's expiry lies 20 days ahead, so it is still active and its renewal starts
        // after that expiry rather than today.
        car = vehicle("Family car", "qi1111", 20);
    }

    @After
    public void tearDown() {
        // Puts the token switch back to refused, which the card-declined test relies on without
        // setting it.
        Stripe.setTokenCreationAccepted(false);
    }

    private void open(CarInfo.DeviceInfo vehicle) {
        Intent intent = new Intent(context, RenewActivity.class).putExtra("CarInfo.DeviceInfo", vehicle);
        // setup() leaves the activity resumed and laid out; the early-plans test uses create()
        // alone to get the opposite.
        activity = Robolectric.buildActivity(RenewActivity.class, intent).setup().get();
    }

    private void idle() {
        // Advances the paused main looper's clock by 200 ms, running every task that falls due,
        // such as dialog and fragment transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Walks every fragment and keeps the last added match in getFragments order; returns null when
     * none is added, which the success test checks.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /** Plans arrive, the first is chosen, then summary, e-mail and card entry up to the "Pay" button. */
    private void chooseFirstPlanAndEnterCard() {
        open(car);
        RecyclerView plans = (RecyclerView) view(R.id.rclSubscriptionPlanList);
        // Waits until the plan request has come back and all three stub plans are in the adapter.
        TestSupport.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        idle();
        assertEquals(context.getString(R.string.subscriptionplans), text(R.id.fntTxtRenew));
        // getChildAt(0) is the first laid-out row, which is the first plan because the list was
        // scrolled nowhere.
        assertEquals("1 Year", ((TextView) plans.getChildAt(0).findViewById(R.id.fntTxtSubPlanName)).getText().toString());

        // The first plan is taken as the choice, so proceeding opens the summary for "1 Year".
        view(R.id.fntProcessToPay).performClick();
        assertEquals(View.VISIBLE, view(R.id.linSubscriptionSummary).getVisibility());
        assertEquals("1 Year", text(R.id.fntSelectedPlanName));
        assertEquals("USD 49.00", text(R.id.fntSelectedPlanPaymentAmount));
        // An active vehicle renews from the day after its expiry.
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"));
        // expires_on is in seconds, hence the factor 1000. The start is one day (86400 s) after
        // expiry, and the end is one year later, formatted dd MMM yyyy in UTC to match the label
        // text.
        end.setTimeInMillis((car.getExpires_on() + 86400L) * 1000L);
        end.add(Calendar.YEAR, 1);
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        assertEquals(context.getString(R.string.expireson, format.format(end.getTime())), text(R.id.fntSelectedPlanExpiresOn));

        EditText email = (EditText) view(R.id.fntCustomerEmail);
        // A malformed address keeps the payment button disabled; a well-formed one enables it.
        email.setText("not-an-address");
        assertFalse(view(R.id.fntSelectPaymentMethod).isEnabled());
        email.setText("driver@example.com");
        assertTrue(view(R.id.fntSelectPaymentMethod).isEnabled());

        view(R.id.fntSelectPaymentMethod).performClick();
        idle();
        // The payment-option dialog is found among the added fragments and its card option tapped,
        // which shows the card entry panel.
        shown(SelectPaymentOptionDialogFragment.class).getView().findViewById(R.id.paymentByCard).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.relCardHolder).getVisibility());

        CardInputWidget card = (CardInputWidget) view(R.id.crdPaymentCard);
        // A well-known Stripe test number; the expiry year is three years ahead of the current
        // clock so the card never counts as expired.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, Calendar.getInstance().get(Calendar.YEAR) + 3);
        card.setCvcCode("123");
        ((ShippingInfoWidget) view(R.id.crdShippingInfoView)).populateShippingInfo(new ShippingInformation(
                new Address.Builder().setLine1("1 Orchard Road").setCity("Singapore").setPostalCode("238823")
                        .setState("SG").setCountry("SG").build(), "Ann Driver", null));
        // OK hides the card panel, shows the payment section with only the last four digits
        // unmasked, and relabels the main button Pay.
        view(R.id.fntCardOk).performClick();
        assertEquals(View.GONE, view(R.id.relCardHolder).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linPaymentSection).getVisibility());
        assertEquals("xxxx xxxx xxxx 4242", text(R.id.fntSelectedCardNumber));
        assertEquals(context.getString(R.string.pay), text(R.id.fntSelectPaymentMethod));
    }

    /**
     * True if any recorded request used exactly this path, whatever its method or body.
     */
    private boolean requested(String path) {
        return StubServer.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void cardDeclinedByBillingEndsWithoutPayment() {
        chooseFirstPlanAndEnterCard();

        view(R.id.fntSelectPaymentMethod).performClick();
        idle();
        TestSupport.waitFor(() -> true);

        // With token creation refused, an error dialog appears before any server call: no push
        // registration, no payment request and no secure page.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        assertFalse(requested("/renew/fcm/register"));
        assertFalse(requested("/renew/authenticate"));
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidRenewalGoesThroughTheSecurePageToTheSuccessDialog() {
        // Both switches on: Stripe hands back a token and the stub server reports the payment as
        // made.
        Stripe.setTokenCreationAccepted(true);
        StubServer.setPaymentMade(true);
        chooseFirstPlanAndEnterCard();

        view(R.id.fntSelectPaymentMethod).performClick();
        ShadowActivity shadow = shadowOf(activity);
        TestSupport.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // Payment first registers for push, then sends the e-mail and vehicle uuid in the JSON
        // body of the authenticate call.
        assertTrue(requested("/renew/fcm/register"));
        StubServer.Request payment = StubServer.requests().stream().filter(r -> r.path.equals("/renew/authenticate")).findFirst().get();
        assertTrue(payment.body.contains("\"email_id\":\"driver@example.com\""));
        assertTrue(payment.body.contains("\"uuid\":\"qi1111\""));
        ShadowActivity.IntentForResult secure = shadow.getNextStartedActivityForResult();
        // 12346 is the request code for the secure page; Google Pay results come back under 12345
        // in a later test.
        assertEquals(12346, secure.requestCode);

        // The secure page reaches the renew service's success URL.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, secure.intent).setup().get();
        WebView page = web.findViewById(R.id.webViewSecurePayment);
        // The secure page loads the URL handed over in the intent, built from the server base and
        // the vehicle's uuid.
        assertEquals(base + "renew/secure?uuid=qi1111", shadowOf(page).getLastLoadedUrl());
        // Calling onPageStarted with the success URL stands in for the browser reaching it; the
        // page then finishes with RESULT_OK.
        shadowOf(page).getWebViewClient().onPageStarted(page, base + "renew/payment/success?uuid=qi1111", null);
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Robolectric does not route results between activities, so the secure page's result is
        // passed to RenewActivity by hand.
        shadow.receiveResult(secure.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        idle();

        SubscriptionSuccessfulFragment success = shown(SubscriptionSuccessfulFragment.class);
        assertNotNull(success);
        // The success dialog's OK finishes RenewActivity with RESULT_OK and paymentStatus true for
        // its caller.
        success.getView().findViewById(R.id.btnSubscriptionSuccessfulOk).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("paymentStatus", false));
    }

    @Test
    public void paymentDeclinedByTheServerShowsTheFailureDialog() {
        Stripe.setTokenCreationAccepted(true);
        chooseFirstPlanAndEnterCard();

        view(R.id.fntSelectPaymentMethod).performClick();
        // The token is accepted but the payment switch stays off, so the server's reply produces
        // the error dialog rather than a secure page.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);

        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertEquals(context.getString(R.string.payment_failed),
                ((TextView) error.getView().findViewById(R.id.tv_error_title)).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void secureFailureUrlCountsAsAFailedPayment() {
        // WebViewActivity reads its start URL from this extra, so it can be tested without
        // RenewActivity.
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("secure_payment_url_extra", base + "renew/secure?uuid=qi1111");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webViewSecurePayment);

        // An intermediate page neither finishes nor sets a result; only the success and failure
        // URLs end the activity.
        shadowOf(page).getWebViewClient().onPageStarted(page, base + "renew/secure/step2", null);
        assertFalse(web.isFinishing());
        shadowOf(page).getWebViewClient().onPageStarted(page, base + "renew/payment/failure?uuid=qi1111", null);
        assertTrue(web.isFinishing());
        // The failure URL ends the activity with RESULT_CANCELED, the same outcome a declined
        // payment gives.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
    }

    @Test
    public void payWithACardChosenAfterGooglePayButNeverEnteredAsksForTheCard() {
        open(car);
        RecyclerView plans = (RecyclerView) view(R.id.rclSubscriptionPlanList);
        TestSupport.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        idle();
        view(R.id.fntProcessToPay).performClick();
        ((EditText) view(R.id.fntCustomerEmail)).setText("driver@example.com");
        view(R.id.fntSelectPaymentMethod).performClick();
        idle();
        shown(SelectPaymentOptionDialogFragment.class).getView().findViewById(R.id.paymentByGpay).performClick();
        idle();
        // Google Pay's sheet hands back a card, as it would on a phone.
        activity.onActivityResult(12345, Activity.RESULT_OK, new Intent().putExtra("com.google.android.gms.wallet.PaymentData.token",
                "{\"id\":\"tok_gpay\",\"card\":{\"brand\":\"Visa\",\"last4\":\"1881\"}}"));
        // The Google Pay token's last4 is shown masked the same way as a typed card.
        assertEquals("xxxx xxxx xxxx 1881", text(R.id.fntSelectedCardNumber));

        view(R.id.fntChangeSelectedPaymentMethod).performClick();
        idle();
        shown(SelectPaymentOptionDialogFragment.class).getView().findViewById(R.id.paymentByCard).performClick();
        idle();
        // The card panel is closed without a card being entered, so the Google Pay card is no
        // longer the choice and Pay must ask for a card.
        view(R.id.fntTextCloseStripeView).performClick();
        view(R.id.fntSelectPaymentMethod).performClick();
        // Instead of paying, the click opens the card panel again.
        assertEquals(View.VISIBLE, view(R.id.relCardHolder).getVisibility());
    }

    @Test
    public void plansArrivingBeforeTheScreenIsLaidOutSelectNoPlan() {
        Intent intent = new Intent(context, RenewActivity.class).putExtra("CarInfo.DeviceInfo", car);
        // create() alone leaves the activity unstarted and its list not laid out, so plans can
        // arrive before any row exists.
        activity = Robolectric.buildActivity(RenewActivity.class, intent).create().get();
        RecyclerView plans = (RecyclerView) view(R.id.rclSubscriptionPlanList);
        TestSupport.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        idle();
        view(R.id.fntProcessToPay).performClick();
        // With no laid-out row there is no selected plan, and proceeding leaves the summary
        // hidden.
        assertEquals(View.GONE, view(R.id.linSubscriptionSummary).getVisibility());
    }

    @Test
    public void backStepsFromCardToSummaryToPlansThenCloses() {
        chooseFirstPlanAndEnterCard();
        view(R.id.fntChangeSelectedPaymentMethod).performClick();
        idle();
        shown(SelectPaymentOptionDialogFragment.class).getView().findViewById(R.id.paymentByCard).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.relCardHolder).getVisibility());

        // Back closes the card panel to the summary, then the summary to the plan list, and only
        // the third press finishes.
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.relCardHolder).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linSubscriptionSummary).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.linSubscriptionSummary).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linSubscriptionPlan).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPlansAndAFailedPlanRequestEachTellTheirOwnReason() {
        // The stored renew-service JSON points the plan list at a stub endpoint that returns no
        // plans.
        PreferenceHelper.setRenewService(context, "{\"subscription_list_url\":\"" + base + "renew/subscriptions/none\"}");
        open(car);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.nosubscriptionfound), shadowOf(dialog).getMessage().toString());
        // With no plans the proceed button stays hidden, and the dialog's OK finishes the
        // activity.
        assertEquals(View.GONE, view(R.id.fntProcessToPay).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // Clears the first dialog so the wait below only ends when a new dialog appears.
        ShadowAlertDialog.reset();
        prepareServer(context);
        // A vehicle with an empty uuid makes the plan request fail, which brings its own message,
        // different from the empty-list one.
        open(vehicle("No id", "", 20));
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(context.getString(R.string.failedtofetchsubscription),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
