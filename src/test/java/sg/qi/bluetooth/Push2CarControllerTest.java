/*
 * Runs the controller's push against a head unit played by the Car thread, which puts its own
 * piped streams into a Robolectric Bluetooth socket shadow. setUp makes one bonded device and
 * stores three fresh places, two for uuid qi0001 and one for qi0002; the car answers the uuid
 * request with qi0001, so only those two are sent. Results reach the test as EventBus response
 * events that onResponse collects, and tests poll that list with TestSupport.waitFor. tearDown
 * destroys the controller singleton and interrupts the car so each test starts clean.
 */
package sg.qi.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import sg.qi.searchapp.App;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.db.Push2CarPlaceDao;

/**
 * The push to a bonded car over RFCOMM, against a car played by Robolectric's Bluetooth
 * socket: it answers the uuid request, reads the framed places and acknowledges them (or not).
 */
@RunWith(RobolectricTestRunner.class)
public class Push2CarControllerTest {

    private Application app;
    private Push2CarPlaceDao dao;
    private Car car;
    /**
     * Filled on whichever thread posts the event and polled from the test thread, so it needs a
     * thread-safe list.
     */
    private final List<Boolean> responses = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onResponse(sg.qi.bluetooth.event.Push2CarResponseEvent event) {
        responses.add(event.isSuccessful());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The adapter's name is what the sent places carry as their sender.
        adapter.setName("Phone");
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The only bonded device; the no-car test empties this set.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The car takes over this socket's streams before any test starts a push.
        car = new Car(shadowOf(socket));

        dao = App.getInstance().getDaoSession().getPush2CarPlaceDao();
        dao.deleteAll();
        // Stored in seconds at now, so none of the three places counts as expired.
        long now = System.currentTimeMillis() / 1000;
        dao.insert(place("place-1", "Marina Bay Sands", "qi0001", now));
        // The long name makes the JSON payload span more than one 57-byte frame.
        dao.insert(place("place-2", "Gardens by the Bay, a long name to need several frames", "qi0001", now));
        dao.insert(place("place-3", "Other car's place", "qi0002", now));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Push2CarController controller = Push2CarController.getInstance(app);
        // Destroying the singleton ends its link for the next test; interrupting the car ends its
        // poll loop through the InterruptedException from Thread.sleep.
        controller.destroy();
        car.interrupt();
    }

    /**
     * Builds a place for the car with the given uuid; timeSeconds is the stored time the expiry
     * check compares in seconds.
     */
    static Push2CarPlace place(String id, String name, String uuid, long timeSeconds) {
        return new Push2CarPlace(null, id, name, "1 Bayfront Avenue", 1.28, 103.86, "+65 6688 8888",
                "attribution", uuid, timeSeconds);
    }

    @Test
    public void storedPlacesGoOutFramedAndAreDeletedOnceAcknowledged() throws Exception {
        // With acknowledge on, the car answers status 1 after the last frame of each batch.
        car.acknowledge = true;
        car.start();
        Push2CarController.getInstance(app).startPush2CarProcess();
        TestSupport.waitFor(() -> !responses.isEmpty());

        assertEquals(Collections.singletonList(true), responses);
        // A count above 1 would mean the controller asked for the uuid again within one push.
        assertEquals(1, car.uuidRequests);
        for (byte[] frame : car.frames) {
            assertTrue("a frame is at most 64 bytes", frame.length <= 64);
            assertEquals(0x7B, frame[0]);
            assertEquals(Push2CarMessage.TYPE_SEND_LOCATION, frame[1]);
        }
        assertTrue(car.frames.size() > 1);
        // Reads the first batch's payload as UTF-8 JSON; its "d" array must hold only the two
        // qi0001 places.
        JSONArray sent = new JSONObject(car.payload.toString("UTF-8")).getJSONArray("d");
        assertEquals(2, sent.length());
        assertEquals("place-2", sent.getJSONObject(0).getString("id"));
        assertEquals("Phone", sent.getJSONObject(0).getString("sender"));
        // Only the pushed car's places are gone.
        assertEquals(1, dao.count());
        assertEquals("qi0002", dao.loadAll().get(0).getUuid());
    }

