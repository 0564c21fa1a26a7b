// Stand-in for Firebase's FirebaseMessagingService: the service the host hands incoming push
// messages (onMessageReceived) and new tokens (onNewToken) to. Nothing is bound to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
