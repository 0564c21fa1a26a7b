/*
 * Runs the subscription renewal screen for RenewActivity. It lists plans, moves to a summary of
 * the chosen plan, takes an email, and then collects payment by Stripe card or Google Pay. The
 * view is split into two panels: the plan list and the summary. Choosing a plan fills
 * selectedSubscriptionPlan and the renewal start and end times in epoch seconds, which the payment
 * calls later read. The text of the payment button doubles as its state: it opens the method
 * dialog until showPaymentMethodDetails renames it to pay. initViews must run before anything
 * else, because every view field is lateinit.
 */
package sg.qi.searchapp.page.renewsubscription

import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.model.Address
import com.stripe.android.model.Card
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.ShippingInfoWidget
import fr.arnaudguyon.smartfontslib.FontEditText
import fr.arnaudguyon.smartfontslib.FontTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import sg.qi.searchapp.R
import sg.qi.searchapp.adapter.SubscriptionPlanAdapter
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.fragment.SelectPaymentOptionDialogFragment
import sg.qi.searchapp.fragment.SubscriptionSuccessfulFragment
import sg.qi.searchapp.helper.DialogHelper
import sg.qi.searchapp.listener.RecyclerViewItemClickListener
import sg.qi.searchapp.model.SubscriptionData

/**
 * Implements RenewContract.View for one activity. It calls back into that activity for plans,
 * email checks, payment and closing the screen.
 */
class RenewView(private var renewActivity: RenewActivity) : RenewContract.View {

    /**
     * Filled from renewActivity.getAllSubscriptionPlans() in setUpUiForSubscriptionDetails, and
     * handed to the adapter as its data.
     */
    private lateinit var lstSubscriptionPlans: ArrayList<SubscriptionData>
    /**
     * Holds the list selection. A getCurrentItem() value of -1 means no row is selected, and the
     * proceed button then does nothing.
     */
    private lateinit var subscriptionPlanAdapter: SubscriptionPlanAdapter

    // Views //
    private lateinit var toolRenewBar: Toolbar
    private lateinit var linSubscriptionSummary: LinearLayout
    private lateinit var linSubscriptionPlan: LinearLayout
    private lateinit var rclSubscriptionPlanList: RecyclerView
    private lateinit var fntTxtRenew: FontTextView
    private lateinit var fntProcessToPay: FontTextView
    private lateinit var fntSelectedPlanName: FontTextView
    private lateinit var fntChangeSelectedPlan: FontTextView
    private lateinit var fntSelectedPlanExpiresOn: FontTextView
    private lateinit var fntSelectedPlanPaymentAmount: FontTextView
    private lateinit var fntCustomerEmail: FontEditText
    private lateinit var linPaymentSection: LinearLayout
    private lateinit var fntSelectPaymentMethod: FontTextView
    private lateinit var relCardHolder: RelativeLayout
    private lateinit var fntCardOk: FontTextView
    private lateinit var fntTextCloseStripeView: FontTextView
    private lateinit var crdPaymentCard: CardInputWidget
    private lateinit var vwFakeViewToRequestFocus: View
    private lateinit var crdShippingInfoView: ShippingInfoWidget
    private lateinit var imgCardBrand: AppCompatImageView
    private lateinit var fntSelectedCardNumber: FontTextView
    private lateinit var fntChangeSelectedPaymentMethod: FontTextView

    /**
     * Set when proceed is tapped with a row selected, and cleared to null by the change plan link.
     * The summary text and the expiry calculation both read it.
     */
    private var selectedSubscriptionPlan: SubscriptionData? = null
    /**
     * Both times are epoch seconds and are written only by calculateNewExpiryDateAndDisplay. They
     * stay 0 until the summary has been shown once.
     */
    private var renewalStartsOn: Long = 0L
    private var renewalEndsOn: Long = 0L
    /**
     * Mirrors the visibility of relCardHolder. It is kept in step by showStripeCardView,
     * hideStripeCardView and closePaymentScreen.
     */
    private var isCardLayoutVisible = false
    /**
     * Assigned only when checkCardValidity finds a card in the widget. The pay branch checks
     * isInitialized to choose between paying now and reopening the card view.
     */
    private lateinit var selectedCard: Card
    /**
     * Taken from the card widget alongside selectedCard. The cardholder name and address fields
     * are added to this builder, not to selectedCard.
     */
    private var selectedCardBuilder: Card.Builder? = null
    /**
     * Written by checkShippingAddressValidity whenever an address is present, even if validation
     * then fails.
     */
    private lateinit var selectedAddress: Address

