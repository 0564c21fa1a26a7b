/*
 * Holds the string keys, header lines and error status names shared by the API layer. ApiInterface
 * uses the header constants in its @Headers annotations, and Loader uses ERROR_UNKNOWN_ERROR when
 * a reply has no body.
 */
package sg.qi.searchapp.apiservice;

public class ApiField {

    public static final String LANGUAGE = "language";
    public static final String PAGE = "page";
    public static final String PAGESIZE = "Pagesize";
    public static String EDIT_VEHICLE = "editVehicle";
    public static final String SENDER = "sender";
    public static final String TEXT = "text";
    public static String VEHICLE = "vehicle";
    public static final String VEHICLE_ID = "deviceid";
    public static String VEHICLE_LIST = "vehicleList";
    public static String ADDING_VEHICLE = "responseCode";
    public static final String TRANSACTION_ID = "transaction_id";
    public static String RESPONSE_CODE = "responseCode";
    public static String EDIT_VEHICLE_POS = "editVehiclePos";
    public static final String PROVIDER_HEADER = "provider: google";
    public static final String VERSION_NUMBER = "version-number: ANDV1";
    public static final String QUERY = "query";
    public static final String LOCATION = "location";
    public static final String RADIUS = "radius";
    public static final String PLACE_ID = "placeid";
    /**
     * Error status names for BasicResponse. Loader puts ERROR_UNKNOWN_ERROR into a fresh
     * BasicResponse when a reply carries no body.
     */
    public static final String ERROR_SERVICE_EXPIRED = "SERVICE_EXPIRED";
    public static final String ERROR_SERVICE_EXPIRY = "SERVICE_EXPIRY";
    public static final String ERROR_SERVER_INTERNAL_EXCEPTION = "INTERNAL_EXCEPTION";
    public static final String ERROR_AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";
    public static  final String ERROR_INVALID_REQUEST = "INVALID_REQUEST";
    public static final  String ERROR_SERVICE_ERROR="SERVICE_ERROR";
    public static final  String ERROR_UNKNOWN_ERROR="UNKNOWN_ERROR";

}
