// Part of the stand-in for Google Play services' Drive API: the app folder is a folder of the
// app's own storage (files/drive_appfolder). Each file is "<id>.data" (its contents) and
// "<id>.meta" (title, MIME type, creation time, as properties).
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

final class AppFolder {

    private AppFolder() {
    }

    /**
     * Files stay in the app's private storage on this device, whereas the Drive app folder lives
     * in the user's Drive account.
     */
    static File dir(GoogleApiClient client) {
        Context context = client.getContext();
        File dir = new File(context.getFilesDir(), "drive_appfolder");
        dir.mkdirs();
        return dir;
    }

    static File dataFile(GoogleApiClient client, DriveId id) {
        return new File(dir(client), id.getResourceId() + ".data");
    }

    static File metaFile(GoogleApiClient client, DriveId id) {
        return new File(dir(client), id.getResourceId() + ".meta");
    }

    /** A fresh, empty working file for contents that are being written. */
    static File newWorkingFile(GoogleApiClient client) throws IOException {
        File dir = new File(client.getContext().getCacheDir(), "drive_contents");
        dir.mkdirs();
        return File.createTempFile("contents", ".tmp", dir);
    }

    static Metadata readMetadata(GoogleApiClient client, DriveId id) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(metaFile(client, id))) {
            properties.load(in);
        }
        return new Metadata(id, properties.getProperty("title"), properties.getProperty("mimeType"),
                Long.parseLong(properties.getProperty("created")));
    }

    static void writeMetadata(GoogleApiClient client, DriveId id, String title, String mimeType, long created) throws IOException {
        Properties properties = new Properties();
        properties.setProperty("title", title == null ? "" : title);
        properties.setProperty("mimeType", mimeType == null ? "" : mimeType);
        properties.setProperty("created", Long.toString(created));
        try (OutputStream out = new FileOutputStream(metaFile(client, id))) {
            properties.store(out, null);
        }
    }

    static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
