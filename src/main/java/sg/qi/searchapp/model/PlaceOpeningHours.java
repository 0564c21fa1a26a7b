/*
 * Gson model of a place's opening hours that also turns them into display text. getEstimatedTime
 * builds a close_in text from minutesUntilClosed when the place is open, and an open_at text from
 * openTimeStr otherwise, while getWeekdayTexts joins the per-day lines. openTimeStr adds
 * minutesUntilOpen to the current time in a zone built from the given UTC offset. Period and its
 * DateTime hold the raw open and close day and time values without interpreting them.
 */
package sg.qi.searchapp.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Utils;

public class PlaceOpeningHours {

    @SerializedName("open_now")
    private boolean openNow;
    @SerializedName("weekday_text")
    private List<String> weekdayText;
    @SerializedName("minutes_until_closed")
    private int minutesUntilClosed;
    @SerializedName("minutes_until_open")
    private int minutesUntilOpen;
    @SerializedName("periods")
    private List<Period> periods;



    public int getMinutesUntilClosed() {
        return minutesUntilClosed;
    }

    public int getMinutesUntilOpen() {
        return minutesUntilOpen;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public List<String> getWeekdayText() {
        return weekdayText;
    }

    public String getWeekdayTexts(Context context) {
        // A null or empty list gives the not_available resource string; otherwise lines are joined
        // by newlines with none at the end, so ["Mon: 9-5", "Tue: 9-5"] becomes two lines.
        if(weekdayText == null || weekdayText.size() == 0) {
            return context.getString(R.string.not_available);
        }

        StringBuilder value = new StringBuilder();

        for(int i=0;i< weekdayText.size(); i++) {
            value = value.append(weekdayText.get(i));
            if(i!=weekdayText.size()-1){
                value = value.append("\n");
            }
        }

        return value.toString();
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public String getEstimatedTime(Context context, int utcOffset) {
        if (openNow) {
            String timeText = Utils.minutesInHrsMinutes(minutesUntilClosed);

            // An empty time text makes the whole result empty rather than a template with no time
            // in it.
            if(TextUtils.isEmpty(timeText)) {
                return "";
            }

            return String.format(context.getString(R.string.close_in), timeText);
        } else {
            String text = openTimeStr(utcOffset);
            if(TextUtils.isEmpty(text)) {
                return "";
            }

            return String.format(context.getString(R.string.open_at), text);
        }
    }

    public String openTimeStr(int utcOffset) {

        // Zero minutes gives an empty string, so getEstimatedTime returns "" for a closed place
        // whose minutesUntilOpen is 0.
        if(minutesUntilOpen == 0)
            return "";

        StringBuilder timeZoneStr = new StringBuilder();
        timeZoneStr = timeZoneStr.append("GMT");

        // The offset is divided by 60 and only whole hours are kept: 240 gives "GMT+4", -330 gives
        // "GMT-5", and 0 gives "GMT-0".
        if(utcOffset > 0)
            timeZoneStr = timeZoneStr.append("+");
        else
            timeZoneStr = timeZoneStr.append("-");

        timeZoneStr = timeZoneStr.append(Math.abs(utcOffset) / 60);
        // Calendar set to now in that zone; its clone is moved forward so the two dates can be
        // compared.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(timeZoneStr.toString()));
        GregorianCalendar openTime = (GregorianCalendar) calendar.clone();
        openTime.add(Calendar.MINUTE, minutesUntilOpen);
        // Setting seconds to 60 rolls the lenient calendar into the next minute, so 10:45:23
        // becomes 10:46 and the shown time is rounded up.
        openTime.set(Calendar.SECOND, 60);

        // show the weekday too when the place opens on a later day
        if (openTime.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                || openTime.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
            // The year is compared too, so opening on 1 January when checked on 31 December still
            // counts as another day; the EEE pattern adds the short weekday name, as in "09:00 AM
            // Mon".
            return Utils.getStringTimeWithTimeZoneOffset(openTime.getTimeInMillis(),"hh:mm a EEE",utcOffset);
        } else {
            return Utils.getStringTimeWithTimeZoneOffset(openTime.getTimeInMillis(),"hh:mm a",utcOffset);
        }
    }

    public void setMinutesUntilClosed(int minutesUntilClosed) {
        this.minutesUntilClosed = minutesUntilClosed;
    }

    public void setMinutesUntilOpen(int minutesUntilOpen) {
        this.minutesUntilOpen = minutesUntilOpen;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public void setWeekdayText(List<String> weekdayText) {
        this.weekdayText = weekdayText;
    }

    /**
     * Raw open and close pair from the periods array, with day and time kept as sent and not
     * parsed.
     */
    public static class Period {

        @SerializedName("close")
        private DateTime close;
        @SerializedName("open")
        private DateTime open;

        public DateTime getClose() {
            return close;
        }

        public DateTime getOpen() {
            return open;
        }

        public void setClose(DateTime close) {
            this.close = close;
        }

        public void setOpen(DateTime open) {
            this.open = open;
        }

        /**
         * Day as an int and time as a string, exactly as they appear in the JSON.
         */
        public static class DateTime {

            public int getDay() {
                return day;
            }

            public String getTime() {
                return time;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setTime(String time) {
                this.time = time;
            }

            @SerializedName("day")
            private int day;
            @SerializedName("time")
            private String time;
        }
    }
}
