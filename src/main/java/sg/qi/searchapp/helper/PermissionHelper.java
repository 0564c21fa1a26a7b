package sg.qi.searchapp.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import sg.qi.searchapp.event.PermissionGrantedEvent;

/**
 * Asks for a set of runtime permissions under one PermissionGrantedEvent type, which is also the
 * request code, and posts that event once the user grants them.
 */
public class PermissionHelper {

    private Activity activity;
    private int type;

    public PermissionHelper(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * True when every permission is already granted; otherwise asks for the missing ones and
     * returns false.
     */
    public boolean checkAppPermissions(String[] permissions) {
        boolean granted = true;
        // Every permission is checked, not just up to the first missing one. The whole array is
        // then requested, granted ones included.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, type);
        }
        return granted;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results under another request code belong to another helper. An empty result means the
        // request was interrupted and nothing was decided.
        if (requestCode != type || grantResults.length == 0) {
            return;
        }
        // A single denial posts nothing; the event means every permission was granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        EventBus.getDefault().post(new PermissionGrantedEvent(type));
    }
}
