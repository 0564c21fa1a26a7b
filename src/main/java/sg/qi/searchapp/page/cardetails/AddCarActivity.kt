package sg.qi.searchapp.page.cardetails

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import sg.qi.push2car.screen.addvehicle.AddVehicleFragment
import sg.qi.searchapp.R

/**
 * Adds a vehicle from the place detail screen (started for request 100): hosts the add-vehicle
 * form under a toolbar and reports RESULT_OK once the vehicle is saved.
 */
class AddCarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.add_vehicle_title)
        // The form is added only on first creation; after a configuration change the fragment
        // manager restores it, and adding it again would stack a second form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.add_car_container, AddVehicleFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up acts like back, so leaving this way reports RESULT_CANCELED.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the add-vehicle form once the vehicle is stored.
     */
    fun done() {
        // The result is set before finish so the caller's onActivityResult sees RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
