/*
 * Runs the dialog that lists the user's vehicles for sending a location to a car, as the view half
 * of a presenter pair. Taps, recognised speech and broadcast vehicle data go to the presenter,
 * which calls back into the methods here to redraw the list or close the dialog. The hosting
 * fragment drives the order: the constructor binds the fragment's existing views, initViews wires
 * listeners and the adapter, onResume registers the receiver and may start listening, and onPause
 * undoes both. The str field holds the one speech session, and outcomes reach the host activity
 * when it implements the fragment's listener interface.
 */
package sg.qi.push2car.screen.dialogvehiclelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sg.qi.push2car.adapter.VehicleDialogAdapter;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiField;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.page.cardetails.CarDetailsActivity;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.str.Action;
import sg.qi.searchapp.page.str.Speech;
import sg.qi.searchapp.page.str.Str;
import sg.qi.searchapp.page.str.StrCallback;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

public class DialogVehicleListView implements DialogVehicleListContract.DialogVehicleView {

    private String TAG = DialogVehicleListView.class.getSimpleName();
    private final DialogVehicleListContract.DialogVehiclePresenter presenter;
    private VehicleDialogAdapter mAdapter;

    @BindView(R.id.ib_cancel)
    ImageButton mCancelButton;

    @BindView(R.id.rl_no_vehicle_found)
    RelativeLayout noVehicleLayout;

    @BindView(R.id.vehicle_list_title)
    TextView tvTitle;

    @BindView(R.id.vehicle_list_tv_ok)
    TextView tvOk;

    @BindView(R.id.rv_vehicle_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.waveCntView)
    WaveTimerAnimatedCustomView waveCountDownTimerCombinedView;

    /**
     * Speech session for this dialog. Null means none exists: startListening checks it to decide
     * whether to build one, and stopListening sets it back to null after destroying it.
     */
    Str str = null;

    DialogVehicleListFragment dialogVehicleListFragment;

    /**
     * Must run after the fragment has created its view and is attached, because binding reads
     * getView() and the presenter takes the activity's application context.
     */
    public DialogVehicleListView(DialogVehicleListFragment dialogVehicleListFragment) {
        this.dialogVehicleListFragment = dialogVehicleListFragment;
        presenter = new DialogVehicleListPresenter(dialogVehicleListFragment.getActivity().getApplicationContext(), this);

        ButterKnife.bind(this, dialogVehicleListFragment.getView());
    }


    /**
     * Handles the three actions registered in attachReceivers. Both vehicle-list actions carry the
     * list under the same extra and pass it to the presenter. The response-code action shows an
     * error popup whose message ends with the code.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only actions in attachReceivers' filter reach this receiver, so the action is one of
            // the three cases below.
            switch (action) {

                case "sg.qi.push2car.VEHICLELIST":
                case "sg.qi.push2car.VEHICLELISTRESPONSE":
                    ArrayList<CarInfo.DeviceInfo> vehicleList =
                            intent.getParcelableArrayListExtra(ApiField.VEHICLE_LIST);
                    presenter.setVehicleList(vehicleList);
                    break;

                case "sg.qi.push2car.RESPONSECODE":
                    // -10 is only the fallback used when the intent has no response-code extra,
                    // and it is then shown as the code.
                    int responseCode = intent.getIntExtra(ApiField.RESPONSE_CODE, -10);
                    DialogHelper.showErrorPopup(dialogVehicleListFragment.getContext(), dialogVehicleListFragment.getString(R.string.error), dialogVehicleListFragment.getString(R.string.error_message) + responseCode);
                    break;

            }

        }
    };

    /**
     * Order matters. getData copies the voice flag from the arguments into the presenter before
     * the visibility check below reads it, and setUpContent creates mAdapter before the presenter
     * is asked to refresh the list.
     */
    @Override
    public void initViews() {
        setUpListeners();
        getData();
        setUpContent();
        presenter.refreshVehicleList();

        if(presenter.isVoiceInputActivated()) {

            waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
        }
        else {
            waveCountDownTimerCombinedView.setVisibility(View.GONE);
        }

    }

