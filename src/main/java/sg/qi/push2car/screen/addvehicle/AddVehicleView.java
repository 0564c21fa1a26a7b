/*
 * Drives the add/edit vehicle form shown inside a host fragment: it binds the views, enables the
 * submit control only while a name, a model and a UUID are present, and sends the result back to
 * the hosting fragment or activity. The host calls initViews before anything that uses the
 * keyboard manager or action bar, then setEditVehicleData or reset to pick edit or add mode, and
 * onResume/onPause to pair the broadcast receiver. On submit, the host fragment runs duplicate
 * checks, then a payment-status lookup sets the expiry fields, and setVehicleData saves and
 * navigates away. The btnEnabled flag is the shared guard that stops repeat submits while a save
 * is in flight.
 */
package sg.qi.push2car.screen.addvehicle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiField;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiGetPaymentDetailsService;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.paymentstatus.PaymentStatusResponse;
import sg.qi.searchapp.event.ChangeNavigationOnClickEvent;
import sg.qi.searchapp.event.SideMenuClickEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.fragment.SelectTutorialVideoFragment;
import sg.qi.searchapp.fragment.TutorialVideoDialogFragment;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.page.cardetails.AddCarActivity;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.page.specificvehicledetails.SpecificVehicleDetailsFragment;

/**
 * Acts as the text watcher for both the name and UUID fields and as the spinner listener, so every
 * input change runs the same enable check.
 */
public class AddVehicleView implements TextWatcher, AdapterView.OnItemSelectedListener, AddVehicleContract.View {

    @BindView(R.id.et_car_name)
    EditText etCarName;

    @BindView(R.id.s_car_model)
    Spinner sCarModel;


    /**
     * Built from the model string array in setUpContent; setSpinnerItem searches it by item text,
     * so it must be set before editing data is filled in.
     */
    ArrayAdapter<CharSequence> arrayAdapter;

    @BindView(R.id.ib_uuid)
    ImageButton ibSetUUID;

    @BindView(R.id.btn_add_vehicle)
    TextView addVehicleBtn;

    @BindView(R.id.et_uuid)
    TextView etUUID;

    @BindView(R.id.fake_header_tv)
    TextView fakeHeaderTv;

    /**
     * Set only by the spinner callbacks; it stays null until the first selection event, which
     * keeps the submit control disabled until then.
     */
    private String selectedModel = null;

    Fragment addVehicleFragment;
    private Toolbar mToolbar;
    private ActionBar mActionbar;
    private InputMethodManager imm;

    /**
     * The vehicle being edited, or null in add mode; its presence picks the edit branches in the
     * click handler, fillEditData and the payment check.
     */
    private CarInfo.DeviceInfo mVehicle;
    private List<CarInfo.DeviceInfo> mVehicleList;
    /**
     * Null or -1 means add mode; any other value indexes mVehicleList for the replacement done in
     * setVehicleData.
     */
    private Integer mPosition;
    /**
     * Holds the full scanned value, while the UUID field shows it without its first two
     * characters.
     */
    private String mUUID;
    /**
     * Submit guard kept apart from the view's enabled state: cleared on click, restored on a
     * failed duplicate check or an error broadcast, and recomputed by the input listeners.
     */
    private boolean btnEnabled = false;

    public final String TAG = this.getClass().getSimpleName();

