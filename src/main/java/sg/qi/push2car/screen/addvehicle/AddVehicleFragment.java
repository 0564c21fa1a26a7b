/*
 * Hosts the add-vehicle screen: once its view exists it builds an AddVehicleView and an
 * AddVehiclePresenter and passes add, edit and duplicate-check calls to the presenter. A barcode
 * scan result that arrives through onActivityResult is checked as a vehicle UUID before it goes to
 * the view. While its view exists the fragment is registered on the default EventBus and takes
 * EditVehicleEvent to load a vehicle into the form.
 */
package sg.qi.push2car.screen.addvehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.event.EditVehicleEvent;
import sg.qi.searchapp.helper.DialogHelper;

public class AddVehicleFragment extends Fragment {
    public final String TAG = this.getClass().getSimpleName();
    public static boolean onBackPressed = false;
    String scanContent;
    String scanFormat;
    AddVehicleView mView;
    AddVehiclePresenter mPresenter;

    /**
     * mPresenter is set only in onViewCreated, so this method and the other pass-through methods
     * need the view to exist first.
     */
    public void addVehicle(CarInfo.DeviceInfo deviceInfo) {
        mPresenter.addVehicle(deviceInfo);
    }

    public void editVehicle(List<CarInfo.DeviceInfo> list) {
        mPresenter.editVehicle(list);
    }

    public boolean isDuplicateName (String newName, String oldName){
        return mPresenter.isDuplicateName(newName, oldName);
    }

    public String isDuplicateUUID (String newUUID, String oldUUID) {
        return mPresenter.isDuplicateUUID(newUUID, oldUUID);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_vehicle, container, false);
        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflating only into an empty menu keeps the tutorial item from being added twice when
        // the menu is rebuilt; the view decides whether it appears at all.
        if (menu.size() == 0 && mView.shouldShowTutorialOption) {
            inflater.inflate(R.menu.show_turorial, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.option_show_tutorial) {
            mView.showTutorial();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        mView.onPause();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null when the request code is not the scanner's; such
        // results reconnect the Drive client in the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
                resultCode, data);

        if (result != null) {

            // Null contents means the scan was cancelled, and nothing happens.
            if (result.getContents() != null) {

                scanContent = result.getContents().trim();
                scanFormat = result.getFormatName().toString();

                if (scanContent.length() == 0){
                    DialogHelper.showErrorPopup(getContext(),getString(R.string.error),getString(R.string.invalid_uuid));
                    return;
                }

                // Takes at most two characters, so the contains check below is a case-insensitive
                // match on a "qi" prefix: "QI123" yields "qi" and passes, while "Q" or "xq12"
                // fail.
                String firstTwo = scanContent.substring(0, Math.min(2, scanContent.length()));

                // A prefixed value within the uuid_max_char limit is checked against the cached
                // list; oldUUID is null so no value is exempt, and a non-empty answer is the name
                // of the vehicle already using it.
                if (firstTwo.toLowerCase(Locale.ROOT).contains("qi") && scanContent.length() <= getResources().getInteger(R.integer.uuid_max_char) ) {
                    String checkForDuplicate = isDuplicateUUID(scanContent, null);
                    if (!checkForDuplicate.isEmpty()) {
                        String msg = String.format(getString(R.string.duplicate_uuid),isDuplicateUUID(scanContent, null));
                        DialogHelper.showErrorPopup(getContext(),msg);
                    } else
                        mView.setUUID(scanContent);
                } else if (scanContent.length() > getResources().getInteger(R.integer.uuid_max_char)) {
                    DialogHelper.showErrorPopup(getContext(),getString(R.string.error),getString(R.string.max_uuid_reached));
                } else {
                    DialogHelper.showErrorPopup(getContext(),getString(R.string.error),getString(R.string.invalid_uuid));
                }
            }
        } else {
            mPresenter.resumeClient();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = new AddVehicleView(this);
        mView.initViews();

        mPresenter = new AddVehiclePresenter(this);
        mView.onResume();

        setHasOptionsMenu(true);

    }

    public void reset() {
        // reset can arrive before onViewCreated, while mView is still null, and then does nothing.
        if (mView != null){
            mView.reset();
        }
    }

    @Subscribe
    public void onEditVehicle(EditVehicleEvent event) {
        if (event != null) {
            // Only non-null events reach the view, which gets the vehicle, its position and the
            // whole list.
            mView.setEditVehicleData(event.getVehicle(), event.getPosition(),event.getList(), true);
        }
    }

}
