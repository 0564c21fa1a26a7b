/*
 * Holds the state behind the vehicle details screen: the selected vehicle, its list position, and
 * the vehicle list stored as JSON in preferences. parseInComingIntentData must run before anything
 * else, because it fills the lateinit fields that the other methods read. It reads the bundle,
 * loads the stored list, then swaps the passed vehicle for the stored entry with the same uuid. An
 * edit through setVehicleAndUpdateList writes the list back, posts an ExpiredVehiclePresentEvent
 * on EventBus, and asks the view to refresh its fragments. Deletion builds a copy without the
 * selected entry, hands it to the Drive client and closes the activity.
 */
package sg.qi.searchapp.page.cardetails

import android.os.Bundle
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.EventBus

import sg.qi.push2car.api.GoogleDriveClient
import sg.qi.push2car.model.CarInfo
import sg.qi.push2car.utils.GoogleDriveConstants
import sg.qi.push2car.utils.PreferenceHelper
import sg.qi.searchapp.event.ExpiredVehiclePresentEvent
import sg.qi.searchapp.extra.Utils

class CarDetailsPresenter(private val carDetailsActivity: CarDetailsActivity, private val carDetailsView: CarDetailsView) : CarDetailsContract.Presenter {

    private var mPosition: Int? = null
    /**
     * Set by parseInComingIntentData or updateVehicleInPresenter; reading it earlier throws.
     */
    private lateinit var mVehicle: CarInfo.DeviceInfo
    private lateinit var mVehicleList: ArrayList<CarInfo.DeviceInfo>
    private var incomingClassName: String? = null
    private val mDriveHelper: GoogleDriveClient = GoogleDriveClient.getInstance(carDetailsActivity)

    override fun parseInComingIntentData(bundle: Bundle) {
        mVehicle = (bundle.getParcelable<Parcelable>("CarInfo.DeviceInfo")
                ?: throw TypeCastException("null cannot be cast to non-null type sg.qi.push2car.model.CarInfo.DeviceInfo")) as CarInfo.DeviceInfo
        // Falls back to position -1 when the bundle has no "position", the value
        // deleteSpecificVehicle treats as "nothing to delete".
        mPosition = bundle.getInt("position", -1)
        incomingClassName = bundle.getString("incomingClassName", "")
        mVehicleList = getCurrentVehiclelist()
        deriveFullVehicleDetails()
    }

    /**
     * Linear search by uuid where the first match wins; with no match the vehicle from the bundle
     * is kept.
     */
    private fun deriveFullVehicleDetails() {
        mVehicleList.forEach {
            if (it.uuid == mVehicle.uuid) {
                mVehicle = it
                return
            }
        }
    }

    fun setVehicleAndUpdateList(vehicle: CarInfo.DeviceInfo) {
        mVehicle = vehicle
        // Overwrites the slot at mPosition, so the position must index the list loaded from
        // preferences.
        mVehicleList[mPosition!!] = vehicle
        updatePreferenceDataAlso(mVehicleList)
        carDetailsView.updateFragments()
    }

    /**
     * Counts vehicles with fewer than 10 days left per Utils.calculateDaysLeft; e.g. days left of
     * 3 and 40 gives a count of 1 and posts true, while an empty list posts false.
     */
    private fun checkIfRedDotUpdationRequired(VehicleList: ArrayList<CarInfo.DeviceInfo>) {
        // vehicles that expire in less than 10 days
        val leftInDays = VehicleList.filter { days ->
            Utils.calculateDaysLeft(days.expires_on) < 10}.size

        if (leftInDays > 0) {
            EventBus.getDefault().post(ExpiredVehiclePresentEvent(true))
        } else {
            EventBus.getDefault().post(ExpiredVehiclePresentEvent(false))
        }
    }

    /**
     * Persists first and then posts the expiry event, so the event always follows the saved list.
     */
    private fun updatePreferenceDataAlso(vehicleList: ArrayList<CarInfo.DeviceInfo>) {
        val gson = Gson()
        val json = gson.toJson(vehicleList)
        PreferenceHelper.setVehicleList(carDetailsActivity, json)
        checkIfRedDotUpdationRequired(vehicleList)
    }

    fun getCurrentVehiclelist(): ArrayList<CarInfo.DeviceInfo> {
        val gson = Gson()
        val json = PreferenceHelper.getVehicleList(carDetailsActivity)
        // An anonymous TypeToken keeps the generic element type that erasure would lose, so Gson
        // builds DeviceInfo objects rather than maps.
        val type = object : TypeToken<ArrayList<CarInfo.DeviceInfo>>() {
        }.type
        return gson.fromJson<ArrayList<CarInfo.DeviceInfo>>(json, type)

    }

    fun deRegisterSpecificVehicle(uuid: String) {
        Utils.getDeviceIdAndDeRegister(carDetailsActivity, uuid)
    }

    /**
     * Works on a copy, so mVehicleList stays unchanged; only the element whose index equals
     * mPosition is dropped, e.g. position 1 in a list of three leaves items 0 and 2.
     */
    override fun deleteSpecificVehicle() {
        if (mPosition == -1)
            return

        val newVehicleList = ArrayList<CarInfo.DeviceInfo>()
        newVehicleList.addAll(mVehicleList)

        val iterator = newVehicleList.iterator();
        var index = 0;

        while (iterator.hasNext()) {
            iterator.next();

            if (mPosition != null && index == mPosition) {
                iterator.remove();
                break;
            }

            index++;
        }

        mDriveHelper.deleteVehicleList(carDetailsActivity, GoogleDriveConstants.REQUEST_DELETE_VEHICLE, newVehicleList)
        carDetailsActivity.closeActivityBecauseOfDeletion()


    }

    override fun getPosition(): Int {
        return mPosition!!
    }

    override fun getVehicle(): CarInfo.DeviceInfo {
        return mVehicle
    }

    fun getIncomingClassName(): String {
        return incomingClassName!!
    }

    override fun getVehicleList(): List<CarInfo.DeviceInfo> {
        return mVehicleList
    }

    /**
     * Replaces the list with a fresh ArrayList copy and re-reads the vehicle at the new position.
     */
    override fun updateVehicleInPresenter(vehicleList: List<CarInfo.DeviceInfo>, position: Int) {
        mVehicleList = ArrayList<CarInfo.DeviceInfo>(vehicleList)
        mPosition = position
        mVehicle = mVehicleList[mPosition!!]
    }


}
