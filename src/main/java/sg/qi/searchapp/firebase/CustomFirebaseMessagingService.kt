/*
 * Turns incoming Firebase data messages about vehicle renewals into system notifications.
 * onMessageReceived pulls a uuid and a status out of the payload and passes them to
 * getAndUpdateVehicleList. That method looks the uuid up in a vehicle list saved as JSON in the
 * "VEHICLE_LIST" preferences, and for a known vehicle picks the title and message text from the
 * status. generateNotification then posts the notification and, when the app is in the foreground,
 * also sends two in-app broadcasts. The manager and channel fields are filled on first use and
 * reused for later messages on the same service instance.
 */
package sg.qi.searchapp.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.ArrayList

import org.json.JSONObject

import sg.qi.push2car.model.CarInfo
import sg.qi.push2car.utils.GoogleDriveUtils
import sg.qi.searchapp.App
import sg.qi.searchapp.R

/**
 * Handle all the notification actions
 */
class CustomFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Channel id used both to create the channel and to build each notification on Android O and
     * later.
     */
    var CHANNEL_ID = "my_drive_plus_channel"
    private var notificationChannel: NotificationChannel? = null
    private var notificationManager: NotificationManager? = null


    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            //remoteMessage.data must have UUID and STATUS KEY to print notification
            var strRemoteMessage = remoteMessage.data.toString().replace("{message=", "")
            strRemoteMessage = strRemoteMessage.substring(0, strRemoteMessage.length - 1)
            val jsonObj =  JSONObject(strRemoteMessage);
            // get throws if either key is missing, which ends the handling of this message.
            val uuid = jsonObj.get("uuid").toString()
            val status = jsonObj.get("status").toString()
            getAndUpdateVehicleList(uuid, status)
        }
    }

    /**
     * Grab the saved vehicle from Shared Preference Vehicle List
     */
    fun getAndUpdateVehicleList(uuid: String, status: String) {
        val vehicleListPreferences = applicationContext
            .getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE)
        val vehicleJsonList = vehicleListPreferences.getString("JSON_VEHICLE_LIST", null)
        if (vehicleJsonList != null) {
            try {
                val vehicleList: ArrayList<CarInfo.DeviceInfo>? = GoogleDriveUtils.convertStringToJson(vehicleJsonList, applicationContext)

                    if (!vehicleList.isNullOrEmpty()) {
                    // The probe has only its uuid set, so whether it matches a saved vehicle
                    // depends on how DeviceInfo decides equality.
                    val device = CarInfo.DeviceInfo()
                    device.setUuid(uuid)
                    var message : String
                    var title:String

                    if(vehicleList.contains(device)){
                        val index: Int = vehicleList.indexOf(device)
                        // Statuses are compared ignoring case, so "SUCCESS" matches as well. Any
                        // status other than these three, or an unknown uuid, posts nothing.
                        if (status.equals("success", true)) {
                            message = getString(R.string.renewal_success_notif)
                            title = getString(R.string.renewal_success_notif_tittle)

                            // Only the success case passes true, which later goes out as the
                            // "success" broadcast extra.
                            generateNotification(vehicleList[index].name!!, message, title, true);
                        } else if (status.equals("failure", true)) {
                            message = getString(R.string.renewal_failure_notif)
                            title = getString(R.string.renewal_failure_notif_tittle)

                            generateNotification(vehicleList[index].name!!, message, title, false);
                        } else if (status.equals("already renewed", true)) {
                            message = getString(R.string.already_renewed)
                            title = getString(R.string.already_renewed_tittle)

                            generateNotification(vehicleList[index].name!!, message, title, false);
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun generateNotification(carNickName : String, msgDescription : String, msgTitle: String, status : Boolean) {

        if (notificationManager == null) {
            notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
            // The channel is built once per service instance, so its user-visible name is the
            // title of whichever message arrives first, e.g. the success title even if later
            // messages are failures.
            if (notificationChannel == null) {
                val audioAttributes =
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    msgTitle,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel?.description = ""
                notificationChannel?.enableLights(true)
                notificationChannel?.enableVibration(true)
                notificationChannel?.setSound(
                    RingtoneManager.getDefaultUri(
                        RingtoneManager.TYPE_NOTIFICATION
                    ), audioAttributes
                )
                // On O and later the channel must be registered before notify, or the notification
                // is not shown.
                notificationChannel?.let { notificationManager?.createNotificationChannel(it) }
            }

            builder.setContentTitle(msgTitle)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentText(
                    String.format(msgDescription, carNickName)
                )
                .setAutoCancel(true).setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_launcher
                )
            ).setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE).setDefaults(Notification.DEFAULT_ALL)
            val notification: Notification = builder.build()
            // The fixed id 0 means each new notification replaces the one before it instead of
            // stacking.
            notificationManager!!.notify(0, notification)
        } else {
            // Before O there are no channels, so sound and colour are set on the builder itself.
            val builder = NotificationCompat.Builder(this)
                .setContentTitle(msgTitle)
                .setContentText(
                    String.format(msgDescription, carNickName)
                )
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(baseContext, R.color.colorPrimary))
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(
                    RingtoneManager.getDefaultUri(
                        RingtoneManager.TYPE_NOTIFICATION
                    )
                )
                .setSmallIcon(R.mipmap.ic_notification)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(0 /* ID of notification */, builder.build())
        }

        try {
            // The broadcasts go out only when a process of this package is in the foreground; in
            // the background the system notification is the only output.
            if (isAppIsInBackground(this)) {

            } else {
                var intent = Intent()
                intent.action = "sg.qi.searchapp.firebase.NOTIFICATION_ALERT"
                intent.putExtra("title", msgTitle)
                intent.putExtra("message",
                    String.format(msgDescription, carNickName)
                )
                sendBroadcast(intent)
                // The app-wide flag is set right after the first broadcast is sent.
                App.isBroadcastSend = true

                // The second broadcast reuses the first intent, so it also carries the title and
                // message extras.
                intent.action = "RENEWAL.PAYMENT.UPDATE"
                intent.putExtra("success", status)
                sendBroadcast(intent)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * check if app in background or not
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        // Starts as background, and only a positive match below clears it.
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val runningProcesses = am.runningAppProcesses
            // Looks for a foreground process whose package list contains this app's package name.
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } else {
            // This branch reads the package of the top activity in the most recent task.
            val taskInfo = am.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo?.packageName == context.packageName) {
                isInBackground = false
            }
        }
        return isInBackground
    }

}