    /**
     * Returns false when the widget yields no card. Otherwise it replaces selectedCard and the
     * builder, then returns the card's own validation result. Every call reads the widget again.
     */
    private fun checkCardValidity(): Boolean {
        crdPaymentCard.card?.let {
            selectedCard = it
            selectedCardBuilder = crdPaymentCard.cardBuilder
            return selectedCard.validateCard()
        }
        return false
    }

    /**
     * True only when shipping info exists, has an address, and validateAllFields passes. The name
     * is copied onto the builder only in that case. If checkCardValidity has not set a builder
     * yet, the ?. call skips the name.
     */
    private fun checkShippingAddressValidity(): Boolean {
        crdShippingInfoView.shippingInformation?.let {
            if (it.address != null) {
                selectedAddress = crdShippingInfoView.shippingInformation?.address!!
                if (crdShippingInfoView.validateAllFields()) {
                    selectedCardBuilder?.name(crdShippingInfoView.shippingInformation?.name)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Needs selectedAddress to be initialized, so it runs only after checkShippingAddressValidity
     * returned true. Each non-null field goes onto the builder; postalCode becomes addressZip.
     * Null fields stay unset.
     */
    private fun attachAddressDetailsToCard() {
        if (selectedAddress.line1 != null) selectedCardBuilder?.addressLine1(selectedAddress.line1)
        if (selectedAddress.line2 != null) selectedCardBuilder?.addressLine2(selectedAddress.line2)
        if (selectedAddress.city != null) selectedCardBuilder?.addressCity(selectedAddress.city)
        if (selectedAddress.state != null) selectedCardBuilder?.addressState(selectedAddress.state)
        if (selectedAddress.country != null) selectedCardBuilder?.addressCountry(selectedAddress.country)
        if (selectedAddress.postalCode != null) selectedCardBuilder?.addressZip(selectedAddress.postalCode)
    }

    /**
     * Only computes renewalStartsOn and renewalEndsOn; setUpUiForSummaryDetails formats and shows
     * the end date. Example: an active vehicle with expires_on 1,700,000,000 starts at
     * 1,700,086,400. With recurring_period 1 and unit "Months", the end is one calendar month
     * later in UTC, converted back to seconds.
     */
    private fun calculateNewExpiryDateAndDisplay() {

        val selectedSubscribedVehicle = renewActivity.selectedVehicle

        val activeVehicleExpiryTime = selectedSubscribedVehicle.expires_on
        val vehicleStartExpiryTimeInSeconds: Long

        // An expired vehicle renews from now, with milliseconds cut to seconds. An active one
        // renews from exactly one day after its current expiry.
        if (selectedSubscribedVehicle.isExpired) {
            vehicleStartExpiryTimeInSeconds = System.currentTimeMillis().div(1000)
        } else {
            val dayInSeconds = 86400L
            vehicleStartExpiryTimeInSeconds = activeVehicleExpiryTime.plus(dayInSeconds)
        }

        val calendarInstance = Calendar.getInstance()
        // Calendar arithmetic runs in UTC, the same zone formatDate uses, so the displayed date
        // matches the computed one.
        calendarInstance.timeZone = TimeZone.getTimeZone("Etc/UTC")
        val calendarTime = Date(vehicleStartExpiryTimeInSeconds * 1000L)
        calendarInstance.time = calendarTime

        // The unit is matched case-insensitively as a substring, in the order years, months, days,
        // so "Years" or "12 months" both match. A unit matching none of them leaves the end time
        // equal to the start time.
        if (selectedSubscriptionPlan?.recurring_period_uom?.lowercase(Locale.getDefault())?.contains("years")!!) {
            calendarInstance.add(Calendar.YEAR, selectedSubscriptionPlan?.recurring_period!!)
        } else if (selectedSubscriptionPlan?.recurring_period_uom?.lowercase(Locale.getDefault())?.contains("months")!!) {
            calendarInstance.add(Calendar.MONTH, selectedSubscriptionPlan?.recurring_period!!)
        } else if (selectedSubscriptionPlan?.recurring_period_uom?.lowercase(Locale.getDefault())?.contains("days")!!) {
            calendarInstance.add(Calendar.DAY_OF_YEAR, selectedSubscriptionPlan?.recurring_period!!)
        }
        val newExpiryTime = calendarInstance.time

        // Both stored times are kept in seconds; the caller multiplies by 1000 before formatting.
        renewalEndsOn = newExpiryTime.time / 1000L
        renewalStartsOn = vehicleStartExpiryTimeInSeconds
    }

    /**
     * Unlike hideStripeCardView, it acts only when the card panel is showing, so calling it while
     * hidden changes nothing.
     */
    fun closePaymentScreen() {
        if (relCardHolder.visibility == View.VISIBLE) {
            relCardHolder.visibility = View.GONE
            isCardLayoutVisible = false
        }
    }

    /**
     * Returns the same field as getSelectedSubscriptionPlan. It is null before a plan is chosen
     * and after the change plan link is tapped.
     */
    fun getSelectedSubscription(): SubscriptionData? {
        selectedSubscriptionPlan?.let {
            return it
        }
        return null
    }

    fun getSelectedSubscriptionPlan(): SubscriptionData? {
        selectedSubscriptionPlan?.let {
            return it
        }
        return null
    }

    /**
     * The plan must be stored before setUpUiForSummaryDetails runs, because that method reads it.
     * This listener stays on the button even after showPaymentMethodDetails changes the button's
     * text.
     */
    override fun handleClickOnProceedToPayUi() {
        fntProcessToPay.setOnClickListener {
            if (subscriptionPlanAdapter.getCurrentItem() != -1) {
                selectedSubscriptionPlan =
                    subscriptionPlanAdapter.getSelectedSubscriptionPlan()
                toggleSubscriptionScreenVisibility(false)
                toggleSummaryScreenVisibility(true)
                setUpUiForSummaryDetails()
            }
        }
    }

    /**
     * The branch depends on the button's current text, compared case-insensitively with two string
     * resources. Text matching neither does nothing. The cursor is hidden before the dialog opens
     * so the email field does not look active behind it.
     */
    override fun handleClickOnSelectPaymentMethod() {
        fntSelectPaymentMethod.setOnClickListener {

            hideKeyboard(renewActivity)

            if (fntSelectPaymentMethod.text.toString()
                    .equals(renewActivity.getString(R.string.selectpaymentmethod), true)
            ) {
                fntCustomerEmail.isCursorVisible = false
                showPaymentMethodSelectionDialog()
            } else if (fntSelectPaymentMethod.text.toString()
                    .equals(renewActivity.getString(R.string.pay), true)
            ) {
                // Network availability is checked only on the pay path, not before opening the
                // method dialog.
                if (!Utils.isNetworkAvailable(renewActivity)) {
                    DialogHelper.showErrorPopup(
                        renewActivity,
                        renewActivity.getString(R.string.error),
                        renewActivity.getString(R.string.network_unavailable)
                    )
                } else {
                    // Any method other than STRIPE_CARD goes to the Google Pay flow. Only the
                    // start time is passed on; the end time is left for the activity to work out.
                    // A card chosen but never confirmed opens the card view again.
                    if (renewActivity.selectedPaymentMethod == RenewActivity.SelectedPaymentMethod.STRIPE_CARD) {
                        if (::selectedCard.isInitialized) proceedToPaymentProcess(selectedCard) else showStripeCardView()
                    } else {
                        renewActivity.startGooglePaymentProcess(renewalStartsOn)
                    }
                }
            }
        }
    }

    /**
     * Hides the proceed button and leaves its listener attached.
     */
    fun hideRenewButton() {
        fntProcessToPay.visibility = View.GONE
    }

    /**
     * Assigns every lateinit view field. It must run before the setup, toggle and click-handling
     * methods, which read these fields.
     */
    override fun initViews() {
        toolRenewBar = renewActivity.findViewById(R.id.toolRenewBar)
        linSubscriptionSummary = renewActivity.findViewById(R.id.linSubscriptionSummary)
        linSubscriptionPlan = renewActivity.findViewById(R.id.linSubscriptionPlan)
        rclSubscriptionPlanList = renewActivity.findViewById(R.id.rclSubscriptionPlanList)
        fntTxtRenew = renewActivity.findViewById(R.id.fntTxtRenew)
        fntProcessToPay = renewActivity.findViewById(R.id.fntProcessToPay)
        fntSelectedPlanName = renewActivity.findViewById(R.id.fntSelectedPlanName)
        fntChangeSelectedPlan = renewActivity.findViewById(R.id.fntChangeSelectedPlan)
        fntSelectedPlanExpiresOn = renewActivity.findViewById(R.id.fntSelectedPlanExpiresOn)
        fntSelectedPlanPaymentAmount = renewActivity.findViewById(R.id.fntSelectedPlanPaymentAmount)
        fntCustomerEmail = renewActivity.findViewById(R.id.fntCustomerEmail)
        linPaymentSection = renewActivity.findViewById(R.id.linPaymentSection)
        fntSelectPaymentMethod = renewActivity.findViewById(R.id.fntSelectPaymentMethod)
        relCardHolder = renewActivity.findViewById(R.id.relCardHolder)
        fntCardOk = renewActivity.findViewById(R.id.fntCardOk)
        fntTextCloseStripeView = renewActivity.findViewById(R.id.fntTextCloseStripeView)
        crdPaymentCard = renewActivity.findViewById(R.id.crdPaymentCard)
        vwFakeViewToRequestFocus = renewActivity.findViewById(R.id.vwFakeViewToRequestFocus)
        crdShippingInfoView = renewActivity.findViewById(R.id.crdShippingInfoView)
        imgCardBrand = renewActivity.findViewById(R.id.imgCardBrand)
        fntSelectedCardNumber = renewActivity.findViewById(R.id.fntSelectedCardNumber)
        fntChangeSelectedPaymentMethod = renewActivity.findViewById(R.id.fntChangeSelectedPaymentMethod)

        // Phone and the second address line are made optional, so validateAllFields in
        // checkShippingAddressValidity passes without them.
        val fieldsOptionalForShippingAddress = ArrayList<String>()
        fieldsOptionalForShippingAddress.add("phone")
        fieldsOptionalForShippingAddress.add("address_line_two")
        crdShippingInfoView.setOptionalFields(fieldsOptionalForShippingAddress)
    }

    /**
     * Takes milliseconds, not seconds. It formats in UTC with the default locale's month names, so
     * an epoch of 0 gives "01 Jan 1970" in English.
     */
    private fun formatDate(epoch: Long): String {
        val df: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")
        df.timeZone = TimeZone.getTimeZone("Etc/UTC")
        return df.format(epoch)
    }

    private fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides unconditionally; it is used by the card panel's OK and close handlers.
     */
    private fun hideStripeCardView() {
        relCardHolder.visibility = View.GONE
        isCardLayoutVisible = false
    }

    /**
     * Reports the tracked flag rather than reading relCardHolder itself.
     */
    fun isPaymentCardSectionVisible(): Boolean {
        return isCardLayoutVisible
    }

    /**
     * Reads the summary panel's visibility directly, so it reflects the last
     * toggleSummaryScreenVisibility call.
     */
    fun isSummarySectionVisible(): Boolean {
        return (linSubscriptionSummary.visibility == View.VISIBLE)
    }

    /**
     * Runs right after the dialog records the method on the activity. Any value other than the two
     * listed does nothing.
     */
    private fun proceedToPayWithSelectedMethod() {
        if (renewActivity.selectedPaymentMethod == RenewActivity.SelectedPaymentMethod.STRIPE_CARD) {
            showStripeCardView()
        } else if (renewActivity.selectedPaymentMethod == RenewActivity.SelectedPaymentMethod.GOOGLE_PAY) {
            showGoogleCardView()
        }
    }

    /**
     * Passes the card and only the start time in seconds; no end time is handed to the activity.
     */
    private fun proceedToPaymentProcess(selectedCard: Card) {
        renewActivity.proceedToMakePayment(selectedCard, renewalStartsOn)
    }

    /**
     * The delay gives the RecyclerView time to lay out row 0 before the default selection runs. If
     * the list is empty, or row 0 has not been bound within 100 ms, no plan is selected by default.
     */
    private fun selectTheFirstSubscriptionPlanByDefault() {
        val dialogDelayHandler = Handler()
        dialogDelayHandler.postDelayed(object : Runnable {
            override fun run() {
                dialogDelayHandler.removeCallbacks(null)
                rclSubscriptionPlanList.findViewHolderForAdapterPosition(0)?.let {
                    subscriptionPlanAdapter.changeUiForSelection(it.itemView, 0)
                }
            }
        }, 100)
    }

    /**
     * The Google Pay session is left entirely to the activity.
     */
    private fun showGoogleCardView() {
        renewActivity.startGooglePaySession()
    }

    /**
     * Acts only the first time, while the section is gone. It renames both buttons to pay, which
     * switches handleClickOnSelectPaymentMethod to its pay branch, and locks the email field.
     * Later calls change nothing here.
     */
    private fun showPaymentMethodDetails() {
        if (linPaymentSection.visibility == View.GONE) {
            linPaymentSection.visibility = View.VISIBLE
            fntProcessToPay.text = renewActivity.getString(R.string.pay)
            fntSelectPaymentMethod.text = renewActivity.getString(R.string.pay)
            fntCustomerEmail.isEnabled = false
        }
    }

    /**
     * The OK and close listeners are set again on every show. setOnClickListener replaces the
     * previous listener, so they do not stack.
     */
    private fun showStripeCardView() {
        relCardHolder.visibility = View.VISIBLE
        isCardLayoutVisible = true

        fntCardOk.setOnClickListener {
            hideKeyboard(renewActivity)
            // When both checks pass, it copies the address, shows the masked number and closes the
            // panel. If the card fails, focus goes to the card widget. Otherwise the address
            // failed, and the placeholder view's parent is asked to focus that placeholder. Card
            // validity is re-read from the widget on each failing path.
            if (checkCardValidity() && checkShippingAddressValidity()) {
                attachAddressDetailsToCard()
                // A card without last4 shows no details, but the panel still closes. A null brand
                // becomes an empty string.
                selectedCard.last4?.let {
                    populateCardDetailsInUi((selectedCard.brand) ?: "", it)
                }
                hideStripeCardView()
            } else if (!checkCardValidity()) {
                crdPaymentCard.requestFocus()
            } else {
                vwFakeViewToRequestFocus.parent.requestChildFocus(
                    vwFakeViewToRequestFocus, vwFakeViewToRequestFocus
                )
            }
        }

        fntTextCloseStripeView.setOnClickListener {
            hideKeyboard(renewActivity)
            hideStripeCardView()
        }
    }

    /**
     * Also opens the payment section. The icon is the Google Pay drawable when that method is
     * selected, otherwise the brand icon Stripe picks for the brand string. A last4 of "4242"
     * shows as "xxxx xxxx xxxx 4242". The change link reopens the method dialog.
     */
    fun populateCardDetailsInUi(brand: String, last4: String) {
        showPaymentMethodDetails()

        if (renewActivity.selectedPaymentMethod == RenewActivity.SelectedPaymentMethod.GOOGLE_PAY) {
            imgCardBrand.setImageResource(R.drawable.ico_google_pay)
        } else {
            imgCardBrand.setImageResource(Card.getBrandIcon(brand))
        }
        fntSelectedCardNumber.text =
            "xxxx xxxx xxxx $last4"

        fntChangeSelectedPaymentMethod.setOnClickListener {
            showPaymentMethodSelectionDialog()
        }
    }

    /**
     * setSupportActionBar must come first, because supportActionBar is read straight after with
     * !!. Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS lets the
     * statusBarColor assignment take effect.
     */
    override fun setUpToolBar() {
        renewActivity.setSupportActionBar(toolRenewBar)
        toolRenewBar.setTitleTextColor(Utils.getColor(renewActivity, R.color.tranparent))
        renewActivity.supportActionBar?.title = ""
        renewActivity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.asset_back_support7)
        renewActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val window: Window = renewActivity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(renewActivity, R.color.colorPrimaryDark)
    }

    /**
     * The adapter and layout manager are attached before the touch listener and the default
     * selection, which need the list to be populated. A tap passes the tapped row and its position
     * to the adapter's changeUiForSelection. The proceed button later reads the selection back
     * through getCurrentItem.
     */
    override fun setUpUiForSubscriptionDetails() {
        this.lstSubscriptionPlans = renewActivity.getAllSubscriptionPlans()
        renewActivity.let {
            subscriptionPlanAdapter =
                SubscriptionPlanAdapter(
                    it,
                    lstSubscriptionPlans
                )
            val mLayoutManager = LinearLayoutManager(it)
            rclSubscriptionPlanList.layoutManager = mLayoutManager
            rclSubscriptionPlanList.adapter = subscriptionPlanAdapter
            rclSubscriptionPlanList.addOnItemTouchListener(
                RecyclerViewItemClickListener(
                    renewActivity,
                    rclSubscriptionPlanList,
                    object : RecyclerViewItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            subscriptionPlanAdapter.changeUiForSelection(
                                view,
                                position
                            )
                        }
                    })
            )
            selectTheFirstSubscriptionPlanByDefault()
        }


    }

    /**
     * An empty or null plan name falls back to the avn_subscription string. For amount 10 and
     * currency SGD, the amount shows "SGD 10", or "10 SGD" when the app language is "ar".
     */
    override fun setUpUiForSummaryDetails() {
        fntSelectedPlanName.text =
            if (TextUtils.isEmpty(selectedSubscriptionPlan?.name)) {
                renewActivity.getString(R.string.avn_subscription)
            } else {
                selectedSubscriptionPlan?.name
            }
        val amount = if (Utils.getLanguage().equals("ar", true)) {
            String.format(
                "%s %s", selectedSubscriptionPlan?.amount, selectedSubscriptionPlan?.currency
            )
        } else {
            String.format(
                "%s %s", selectedSubscriptionPlan?.currency,
                selectedSubscriptionPlan?.amount
            )
        }
        fntSelectedPlanPaymentAmount.text = amount

        // Must run before the expiry text is built, since it fills renewalEndsOn; the seconds are
        // turned into milliseconds for formatDate.
        calculateNewExpiryDateAndDisplay()

        fntSelectedPlanExpiresOn.text = String.format(
            renewActivity.getString(R.string.expireson),
            formatDate((renewalEndsOn * 1000L))
        )

        // Clears the stored plan and swaps back to the plan list. A later proceed tap sets the
        // plan and rebuilds this summary.
        fntChangeSelectedPlan.setOnClickListener {
            renewActivity.hideSoftKeyBoard()
            selectedSubscriptionPlan = null
            toggleSummaryScreenVisibility(false)
            toggleSubscriptionScreenVisibility(true)
        }

        // Email listeners are attached only while the field is enabled; showPaymentMethodDetails
        // disables it. addTextChangedListener adds a watcher rather than replacing one, so each
        // summary visit while enabled adds another.
        if (fntCustomerEmail.isEnabled) {

            fntCustomerEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


                // Text that is empty or fails the activity's check disables the payment button.
                // Text that passes is stored on the activity first, then the button is enabled.
                override fun afterTextChanged(s: Editable?) {
                    val typedCusemail = s?.toString()

                    if (typedCusemail.equals("", false).not()
                        && renewActivity.validateCustomerEmail(typedCusemail!!)
                    ) {
                        renewActivity.setCustomerEmail(typedCusemail)
                        fntSelectPaymentMethod.isEnabled = true
                    } else {
                        fntSelectPaymentMethod.isEnabled = false
                    }
                }
            })

            fntCustomerEmail.setOnClickListener {
                fntCustomerEmail.isCursorVisible = true
            }

            // The Done action hides the keyboard and consumes the event. Other actions return
            // false and fall through to default handling.
            fntCustomerEmail.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(renewActivity)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

    }

