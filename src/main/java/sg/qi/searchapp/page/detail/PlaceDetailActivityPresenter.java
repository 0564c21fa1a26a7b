package sg.qi.searchapp.page.detail;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import sg.qi.bluetooth.Push2CarController;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.App;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.db.Push2CarPlaceDao;
import sg.qi.searchapp.db.RepositoryKt;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.str.Speech;

/**
 * Presenter for the place detail screen: turns voice commands into view calls and records places
 * to be pushed to registered vehicles.
 */
public class PlaceDetailActivityPresenter implements PlaceDetailActivityContract.Presenter {

    private final Context applicationContext;
    private final PlaceDetailActivityContract.View view;
    //Current place is the place which is displayed by the PlaceDetailActivity
    public Place currentPlace = new Place();
    //Set to true when the user is sending voice related actions
    private boolean isVoiceInputActivated = false;

    /**
     * Static, so the value is shared by every presenter instance and outlives any one screen.
     */
    public static boolean isComingFromShareScreen = false;

    public PlaceDetailActivityPresenter(Context applicationContext, PlaceDetailActivityContract.View placeDetailActivityView) {
        this.applicationContext = applicationContext;
        this.view = placeDetailActivityView;
    }


    /**
     * This method first check if there is only one registered device and whether it has expired
     */
    @Override
    public void checkNumberOfVehicleIsOnlyOneOrNot() {
        // Goes straight to the single registered vehicle only when exactly one exists and it has
        // not expired; zero vehicles, several, or one expired vehicle all open the picker dialog.
        CarInfo.DeviceInfo[] carList = getCarList();
        if (carList != null && carList.length > 0) {
            if (carList.length == 1 && !carList[0].isExpired()) {
                view.locationWillBeSentToTheCar(carList[0], System.currentTimeMillis());
            } else {
                view.showPushToCarDialogFragment();
            }
        } else {
            view.showPushToCarDialogFragment();
        }
    }

    /**
     * This method return the current place object.
     * Current place is the place which is displayed by the PlaceDetailActivity
     *
     * @return Current Place object
     */
    @Override
    public Place getPlace() {
        return currentPlace;
    }

    /**
     * This method convert a Place object to Push2CarPlace object.
     * Push2CarPlace object will be saved in the local database
     * and sent to the corresponding devices by {@link Push2CarController}
     *
     * @param device Current device
     * @param time   Time stamp
     * @return Push2CarPlace object
     */
    @Override
    public Push2CarPlace getPush2CarPlace(CarInfo.DeviceInfo device, long time) {
        Push2CarPlace mTempPushToCarPlace = new Push2CarPlace();
        mTempPushToCarPlace.setPlace_id(currentPlace.getId());
        mTempPushToCarPlace.setLatitude(currentPlace.getLat());
        mTempPushToCarPlace.setLongitude(currentPlace.getLon());
        mTempPushToCarPlace.setAddress(currentPlace.getAddress());
        // Only the first attribution is stored; a null or empty list becomes an empty string.
        mTempPushToCarPlace.setHtml_attribution(currentPlace.getHtmlAttribution() == null || currentPlace.getHtmlAttribution().size() == 0 ? "" : currentPlace.getHtmlAttribution().get(0));
        mTempPushToCarPlace.setName(currentPlace.getName());
        mTempPushToCarPlace.setPhone(currentPlace.getPhone());
        mTempPushToCarPlace.setUuid(device.getUUID());
        // The stored time is in seconds, so 1700000000123 ms becomes 1700000000.
        mTempPushToCarPlace.setTime(time / 1000L);
        return mTempPushToCarPlace;
    }

    /**
     * This method returns true if an voice command is received,
     * there no any click event from user like when user click on a place from list etc.
     *
     * @return Is this activity view is loaded via voice command or not
     */
    @Override
    public boolean isVoiceInputActivated() {
        return isVoiceInputActivated;
    }

    /**
     * This method handles the commands sent by the user
     * by calling the method corresponding to each command.
     *
     * @param speech speech request which has been send by user
     */
    @Override
    public void process(Speech speech) {
        // Any action without a case, including an unrecognised one, restarts listening.
        switch (speech.getAction()) {
            case pushtoCar:
                checkNumberOfVehicleIsOnlyOneOrNot();
                break;
            case previous:
                moveToPreviousPlace();
                break;
            case next:
                moveToNextPlace();
                break;
            case selected_item:
                moveToPlaceAtPosition(speech.getSubject());
                break;
            case terminate:
                // Terminate stops the voice search before returning to the list; cancel only
                // returns to the list.
                view.terminateVoiceSearch();
                view.showSearchList();
                break;
            case cancel:
                view.showSearchList();
                break;
            case new_search:
                view.newSearch();
                break;
            case call:
                //show new dialer
                view.dialPhoneNumber(currentPlace.getPhone());
                break;
            case pushtoAllCars:
                CarInfo.DeviceInfo[] devices = getCarList();
                if (devices == null || devices.length == 0) {
                    view.showPushToCarDialogFragment();
                } else {
                    // With no registered vehicles the picker dialog is shown instead of pushing to
                    // an empty list.
                    view.pushToAllCars(Arrays.asList(devices), System.currentTimeMillis());
                }
                break;
            default:
                view.startListening();
        }
    }

