/*
 * Holds the shared codes for the Google Drive vehicle-list work: request codes select an
 * operation, response codes report a failed sync or add, and the action strings name the in-app
 * broadcasts that carry results.
 */
package sg.qi.push2car.utils;

/**
 * For constants used for Google Drive service and activity
 */

public class GoogleDriveConstants {
    /**
     * Marks that no operation is pending; the real request codes run from 0 to 6.
     */
    public static final int REQUEST_NO_REQUEST = -1;
    public static final int REQUEST_GET_VEHICLE_LIST = 0;
    public static final int REQUEST_ADD_VEHICLE = 1;
    public static final int REQUEST_DELETE_VEHICLE = 2;
    public static final int REQUEST_EDIT_VEHICLE = 3;
    public static final int REQUEST_SYNC_AND_GET_VEHICLE_LIST = 4;
    public static final int REQUEST_SYNC_AND_MERGE = 5;
    public static final int REQUEST_GET_AND_MERGE = 6;

    public static final int RESPONSE_CODE_SYNC_FAILED = 4;
    public static final int RESPONSE_CODE_ADD_VEHICLE_FAILED = 5;

    /**
     * GoogleDriveUtils sends a vehicle list under this action, and a response code under the next
     * one.
     */
    public static final String BROADCAST_ACTION_VEHICLE_LIST = "sg.qi.push2car.VEHICLELIST";
    public static final String BROADCAST_ACTION_RESPONSE_CODE = "sg.qi.push2car.RESPONSECODE";
    public static final String BROADCAST_ACTION_VEHICLE_LIST_RESPONSE = "sg.qi.push2car.VEHICLELISTRESPONSE";

    public static final int REQUEST_CODE_RESOLUTION = 3;
}
