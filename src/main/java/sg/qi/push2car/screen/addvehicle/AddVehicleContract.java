/*
 * Declares the view and presenter contract for the add-vehicle screen; AddVehiclePresenter
 * implements Presenter and sends the vehicle list through Google Drive.
 */
package sg.qi.push2car.screen.addvehicle;

import java.util.List;

import sg.qi.push2car.model.CarInfo;

public class AddVehicleContract {
    interface View{

        void initViews();

        void reset();

        void setVehicleListFragment();

        void setUUID(String scanContent);

        void onResume();

        void onPause();

        void showTutorial();

    }

    interface Presenter{

        void resumeClient();

        void getVehicleList();

        void addVehicle(CarInfo.DeviceInfo deviceInfo);

        void editVehicle(List<CarInfo.DeviceInfo> list);

    }
}
