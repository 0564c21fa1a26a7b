/*
 * Shows one vehicle inside CarDetailsActivity and lets the user edit it. It wires a
 * SpecificVehicleDetailsView and a SpecificVehicleDetailsPresenter to the vehicle, position and
 * list taken from that activity. Editing uses AddVehicleView and AddVehiclePresenter, which exist
 * only after initEditVehicleComponents runs. Every method that delegates to addVehiclePresenter
 * needs that call first. A successful SpecificCarDetailsUpdatedEvent from EventBus reloads the
 * saved vehicle, redraws it, returns to the details screen and hands the list back to the
 * activity. Barcode scan results are checked here and, if accepted, passed to the edit view as the
 * UUID.
 */
package sg.qi.searchapp.page.specificvehicledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.zxing.integration.android.IntentIntegrator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import sg.qi.push2car.model.CarInfo
import sg.qi.push2car.screen.addvehicle.AddVehiclePresenter
import sg.qi.push2car.screen.addvehicle.AddVehicleView
import sg.qi.searchapp.R
import sg.qi.searchapp.event.SpecificCarDetailsUpdatedEvent
import sg.qi.searchapp.helper.DialogHelper
import sg.qi.searchapp.page.cardetails.CarDetailsActivity

class SpecificVehicleDetailsFragment : Fragment() {
    private lateinit var fragmentView: View
    private lateinit var specificVehicleDetailsView: SpecificVehicleDetailsView
    private lateinit var specificVehicleDetailsPresenter: SpecificVehicleDetailsPresenter
    lateinit var carDetailsActivity: CarDetailsActivity
    private lateinit var addVehicleView: AddVehicleView
    private lateinit var addVehiclePresenter: AddVehiclePresenter
    /**
     * These hold the last scanned text and barcode format, written in onActivityResult.
     * scanContent is trimmed before it is checked.
     */
    internal var scanContent: String = ""
    internal var scanFormat: String = ""
    val TAG: String = javaClass.simpleName
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts until onDestroy. onSpecificCarUpdated uses the presenter and
        // view, which only exist once onCreateView has run initFragment.
        EventBus.getDefault().register(this)
        // This throws ClassCastException if the host activity is not a CarDetailsActivity.
        carDetailsActivity = activity as CarDetailsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentView = inflater.inflate(
            R.layout.fragment_specific_vehicle_details, container, false
        )
        // This must come after inflation, because initViews receives fragmentView.
        initFragment()
        return fragmentView
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initFragment() {
        specificVehicleDetailsView = SpecificVehicleDetailsView()
        specificVehicleDetailsPresenter = SpecificVehicleDetailsPresenter(this)
        // Data is loaded into the presenter before the view fills in, because getVehicle reads a
        // lateinit field that only setVehicleData sets.
        specificVehicleDetailsPresenter.setVehicleData(
            (activity as CarDetailsActivity).getVehicleDetails(),
            (activity as CarDetailsActivity).getPosition(),
            (activity as CarDetailsActivity).getCurrentVehicleList()
        )
        specificVehicleDetailsView.initViews(fragmentView, this)
        specificVehicleDetailsView.populateVehicleDetails(specificVehicleDetailsPresenter.getVehicle())
    }

    /**
     * addVehiclePresenter is lateinit, so this throws UninitializedPropertyAccessException unless
     * initEditVehicleComponents has run.
     */
    fun editVehicle(vehicleList: List<CarInfo.DeviceInfo>) {
        addVehiclePresenter.editVehicle(vehicleList)
    }

    /**
     * A failed update is ignored. On success the presenter first reloads the list from
     * preferences, so the view redraws the saved copy. Then the edit screen is hidden, the details
     * screen is shown, and the activity gets the list and position.
     */
    @Subscribe
    fun onSpecificCarUpdated(specificCarUpdated: SpecificCarDetailsUpdatedEvent) {
        if (specificCarUpdated.wasUpdateSuccessful) {
            //updating details related to vehicle inside SpecificVehicleDetailsFragment
            specificVehicleDetailsPresenter.updateVehicleRelatedDetails()

            //updating details related to vehicle inside SpecificVehicleDetailsFragment
            specificVehicleDetailsView.populateVehicleDetails(specificVehicleDetailsPresenter.getVehicle())
            specificVehicleDetailsView.toggleEditVehileScreenVisibility(false)
            specificVehicleDetailsView.toggleVehicleDetailsScreenVisibility(true)

            //updating details related to vehicle inside carDetailsActivity
            val currentVehicleList: MutableList<CarInfo.DeviceInfo> =
                specificVehicleDetailsPresenter.getCurrentVehicleList()
            // getCurrentVehicleList reads the activity's own list, not the copy the presenter just
            // reloaded from preferences.
            carDetailsActivity.updateCarDetailsInActivity(
                currentVehicleList,
                specificVehicleDetailsPresenter.getPosition()
            )
        }
    }

