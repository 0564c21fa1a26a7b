/*
 * Stores the vehicle, its position and the vehicle list for the details screen; setVehicleData
 * sets them and the fragment reads them back. updateVehicleRelatedDetails replaces the list and
 * vehicle with the JSON saved in SharedPreferences. getCurrentVehicleList does not use the stored
 * list and asks the host activity instead.
 */
package sg.qi.searchapp.page.specificvehicledetails

import android.content.Context

import com.google.gson.Gson

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.page.cardetails.CarDetailsActivity

class SpecificVehicleDetailsPresenter(private var specificVehicleDetailsFragment: SpecificVehicleDetailsFragment) : SpecificVehicleContract.Presenter {
    private lateinit var specificVehicleInfo: CarInfo.DeviceInfo
    /**
     * This stays -1 until setVehicleData runs. updateVehicleRelatedDetails uses it to index the
     * reloaded list.
     */
    private var specificVehiclePosition: Int = -1
    private lateinit var specificVehicleFullList: List<CarInfo.DeviceInfo>

    override fun setVehicleData(vehicle: CarInfo.DeviceInfo, position: Int, vehicleList: List<CarInfo.DeviceInfo>) {
        specificVehicleInfo = vehicle
        specificVehiclePosition = position
        specificVehicleFullList = vehicleList
    }

    override fun getPosition(): Int {
        return specificVehiclePosition
    }

    override fun getVehicle(): CarInfo.DeviceInfo {
        return specificVehicleInfo
    }

    override fun getCurrentVehicleList(): MutableList<CarInfo.DeviceInfo> {
        val carDetailsActivity = specificVehicleDetailsFragment.activity as CarDetailsActivity
        return carDetailsActivity.getCurrentVehicleList()
    }

    // getting updated list from sharedPreferences
    override fun updateVehicleRelatedDetails() {
        val carDetailsActivity = specificVehicleDetailsFragment.carDetailsActivity
        val preferences = carDetailsActivity.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE)
        val jsonVehicleList = preferences.getString("JSON_VEHICLE_LIST", null)
        // With no saved JSON under this key, the stored list and vehicle stay as they were.
        if (jsonVehicleList != null) {
            try {
                val gson = Gson()
                // Gson returns null when the saved text is the JSON literal null. The loop is then
                // skipped and the list ends up empty.
                val vehicleArrayList: Array<CarInfo.DeviceInfo>? = gson.fromJson(
                    jsonVehicleList,
                    Array<CarInfo.DeviceInfo>::class.java
                )
                val vehicleList: MutableList<CarInfo.DeviceInfo> = ArrayList()
                if (vehicleArrayList != null) for (vehicle in vehicleArrayList) {
                    vehicleList.add(vehicle)
                }
                // The list is replaced before the lookup. An out-of-range position, such as -1, or
                // 3 in a three-item list, throws inside the try and keeps the new list but the old
                // vehicle.
                specificVehicleFullList = vehicleList
                specificVehicleInfo = specificVehicleFullList[specificVehiclePosition]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
