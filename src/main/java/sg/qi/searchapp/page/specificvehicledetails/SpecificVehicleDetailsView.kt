package sg.qi.searchapp.page.specificvehicledetails

import android.view.View
import android.widget.LinearLayout

import fr.arnaudguyon.smartfontslib.FontTextView

import sg.qi.push2car.model.CarInfo
import sg.qi.searchapp.R

/**
 * Binds the vehicle details screen; initViews must run before any other member, since every view
 * and the fragment are lateinit and throw if read unset.
 */
class SpecificVehicleDetailsView : SpecificVehicleContract.View {

    private lateinit var linSpecificVehicleDetails: LinearLayout
    private lateinit var fntSpecificCarName: FontTextView
    private lateinit var fntSpecificCarModel: FontTextView
    private lateinit var fntSpecificCarUuid: FontTextView
    private lateinit var fntSpecificCarEdit: FontTextView
    private lateinit var linSpecificVehicleEdit: LinearLayout

    private lateinit var vehicle: CarInfo.DeviceInfo
    private lateinit var specificVehicleDetailsFragment: SpecificVehicleDetailsFragment

    /**
     * Function used to handle click event on edit button
     */
    override fun handleClickOnEditButton() {
        // Replaces any earlier listener, so calling this on every populate still leaves exactly
        // one click action.
        fntSpecificCarEdit.setOnClickListener {
            toggleVehicleDetailsScreenVisibility(false)
            toggleEditVehileScreenVisibility(true)
            // Visibility is switched before the fragment sets up the edit components, so the edit
            // layout is already shown when they are filled.
            specificVehicleDetailsFragment.initEditVehicleComponents()
        }
    }

    /**
     * @param view parent view which contains all the layouts & views inside a fragment
     * @param specificVehicleDetailsFragment specific vehicle details fragment class object
     * function used to init all the views of details screen
     */
    override fun initViews(
        view: View,
        specificVehicleDetailsFragment: SpecificVehicleDetailsFragment
    ) {
        this.specificVehicleDetailsFragment = specificVehicleDetailsFragment
        linSpecificVehicleDetails = view.findViewById(R.id.linSpecificVehicleDetails)
        fntSpecificCarName = view.findViewById(R.id.fntSpecificCarName)
        fntSpecificCarModel = view.findViewById(R.id.fntSpecificCarModel)
        fntSpecificCarUuid = view.findViewById(R.id.fntSpecificCarUuid)
        fntSpecificCarEdit = view.findViewById(R.id.fntSpecificCarEdit)
        linSpecificVehicleEdit = view.findViewById(R.id.linSpecificVehicleEdit)
    }

    /**
     * @param vehicle vehicle whose details has to be shown
     * function used to populate the vehicle details
     */
    override fun populateVehicleDetails(vehicle: CarInfo.DeviceInfo) {
        this.vehicle = vehicle
        fntSpecificCarName.text = vehicle.name
        fntSpecificCarModel.text = vehicle.model
        // The "qi" prefix test ignores case, so "QI1234" and "qi1234" both display as "1234"; a
        // uuid without it is shown unchanged.
        fntSpecificCarUuid.text = if (vehicle.uuid.toLowerCase().startsWith("qi")) {
            vehicle.uuid.substring(2, vehicle.uuid.length)
        } else {
            vehicle.uuid
        }
        // The edit listener is only wired after a vehicle has been populated, so a tap before that
        // does nothing.
        handleClickOnEditButton()
    }

    /**
     * @param visible boolean to make layout visible or not
     * function used to toggle the visibility of edit vehicle
     */
    override fun toggleEditVehileScreenVisibility(visible: Boolean) {
        linSpecificVehicleEdit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * @param visible boolean to make layout visible or not
     * function used to toggle the visibility vehicle details
     */
    override fun toggleVehicleDetailsScreenVisibility(visible: Boolean) {
        linSpecificVehicleDetails.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
