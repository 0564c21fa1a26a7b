/*
 * Checks the byte rules of the car push without any connection. Push2CarMessage cuts a payload
 * into frames of at most 64 bytes, each a 7-byte header plus payload, and DataHelper's two
 * response checks accept only well-formed car replies. removeExpiredRecords drops queued places by
 * their stored time in seconds. The reply frames are built with Push2CarControllerTest.frame, so
 * both files share one frame layout.
 */
package sg.qi.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.qi.searchapp.App;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.db.Push2CarPlaceDao;

/** The rules of the Bluetooth push: frames, their checks, the car's uuid and the 48-hour expiry. */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    @Test
    public void messagesAreSplitIntoFramesOf57BytesWithXorChecksums() {
        // At 57 payload bytes per frame, 130 bytes split as 57 + 57 + 16, giving frames of 64, 64
        // and 23 bytes; the i * 7 pattern makes a misplaced byte show in the joined result.
        byte[] data = new byte[130];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        List<Push2CarPackage> packages = new Push2CarMessage(data, Push2CarMessage.TYPE_SEND_LOCATION).getPackages();
        assertEquals(3, packages.size());
        List<Integer> sizes = new ArrayList<>();
        byte[] joined = new byte[0];
        for (int i = 0; i < packages.size(); i++) {
            byte[] frame = packages.get(i).getData();
            sizes.add(frame.length);
            // Byte 4 holds the package count and byte 5 the package's order, counted from 0.
            assertEquals(3, frame[4]);
            assertEquals(i, frame[5]);
            assertEquals(frame[6], DataHelper.checkSum(frame, 7, frame.length - 1));
            // Strips each 7-byte header and appends the payload, so the joined bytes must equal
            // the input in order.
            byte[] grown = Arrays.copyOf(joined, joined.length + frame.length - 7);
            System.arraycopy(frame, 7, grown, joined.length, frame.length - 7);
            joined = grown;
        }
        assertEquals(Arrays.asList(64, 64, 23), sizes);
        assertArrayEquals(data, joined);

        // The uuid request fits one frame, whose id and checksum stay 0.
        byte[] request = new Push2CarMessage(new byte[]{0}, Push2CarMessage.TYPE_REQUEST_UUID).getPackages().get(0).getData();
        // The 7-byte header with length 1, one package and order 0, followed by the single payload
        // byte.
        assertArrayEquals(new byte[]{0x7B, 0, 0, 1, 1, 0, 0, 0}, request);
    }

    @Test
    public void acknowledgementNeedsHeaderTypeLengthChecksumAndStatus() {
        // The valid acknowledgement has payload {1, 3}, so its length byte is 2 and its checksum
        // is 1 ^ 3 = 2; each variant below breaks exactly one part.
        byte[] ack = Push2CarControllerTest.frame(Push2CarMessage.TYPE_SEND_LOCATION, new byte[]{1, 3});
        assertTrue(DataHelper.checkSendLocationResponse(ack));

        byte[] badHeader = ack.clone();
        badHeader[0] = 0x7A;
        byte[] badType = ack.clone();
        badType[1] = Push2CarMessage.TYPE_REQUEST_UUID;
        byte[] badLength = ack.clone();
        badLength[3] = 3;
        byte[] badChecksum = ack.clone();
        badChecksum[6] = 3;
        // Same shape with first payload byte 0 instead of 1, so only the status makes it fail.
        byte[] refused = Push2CarControllerTest.frame(Push2CarMessage.TYPE_SEND_LOCATION, new byte[]{0, 3});
        for (byte[] response : Arrays.asList(badHeader, badType, badLength, badChecksum, refused,
                Arrays.copyOf(ack, 7), null)) {
            assertFalse(DataHelper.checkSendLocationResponse(response));
        }
    }

    @Test
    public void uuidIsTheTextOfAValidUuidFrameOnly() {
        byte[] reply = Push2CarControllerTest.frame(Push2CarMessage.TYPE_REQUEST_UUID, "qi0815".getBytes(StandardCharsets.US_ASCII));
        assertEquals("qi0815", DataHelper.checkUUIDResponse(reply));

        byte[] badChecksum = reply.clone();
        badChecksum[6] ^= 1;
        // Dropping the last byte leaves length 6 declared over only 5 payload bytes.
        byte[] cut = Arrays.copyOf(reply, reply.length - 1);
        byte[] locationType = reply.clone();
        locationType[1] = Push2CarMessage.TYPE_SEND_LOCATION;
        for (byte[] response : Arrays.asList(badChecksum, cut, locationType, null)) {
            // Every bad reply yields the empty string, not null.
            assertEquals("", DataHelper.checkUUIDResponse(response));
        }
    }

    @Test
    public void placesQueuedMoreThan48HoursAgoAreRemoved() {
        Push2CarPlaceDao dao = App.getInstance().getDaoSession().getPush2CarPlaceDao();
        dao.deleteAll();
        // 48 hours is 172800 seconds; the places sit 60, 169200 and 176400 seconds before now, so
        // only the last is past the limit.
        long now = System.currentTimeMillis() / 1000;
        // Times are stored in seconds, as the detail screen stores them.
        dao.insert(Push2CarControllerTest.place("fresh", "Fresh", "qi0001", now - 60));
        dao.insert(Push2CarControllerTest.place("day-old", "Day old", "qi0001", now - 47 * 3600));
        dao.insert(Push2CarControllerTest.place("stale", "Stale", "qi0002", now - 49 * 3600));

        DataHelper.removeExpiredRecords();

        List<String> left = new ArrayList<>();
        for (Push2CarPlace place : DataHelper.getAllRecordFromDatabase()) {
            left.add(place.getPlace_id());
        }
        assertEquals(Arrays.asList("day-old", "fresh"), left);
    }
}
