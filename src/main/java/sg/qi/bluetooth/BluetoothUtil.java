package sg.qi.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Set;

/**
 * Helper for the Bluetooth push: the paired devices.
 */
public class BluetoothUtil {

    /**
     * The devices paired with this phone (empty when the adapter gives none).
     */
    public static ArrayList<BluetoothDevice> getBondedDevives() {
        // A new list is built on each call, so callers may sort or change it without touching the
        // adapter's set.
        ArrayList<BluetoothDevice> devices = new ArrayList<>();
        Set<BluetoothDevice> bonded = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        // A null set leaves the list empty instead of failing in addAll.
        if (bonded != null) {
            devices.addAll(bonded);
        }
        return devices;
    }
}
