/*
 * Shows a vehicle's service page and keeps its renewal payment state up to date. onCreateView
 * inflates the layout and wires a ServiceView, a ServicePresenter and a progress dialog. onResume
 * registers a broadcast receiver and asks the presenter for the payment status. The presenter
 * answers through setPaymentStatus, which records the status, may redirect or show the dialog, and
 * redraws the view. setPaymentStatus uses the view and dialog created in initFragment, so it
 * relies on onCreateView having run first.
 */
package sg.qi.searchapp.page.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.R
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.fragment.PaymentOnProgressDialogFragment
import sg.qi.searchapp.listener.OnDialogBackPress

class ServiceFragment : Fragment() {

    /**
     * Nullable until initFragment runs; while it is null, getVehicle and getVehicleExpiryDate
     * return fallback values and checkPaymentStatus does nothing.
     */
    private var servicePresenter: ServicePresenter? = null
    private lateinit var serviceView: ServiceView
    private lateinit var paymentOnProgressDialog: PaymentOnProgressDialogFragment

    private val RENEWAL_REQUEST = 1001;
    /**
     * Starts as declined. setPaymentStatus keeps the previous value when the status string matches
     * none of the four cases.
     */
    private var payment_Status = Payment_Status.Status_Declined
    private lateinit var mView: View
    private var onBackPressded: OnDialogBackPress? = null

    // create an instance of BroadcastReceiver
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateUI(intent)
        }
    }

    /**
     * The presenter is created before initViews receives this fragment, so the view can already
     * read the vehicle through getVehicle. The first draw uses the non-renewal state. Pressing
     * back on the dialog only dismisses it.
     */
    private fun initFragment() {
        serviceView = ServiceView()
        servicePresenter = ServicePresenter(this)
        serviceView.initViews(mView, this)
        serviceView.populateViewsWithData(false)
        paymentOnProgressDialog = PaymentOnProgressDialogFragment()
        paymentOnProgressDialog.setOnDialogBackPress(object : OnDialogBackPress {
            override fun onBackPressed() {
                paymentOnProgressDialog.dismiss()
            }
        })
    }

    private fun updateUI(intent: Intent) {
        // An intent without the "success" extra counts as false.
        val success = intent.getBooleanExtra("success", false)
        serviceView.updateUiRewalButton(success)
    }

    /**
     * With no network, or before the presenter exists, the check is skipped and nothing is
     * reported. isInitState is passed through to setPaymentStatus unchanged.
     */
    fun checkPaymentStatus(isInitState: Boolean) {
        if (Utils.isNetworkAvailable(activity) && servicePresenter != null) {
            servicePresenter?.getPaymentDetails(isInitState)
        }
    }

    fun getRenewalRequestCode(): Int {
        return RENEWAL_REQUEST
    }

    fun getVehicle(): CarInfo.DeviceInfo {
        return servicePresenter?.getVehicle() ?: CarInfo.DeviceInfo()
    }

    fun getVehicleExpiryDate(): Long {
        // A fixed fallback constant, used only when the presenter is null.
        return servicePresenter?.getVehicleExpiryDate() ?: 1735689599L
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before initFragment, because initViews reads mView.
        mView = inflater.inflate(R.layout.fragment_services, container, false)
        initFragment()
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Pairs with the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null)
            activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        if (activity != null)
            activity?.registerReceiver(
                broadcastReceiver, IntentFilter("RENEWAL.PAYMENT.UPDATE")
            )
        // Runs with isInitState true, so a status found on resume updates the views but never
        // redirects or opens the dialog.
        checkPaymentStatus(true)
    }

    enum class Payment_Status {
        Status_OK,
        Status_Declined,
        Status_In_progress,
        Status_Invalid_Request
    }

    /**
     * Matching ignores case, so "ok" selects Status_OK. The renew button and data are redrawn even
     * when the string matches no case.
     */
    fun setPaymentStatus(paymentStat: String, isInitState: Boolean) {
        when {
            paymentStat.equals("OK", true) -> {
                payment_Status = Payment_Status.Status_OK
                // OK and Declined redirect only on a non-initial check.
                if (!isInitState) {
                    serviceView.reditectToSubcriptionScreen()
                }
            }
            paymentStat.equals("Declined", true) -> {
                payment_Status = Payment_Status.Status_Declined
                if (!isInitState) {
                    serviceView.reditectToSubcriptionScreen()
                }
            }
            paymentStat.equals("IN_PROGRESS", true) -> {
                payment_Status = Payment_Status.Status_In_progress
                if (!isInitState) {
                    // The dialog is shown only when a fragment manager is available.
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        paymentOnProgressDialog.show(fragmentManager, "")
                    }
                }
            }
            // INVALID_REQUEST opens the same progress dialog as IN_PROGRESS.
            paymentStat.equals("INVALID_REQUEST", true) -> {
                payment_Status = Payment_Status.Status_Invalid_Request
                if (!isInitState) {
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        paymentOnProgressDialog.show(fragmentManager, "")
                    }
                }
            }
        }
        serviceView.updatePresenceOfRenewButton(payment_Status, isInitState)
        // True only for IN_PROGRESS: "in_progress" gives true, while "OK" gives false.
        val isRenewalState = paymentStat.equals("IN_PROGRESS", true)
        serviceView.populateViewsWithData(isRenewalState)
    }

    /**
     * Reloads the vehicle from the activity and then redraws in the non-renewal state. When the
     * presenter is null, only the redraw happens.
     */
    fun setVehicle() {
        servicePresenter?.setVehicle()
        serviceView.populateViewsWithData(false)
    }

}
