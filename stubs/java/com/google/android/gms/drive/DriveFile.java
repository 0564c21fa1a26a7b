// Stand-in for Google Play services' DriveFile: opens an app-folder file's contents for reading
// (the stored bytes) or for writing (an empty working copy that commit() puts in place), and
// deletes the file.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;

public class DriveFile {

    public static final int MODE_READ_ONLY = 268435456;
    public static final int MODE_WRITE_ONLY = 536870912;

    public interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }

    private final DriveId driveId;

    DriveFile(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode, DownloadProgressListener listener) {
        File data = AppFolder.dataFile(client, driveId);
        if (!data.exists()) {
            return new PendingResult<>(new DriveApi.DriveContentsResult(
                    new Status(DriveApi.RESOURCE_NOT_AVAILABLE, "No such file: " + driveId), null));
        }
        try {
            DriveContents contents;
            if (mode == MODE_WRITE_ONLY) {
                contents = new DriveContents(driveId, mode, AppFolder.newWorkingFile(client));
            } else {
                File snapshot = AppFolder.newWorkingFile(client);
                AppFolder.copy(data, snapshot);
                contents = new DriveContents(driveId, mode, snapshot);
                if (listener != null) {
                    // Reported once, as already complete, because the copy is local. The public
                    // API reports progress as the download goes on.
                    listener.onProgress(snapshot.length(), snapshot.length());
                }
            }
            return new PendingResult<>(new DriveApi.DriveContentsResult(Status.RESULT_SUCCESS, contents));
        } catch (IOException e) {
            return new PendingResult<>(new DriveApi.DriveContentsResult(
                    new Status(DriveApi.RESOURCE_NOT_AVAILABLE, e.getMessage()), null));
        }
    }

    public PendingResult<Status> delete(GoogleApiClient client) {
        File data = AppFolder.dataFile(client, driveId);
        File meta = AppFolder.metaFile(client, driveId);
        if (!data.exists()) {
            return new PendingResult<>(new Status(DriveApi.RESOURCE_NOT_AVAILABLE, "No such file: " + driveId));
        }
        data.delete();
        meta.delete();
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