    /**
     * Re-reads the vehicle, position and list from the activity and redraws. Unlike initFragment,
     * it reuses the existing presenter and view, so onCreateView must have run.
     */
    fun setVehicleData() {
        specificVehicleDetailsPresenter.setVehicleData(
            (activity as CarDetailsActivity).getVehicleDetails(),
            (activity as CarDetailsActivity).getPosition(),
            (activity as CarDetailsActivity).getCurrentVehicleList()
        )
        specificVehicleDetailsView.populateVehicleDetails(specificVehicleDetailsPresenter.getVehicle())
    }

    /**
     * Each call builds new edit objects and fills the edit view with the presenter's current
     * vehicle, position and list.
     */
    fun initEditVehicleComponents() {
        addVehicleView = AddVehicleView(this)
        addVehiclePresenter = AddVehiclePresenter(this)
        addVehicleView.initViews()
        addVehicleView.setEditVehicleData(
            specificVehicleDetailsPresenter.getVehicle(),
            specificVehicleDetailsPresenter.getPosition(),
            specificVehicleDetailsPresenter.getCurrentVehicleList(),
            false
        )

    }

    fun isDuplicateName(name: String, otherName: String): Boolean {
        return addVehiclePresenter.isDuplicateName(name, otherName)
    }

    /**
     * This returns a String, not a Boolean. onActivityResult treats any non-empty result as a
     * duplicate and puts it into the error text.
     */
    fun isDuplicateUUID(uuid: String, otherUUID: String?): String {
        return addVehiclePresenter.isDuplicateUUID(uuid, otherUUID)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null when the request code is not the scanner's; that case
        // goes to resumeClient below.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents, as when a scan is cancelled, leave everything unchanged.
            if (result.contents != null) {
                // The trim removes leading and trailing spaces and control characters. A scan of
                // only whitespace therefore becomes empty and is rejected.
                scanContent = result.contents.toString().trim { it <= ' ' }
                scanFormat = result.formatName.toString()
                if (scanContent.isEmpty()) {
                    DialogHelper.showErrorPopup(
                        context,
                        getString(R.string.error),
                        getString(R.string.invalid_uuid)
                    )
                    return
                }
                val uuidPrefix = scanContent.take(2)
                // On a two-character prefix, contains means the prefix must equal qi, ignoring
                // case. For example, QI12 gives the prefix qi and passes if its length is within
                // uuid_max_char, while AB12 fails here.
                if ((uuidPrefix.toLowerCase().contains("qi") && scanContent.length <= resources.getInteger(R.integer.uuid_max_char))) {
                    // isDuplicateUUID is called a second time to build the message, with null as
                    // the other UUID both times.
                    if (isDuplicateUUID(scanContent, null).isNotEmpty()) {
                        DialogHelper.showErrorPopup(
                            context, String.format(
                                getString(R.string.duplicate_uuid),
                                isDuplicateUUID(scanContent, null)
                            )
                        )
                    } else {
                        addVehicleView.setUUID(scanContent)
                    }
                } else {
                    // A rejected scan longer than the limit is reported as too long even when its
                    // prefix is also wrong. Any other rejected scan is reported as invalid.
                    if (scanContent.length > resources.getInteger(R.integer.uuid_max_char)) {
                        DialogHelper.showErrorPopup(
                            context,
                            getString(R.string.error),
                            getString(R.string.max_uuid_reached)
                        )
                    } else {
                        DialogHelper.showErrorPopup(
                            context,
                            getString(R.string.error),
                            getString(R.string.invalid_uuid)
                        )
                    }
                }
            }
        } else {
            addVehiclePresenter.resumeClient()
        }
    }
}
