package sg.qi.bluetooth;

import sg.qi.searchapp.model.Place;

/**
 * Manage variables for push 2 car actions
 */
public class Push2CarRepository
{
    /**
     * Static state shared across the whole app; reset() clears all three fields together.
     */
    private static String placeIdToPush;
    private static Place placeToPush;
    private static boolean isPush2CarInProgress;

    public static String getPlaceIdToPush()
    {
        return placeIdToPush;
    }

    public static Place getPlaceToPush()
    {
        return placeToPush;
    }

    public static boolean isPush2CarInProgress()
    {
        return isPush2CarInProgress;
    }

    /**
     * Reset data of push to car
     */
    public static void reset()
    {
        placeIdToPush = null;
        placeToPush = null;
        isPush2CarInProgress = false;
    }

    /**
     * Set push to car process is at start or end
     */
    public static void setIsPush2CarInProgress(boolean isPush2CarInProgress)
    {
        // Only the flag changes; the stored place and id stay until reset() is called.
        Push2CarRepository.isPush2CarInProgress = isPush2CarInProgress;
    }

    /**
     * Store place id which user want to push to car
     */
    public static void setPlaceIdToPush(String placeId)
    {
        placeIdToPush = placeId;
    }

    /**
     * Store place which user want to push to car
     */
    public static void setPlaceToPush(Place place)
    {
        placeToPush = place;
    }

}
