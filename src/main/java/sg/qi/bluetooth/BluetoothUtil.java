package sg.qi.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Set;

/**
 * Helpers for the Bluetooth push: the paired devices and a hex view of frames.
 */
public class BluetoothUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * length bytes from offset as hex, e.g. {0x7B, 0x01} gives "7B01".
     */
    public static String bytesToHex(byte[] bytes, int offset, int length) {
        StringBuilder hex = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            hex.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return hex.toString();
    }

    /**
     * The devices paired with this phone (empty when the adapter gives none).
     */
    public static ArrayList<BluetoothDevice> getBondedDevives() {
        ArrayList<BluetoothDevice> devices = new ArrayList<>();
        Set<BluetoothDevice> bonded = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (bonded != null) {
            devices.addAll(bonded);
        }
        return devices;
    }
}
