/*
 * Runs the subscription renewal screen on behalf of the RenewActivity it holds: it loads the
 * plans, gets a payment token from a Stripe card or from Google Pay, registers the device's
 * Firebase instance token for the selected vehicle, and then asks the server to authenticate the
 * payment. A card payment runs retrieveStripeToken, then
 * registerForFcmServiceAndProceedWithPayment, then makePaymentNow, each step starting the next
 * from its success callback; payThroughGoogle joins the same chain at the registration step. The
 * only shared state is the plan list, which retrieveSubscriptionDetails must create before
 * getSubscriptionPlans is read. Payment failures go through showPaymentError, and failures to load
 * plans go through handleErrorneousSituation, which closes the screen.
 */
package sg.qi.searchapp.page.renewsubscription

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.iid.FirebaseInstanceId
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import retrofit2.Call

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.R
import sg.qi.searchapp.apiservice.ApiResponseInterface
import sg.qi.searchapp.apiservice.param.PaymentDetailsParam
import sg.qi.searchapp.apiservice.param.RegisterVehicleParam
import sg.qi.searchapp.apiservice.request.ApiAttachCardService
import sg.qi.searchapp.apiservice.request.ApiAuthenticatePaymentService
import sg.qi.searchapp.apiservice.request.ApiCreateCustomerService
import sg.qi.searchapp.apiservice.request.ApiGetSubscriptionListService
import sg.qi.searchapp.apiservice.request.ApiRegisterVehicleForFCM
import sg.qi.searchapp.apiservice.response.AttachCardResponse
import sg.qi.searchapp.apiservice.response.BasicResponse
import sg.qi.searchapp.apiservice.response.CreateCustomerResponse
import sg.qi.searchapp.apiservice.response.Paymentresponse
import sg.qi.searchapp.apiservice.response.VehicleRegistrationResponse
import sg.qi.searchapp.helper.DialogHelper
import sg.qi.searchapp.helper.PreferenceHelper
import sg.qi.searchapp.model.AttachCardModel
import sg.qi.searchapp.model.CreateCustomerModel
import sg.qi.searchapp.model.CustomerIdModel
import sg.qi.searchapp.model.SubscriptionData
import sg.qi.searchapp.model.SubscriptionModel

/**
 * Holds the activity for its whole life and makes UI changes through it, including dialogs,
 * toasts, starting activities and finishing the screen, so it must not outlive that activity.
 */
class RenewPresenter(var renewActivity: RenewActivity) : RenewContract.Presenter {

    /**
     * This is lateinit, so reading it before retrieveSubscriptionDetails runs throws
     * UninitializedPropertyAccessException; each retrieve replaces it with a new empty list, so
     * repeated loads never stack duplicate plans.
     */
    private lateinit var lstSubscriptionPlans: ArrayList<SubscriptionData>
    private var fcmDeviceId: String? = null

    /**
     * Chooses which error text handleErrorneousSituation shows; both values lead to the same
     * outcome, a popup whose button closes the activity.
     */
    enum class SUBSCRIPTIONSITUATION {
        NO_SUBSCRIPTION, ERROR
    }

