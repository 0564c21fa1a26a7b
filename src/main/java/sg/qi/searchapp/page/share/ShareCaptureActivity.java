/*
 * Screen that receives shared text. It first makes sure fine location permission is held, then
 * starts the location service, and after a fixed 2000 ms delay hands the intent to the presenter.
 * The presenter then either opens a place detail screen or shows an alert. The view is built
 * before the presenter because the presenter drives the view's loading video and alerts. Back, the
 * alerts and the move to the detail screen all close the screen through finish, which also stops
 * the location service.
 */
package sg.qi.searchapp.page.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import sg.qi.searchapp.R;
import sg.qi.searchapp.location.LocationService;

public class ShareCaptureActivity extends AppCompatActivity {

    static String FIRST_KEY = Intent.EXTRA_SUBJECT;
    /**
     * Key of the shared text, which the presenter reads from the intent extras to find a URL line.
     */
    static String SECOND_KEY = Intent.EXTRA_TEXT;

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult, where other codes are ignored.
     */
    final int FINE_LOCATION_PERMISSION = 1001;
    ShareCapturePresenter shareCapturePresenter;
    ShareCaptureView shareCaptureView;

    /**
     * When permission is already held, the flow runs at once; otherwise the system is asked and
     * its answer arrives in onRequestPermissionsResult. The warning dialog's reconfirm button also
     * comes back here.
     */
    private void checkPermission() {
        if (shareCapturePresenter.checkFineLocationPermissionFirst()) {
            proceedWithNormalFlow();
        } else {
            shareCapturePresenter.requestAccessFineLocationPermission(FINE_LOCATION_PERMISSION);
        }
    }


    private void proceedWithNormalFlow() {
        // The location service starts first, and the intent is read only 2000 ms later on the
        // handler of the calling thread.
        LocationService.getInstance(this).startService();
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(this);
                // A screen already closed (for example by Back) searches nothing.
                if (!isFinishing()) shareCapturePresenter.getIntentData();
            }
        }, 2000);
    }

    /**
     * Overridden so that every call to finish, from Back, an alert or the move to the detail
     * screen, also stops the location service.
     */
    @Override
    public void finish() {
        LocationService.getInstance(this).onDestroy();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view is built, since the view's constructor binds
        // widgets from this content.
        setContentView(R.layout.activity_search_shared_location);

        shareCaptureView = new ShareCaptureView(this);
        shareCaptureView.initViews();

        shareCapturePresenter = new ShareCapturePresenter(this, shareCaptureView);

        // Runs last, because both branches use the presenter and the view built above.
        checkPermission();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case FINE_LOCATION_PERMISSION: {

                // An empty result array, as when the request is interrupted, counts as a denial
                // and shows the warning.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedWithNormalFlow();
                } else {
                    showPermissionWarning();
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog cannot be cancelled by Back or by a touch outside it, so the user must either
     * leave through finish or ask again through checkPermission.
     */
    public void showPermissionWarning() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.permission_warning);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton(R.string.reconfirm_permission, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkPermission();
            }
        });
        alertDialog.show();
    }
}
