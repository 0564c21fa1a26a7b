/*
 * Shows the details of one vehicle, taken from the launching intent, by wiring a CarDetailsView
 * and a CarDetailsPresenter together. onCreate builds the view, hands it to the presenter, then
 * parses the intent extras into the presenter so the page title can be read from the presenter's
 * vehicle. The menu handles up navigation and a confirmed delete that removes and deregisters the
 * vehicle. A successful payment result triggers a licence lookup that updates the vehicle's expiry
 * and days left and flags the change, so that going back posts a RenewalSuccessEvent on the
 * EventBus.
 */
package sg.qi.searchapp.page.cardetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import org.greenrobot.eventbus.EventBus

import retrofit2.Call

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.R
import sg.qi.searchapp.apiservice.ApiResponseInterface
import sg.qi.searchapp.apiservice.request.ApiGetUUIDlicenseDetailsDervice
import sg.qi.searchapp.apiservice.response.BasicResponse
import sg.qi.searchapp.apiservice.response.ServiceDiscoveryResponse
import sg.qi.searchapp.event.RenewalSuccessEvent
import sg.qi.searchapp.extra.Utils

class CarDetailsActivity : AppCompatActivity(){

    private lateinit  var carDetailsPresenter: CarDetailsPresenter
    private lateinit  var carDetailsView: CarDetailsView

    /**
     * Set only after a successful renewal lookup and read in onBackPressed; it starts false, so
     * leaving without a renewal posts nothing.
     */
    private var wasVehicleDetailsUpdated: Boolean=false
    private fun getAndParseIntentData(){
        // Extras are parsed only when present, and the title step that follows reads the vehicle
        // the presenter gets here.
        if( intent.extras != null ) carDetailsPresenter.parseInComingIntentData(intent.extras!!)
    }
    private fun setUpPageTitle(){
        carDetailsView.setUpPageTitle(carDetailsPresenter.getVehicle().name)
    }
    private fun startSettingUp(){
        // Views are set up first, then the intent is parsed, and the title comes last because it
        // reads the vehicle name that parsing supplies.
        carDetailsView.initViews()
        getAndParseIntentData()
        setUpPageTitle()
    }
    ///////////////////////////////////////////////////////////////////////////
    // On methods - Application Level                                                   //
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_specific_car_details)
        // The view is created before the presenter because the presenter's constructor takes it.
        carDetailsView = CarDetailsView(this)
        carDetailsPresenter = CarDetailsPresenter(this, carDetailsView)
        startSettingUp()
    }
    override fun onDestroy() {
        super.onDestroy()
        hideSoftKeyBoard()
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyBoard()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.action_delete -> {
                // The lambda gets the user's answer; both presenter calls run only when it is
                // true, deletion first, then deregistration with the uuid that getVehicleDetails
                // returns at that moment.
                carDetailsView.promptUserForCarDeletionConfirmation {
                    if (it) {  // true means  confirmed for  deletion
                        carDetailsPresenter.deleteSpecificVehicle()
                        carDetailsPresenter.deRegisterSpecificVehicle( getVehicleDetails().uuid)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun onBackPressed() {
        if( wasVehicleDetailsUpdated ){
            // The event carries the name returned by getIncomingClassName.
            EventBus.getDefault().post(RenewalSuccessEvent(carDetailsPresenter.getIncomingClassName()))
        }
        super.onBackPressed()
    }
    // User made changer after renewal operation and result intent is expected
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with a true paymentStatus extra triggers a refresh; a null data
        // intent or a missing extra counts as false.
        if (requestCode == 1001) {
            // check the payment status
            if (data?.getBooleanExtra("paymentStatus", false) == true) {

                // The lookup uses the current vehicle's uuid; run() starts it, and the vehicle
                // changes only inside onResponse.
                ApiGetUUIDlicenseDetailsDervice(this, supportFragmentManager, carDetailsPresenter.getVehicle().uuid, object : ApiResponseInterface<ServiceDiscoveryResponse> {

                    override fun onResponse(
                        call: Call<ServiceDiscoveryResponse>,
                        response: ServiceDiscoveryResponse?,
                        success: Boolean
                    ) {
                        // The presenter's vehicle object is changed in place and then passed back
                        // through updateVehicleDetailsAfterRenewal.
                        val date =  carDetailsPresenter.getVehicle()
                        date.datetime_modified = System.currentTimeMillis()
                         // With enable_online_renewal on, the expiry is the first version of the
                         // first licence in the response, or 0L if the response, data, licences,
                         // versions or expiresOn is null; with it off, the fixed constant is used
                         // instead.
                         val timestamp = if (resources.getBoolean(R.bool.enable_online_renewal)) {
                            response?.data?.licences?.get(0)?.versions?.get(0)?.expiresOn ?: 0L
                        } else{
                            1735689599L // fixed expiry when online renewal is disabled
                        }
                        date.expires_on = timestamp
                        date.isExpired = false
                        // Days left is recomputed from the new expiry so the two stay consistent.
                        date.daysLeft = Utils.calculateDaysLeft(date.expires_on)
                        // Set before the list update, so a later back press posts the renewal
                        // event.
                        wasVehicleDetailsUpdated = true
                        updateVehicleDetailsAfterRenewal(date)
                    }

                    // onError and onFailure leave the vehicle and the flag unchanged.
                    override fun onError(response: BasicResponse) {}
                    override fun onFailure(call: Call<ServiceDiscoveryResponse>, throwable: Throwable) {
                    }
                }).run()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interface methods                                                   //
    ///////////////////////////////////////////////////////////////////////////

    fun getVehicleDetails(): CarInfo.DeviceInfo        = carDetailsPresenter.getVehicle()
    fun getVehiclelist(): List<CarInfo.DeviceInfo>     = carDetailsPresenter.getVehicleList()
    fun getCurrentVehicleList(): ArrayList<CarInfo.DeviceInfo>  = carDetailsPresenter.getCurrentVehiclelist()
    fun getPosition(): Int                             = carDetailsPresenter.getPosition()
    fun getIntentData(): Bundle?                       = intent.extras
    fun closeActivityBecauseOfDeletion()               = finish()

    ///////////////////////////////////////////////////////////////////////////
    // Methods used by Local Class                                                   //
    ///////////////////////////////////////////////////////////////////////////

    fun updateVehicleDetailsAfterRenewal(car:CarInfo.DeviceInfo) {
        carDetailsPresenter.setVehicleAndUpdateList(car)
    }

    fun hideSoftKeyBoard(){
        try {
            // currentFocus is null when no view has focus, so the !! throws a
            // NullPointerException; the catch swallows it and pause or destroy goes on without
            // hiding anything.
            val inputManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }catch (e:NullPointerException){
        }
    }

    fun updateCarDetailsInActivity(vehicleList: List<CarInfo.DeviceInfo>, position: Int ){
        carDetailsPresenter.updateVehicleInPresenter(vehicleList, position)
        // The title is refreshed after the presenter update so it names the vehicle at the new
        // position.
        carDetailsView.setUpPageTitle(carDetailsPresenter.getVehicle().name)
    }

}