    /**
     * Installed through ChangeNavigationOnClickEvent when editing with a back arrow; it goes back
     * in the host activity and then restores the menu icon and clears that listener again.
     */
    private View.OnClickListener onNavigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(addVehicleFragment!=null && addVehicleFragment.getActivity()!=null)addVehicleFragment.getActivity().onBackPressed();
            resetHeader();

        }
    };

    /**
     * Which screen is shown next depends on the host activity type; with any other host, nothing
     * happens.
     */
    @Override
    public void setVehicleListFragment() {
        if(addVehicleFragment.getActivity() instanceof MainActivity){
            ((MainActivity)addVehicleFragment.getActivity()).setVehicleListFragment();
        }else if(addVehicleFragment.getActivity() instanceof AddCarActivity){
            ((AddCarActivity)addVehicleFragment.getActivity()).done();
        }
    }

    /**
     * Needs imm, which setUpContent sets only when the fragment has an activity.
     */
    public void showKeyboard(){
        imm.showSoftInput(etCarName, 0);
    }

    /**
     * The menu icon is restored only for AddVehicleFragment hosts, and mActionbar must already be
     * set by setUpToolBar. Posting a null listener takes back the back-arrow handler installed for
     * editing.
     */
    public void resetHeader() {
        if (addVehicleFragment instanceof AddVehicleFragment) {
            mActionbar.setHomeAsUpIndicator(R.drawable.asset_menu);
        }
        if(addVehicleFragment.getActivity() != null)
        {
            Utils.hideSoftKeyboard(addVehicleFragment.getActivity());
        }
        EventBus.getDefault().post(new ChangeNavigationOnClickEvent(null));
    }

    /**
     * Set to false in edit mode and true in add mode by fillEditData; the options menu is
     * invalidated afterwards so the host can read the new value.
     */
    public boolean shouldShowTutorialOption = true;

    SelectTutorialVideoFragment selectTutorialVideoFragment;

    public void showTutorial(){
        // The first two model names are shown as one tutorial entry, for example ["A","B","C"]
        // becomes ["A/B","C"]. With fewer than two names, the exception is thrown before the list
        // changes, so it is shown as loaded.
        List<String> modelNames = new ArrayList<>(Arrays.asList(addVehicleFragment.getResources().getStringArray(R.array.add_vehicle_models)));

        try {
            modelNames.set(0, modelNames.get(0) + "/" + modelNames.get(1));
            modelNames.remove(1);
            startShowingTutorial(modelNames);
        } catch (IndexOutOfBoundsException e){
            startShowingTutorial(modelNames);

        }

    }

    private void startShowingTutorial(final List<String> modelNames){
        // The tapped position indexes the list after the merge, so the merged name is what gets
        // passed on to the video dialog.
        selectTutorialVideoFragment = new SelectTutorialVideoFragment(modelNames, new SelectTutorialVideoFragment.TutorialDialogClickInterface() {
            @Override
            public void onBackOrCloseClicked() {
                selectTutorialVideoFragment.dismiss();
            }

            @Override
            public void onRecyclerViewItemClickReceived(int selectedPosition) {
                selectTutorialVideoFragment.dismiss();
                startSpecificVideo(modelNames.get(selectedPosition));
            }
        });
        selectTutorialVideoFragment.show(addVehicleFragment.getChildFragmentManager(), "");
    }

    private void startSpecificVideo(String selectedModelName){
        TutorialVideoDialogFragment tutorialVideoDialogFragment = new TutorialVideoDialogFragment(selectedModelName);
        tutorialVideoDialogFragment.show(addVehicleFragment.getChildFragmentManager(), "");
    }

    /**
     * ButterKnife binding happens only when the fragment already has a view, so the fragment must
     * be past view creation; otherwise sCarModel is still null at the touch-listener call below.
     */
    public AddVehicleView(Fragment fragment) {
        this.addVehicleFragment = fragment;
        if(fragment.getView() != null)
        {
            ButterKnife.bind(this, fragment.getView());
        }
        EventBus.getDefault().register(this);

        // Hides the keyboard whenever the spinner is touched; returning false lets the spinner
        // still handle the touch and open its dropdown.
        sCarModel.setOnTouchListener(new View.OnTouchListener() {
                                         @Override
                                         public boolean onTouch(View v, MotionEvent event) {
                                             if(addVehicleFragment != null)
                                             {
                                                 if(addVehicleFragment.getActivity()!=null){
                                                     Utils.hideSoftKeyboard(addVehicleFragment.getActivity());
                                                 }
                                             }
                                             return false;
                                         }
                                     }

        );
    }

    /**
     * Needs initViews to have run first, because imm and (with onBackPressedShowing) mActionbar
     * are used here. A null vehicle with position -1 puts the form into add mode through
     * fillEditData.
     */
    public void setEditVehicleData(CarInfo.DeviceInfo vehicle, int position, List<CarInfo.DeviceInfo> vehicles, boolean onBackPressedShowing) {
        imm.showSoftInput(etCarName, 0);
        mVehicle = vehicle;
        mPosition = position;
        mVehicleList = vehicles;
        if(onBackPressedShowing)
        {
            mActionbar.setHomeAsUpIndicator(R.drawable.asset_back_support7);
            EventBus.getDefault().post(new ChangeNavigationOnClickEvent(onNavigationClick));

            if(addVehicleFragment instanceof AddVehicleFragment)
            {
                // Sets a static flag on AddVehicleFragment, so its value is shared by every
                // instance of that fragment.
                AddVehicleFragment.onBackPressed = true;
            }
        }
        fillEditData();
    }

    @Override
    public void initViews() {
        // Order matters: the adapter and imm come from setUpContent, the action bar from
        // setUpToolBar, and the listeners are attached last.
        setUpContent();
        setUpToolBar();
        setUpListeners();
    }

    /**
     * Linear exact-text match over the adapter items; when nothing matches, the current selection
     * stays as it was.
     */
    public void setSpinnerItem(String myString) {
        for (int i = 0; i < arrayAdapter.getCount(); i++) {
            if (myString.equals(arrayAdapter.getItem(i).toString())) {
                sCarModel.setSelection(i);
                break;
            }
        }
    }

    public void setUpContent() {
        if (addVehicleFragment != null) {
            if (addVehicleFragment.getContext() != null) {
                // Each view of the spinner comes from the app's spinner_item layout, while the
                // open dropdown uses the platform layout.
                arrayAdapter = ArrayAdapter.createFromResource(addVehicleFragment.getContext(),
                        R.array.add_vehicle_models, R.layout.spinner_item);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sCarModel.setAdapter(arrayAdapter);
            }
            if (addVehicleFragment.getActivity() != null)
                imm = (InputMethodManager) addVehicleFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * data must have at least two characters or substring throws. For "XYabc" the field shows
     * "abc" while mUUID keeps "XYabc".
     */
    public void setUUID(String data) {
        String uuid = data.substring(2, data.length());
        mUUID = data;
        etUUID.setText(uuid);
    }


    private void launchUpQrCodeScanner() {
        // Because the scan is started for the support fragment, the result comes back through that
        // fragment's activity-result callback, not through this class.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(addVehicleFragment);
        integrator.setPrompt("Scan");
        integrator.setBeepEnabled(true);
        integrator.setDesiredBarcodeFormats("QR_CODE");
        integrator.setCaptureActivity(CaptureActivity.class);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    public void setUpListeners() {
        addVehicleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the flag first ignores repeat taps while duplicate checks and the
                // payment request run.
                if(btnEnabled){
                    btnEnabled = false;
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    CarInfo.DeviceInfo vehicle = new CarInfo.DeviceInfo();
                    // When editing, the vehicle's own stored UUID and name are passed to the
                    // duplicate checks; when adding, null is passed. A non-empty string from
                    // isDuplicateUUID means a clash and is put into the error message.
                    if (mVehicle != null) {
                        if (addVehicleFragment instanceof AddVehicleFragment) {
                            if (!((AddVehicleFragment) addVehicleFragment).isDuplicateUUID(mUUID,mVehicle.getUUID()).isEmpty()) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_uuid,((AddVehicleFragment) addVehicleFragment).isDuplicateUUID(mUUID,mVehicle.getUUID())));
                                btnEnabled = true;
                                return;
                            } else if (((AddVehicleFragment) addVehicleFragment).isDuplicateName(etCarName.getText().toString(), mVehicle.getName())) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_name));
                                btnEnabled = true;
                                return;
                            }
                        } else if (addVehicleFragment instanceof SpecificVehicleDetailsFragment) {
                            if (!((SpecificVehicleDetailsFragment) addVehicleFragment).isDuplicateUUID(mUUID,mVehicle.getUUID()).isEmpty()) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_uuid,((SpecificVehicleDetailsFragment) addVehicleFragment).isDuplicateUUID(mUUID,mVehicle.getUUID())));
                                btnEnabled = true;
                                return;
                            } else if (((SpecificVehicleDetailsFragment) addVehicleFragment).isDuplicateName(etCarName.getText().toString(), mVehicle.getName())) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_name));
                                btnEnabled = true;
                                return;
                            }
                        }
                    }else{
                        if (addVehicleFragment instanceof AddVehicleFragment) {
                            if (!((AddVehicleFragment) addVehicleFragment).isDuplicateUUID(mUUID,null).isEmpty()) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_uuid,((AddVehicleFragment) addVehicleFragment).isDuplicateUUID(mUUID,null)));
                                btnEnabled = true;
                                return;
                            } else if (((AddVehicleFragment) addVehicleFragment).isDuplicateName(etCarName.getText().toString(),null)) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_name));
                                btnEnabled = true;
                                return;
                            }
                        } else if (addVehicleFragment instanceof SpecificVehicleDetailsFragment) {
                            if (!((SpecificVehicleDetailsFragment) addVehicleFragment).isDuplicateUUID(mUUID,null).isEmpty()) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_uuid,((SpecificVehicleDetailsFragment) addVehicleFragment).isDuplicateUUID(mUUID,null)));
                                btnEnabled = true;
                                return;
                            } else if (((SpecificVehicleDetailsFragment) addVehicleFragment).isDuplicateName(etCarName.getText().toString(),null)) {
                                DialogHelper.showErrorPopup(addVehicleFragment.getContext(),addVehicleFragment.getString(R.string.duplicate_name));
                                btnEnabled = true;
                                return;
                            }
                        }
                    }
                    // mUUID must already be set, by a scan or by fillEditData, because trim is
                    // called on it here.
                    vehicle.setUuid(mUUID.trim());
                    checkPaymentStatusOfNewCarAndProceedSaving(vehicle);
                }
            }
        });
        ibSetUUID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure to start the scanner is shown to the user as a short toast with the
                // full stack trace appended.
                try {
                    launchUpQrCodeScanner();
                } catch (Exception e) {
                    final StringWriter sw = new StringWriter();
                    final PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    String stackTrace = sw.toString();
                    Toast.makeText(addVehicleFragment.getContext(), addVehicleFragment.getText(R.string.qr_scanner_error_message) + " " + stackTrace, Toast.LENGTH_SHORT).show();
                }
            }
        });
        etCarName.addTextChangedListener(this);
        sCarModel.setOnItemSelectedListener(this);
        etUUID.addTextChangedListener(this);
    }

    /**
     * Switches every visible field between edit mode (values copied from mVehicle, submit already
     * enabled) and add mode (empty fields, first model, submit disabled).
     */
    private void fillEditData() {
        if (mVehicle != null) {
            shouldShowTutorialOption = false;
            mUUID = mVehicle.getUUID();
            fakeHeaderTv.setText(addVehicleFragment.getText(R.string.header_edit_vehicle));
            etCarName.setText(mVehicle.getName());
            etCarName.setSelection(etCarName.getText().length());
            setSpinnerItem(mVehicle.getModel());
            // The field gets the UUID without its prefix, while mUUID keeps the full value, as
            // setUUID does.
            etUUID.setText(mVehicle.getUUIDWithoutPrefix());

            // Arabic text is right-aligned; every other language returned by Utils.getLanguage is
            // left-aligned.
            int alignment = Utils.getLanguage().equalsIgnoreCase("ar") ? (Gravity.RIGHT | Gravity.CENTER_VERTICAL) : (Gravity.LEFT | Gravity.CENTER_VERTICAL);
            etUUID.setGravity(alignment);
            etCarName.setGravity(alignment);

            addVehicleBtn.setEnabled(true);
            addVehicleBtn.setText(addVehicleFragment.getText(R.string.add_vehicle_update));
            btnEnabled = true;

        } else {
            shouldShowTutorialOption = true;
            fakeHeaderTv.setText(addVehicleFragment.getText(R.string.title_add_vehicle));
            etCarName.setText("");
            sCarModel.setSelection(0);
            etUUID.setText("");
            addVehicleBtn.setEnabled(false);
            addVehicleBtn.setText(addVehicleFragment.getText(R.string.add_vehicle_add));
            btnEnabled = false;

        }

        if (addVehicleFragment.getActivity() != null) {
            // Makes the activity rebuild its options menu so it can reflect the mode just set.
            addVehicleFragment.getActivity().invalidateOptionsMenu();
        }
    }

    public void setUpToolBar() {
        // Runs only once per instance; later calls keep the action bar they first found.
        if (mActionbar == null && addVehicleFragment != null && addVehicleFragment.getActivity() != null) {
            mToolbar = addVehicleFragment.getActivity().findViewById(R.id.toolbar);
            mActionbar = ((AppCompatActivity) addVehicleFragment.getActivity()).getSupportActionBar();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        selectedModel = parent.getItemAtPosition(pos).toString();
        // Unlike afterTextChanged, the fields are not trimmed here, so text made only of spaces
        // counts as filled after a spinner selection.
        if (etCarName.getText().toString().isEmpty() || selectedModel == null || etUUID.getText().toString().isEmpty()) {
            addVehicleBtn.setEnabled(false);
            btnEnabled = false;
        } else {
            addVehicleBtn.setEnabled(true);
            btnEnabled = true;
        }

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        selectedModel = null;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Runs for edits in either field. Trimmed, so "  " counts as empty and disables submit
        // until a model is selected and both fields hold text.
        if (etCarName.getText().toString().trim().isEmpty() || selectedModel == null || etUUID.getText().toString().trim().isEmpty()) {
            addVehicleBtn.setEnabled(false);
            btnEnabled = false;
        } else {
            addVehicleBtn.setEnabled(true);
            btnEnabled = true;
        }

    }


    @Subscribe
    public void onSideMenuClick(SideMenuClickEvent event) {
        // Any side-menu item other than id 1 puts the form back into add mode without a back
        // arrow; id 1 only raises the keyboard.
        if (event.getId() != 1) {
            setEditVehicleData(null, -1, null, false);
        }else{

            if(imm!=null)imm.showSoftInput(etCarName, 0);
        }
    }

    /**
     * Must be paired with onResume, since unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    public void onPause() {
        deAttachReceivers();
    }

    public void onResume() {
        attachReceivers();
    }

    /**
     * Puts the form back into add mode: no vehicle being edited, empty fields.
     */
    @Override
    public void reset() {
        mVehicle = null;
        // -1 marks add mode for setVehicleData.
        mPosition = -1;
        mVehicleList = null;
        fillEditData();
    }


    private void setVehicleData(CarInfo.DeviceInfo vehicle) {
        vehicle.setName(etCarName.getText().toString().trim());
        vehicle.setModel(sCarModel.getSelectedItem().toString());
        vehicle.setDatetime_modified(System.currentTimeMillis());
        // When editing with online renewal enabled and a non-zero stored expiry, the old expiry
        // values replace whatever the payment check set, and days left is recalculated from that
        // expiry.
        if (mVehicle != null && addVehicleFragment.getContext().getResources().getBoolean(R.bool.enable_online_renewal) && mVehicle.getExpires_on() != 0) {
            vehicle.setExpires_on(mVehicle.getExpires_on());
            vehicle.setExpired(mVehicle.isExpired());
            vehicle.setDaysLeft(Utils.calculateDaysLeft(mVehicle.getExpires_on()));
        }
        // In add mode only an AddVehicleFragment host gets the vehicle; other hosts skip the add
        // but still navigate below.
        if(mPosition == null || mPosition == -1)
        {
            // Add A Vehicle
            if (addVehicleFragment instanceof AddVehicleFragment) {
                ((AddVehicleFragment) addVehicleFragment).addVehicle(vehicle);
            }
        }else{
            // A copy of the list is changed so the caller's list is left alone; mPosition must be
            // a valid index into it.
            List<CarInfo.DeviceInfo> vehicles = new ArrayList<>();
            vehicles.addAll(mVehicleList);
            vehicles.set(mPosition, vehicle);
            if (addVehicleFragment instanceof AddVehicleFragment) {
                ((AddVehicleFragment) addVehicleFragment).editVehicle(vehicles);
            } else {
                ((SpecificVehicleDetailsFragment) addVehicleFragment).editVehicle(vehicles);
            }
            showSuccessDialog();
        }
        // The header reset, clearing of mVehicle and navigation happen for both add and edit.
        resetHeader();
        mVehicle = null;
        setVehicleListFragment();
    }



    private void showSuccessDialog() {
        // Skipped when the fragment is detached, because the activity is needed for the view root
        // and the toast.
        if(addVehicleFragment.getActivity() == null)return;
        View layout = addVehicleFragment.getLayoutInflater().inflate(R.layout.dialog_vehicle_update_success,
                (ViewGroup) addVehicleFragment.getActivity().findViewById(R.id.relSucccess));
        Toast toast = new Toast(addVehicleFragment.getActivity());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void checkPaymentStatusOfNewCarAndProceedSaving(final CarInfo.DeviceInfo vehicle) {
        // The payment lookup runs only for a new vehicle with network access; edits and offline
        // adds go straight to saving with the vehicle marked expired.
        if(Utils.isNetworkAvailable(addVehicleFragment.getActivity()) && mVehicle == null)
        {
            try {
                // The status URL comes from saved preferences, with "{uuid}" replaced by the
                // trimmed UUID. A missing entry makes get return null and ends in the catch below.
                new ApiGetPaymentDetailsService(addVehicleFragment.getActivity(), addVehicleFragment.getActivity().getSupportFragmentManager(), PreferenceHelper.getRenewService(addVehicleFragment.getActivity(), "get_status_url").get("get_status_url").replace("{uuid}",vehicle.getUUID()), true, new ApiResponseInterface<PaymentStatusResponse>() {

                    @Override
                    public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                        vehicle.setExpired(true);
                        setVehicleData(vehicle);
                    }

                    @Override
                    public void onResponse(Call<PaymentStatusResponse> call, PaymentStatusResponse response, boolean isCached) {
                        // Only an "OK" status with data sets the expiry; every failure, error or
                        // empty response marks the vehicle expired and still saves it.
                        if(response != null && response.getStatus() != null && response.getStatus().equals("OK")) {
                            if(response.getData() == null) {
                                vehicle.setExpired(true);
                                setVehicleData(vehicle);
                                return;
                            }
                            vehicle.setExpires_on(response.getData().getExpiresOn());
                            vehicle.setDaysLeft(Utils.calculateDaysLeft(vehicle.getExpires_on()));
                            // Days left of 0 or fewer counts as expired, so an expiry today with 0
                            // days left is expired.
                            vehicle.setExpired((vehicle.getDaysLeft() > 0) ? false : true);
                        } else {
                            vehicle.setExpired(true);
                        }
                        setVehicleData(vehicle);
                    }

                    @Override
                    public void onError(BasicResponse error) {
                        vehicle.setExpired(true);
                        setVehicleData(vehicle);
                    }

                }).run();

            } catch (Exception e) {
                e.printStackTrace();
                vehicle.setExpired(true);
                setVehicleData(vehicle);
            }
        }else{
            vehicle.setExpired(true);
            setVehicleData(vehicle);
        }
    }

    public void attachReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sg.qi.push2car.VEHICLELIST");
        intentFilter.addAction("sg.qi.push2car.RESPONSECODE");
        addVehicleFragment.getActivity().registerReceiver(broadcastReceiver, intentFilter);

    }

    public void deAttachReceivers() {
        addVehicleFragment.getActivity().unregisterReceiver(broadcastReceiver);
    }


    /*
    * Shows an error popup when a response code broadcast reports a failed vehicle add
    * */

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Bundle bundle = intent.getExtras();
            // -2 is the value used when the broadcast carries no response-code extra.
            int responseCode = -2;
            if (bundle != null
                    && bundle.containsKey(ApiField.RESPONSE_CODE)) {
                responseCode = bundle.getInt(ApiField.RESPONSE_CODE);
            }

            switch (action) {
                // The vehicle-list action is registered but needs no handling here.
                case "sg.qi.push2car.VEHICLELIST":
                    break;
                case "sg.qi.push2car.RESPONSECODE":
                    // Every code except the sync-failed constant, including the default -2, shows
                    // the error and restores the submit guard, though the view's enabled state is
                    // left unchanged.
                    if (responseCode != GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED) {
                        DialogHelper.showErrorPopup(addVehicleFragment.getContext(), addVehicleFragment.getContext().getString(R.string.note), addVehicleFragment.getContext().getString(R.string.error_adding_vehicle));
                        btnEnabled = true;
                    }
                    break;
            }
        }
    };


}