    //Register to Firebase
    private fun callRegisterForFCMService() {
        try {
            // get firebase token
            val instanceId = FirebaseInstanceId.getInstance()
            // The listener is bound to the activity, so it is dropped if the activity stops first;
            // there is no failure listener here, so nothing follows a failed lookup.
            instanceId.instanceId.addOnSuccessListener(renewActivity) { instanceIdResult ->
                val registerVehicleParam = RegisterVehicleParam()
                registerVehicleParam.uuid = renewActivity.selectedVehicle.uuid
                registerVehicleParam.device_id = instanceIdResult?.token
                registerVehicleParam.isAndroid = true

                ApiRegisterVehicleForFCM(
                    renewActivity, renewActivity.supportFragmentManager,
                    PreferenceHelper.getRenewService(renewActivity, "register_url")["register_url"] as String, registerVehicleParam,
                    object : ApiResponseInterface<VehicleRegistrationResponse> {
                        override fun onError(response: BasicResponse?) {

                        }

                        override fun onResponse(
                            call: Call<VehicleRegistrationResponse>?,
                            response: VehicleRegistrationResponse?,
                            isSuccess: Boolean
                        ) {
                            val message = "Registered, data: ${response!!.registration_date}"
                        }

                        override fun onFailure(
                            call: Call<VehicleRegistrationResponse>?,
                            error: Throwable?
                        ) {

                        }
                    }).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Creating google pay data payment request
    private fun createPaymentRequestForGooglePay(): PaymentDataRequest? {

        val selectedPlan = renewActivity.selectedSubscriptionPlan

        if (selectedPlan != null) {
            // Total and currency come straight from the plan as strings, for example amount "9.90"
            // with currency "SGD" gives a final total of 9.90 SGD; cards are limited to the four
            // networks listed below.
            val paymentDataRequestObject =
                PaymentDataRequest
                    .newBuilder()
                    .setTransactionInfo(
                        TransactionInfo
                            .newBuilder()
                            .setTotalPrice(selectedPlan.amount)
                            .setCurrencyCode(selectedPlan.currency)
                            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                            .build()
                    )
                    .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                    .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                    .setCardRequirements(
                        CardRequirements
                            .newBuilder()
                            .addAllowedCardNetworks(
                                listOf(
                                    WalletConstants.CARD_NETWORK_AMEX,
                                    WalletConstants.CARD_NETWORK_DISCOVER,
                                    WalletConstants.CARD_NETWORK_VISA,
                                    WalletConstants.CARD_NETWORK_MASTERCARD
                                )
                            )
                            .build()
                    )
            // Gateway tokenization makes Google Pay return a token issued for the gateway named in
            // createTokenizationParameters rather than raw card data.
            paymentDataRequestObject.setPaymentMethodTokenizationParameters(
                createTokenizationParameters()
            )
            return paymentDataRequestObject.build()
        } else {
            return null
        }
    }

    /**
     * Every parameter value comes from string resources, so switching gateway key or version needs
     * only resource changes.
     */
    private fun createTokenizationParameters(): PaymentMethodTokenizationParameters {
        return PaymentMethodTokenizationParameters.newBuilder()
            .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
            .addParameter("gateway", renewActivity.getString(R.string.stripe))
            .addParameter("stripe:publishableKey", renewActivity.getString(R.string.stripe_publish_key))
            .addParameter("stripe:version", renewActivity.getString(R.string.stripe_version))
            .build()
    }

    /**
     * The proceed button is hidden before the popup appears, so no payment can start while the
     * error is showing or after it is dismissed.
     */
    private fun handleErrorneousSituation(sitution: SUBSCRIPTIONSITUATION) {
        renewActivity.hideProceedToPaymentButton()
        when (sitution) {
            SUBSCRIPTIONSITUATION.NO_SUBSCRIPTION -> {
                DialogHelper.showErrorPopup(
                    renewActivity, renewActivity.getString(R.string.error),
                    renewActivity.getString(R.string.nosubscriptionfound),
                    DialogInterface.OnClickListener { dialog, which ->
                        if (dialog != null) {
                            dialog.dismiss()
                            renewActivity.finish()
                        }
                    })
            }

            SUBSCRIPTIONSITUATION.ERROR -> DialogHelper.showErrorPopup(
                renewActivity,
                renewActivity.getString(R.string.error),
                renewActivity.getString(R.string.failedtofetchsubscription),
                DialogInterface.OnClickListener { dialog, which ->
                    if (dialog != null) {
                        dialog.dismiss()
                        renewActivity.finish()
                    }
                })
        }
    }

    /**
     * Asks Google Pay whether card or tokenized-card payment is available, and on success opens
     * the payment sheet via AutoResolveHelper, which delivers the outcome to the activity's
     * onActivityResult under request code 12345.
     */
    private fun isReadyToPay(paymentsClient: PaymentsClient) {
        val request =
            IsReadyToPayRequest.newBuilder().addAllowedPaymentMethod(
                WalletConstants.PAYMENT_METHOD_CARD
            ).addAllowedPaymentMethod(
                WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
            ).build()
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { completedTask ->
            try {
                // getResult with ApiException rethrows a task failure of that type, so it lands in
                // the catch below and shows the same toast as a plain "not ready" answer.
                val result = completedTask.getResult(ApiException::class.java)
                // The result is a nullable Boolean, so comparing with true treats null the same as
                // false.
                if (result == true) {
                    // Show Google as payment option.
                    val paymentDataRequestObject = createPaymentRequestForGooglePay()
                    if (paymentDataRequestObject != null)
                        AutoResolveHelper.resolveTask(
                            paymentsClient.loadPaymentData(
                                paymentDataRequestObject
                            ),
                            renewActivity,
                            12345
                        )

                } else {

                    Toast.makeText(
                        renewActivity,
                        renewActivity.getString(R.string.google_pay_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (exception: ApiException) {
                exception.printStackTrace()
                Toast.makeText(
                    renewActivity,
                    renewActivity.getString(R.string.google_pay_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds a stand-alone BasicResponse with status SERVICE_ERROR so that the Stripe, customer
     * and payment failure paths all show one failure dialog.
     */
    private fun showPaymentError() {
        val errorResult = BasicResponse()
        errorResult.status = "SERVICE_ERROR"
        renewActivity.showSubscriptionFailureDialog(errorResult)
    }

    //Attaching customer to card details
    fun attachCardToCustomer(
        token: Token, selectedSubscriptionData: SubscriptionData, startDate: Long, uuid: String
    ) {
        try {
            val attachCardModel = AttachCardModel()
            attachCardModel.customer_id = renewActivity.customerId
            attachCardModel.token = token.id
            ApiAttachCardService(
                renewActivity, renewActivity.supportFragmentManager,
                attachCardModel, object : ApiResponseInterface<AttachCardResponse> {
                    override fun onError(response: BasicResponse?) {
                        showPaymentError()
                    }

                    override fun onResponse(
                        call: Call<AttachCardResponse>?,
                        response: AttachCardResponse?,
                        isSuccess: Boolean
                    ) {
                        val cardTokenModel = response!!.data

                        val cardToken = cardTokenModel?.card_Token
                    }

                    override fun onFailure(call: Call<AttachCardResponse>?, error: Throwable?) {
                        showPaymentError()
                    }

                }
            ).run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //create customer with the activity's email id
    fun createCustomer(email: String) {
        try {
            // Create a new customer
            val customerModel = CreateCustomerModel()
            customerModel.email = renewActivity.customerEmail
            customerModel.uuid = renewActivity.selectedVehicle.uuid
            ApiCreateCustomerService(
                renewActivity, renewActivity.supportFragmentManager,
                customerModel, object : ApiResponseInterface<CreateCustomerResponse> {
                    override fun onError(response: BasicResponse?) {
                        showPaymentError()
                    }

                    override fun onFailure(call: Call<CreateCustomerResponse>?, error: Throwable?) {
                        showPaymentError()

                    }

                    override fun onResponse(
                        call: Call<CreateCustomerResponse>?,
                        response: CreateCustomerResponse?,
                        isSuccess: Boolean
                    ) {
                        // Only the first entry is read; if it or its customer_id is null nothing
                        // more happens and the payment method dialog is not opened.
                        val r: CustomerIdModel? = response!!.data[0]
                        if (r != null && r.customer_id != null) {
                            renewActivity.customerId = response.data[0].customer_id
                            renewActivity.showPaymentMethodSelectionDialog()
                        }
                    }
                }
            ).run()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the same list instance that the subscription callback fills in place, so a caller
     * holding it sees plans added after the request returns.
     */
    override fun getSubscriptionPlans(): ArrayList<SubscriptionData> {
        return lstSubscriptionPlans
    }

    //Authenticate the payment; open the secure page when a URL comes back
    fun makePaymentNow(
        token: String, selectedSubscriptionData: SubscriptionData,
        startDate: Long, uuid: String, deviceId: String
    ) {
        val paymentDetailsParam = PaymentDetailsParam()
        paymentDetailsParam.subscription_id = selectedSubscriptionData.id.toInt()
        // The plan amount is a string parsed here, for example "9.90" becomes 9.9f; a non-numeric
        // amount throws NumberFormatException before any request is sent.
        paymentDetailsParam.amount = selectedSubscriptionData.amount.toFloat()
        paymentDetailsParam.currency = selectedSubscriptionData.currency
        paymentDetailsParam.subscription_starting_at = startDate
        paymentDetailsParam.token = token
        paymentDetailsParam.uuid = uuid
        paymentDetailsParam.email_id = renewActivity.customerEmail
        paymentDetailsParam.device_id = deviceId

        ApiAuthenticatePaymentService(
            PreferenceHelper.getRenewService(
                renewActivity,
                "authenticate_url"
            )["authenticate_url"] as String, renewActivity,
            renewActivity.supportFragmentManager, paymentDetailsParam,
            object : ApiResponseInterface<Paymentresponse> {
                override fun onError(response: BasicResponse?) {
                    showPaymentError()
                }

                override fun onResponse(
                    call: Call<Paymentresponse>?,
                    response: Paymentresponse?,
                    isSuccess: Boolean
                ) {
                    // A null response takes neither branch, so no dialog is shown and any progress
                    // dialog stays as the caller left it.
                    if (response != null) {
                        val url = response.data?.url
                        // Holds the URL's length, not the URL, so a null URL and an empty one both
                        // give 0, for example url "" gives 0 and goes to the success dialog.
                        var secureUrl = 0

                        if (url != null) {
                            secureUrl = url.length
                        }

                        if (secureUrl > 0) {
                            val intentWebView =
                                Intent(
                                    renewActivity, WebViewActivity::class.java
                                )
                            intentWebView.putExtra(
                                "secure_payment_url_extra", response.data.url.toString()
                            )
                            // The web view's result comes back to the activity's onActivityResult
                            // under request code 12346, and the key above must match the one
                            // WebViewActivity reads.
                            renewActivity.startActivityForResult(
                                intentWebView, 12346
                            )
                        } else {
                            renewActivity.showSubscriptionSuccessfulDialog()
                        }
                    }
                }

                override fun onFailure(call: Call<Paymentresponse>?, error: Throwable?) {
                    showPaymentError()
                }

            }).run()
    }

    override fun onPaymentError() {
        showPaymentError()
    }

    /**
     * Success is shown first and device registration runs afterwards in the background.
     */
    override fun onPaymentSuccess() {

        renewActivity.showSubscriptionSuccessfulDialog()
        /**
         * Register device to FCM
         */
        callRegisterForFCMService()

    }

    /**
     * The non-null cast throws if the bundle has no parcelable under this key, so the starting
     * intent must always supply it under exactly this name.
     */
    override fun parseIncomingData(bundle: Bundle): CarInfo.DeviceInfo {
        return bundle.getParcelable("CarInfo.DeviceInfo")
                as CarInfo.DeviceInfo
    }

    /**
     * A null token makes this a no-op: no progress dialog, no error and no payment.
     */
    fun payThroughGoogle(
        card: Token?,
        selectedSubscriptionData: SubscriptionData,
        startDate: Long,
        uuid: String
    ) {

        if (card != null)
            registerForFcmServiceAndProceedWithPayment(
                card.id,
                selectedSubscriptionData,
                startDate,
                uuid
            )
    }

    fun registerForFcmServiceAndProceedWithPayment(
        token: String,
        selectedSubscriptionData: SubscriptionData,
        startDate: Long,
        uuid: String
    ) {
        try {
            // The dialog stays up across both the instance id lookup and the registration call,
            // and each registration callback hides it; a failed lookup hides it and shows the
            // payment error.
            renewActivity.spawnSimpleProgressDialog(true)
            // get firebase token
            val instanceId = FirebaseInstanceId.getInstance()
            // The token from this lookup is used twice, as the registration device_id and as the
            // payment device_id passed to makePaymentNow.
            instanceId.instanceId.addOnSuccessListener(renewActivity) { instanceIdResult ->
                val registerVehicleParam = RegisterVehicleParam()
                registerVehicleParam.uuid = renewActivity.selectedVehicle.uuid
                registerVehicleParam.device_id = instanceIdResult?.token
                registerVehicleParam.isAndroid = true

                ApiRegisterVehicleForFCM(
                    renewActivity, renewActivity.supportFragmentManager,
                    PreferenceHelper.getRenewService(
                        renewActivity,
                        "register_url"
                    )["register_url"] as String, registerVehicleParam,
                    object : ApiResponseInterface<VehicleRegistrationResponse> {
                        // Neither this path nor onFailure below calls showPaymentError, so a
                        // failed registration ends the flow with only the progress dialog hidden.
                        override fun onError(response: BasicResponse?) {
                            renewActivity.spawnSimpleProgressDialog(false)
                        }

                        override fun onResponse(
                            call: Call<VehicleRegistrationResponse>?,
                            response: VehicleRegistrationResponse?,
                            isSuccess: Boolean
                        ) {
                            val message = "Registered, data: ${response!!.registration_date}"
                            renewActivity.spawnSimpleProgressDialog(false)

                            // The payment starts only from this callback and runs whatever
                            // isSuccess says, because the flag is never checked.
                            makePaymentNow(
                                token,
                                selectedSubscriptionData,
                                startDate,
                                uuid,
                                instanceIdResult.token
                            )
                        }

                        override fun onFailure(
                            call: Call<VehicleRegistrationResponse>?,
                            error: Throwable?
                        ) {
                            renewActivity.spawnSimpleProgressDialog(false)
                        }
                    }).run()
            }.addOnFailureListener(renewActivity) {
                renewActivity.spawnSimpleProgressDialog(false)
                showPaymentError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tokenizes the card through Stripe with the resource publishable key and passes the token id
     * into the registration and payment chain.
     */
    fun retrieveStripeToken(
        card: Card,
        selectedSubscriptionData: SubscriptionData,
        startDate: Long,
        uuid: String
    ) {

        renewActivity.spawnSimpleProgressDialog(true)

        Stripe(
            renewActivity, renewActivity.getString(R.string.stripe_publish_key)
        ).createToken(card, object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                // The dialog is hidden here and shown again at once by
                // registerForFcmServiceAndProceedWithPayment, which owns it from then on.
                renewActivity.spawnSimpleProgressDialog(false)
                registerForFcmServiceAndProceedWithPayment(
                    result.id,
                    selectedSubscriptionData,
                    startDate,
                    uuid
                )
            }

            // A failed tokenization hides the dialog and shows the payment error; no payment is
            // attempted.
            override fun onError(e: Exception) {
                renewActivity.spawnSimpleProgressDialog(false)
                showPaymentError()
            }

        })

    }

    /**
     * Resets the plan list, then fetches plans for the selected vehicle; it fills the list and
     * enables the UI, or shows one of the two error popups.
     */
    override fun retrieveSubscriptionDetails() {
        lstSubscriptionPlans = ArrayList()
        try {
            // A missing preference gives null, and the service is then built with a null endpoint
            // because the replace below is skipped.
            val subscriptionEndpoint =
                PreferenceHelper.getRenewService(renewActivity, "subscription_list_url")
                    .get("subscription_list_url") as String?

            val subscriptionService = ApiGetSubscriptionListService(
                renewActivity,
                renewActivity.supportFragmentManager,
                subscriptionEndpoint?.replace("{type}", "avn", false),
                renewActivity.selectedVehicle.uuid,
                object : ApiResponseInterface<SubscriptionModel> {
                    override fun onResponse(
                        call: Call<SubscriptionModel>?,
                        subscriptionModel: SubscriptionModel?, isSuccess: Boolean
                    ) {
                        // A null model takes no branch, so the UI stays disabled with no popup.
                        if (subscriptionModel != null) {
                            val scriptionIsValid = subscriptionModel.isIs_valid
                            // An invalid result shows the fetch-failed popup, while a valid result
                            // with zero plans shows the no-subscription popup instead.
                            if (scriptionIsValid) {
                                if (subscriptionModel.subscriptionDataList.size > 0) {
                                    // Plans are appended in server order onto the list created at
                                    // the start of this call, before the UI is enabled.
                                    for (subscriptionDataModel in subscriptionModel.subscriptionDataList) {
                                        lstSubscriptionPlans.add(subscriptionDataModel)
                                    }
                                    /**
                                     * till here we will get the subscription plans
                                     */
                                    renewActivity.enableUiControls()

                                } else {
                                    handleErrorneousSituation(SUBSCRIPTIONSITUATION.NO_SUBSCRIPTION)
                                }
                            } else {
                                handleErrorneousSituation(SUBSCRIPTIONSITUATION.ERROR)
                            }
                        }
                    }

                    override fun onError(response: BasicResponse?) {
                        handleErrorneousSituation(SUBSCRIPTIONSITUATION.ERROR)
                    }

                    override fun onFailure(call: Call<SubscriptionModel>?, error: Throwable?) {
                        handleErrorneousSituation(SUBSCRIPTIONSITUATION.ERROR)
                    }

                }
            )
            subscriptionService.run()

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Builds a new client in the production Wallet environment on each call, so payments made
     * through it are real charges.
     */
    fun startStripeGooglePaySession() {
        val paymentsClient = Wallet.getPaymentsClient(
            renewActivity,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )
        isReadyToPay(paymentsClient)
    }

    fun validateEmailAddress(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()

    }
}
