/*
 * Defines the service page's view role, built from a fragment and redrawn per renewal state, and
 * its presenter role, which supplies the vehicle and its expiry.
 */
package sg.qi.searchapp.page.service

import sg.qi.push2car.model.CarInfo

class ServiceContract {

    interface View {
        fun initViews(view: android.view.View, serviceFragment: ServiceFragment)
        fun populateViewsWithData(isRenewalState: Boolean)
    }

    interface Presenter {
        fun getVehicle(): CarInfo.DeviceInfo
        fun getVehicleExpiryDate(): Long
    }

}
