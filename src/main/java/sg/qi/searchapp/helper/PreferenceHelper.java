/*
 * Stores small app settings in Android shared preferences and reads them back through static
 * methods that need only a Context. The voice-mode flag lives in the app's default preferences
 * file, while every other value goes into the private file named by COMMON_PREF. Setters write
 * with apply(), which updates the in-memory copy at once and saves to disk in the background, so a
 * getter called right after sees the new value. Most methods do nothing when the context is null,
 * and their getters then return an empty or false result instead of the stored default.
 */
package sg.qi.searchapp.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import sg.qi.searchapp.apiservice.response.getservices.RenewServices;

public class PreferenceHelper {

    /**
     * Key in the default preferences file, kept apart from the COMMON_PREF file that holds the
     * other keys.
     */
    private final static String ALWAYS_START_IN_VOICE_MODE = "always_start_in_voice_mode";
    /**
     * Name of the private preferences file used by every method except the two voice-mode ones.
     */
    private final static String COMMON_PREF = "mydriveplus_pref";
    private final static String SHOW_EXPIRY_DIALOG = "show_once_expiry_dialog";
    private final static String DISCOVERY_SERVICE_BASE = "discovery_service_base";
    private final static String FIRST_LAUNCH_ADD_VEHICLE = "first_launch_add_vehicle";

    public static boolean getAlwaysStartInListeningMode(Context context) {

        // An unset flag reads as false; unlike most other getters, there is no null check on the
        // context here.
        return PreferenceManager.getDefaultSharedPreferences(context) .getBoolean( ALWAYS_START_IN_VOICE_MODE, false );

    }

    public static String getDiscoveryService(Context context, String key) {
        // The caller supplies the key, so any string stored by setDiscoveryService can be read
        // back; an unknown key or a null context gives an empty string.
        String value = "";

        if (context != null) {

            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);

            value = prefs.getString(key, "");
        }

        return value;
    }

    public static void setDiscoveryService(Context context, String key, String value) {

        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);
            prefs.edit().putString(key, value).apply();
        }
    }


    public static boolean isFirstLaunchAddVehicle(Context context) {
        boolean value = false;

        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);

            // Reads true until setFirstLaunchAddVehicle stores false, because true is the default
            // for a missing key; a null context gives false instead.
            value = prefs.getBoolean(FIRST_LAUNCH_ADD_VEHICLE, true);
        }

        return value;
    }

    public static void setFirstLaunchAddVehicle(Context context, boolean value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);
            prefs.edit().putBoolean(FIRST_LAUNCH_ADD_VEHICLE, value).apply();
        }
    }


    public static boolean isShowExpiryDialog(Context context) {

        boolean showExpiry = false;

        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);

            // Same pattern: true until setShowExpiryDialog(context, false) is stored, and false
            // for a null context.
            showExpiry = prefs.getBoolean(SHOW_EXPIRY_DIALOG, true);
        }

        return showExpiry;
    }

    public static void setShowExpiryDialog(Context context, boolean show) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);
            prefs.edit().putBoolean(SHOW_EXPIRY_DIALOG, show).apply();
        }
    }
    /*
        key can be either authenticate_url,get_status_url,subscription_list_url,register_url,deregister_url,
        payment_url,payment_success_url,payment_failure_url; no key returns all of them
         */
    public static Map<String,String> getRenewService(Context context, String defValue, String... key) {
        // The result is a map, never null; it stays empty for a null context and otherwise holds
        // only the entries added before any failure.
        Map<String,String> value = new HashMap<>();

        if (context != null) {

            // Any exception while reading or parsing is swallowed, for example JSON that does not
            // fit RenewServices, so callers get a smaller or empty map rather than an error.
            try {
                SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                        Context.MODE_PRIVATE);

                // defValue is parsed instead of stored JSON only when setRenewService has never
                // stored anything under this key.
                String valuestr = prefs.getString("renewservice", defValue);

                // TypeToken gives Gson the target class; the parsed object is then read only
                // through its getters.
                Type renewType = new TypeToken<RenewServices>() {
                }.getType();
                RenewServices services = (new Gson()).fromJson(valuestr,renewType);

                // Keys match case-insensitively but are stored under the lower-case names, so
                // "Register_URL" yields the entry "register_url"; unknown keys are skipped and a
                // repeated key overwrites the same entry.
                if(key.length > 0) {
                    for(int i=0; i< key.length; i++){
                        if(key[i].equalsIgnoreCase("authenticate_url")){
                            value.put("authenticate_url",services.getAuthenticateUrl());
                        } else if(key[i].equalsIgnoreCase("get_status_url")){
                            value.put("get_status_url",services.getGetStatusUrl());
                        } else if(key[i].equalsIgnoreCase("subscription_list_url")){
                            value.put("subscription_list_url",services.getSubscriptionListUrl());
                        } else if(key[i].equalsIgnoreCase("register_url")){
                            value.put("register_url",services.getRegisterUrl());
                        } else if(key[i].equalsIgnoreCase("deregister_url")){
                            value.put("deregister_url",services.getDeregisterUrl());
                        } else if(key[i].equalsIgnoreCase("payment_url")){
                            value.put("payment_url",services.getPaymentUrl());
                        } else if(key[i].equalsIgnoreCase("payment_success_url")){
                            value.put("payment_success_url",services.getPaymentSuccessUrl());
                        } else if(key[i].equalsIgnoreCase("payment_failure_url")){
                            value.put("payment_failure_url",services.getPaymentFailureUrl());
                        }
                    }
                }else {
                    // With no keys passed, all eight URLs are put into the map.
                    value.put("authenticate_url",services.getAuthenticateUrl());
                    value.put("get_status_url",services.getGetStatusUrl());
                    value.put("subscription_list_url",services.getSubscriptionListUrl());
                    value.put("register_url",services.getRegisterUrl());
                    value.put("deregister_url",services.getDeregisterUrl());
                    value.put("payment_url",services.getPaymentUrl());
                    value.put("payment_success_url",services.getPaymentSuccessUrl());
                    value.put("payment_failure_url",services.getPaymentFailureUrl());
                }

            } catch (Exception e) {
            }
        }
        return value;
    }

    public static void setRenewService(Context context, String json) {

        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF,
                    Context.MODE_PRIVATE);
            // The string is stored as given and is only parsed later, by getRenewService.
            prefs.edit().putString("renewservice", json).apply();
        }
    }

    public static void setAlwaysStartInVoiceMode( Context context, boolean set ) {

         // Counterpart of getAlwaysStartInListeningMode, writing the same key in the default
         // preferences file.
         PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(ALWAYS_START_IN_VOICE_MODE, set).apply();
    }

}
