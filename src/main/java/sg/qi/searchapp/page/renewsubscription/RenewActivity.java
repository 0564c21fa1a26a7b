/*
 * Drives a subscription renewal for the vehicle passed in the intent extras. RenewView handles the
 * screens and clicks, and RenewPresenter handles the plan and payment calls; both call back into
 * the public methods here. The activity holds the state they share: chosen vehicle, payment
 * method, customer id and e-mail, and the Google Pay token. onCreate must build the view and
 * presenter before it parses extras and fetches plans. Results for the two request codes arrive
 * through onActivityResult and are handed to the presenter or the view.
 */
package sg.qi.searchapp.page.renewsubscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.model.SubscriptionData;

/**
 * Renewal of one vehicle's subscription: plans, summary with e-mail, payment by card or Google
 * Pay, then the secure payment page. Started for a result; on success it returns RESULT_OK with
 * the extra "paymentStatus" set to true.
 */
public class RenewActivity extends AppCompatActivity {

    /**
     * onActivityResult tells the two requests apart only by these codes, so they must differ from
     * each other.
     */
    private static final int GOOGLE_PAY_REQUEST = 12345;
    private static final int SECURE_PAYMENT_REQUEST = 12346;

    public enum SelectedPaymentMethod {
        STRIPE_CARD, GOOGLE_PAY
    }

    private RenewView renewView;
    private RenewPresenter renewPresenter;
    private CarInfo.DeviceInfo selectedVehicle;
    private SelectedPaymentMethod selectedPaymentMethod;
    private String customerId;
    private String customerEmail;
    private Token googlePayToken;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew);
        renewView = new RenewView(this);
        renewPresenter = new RenewPresenter(this);
        // The presenter must exist before this call. The returned vehicle must be non-null because
        // both payment calls read its UUID.
        selectedVehicle = renewPresenter.parseIncomingData(getIntent().getExtras());
        renewView.initViews();
        renewView.setUpToolBar();
        // Starts on the plan list with the summary hidden. The plans are then requested, and
        // enableUiControls follows once they arrive.
        renewView.toggleSummaryScreenVisibility(false);
        renewView.toggleSubscriptionScreenVisibility(true);
        renewPresenter.retrieveSubscriptionDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard whenever another activity comes to the front keeps it from lingering
        // over that screen.
        hideSoftKeyBoard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Steps back one section at a time: card entry, then summary, then the plans, then closes.
     */
    @Override
    public void onBackPressed() {
        // The checks run innermost first, so one back press closes only the card entry even when
        // the summary is also visible.
        if (renewView.isPaymentCardSectionVisible()) {
            renewView.closePaymentScreen();
        } else if (renewView.isSummarySectionVisible()) {
            hideSoftKeyBoard();
            renewView.toggleSummaryScreenVisibility(false);
            renewView.toggleSubscriptionScreenVisibility(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_PAY_REQUEST) {
            if (resultCode == RESULT_OK) {
                PaymentData paymentData = PaymentData.getFromIntent(data);
                if (paymentData != null) {
                    // The token is kept in a field so that startGooglePaymentProcess can send it
                    // later. If paymentData is null, any earlier token stays.
                    googlePayToken = Token.fromString(paymentData.getPaymentMethodToken().getToken());
                }
                // The UI is updated only for tokens that carry a card; for example, a card ending
                // in 1234 shows its brand and 1234.
                if (googlePayToken != null && googlePayToken.getCard() != null) {
                    renewView.populateCardDetailsInUi(googlePayToken.getCard().getBrand(), googlePayToken.getCard().getLast4());
                }
            } else if (resultCode == AutoResolveHelper.RESULT_ERROR) {
                renewPresenter.onPaymentError();
            }
        } else if (requestCode == SECURE_PAYMENT_REQUEST) {
            // Any result other than RESULT_OK, including leaving the secure page with back, counts
            // as a payment error.
            if (resultCode == RESULT_OK) {
                renewPresenter.onPaymentSuccess();
            } else {
                renewPresenter.onPaymentError();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Called by RenewView and RenewPresenter
    ///////////////////////////////////////////////////////////////////////////

    public CarInfo.DeviceInfo getSelectedVehicle() {
        return selectedVehicle;
    }

    public SubscriptionData getSelectedSubscriptionPlan() {
        return renewView.getSelectedSubscriptionPlan();
    }

    public ArrayList<SubscriptionData> getAllSubscriptionPlans() {
        return renewPresenter.getSubscriptionPlans();
    }

    public SelectedPaymentMethod getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public void setSelectedPaymentMethod(SelectedPaymentMethod selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public boolean validateCustomerEmail(String email) {
        return renewPresenter.validateEmailAddress(email);
    }

    /**
     * Plans have arrived: the list is shown and the buttons start working.
     */
    public void enableUiControls() {
        renewView.setUpUiForSubscriptionDetails();
        renewView.handleClickOnProceedToPayUi();
        renewView.handleClickOnSelectPaymentMethod();
    }

    public void hideProceedToPaymentButton() {
        renewView.hideRenewButton();
    }

    public void showPaymentMethodSelectionDialog() {
        renewView.showPaymentMethodSelectionDialog();
    }

    public void showSubscriptionSuccessfulDialog() {
        renewView.showSubscriptionSuccessfulDialog();
    }

    /**
     * A message the server sent with the failure is shown as it is; otherwise the payment failed
     * text.
     */
    public void showSubscriptionFailureDialog(BasicResponse response) {
        // Example: a response whose message is "Card declined" shows that text, while a null
        // response or an empty message shows payment_failed_message.
        String message = response != null && !TextUtils.isEmpty(response.getMessage())
                ? response.getMessage()
                : getString(R.string.payment_failed_message);
        DialogHelper.showErrorPopup(this, getString(R.string.payment_failed), message);
    }

    public void spawnSimpleProgressDialog(boolean show) {
        // The dialog is created once and reused. show is skipped while the dialog is already up or
        // the activity is finishing, because a dialog cannot attach to a finishing activity's
        // window.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startGooglePaySession() {
        renewPresenter.startStripeGooglePaySession();
    }

    public void startGooglePaymentProcess(long startDate) {
        // Uses the token stored by onActivityResult, which stays null until Google Pay returns
        // payment data.
        renewPresenter.payThroughGoogle(googlePayToken, getSelectedSubscriptionPlan(), startDate, selectedVehicle.getUUID());
    }

    public void proceedToMakePayment(Card card, long startDate) {
        // The plan is read from the view at the moment of this call, so the plan selected then is
        // the one charged.
        renewPresenter.retrieveStripeToken(card, getSelectedSubscriptionPlan(), startDate, selectedVehicle.getUUID());
    }

    public void hideSoftKeyBoard() {
        View focused = getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        if (focused != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Closes the screen after a successful renewal; the caller reads "paymentStatus".
     */
    public void proceedToKillRenewScreen() {
        Intent result = new Intent();
        result.putExtra("paymentStatus", true);
        setResult(RESULT_OK, result);
        finish();
    }
}
