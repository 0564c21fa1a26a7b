/*
 * Reads and writes the Drive module's settings, all in one private preferences file: the cached
 * vehicle-list JSON, whether the app may ask for a Google account, and whether Drive sync has
 * completed. Writes use apply, which updates memory at once and saves to disk in the background.
 */
package sg.qi.push2car.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * For preferences used in Google Drive module
 */

public class PreferenceHelper {
    public static String getVehicleList(Context context)
    {
        SharedPreferences pref = context.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        // Null until setVehicleList has stored a list.
        return pref.getString("JSON_VEHICLE_LIST", null);
    }

    public static void setVehicleList(Context context, String carList)
    {
        SharedPreferences pref = context.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("JSON_VEHICLE_LIST", carList);
        editor.apply();
    }

    public static boolean getCanAskForGoogleAccount(Context context) {
        SharedPreferences pref = context.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        // Defaults to true when unset. The setter stores canAsk under this key unchanged, so true
        // means asking is allowed.
        return pref.getBoolean("DONT_ASK_FOR_GOOGLE_ACCOUNT", true);
    }

    public static void setCanAskForGoogleAccount(Context context, boolean canAsk) {
        SharedPreferences pref = context.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("DONT_ASK_FOR_GOOGLE_ACCOUNT", canAsk);
        editor.apply();
    }

    public static boolean getGoogleDriveSynced(Context context)  {
        SharedPreferences pref = context.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        // Stays false until setGoogleDriveSynced(true) is called.
        return pref.getBoolean("SYNCED", false);
    }

    public static void setGoogleDriveSynced(Context context, boolean synced) {
        SharedPreferences pref = context.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("SYNCED", synced);
        editor.apply();
    }
}
