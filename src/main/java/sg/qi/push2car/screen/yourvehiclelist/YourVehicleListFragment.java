/*
 * Hosts the vehicle-list screen and passes user and lifecycle actions to a view helper and a
 * presenter. Both are built in onViewCreated, so the handlers that use them assume it has run.
 * When the page becomes visible the presenter reloads and license-checks the list. When the page
 * is hidden, sync and delete mode are reset. onResume redraws the list from the JSON kept by
 * PreferenceHelper. The options action either asks to confirm deleting the selected rows or starts
 * a Google Drive sync. The static flags are shared with other classes; the presenter clears the
 * progress flag.
 */
package sg.qi.push2car.screen.yourvehiclelist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.event.RenewalSuccessEvent;
import sg.qi.searchapp.helper.ShowCaseHelper;

public class YourVehicleListFragment extends Fragment {

    public YourVehicleListView mView;
    private final String TAG = this.getClass().getSimpleName();
   /**
    * Static and shared by all instances; onOptionsSelected reads it to choose between the delete
    * confirmation and a Drive sync.
    */
   static public boolean isDelete = false;
   /**
    * Set true when the page becomes visible and false when it is hidden; the presenter also clears
    * it after the last license lookup answers.
    */
   static public boolean isGettingVehicleListInProgress=false;
    public Menu menu;
    YourVehicleListPresenter mPresenter;
    /**
     * Kept per instance, so the tour starts at most once for this fragment.
     */
    private boolean vehicleListTourChecked = false;

    public YourVehicleListFragment() {
        // A retained instance keeps these fields, including the presenter and the tour flag,
        // across configuration changes.
        setRetainInstance(true);
    }

    public void editVehicle(CarInfo.DeviceInfo vehicle,int position) {
        mPresenter.editVehicle(vehicle,position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exit delete mode.
        mView.clearDeleteList();
        // Any return from a started activity drops the selection and delete mode, then reconnects
        // the Drive client through the presenter.
        mView.exitDeleteMode();
        mPresenter.resumeClient();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing both before and after the superclass call drops any items left from earlier
        // passes, so the size check then passes and the menu is inflated once.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        if (menu.size() == 0)
            inflater.inflate(R.menu.car_delete, menu);
        // Stored before setUpSyncButton runs, so the view helper can reach the menu through this
        // public field.
        this.menu = menu;
        mView.setUpSyncButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_your_vehicle_list,
                container, false);
        // Paired with the unregister in onDestroyView, so the fragment receives bus events only
        // while its view exists.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view helper is paused before the bus unregistration and the superclass teardown.
        mView.onPause();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "Options Selected " + item.getItemId());
        switch (item.getItemId()) {
            // The options item is consumed here without any action; the delete-or-sync choice is
            // made in onOptionsSelected.
            case R.id.options:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Either confirm deleting the selected vehicles or sync with Google Drive.
     */
    public void onOptionsSelected() {
        if (isDelete) {
            String title;
            // With 3 rows selected, the plural string gets "3". With one row, or none, the
            // singular text is used.
            if (mView.getDeleteList().size() > 1) {
                title = getString(R.string.dialog_delete_vehicles, String.format("%s", mView.getDeleteList().size()));
            } else {
                title = getString(R.string.dialog_delete_the_vehicle);
            }
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(title).create();

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selection is read again at click time, so changes made while the
                            // dialog is open are included.
                            mPresenter.deleteVehicles(mView.getDeleteList());
                        }
                    });

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    // The fragment may be detached by the time the dialog shows, so the button
                    // colours are set only while an activity is present.
                    if(getActivity()!=null) {
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    }
                }
            });

            alertDialog.show();
        } else {
            mPresenter.syncAndGetVehicleListFromGoogleDrive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mView != null) {
            // Gson returns null when the stored JSON is null, so the view can be handed a null
            // list here.
            Gson gson = new Gson();

            String JsonVehicleList = PreferenceHelper.getVehicleList(getContext());
            Type type1 = new TypeToken<List<CarInfo.DeviceInfo>>() {
            }.getType();
            List<CarInfo.DeviceInfo> vehicleList = gson.fromJson(JsonVehicleList, type1);
            mView.updateVehicleList(vehicleList);
        }
    }

    @Subscribe
    public void onSubscriptionRenewalRetrieved(RenewalSuccessEvent event) {
        // Only events that name this class by its simple name act here, and they rerun the visible
        // path, which reloads the list.
        if(event.getForWhichClass().equalsIgnoreCase(this.getClass().getSimpleName())) {
           setUserVisibleHint(true);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view helper must exist and be initialised before the presenter, whose constructor
        // takes it.
        mView = new YourVehicleListView(this);
        mView.initViews();
        mPresenter = new YourVehicleListPresenter(this, mView);
        // The view helper is resumed only after the presenter exists.
        mView.onResume();
        // This triggers onCreateOptionsMenu, which uses mView and so must follow its creation.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // The flag is raised even when the presenter is still null, which happens if this runs
            // before onViewCreated; in that case no fetch starts.
            isGettingVehicleListInProgress=true;
            if (mPresenter != null ) {
                mPresenter.getVehicleList();
            }
        }else {
            isGettingVehicleListInProgress=false;
            if(mView!=null) {
                // Hiding the page stops the sync animation and drops any pending delete selection.
                mView.stopSyncAnimation();
                mView.clearDeleteList();
                mView.exitDeleteMode();
            }
        }
    }

    public void updateVehicleList(List<CarInfo.DeviceInfo> vehicles) {
        // The presenter replaces a null list with an empty one.
        mPresenter.setVehicleList(vehicles);
        // The vehicle list tour points at row 0, so it is started once, when the visible page
        // first shows a vehicle.
        if (!vehicleListTourChecked && getUserVisibleHint() && vehicles != null && !vehicles.isEmpty()) {
            vehicleListTourChecked = true;
            new ShowCaseHelper(getActivity()).checkVehicleList(this);
        }
    }
}
