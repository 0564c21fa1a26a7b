package sg.qi.searchapp.event;

import java.util.List;

import sg.qi.push2car.model.CarInfo;

/**
 * Opens the add-vehicle page with a vehicle to edit at its list position; a null vehicle with
 * position -1 means a new vehicle.
 */
public class EditVehicleEvent {
    private CarInfo.DeviceInfo vehicle;
    /**
     * This is an index into list; -1 goes with a null vehicle for a new entry.
     */
    private int position;
    /**
     * The sender's list is passed as is, not copied, so changes made through it reach the sender.
     */
    private List<CarInfo.DeviceInfo> list;

    public EditVehicleEvent(CarInfo.DeviceInfo vehicle, int position, List<CarInfo.DeviceInfo> list) {
        this.vehicle = vehicle;
        this.position = position;
        this.list = list;
    }

    public CarInfo.DeviceInfo getVehicle() {
        return vehicle;
    }

    public int getPosition() {
        return position;
    }

    public List<CarInfo.DeviceInfo> getList() {
        return list;
    }
}
