/*
 * Static helpers, without state, used across the app's screens. They cover connectivity and
 * foreground checks, screen metrics and the keyboard, subscription day counts from epoch seconds,
 * and time and duration strings. They also include HTML text and toolbar fonts, map bounds around
 * a point, and push deregistration. That last one first gets this install's Firebase token, then
 * posts it with the vehicle uuids to the deregister URL taken from the stored renew services.
 */
package sg.qi.searchapp.extra;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import retrofit2.Call;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.param.RegisterVehicleParam;
import sg.qi.searchapp.apiservice.request.ApiDeRegisterVehicleFromFCM;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.model.PlaceImage;

/**
 * Static helpers shared by the screens: network and foreground state, layout direction and
 * metrics, keyboard, expiry days, dates and text formatting.
 */
public class Utils {

    /**
     * False when there is no active network, because getActiveNetworkInfo then returns null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True unless a foreground process (or, on old releases, the top task) belongs to this
     * package.
     */
    public static boolean isAppSentToBg(Context context) {
        // Starts as background and is only ever set to false, so one matching package in any
        // foreground process is enough.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Strictly greater than LOLLIPOP, so API 21 itself still takes the running-tasks branch
        // below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            }
        } else {
            // Only the top task is asked for, and only its top activity's package is compared.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (taskInfo.get(0).topActivity != null
                    && taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }

    public static boolean isRightToLeft(Context context) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the resource is not found, so the result then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The argument is in seconds, not millis. One day is added so the expiry day itself still
     * counts: an expiry of now plus 36 hours becomes 60 hours, which integer-divides to 2 days.
     */
    public static long calculateDaysLeft(long epochSeconds) {
        // UTC has no daylight saving shifts, so adding one day always adds exactly 24 hours.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(epochSeconds * 1000L);
        c.add(Calendar.DAY_OF_YEAR, 1);

        Date d1 = new Date();
        long diff = (c.getTimeInMillis() - d1.getTime());
        // Integer division truncates toward zero: an expiry 36 hours ago plus one day is minus 12
        // hours, which gives 0, and minus 2 days needs an expiry more than 72 hours ago.
        return diff / (1000 * 60 * 60 * 24);
    }

    /**
     * The language code of the current locale, e.g. "en", "ar".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getErrorStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        // Writes the full trace, with causes, into the string buffer instead of the log.
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Gets this install's instance token, then deregisters the given vehicles (UUIDs joined by
     * commas) from push notifications at the renew service's deregister URL.
     */
    public static void getDeviceIdAndDeRegister(final Activity activity, final String uuids) {
        try {
            // Passing the activity scopes the listener to it, so the listener is removed when the
            // activity stops, and a token that arrives after that sends no deregistration.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    RegisterVehicleParam registerVehicleParam = new RegisterVehicleParam();
                    registerVehicleParam.setUuid(uuids);
                    registerVehicleParam.setDevice_id(instanceIdResult.getToken());
                    // Marks the request as coming from an Android device, alongside the token and
                    // the comma-joined uuids.
                    registerVehicleParam.setAndroid(true);
                    try {
                        // The callbacks have empty bodies, so neither success nor failure reaches
                        // the caller.
                        new ApiDeRegisterVehicleFromFCM(activity, null,
                                PreferenceHelper.getRenewService(activity, "deregister_url").get("deregister_url"),
                                registerVehicleParam, new ApiResponseInterface() {
                            @Override
                            public void onError(BasicResponse error) {
                            }

                            @Override
                            public void onResponse(Call call, Object response, boolean fromCache) {
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                            }
                        }).run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "5 minutes ago", "2 days ago", ... for a time in milliseconds.
     */
    public static String getRelativeTime(Context context, long timeInMillis) {
        // MINUTE_IN_MILLIS sets the smallest unit shown, so differences under a minute are
        // reported in minutes, not seconds.
        return DateUtils.getRelativeTimeSpanString(timeInMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Strings sent in request bodies: null becomes "".
     */
    public static String getStringObject(String value) {
        // Empty strings pass through unchanged; only null is replaced.
        return value == null ? "" : value;
    }

    /**
     * Formats a time in the place's own zone, given as an offset from UTC in minutes.
     */
    public static String getStringTimeWithTimeZoneOffset(long timeInMillis, String format, int utcOffsetMinutes) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // The offset is turned from minutes into milliseconds: 330 minutes becomes 19,800,000 ms,
        // so the output is shifted 5 h 30 min from UTC.
        sdf.setTimeZone(new SimpleTimeZone(utcOffsetMinutes * 60 * 1000, "UTC"));
        return sdf.format(new Date(timeInMillis));
    }

    /**
     * 90 gives "1 h 30 min", 45 gives "45 min", 0 or less gives "".
     */
    public static String minutesInHrsMinutes(int minutes) {
        // Zero and negative durations give an empty string, not "0 min".
        if (minutes <= 0) {
            return "";
        }
        int hours = minutes / 60;
        int mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(" h");
        }
        // Zero leftover minutes are left out, so 120 gives "2 h".
        if (mins > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(mins).append(" min");
        }
        return sb.toString();
    }

    public static void setTextFromHtml(TextView textView, String html) {
        // A null html leaves the text view's current text as it is.
        if (html == null) {
            return;
        }
        // Builds from Android N on use the two-argument call; LEGACY mode keeps the behaviour of
        // the older one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
        // Without a link movement method, links in the HTML would show but could not be tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The square of bounds reaching radiusInMeters north, south, east and west of center.
     */
    public static LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        // Mean Earth radius in metres, used to turn a distance into an angle.
        double earthRadius = 6371009.0;
        // A radius of 1000 m is 1000 / 6371009 = 0.000157 rad, which is about 0.009 degrees of
        // latitude.
        double dLat = Math.toDegrees(radiusInMeters / earthRadius);
        // A degree of longitude narrows by cos(latitude), so at 60 degrees the same 1000 m spans
        // about 0.018 degrees; the span grows without bound near the poles.
        double dLng = Math.toDegrees(radiusInMeters / (earthRadius * Math.cos(Math.toRadians(center.latitude))));
        LatLng southwest = new LatLng(center.latitude - dLat, center.longitude - dLng);
        LatLng northeast = new LatLng(center.latitude + dLat, center.longitude + dLng);
        return new LatLngBounds(southwest, northeast);
    }

    /**
     * Sets the typeface on the toolbar's title text view.
     */
    public static void applyFontForToolbarTitle(Toolbar toolbar, Typeface font) {
        // The toolbar gives no direct handle on its title view, so its children are searched
        // instead.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                // Any TextView child whose text equals the title gets the font, so the title must
                // already be set before this call.
                if (tv.getText() != null && tv.getText().equals(toolbar.getTitle())) {
                    tv.setTypeface(font);
                }
            }
        }
    }

    public static List<String> getImageUrlsFromImageModel(List<PlaceImage> images) {
        List<String> urls = new ArrayList<>();
        // A null list gives an empty list, not null; URLs keep the order of the images.
        if (images != null) {
            for (PlaceImage image : images) {
                urls.add(image.getUrl());
            }
        }
        return urls;
    }
}
