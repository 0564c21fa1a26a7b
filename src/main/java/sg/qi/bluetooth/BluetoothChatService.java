/*
 * Runs a single Bluetooth RFCOMM link that either listens for an incoming peer or dials a chosen
 * device, then exchanges raw bytes over it. Three worker threads share one service object:
 * AcceptThread waits on a server socket, ConnectThread dials out, and whichever succeeds hands its
 * socket to connected(), which cancels the others and starts ConnectedThread to read and write.
 * Every change of the shared state field goes through setState() and is announced on the EventBus
 * default bus, as are received bytes, written bytes, the connected device and failure results.
 * Methods that touch the thread fields synchronize on the service instance.
 */
package sg.qi.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import sg.qi.bluetooth.event.ConnectedToDeviceEvent;
import sg.qi.bluetooth.event.MessageReadEvent;
import sg.qi.bluetooth.event.MessageWriteEvent;
import sg.qi.bluetooth.event.Push2CarResponseEvent;
import sg.qi.bluetooth.event.SetStateEvent;

public class BluetoothChatService {
    /**
     * State codes posted in SetStateEvent; FAILED and LOST are set only by connectionFailed() and
     * connectionLost(), never by start() or connect().
     */
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTION_FAILED = 4;
    public static final int STATE_CONNECTION_LOST = 5;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_NONE = 0;
    /**
     * Process-wide instance, created lazily by the first getInstance() call with a non-null
     * context; later contexts are ignored.
     */
    private static BluetoothChatService bluetoothChatService = null;
    /**
     * Device of the most recent link, written by connected() and left in place by stop().
     */
    public static BluetoothDevice bluetoothDevice = null;
    private static String NAME = "BTChat-Secure";
    /**
     * Used both to dial out and to register the listening service record, so both ends must use
     * this same UUID for either direction to connect.
     */
    private static final UUID MY_UUID = UUID.fromString("B5186598-0E06-11E7-93AE-92361F002671");
    private static final String TAG = "System";
    private static final boolean D = true;
    /**
     * getDefaultAdapter() returns null on hardware without Bluetooth; AcceptThread catches the
     * resulting NullPointerException when it tries to listen.
     */
    private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * At most one of each worker exists at a time; these fields are read and replaced only while
     * holding this instance's monitor.
     */
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;

    public BluetoothChatService(Context context) {
        this.mState = STATE_NONE;
    }

