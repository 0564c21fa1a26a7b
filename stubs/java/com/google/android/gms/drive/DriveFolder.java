// Stand-in for Google Play services' DriveFolder (the app folder): lists its files that match a
// query, and creates a file from new contents.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class DriveFolder {

    public static class DriveFileResult implements Result {
        private final Status status;
        private final DriveFile driveFile;

        DriveFileResult(Status status, DriveFile driveFile) {
            this.status = status;
            this.driveFile = driveFile;
        }

        public DriveFile getDriveFile() {
            return driveFile;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    DriveFolder() {
    }

    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient client, Query query) {
        List<Metadata> found = new ArrayList<>();
        File[] files = AppFolder.dir(client).listFiles();
        try {
            if (files != null) {
                for (File file : files) {
                    String name = file.getName();
                    if (name.endsWith(".meta")) {
                        Metadata metadata = AppFolder.readMetadata(client,
                                new DriveId(name.substring(0, name.length() - ".meta".length())));
                        if (query.matches(metadata)) {
                            found.add(metadata);
                        }
                    }
                }
            }
        } catch (IOException e) {
            return new PendingResult<>(new DriveApi.MetadataBufferResult(
                    new Status(DriveApi.RESOURCE_NOT_AVAILABLE, e.getMessage()), new MetadataBuffer(found)));
        }
        // Results here always come oldest first, whatever the query. The public Query can set a
        // SortOrder, which this stub's Query cannot take.
        Collections.sort(found, new Comparator<Metadata>() {
            @Override
            public int compare(Metadata a, Metadata b) {
                return a.getCreatedDate().compareTo(b.getCreatedDate());
            }
        });
        return new PendingResult<>(new DriveApi.MetadataBufferResult(Status.RESULT_SUCCESS, new MetadataBuffer(found)));
    }

    /** Creates a file with the given title and MIME type holding what was written to contents. */
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, DriveContents contents) {
        if (changeSet.getMimeType() == null) {
            throw new IllegalArgumentException("A new file needs a MIME type");
        }
        DriveId id = new DriveId(UUID.randomUUID().toString());
        try {
            File data = AppFolder.dataFile(client, id);
            if (contents != null) {
                AppFolder.copy(contents.getWorkingFile(), data);
                contents.getWorkingFile().delete();
            } else {
                data.createNewFile();
            }
            AppFolder.writeMetadata(client, id, changeSet.getTitle(), changeSet.getMimeType(), System.currentTimeMillis());
            return new PendingResult<>(new DriveFileResult(Status.RESULT_SUCCESS, id.asDriveFile()));
        } catch (IOException e) {
            return new PendingResult<>(new DriveFileResult(new Status(DriveApi.RESOURCE_NOT_AVAILABLE, e.getMessage()), null));
        }
    }
}
