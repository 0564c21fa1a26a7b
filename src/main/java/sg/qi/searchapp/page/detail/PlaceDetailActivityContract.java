package sg.qi.searchapp.page.detail;

import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.str.Speech;

/**
 * Pairs the view and presenter roles of the place detail screen.
 */
public class PlaceDetailActivityContract {

    /**
     * The screen side; the activity forwards its lifecycle calls here and the presenter drives it.
     */
    public interface View {

        void dialPhoneNumber(String phoneNumber);

        void fillPlaceDetail(Place place);

        void finish();

        void goToAddVehicle();

        void handleNoInternetConnectionSituation();

        boolean hasFocus();

        void initViews();

        void internetResumedSituation();

        void invalidPlace();

        /**
         * serverGmtTime is in milliseconds; the activity passes System.currentTimeMillis().
         */
        void locationWillBeSentToTheCar(CarInfo.DeviceInfo deviceInfo, long serverGmtTime);

        void newSearch();

        void onDestroy();

        void onPause();

        /**
         * The same arguments as Activity.onRequestPermissionsResult, forwarded unchanged.
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onResume();

        /**
         * One call covers every vehicle in the list, with a single time stamp.
         */
        void pushToAllCars(List<CarInfo.DeviceInfo> deviceList, long serverGmtTime);

        void reloadPlaceDetails(Place place);

        void serviceHasExpired();

        void setWaveViewStateToIdle();

        void showNoLessItemDialog();

        void showNoMoreItemDialog();

        void showPushToCarDialogFragment();

        void showSearchList();

        void startListening();

        void stopListening();

        void terminateVoiceSearch();
    }

    /**
     * Holds the shown place and the voice flag, and records places to be pushed to vehicles.
     */
    public interface Presenter {

        void checkNumberOfVehicleIsOnlyOneOrNot();

        Place getPlace();

        /**
         * Builds the record for one device; time is the same millisecond stamp that was given to
         * the view.
         */
        Push2CarPlace getPush2CarPlace(CarInfo.DeviceInfo device, long time);

        boolean isVoiceInputActivated();

        void process(Speech speech);

        /**
         * Takes records built by getPush2CarPlace, one per vehicle.
         */
        void saveToDatabaseAndPush2AllCars(List<Push2CarPlace> mTempPushToCarPlaces);

        void saveToDatabaseAndPush2Car(Push2CarPlace pushToCarPlace);

        void setPlace(Place place);

        void setVoiceInputActivated(boolean isVoiceInputActivated);
    }
}
