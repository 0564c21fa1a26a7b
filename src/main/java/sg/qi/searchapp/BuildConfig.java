package sg.qi.searchapp;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final String APPLICATION_ID = "sg.qi.searchapp";
    public static final String HOST = "https://api.service.example/";
    public static final String RENEWAL_SERVICE_HOST = "https://api.service.example/";
    public static final String X_API_KEY = "x-api-key:YOUR_API_KEY";
    public static final String VERSION_NAME = "2.3.34";
    public static final int VERSION_CODE = 44;
    public static final boolean DEBUG = false;
}
