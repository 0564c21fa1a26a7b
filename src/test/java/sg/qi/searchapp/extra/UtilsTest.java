package sg.qi.searchapp.extra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Days left from a stored expiry (epoch seconds): the expiry day itself still counts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void daysLeftCountsTheExpiryDay() {
        long now = System.currentTimeMillis() / 1000;
        // 36 h ahead is a day and a half. The partial expiry day counts, giving 2.
        assertEquals(2, Utils.calculateDaysLeft(now + 36 * 3600));
        assertEquals(10, Utils.calculateDaysLeft(now + 9 * 86400 + 60));
        // 60 s either side of 9 whole days gives 10 and 9, so the count changes exactly at the day
        // boundary.
        assertEquals(9, Utils.calculateDaysLeft(now + 9 * 86400 - 60));
        // Expired an hour ago still counts as the last day (0); two days ago is -1.
        assertEquals(0, Utils.calculateDaysLeft(now - 3600));
        assertEquals(-1, Utils.calculateDaysLeft(now - 2 * 86400));
    }
}