    /**
     * Returns null for a null context even if the instance already exists.
     */
    public static BluetoothChatService getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (bluetoothChatService == null) {
            bluetoothChatService = new BluetoothChatService(context);
        }
        return bluetoothChatService;
    }

    /**
     * Posts an event on every call, even when the state does not change, and does so while holding
     * the monitor.
     */
    private synchronized void setState(int state) {
        this.mState = state;
        EventBus.getDefault().post(new SetStateEvent(state));
    }

    public synchronized int getState() {
        return this.mState;
    }

    /**
     * Keeps an existing AcceptThread so repeated calls do not open a second server socket; after a
     * link forms, connected() has nulled it, so the next start() listens afresh.
     */
    public synchronized void start() {
        if (this.mConnectThread != null) {
            this.mConnectThread.cancel();
            this.mConnectThread = null;
        }
        if (this.mConnectedThread != null) {
            this.mConnectedThread.cancel();
            this.mConnectedThread = null;
        }
        if (this.mAcceptThread == null) {
            this.mAcceptThread = new AcceptThread();
            this.mAcceptThread.start();
        }
        setState(STATE_LISTEN);
    }

    /**
     * The AcceptThread is left running, so an incoming peer can still win: its STATE_CONNECTING
     * case calls connected(), which cancels this dial.
     */
    public synchronized void connect(BluetoothDevice device) {
        if (this.mState == STATE_CONNECTING && this.mConnectThread != null) {
            this.mConnectThread.cancel();
            this.mConnectThread = null;
        }
        if (this.mConnectedThread != null) {
            this.mConnectedThread.cancel();
            this.mConnectedThread = null;
        }
        this.mConnectThread = new ConnectThread(device);
        this.mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Also called from AcceptThread.run() while it holds the monitor; cancelling the AcceptThread
     * here closes that thread's own server socket, so its loop ends.
     */
    public synchronized void connected(BluetoothSocket socket, BluetoothDevice bluetoothDevice) {
        if (this.mConnectThread != null) {
            this.mConnectThread.cancel();
            this.mConnectThread = null;
        }
        if (this.mConnectedThread != null) {
            this.mConnectedThread.cancel();
            this.mConnectedThread = null;
        }
        if (this.mAcceptThread != null) {
            this.mAcceptThread.cancel();
            this.mAcceptThread = null;
        }
        BluetoothChatService.bluetoothDevice = bluetoothDevice;
        this.mConnectedThread = new ConnectedThread(socket);
        this.mConnectedThread.start();
        // ConnectedToDeviceEvent is posted before the CONNECTED state event, and only after the
        // reader thread has started.
        EventBus.getDefault().post(new ConnectedToDeviceEvent(bluetoothDevice));
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        if (this.mConnectThread != null) {
            this.mConnectThread.cancel();
            this.mConnectThread = null;
        }
        if (this.mConnectedThread != null) {
            this.mConnectedThread.cancel();
            this.mConnectedThread = null;
        }
        if (this.mAcceptThread != null) {
            this.mAcceptThread.cancel();
            this.mAcceptThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Takes the thread reference under the lock but writes outside it, so a slow write does not
     * block state changes; bytes passed while not CONNECTED are dropped without notice.
     */
    public void write(byte[] out) {
        ConnectedThread connectedThread;
        synchronized (this) {
            if (this.mState != STATE_CONNECTED) {
                return;
            }
            connectedThread = this.mConnectedThread;
        }
        connectedThread.write(out);
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        private final BluetoothSocket mmSocket;

        /**
         * If the socket cannot be created, mmSocket stays null and run() fails on connect(), which
         * takes the normal failure path.
         */
        public ConnectThread(BluetoothDevice device) {
            this.mmDevice = device;
            BluetoothSocket tmp = null;
            try {
                tmp = device.createRfcommSocketToServiceRecord(BluetoothChatService.MY_UUID);
            } catch (IOException e) {
            }
            this.mmSocket = tmp;
        }

        @Override
        public void run() {
            setName("ConnectThread");
            BluetoothChatService.this.mAdapter.cancelDiscovery();
            try {
                // A cancel() during this pause closes the socket, so the following connect()
                // throws and the failure path runs.
                Thread.sleep(2000L);
                this.mmSocket.connect();
            } catch (Exception e) {
                // No retry: state becomes CONNECTION_FAILED and the listener is not restarted
                // here.
                BluetoothChatService.this.connectionFailed();
                e.printStackTrace();
                try {
                    this.mmSocket.close();
                } catch (IOException | NullPointerException e2) {
                }
                return;
            }
            // Clearing the field first matters: connected() cancels any current ConnectThread, and
            // cancel() would close this very socket before it is handed over.
            synchronized (BluetoothChatService.this) {
                BluetoothChatService.this.mConnectThread = null;
            }
            BluetoothChatService.this.connected(this.mmSocket, this.mmDevice);
        }

        public void cancel() {
            try {
                this.mmSocket.close();
            } catch (IOException | NullPointerException e) {
            }
        }
    }

    private class AcceptThread extends Thread {
        private final BluetoothServerSocket mmServerSocket;

        /**
         * If listening cannot start, mmServerSocket stays null and run() returns on its first
         * accept().
         */
        public AcceptThread() {
            BluetoothServerSocket tmp = null;
            try {
                tmp = BluetoothChatService.this.mAdapter.listenUsingRfcommWithServiceRecord(BluetoothChatService.NAME, BluetoothChatService.MY_UUID);
            } catch (IOException | NullPointerException e) {
            }
            this.mmServerSocket = tmp;
        }

        @Override
        public void run() {
            setName("AcceptThread");
            // Listens until some path reaches CONNECTED. accept() blocks until a peer connects or
            // cancel() closes the server socket.
            while (BluetoothChatService.this.mState != STATE_CONNECTED) {
                BluetoothSocket socket;
                try {
                    socket = this.mmServerSocket.accept();
                } catch (IOException | NullPointerException e) {
                    // The server socket was closed by cancel(), or was never opened.
                    return;
                }
                if (socket != null) {
                    synchronized (BluetoothChatService.this) {
                        // Listening or connecting: take the incoming socket; idle or already connected: drop it
                        switch (BluetoothChatService.this.mState) {
                            case STATE_LISTEN:
                            case STATE_CONNECTING:
                                // Holding the monitor here is allowed because connected() is
                                // synchronized on the same object and Java locks are reentrant.
                                BluetoothChatService.this.connected(socket, socket.getRemoteDevice());
                                break;
                            case STATE_NONE:
                            case STATE_CONNECTED:
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        public void cancel() {
            try {
                this.mmServerSocket.close();
            } catch (IOException | NullPointerException e) {
            }
        }
    }

    private void connectionFailed() {
        setState(STATE_CONNECTION_FAILED);
        EventBus.getDefault().post(new Push2CarResponseEvent(false));
    }

    private void connectionLost() {
        setState(STATE_CONNECTION_LOST);
        EventBus.getDefault().post(new Push2CarResponseEvent(false));
    }

    private class ConnectedThread extends Thread {
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        private final BluetoothSocket mmSocket;

        /**
         * If either stream cannot be obtained it stays null; the read loop then never reads.
         */
        public ConnectedThread(BluetoothSocket socket) {
            this.mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
            }
            this.mmInStream = tmpIn;
            this.mmOutStream = tmpOut;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Each MessageReadEvent carries exactly the bytes present at that moment, so
                    // one logical message may be split across events or several may share one
                    // buffer.
                    if (this.mmInStream != null && this.mmInStream.available() > 0) {
                        int availabled = this.mmInStream.available();
                        byte[] buffer = new byte[availabled];
                        this.mmInStream.read(buffer, 0, buffer.length);
                        EventBus.getDefault().post(new MessageReadEvent(buffer));
                    }
                }
            } catch (IOException e) {
                // Any read error, including the one caused by cancel() closing the socket, is
                // reported as CONNECTION_LOST, but only while this is still the current link: a
                // thread that was replaced or stopped does not overwrite the state of the new one.
                synchronized (BluetoothChatService.this) {
                    if (BluetoothChatService.this.mConnectedThread == this) {
                        BluetoothChatService.this.connectionLost();
                    }
                }
            }
        }

        public void write(byte[] buffer) {
            try {
                this.mmOutStream.write(buffer);
                // The write event is posted only after the write succeeded; a failed write is
                // silently dropped.
                EventBus.getDefault().post(new MessageWriteEvent(buffer));
            } catch (IOException e) {
            }
        }

        /**
         * Closing the socket makes the blocked read loop throw, which ends run().
         */
        public void cancel() {
            try {
                closeStreams();
                this.mmSocket.close();
            } catch (IOException e) {
            }
        }

        /**
         * If closing the input stream throws, the output stream is left open.
         */
        private void closeStreams() {
            try {
                this.mmInStream.close();
                this.mmOutStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes only the streams; the socket, the thread field and the state are left as they are.
     */
    public synchronized void closeConnectedStreams() {
        if (this.mConnectedThread != null) {
            this.mConnectedThread.closeStreams();
        }
    }
}