    /**
     * Registered as not exported, so broadcasts from other apps are not delivered. It is paired
     * with deAttachReceivers, with onResume registering and onPause unregistering.
     */
    public void attachReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sg.qi.push2car.VEHICLELIST");
        intentFilter.addAction("sg.qi.push2car.VEHICLELISTRESPONSE");
        intentFilter.addAction("sg.qi.push2car.RESPONSECODE");
        ContextCompat.registerReceiver(dialogVehicleListFragment.getActivity(), broadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered, so
     * this must follow a matching attachReceivers call.
     */
    public void deAttachReceivers() {
        dialogVehicleListFragment.getActivity().unregisterReceiver(broadcastReceiver);
    }


    @Override
    public void startListening() {

        // Str is built with the feedback text current at that moment. Later calls reuse it until
        // stopListening destroys it; the next call then builds a new one.
        if(str == null) {

            // Example: with two stored cars the prompt is the choose-car text, so the push2car
            // hint array stays selected.
            final String voiceFeedbackStringToPlay = getVoiceFeedbackStringToPlay();

            // No hints when there is no usable car to choose from
            int hintArray = R.array.say_hint_push2car;
            // The match is against the localized text itself, so these two prompts are recognised
            // only while their strings differ from the other possible prompts.
            if(voiceFeedbackStringToPlay.equals(dialogVehicleListFragment.getString(R.string.say_empty_car_list)) || voiceFeedbackStringToPlay.equals(dialogVehicleListFragment.getString(R.string.sorry_service_expired))) {

                hintArray = 0;
            }

            // Built with the application context, with Locale.getDefault() passed in both locale
            // positions.
            str = new Str(dialogVehicleListFragment.getActivity().getApplicationContext(),
                    Locale.getDefault(),
                    Locale.getDefault(),
                    hintArray, voiceFeedbackStringToPlay, Action.pushtoCar,

                    new StrCallback() {

                        @Override
                        public void onListening() {

                            // Visibility is set here because initViews hides the wave view when
                            // voice input was off at start.
                            waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
                            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.LISTEN);

                        }

                        @Override
                        public void onCompleted(Speech speech) {
                            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
                            // The recognised speech is handed to the presenter for interpretation.
                            presenter.process(speech);
                        }


                        @Override
                        public void onUnableToStartDueToCallInProgress() {
                            Toast.makeText(dialogVehicleListFragment.getActivity().getApplicationContext(), R.string.unable_to_start_str_due_to_call_in_progress, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onStopDueToCallInProgress() {
                            waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
                            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
                        }

                        @Override
                        public void onTimeOut() {
                            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
                        }

                        @Override
                        public void onVoicePlaybackNotSupported(String message) {
                            Toast.makeText(dialogVehicleListFragment.getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void keepScreenTurnedOn(boolean keepScreenOn) {

                            // The activity is null once the fragment is detached, so the window
                            // flag is only changed while attached.
                            if (dialogVehicleListFragment.getActivity() != null) {
                                if (keepScreenOn) {
                                    dialogVehicleListFragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                } else {
                                    dialogVehicleListFragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }
                            }
                        }
                    }, false);
        }

        str.start();

    }

    /**
     * Renewal happens on another screen, so the session is torn down while it is open.
     * closeRenewDialog then builds a new one with the prompt current at that moment.
     */
    @Override
    public void openingRenewDialog() {
        stopListening();
    }

    @Override
    public void closeRenewDialog() {
        startListening();
    }


    /**
     * Stops, destroys and clears the session so the next startListening builds a fresh one.
     * Repeated calls do nothing once str is null.
     */
    @Override
    public void stopListening() {

        if(str != null) {
            str.stop();
            str.destroy();
            str = null;
        }
    }


    /**
     * Releases the session without stopping it or clearing the field.
     */
    @Override
    public void destroyView() {
        if(str != null) {
            str.destroy();
        }
    }

    /**
     * The receiver is registered on every resume, and listening restarts only in voice mode.
     */
    @Override
    public void onResume() {
        attachReceivers();

        if(presenter.isVoiceInputActivated()) {

            startListening();
        }
    }

    /**
     * Reverses onResume: speech stops first, then the receiver is removed.
     */
    @Override
    public void onPause() {
        stopListening();
        deAttachReceivers();
    }

    /**
     * A null or empty list switches to the no-vehicle layout and leaves the adapter's previous
     * data in place. Otherwise the list layout is shown and the adapter is fully redrawn.
     */
    @Override
    public void updateVehicleList(List<CarInfo.DeviceInfo> vehicleList) {

        if(vehicleList != null && vehicleList.size() > 0) {

            setVehicleLayout();
            mAdapter.updateVehicleList(vehicleList);
            mAdapter.notifyDataSetChanged();
        }
        else {

            setNoVehicleLayout();
        }
    }

    /**
     * In voice mode the session plays the spoken confirmation before the dialog closes. closeView
     * runs in either mode.
     */
    @Override
    public void showConfirmation() {
        if(presenter.isVoiceInputActivated()) {

            str.playAdhocVoiceAndEndListening(dialogVehicleListFragment.getActivity().getString(R.string.say_location_sent_to_car));
        }

        closeView();
    }

    /**
     * Plays the expired message and closes the dialog only in voice mode. Outside voice mode this
     * method has no effect.
     */
    @Override
    public void serviceHasExpired() {

        if(presenter.isVoiceInputActivated()) {

            str.playAdhocVoiceAndStartListening(dialogVehicleListFragment.getString(R.string.sorry_service_expired));
            closeView();
        }
    }

    /**
     * Reads the vehicle list stored as JSON in preferences, not the presenter's list. No cars
     * gives the empty-list prompt, and two or more give the choose-car prompt. With exactly one
     * car, an expired car gives the expired message and an active car gives the empty string. For
     * example, one active car returns "".
     */
    public String getVoiceFeedbackStringToPlay() {

        String jsonVehicleListString = PreferenceHelper.getVehicleList(dialogVehicleListFragment.getActivity());
        // Gson returns null for a null or empty stored string, and the null check below sends that
        // to the empty-list branch.
        CarInfo.DeviceInfo[] vehicleList = new Gson().fromJson(jsonVehicleListString, CarInfo.DeviceInfo[].class);


        String feedbackStringToReturn = "";

        if(vehicleList != null && vehicleList.length > 0) {

            if(vehicleList.length == 1) {

                if(vehicleList[0].isExpired()) {

                    feedbackStringToReturn = dialogVehicleListFragment.getString(R.string.sorry_service_expired);
                }
            }
            else {

                feedbackStringToReturn = dialogVehicleListFragment.getString(R.string.say_choose_the_car);
            }
        }
        else {

            feedbackStringToReturn = dialogVehicleListFragment.getString(R.string.say_empty_car_list);
        }

        return feedbackStringToReturn;
    }

    /**
     * The transparent window background lets only the dialog layout's own background show. The
     * adapter receives the presenter directly.
     */
    void setUpContent() {

        dialogVehicleListFragment.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new VehicleDialogAdapter(dialogVehicleListFragment.getContext(), presenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(dialogVehicleListFragment.getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The wave control doubles as a manual toggle: the idle button stops and discards the session,
     * and the listen button starts one. Countdown and hidden events are ignored.
     */
    void setUpListeners() {
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                performAddVehicle();
            }
        });

        waveCountDownTimerCombinedView.setWaveListener(new WaveTimerAnimatedCustomView.WaveCountDownInterface() {
            @Override
            public void onIdleButtonPressed() {

                stopListening();
            }

            @Override
            public void onListenButtonPressed() {

                startListening();
            }

            @Override
            public void onCountDownStarted() {

            }

            @Override
            public void onCountDownCompleted() {

            }

            @Override
            public void onHidden() {

            }
        });
    }

    /**
     * Without arguments the presenter keeps whatever voice flag it already has.
     */
    private void getData() {

        if(dialogVehicleListFragment.getArguments() != null) {

            boolean isVoiceInputActivated = dialogVehicleListFragment.getArguments().getBoolean(DialogVehicleListFragment.KEY_VOICE_SEARCH_ACTIVATED, false);
            presenter.setVoiceInputActivated(isVoiceInputActivated);
        }
    }


    /**
     * Add-vehicle is requested and the dialog dismissed only when the host activity implements the
     * listener; otherwise the tap does nothing. Unlike closeView, onFragmentClosed is not sent.
     */
    @Override
    public void performAddVehicle() {
        if (dialogVehicleListFragment.getActivity() instanceof DialogVehicleListFragment.OnDialogVehicleFragmentListener) {

            DialogVehicleListFragment.OnDialogVehicleFragmentListener listener =
                    (DialogVehicleListFragment.OnDialogVehicleFragmentListener) dialogVehicleListFragment.getActivity();
            listener.goToAddVehicle();
            dialogVehicleListFragment.dismiss();
        }
    }


    /**
     * Shows the empty placeholder instead of the list and sets the matching title.
     * setVehicleLayout below does the opposite.
     */
    @Override
    public void setNoVehicleLayout() {
        noVehicleLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        tvTitle.setText(dialogVehicleListFragment.getString(R.string.no_registered_vehicle));
    }

    @Override
    public void setVehicleLayout() {

        noVehicleLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        tvTitle.setText(dialogVehicleListFragment.getString(R.string.show_vehicle_list_dialog_title));
    }

    /**
     * Dismisses first, then reports the close to the host activity if it implements the listener.
     * Unlike closeViewAndStopListening, it leaves the speech session alone.
     */
    @Override
    public void closeView() {
        dialogVehicleListFragment.dismiss();

        if (dialogVehicleListFragment.getActivity() instanceof DialogVehicleListFragment.OnDialogVehicleFragmentListener) {

            DialogVehicleListFragment.OnDialogVehicleFragmentListener listener =
                    (DialogVehicleListFragment.OnDialogVehicleFragmentListener) dialogVehicleListFragment.getActivity();

            listener.onFragmentClosed();
        }
    }

    @Override
    public void closeViewAndStopListening() {

        dialogVehicleListFragment.dismiss();
        stopListening();
    }

    /**
     * The dialog closes before the chosen vehicle is handed over, so the host receives
     * onFragmentClosed before push2CarVehicle.
     */
    @Override
    public void pushToCar(CarInfo.DeviceInfo vehicle) {

        closeView();

        if (dialogVehicleListFragment.getActivity() instanceof DialogVehicleListFragment.OnDialogVehicleFragmentListener) {

            DialogVehicleListFragment.OnDialogVehicleFragmentListener listener =
                    (DialogVehicleListFragment.OnDialogVehicleFragmentListener) dialogVehicleListFragment.getActivity();

            listener.push2CarVehicle(vehicle);
        }
    }

    /**
     * Same order as pushToCar, but passes the whole list.
     */
    @Override
    public void pushToAllCars(List<CarInfo.DeviceInfo> vehicleList) {

        closeView();

        if (dialogVehicleListFragment.getActivity() instanceof DialogVehicleListFragment.OnDialogVehicleFragmentListener) {

            DialogVehicleListFragment.OnDialogVehicleFragmentListener listener =
                    (DialogVehicleListFragment.OnDialogVehicleFragmentListener) dialogVehicleListFragment.getActivity();

            listener.onPushToAllCars(vehicleList);
        }
    }

    /**
     * Stops this dialog's session and, when the host is PlaceDetailActivity, that activity's own
     * listening, before opening CarDetailsActivity. The extras carry the vehicle, its row position
     * and this fragment's simple class name under literal keys.
     */
    @Override
    public void renewVehicle(CarInfo.DeviceInfo vehicle, int position) {
        stopListening();
        if(dialogVehicleListFragment.getActivity() instanceof PlaceDetailActivity) {

            ((PlaceDetailActivity) dialogVehicleListFragment.getActivity()).stopListening();
        }
        Intent renewActivity = new Intent(dialogVehicleListFragment.getActivity().getApplicationContext(), CarDetailsActivity.class);
        renewActivity.putExtra("CarInfo.DeviceInfo", vehicle);
        renewActivity.putExtra("position", position);
        renewActivity.putExtra("incomingClassName", dialogVehicleListFragment.getClass().getSimpleName());
        dialogVehicleListFragment.getActivity().startActivity(renewActivity);
    }


    /**
     * Dismisses and stops speech, then tells the host to end voice search. onFragmentClosed is not
     * sent on this path.
     */
    @Override
    public void terminateVoiceSearch() {
        closeViewAndStopListening();

        if (dialogVehicleListFragment.getActivity() instanceof DialogVehicleListFragment.OnDialogVehicleFragmentListener) {

            DialogVehicleListFragment.OnDialogVehicleFragmentListener listener =
                    (DialogVehicleListFragment.OnDialogVehicleFragmentListener) dialogVehicleListFragment.getActivity();
            listener.onTerminateVoiceSearch();
        }
    }

}
