/*
 * Drives the service screen for one vehicle. It binds three text views from the fragment's layout,
 * shows the expiry date and the days-left text, and shows or hides the renew-subscription button
 * from the vehicle's days left and a payment status. initViews must run first, because it sets the
 * lateinit fragment and views that every other method reads. Tapping renew checks connectivity and
 * then asks the fragment to check payment status. Other methods open the renewal screen for a
 * result, or send the user to the store listing through an update dialog that cannot be dismissed.
 */
package sg.qi.searchapp.page.service

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import fr.arnaudguyon.smartfontslib.FontTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import sg.qi.searchapp.R
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.helper.DialogHelper
import sg.qi.searchapp.page.renewsubscription.RenewActivity

class ServiceView : ServiceContract.View {

    private lateinit var serviceFragment: ServiceFragment
    private lateinit var fntRenewSubscription: FontTextView
    private lateinit var fntExpiryDate: FontTextView
    private lateinit var fntDaysLeft: FontTextView

    /**
     * Treats epoch as seconds, so it multiplies by 1000 for Date. 0 means no date and returns the
     * "na" string. Example: 86400 becomes 86,400,000 ms, which formats as 02 Jan 1970.
     */
    private fun getDateString(epoch: Long): String {

        return if (epoch == 0L) {
            serviceFragment.getString(R.string.na)
        } else {
            val serviceDate = Date(epoch * 1000)
            val defaultFormat = SimpleDateFormat("dd MMM yyyy")
            // Formatting in UTC keeps the shown day the same whatever the device's time zone is.
            defaultFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
            return defaultFormat.format(serviceDate)
        }
    }

    private fun redirectToPlayStore() {
        var packageName = serviceFragment.activity?.packageName

        try {
            // Strip build flavour suffixes to reach the store listing of the release app
            if (packageName?.contains("_testing".toRegex())!!) {
                packageName = packageName.replace("_testing", "")
            } else if (packageName?.contains("_uat".toRegex())!!) {
                packageName = packageName.replace("_uat", "")
            }
            serviceFragment.activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            serviceFragment.activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }

    }

    /**
     * Back and outside touches are disabled, so the user must choose update or cancel.
     */
    private fun showUpdateDialog() {
        val builder = AlertDialog.Builder(serviceFragment.activity)
        builder.setMessage(R.string.app_needs_to_be_updated)
        builder.setPositiveButton(R.string.add_vehicle_update) { dialog, _ ->
            dialog.dismiss()
            redirectToPlayStore()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun initViews(view: View, serviceFragment: ServiceFragment) {
        this.serviceFragment = serviceFragment
        fntRenewSubscription = view.findViewById(R.id.fntRenewSubscription)
        fntExpiryDate = view.findViewById(R.id.fntExpiryDate)
        fntDaysLeft = view.findViewById(R.id.fntDaysLeft)

        // When offline, the handler shows an error popup and returns early, so
        // checkPaymentStatus(false) runs only when a network is available.
        fntRenewSubscription.setOnClickListener(View.OnClickListener {

            if (!Utils.isNetworkAvailable(serviceFragment.activity)) {
                DialogHelper.showErrorPopup(
                    serviceFragment.activity,
                    serviceFragment.getString(R.string.error),
                    serviceFragment.getString(R.string.network_unavailable)
                )
                return@OnClickListener
            }

            serviceFragment.checkPaymentStatus(false)
        })
    }

    /**
     * At 90 or more days left, both views are hidden. Below 90 in the renewal state, it shows
     * payment-in-progress and leaves the button's visibility as it was. Otherwise it shows the
     * button. Then 1 day uses the singular string, e.g. "(1 ...)", 45 uses the plural string, and
     * 0 or fewer shows service-expired.
     */
    override fun populateViewsWithData(isRenewalState: Boolean) {
        fntExpiryDate.text = getDateString(serviceFragment.getVehicleExpiryDate())
        val daysLeft = serviceFragment.getVehicle().daysLeft

        if (daysLeft >= 90) {
            fntDaysLeft.visibility = View.GONE
            fntRenewSubscription.visibility = View.GONE
        } else {
            fntDaysLeft.visibility = View.VISIBLE
            if(isRenewalState) {
                fntDaysLeft.text = serviceFragment.getString(R.string.payment_inprogress)
            } else {
                fntRenewSubscription.visibility = View.VISIBLE
                if (daysLeft > 0) {
                    if (daysLeft == 1L) {
                        fntDaysLeft.setText(
                            "(" + String.format(
                                serviceFragment.getString(R.string.dayleft),
                                daysLeft
                            ) + ")"
                        )
                    } else {
                        fntDaysLeft.setText(
                            "(" + String.format(
                                serviceFragment.getString(R.string.daysleft),
                                daysLeft
                            ) + ")"
                        )
                    }
                } else {
                    fntDaysLeft.setText(serviceFragment.getString(R.string.service_expired))
                }
            }
        }
    }

    fun reditectToSubcriptionScreen() {
        val intent = Intent(serviceFragment.activity, RenewActivity::class.java)
        // The vehicle goes under the key "CarInfo.DeviceInfo", and the result returns to the
        // activity with the fragment's renewal request code.
        intent.putExtra("CarInfo.DeviceInfo", serviceFragment.getVehicle())
        serviceFragment.activity?.startActivityForResult(
            intent,
            serviceFragment.getRenewalRequestCode()
        )
    }

    fun updatePresenceOfRenewButton(paymentStat: ServiceFragment.Payment_Status, isInitState: Boolean) {
        // Here "expired" also covers anything under 90 days left, which matches the threshold in
        // populateViewsWithData.
        val isExpired: Boolean =
            serviceFragment.getVehicle().isExpired || serviceFragment.getVehicle().daysLeft < 90L

        // Declined and Invalid_Request show and enable the button, and In_progress hides it. OK
        // shows it only outside the initial state; in the initial state its visibility is left
        // untouched. Any other status, or a vehicle that is not expired, hides it.
        if (isExpired && paymentStat == ServiceFragment.Payment_Status.Status_Declined) {
            // Show Button
            fntRenewSubscription.visibility = View.VISIBLE
            fntRenewSubscription.isEnabled = true
        } else if (isExpired && paymentStat == ServiceFragment.Payment_Status.Status_Invalid_Request) {
            // Show Button
            fntRenewSubscription.visibility = View.VISIBLE
            fntRenewSubscription.isEnabled = true

        } else if (isExpired && paymentStat == ServiceFragment.Payment_Status.Status_In_progress) {
            // Hide Button
            fntRenewSubscription.visibility = View.GONE
        } else if (isExpired && paymentStat == ServiceFragment.Payment_Status.Status_OK) {
            // Show Button unless in the initial state
            if (!isInitState) {
                fntRenewSubscription.visibility = View.VISIBLE
                fntRenewSubscription.isEnabled = true
            }
        } else {
            fntRenewSubscription.visibility = View.GONE
        }
    }

    fun updateUiRewalButton(value: Boolean) {
        // The value argument is ignored, and the fragment is always asked to check with true.
        serviceFragment.checkPaymentStatus(true)
    }
}
