// Stand-in for Google Play services' DriveContents: a working copy of a file's bytes in the app's
// cache; read through getInputStream, written through getParcelFileDescriptor, and put in place
// as the file's contents by commit().
package com.google.android.gms.drive;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DriveContents {

    private final DriveId driveId;
    private final int mode;
    private final File workingFile;

    DriveContents(DriveId driveId, int mode, File workingFile) {
        this.driveId = driveId;
        this.mode = mode;
        this.workingFile = workingFile;
    }

    File getWorkingFile() {
        return workingFile;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public InputStream getInputStream() {
        if (mode != DriveFile.MODE_READ_ONLY) {
            throw new IllegalStateException("getInputStream() needs contents opened with MODE_READ_ONLY");
        }
        try {
            return new FileInputStream(workingFile);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public ParcelFileDescriptor getParcelFileDescriptor() {
        try {
            // The public DriveContents also has discard(). This stub lacks it, so only commit()
            // and createFile delete a working copy, and a read snapshot's cache file is never
            // removed.
            return ParcelFileDescriptor.open(workingFile, mode == DriveFile.MODE_READ_ONLY
                    ? ParcelFileDescriptor.MODE_READ_ONLY : ParcelFileDescriptor.MODE_WRITE_ONLY);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts what was written in place as the file's contents, and applies the metadata changes. */
    public PendingResult<Status> commit(GoogleApiClient client, MetadataChangeSet changeSet) {
        if (driveId == null || mode == DriveFile.MODE_READ_ONLY) {
            throw new IllegalStateException("Only contents of a file opened for writing can be committed");
        }
        try {
            AppFolder.copy(workingFile, AppFolder.dataFile(client, driveId));
            workingFile.delete();
            if (changeSet != null) {
                Metadata old = AppFolder.readMetadata(client, driveId);
                AppFolder.writeMetadata(client, driveId,
                        changeSet.getTitle() != null ? changeSet.getTitle() : old.getTitle(),
                        changeSet.getMimeType() != null ? changeSet.getMimeType() : old.getMimeType(),
                        old.getCreatedDate().getTime());
            }
            return new PendingResult<>(Status.RESULT_SUCCESS);
        } catch (IOException e) {
            return new PendingResult<>(new Status(DriveApi.RESOURCE_NOT_AVAILABLE, e.getMessage()));
        }
    }
}
