package sg.qi.push2car.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.event.SpecificCarDetailsUpdatedEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.DialogHelper;

/**
 * Manages all interactions with Google drive.
 */
public class GoogleDriveClient {
    /**
     * Tag for log lines, taken from the class's simple name.
     */
    private static final String TAG = GoogleDriveClient.class.getSimpleName();
    /**
     * Shared instance from getInstance; it holds the context of the first caller until a method
     * replaces mContext.
     */
    private static GoogleDriveClient instance;
    /**
     * When true, nothing goes online until the account preference allows it; when false, only the
     * network check decides.
     */
    public static boolean ENABLE_OFFLINE = true;

    /**
     * Built before mCallBack, because mCallBack takes it in its constructor and field initializers
     * run in order.
     */
    OfflineVehicleServiceImplementation mOfflineCallBack = new OfflineVehicleServiceImplementation(this);
    GoogleDriveServiceImplementation mCallBack = new GoogleDriveServiceImplementation(this, mOfflineCallBack);

    private Context mContext;

    /**
     * Static and public, so every instance and caller shares one value.
     */
    public static int REQUEST_TYPE = GoogleDriveConstants.REQUEST_NO_REQUEST;

    public GoogleDriveClient(Context context) {
        this.mContext = context;
        mContext.getSharedPreferences("VEHICLE_LIST", Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized, so two threads calling at once on first use can each create an instance.
     */
    public static GoogleDriveClient getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleDriveClient(context);
        }
        return instance;
    }

    public void syncGoogleDriveContentsAndMergeVehicleLists(Context context, int requestType) {

        //for testing
        Log.i(TAG, "Can ask for account:" + PreferenceHelper.getCanAskForGoogleAccount(context));

        // Later callbacks such as the sync result popup use this context, so each call replaces
        // the stored one.
        mContext = context;

        /**
         * If no network, immediately load from preferences
         */
        if (!Utils.isNetworkAvailable(context)) {
            //do offline sync
            DialogHelper.showErrorPopup(context, context.getString(R.string.error), context.getString(R.string.error_syncing_online));

            // With no network, the popup is shown and the list is still loaded from preferences.
            mOfflineCallBack.handleGetVehicleListOffline(context);

            return;
        }

        // Set before the online merge so that the offline checks in the other methods let later
        // calls go online.
        PreferenceHelper.setCanAskForGoogleAccount(context, true);
        mCallBack.handleSyncAndMergeVehicleList(context, requestType);
    }

