/*
 * Hosts the main screen. Layout and fragment switching go to MainActivityView, data work goes to
 * MainActivityPresenter, and the activity reacts to EventBus events from other screens. Each
 * creation or new intent rebuilds the view and shows the landing screen. Depending on intent
 * extras and a preference, it may then launch voice recognition, whose result comes back through
 * onActivityResult into the search fragment. onResume registers for events and starts the location
 * and Bluetooth services, and onPause undoes both. The presenter is created only when a
 * UIFullyShownEvent arrives, so code paths that use it depend on that event having been received
 * first.
 */
package sg.qi.searchapp.page.main;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sg.qi.bluetooth.Push2CarController;
import sg.qi.bluetooth.event.AppGoToBackgroundEvent;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.searchapp.R;
import sg.qi.searchapp.event.ChangeNavigationOnClickEvent;
import sg.qi.searchapp.event.CollapsableLayoutEvent;
import sg.qi.searchapp.event.EditVehicleEvent;
import sg.qi.searchapp.event.PermissionGrantedEvent;
import sg.qi.searchapp.event.SideMenuClickEvent;
import sg.qi.searchapp.event.UIFullyShownEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.location.LocationService;
import sg.qi.searchapp.page.search.AutoCompleteSearchFragmentContract;
import sg.qi.searchapp.page.str.Speech;
import sg.qi.searchapp.page.str.StrActivity;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Null until onUiFullyShown runs, yet onActivityResult, onRequestPermissionsResult and
     * onPermissionsGranted all dereference it.
     */
    public MainActivityPresenter presenter;
    public MainActivityView view;
    /**
     * Kept so it can be dismissed from onDestroy, closeExpiryDialog and a TERMINATE_VOICE_SEARCH
     * intent; replaced each time showNearingExpiryAlertDialog runs.
     */
    private AlertDialog expiryDialog;
    private static final int REQUEST_FROM_NEW_VOICE_SEARCH = 100;

    /**
     * Id of the last handled side-menu event; ids outside the switch in onSideMenuClick leave it
     * unchanged.
     */
    private int last_sidemenu_request = 0;
    /**
     * Set in onStop from Utils.isAppSentToBg and read by isActivityReopenedFromBackground on the
     * next resume.
     */
    boolean activityReopenedFromBackground = false;

    public void closeExpiryDialog() {
        if (expiryDialog != null && expiryDialog.isShowing())
            expiryDialog.dismiss();
    }

    public int getLastSideMenuRequest() {
        return last_sidemenu_request;
    }

    /**
     * True only when all three hold: the app went to the background at the last stop, the search
     * fragment is showing with empty input, and the always-listen preference is on. When true,
     * onResume starts voice search instead of its normal setup.
     */
    public boolean isActivityReopenedFromBackground() {
        return
               activityReopenedFromBackground && view.isSearchFragmentShownWithEmptyInput()
                && PreferenceHelper.getAlwaysStartInListeningMode(getApplicationContext());
    }

    public boolean isSearchPageVisible() {
        // Page 0 of the view pager is treated as the search page.
        return (view.getViewPager().getCurrentItem() == 0);
    }

    /**
     * The result returns to onActivityResult under REQUEST_FROM_NEW_VOICE_SEARCH.
     */
    public void newVoiceSearch() {
        startActivityForResult(new Intent(this, StrActivity.class), REQUEST_FROM_NEW_VOICE_SEARCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Google Drive login resolution
            case GoogleDriveConstants.REQUEST_CODE_RESOLUTION:
                // A cancelled Google Drive sign-in resolution shows an error. A successful one
                // reconnects the client only when the network is up; otherwise nothing happens.
                if (resultCode == RESULT_CANCELED) {
                    DialogHelper.showErrorPopup(this, getString(R.string.error),
                            getString(R.string.google_drive_login_cancelled));
                }
                if (resultCode == RESULT_OK) {
                    if (Utils.isNetworkAvailable(this)) {
                        presenter.resumeClient();
                    }
                }
                break;

            case REQUEST_FROM_NEW_VOICE_SEARCH:
                if (resultCode == RESULT_OK) {
                    // Reads the recognised Speech from the "STR_RESULT" extra and opens the search
                    // screen with its subject; any non-OK result falls back to the landing screen.
                    Speech speech = (Speech) data.getExtras().get("STR_RESULT");
                    view.setSearchFragment(true, speech.getSubject(), AutoCompleteSearchFragmentContract.ShowScreen.SearchScreen);
                } else {
                    view.setSearchFragment(AutoCompleteSearchFragmentContract.ShowScreen.LandingScreen);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view gets the first chance to handle back, and the activity's default handling runs
        // only if it returns false.
        if (!view.onBackPressed())
            super.onBackPressed();
    }

    @Subscribe
    public void onCollapsableLayout(CollapsableLayoutEvent collapsableLayoutEvent) {
        if (collapsableLayoutEvent != null) {
            // The main title appears only while the layout is collapsing.
            view.tvMainTitle.setVisibility(collapsableLayoutEvent.isCollapsing() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Routes the launch intent through onNewIntent so first start and later re-delivery share
        // the same setup.
        onNewIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        closeExpiryDialog();
        super.onDestroy();
    }

    @Subscribe
    public void onEditVehicle(EditVehicleEvent editVehicleEvent) {
        if (editVehicleEvent != null) {
            view.setAddVehicleFragment(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A fresh view is built on every intent, so fragments start again from the landing screen.
        view = new MainActivityView(this);
        view.initViews();
        view.setSearchFragment(AutoCompleteSearchFragmentContract.ShowScreen.LandingScreen);

        boolean startNewVoiceSearch = false;
        boolean terminateVoiceSearch = false;
        boolean gotoAddNewVehiclePage = false;

        // Missing extras leave all three flags false.
        if (getIntent().getExtras() != null) {
            startNewVoiceSearch = getIntent().getExtras().getBoolean("START_NEW_VOICE_SEARCH", false);
            terminateVoiceSearch = getIntent().getExtras().getBoolean("TERMINATE_VOICE_SEARCH", false);
            gotoAddNewVehiclePage = getIntent().getExtras().getBoolean("GOTO_ADD_NEW_VEHICLE_PAGE", false);
        }

        // The flags are checked in priority order: terminate first, then the add-vehicle page,
        // then voice search, which also starts when the always-listen preference is set.
        // Termination only dismisses the expiry dialog, after a 100 ms delay.
        if (terminateVoiceSearch) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (expiryDialog != null && expiryDialog.isShowing())
                        expiryDialog.dismiss();
                }
            }, 100);
        } else if (gotoAddNewVehiclePage) {
            // Id 4 opens the add-vehicle page in non-edit mode and records 4 as the last side-menu
            // request.
            onSideMenuClick(new SideMenuClickEvent(4));
        } else if (startNewVoiceSearch || PreferenceHelper.getAlwaysStartInListeningMode(getApplicationContext())) {
            newVoiceSearch();
        }
    }

    @Override
    protected void onPause() {
        // Undoes what onResume registered and started, so events and the location and Bluetooth
        // work stop while paused.
        EventBus.getDefault().unregister(this);
        LocationService.getInstance(this).onDestroy();
        Push2CarController push2CarController = Push2CarController.getInstance(this);
        push2CarController.destroy();
        super.onPause();
    }

    @Subscribe
    public void onPermissionsGranted(PermissionGrantedEvent permissionGrantedEvent) {
        if (permissionGrantedEvent != null) {
            // Only location permission is handled; it triggers a vehicle-list sync and activates
            // the location service.
            switch (permissionGrantedEvent.getPermission()) {
                case PermissionGrantedEvent.LOCATION_PERMISSION:
                    presenter.syncVehicleList();
                    presenter.activateLocationService();
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to the helper that the presenter creates in checkPermission.
        presenter.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When reopened from the background into an empty search, voice search is launched and the
        // method returns before registering for events or starting services.
        if (isActivityReopenedFromBackground()) {
            newVoiceSearch();
            return;
        }

        EventBus.getDefault().register(this);
        LocationService.getInstance(this).startService();
        // The Bluetooth process starts only when an adapter exists and is enabled; posting
        // AppGoToBackgroundEvent(false) first marks the app as in the foreground.
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Push2CarController push2CarController = Push2CarController.getInstance(this);
            EventBus.getDefault().post(new AppGoToBackgroundEvent(false));
            push2CarController.startPush2CarProcess();
        }
        LocationService.getInstance(this).resume();
    }

    @Subscribe
    public void onSetNavigationOnClick(ChangeNavigationOnClickEvent changeNavigationOnClickEvent) {
        if (changeNavigationOnClickEvent != null) {
            view.setNavigationOnClickListener(changeNavigationOnClickEvent.getOnClickListener());
        }
    }

    @Subscribe
    public void onSideMenuClick(SideMenuClickEvent sideMenuClickEvent) {
        // The drawer closes even for a null event.
        view.drawerLayout.closeDrawers();
        if (sideMenuClickEvent == null)
            return;
        switch (sideMenuClickEvent.getId()) {
            case 0:
                last_sidemenu_request = 0;
                view.setSearchFragment();
                break;
            // Ids 1 and 4 open the same add-vehicle page but are recorded as different last
            // requests; -1 only records itself.
            case 1:
                last_sidemenu_request = 1;
                view.setAddVehicleFragment(false);
                break;
            case 2:
                last_sidemenu_request = 2;
                view.setVehicleListFragment();
                break;
            case 3:
                last_sidemenu_request = 3;
                view.setAcknowledgementFragment();
                break;

            case 4:
                last_sidemenu_request = 4;
                view.setAddVehicleFragment(false);
                break;
            case -1:
                last_sidemenu_request = -1;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        // Captured here so the next onResume can tell a return from the background apart from a
        // stop inside the app.
        activityReopenedFromBackground = Utils.isAppSentToBg(getApplicationContext());
        super.onStop();
    }

    @Subscribe
    public void onUiFullyShown(UIFullyShownEvent uiFullyShownEvent) {
        if (uiFullyShownEvent != null) {
            // A new presenter is built on each event. Its constructor clears expired records, and
            // the expiry and permission checks start here.
            presenter = new MainActivityPresenter(this);
            presenter.checkSavedCarsForExpiry();
            presenter.checkPermission();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        // Signals the background state to Bluetooth listeners only when an enabled adapter exists,
        // mirroring the foreground post in onResume.
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled())
            EventBus.getDefault().post(new AppGoToBackgroundEvent(true));
        super.onUserLeaveHint();

    }

    public void setVehicleListFragment() {
        view.setVehicleListFragment();
    }

    // Shows the vehicles whose subscription is expired or about to expire
    public void showNearingExpiryAlertDialog(ArrayList<MainActivityPresenter.ExpiredVehicles> carNames) {
        // carNames must be non-empty: the span below starts two characters past the warning text,
        // and that position only exists once a list entry follows.
        expiryDialog = new AlertDialog.Builder(this).create();
        SpannableString ss1;
        StringBuilder names = new StringBuilder();
        names.append(getString(R.string.vehicles_expired_warning));
        names.append("\n");

        for (int i = 0; i < carNames.size(); i++) {
            MainActivityPresenter.ExpiredVehicles vehicles = carNames.get(i);
            names.append("\n").append(i + 1).append(". ").append(vehicles.getName());
        }

        ss1 = new SpannableString(names);
        // Example: with a 20-character warning, names holds the warning, "\n", then "\n1. " and
        // the first name. The span therefore starts at index 22, the "1", and enlarges every
        // numbered line by 1.3 while the warning stays at normal size.
        ss1.setSpan(new RelativeSizeSpan(1.3f), getString(R.string.vehicles_expired_warning).length() + 2, names.length(), 0);

        expiryDialog.setMessage(ss1);
        // The dialog can only be closed through its buttons.
        expiryDialog.setCancelable(false);
        expiryDialog.setCanceledOnTouchOutside(false);

        expiryDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.renew), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                expiryDialog.dismiss();
                // Renew dismisses the dialog and posts side-menu id 2, which onSideMenuClick turns
                // into the vehicle list page.
                EventBus.getDefault().post(new SideMenuClickEvent(2));
            }
        });
        expiryDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.close_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                expiryDialog.dismiss();
            }
        });

        expiryDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Button colours are set in onShow because the buttons exist only once the dialog
                // is shown.
                expiryDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                expiryDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        expiryDialog.show();
    }
}
