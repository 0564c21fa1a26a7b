/*
 * Declares the contract for the vehicle-list screen: an empty Presenter interface and a View
 * interface whose operations cover opening the edit, add and detail screens, toggling and clearing
 * delete selection, the sync animation, pause and resume hooks, and redrawing the list.
 */
package sg.qi.push2car.screen.yourvehiclelist;

import java.util.List;

import sg.qi.push2car.model.CarInfo;

public class YourVehicleListContract {
    interface Presenter {

    }

    interface View {
        void transitionToEditVehicleFragment(CarInfo.DeviceInfo deviceInfo, int position);

        void transitionToAddNewVehicleFragment();

        void exitDeleteMode();

        void startSyncAnimation();

        void stopSyncAnimation();

        void initViews();

        void startVehicleDetailsActivity(CarInfo.DeviceInfo vehicle,int overallIncreasingPosition);

        void updateVehicleList(List<CarInfo.DeviceInfo> List);

        void onPause();

        void onResume();

        void setUpSyncButton();

        void clearDeleteList();

        void editVehicle(CarInfo.DeviceInfo vehicle, int position);

        List<Integer> getDeleteList();

        void toggleDeleteMode();
    }
}
