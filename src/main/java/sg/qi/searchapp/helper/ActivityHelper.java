/*
 * Static helpers that build the intents for the main screen and the place detail screen and start
 * them.
 */
package sg.qi.searchapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.main.MainActivity;

/**
 * Starts the main and place detail screens with the extras they read.
 */
public class ActivityHelper {

    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public static void startDetailActivity(Context context, String placeId) {
        // Voice search is off unless the caller asks for it.
        startDetailActivity(context, placeId, false);
    }

    /**
     * The extras are the ones PlaceDetailActivityView.generateBundleInfo reads.
     */
    public static void startDetailActivity(Context context, String placeId, boolean voiceSearchActivated) {
        Intent intent = new Intent(context, PlaceDetailActivity.class);
        intent.putExtra("place_id", placeId);
        intent.putExtra("voice_search_activated", voiceSearchActivated);
        // A context that is not an Activity, such as the application or a service, can only start
        // an activity in a new task, so the flag is added there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
