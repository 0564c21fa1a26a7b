/*
 * Declares the view and presenter roles of the renewal screen. parseIncomingData takes a non-null
 * Bundle and returns a non-null vehicle, so callers must pass real extras and can rely on getting
 * a vehicle back.
 */
package sg.qi.searchapp.page.renewsubscription

import android.os.Bundle

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.model.SubscriptionData

class RenewContract {
    interface View {

        fun initViews()
        fun setUpToolBar()
        fun setUpUiForSubscriptionDetails()
        fun setUpUiForSummaryDetails()
        fun handleClickOnProceedToPayUi()
        fun handleClickOnSelectPaymentMethod()
        fun toggleSubscriptionScreenVisibility(visible: Boolean)
        fun toggleSummaryScreenVisibility(visible: Boolean)
    }

    interface Presenter {

        fun parseIncomingData(bundle: Bundle): CarInfo.DeviceInfo
        fun retrieveSubscriptionDetails()
        fun getSubscriptionPlans(): ArrayList<SubscriptionData>
        fun onPaymentSuccess()
        fun onPaymentError()
    }
}
