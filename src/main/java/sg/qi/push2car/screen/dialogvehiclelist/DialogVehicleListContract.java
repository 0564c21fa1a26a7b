/*
 * Declares the two sides of the vehicle-list dialog. DialogVehicleView lists the UI actions:
 * layouts, starting and stopping listening, pushing to one or all vehicles, and the renew, add and
 * close flows. DialogVehiclePresenter lists the holder of the vehicle list and the voice-input
 * flag, and the handler of recognized speech. DialogVehicleListPresenter implements the presenter
 * and calls the view through these methods.
 */
package sg.qi.push2car.screen.dialogvehiclelist;

import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.page.str.Speech;

public class DialogVehicleListContract {

    /**
     * Package-private, so only types in this package can implement or name it; the presenter
     * receives one in its constructor as its callback.
     */
    interface DialogVehicleView{
        void closeView();
        void closeRenewDialog();
        void destroyView();
        void initViews();
        void onResume();
        void onPause();
        void startListening();
        void stopListening();
        void closeViewAndStopListening();
        void showConfirmation();
        void pushToCar(CarInfo.DeviceInfo deviceInfo);
        void pushToAllCars(List<CarInfo.DeviceInfo> listVehicle);
        void performAddVehicle();
        void openingRenewDialog();
        void terminateVoiceSearch();
        void setVehicleLayout();
        void setNoVehicleLayout();
        void updateVehicleList(List<CarInfo.DeviceInfo> vehicleList);
        void renewVehicle(CarInfo.DeviceInfo deviceInfo, int position);
        void serviceHasExpired();
    }

    public interface DialogVehiclePresenter{
        List<CarInfo.DeviceInfo> getVehicleList();
        /**
         * The presenter switches on the Speech action, and the subject carries a spoken car number
         * or car name.
         */
        void process(Speech speech);
        void closeRenewDialog();
        void pushToCar(CarInfo.DeviceInfo deviceInfo);
        void checkAndStartListening(String utteranceId);
        void refreshVehicleList();
        void setVehicleList(List<CarInfo.DeviceInfo> vehicleList);
        boolean isVoiceInputActivated();
        void setVoiceInputActivated(boolean isVoiceInputActivated);
        boolean isVehicleListEmpty();
        void showRenewDialog();
        void renewVehicle(CarInfo.DeviceInfo deviceInfo, int position);
        void saySorryServiceExpired();
    }

}
