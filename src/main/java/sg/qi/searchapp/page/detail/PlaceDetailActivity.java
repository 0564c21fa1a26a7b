package sg.qi.searchapp.page.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import sg.qi.bluetooth.Push2CarRepository;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.dialogvehiclelist.DialogVehicleListFragment;
import sg.qi.searchapp.R;

/**
 * Place detail screen: shows one place (extra "place_id") and pushes it to the vehicles. The
 * screen's work is done by {@link PlaceDetailActivityView}, which builds its own presenter; this
 * class forwards the lifecycle, the permission and activity results and the vehicle picker's
 * actions to it.
 */
public class PlaceDetailActivity extends AppCompatActivity implements DialogVehicleListFragment.OnDialogVehicleFragmentListener {

    /**
     * Request code of {@link sg.qi.searchapp.page.cardetails.AddCarActivity}, started by the view's
     * goToAddVehicle.
     */
    static final int ADD_CAR_REQUEST = 100;

    PlaceDetailActivityView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binds to the content, so the layout is set before the view is built.
        setContentView(R.layout.activity_detail);
        view = new PlaceDetailActivityView(this);
        view.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view resumes after the activity and pauses before it, mirroring the lifecycle order.
        view.onResume();
    }

    @Override
    protected void onPause() {
        view.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is torn down before the activity, the reverse of onCreate.
        view.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first so that fragments receive their permission results, then the view gets
        // the same arguments.
        view.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A vehicle added through AddCarActivity brings the user back to the push they started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled add, leaves the repository and the screen
        // unchanged.
        if (requestCode == ADD_CAR_REQUEST && resultCode == RESULT_OK) {
            // The repository is reset before the push is retried.
            Push2CarRepository.reset();
            view.onPushToCar();
        }
    }

    /**
     * Called by the vehicle picker's voice and renew paths.
     */
    public void stopListening() {
        view.stopListening();
    }

    @Override
    public void push2CarVehicle(CarInfo.DeviceInfo deviceInfo) {
        // The time passed is the device clock in milliseconds, even though the parameter is named
        // serverGmtTime.
        view.locationWillBeSentToTheCar(deviceInfo, System.currentTimeMillis());
    }

    @Override
    public void onFragmentClosed() {
        // Closing the picker resumes the listening that stopListening paused.
        view.startListening();
    }

    @Override
    public void onPushToAllCars(List<CarInfo.DeviceInfo> vehicleList) {
        // Same device-clock millisecond stamp as a single push.
        view.pushToAllCars(vehicleList, System.currentTimeMillis());
    }

    @Override
    public void onTerminateVoiceSearch() {
        view.terminateVoiceSearch();
    }

    @Override
    public void goToAddVehicle() {
        view.goToAddVehicle();
    }
}