    /**
     * Saves the given places, one per vehicle, and starts
     * the push process to send this place to all vehicles
     *
     * @param mTempPushToCarPlaces places to be sent to the vehicles
     */
    @Override
    public void saveToDatabaseAndPush2AllCars(List<Push2CarPlace> mTempPushToCarPlaces) {
        // A null list is ignored; an empty list still starts the push process with nothing new
        // inserted.
        if (mTempPushToCarPlaces == null) {
            return;
        }
        Push2CarPlaceDao daoPush2CarPlace = App.getInstance().getDaoSession().getPush2CarPlaceDao();
        for (int i = 0; i < mTempPushToCarPlaces.size(); i++) {
            daoPush2CarPlace.insert(mTempPushToCarPlaces.get(i));
        }
        // Starts only after every row is inserted, so the push sees all vehicles' places.
        Push2CarController.getInstance(applicationContext).startPush2CarProcess();
    }

    /**
     * This method accept push2CarPlace object and calls {@link Push2CarController#startPush2CarProcess()}
     * to start the push /transaction process.
     *
     * @param pushToCarPlace Push2CarPlace object to be send to the vehicle
     */
    @Override
    public void saveToDatabaseAndPush2Car(Push2CarPlace pushToCarPlace) {
        if (pushToCarPlace == null) {
            return;
        }
        App.getInstance().getDaoSession().getPush2CarPlaceDao().insert(pushToCarPlace);
        // The push process starts after the insert, so the new row is there when it runs.
        Push2CarController.getInstance(applicationContext).startPush2CarProcess();
    }

    /**
     * Set the current place to this class
     *
     * @param place Detail of the place
     */
    @Override
    public void setPlace(Place place) {
        this.currentPlace = place;
    }


    /**
     * On call set voice input activated
     * this flag is help to determine if an voice command is received,
     * and there no any click event from user like when user click on a place from list etc.
     *
     * @param isVoiceInputActivated is user used voice input or not
     */
    @Override
    public void setVoiceInputActivated(boolean isVoiceInputActivated) {
        this.isVoiceInputActivated = isVoiceInputActivated;
    }


    /**
     * This method return the list of car registered in shared preferences
     *
     * @return car list as java array of DeviceInfo
     */
    private CarInfo.DeviceInfo[] getCarList() {
        // The vehicle list is kept as a JSON array in preferences; a null or empty string parses
        // to null, which callers treat as no vehicles.
        String lstVehicle = PreferenceHelper.getVehicleList(applicationContext);
        Gson gson = new Gson();
        return gson.fromJson(lstVehicle, CarInfo.DeviceInfo[].class);
    }

    /**
     * move to previous place of the current place from the list
     */
    private void moveToPreviousPlace() {
        List<Place> places = RepositoryKt.getSearchResults(applicationContext);
        // Both moves use the same fresh search results; a place missing from them gives index -1,
        // so "previous" asks for -2 and "next" loads the first place.
        int currentPlaceIndex = getPlaceIndex(currentPlace, places);
        loadPlaceAtPosition(places, currentPlaceIndex - 1);
    }

    /**
     * move to next place of the current place from the list
     */
    private void moveToNextPlace() {
        List<Place> places = RepositoryKt.getSearchResults(applicationContext);
        int currentPlaceIndex = getPlaceIndex(currentPlace, places);
        loadPlaceAtPosition(places, currentPlaceIndex + 1);
    }

    /**
     * @param place  the current place object, each place has unique id
     * @param places all places from the search results
     * @return current place index
     */
    private int getPlaceIndex(Place place, List<Place> places) {
        for (int i = 0; i < places.size(); i++) {
            // Matches on the id of the current place field, not the place argument, and throws if
            // a listed place has a null id.
            if (places.get(i).getId().equals(currentPlace.getId())) {
                return i;
            }
        }
        // -1 means the current place is not in the list.
        return -1;
    }

    /**
     * Call view method to populate place details,
     * show warning dialog on no next place or no previous place
     *
     * @param places   list of places
     * @param position position of place to load
     */
    private void loadPlaceAtPosition(final List<Place> places, final int position) {
        int limit = places.size();
        // Below zero shows the "no earlier item" dialog and at or past the end the "no more item"
        // dialog, so callers may pass any index.
        if (position < 0) {
            view.showNoLessItemDialog();
        } else if (position >= limit) {
            view.showNoMoreItemDialog();
        } else {
            view.reloadPlaceDetails(places.get(position));
        }
    }

    /**
     * Load place at position,
     * View will be refreshed with place details object in this method
     *
     * @param selected selected place number from voice command,
     *                 100000 selects the last place
     */
    private void moveToPlaceAtPosition(final String selected) {
        final List<Place> places = RepositoryKt.getSearchResults(applicationContext);
        int limit = places.size();
        int index;
        // The subject must be a decimal integer; anything else throws NumberFormatException.
        int selectedNum = new Integer(selected);
        // 100000 selects the last place; a number past the end wraps to the first; otherwise it is
        // 1-based, so "3" loads index 2 and "0" lands on the no-earlier-item dialog.
        if (selectedNum == 100000) {
            index = limit - 1;
        } else if (selectedNum > limit) {
            index = 0;
        } else {
            index = selectedNum - 1;
        }
        loadPlaceAtPosition(places, index);
    }


}
