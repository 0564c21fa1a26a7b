package sg.qi.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import sg.qi.bluetooth.event.AppGoToBackgroundEvent;
import sg.qi.bluetooth.event.ConnectionFailedEvent;
import sg.qi.bluetooth.event.ConnectionLostEvent;
import sg.qi.bluetooth.event.MessageReadEvent;
import sg.qi.bluetooth.event.MessageWriteEvent;
import sg.qi.bluetooth.event.Push2CarResponseEvent;
import sg.qi.bluetooth.event.SetStateEvent;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.location.LocationService;

/**
 * Controller to manage the flow: check bluetooth, find paired devices, connect bluetooth, get car uuid,
 * send location to car by uuid, wait for a checksum for response.
 */
public class Push2CarController
{
    // bluetooth connection
    private BluetoothChatService bluetoothChatService;

    // list of paired devices
    private ArrayList<BluetoothDevice> pairedDevices;

    // receive event when app go to background
    private Handler handler;

    // timer to wait for the response of the car
    private CountDownTimer countDownTimer;

    private String uuid;

    // check if sending location successfully
    private boolean sendLocationSuccessfully = true;

    // actions
    private static final int ACTION_NONE = 0, ACTION_GET_UUID = 1, ACTION_SEND_LOCATION = 2;
    private int currentAction = ACTION_NONE;

    /**
     * Only run() of this TimerTask is used, as a Runnable posted to the handler.
     */
    private Runnable runnable = new TimerTask()
    {
        @Override
        public void run()
        {
            destroy();
        }
    };

    private Context context;

    private static Push2CarController instance;

