package sg.qi.bluetooth.event;

import android.bluetooth.BluetoothDevice;

/**
 * Posted when an RFCOMM link to a device is open, just before the state becomes CONNECTED.
 */
public class ConnectedToDeviceEvent {
    /**
     * This is set once in the constructor, and the event carries no other state.
     */
    private BluetoothDevice device;

    public ConnectedToDeviceEvent(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
