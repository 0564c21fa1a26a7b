/*
 * Keeps a vehicle list as a JSON file in the app folder of the user's Google Drive, using the Play
 * services GoogleApiClient and Drive API. Each public handle method records a request type in
 * mCurrentRequestType and its input in mAppendList or mWriteList, then returns early if the client
 * still has to connect; onConnected later locates or creates the file and replays the stored
 * request by its type. Read callbacks parse the file and may merge it with the list saved in
 * preferences. Writes go from writeToFile to contentsOpenedToWriteCallback to commitChanges, which
 * saves, broadcasts and clears the request type. Connection failures show account prompts or fall
 * back to the offline service.
 */
package sg.qi.push2car.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveConstants;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.extra.Constant;
import sg.qi.searchapp.helper.DialogHelper;

/**
 * THIS IS A SERVICE CLASS FOR GoogleDrive calls. Any types of interactions related to Google
 * Drive are processed here and returned.
 */
@SuppressWarnings("ALL")
public class GoogleDriveServiceImplementation implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, IGoogleDriveService {

    /**
     * Used both as a "title contains" filter when searching the app folder and as the exact title
     * of a newly created file.
     */
    private static final String FILE_NAME = "qipush2carvehicledata";
    /**
     * Filters the app-folder query and is set as the MIME type of a created file.
     */
    private static final String FILE_TYPE = "application/json";
    private static final String TAG = GoogleDriveServiceImplementation.class.getSimpleName();
    /**
     * Set by clearDefaultAccountAndSignOut before it reconnects, so the next onConnectionFailed
     * shows the Play services error dialog instead of the account prompts, and then clears itself.
     * Being static, it is shared by every instance.
     */
    private static boolean mIgnoreThisReconnectCallback = false;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * The pending request, replayed by resumeRequest and fileCallBack once the file is known and
     * used by onConnectionFailed to choose dialogs and fallbacks; completion and most failures
     * reset it to REQUEST_NO_REQUEST.
     */
    protected int mCurrentRequestType = GoogleDriveConstants.REQUEST_NO_REQUEST;
    /**
     * Replaced by every handle method; onConnectionFailed casts it to Activity, so the context
     * passed in must be an Activity whenever a connection can fail.
     */
    private Context mContext;
    private boolean fileExists = false;
    /**
     * Id of the vehicle file in the app folder; until checkIfAppFileExists or fileCallBack sets
     * it, the open calls in the handle methods and writeToFile are skipped.
     */
    private DriveId mFileDriveId;
    /**
     * Receives onConnected's hand-off for read-type requests and the re-issued request when the
     * user picks "don't ask again".
     */
    private GoogleDriveClient mCallBack;
    /**
     * Takes over the add, delete, edit and get requests when the user cancels the account prompt.
     */
    private OfflineVehicleServiceImplementation mOfflineCallback;
    /**
     * Holds only the single vehicle of the latest handleAddVehicle call; every replay reads it
     * back with get(0).
     */
    private List<CarInfo.DeviceInfo> mAppendList = new ArrayList<>();
    /**
     * The list that contentsOpenedToWriteCallback serialises and commitChanges saves and
     * broadcasts; delete and edit copy into it, while writeToFile swaps in the given list itself.
     */
    private List<CarInfo.DeviceInfo> mWriteList = new ArrayList<>();
    /**
     * Contents from the most recent open; commitChanges commits whatever this holds, so a commit
     * must follow the write-mode open that set it.
     */
    private DriveContents mDriveContents;
    /**
     * Raw text of the last file read, with line breaks removed by readLine.
     */
    private String mData;
    private Gson gson = new Gson();

    /**
     * The GoogleApiClient is not built here; checkIfCapableOfPerformingGoogleDriveAction creates
     * it on first use with this object as both connection listener and failure listener.
     */
    public GoogleDriveServiceImplementation(GoogleDriveClient client,
                                            OfflineVehicleServiceImplementation offlineCallback) {
        this.mCallBack = client;
        this.mOfflineCallback = offlineCallback;

    }

    /**
     * Returns true when at least two vehicles have exactly the same name, by comparing the list
     * size with the size of a HashSet of the names. The check is case-sensitive: ["Car", "Car",
     * "Van"] gives a set of 2, fewer than 3, so true, while ["Car", "car"] gives false. A null
     * list gives false.
     */
    private boolean checkForDuplicateNames(List<CarInfo.DeviceInfo> vehicles) {
        if (vehicles == null)
            return false;
        List<String> devicename = new ArrayList<>();

        for (CarInfo.DeviceInfo curr : vehicles) {
            devicename.add(curr.getName());
        }

        Set<String> uniqueNames = new HashSet<>(devicename);

        if (uniqueNames.size() < vehicles.size())
            return true;

        return false;
    }

