// Stand-in for Google Play services' Drive Metadata: an app-folder file's id, title, MIME type
// and creation time.
package com.google.android.gms.drive;

import java.util.Date;

public class Metadata {

    private final DriveId driveId;
    private final String title;
    private final String mimeType;
    private final long created;

    Metadata(DriveId driveId, String title, String mimeType, long created) {
        this.driveId = driveId;
        this.title = title;
        this.mimeType = mimeType;
        this.created = created;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Date getCreatedDate() {
        return new Date(created);
    }
}
