/*
 * Declares the two roles that the car details screen splits its work into: a View that builds the
 * toolbar, pager, title and delete prompt, and a Presenter that holds the vehicle list, the
 * current vehicle and its position.
 */
package sg.qi.searchapp.page.cardetails

import android.os.Bundle

import sg.qi.push2car.model.CarInfo

class CarDetailsContract {
    interface View {

        fun initViews()
        fun setUpToolBar()
        /**
         * The callback receives true when the user confirms deletion.
         */
        fun promptUserForCarDeletionConfirmation(deleteConfirmed: (Boolean) -> Unit)
        fun setUpPageTitle(vehicleName : String)
        fun setUpViewPager()
    }

    interface Presenter {

        fun getVehicle() : CarInfo.DeviceInfo
        fun getPosition(): Int
        fun parseInComingIntentData(bundle : Bundle)
        fun updateVehicleInPresenter(vehicleList: List<CarInfo.DeviceInfo>, position: Int)
        fun deleteSpecificVehicle()
        fun getVehicleList(): List<CarInfo.DeviceInfo>
    }
}
