// Stand-in for Google Play services' DriveApi: the app folder, new contents and sync requests.
// The files live in the app's own storage, so a sync request has nothing to fetch and succeeds.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

public class DriveApi {

    /** Status code of a Drive call whose file or contents could not be used. */
    static final int RESOURCE_NOT_AVAILABLE = 1502;

    public static class MetadataBufferResult implements Result {
        private final Status status;
        private final MetadataBuffer metadataBuffer;

        MetadataBufferResult(Status status, MetadataBuffer metadataBuffer) {
            this.status = status;
            this.metadataBuffer = metadataBuffer;
        }

        public MetadataBuffer getMetadataBuffer() {
            return metadataBuffer;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public void release() {
            metadataBuffer.release();
        }
    }

    public static class DriveContentsResult implements Result {
        private final Status status;
        private final DriveContents driveContents;

        DriveContentsResult(Status status, DriveContents driveContents) {
            this.status = status;
            this.driveContents = driveContents;
        }

        public DriveContents getDriveContents() {
            return driveContents;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    DriveApi() {
    }

    public DriveFolder getAppFolder(GoogleApiClient client) {
        return new DriveFolder();
    }

    /** Empty contents to be written and then used to create a file. */
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        try {
            return new PendingResult<>(new DriveContentsResult(Status.RESULT_SUCCESS,
                    new DriveContents(null, DriveFile.MODE_WRITE_ONLY, AppFolder.newWorkingFile(client))));
        } catch (IOException e) {
            return new PendingResult<>(new DriveContentsResult(new Status(RESOURCE_NOT_AVAILABLE, e.getMessage()), null));
        }
    }

    /**
     * Always succeeds and ignores the client here, whereas the Drive API rate-limits requestSync
     * and can return a failure status.
     */
    public PendingResult<Status> requestSync(GoogleApiClient client) {
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
