/*
 * Fetches the renewal payment status for the vehicle held by the host CarDetailsActivity, and
 * writes a renewed expiry back onto it. The vehicle is read from that activity at construction and
 * again in setVehicle, so the fragment must be attached to a CarDetailsActivity. getPaymentDetails
 * builds the status URL from a stored preference and sends the request. Its callback reports the
 * result to serviceFragment.setPaymentStatus, the reverse half of the fragment's
 * checkPaymentStatus call.
 */
package sg.qi.searchapp.page.service

import android.app.Activity

import androidx.fragment.app.FragmentManager

import retrofit2.Call

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.apiservice.ApiField
import sg.qi.searchapp.apiservice.ApiResponseInterface
import sg.qi.searchapp.apiservice.request.ApiGetPaymentDetailsService
import sg.qi.searchapp.apiservice.response.BasicResponse
import sg.qi.searchapp.apiservice.response.paymentstatus.PaymentStatusResponse
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.helper.PreferenceHelper
import sg.qi.searchapp.page.cardetails.CarDetailsActivity

class ServicePresenter(private var serviceFragment: ServiceFragment) : ServiceContract.Presenter {

    /**
     * getVehicle returns this same object, which the OK branch updates in place.
     */
    private var vehicle: CarInfo.DeviceInfo

    /**
     * Construction throws if the fragment's activity is not a CarDetailsActivity, and also when it
     * is null.
     */
    init {
        vehicle = (serviceFragment.activity as CarDetailsActivity).getVehicleDetails()
    }

    /**
     * An exception while building or starting the request, such as a null activity at the !!, is
     * printed and no status is reported.
     */
    fun getPaymentDetails(isInitState: Boolean) {
        try {
            val act: Activity? = serviceFragment.activity
            val fm: FragmentManager = serviceFragment.activity!!.supportFragmentManager
            // url stays null when the preference has no "get_status_url" entry; that null is
            // passed to the service unchanged.
            var url: String? = PreferenceHelper.getRenewService(
                serviceFragment.activity,
                "get_status_url"
            ).get("get_status_url") as String?
            if (url != null) {
                // The placeholder is replaced ignoring case: for uuid "abc", ".../{uuid}/status"
                // becomes ".../abc/status".
                url = url.replace("{uuid}", vehicle.uuid, true)
            }
            val ari =
                object : ApiResponseInterface<PaymentStatusResponse?> {
                    override fun onError(error: BasicResponse?) {
                        // An answer that arrives after the fragment left its activity is dropped.
                        if (serviceFragment.activity == null) return
                        // An error without a status counts as an unknown error.
                        serviceFragment.setPaymentStatus(error?.status ?: ApiField.ERROR_UNKNOWN_ERROR, isInitState)
                    }

                    override fun onFailure(call: Call<PaymentStatusResponse?>, t: Throwable?) {
                    }

                    override fun onResponse(
                        call: Call<PaymentStatusResponse?>, response: PaymentStatusResponse?,
                        isSuccessful: Boolean
                    ) {
                        if (serviceFragment.activity == null) return
                        // A null status compares as not equal here. Any status other than OK or
                        // INVALID_REQUEST is not forwarded to the fragment.
                        if (response?.status.equals("OK", true)) {
                            run {
                                // daysLeft is computed from the new expiry, and a value of 0 or
                                // below marks the vehicle expired. The activity receives the
                                // updated vehicle before the fragment is told the status.
                                vehicle.expires_on = response?.data?.expiresOn ?: throw NullPointerException()
                                vehicle.daysLeft = Utils.calculateDaysLeft(vehicle.expires_on)
                                vehicle.isExpired = vehicle.daysLeft <= 0
                                (serviceFragment.activity as CarDetailsActivity).updateVehicleDetailsAfterRenewal(vehicle)
                                serviceFragment.setPaymentStatus(response?.status ?: throw NullPointerException(), isInitState)
                            }
                        } else if (response?.status.equals("INVALID_REQUEST", true)) {
                            serviceFragment.setPaymentStatus("INVALID_REQUEST", isInitState)
                        }
                    }
                }
            // The answer comes back through ari, and isInitState is captured from this call.
            ApiGetPaymentDetailsService(act, fm, url, true, ari).run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getVehicle(): CarInfo.DeviceInfo {
        return vehicle
    }

    override fun getVehicleExpiryDate(): Long {
        return vehicle.expires_on
    }

    /**
     * Re-reading picks up whichever vehicle object the activity holds now.
     */
    fun setVehicle() {
        vehicle = (serviceFragment.activity as CarDetailsActivity).getVehicleDetails()
        vehicle.expires_on.toString()
    }

}
