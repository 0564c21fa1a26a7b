/*
 * Defines the two roles of the single-vehicle details screen. The presenter holds the chosen
 * vehicle, its list position and the vehicle list. The view draws that vehicle and switches
 * between the details and edit screens.
 */
package sg.qi.searchapp.page.specificvehicledetails

import sg.qi.push2car.model.CarInfo

object SpecificVehicleContract {
    interface View {
        fun initViews(view: android.view.View, specificVehicleDetailsFragment: SpecificVehicleDetailsFragment)
        fun populateVehicleDetails(vehicle: sg.qi.push2car.model.CarInfo.DeviceInfo)
        /**
         * The fragment calls this together with toggleVehicleDetailsScreenVisibility, always with
         * the opposite flag, so only one of the two screens shows at a time.
         */
        fun toggleEditVehileScreenVisibility(visible: Boolean)
        fun toggleVehicleDetailsScreenVisibility(visible: Boolean)
        fun handleClickOnEditButton()
    }

    interface Presenter {
        fun setVehicleData(vehicle: CarInfo.DeviceInfo, position: Int, vehicleList: List<CarInfo.DeviceInfo>)
        fun getPosition(): Int
        fun getVehicle(): CarInfo.DeviceInfo
        fun updateVehicleRelatedDetails()
        fun getCurrentVehicleList(): MutableList<CarInfo.DeviceInfo>
    }
}
