/*
 * Runs the splash screen's startup. It checks the location permission, then asks the discovery
 * service helper to load from the server. Results arrive through a listener. On success or
 * onFailure, the screen waits DELAY_TIME and then opens the main screen. On onFailureFirstTime, a
 * retry dialog appears: retry runs discovery again, and back closes the splash. permissionHelper
 * is public so that SplashActivity can pass permission results to it.
 */
package sg.qi.searchapp.page.splash

import android.Manifest
import android.os.Handler
import android.os.Message

import org.greenrobot.eventbus.EventBus

import sg.qi.searchapp.event.PermissionGrantedEvent
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.fragment.NoInternetConnectionDialogFragment
import sg.qi.searchapp.helper.ActivityHelper
import sg.qi.searchapp.helper.DiscoveryServiceHelper
import sg.qi.searchapp.helper.PermissionHelper
import sg.qi.searchapp.location.LocationService

class SplashActivityPresenter(var activity: SplashActivity) : SplashActivityContract.Presenter {

    /**
     * Any message, whatever its content, ends in goToApp, so the empty message that startCount
     * posts is what leaves the splash.
     */
    private val pHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            goToApp()
        }
    }

    /**
     * Milliseconds, turned into a Long for postDelayed in startCount.
     */
    private val DELAY_TIME = 1000//1 second

    var permissionHelper: PermissionHelper


    init {
        permissionHelper = PermissionHelper(activity, PermissionGrantedEvent.LOCATION_PERMISSION)
    }

    private fun goToApp() {
        ActivityHelper.startMainActivity(activity)
        // Finishing after starting the main screen means back does not return to the splash.
        activity.finish()
    }

    /**
     * When there were No Internet Connection... then you are asked to retry
     */
    private fun showRetry(){
        val retryFragment = NoInternetConnectionDialogFragment(object :
                NoInternetConnectionDialogFragment.OnRetryListener {
            override fun onRetry() {
                checkServiceDiscovery()
            }

            override fun onBack() {
                activity.finish()
            }
        })
        retryFragment.show(activity.supportFragmentManager, "")
    }

    /**
     * Function used to check the location permission and, once granted, start the location service
     */
    override fun checkPermission() {
        if (permissionHelper.checkAppPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            LocationService.getInstance(activity)
            // Posted only when checkAppPermissions returns true; otherwise nothing is posted here.
            EventBus.getDefault().post(PermissionGrantedEvent(PermissionGrantedEvent.LOCATION_PERMISSION))
        }
    }

    /**
     * Function used to check service discovery
     */
    override fun checkServiceDiscovery() {
        val discoveryservice = DiscoveryServiceHelper(activity,object : DiscoveryServiceHelper.DiscoveryServiceStateListener {
            override fun onFailure() {
                startCount()
            }

            override fun onFailureFirstTime() {
                showRetry()
            }

            override fun onSuccess() {
                startCount()
            }
        })

        // The server is asked when the network is up or the helper already reports ready. With
        // neither, the retry dialog shows straight away.
        if (Utils.isNetworkAvailable(activity) || discoveryservice.isDiscoveryServiceReady()) {
            discoveryservice.getDiscoveryServiceFromServer(activity,activity.supportFragmentManager)
         } else {
            showRetry()
        }
    }

    /**
     * Function used to go to the main screen after a short delay
     */
    override fun startCount() {
        // After DELAY_TIME, for example 1000 ms, the runnable sends message 0, and handleMessage
        // then calls goToApp. Each call schedules its own navigation.
        pHandler.postDelayed({
            pHandler.sendEmptyMessage(0)
        }, DELAY_TIME.toLong())
    }

}