    /**
     * Uses the stored context and the client held by mCallBack, so a sync or load method must have
     * run first.
     */
    public void syncGoogleDriveContentsAndCheckForFile() {

        //for testing
        Log.i(TAG, "Can ask for account:" + PreferenceHelper.getCanAskForGoogleAccount(mContext));


        /**
         * Request sync with google drive app
         */
        Drive.DriveApi.requestSync(mCallBack.mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                // A failed sync is reported to the user as the refresh limit being reached,
                // whatever the status holds.
                if(!status.getStatus().isSuccess()) {
                    Log.i(TAG, "ERROR" + status.getStatusMessage() + status.toString());
                    DialogHelper.showErrorPopup(mContext, mContext.getString(R.string.note), mContext.getString(R.string.sync_refresh_limit_reached));
                } else {
                    // Request type 5 becomes 6 once the sync succeeds, before the file check reads
                    // it.
                    if(mCallBack.mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE) {
                        mCallBack.mCurrentRequestType = GoogleDriveConstants.REQUEST_GET_AND_MERGE;
                    }
                    Log.i(TAG, "request sync with google drive app");
                    mCallBack.checkIfAppFileExists();
                }
            }
        });
    }

    /**
     * Does nothing offline or while the account preference is false; otherwise only the client is
     * resumed.
     */
    public void connectGoogleClient() {
        /**
         * If option to disable offline is set, try to see if we can account for an account. If user has yet to login, Can ask for account will be false.
         * OR no network
         * OR user already in offline mode
         */
        if (((ENABLE_OFFLINE && !PreferenceHelper.getCanAskForGoogleAccount(mContext)) || !Utils.isNetworkAvailable(mContext))) {

        } else {
            /**
             * Only resumes the google client
             */
            mCallBack.resumeGoogleClient();
        }
    }

    /**
     * Unsynced local changes take priority, so the stored list is broadcast and Drive is not read.
     */
    public void loadVehicleList(Context context, int requestType) {
        mContext = context;
        Log.i(TAG, "Can ask for account:" + PreferenceHelper.getCanAskForGoogleAccount(mContext));

        /**
         * If preference sync is false, we always get from local preferences first.
         */
        if (!PreferenceHelper.getGoogleDriveSynced(mContext)) {

            /**
             * Only get from local preferences first
             */
            mOfflineCallBack.handleGetVehicleListOffline(mContext);
            // From here on the synced flag is true, so the synced checks below always choose the
            // Drive read.
            return;
        }

        /**
         * If option to disable offline is set, try to see if we can account for an account. If user has yet to login, Can ask for account will be false.
         * OR no network
         * OR user already in offline mode
         */
        if (((ENABLE_OFFLINE && !PreferenceHelper.getCanAskForGoogleAccount(mContext))
                || !Utils.isNetworkAvailable(mContext))
                || !PreferenceHelper.getGoogleDriveSynced(mContext)) {
            mOfflineCallBack.handleGetVehicleListOffline(mContext);
        } else {

            if (!PreferenceHelper.getGoogleDriveSynced(mContext)) {
                mOfflineCallBack.handleGetVehicleListOffline(mContext);
                mCallBack.handleSyncAndMergeVehicleList(mContext, GoogleDriveConstants.REQUEST_SYNC_AND_MERGE);
            } else {
                mCallBack.handleGetVehicleList(mContext, requestType);
            }
        }
    }

    /**
     * A null device is ignored with no broadcast, and any exception is shown as a toast instead of
     * being thrown.
     */
    public void addVehicle(Context context, int requestType, CarInfo.DeviceInfo deviceInfo) {
        try {

            mContext = context;

            if (deviceInfo == null) {
                return;
            }

            /**
             * If option to disable offline is set, try to see if we can account for an account. If user has yet to login, Can ask for account will be false.
             * OR no network
             * OR user already in offline mode
             */
            if (((ENABLE_OFFLINE && !PreferenceHelper.getCanAskForGoogleAccount(mContext))
                    || !Utils.isNetworkAvailable(mContext))
                    || !PreferenceHelper.getGoogleDriveSynced(mContext)) {
                // Offline adds clear the synced flag, so later calls keep using local storage
                // until a merge runs.
                mOfflineCallBack.handleAddVehicleOffline(mContext, deviceInfo);
            } else {

                /**
                 * If preferences have not been synced yet, add to list and prompt to sync and merge vehicles
                 */
                if (PreferenceHelper.getGoogleDriveSynced(mContext)) {
                    mCallBack.handleAddVehicle(mContext, requestType, deviceInfo);
                } else {
                    mOfflineCallBack.handleAddVehicleOffline(mContext, deviceInfo);
                    mCallBack.handleSyncAndMergeVehicleList(mContext, GoogleDriveConstants.REQUEST_SYNC_AND_MERGE);
                }
            }

        } catch (Exception e) {
            // The toast uses mContext, which is already the caller's context unless the exception
            // came before it was set.
            Toast.makeText(mContext, "Error in adding vehicles" + Utils.getErrorStackTrace(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a success event after either path, or a failure event if an exception is thrown.
     */
    public void editVehicleList(Context context, int requestType, List<CarInfo.DeviceInfo> deviceInfoList) {
        try {

            mContext = context;

            if (deviceInfoList == null) {
                return;
            }

            /**
             * If option to disable offline is set, try to see if we can account for an account. If user has yet to login, Can ask for account will be false.
             * OR no network
             * OR user already in offline mode
             */
            if (((ENABLE_OFFLINE && !PreferenceHelper.getCanAskForGoogleAccount(mContext))
                    || !Utils.isNetworkAvailable(mContext))
                    || !PreferenceHelper.getGoogleDriveSynced(mContext)) {
                mOfflineCallBack.handleEditVehicleListOffline(mContext, deviceInfoList);
            } else {

                /**
                 * If preferences have not been synced yet, add to list and prompt to sync and merge vehicles
                 */
                if (!PreferenceHelper.getGoogleDriveSynced(mContext)) {
                    mOfflineCallBack.handleEditVehicleListOffline(mContext, deviceInfoList);
                    mCallBack.handleSyncAndMergeVehicleList(mContext, GoogleDriveConstants.REQUEST_SYNC_AND_MERGE);
                } else {
                    mCallBack.handleEditVehicleList(mContext, requestType, deviceInfoList);
                }
            }
            // Posted even on the offline path, where the change was only saved locally.
            EventBus.getDefault().post(new SpecificCarDetailsUpdatedEvent(true));

        } catch (Exception e) {
            Toast.makeText(mContext, "Error in editing vehicles" + Utils.getErrorStackTrace(e), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SpecificCarDetailsUpdatedEvent(false));
        }
    }

    /**
     * The given list replaces the whole stored list, so it must hold the vehicles to keep, not the
     * ones to remove.
     */
    public void deleteVehicleList(Context context, int requestType, List<CarInfo.DeviceInfo> deviceInfoList) {
        try {

            mContext = context;

            if (deviceInfoList == null) {
                return;
            }

            /**
             * If option to disable offline is set, try to see if we can account for an account. If user has yet to login, Can ask for account will be false.
             * OR no network
             * OR user already in offline mode
             */
            if (((ENABLE_OFFLINE && !PreferenceHelper.getCanAskForGoogleAccount(mContext))
                    || !Utils.isNetworkAvailable(mContext))
                    || !PreferenceHelper.getGoogleDriveSynced(mContext)) {
                mOfflineCallBack.handleDeleteVehicleListOffline(mContext, deviceInfoList);
            } else {

                /**
                 * If preferences have not been synced yet, add to list and prompt to sync and merge vehicles
                 */
                if (PreferenceHelper.getGoogleDriveSynced(mContext)) {
                    mCallBack.handleDeleteVehicleList(mContext, requestType, deviceInfoList);
                } else {
                    mOfflineCallBack.handleDeleteVehicleListOffline(mContext, deviceInfoList);
                    mCallBack.handleSyncAndMergeVehicleList(mContext, GoogleDriveConstants.REQUEST_SYNC_AND_MERGE);
                }
            }

        } catch (Exception e) {
            Toast.makeText(mContext, "Error in deleting vehicles" + Utils.getErrorStackTrace(e), Toast.LENGTH_SHORT).show();
        }
    }
}
