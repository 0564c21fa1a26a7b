/*
 * Turns recognized speech for the vehicle-list dialog into actions and keeps the vehicle list
 * those actions use. refreshVehicleList reloads the list from JSON in shared preferences and tells
 * the view which layout to show. process then sends each speech action to a choice by number, a
 * choice by name, a push to all vehicles, or a plain view command such as close, add or terminate.
 * Vehicles whose service has expired are left out or refused. When voice input is on, refusing a
 * chosen number speaks an apology through TextToSpeech, with listening stopped before and
 * restarted after. Results reach the UI through the DialogVehicleView callback, apart from a Toast
 * for an expired vehicle chosen by number.
 */
package sg.qi.push2car.screen.dialogvehiclelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;
import sg.qi.searchapp.page.str.Speech;

public class DialogVehicleListPresenter implements DialogVehicleListContract.DialogVehiclePresenter {

    private String TAG = DialogVehicleListPresenter.class.getSimpleName();
    private final Context applicationContext;
    private final DialogVehicleListContract.DialogVehicleView mCallBack;
    /**
     * Created by saySorryServiceExpired; checkAndStartListening shuts it down and sets it back to
     * null.
     */
    private TextToSpeech textToSpeech;

    /**
     * Shared by reference: getVehicleList returns this object and setVehicleList replaces it with
     * the caller's list, so either side sees the other's changes.
     */
    private List<CarInfo.DeviceInfo> mVehicleList = new ArrayList<>();
    private boolean isVoiceInputActivated = false;

    public DialogVehicleListPresenter(Context applicationContext, DialogVehicleListContract.DialogVehicleView callback) {
        this.applicationContext = applicationContext;
        this.mCallBack = callback;
    }

    /**
     * Only reached with count of one or more, because pushLocationToTheCar handles the no-match
     * case itself. Two or more matches push nothing and return false. A single match at index is
     * pushed unless its service has expired.
     */
    private boolean doACountMatching(int count, int index){
        boolean isCarNameMatching = true;
        // Uh-Oh! There are more than 1 element matching.
        if (count > 1) {
            isCarNameMatching = false;
        } else {
            CarInfo.DeviceInfo matchingVehicle = mVehicleList.get(index);
            if(matchingVehicle.isExpired()){
                isCarNameMatching = false;
            }else{
                mCallBack.pushToCar(matchingVehicle);
            }
        }
        return isCarNameMatching;
    }

    private boolean doesTheRawTextItselfContainsACarName(String rawText){
        boolean isCarNameMatching = false;
        for(int i = 0; i < mVehicleList.size(); i++){
            CarInfo.DeviceInfo vehicle = mVehicleList.get(i);
            if(rawText.contains(vehicle.getName().toLowerCase())){
                isCarNameMatching = !vehicle.isExpired();
            }
        }
        return isCarNameMatching;
    }

    /**
     * An empty list does nothing, with no callback at all. Otherwise only vehicles that have not
     * expired are pushed. For example, with three vehicles and one expired, showConfirmation is
     * followed by a push to the other two. If every vehicle has expired, serviceHasExpired is
     * called instead.
     */
    private void pushLocationToAllCars(){
        // Check the mVehicle list
        if(!mVehicleList.isEmpty()) {
            // Push location to all cars except those who are not subscribed.
            List<CarInfo.DeviceInfo> availableVehicle = new ArrayList<>();
            for (CarInfo.DeviceInfo vehicle : mVehicleList) {
                if(!vehicle.isExpired()){
                    availableVehicle.add(vehicle);
                }
            }
            if(availableVehicle.size() > 0) {
                mCallBack.showConfirmation();
                mCallBack.pushToAllCars(availableVehicle);
            } else{
                // Warn the user that the service for all the cars has expired.
                mCallBack.serviceHasExpired();
            }
        }
    }

