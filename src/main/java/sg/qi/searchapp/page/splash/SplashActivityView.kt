/*
 * Stores the splash activity and has no other members or behavior.
 */
package sg.qi.searchapp.page.splash

class SplashActivityView(activity: SplashActivity) {

    private var activity: SplashActivity = activity
}