    /**
     * Create a push to car controller
     */
    private Push2CarController(Context context)
    {
        this.context = context;
        bluetoothChatService = BluetoothChatService.getInstance(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Get instance of this class
     */
    public static Push2CarController getInstance(Context context)
    {
        if (context == null)
        {
            // Returns null rather than a controller when the context is null, so callers must
            // check for it.
            return null;
        }
        if (instance == null)
        {
            instance = new Push2CarController(context);
        }
        return instance;
    }

    /**
     * Get uuid from car
     */
    private void getUUID()
    {
        // The uuid request carries a single zero byte as its payload, which fits in one package.
        byte[] data = new byte[1];
        data[0] = 0;
        currentAction = ACTION_GET_UUID;
        Push2CarMessage message = new Push2CarMessage(data, Push2CarMessage.TYPE_REQUEST_UUID);
        // Only the first package is sent; a one-byte payload never yields more than one.
        if (message.getPackages() != null && message.getPackages().size() > 0)
        {
            byte[] sentData = message.getPackages().get(0).getData();
            sendMessageToDevice(sentData);
        }
    }

    private void pickOneDeviceAndConnect()
    {
        if (pairedDevices != null && pairedDevices.size() != 0)
        {
            connectToDevice(pairedDevices.get(0));
        }
    }

    /**
     * Send location to device
     */
    private void sendLocation(byte[] data)
    {
        currentAction = ACTION_SEND_LOCATION;

        Push2CarMessage message = new Push2CarMessage(data, Push2CarMessage.TYPE_SEND_LOCATION);
        if (message.getPackages() != null && message.getPackages().size() > 0)
        {
            for (int i = 0; i < message.getPackages().size(); i++)
            {
                byte[] sentData = message.getPackages().get(i).getData();
                sendMessageToDevice(sentData);
                long start = System.currentTimeMillis();

                // hack to ensure there's a minimum amount of delay when sending data
                while (System.currentTimeMillis() - start < 50)
                {

                }
            }
        }
    }

    /**
     * Send data to device
     */
    private void sendMessageToDevice(byte[] data)
    {
        try
        {
            bluetoothChatService.write(data);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Start sending location based on uuid
     */
    private void startSendLocation(String uuid)
    {
        if (!TextUtils.isEmpty(uuid))
        {
            // When no places are stored for this uuid, nothing is sent and no response event is
            // posted.
            List<Push2CarPlace> listRecordOfThisUuid = DataHelper.getRecordsOfAnUUID(uuid);
            if (listRecordOfThisUuid != null && listRecordOfThisUuid.size() > 0)
            {
                try
                {
                    // The local adapter name goes into the location list along with the places.
                    JSONObject locations = DataHelper.contructAListOfLocation
                            (listRecordOfThisUuid, BluetoothAdapter.getDefaultAdapter().getName());
                    byte[] content = locations.toString().getBytes("UTF-8");
                    sendLocation(content);
                }
                catch (Exception e)
                {
                    EventBus.getDefault().post(new Push2CarResponseEvent(false));
                    e.printStackTrace();
                }

            }
        }
        else
        {
            EventBus.getDefault().post(new Push2CarResponseEvent(false));
        }
    }

    /**
     * Start timer to check if sending location to car is successfully.
     * If not, send the location again
     */
    private void startTimerToCheckResponse()
    {
        sendLocationSuccessfully = false;

        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                // Built on the main looper so the timer runs even when this method is called from
                // another thread; 12000 ms with an empty 1000 ms tick means only onFinish matters.
                countDownTimer = new CountDownTimer(12000, 1000)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                    }

                    @Override
                    public void onFinish()
                    {
                        // A single resend only: this check does not start a new timer, so an
                        // unanswered resend is not retried again.
                        if (!sendLocationSuccessfully
                                && BluetoothAdapter.getDefaultAdapter().isEnabled()
                                && isConnected())
                        {
                            // Resends with the uuid of the last response; a state 4 or 5 event or
                            // destroy() sets it to null, and then startSendLocation posts a
                            // failure instead.
                            startSendLocation(uuid);
                        }
                    }
                };

                countDownTimer.start();
            }
        });
    }

    /**
     * Receive event when app goes to background or comes back to foreground
     */
    @Subscribe
    public void OnAppMightGoBackground(AppGoToBackgroundEvent event)
    {
        if (event != null)
        {
            if (handler == null)
            {
                handler = new Handler();
            }
            else
            {
                // Clears any pending teardown first so repeated background events do not stack
                // delays.
                handler.removeCallbacks(runnable);
            }
            if (event.isGoingBackground())
            {
                // If the app stays in the background for 10 seconds, destroy() tears the
                // controller down; returning earlier cancels it.
                handler.postDelayed(runnable, 10000);
            }
            else
            {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Receive event when connect to device failure
     */
    @Subscribe
    public void OnConnectionFailed(ConnectionFailedEvent event)
    {
        currentAction = ACTION_NONE;
    }

    /**
     * Receive event when connect to device disconnects abruptly even though connected successfully
     */
    @Subscribe
    public void OnConnectionLost(ConnectionLostEvent event)
    {
        currentAction = ACTION_NONE;
    }

    /**
     * Receive event with data from device
     */
    @Subscribe
    public void OnMessageRead(MessageReadEvent event)
    {
        if (event != null)
        {
            switch (currentAction)
            {
                case ACTION_GET_UUID:
                    // Reset before parsing so a later unrelated read is ignored rather than parsed
                    // again as a uuid reply.
                    currentAction = ACTION_NONE;
                    uuid = DataHelper.checkUUIDResponse(event.getBuffer());
                    startSendLocation(uuid);
                    // Started after sending, so a reply that never arrives leads to one resend
                    // after 12 seconds. An unreadable uuid reply has already been answered with a
                    // failure, so no timer is started for it.
                    if (!TextUtils.isEmpty(uuid))
                    {
                        startTimerToCheckResponse();
                    }
                    break;
                case ACTION_SEND_LOCATION:
                    currentAction = ACTION_NONE;
                    if (DataHelper.checkSendLocationResponse(event.getBuffer()))
                    {
                        sendLocationSuccessfully = true;
                        if (countDownTimer != null)
                        {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        // remove all the places with this uuid
                        DataHelper.removeRecordsOfUUIDFromDatabase(uuid);
                        EventBus.getDefault().post(new Push2CarResponseEvent(true));
                    }
                    else
                    {
                        sendLocationSuccessfully = false;
                        EventBus.getDefault().post(new Push2CarResponseEvent(false));
                    }
                    break;
            }
        }
    }

    /**
     * Receive event when data is written to device
     */
    @Subscribe
    public void OnMessageWrite(MessageWriteEvent event)
    {
    }

    /**
     * Receive the state change of connection: listening, connected, ...
     */
    @Subscribe
    public void OnState(SetStateEvent event)
    {
        // do next action depend on current state
        if (event != null)
        {
            switch (event.getState())
            {
                case BluetoothChatService.STATE_NONE:
                case BluetoothChatService.STATE_LISTEN:
                    break;
                case BluetoothChatService.STATE_CONNECTING:
                    break;
                // Reaching the connected state always starts by asking the car for its uuid.
                case BluetoothChatService.STATE_CONNECTED:
                    getUUID();
                    break;
                // On state 4 the failed head device is dropped and the next one is tried; the
                // failure is posted only when the list is empty.
                case BluetoothChatService.STATE_CONNECTION_FAILED: // try the next paired device
                    uuid = null;
                    if (pairedDevices != null && pairedDevices.size() > 0)
                    {
                        pairedDevices.remove(0);
                        if (pairedDevices.size() > 0)
                        {
                            pickOneDeviceAndConnect();
                            // Return skips the failure post while another device is still being
                            // tried.
                            return;
                        }
                    }
                    EventBus.getDefault().post(new Push2CarResponseEvent(false));
                    break;
                case BluetoothChatService.STATE_CONNECTION_LOST:
                    uuid = null;
                    EventBus.getDefault().post(new Push2CarResponseEvent(false));
            }
        }
    }

    public void closeBluetoothStreams()
    {
        if (bluetoothChatService != null)
        {
            bluetoothChatService.closeConnectedStreams();
        }
    }

    public void connectToDevice(BluetoothDevice device)
    {
        if (device != null)
        {
            bluetoothChatService.connect(device);
        }
    }

    /**
     * Destroy all components in this controller
     */
    public void destroy()
    {
        // Unregisters first so no bus event reaches the controller while its fields are being
        // cleared.
        EventBus.getDefault().unregister(this);
        LocationService.getInstance(context).pause();

        if (handler != null)
        {
            handler.removeCallbacks(runnable);
            handler = null;
        }

        uuid = null;
        bluetoothChatService.stop();
        bluetoothChatService = null;
        // Clearing the singleton makes the next getInstance() build a new controller that
        // registers again.
        instance = null;
    }

    public boolean isConnected()
    {
        // State 3 is the value this controller treats as connected.
        return bluetoothChatService != null && bluetoothChatService.getState() == BluetoothChatService.STATE_CONNECTED;
    }

    public boolean isConnecting()
    {
        return bluetoothChatService != null && bluetoothChatService.getState() == BluetoothChatService.STATE_CONNECTING;
    }

    /**
     * Control the process to check state or push to car
     */
    public void startPush2CarProcess()
    {
        if (!TextUtils.isEmpty(uuid))
        {
            // State 3 is the connected state, as in isConnected(), so the location goes out on the
            // existing link without reconnecting.
            if (bluetoothChatService.getState() == BluetoothChatService.STATE_CONNECTED)
            {
                startSendLocation(uuid);
            }
            else if (bluetoothChatService.getState() == BluetoothChatService.STATE_CONNECTING)
            {
                // still connecting, wait for the state change
            }
            else
            {
                // A stored uuid with no live link starts a full reconnect, which asks for the uuid
                // again.
                startStartConnectingProcess();
            }
        }
        else
        {
            startStartConnectingProcess();
        }
    }

    /**
     * Start checking bluetooth, find paired devices, connect them
     */
    public void startStartConnectingProcess()
    {
        boolean enable = BluetoothAdapter.getDefaultAdapter().isEnabled();

        if (!enable)
        {
            EventBus.getDefault().post(new Push2CarResponseEvent(false));
        }
        else
        {
            // Replaces any earlier device list; devices are tried in list order starting at index
            // 0.
            pairedDevices = BluetoothUtil.getBondedDevives();
            if (pairedDevices != null && pairedDevices.size() > 0)
            {
                pickOneDeviceAndConnect();
            }
            else
            {
                EventBus.getDefault().post(new Push2CarResponseEvent(false));
            }
        }
    }

    public void stopBluetoothConnection()
    {
        if (bluetoothChatService != null)
        {
            bluetoothChatService.stop();
        }
    }
}