    /**
     * carNumber is 1-based. Values above the list size are clamped to the last vehicle, so 7 with
     * three vehicles picks the third. Values of zero or below, or an empty list, return false.
     */
    private boolean pushLocationToCar(int carNumber){
        boolean isThereAMatchingCarNumber = false;
        if(carNumber > 0 && !mVehicleList.isEmpty()) {
            if (carNumber > mVehicleList.size()) {
                carNumber = mVehicleList.size();
            }
            // carNumber - 1 turns the 1-based spoken number into a list index.
            CarInfo.DeviceInfo matchingVehicle = mVehicleList.get(carNumber - 1);
            // Send location to the specified car, only if service for the car has not expired
            if(matchingVehicle.isExpired()){
                isThereAMatchingCarNumber = false;
                Toast.makeText(applicationContext, applicationContext.getString(R.string.service_expired),
                        Toast.LENGTH_SHORT)
                        .show();
                // A false result makes process call startListening right away, after
                // saySorryServiceExpired has already called stopListening.
                if(isVoiceInputActivated()) {
                    saySorryServiceExpired();
                }
            }else{
                isThereAMatchingCarNumber = true;
                mCallBack.pushToCar(matchingVehicle);
            }
        }
        return isThereAMatchingCarNumber;
    }

    /**
     * Matches without regard to case, checking whether the spoken text contains each stored
     * vehicle name, so "send to my red car" matches a vehicle named "Red Car". index keeps the
     * first match, lastIndex keeps the last, and count tallies all of them.
     */
    private boolean pushLocationToTheCar(String carName){
        boolean isThereAMatchingCarName = false;
        int index = -1;
        int lastIndex = -1;
        int count = 0;
        for(int i = 0; i < mVehicleList.size(); i++){
            CarInfo.DeviceInfo vehicle = mVehicleList.get(i);
            if(carName.toLowerCase().contains(vehicle.getName().toLowerCase())){
                if(index == -1){
                    index = i;
                }
                count++;
                lastIndex = i;
            }
        }
        // index differs from lastIndex only when two or more names matched, which doACountMatching
        // rejects. Both at -1 means nothing matched. Otherwise exactly one matched, and it is
        // pushed if it has not expired.
        if(index != lastIndex){
            isThereAMatchingCarName = doACountMatching(count, lastIndex);
        } else if (index == -1 && lastIndex == -1){
            // No vehicle name matched.
            isThereAMatchingCarName = false;
        }else{
            isThereAMatchingCarName = doACountMatching(count, lastIndex);
        }
        return isThereAMatchingCarName;
    }

    @Override
    public void closeRenewDialog() {
        mCallBack.closeRenewDialog();
    }

    @Override
    public List<CarInfo.DeviceInfo> getVehicleList() {
        return mVehicleList;
    }

    @Override
    public boolean isVehicleListEmpty() {
        return mVehicleList.isEmpty();
    }

    @Override
    public boolean isVoiceInputActivated() {
        return isVoiceInputActivated;
    }

    @Override
    public void process(Speech speech) {
        switch (speech.getAction()){
            case selected_item:
                boolean isThereMatchingCarNumber = false;
                // Push location based on the given number of the car.
                isThereMatchingCarNumber = pushLocationToCar(new Integer(speech.getSubject()));
                if(isThereMatchingCarNumber){
                    mCallBack.showConfirmation();
                }else{
                    mCallBack.startListening();
                }
                break;
            case selected_car:
                boolean isThereMatchingCarName = false;
                // Push location based on the name of the car.
                isThereMatchingCarName = pushLocationToTheCar(speech.getSubject());
                if(isThereMatchingCarName){
                    mCallBack.showConfirmation();
                }else{
                    mCallBack.startListening();
                }
                break;
            // The confirmation, the push or the expiry warning all happen inside
            // pushLocationToAllCars, so nothing more follows here.
            case pushtoAllCars:
                // Check the mVehicle list
                pushLocationToAllCars();
                break;
            case cancel:
                mCallBack.closeView();
                break;
            case close:
                mCallBack.closeView();
                break;
            case accept:
                mCallBack.performAddVehicle();
                break;
            case terminate:
                mCallBack.terminateVoiceSearch();
                break;
            // An unrecognized action is still tried as a vehicle name. It reuses the flag declared
            // under selected_car, which Java allows because all cases share the switch's scope.
            case unknown:
                isThereMatchingCarName = pushLocationToTheCar(speech.getSubject());
                if(isThereMatchingCarName){
                    mCallBack.showConfirmation();
                }else{
                    mCallBack.startListening();
                }
                break;
            default:
                // Any other action only resumes listening.
                mCallBack.startListening();
                break;
        }
    }

