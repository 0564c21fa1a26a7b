/*
 * Builds and drives the car details screen inside CarDetailsActivity. initViews looks up the
 * toolbar, tabs, pager and title. It then styles the toolbar and status bar, fills the pager and
 * links the tabs to it. Both fragment instances are created once with this object and reused. The
 * service fragment becomes the first tab only when the enable_online_renewal boolean resource is
 * true. The presenter calls updateFragments after a vehicle edit so both fragments reload, and the
 * delete confirmation answers through a callback rather than a return value.
 */
package sg.qi.searchapp.page.cardetails

import android.content.DialogInterface
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import fr.arnaudguyon.smartfontslib.FontTextView

import sg.qi.searchapp.R
import sg.qi.searchapp.adapter.CarDetailsViewPagerAdapter
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.page.service.ServiceFragment
import sg.qi.searchapp.page.specificvehicledetails.SpecificVehicleDetailsFragment

class CarDetailsView(private var carDetailsActivity: CarDetailsActivity) : CarDetailsContract.View {

    private lateinit var toolSpecificCarBar: Toolbar
    private lateinit var tabSpecificCar: TabLayout
    private lateinit var vwSpecificVehiclePager: ViewPager
    private lateinit var fntTxtCarName: FontTextView

    /**
     * Created eagerly so that updateFragments can reach both fragments even when the service tab
     * is not in the pager.
     */
    private val serviceFragment = ServiceFragment()
    private val specificVehicleDetailsFragment = SpecificVehicleDetailsFragment()

    /**
     * Views must be found before the setUp calls, which read these lateinit fields.
     * setupWithViewPager runs after the adapter is set so the tabs take their titles from it.
     */
    override fun initViews() {

        toolSpecificCarBar = carDetailsActivity.findViewById<Toolbar>(R.id.toolSpecificCarBar)
        tabSpecificCar = carDetailsActivity.findViewById<TabLayout>(R.id.tabSpecificCar)
        vwSpecificVehiclePager = carDetailsActivity.findViewById<ViewPager>(R.id.vwSpecificVehiclePager)
        fntTxtCarName = carDetailsActivity.findViewById<FontTextView>(R.id.fntTxtCarName)

        setUpToolBar()
        setUpViewPager()
        tabSpecificCar.setupWithViewPager(vwSpecificVehiclePager)

    }

    override fun setUpPageTitle(vehicleName: String) {
        fntTxtCarName.setText(vehicleName)
    }

    /**
     * Tab order depends on the resource: with renewal on, the service tab is index 0 and details
     * is index 1; otherwise details is the only tab.
     */
    override fun setUpViewPager() {
        val pageAdapter = CarDetailsViewPagerAdapter(carDetailsActivity.supportFragmentManager)

        if (carDetailsActivity.resources.getBoolean(R.bool.enable_online_renewal))
            pageAdapter.addFrag(serviceFragment, carDetailsActivity.resources.getString(R.string.service))

        pageAdapter.addFrag(specificVehicleDetailsFragment, carDetailsActivity.resources.getString(R.string.vehicledetails))
        vwSpecificVehiclePager.adapter = pageAdapter
    }

    override fun setUpToolBar() {
        carDetailsActivity.setSupportActionBar(toolSpecificCarBar)
        // The toolbar title is emptied and drawn transparent; the vehicle name is shown in
        // fntTxtCarName instead.
        toolSpecificCarBar.setTitleTextColor(Utils.getColor(carDetailsActivity, R.color.tranparent))
        carDetailsActivity.supportActionBar?.setTitle("")
        // The non-null assertion relies on setSupportActionBar having just installed the toolbar.
        carDetailsActivity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.asset_back_support7)
        carDetailsActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val window = carDetailsActivity.window
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The status bar color takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // which is why that flag is added first.
        window.statusBarColor = ContextCompat.getColor(carDetailsActivity, R.color.colorPrimaryDark)
    }

    /**
     * Each button dismisses the dialog and then calls deleteConfirmed, with true for OK and false
     * for Cancel; only these two buttons report a result.
     */
    override fun promptUserForCarDeletionConfirmation(deleteConfirmed: (Boolean) -> Unit) {
        val builder = AlertDialog.Builder(carDetailsActivity)
        builder.setMessage(carDetailsActivity.getString(R.string.areyousure))
        var deletionConfirmationDialog = builder.create()
        deletionConfirmationDialog.setButton(AlertDialog.BUTTON_POSITIVE, carDetailsActivity.getString(R.string.ok), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
                deleteConfirmed(true)
            }
        })
        deletionConfirmationDialog.setButton(AlertDialog.BUTTON_NEGATIVE, carDetailsActivity.getString(R.string.cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
                deleteConfirmed(false)
            }
        })
        // Button colors are set in onShow because getButton returns the buttons only once the
        // dialog has been shown.
        deletionConfirmationDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val posButton = deletionConfirmationDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                posButton.setTextColor(carDetailsActivity.resources.getColor(R.color.colorAccent))
                val negButton = deletionConfirmationDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negButton.setTextColor(carDetailsActivity.resources.getColor(R.color.colorAccent))
            }
        })
        deletionConfirmationDialog.show()
    }

    /**
     * Refreshes both fragments from their own data sources, whether or not the service tab was
     * added.
     */
    fun updateFragments() {
        serviceFragment.setVehicle()
        specificVehicleDetailsFragment.setVehicleData()
    }
}
