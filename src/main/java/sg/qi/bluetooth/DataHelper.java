/*
 * Builds and checks byte frames exchanged over the Bluetooth link and turns stored place rows into
 * JSON for sending. A frame is valid when its first bytes match fixed markers, its byte 3 plus 7
 * equals its total length, and byte 6 equals the XOR checksum of every byte from index 7 to the
 * end. The remaining methods query, expire and delete place rows through the greenDAO session held
 * by the application instance.
 */
package sg.qi.bluetooth;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.qi.searchapp.App;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.db.Push2CarPlaceDao;

public class DataHelper {
    /**
     * Forty-eight hours in milliseconds: 2 × 24 × 3600 × 1000 = 172,800,000.
     */
    private static final long MAX_TIME_TO_KEEP_RECORD = 172800000;

    /**
     * Example: byte 3 = 2 requires length 9, with payload at indexes 7 and 8, their XOR at index
     * 6, and byte 1 = 1 and byte 7 = 1 marking this reply.
     */
    public static boolean checkSendLocationResponse(byte[] responseArray) {
        return responseArray != null && responseArray.length > 7 && responseArray[0] == 0x7B && responseArray[1] == 1 && responseArray.length == responseArray[3] + 7 && responseArray[6] == checkSum(responseArray, 7, responseArray.length - 1) && responseArray[7] == 1;
    }

    /**
     * XORs every byte from firstByteIdex to lastByteIndex inclusive, e.g. 0x01, 0x03 gives 0x02; a
     * null array or bad range returns (byte) -1.
     */
    public static byte checkSum(byte[] response, int firstByteIdex, int lastByteIndex) {
        if (response == null || firstByteIdex > lastByteIndex || lastByteIndex >= response.length) {
            return (byte) -1;
        }
        byte checkSum = response[firstByteIdex];
        for (int i = firstByteIdex + 1; i <= lastByteIndex; i++) {
            checkSum = (byte) (response[i] ^ checkSum);
        }
        return checkSum;
    }

    /**
     * Same frame rules as checkSendLocationResponse but with byte 1 = 0; returns the payload from
     * index 7 to the end as a string, or "" when any check fails.
     */
    public static String checkUUIDResponse(byte[] responseArray) {
        try {
            if (responseArray != null && responseArray.length > 7 && responseArray[0] == 0x7B && responseArray[1] == 0 && responseArray.length == responseArray[3] + 7 && responseArray[6] == checkSum(responseArray, 7, responseArray.length - 1)) {
                return reconstructByteToHexString(responseArray, 7, responseArray.length - 1);
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null entries are skipped; returns null for a null or empty list or when no entry converted,
     * otherwise the records under key "d".
     */
    public static JSONObject contructAListOfLocation(List<Push2CarPlace> placeList, String sender) throws JSONException {
        if (placeList != null && placeList.size() > 0) {
            JSONArray listArray = new JSONArray();
            for (int i = 0; i < placeList.size(); i++) {
                JSONObject singleRecord = contructALocationJson(placeList.get(i), sender);
                if (singleRecord != null) {
                    listArray.put(singleRecord);
                }
            }
            if (listArray.length() > 0) {
                JSONObject object = new JSONObject();
                object.put("d", listArray);
                return object;
            }
        }
        return null;
    }

    /**
     * "tid" repeats the time value as a decimal string, e.g. 1700 gives "1700"; returns null for a
     * null place or when a put fails.
     */
    public static JSONObject contructALocationJson(Push2CarPlace place, String sender) {
        if (place != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("id", place.getPlace_id());
                object.put("name", place.getName());
                object.put("addr", place.getAddress());
                object.put("lat", place.getLatitude());
                object.put("lon", place.getLongitude());
                object.put("time", place.getTime());
                object.put("ph", place.getPhone());
                object.put("attr", place.getHtml_attribution());
                object.put("sender", sender);
                object.put("tid", String.format("%s", Long.valueOf(place.getTime())));
                return object;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * A null or empty uuid deletes nothing; rows are deleted in SQL without removing already
     * loaded entities from the session cache.
     */
    public static void removeRecordsOfUUIDFromDatabase(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            App.getInstance().getDaoSession().getPush2CarPlaceDao().queryBuilder().where(Push2CarPlaceDao.Properties.Uuid.eq(uuid)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Newest row first, ordered by id descending.
     */
    public static List<Push2CarPlace> getRecordsOfAnUUID(String uuid) {
        return App.getInstance().getDaoSession().getPush2CarPlaceDao().queryBuilder().orderDesc(Push2CarPlaceDao.Properties.Id).where(Push2CarPlaceDao.Properties.Uuid.eq(uuid)).build().list();
    }

    public static List<Push2CarPlace> getAllRecordFromDatabase() {
        return App.getInstance().getDaoSession().getPush2CarPlaceDao().queryBuilder().orderDesc(Push2CarPlaceDao.Properties.Id).build().list();
    }

    /**
     * Example: now = 1,000,000,000,000 ms gives (1,000,000,000,000 − 172,800,000) / 1000 =
     * 999,827,200 seconds as the cutoff.
     */
    public static void removeExpiredRecords() {
        // Deletes rows whose Time is more than 48 hours before now. Time is stored in epoch
        // seconds, so now and the limit are compared in seconds.
        App.getInstance().getDaoSession().getPush2CarPlaceDao().queryBuilder().where(Push2CarPlaceDao.Properties.Time.lt(Long.valueOf((System.currentTimeMillis() - MAX_TIME_TO_KEEP_RECORD) / 1000))).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Requires begin < end, so a one-byte payload (begin = end = 7) yields "".
     */
    public static String reconstructByteToHexString(byte[] input, int begin, int end) {
        if (input == null || input.length <= 3 || begin >= end || end >= input.length) {
            return "";
        }
        int length = input[3];
        // Byte 3 only sets the initial buffer capacity; the output length is end − begin + 1
        // characters.
        StringBuffer content = new StringBuffer(length);
        for (int i = begin; i <= end; i++) {
            // Each byte becomes one char by a plain cast, not a two-digit hex pair.
            char inputChar = (char) input[i];
            content.append(inputChar);
        }
        return content.toString();
    }
}