    @Override
    public void pushToCar(CarInfo.DeviceInfo deviceInfo) {
        mCallBack.pushToCar(deviceInfo);
    }

    @Override
    public void checkAndStartListening(String utteranceId) {
        // The apology engine is released for any utterance id, but listening restarts only for the
        // id that saySorryServiceExpired speaks with or passes when the engine fails to start; the
        // comparison ignores case.
        if(textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if(utteranceId.equalsIgnoreCase("sg.qi.push2car.adapter.VehicleDialogAdapter.VehicleDialogAdapterId")) {
            mCallBack.startListening();
        }
    }

    @Override
    public void refreshVehicleList() {
        // Clearing first means a missing or unreadable stored value leaves the list empty rather
        // than holding old entries.
        mVehicleList.clear();
        SharedPreferences sharedPreferences = applicationContext
                .getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        String jsonVehicleList = sharedPreferences.getString("JSON_VEHICLE_LIST", null);
        if(jsonVehicleList != null) {
            // If parsing throws, the exception is caught below and neither updateVehicleList nor
            // setNoVehicleLayout is called, so the list stays empty.
            try {
                Gson gson = new Gson();
                CarInfo.DeviceInfo[] jsonToVehicleList = gson.fromJson(jsonVehicleList, CarInfo.DeviceInfo[].class);
                // A null result from Gson is treated the same as having no stored list.
                if(jsonToVehicleList != null) {
                    for (CarInfo.DeviceInfo vehicle : jsonToVehicleList) {
                        mVehicleList.add(vehicle);
                    }
                    mCallBack.updateVehicleList(mVehicleList);
                }else{
                    mCallBack.setNoVehicleLayout();
                }
            }catch (Exception e){
                // Stored JSON could not be parsed; ignore it.
            }
        }else{
            mCallBack.setNoVehicleLayout();
        }
    }

    @Override
    public void renewVehicle(CarInfo.DeviceInfo deviceInfo, int position) {
        mCallBack.renewVehicle(deviceInfo, position);
    }

    /**
     * Listening stops before the engine is created. TextToSpeech starts up asynchronously, and
     * onInit either speaks or restarts listening.
     */
    @Override
    public void saySorryServiceExpired() {
        mCallBack.stopListening();
        textToSpeech = new TextToSpeech(applicationContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // An engine that failed to start cannot speak, so listening restarts at once.
                if (status != TextToSpeech.SUCCESS) {
                    checkAndStartListening("sg.qi.push2car.adapter.VehicleDialogAdapter.VehicleDialogAdapterId");
                    return;
                }
                // The progress listener is set before speak is called, so it is in place when the
                // utterance begins.
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        checkAndStartListening(utteranceId);
                    }

                    @Override
                    public void onError(String utteranceId) {
                        checkAndStartListening(utteranceId);
                    }
                });
                // QUEUE_ADD queues the apology after any speech already queued on this engine. The
                // fixed utterance id lets onDone and onError pass the id check in
                // checkAndStartListening, which then restarts listening.
                textToSpeech.speak(applicationContext.getString(R.string.sorry_service_expired), TextToSpeech.QUEUE_ADD, null,
                        "sg.qi.push2car.adapter.VehicleDialogAdapter.VehicleDialogAdapterId");
            }
        });
    }

    @Override
    public void setVehicleList(List<CarInfo.DeviceInfo> vehicleList) {
        // The list is stored, not copied, so a later refreshVehicleList clears and refills the
        // caller's own list.
        mVehicleList = vehicleList;
    }

    @Override
    public void setVoiceInputActivated(boolean isVoiceInputActivated) {
        this.isVoiceInputActivated = isVoiceInputActivated;
    }

    @Override
    public void showRenewDialog() {
        mCallBack.openingRenewDialog();
    }

}
