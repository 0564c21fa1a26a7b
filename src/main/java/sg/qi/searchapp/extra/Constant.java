package sg.qi.searchapp.extra;

/**
 * App-wide flags kept for the running process.
 */
public class Constant {

    /**
     * Set once the vehicle list has been merged with the Drive copy in this run.
     */
    public static boolean VEHICLE_LIST_SYNCED = false;
}
