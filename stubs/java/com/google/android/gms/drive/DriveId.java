// Stand-in for Google Play services' DriveId: names one app-folder file; its string form
// ("DriveId:<id>") decodes back with decodeFromString.
package com.google.android.gms.drive;

public class DriveId {

    private static final String PREFIX = "DriveId:";

    private final String resourceId;

    DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Package-private here. The public getResourceId is public and can return null for a file not
     * yet synced.
     */
    String getResourceId() {
        return resourceId;
    }

    public DriveFile asDriveFile() {
        return new DriveFile(this);
    }

    public static DriveId decodeFromString(String s) {
        if (s == null || !s.startsWith(PREFIX)) {
            throw new IllegalArgumentException("Invalid DriveId: " + s);
        }
        return new DriveId(s.substring(PREFIX.length()));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DriveId && ((DriveId) obj).resourceId.equals(resourceId);
    }

    @Override
    public int hashCode() {
        return resourceId.hashCode();
    }

    @Override
    public String toString() {
        return PREFIX + resourceId;
    }
}