    @Test
    public void unansweredPlacesAreSentOnceMoreThenARefusalFails() throws Exception {
        // acknowledge stays false, so the car reads batches but never answers them.
        car.start();
        Push2CarController.getInstance(app).startPush2CarProcess();
        TestSupport.waitFor(() -> car.batches == 1);
        // The answer timer is started on the main thread once the last frame is out.
        Thread.sleep(500);
        // Idling first runs that posted start; advancing 12 seconds of looper time must then fire
        // the timer and resend the batch.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> car.batches == 2);
        // A further 30 seconds without a third batch shows the resend happens only once.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Thread.sleep(500);
        assertEquals("a single resend", 2, car.batches);
        assertTrue(responses.isEmpty());

        // A status byte of 0 is a refusal: the push fails and all three places stay stored.
        car.send(frame(Push2CarMessage.TYPE_SEND_LOCATION, new byte[]{0}));
        TestSupport.waitFor(() -> !responses.isEmpty());
        assertEquals(Collections.singletonList(false), responses);
        assertEquals(3, dao.count());
    }

    @Test
    public void withoutAPairedCarThePushFails() {
        // The test expects the failure event before startPush2CarProcess returns, so it asserts
        // without waiting.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        Push2CarController.getInstance(app).startPush2CarProcess();
        assertEquals(Collections.singletonList(false), responses);
    }

    @Test
    public void listeningWaitsForACarAndAReplacedLinkIsNotReportedLost() throws Exception {
        // Checks that the accept thread stays alive until a device arrives, then that a second
        // link replacing the first leaves the service connected without posting a failed response.
        BluetoothChatService service = BluetoothChatService.getInstance(app);
        service.start();
        Thread.sleep(300);
        Thread listening = (Thread) field(service, "mAcceptThread");
        assertTrue("still listening while no car has connected", listening.isAlive());
        service.stop();
        // Robolectric's server socket does not wake a waiting accept() when closed; a car arriving does.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // Reads the accept thread's private server socket and signals a connecting device so its
        // accept() returns and the thread can end within the join.
        shadowOf((BluetoothServerSocket) field(listening, "mmServerSocket")).deviceConnected(device);
        listening.join(2000);

        BluetoothSocket next = Shadow.newInstanceOf(BluetoothSocket.class);
        // The Car constructor gives this bare socket a working input stream; the car thread itself
        // is never started.
        new Car(shadowOf(next));
        service.connected(device.createRfcommSocketToServiceRecord(UUID.randomUUID()), device);
        // The second link replaces the first; the state check and the empty response list show the
        // replaced link raised no failure.
        service.connected(next, device);
        Thread.sleep(300);
        assertEquals(BluetoothChatService.STATE_CONNECTED, service.getState());
        assertTrue(responses.isEmpty());
    }

    /**
     * getDeclaredField finds only fields declared on the owner's own class, not inherited ones.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A frame as the car writes it: header, type, id 0, length, 1 package, order 0, XOR checksum, payload. */
    static byte[] frame(byte type, byte[] payload) {
        // Byte 2 (the id) and byte 5 (the order) stay 0.
        byte[] frame = new byte[payload.length + 7];
        frame[0] = 0x7B;
        frame[1] = type;
        // The length is a single byte, so payloads above 127 bytes turn negative here and readers
        // must mask with 0xFF; above 255 it wraps.
        frame[3] = (byte) payload.length;
        frame[4] = 1;
        // Starts from payload[0], so an empty payload throws ArrayIndexOutOfBoundsException.
        byte checksum = payload[0];
        for (int i = 1; i < payload.length; i++) {
            checksum ^= payload[i];
        }
        frame[6] = checksum;
        System.arraycopy(payload, 0, frame, 7, payload.length);
        return frame;
    }

