/*
 * Application object that sets up process-wide services at start-up: a Places API client, the
 * greenDAO database session and activity lifecycle callbacks. The callbacks keep the foreground
 * activity in a static field and share one notification receiver across activities. They also take
 * and release audio control. They restart MainActivity when the app comes back after an hour or
 * more in the background, or after the device language has changed. Other code reaches this state
 * through the static getters and getInstance.
 */
package sg.qi.searchapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

import sg.qi.searchapp.db.DaoMaster;
import sg.qi.searchapp.db.DaoSession;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.firebase.NotificationCustomReceiver;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.page.str.AudioHandler;

public class App extends MultiDexApplication {

    public static final boolean ENCRYPTED = BuildConfig.DEBUG;
    public static String language = Locale.getDefault().getLanguage();
    /**
     * Seconds since the epoch at the last activity pause. It is 0 until the first pause, and the
     * resume check treats 0 as never paused.
     */
    public static long timeInEpochSecondsWhenActivityWentBackground;
    public final static long thresholdInSecondsFor1Hour = 3600;
    /**
     * Overwritten in onCreate from the enable_online_renewal boolean resource.
     */
    public static boolean enableServiceRenewal = true;
    public static boolean isBroadcastSend = false;

    public static final int RED_DOT_THRESHOLD_DAYS = 10;
    public static final int ALERT_DIALOG_THRESHOLD_DAYS = 10;
    public static final int YELLOW_EXCLAMATION_THRESHOLD_DAYS = 90;

    private static final String TAG = App.class.getSimpleName();
    /**
     * The activity that is currently resumed, or null between a pause and the next resume.
     */
    private static Activity activity;
    private DaoSession daoSession;
    private static App instance;

    public static Activity getActivity() {
        return activity;
    }

    private static GoogleApiClient mGoogleApiClient;

    public static GoogleApiClient getmGoogleApiClient() {return mGoogleApiClient;}
    /*
        recreate the main activity, eg when language is changed or more than 1 hour has elapsed since last resume
     */
    private void restartMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TOP
        // finishes any activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getApplicationContext().startActivity(intent);
    }

    /*
        create the database
     */
    private void setUpDatabase() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "place-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    private void setUpGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .build();
        // connect runs asynchronously, so the client may not be connected yet when
        // getmGoogleApiClient is first read.
        mGoogleApiClient.connect();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files so classes outside the main dex can load; it must run
        // before any such class is used.
        MultiDex.install(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // enable server-based renewal or not
        enableServiceRenewal =  getResources().getBoolean(R.bool.enable_online_renewal);

        // One receiver instance serves every activity: it is registered on each resume and
        // unregistered on each pause.
        NotificationCustomReceiver notificationCustomReceiver = new NotificationCustomReceiver();
        // set up the Google API client
        setUpGoogleApiClient();
        // set up database
        setUpDatabase();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            /***
             if smartphone's language is changed, recreate MainActivity to restart the app
             If app is resumed and it takes longer than 1 hour, app automatically restarts
             ***/
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
            /*
             save when this activity was paused and unregister receiver
             */
            @Override
            public void onActivityPaused(Activity activity) {
                timeInEpochSecondsWhenActivityWentBackground = System.currentTimeMillis() / 1000;
                // Undoes the registration made on this activity's resume. Resume always comes
                // before pause, so the receiver is registered at this point.
                activity.unregisterReceiver(notificationCustomReceiver);
                App.activity = null;

            }

            /*
             if the app was paused for more than 1 hour, recreate MainActivity
             */
            @Override
            public void onActivityResumed(Activity activity) {
                long timeInEpochSecondsNow = System.currentTimeMillis() / 1000;
                // Example: paused at 1000 s and resumed at 4600 s gives 3600, which meets the
                // threshold, so MainActivity restarts; resuming at 4599 s does not.
                boolean resumedMoreThan1HourLater = timeInEpochSecondsNow - timeInEpochSecondsWhenActivityWentBackground >= thresholdInSecondsFor1Hour;
                if (timeInEpochSecondsWhenActivityWentBackground > 0 && resumedMoreThan1HourLater ) {
                    // Resetting the timestamp stops a further resume before the next pause from
                    // restarting again off the same old value.
                    timeInEpochSecondsWhenActivityWentBackground = System.currentTimeMillis() / 1000;
                    restartMainActivity();
                } else {
                    // Language is checked only when no restart has already happened. On a change,
                    // the cached code is updated first so the restart is not repeated.
                    if(!language.equals(Locale.getDefault().getLanguage())){
                        language = Locale.getDefault().getLanguage();
                        restartMainActivity();
                    }
                }
                App.activity = activity;
                // Activities receive the notification broadcast only while they are resumed.
                activity.registerReceiver(notificationCustomReceiver, new IntentFilter("sg.qi.searchapp.firebase.NOTIFICATION_ALERT"));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }


            /*
             make audio handler acquire control when activity is started
             */
            @Override
            public void onActivityStarted(Activity activity) {
               AudioHandler.INSTANCE.acquireAudioControl(activity.getApplicationContext());
            }
            /*
             make audio handler release control when an activity is stopped and the app went to the background
             */
            @Override
            public void onActivityStopped(Activity activity) {

                // Release depends on Utils.isAppSentToBg, while the acquire in onActivityStarted
                // runs on every start.
                if (Utils.isAppSentToBg(activity.getApplicationContext())) {
                    AudioHandler.INSTANCE.releaseAudioControl(activity.getApplicationContext());
                }
            }
        });
    }

    public static synchronized App getInstance() {
        // Null until onCreate has run.
        return instance;
    }

}
