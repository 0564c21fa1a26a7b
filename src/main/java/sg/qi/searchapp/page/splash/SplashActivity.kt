package sg.qi.searchapp.page.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import sg.qi.searchapp.R
import sg.qi.searchapp.helper.PreferenceHelper

class SplashActivity : AppCompatActivity() {

    private lateinit var mView: SplashActivityView
    private lateinit var mPresenter: SplashActivityPresenter
    private var discoveryStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        mView = SplashActivityView(this)
        mPresenter = SplashActivityPresenter(this)
    }

    /**
     * @param requestCode Code for the current permission request
     * @param permissions Array of permissions requested
     * Function used as the callback of requesting permissions
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        // The helper handles the permission result first; service discovery then runs whether or
        // not the permission was granted, once for this screen (the resume that follows skips it).
        mPresenter.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        startServiceDiscoveryOnce()
    }

    /** Discovery runs once for this screen: the permission result and the resume after it both ask. */
    private fun startServiceDiscoveryOnce() {
        if (discoveryStarted) return
        discoveryStarted = true
        mPresenter.checkServiceDiscovery()
    }

    override fun onResume() {
        super.onResume()
        // Re-armed on every resume, so the expiry dialog may show again after each return to the
        // splash screen.
        PreferenceHelper.setShowExpiryDialog(this, true)
        // Only an explicit denial triggers the request; otherwise discovery starts straight away,
        // unless it has already started.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            mPresenter.checkPermission()
        } else {
            startServiceDiscoveryOnce()
        }
    }
}