    /** The car's input towards the phone: like a real socket's, it fails once the phone closes it. */
    static class LinkInputStream extends PipedInputStream {
        /**
         * Set by the phone's thread on close and read by the car's, hence volatile.
         */
        private volatile boolean closed;

        LinkInputStream(PipedOutputStream source) throws IOException {
            super(source, 4096);
        }

        @Override
        public synchronized int available() throws IOException {
            // A polling reader sees the close as an IOException from available(), not as a plain
            // 0.
            if (closed) {
                throw new IOException("socket closed");
            }
            return super.available();
        }

        @Override
        public void close() throws IOException {
            closed = true;
            super.close();
        }
    }

    /** The head unit: answers the uuid request with "qi0001", reads the place frames, acknowledges if told to. */
    static class Car extends Thread {
        /**
         * Holds what the phone writes; toPhone feeds the phone's input in the other direction.
         */
        private final PipedInputStream fromPhone;
        private final PipedOutputStream toPhone = new PipedOutputStream();
        /**
         * These counters and flags are volatile because the test thread reads or sets them while
         * the car thread runs.
         */
        volatile boolean acknowledge;
        volatile int uuidRequests;
        volatile int batches;
        final List<byte[]> frames = new CopyOnWriteArrayList<>();
        final ByteArrayOutputStream payload = new ByteArrayOutputStream();

        Car(ShadowBluetoothSocket socket) throws Exception {
            // The shadow's sink receives the bytes the phone writes to the socket.
            fromPhone = socket.getOutputStreamSink();
            Field input = ShadowBluetoothSocket.class.getDeclaredField("inputStream");
            input.setAccessible(true);
            // Replaces the shadow's private input stream, so the car's writes reach the phone and
            // a closed link fails later reads.
            input.set(socket, new LinkInputStream(toPhone));
            // As a daemon it cannot keep the test JVM alive if still polling.
            setDaemon(true);
        }

        /**
         * Synchronized so a frame sent by the test cannot interleave with one sent from run.
         */
        synchronized void send(byte[] bytes) throws IOException {
            toPhone.write(bytes);
            toPhone.flush();
        }

        private byte[] read(int count) throws IOException, InterruptedException {
            byte[] bytes = new byte[count];
            int done = 0;
            while (done < count) {
                // Polls and sleeps 5 ms instead of blocking in read, so an interrupt ends the wait
                // through Thread.sleep; it returns only after exactly count bytes.
                if (fromPhone.available() > 0) {
                    done += fromPhone.read(bytes, done, count - done);
                } else {
                    Thread.sleep(5);
                }
            }
            return bytes;
        }

        @Override
        public void run() {
            try {
                while (!isInterrupted()) {
                    byte[] header = read(7);
                    // Masks the length byte so it reads as 0 to 255.
                    byte[] data = read(header[3] & 0xFF);
                    if (header[1] == Push2CarMessage.TYPE_REQUEST_UUID) {
                        uuidRequests++;
                        send(frame(Push2CarMessage.TYPE_REQUEST_UUID, "qi0001".getBytes(StandardCharsets.US_ASCII)));
                        continue;
                    }
                    byte[] whole = new byte[7 + data.length];
                    System.arraycopy(header, 0, whole, 0, 7);
                    System.arraycopy(data, 0, whole, 7, data.length);
                    frames.add(whole);
                    // Only the first batch is kept, so a resend does not duplicate the JSON in
                    // payload.
                    if (batches == 0) {
                        payload.write(data);
                    }
                    // The frame whose order is count - 1 ends a batch; with 3 packages that is
                    // order 2.
                    if (header[5] == header[4] - 1) {
                        batches++;
                        if (acknowledge) {
                            send(frame(Push2CarMessage.TYPE_SEND_LOCATION, new byte[]{1}));
                        }
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the phone closed the link or the test ended
            }
        }
    }
}
