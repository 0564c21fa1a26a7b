// Stand-in for Google Play services' Drive API entry point: the Api and app-folder scope a
// GoogleApiClient is built with, and DriveApi, which keeps the app-folder files in the app's own
// storage (see AppFolder).
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Drive {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Drive.API");

    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    public static final DriveApi DriveApi = new DriveApi();

    private Drive() {
    }
}