    /**
     * Builds the client lazily. If it is not connected, it starts connecting and returns false,
     * and the caller stops; the stored request then resumes from onConnected. Returns true only
     * for a client that is already connected.
     */
    private boolean checkIfCapableOfPerformingGoogleDriveAction() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleDriveUtils.setUpGoogleApiClient(mContext, this);
        }
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
            return false;
        }
        return true;
    }

    /**
     * The flag is set before clearDefaultAccountAndReconnect so that the connection failure this
     * reconnect may cause is handled by the error-dialog branch of onConnectionFailed. Callers are
     * then told the sync failed, and the pending request is dropped.
     */
    private void clearDefaultAccountAndSignOut() {
        mIgnoreThisReconnectCallback = true;
        mGoogleApiClient.clearDefaultAccountAndReconnect();
        GoogleDriveUtils.returnResponse(GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED, mContext);
        setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);
    }
    private Context getContext() {
        return mContext;
    }

    /**
     * Helper method to merge two lists when syncing with google drive
     */
    private void mergeOfflineAndOnlineVehicleList(List<CarInfo.DeviceInfo> googleVehicles,
                                                  List<CarInfo.DeviceInfo> localVehicles) {
        // Pairs each local vehicle with an online one by scanning the online list from its start.
        // For each pair found, both are removed from their lists and one survivor goes into
        // mergedList, so after the loop both lists hold only unmatched vehicles. The lists passed
        // in are changed in place, and a null local list is treated as empty.
        List<CarInfo.DeviceInfo> duplicateUUIDitems = new ArrayList<>();
        List<CarInfo.DeviceInfo> mergedList = new ArrayList<>();
        if (localVehicles == null) {
            localVehicles = new ArrayList<>();
        }

        Iterator<CarInfo.DeviceInfo> localIterator = localVehicles.iterator();
        Iterator<CarInfo.DeviceInfo> googleIterator = googleVehicles.iterator();
        while (localIterator.hasNext()) {
            CarInfo.DeviceInfo localCurr = localIterator.next();

            while (googleIterator.hasNext()) {
                CarInfo.DeviceInfo googleCurr = googleIterator.next();
                // A match needs the same UUID and the same name, both compared ignoring case. A
                // vehicle with a null UUID or name throws a NullPointerException here, which
                // propagates to the caller.
                if (localCurr.getUUID().toLowerCase().equals(googleCurr.getUUID().toLowerCase()) &&
                        localCurr.getName().toLowerCase().equals(googleCurr.getName().toLowerCase())) {
                    if (!mergedList.contains(localCurr))
                        mergedList.add(localCurr);
                    googleIterator.remove();
                    localIterator.remove();
                    // The matched local vehicle has just been removed, so a fresh iterator
                    // restarts at the first remaining local vehicle. Earlier unmatched ones are
                    // then checked again against the now shorter online list.
                    localIterator = localVehicles.iterator();
                    break;
                }
                else if (localCurr.getUUID().toLowerCase().equals(googleCurr.getUUID().toLowerCase())) {
                    duplicateUUIDitems.add(localCurr);
                    if (localCurr.getDatetime_modified() > googleCurr.getDatetime_modified()) {
                        localCurr.setDatetime_modified((System.currentTimeMillis()));
                        mergedList.add(localCurr);
                    } else {
                        googleCurr.setDatetime_modified(System.currentTimeMillis());
                        mergedList.add(googleCurr);

                    }
                    googleIterator.remove();
                    localIterator.remove();
                    localIterator = localVehicles.iterator();
                    break;
                }
            }
            // The online list is scanned from its start again for each local vehicle
            googleIterator = googleVehicles.iterator();
        }
        // With no UUID conflicts, the unmatched local vehicles and the merged pairs are appended
        // to the unmatched online ones, duplicate names are renamed, the sync flags are set and
        // the result is written.
        if (duplicateUUIDitems.isEmpty()) {
            try {
                if (localVehicles != null) {
                    googleVehicles.addAll(localVehicles);
                }
                googleVehicles.addAll(mergedList);
                googleVehicles = removeDupliateNames(googleVehicles);
                PreferenceHelper.setCanAskForGoogleAccount(mContext, true);
                PreferenceHelper.setGoogleDriveSynced(mContext, true);
                writeToFile(googleVehicles);
            } catch (Exception e) {
                // Any exception while building or writing the list clears the account and reports
                // a failed sync through clearDefaultAccountAndSignOut.
                clearDefaultAccountAndSignOut();
            }
        } else {
            if (localVehicles.equals(googleVehicles)) {
                PreferenceHelper.setCanAskForGoogleAccount(mContext, true);
                PreferenceHelper.setGoogleDriveSynced(mContext, true);
                writeToFile(googleVehicles);
            }
            // The combined list is the merged pairs, then the leftover local vehicles, then the
            // leftover online ones. Example: local [(u1, "Car", 5)] and online [(u1, "Auto", 3),
            // (u2, "Van")] give mergedList [Car], leftovers [] and [Van], so [Car, Van] is
            // written.
            mergedList.addAll(localVehicles);
            mergedList.addAll(googleVehicles);
            writeToFile(removeDupliateNames(mergedList));
            PreferenceHelper.setCanAskForGoogleAccount(mContext, true);
            PreferenceHelper.setGoogleDriveSynced(mContext, true);
        }
    }

    /**
     * Renames vehicles until no two share an exact name. Each vehicle is compared with every other
     * position, ignoring case, and on a match the earlier one gets the first free "(n)" suffix.
     * Example: ["Car", "Car"] becomes ["Car(1)", "Car"]. The list is changed in place and
     * returned, and null returns null.
     */
    private List<CarInfo.DeviceInfo> removeDupliateNames(List<CarInfo.DeviceInfo> mWriteList) {
        if (mWriteList == null)
            return null;
        Iterator<CarInfo.DeviceInfo> it = mWriteList.iterator();
        Iterator<CarInfo.DeviceInfo> it2 = mWriteList.iterator();

        int count = 0, innerCount = 0;
        // The loop is entered only when an exact, case-sensitive duplicate exists, but the inner
        // comparison ignores case. So names that differ only in case are renamed only when an
        // exact duplicate is also present.
        while (checkForDuplicateNames(mWriteList)) {
            while (it.hasNext()) {
                count++;
                CarInfo.DeviceInfo curr1 = it.next();
                while (it2.hasNext()) {
                    CarInfo.DeviceInfo curr2 = it2.next();
                    innerCount++;
                    // count and innerCount are 1-based positions of curr1 and curr2, so a vehicle
                    // is never matched with itself.
                    if (count != innerCount && curr1.getName().toLowerCase().equals(curr2.getName().toLowerCase())) {
                        int dupValue = 1;
                        String dupName = curr1.getName() + "(" + dupValue + ")";

                        // Tries suffixes in order until one matches no existing name, ignoring
                        // case. Example: with "Car(1)" already present, the first pass finds it
                        // and moves to "Car(2)"; the next pass finds no match, tempname equals
                        // dupName, and curr1 becomes "Car(2)" with a fresh modified time.
                        dupLoop:
                        while (true) {
                            String tempname = dupName;
                            for (CarInfo.DeviceInfo curr : mWriteList) {
                                if (tempname.toLowerCase().equals(curr.getName().toLowerCase())) {
                                    dupValue++;
                                    dupName = curr1.getName() + "(" + dupValue + ")";
                                    break;
                                }
                            }
                            if (tempname.equals(dupName)) {
                                curr1.setName(dupName);
                                curr1.setDatetime_modified(System.currentTimeMillis());
                                break dupLoop;
                            }
                        }
                    }
                }
                it2 = mWriteList.iterator();
                innerCount = 0;
            }
        }
        return mWriteList;
    }

    @SuppressWarnings("ConstantConditions")
    private void resolveDuplicateFile(DriveApi.MetadataBufferResult result) {
        // Keeps the earliest-created file among several matches and queues the rest for deletion.
        // Example: created times [t2, t1, t3] with t1 < t2 < t3 start with #0; #1 is earlier, so
        // #0 is queued and #1 kept; #2 is later, so it is queued. #1 is kept and #0 and #2 are
        // deleted.
        DriveId dr;
        Date date;
        dr = result.getMetadataBuffer().get(0).getDriveId();
        ArrayList<String> duplicateFiles = new ArrayList<>();
        date = result.getMetadataBuffer().get(0).getCreatedDate();
        try {
            // An exception in this scan is swallowed, and the file chosen so far is still kept.
            for (int i = 1; i < result.getMetadataBuffer().getCount(); i++) {
                if (result.getMetadataBuffer().get(i).getCreatedDate().before(date)) {
                    // the previously earliest file is now a duplicate
                    duplicateFiles.add(dr.toString());
                    date = result.getMetadataBuffer().get(i).getCreatedDate();
                    dr = result.getMetadataBuffer().get(i).getDriveId();
                } else {
                    duplicateFiles.add(result.getMetadataBuffer().get(i).getDriveId().toString());
                }
            }
        } catch (Exception e) {
        }
        mFileDriveId = dr;
        try {
            // deleteOperation waits on each delete with await, which blocks, so the deletes run on
            // an AsyncTask thread rather than on the caller's thread.
            new deleteOperation().execute(duplicateFiles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field with the same value. REQUEST_NO_REQUEST and any type not
     * listed here replay nothing.
     */
    private void resumeRequest(int mCurrentRequestType) {
        if (mCurrentRequestType == GoogleDriveConstants.REQUEST_GET_VEHICLE_LIST) {
            handleGetVehicleList(mContext, mCurrentRequestType);
        } else if (mCurrentRequestType == GoogleDriveConstants.REQUEST_ADD_VEHICLE) {
            // This relies on an earlier handleAddVehicle having filled mAppendList.
            handleAddVehicle(mContext, mCurrentRequestType, mAppendList.get(0));
        } else if (mCurrentRequestType == GoogleDriveConstants.REQUEST_DELETE_VEHICLE) {
            handleDeleteVehicleList(mContext, mCurrentRequestType, mWriteList);
        } else if (mCurrentRequestType == GoogleDriveConstants.REQUEST_EDIT_VEHICLE) {
            handleEditVehicleList(mContext, mCurrentRequestType, mWriteList);
        } else if (mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_GET_VEHICLE_LIST) {
            handleSyncAndGetVehicleList(mContext, mCurrentRequestType);
        } else if (mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE) {
            handleSyncAndMergeVehicleList(mContext, mCurrentRequestType);
        } else if (mCurrentRequestType == GoogleDriveConstants.REQUEST_GET_AND_MERGE) {
            handleGetAndMerge(mContext);
        }
    }

    /**
     * Checks if App created a file already or not. If it has, then it doesnt create a new
     * file otherwise it will create a new file with empty contents
     */
    @Override
    public void checkIfAppFileExists() {

        // Searches the app folder for JSON files whose title contains FILE_NAME. It uses
        // mGoogleApiClient directly, so the client must already be connected; onConnected and
        // resumeGoogleClient are the callers that ensure this.
        final Query query = new Query.Builder()
                .addFilter(Filters.and(
                        Filters.eq(SearchableField.MIME_TYPE, FILE_TYPE),
                        Filters.contains(SearchableField.TITLE, FILE_NAME)))
                .build();

        Drive.DriveApi.getAppFolder(mGoogleApiClient)
                .queryChildren(mGoogleApiClient, query)
                .setResultCallback(new ResultCallback<DriveApi.MetadataBufferResult>() {
                    @Override
                    public void onResult(DriveApi.MetadataBufferResult result) {


                        // A failed query releases the buffer and returns without any response, so
                        // the request type stays set.
                        if (!result.getStatus().isSuccess()) {
                            result.release();
                            return;
                        }
                        int count = result.getMetadataBuffer().getCount();
                        // Several matches are reduced to one through resolveDuplicateFile, which
                        // sets mFileDriveId before the request is replayed.
                        if (count > 1) {
                            resolveDuplicateFile(result);
                            result.release();
                            resumeRequest(mCurrentRequestType);
                            return;
                        }
                        // Larger counts have already returned, so here one match stores its id and
                        // replays the request. With no match, empty contents are requested and
                        // driveContentsCallback then creates the file.
                        if (result.getMetadataBuffer().getCount() > 0) {

                            for (int i = 0; i < result.getMetadataBuffer().getCount(); i++) {
                                mFileDriveId = result.getMetadataBuffer().get(0).getDriveId();
                                fileExists = true;
                                result.release();
                                resumeRequest(mCurrentRequestType);
                            }

                            result.release();
                        } else {

                            // create new contents resource
                            Drive.DriveApi.newDriveContents(mGoogleApiClient)
                                    .setResultCallback(driveContentsCallback);
                        }

                    }
                });
    }

    /**
     * Commits changes, with a write callback
     */
    @Override
    public void commitChanges() {
        // Commits the contents last opened for writing.
        mDriveContents.commit(mGoogleApiClient, null).setResultCallback(
                new ResultCallback<com.google.android.gms.common.api.Status>() {

                    @Override
                    public void onResult(com.google.android.gms.common.api.Status res) {

                        // Only status codes 0 and -1 are treated as success here; any other code
                        // is passed to returnResponse and the request is dropped without saving or
                        // broadcasting.
                        if (res.getStatusCode() != -1 && res.getStatusCode() != 0) {

                            GoogleDriveUtils.returnResponse(res.getStatusCode(), mContext);
                            setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);
                            return;
                        }

                        // After a successful commit, the same list written to Drive is saved to
                        // preferences and broadcast, so the stored copy mirrors the file.
                        String temp = gson.toJson(mWriteList);
                        saveVehicleListToPref(temp);
                        GoogleDriveUtils.returnVehicleListByBroadcast(mWriteList, mContext);
                        setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);

                    }

                });

    }

    /**
     * Adds a vehicle to the existing file. NOTE:// This does not replace the file contents, the
     * vehicle is appended.
     */
    @Override
    public void handleAddVehicle(Context context, int reqType, CarInfo.DeviceInfo vehicle) {
        // The request and vehicle are recorded before the connection check so that onConnected can
        // replay them with the same vehicle.
        setCurrentRequestType(reqType);
        mContext = context;
        mAppendList.clear();
        mAppendList.add(vehicle);
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {

            return;
        }
        // The file is first opened read-only; contentsOpenedForAppendCallback adds the vehicle to
        // what it reads and writes the whole list back.
        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_READ_ONLY, new DriveFile.DownloadProgressListener() {
                @Override
                public void onProgress(long bytesDownloaded, long bytesExpected) {
                }
            })
                    .setResultCallback(contentsOpenedForAppendCallback);
        }
    }

    /**
     * Writes the given vehicle list, without the deleted vehicles, into the existing file.
     */
    @Override
    public void handleDeleteVehicleList(Context context, int reqType, List<CarInfo.DeviceInfo> vehicle) {
        // Copies the caller's list into mWriteList, so later changes to that list's membership do
        // not affect what is written, although the vehicles themselves are shared. The write-mode
        // open replaces the whole file with this list.
        setCurrentRequestType(reqType);
        mContext = context;
        List<CarInfo.DeviceInfo> temp = new ArrayList<>(vehicle);
        mWriteList.clear();
        mWriteList.addAll(temp);
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {

            return;
        }

        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_WRITE_ONLY, null)
                    .setResultCallback(contentsOpenedToWriteCallback);
        }
    }

    /**
     * Writes the edited vehicle list into the existing file.
     */
    @Override
    public void handleEditVehicleList(Context context, int reqType, List<CarInfo.DeviceInfo> vehicle) {
        // Same path as delete: the edited list is copied into mWriteList and replaces the whole
        // file through contentsOpenedToWriteCallback.
        setCurrentRequestType(reqType);
        mContext = context;
        List<CarInfo.DeviceInfo> temp = new ArrayList<>(vehicle);
        mWriteList.clear();
        mWriteList.addAll(temp);
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {

            return;
        }
        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_WRITE_ONLY, null)
                    .setResultCallback(contentsOpenedToWriteCallback);
        }
    }

    /**
     * Neither sets the request type nor checks the connection; handleSyncAndMergeVehicleList and
     * resumeRequest call it only after both are in place. With no known file id it does nothing.
     */
    public void handleGetAndMerge(Context context) {
        mContext = context;
        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_READ_ONLY, new DriveFile.DownloadProgressListener() {
                @Override
                public void onProgress(long bytesDownloaded, long bytesExpected) {
                }
            })
                    .setResultCallback(contentsOpenedToReadAndMergeCallback);
        }
    }

    /**
     * Reads the vehicle list from the google drive and returns it as a broadcast Intent, merging
     * it with the locally saved list if that is not empty.
     */
    @Override
    public void handleGetVehicleList(Context context, int reqType) {
        // After connecting, reads the file with contentsOpenedToReadCallback, which either
        // broadcasts the Drive list or merges it with the stored list.
        setCurrentRequestType(reqType);
        mContext = context;
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {

            return;
        }
        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_READ_ONLY, new DriveFile.DownloadProgressListener() {
                @Override
                public void onProgress(long bytesDownloaded, long bytesExpected) {
                }
            })
                    .setResultCallback(contentsOpenedToReadCallback);
        }
    }

    /**
     * Returns the vehicle list saved in the preferences, or null if there is none.
     */
    @Override
    public List<CarInfo.DeviceInfo> handleGetVehicleListFromPreference() {
        // Returns null when nothing is stored or parsing throws, and an empty list when the stored
        // list is empty; callers treat these two cases differently. The parsed vehicles are
        // returned in a new list.
        String toDisplay = PreferenceHelper.getVehicleList(mContext);
        if (toDisplay != null) {
            try {
                List<CarInfo.DeviceInfo> temp = GoogleDriveUtils.convertStringToJson(toDisplay, getContext());
                if (temp != null) {
                    List<CarInfo.DeviceInfo> newTemp = new ArrayList<>();
                    for (CarInfo.DeviceInfo currentDevice : temp) {
                        newTemp.add(currentDevice);
                    }
                    return newTemp;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Opens the vehicle file on the google drive and reads its contents.
     */
    @Override
    public void handleSyncAndGetVehicleList(final Context context, int reqType) {

        // Opens the file read-only with contentsOpenedToSyncReadCallback once connected.
        setCurrentRequestType(reqType);
        mContext = context;
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {

            return;
        }
        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_READ_ONLY, new DriveFile.DownloadProgressListener() {
                @Override
                public void onProgress(long bytesDownloaded, long bytesExpected) {
                }
            })
                    .setResultCallback(contentsOpenedToSyncReadCallback);
        }
    }

    /**
     * Asks google to refresh the file, then reads and merges it.
     */
    @Override
    public void handleSyncAndMergeVehicleList(final Context context, int reqType) {
        // Asks Drive to refresh its data before reading. A failed refresh reports a failed sync,
        // drops the request and shows a popup.
        setCurrentRequestType(reqType);
        mContext = context;
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {

            return;
        }

        Drive.DriveApi.requestSync(mGoogleApiClient).setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
            @Override
            public void onResult(com.google.android.gms.common.api.Status status) {
                if (!status.getStatus().isSuccess()) {
                    GoogleDriveUtils.returnResponse(GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED, context);
                    setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);

                    DialogHelper.showErrorPopup(getContext(), getContext().getString(R.string.note),
                            getContext().getString(R.string.sync_refresh_limit_reached));
                    return;
                }
                // The lookup is asynchronous. When it finishes it replays the request type set
                // just below, so a missing file id still ends in handleGetAndMerge.
                if (mFileDriveId == null && mGoogleApiClient.isConnected()) {
                    checkIfAppFileExists();
                }
                // Switching the type before calling makes both this call and any replay after the
                // file lookup go to the read-and-merge path.
                setCurrentRequestType(GoogleDriveConstants.REQUEST_GET_AND_MERGE);
                handleGetAndMerge(getContext());
            }
        });
    }

    /**
     * Called when GoogleApiClient is successfully connected.  At this point, the connection
     * is available for use.
     */
    @Override
    public void onConnected(Bundle connectionHint) {

        // Read-type requests are handed to the client callback; every other type goes straight to
        // locating the file, which then replays the request.
        if (mCurrentRequestType == GoogleDriveConstants.REQUEST_GET_VEHICLE_LIST || mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_GET_VEHICLE_LIST ||
                mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE) {
            mCallBack.syncGoogleDriveContentsAndCheckForFile();
        } else
            checkIfAppFileExists();

    }

    /**
     * Called when connecting GoogleApiClient fails; asks the user to resolve the problem.
     */
    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        // After a sign-out started by clearDefaultAccountAndSignOut, only the Play services error
        // dialog is shown; mContext must be an Activity.
        if (mIgnoreThisReconnectCallback) {
            mIgnoreThisReconnectCallback = false;
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                    connectionResult.getErrorCode(), (Activity) mContext, 0);
            errorDialog.show();
            return;
        }
        // Google Play services wants the user to resolve the issue.
        if (connectionResult.hasResolution()) {
            AlertDialog.Builder builder = null;
            // A sync-and-merge request always gets the prompt. Other requests get it only while
            // preferences allow asking, and when asking is disabled this method returns silently.
            // Nothing happens at all when the failure has no resolution.
            if (mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE) {
                builder = new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.note))
                        .setMessage(R.string.sync_google_account)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // Show the dialog that allows the user to choose an account.
                                try {
                                    // The account chooser's outcome arrives in that Activity's
                                    // onActivityResult under REQUEST_CODE_RESOLUTION.
                                    connectionResult.startResolutionForResult((Activity) mContext,
                                            GoogleDriveConstants.REQUEST_CODE_RESOLUTION);
                                } catch (IntentSender.SendIntentException e) {
                                }

                            }
                        }).setNegativeButton(R.string.cancel,

                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        if (mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE)
                                            GoogleDriveUtils.returnResponse(GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED, mContext);
                                    }
                                });
            } else if (PreferenceHelper.getCanAskForGoogleAccount(mContext)) {
                builder = new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.note))
                        .setMessage(R.string.add_google_account)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // Show the dialog that allows the user to choose an account.
                                try {
                                    connectionResult.startResolutionForResult((Activity) mContext,
                                            GoogleDriveConstants.REQUEST_CODE_RESOLUTION);
                                } catch (IntentSender.SendIntentException e) {
                                }

                            }
                        }).setNegativeButton(R.string.cancel,

                                new DialogInterface.OnClickListener() {

                                    // Cancel runs the four vehicle requests offline with the same
                                    // stored inputs, so the user's action is not lost.
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE)
                                            GoogleDriveUtils.returnResponse(GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED, mContext);
                                        switch (mCurrentRequestType) {
                                            case GoogleDriveConstants.REQUEST_GET_VEHICLE_LIST:
                                                mOfflineCallback.handleGetVehicleListOffline(mContext);
                                                break;
                                            case GoogleDriveConstants.REQUEST_ADD_VEHICLE:
                                                mOfflineCallback.handleAddVehicleOffline(mContext, mAppendList.get(0));
                                                break;
                                            case GoogleDriveConstants.REQUEST_DELETE_VEHICLE:
                                                mOfflineCallback.handleDeleteVehicleListOffline(mContext, mWriteList);
                                                break;
                                            case GoogleDriveConstants.REQUEST_EDIT_VEHICLE:
                                                mOfflineCallback.handleEditVehicleListOffline(mContext, mWriteList);
                                                break;

                                        }
                                    }
                                }).setNeutralButton(R.string.dont_ask_again, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (mCurrentRequestType == GoogleDriveConstants.REQUEST_SYNC_AND_MERGE)
                                    GoogleDriveUtils.returnResponse(GoogleDriveConstants.RESPONSE_CODE_SYNC_FAILED, mContext);
                                // Asking is disabled before the request is re-issued through the
                                // client callback, so any later connection failure in this method
                                // returns without a prompt.
                                PreferenceHelper.setCanAskForGoogleAccount(mContext, false);
                                switch (mCurrentRequestType) {

                                    case GoogleDriveConstants.REQUEST_GET_VEHICLE_LIST:
                                        mCallBack.loadVehicleList(mContext, mCurrentRequestType);
                                        break;
                                    case GoogleDriveConstants.REQUEST_ADD_VEHICLE:
                                        mCallBack.addVehicle(mContext, mCurrentRequestType, mAppendList.get(0));
                                        break;
                                    case GoogleDriveConstants.REQUEST_DELETE_VEHICLE:
                                        mCallBack.deleteVehicleList(mContext, mCurrentRequestType, mWriteList);
                                        break;
                                    case GoogleDriveConstants.REQUEST_EDIT_VEHICLE:
                                        mCallBack.editVehicleList(mContext, mCurrentRequestType, mWriteList);
                                        break;
                                }
                            }
                        });
            } else {
                return;
            }
            if (builder != null) {
                builder.show();
            }

        }
    }

    /**
     * Called when the client is temporarily in a disconnected state; shows a notice to the user.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // Only informs the user; no reconnect is started here.
        DialogHelper.showErrorPopup(mContext, mContext.getString(R.string.note), mContext.getString(R.string.connection_suspended));
    }

    @Override
    public void resumeGoogleClient() {
        // If not connected it only starts connecting and leaves the rest to onConnected; otherwise
        // it locates the file, which replays the pending request.
        if (!checkIfCapableOfPerformingGoogleDriveAction()) {
            return;
        }
        checkIfAppFileExists();
    }

    @Override
    public void saveVehicleListToPref(String vehicleList) {

        // Also sets the global synced flag in Constant, which other code can read.
        Constant.VEHICLE_LIST_SYNCED = true;
        PreferenceHelper.setVehicleList(mContext, vehicleList);
    }

    @Override
    public void setCurrentRequestType(int typ) {
        mCurrentRequestType = typ;
    }

    /**
     * Writes the vehicle list into the existing file. NOTE:// This replaces the file contents, with
     * the vehicle list.
     */
    @Override
    public void writeToFile(List<CarInfo.DeviceInfo> writeList) {
        // Takes the given list itself rather than a copy, and it is serialised only when the open
        // finishes. Writes are skipped while the file id is unknown, and the connection is not
        // checked.
        mWriteList = writeList;
        if (mFileDriveId != null) {
            DriveFile file = mFileDriveId.asDriveFile();
            file.open(mGoogleApiClient, DriveFile.MODE_WRITE_ONLY, null)
                    .setResultCallback(contentsOpenedToWriteCallback);
        }
    }
    /**
     * Creates the vehicle file in the app folder with the empty contents just obtained; a failed
     * contents request returns silently.
     */
    private final ResultCallback<DriveApi.DriveContentsResult> driveContentsCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        @Override
        public void onResult(DriveApi.DriveContentsResult result) {
            if (!result.getStatus().isSuccess()) {
                return;
            }

            MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                    .setTitle(FILE_NAME)
                    .setMimeType(FILE_TYPE)
                    .build();

            Drive.DriveApi.getAppFolder(mGoogleApiClient)
                    .createFile(mGoogleApiClient, changeSet, result.getDriveContents())
                    .setResultCallback(fileCallBack);

        }
    };
    /**
     * A failed creation shows a popup and leaves the request pending.
     */
    private final ResultCallback<DriveFolder.DriveFileResult> fileCallBack = new ResultCallback<DriveFolder.DriveFileResult>() {
        @Override
        public void onResult(DriveFolder.DriveFileResult result) {
            if (!result.getStatus().isSuccess()) {
                DialogHelper.showErrorPopup(mContext, mContext.getString(R.string.note), mContext.getString(R.string.error_creating_new_file));
                return;
            }
            // Records the new file's id, then replays the pending request with the same mapping as
            // resumeRequest.
            mFileDriveId = result.getDriveFile().getDriveId();
            switch (mCurrentRequestType) {

                case GoogleDriveConstants.REQUEST_GET_VEHICLE_LIST:
                    handleGetVehicleList(mContext, mCurrentRequestType);
                    break;
                case GoogleDriveConstants.REQUEST_ADD_VEHICLE:
                    handleAddVehicle(mContext, mCurrentRequestType, mAppendList.get(0));
                    break;
                case GoogleDriveConstants.REQUEST_DELETE_VEHICLE:
                    handleDeleteVehicleList(mContext, mCurrentRequestType, mWriteList);
                    break;
                case GoogleDriveConstants.REQUEST_EDIT_VEHICLE:
                    handleEditVehicleList(mContext, mCurrentRequestType, mWriteList);
                    break;
                case GoogleDriveConstants.REQUEST_SYNC_AND_GET_VEHICLE_LIST:
                    handleSyncAndGetVehicleList(mContext, mCurrentRequestType);
                    break;
                case GoogleDriveConstants.REQUEST_SYNC_AND_MERGE:
                    handleSyncAndMergeVehicleList(mContext, mCurrentRequestType);
                    break;
                case GoogleDriveConstants.REQUEST_GET_AND_MERGE:
                    handleGetAndMerge(mContext);
                    break;
            }
        }
    };

    /**
     * Once the contents have been opened, we will now append the vehicle to the list by making a
     * call to google drive and write our data onto the drive.
     */
    ResultCallback<DriveApi.DriveContentsResult> contentsOpenedForAppendCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        @Override
        public void onResult(DriveApi.DriveContentsResult result) {

            if (!result.getStatus().isSuccess()) {
                return;
            }

            // DriveContents object contains pointers
            // to the actual byte stream
            mDriveContents = result.getDriveContents();

            // Read contents and later append to this stream
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mDriveContents.getInputStream()));
            StringBuilder builder = new StringBuilder();

            String line;
            try {
                // readLine drops line breaks, so the lines are joined directly; JSON does not need
                // them.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mData = builder.toString();

            // The single vehicle is added without a duplicate-name check, and writeToFile then
            // replaces the whole file with the longer list.
            List<CarInfo.DeviceInfo> before = GoogleDriveUtils.convertStringToJson(mData, mContext);

            before.addAll(mAppendList);

            writeToFile(before);

        }
    };

    /**
     * Returns our drive contents, parsed to a string
     */
    ResultCallback<DriveApi.DriveContentsResult> contentsOpenedToReadCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        @Override
        public void onResult(DriveApi.DriveContentsResult result) {

            if (!result.getStatus().isSuccess()) {
                return;
            }

            // DriveContents object contains pointers
            // to the actual byte stream
            mDriveContents = result.getDriveContents();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mDriveContents.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mData = builder.toString();
            // The stored list is read first: parsing the Drive data caches it as the stored list.
            List<CarInfo.DeviceInfo> toFormat = handleGetVehicleListFromPreference();
            List<CarInfo.DeviceInfo> before = GoogleDriveUtils.convertStringToJson(mData, mContext);
            // A stored list that is null or empty means there is nothing local to merge, so the
            // Drive list is broadcast as it is. Otherwise mergeOfflineAndOnlineVehicleList writes
            // the result, and commitChanges broadcasts it.
            if (toFormat != null) {
                if (toFormat.isEmpty()) {

                    GoogleDriveUtils.returnVehicleListByBroadcast(before, mContext);
                    PreferenceHelper.setGoogleDriveSynced(mContext, true);
                    setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);
                } else {
                    mergeOfflineAndOnlineVehicleList(before, toFormat);
                }

            } else {

                GoogleDriveUtils.returnVehicleListByBroadcast(before, mContext);
                PreferenceHelper.setGoogleDriveSynced(mContext, true);
                setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);


            }


        }
    };
    ResultCallback<DriveApi.DriveContentsResult> contentsOpenedToReadAndMergeCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        @Override
        public void onResult(DriveApi.DriveContentsResult result) {

            if (!result.getStatus().isSuccess()) {

                return;
            }

            // DriveContents object contains pointers
            // to the actual byte stream
            mDriveContents = result.getDriveContents();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mDriveContents.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mData = builder.toString();
            // Starts as an empty list so that a newly created, empty file counts as an empty
            // online list instead of being parsed.
            List<CarInfo.DeviceInfo> before = new ArrayList<>();
            // The stored list is read first: parsing the Drive data caches it as the stored list.
            List<CarInfo.DeviceInfo> toFormat = handleGetVehicleListFromPreference();

            if (mData != null && !mData.isEmpty()) {
                before = GoogleDriveUtils.convertStringToJson(mData, getContext());
            }

            try {
                // Merges when either side has vehicles; the merge treats a null stored list as
                // empty.
                if ((before != null && !before.isEmpty()) || (toFormat != null && !toFormat.isEmpty())) {
                    mergeOfflineAndOnlineVehicleList(before, toFormat);


                } else {
                    // Neither list has entries here, so the empty online list is written back and
                    // broadcast, and the sync flags are set.
                    if (before == null || before.isEmpty()) {
                        writeToFile(before);
                        GoogleDriveUtils.returnVehicleListByBroadcast(before, mContext);
                        setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);
                        PreferenceHelper.setCanAskForGoogleAccount(mContext, true);
                        PreferenceHelper.setGoogleDriveSynced(mContext, true);

                    } else {
                        writeToFile(toFormat);
                        GoogleDriveUtils.returnVehicleListByBroadcast(toFormat, mContext);
                        setCurrentRequestType(GoogleDriveConstants.REQUEST_NO_REQUEST);
                        PreferenceHelper.setCanAskForGoogleAccount(mContext, true);
                        PreferenceHelper.setGoogleDriveSynced(mContext, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PreferenceHelper.setGoogleDriveSynced(mContext, false);
                DialogHelper.showErrorPopup(mContext, mContext.getString(R.string.error),
                        mContext.getString(R.string.error_syncing_online));
            }

        }
    };
    /**
     * Reads the whole file into mData and parses it into a local list.
     */
    ResultCallback<DriveApi.DriveContentsResult> contentsOpenedToSyncReadCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        @Override
        public void onResult(DriveApi.DriveContentsResult result) {

            if (!result.getStatus().isSuccess()) {
                return;
            }

            // DriveContents object contains pointers
            // to the actual byte stream
            mDriveContents = result.getDriveContents();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mDriveContents.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mData = builder.toString();

            List<CarInfo.DeviceInfo> before = GoogleDriveUtils.convertStringToJson(mData, mContext);

        }
    };
    /**
     * After opening contents, the current vehicle list is written back to the drive and the
     * changes are committed.
     */
    ResultCallback<DriveApi.DriveContentsResult> contentsOpenedToWriteCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        @Override
        public void onResult(DriveApi.DriveContentsResult result) {

            if (!result.getStatus().isSuccess()) {

                return;
            }

            // DriveContents object contains pointers
            // to the actual byte stream
            mDriveContents = result.getDriveContents();

            // mWriteList is serialised when this callback runs, so it holds whatever list the
            // latest writeToFile, delete or edit put there.
            String temp = gson.toJson(mWriteList);


            try {
                // The contents were opened write-only, so the bytes written through this
                // descriptor become the new file content.
                ParcelFileDescriptor parcelFileDescriptor =
                        mDriveContents.getParcelFileDescriptor();
                FileOutputStream fileOutputStream =
                        new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

                Writer writer = new OutputStreamWriter(fileOutputStream);

                writer.write(temp);
                // Flushing before commitChanges makes sure the JSON has reached the descriptor
                // before it is committed. An IOException skips the commit and leaves the request
                // set.
                writer.flush();
                commitChanges();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Deletes the given Drive files in the background, stopping at the first failure.
     */
    private class deleteOperation extends AsyncTask<ArrayList<String>, Void, Void> {
        @Override
        protected Void doInBackground(ArrayList<String>... params) {
            for (String curr : params[0]) {

                // Each id string is turned back into a DriveId, and await blocks this background
                // thread until its delete finishes, so the deletes run one at a time in list
                // order.
                DriveId dr = DriveId.decodeFromString(curr);
                com.google.android.gms.common.api.Status status;
                status = dr.asDriveFile()
                        .delete(mGoogleApiClient)
                        .await();


                if (!status.isSuccess()) {
                    break;
                }
            }
            return null;
        }

    }
}
