/*
 * Shows a title-and-message alert when a broadcast arrives, but only if the app-wide
 * App.isBroadcastSend flag is set. The flag is cleared first, so each time it is set only one
 * dialog appears.
 */
package sg.qi.searchapp.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import sg.qi.searchapp.App;

public class NotificationCustomReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Resetting the flag before showing means a second broadcast that arrives before the flag
        // is set again is ignored.
        if (App.isBroadcastSend) {
            App.isBroadcastSend = false;
            showAlertDialog(context, intent.getStringExtra("title"), intent.getStringExtra("message"));

        }
    }

    public void showAlertDialog(Context context, String title, String message) {

        // The dialog is built on App.getActivity() rather than the receiver's context, so it
        // appears over whatever activity App currently reports.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(App.getActivity());
        dialog.setMessage(message);
        dialog.setTitle(title);
        dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

}
