package sg.qi.searchapp.page.splash

class SplashActivityContract {

    /**
     * Empty, so the view side adds no methods of its own.
     */
    interface View {
    }

    /**
     * Calls checkPermission, then checkServiceDiscovery, and ends with startCount moving on to the
     * main screen.
     */
    interface Presenter {
        /**
         * Function used to go to the main screen after a short delay
         */
        fun startCount()

        /**
         * Function used to check permission
         */
        fun checkPermission()

        /**
         * Function used to check service discovery
         */
        fun checkServiceDiscovery()
    }
}