    /**
     * Both choices record the method on the activity before proceedToPayWithSelectedMethod reads
     * it, then dismiss the dialog. Back or close only dismisses, so any earlier method stays
     * selected.
     */
    fun showPaymentMethodSelectionDialog() {
        val selectPaymentOptionDialog = SelectPaymentOptionDialogFragment(object :
            SelectPaymentOptionDialogFragment.SelectPaymentDialogClickInterface {
            override fun onBackOrCloseClicked(dialog: SelectPaymentOptionDialogFragment) {
                dialog.dismiss()
            }

            override fun selectCardPayment(dialog: SelectPaymentOptionDialogFragment) {
                renewActivity.setSelectedPaymentMethod(RenewActivity.SelectedPaymentMethod.STRIPE_CARD)
                proceedToPayWithSelectedMethod()
                dialog.dismiss()
            }

            override fun selectGpayPayment(dialog: SelectPaymentOptionDialogFragment) {
                renewActivity.setSelectedPaymentMethod(RenewActivity.SelectedPaymentMethod.GOOGLE_PAY)
                proceedToPayWithSelectedMethod()
                dialog.dismiss()
            }
        })

        selectPaymentOptionDialog.show(renewActivity.supportFragmentManager, "")
    }

    /**
     * Tapping OK ends the renew screen through the activity.
     */
    fun showSubscriptionSuccessfulDialog() {
        val subscriptionSuccessfulFragment =
            SubscriptionSuccessfulFragment(object :
                SubscriptionSuccessfulFragment.OnOkClickedListener {
                override fun onUserDoneWithSubscriptionSuccessful() {
                    renewActivity.proceedToKillRenewScreen()
                }
            })

        val fm: FragmentManager = renewActivity.supportFragmentManager
        // Showing a dialog after the state is saved would throw IllegalStateException, so in that
        // case the success dialog is skipped without notice.
        if (!fm.isStateSaved) {
            subscriptionSuccessfulFragment.show(renewActivity.supportFragmentManager, "")
        }
    }

    /**
     * The header text changes only when the panel is shown; hiding leaves it for the other toggle
     * to set. Callers pair this with toggleSummaryScreenVisibility.
     */
    override fun toggleSubscriptionScreenVisibility(visible: Boolean) {
        if (visible) {
            linSubscriptionPlan.visibility = View.VISIBLE
            fntTxtRenew.text = renewActivity.getString(R.string.subscriptionplans)
        } else {
            linSubscriptionPlan.visibility = View.GONE
        }
    }

    /**
     * Sets the header to the summary title when shown. When hidden, it leaves the header
     * untouched.
     */
    override fun toggleSummaryScreenVisibility(visible: Boolean) {
        if (visible) {
            linSubscriptionSummary.visibility = View.VISIBLE
            fntTxtRenew.text = renewActivity.getString(R.string.summary)
        } else {
            linSubscriptionSummary.visibility = View.GONE
        }
    }
}
