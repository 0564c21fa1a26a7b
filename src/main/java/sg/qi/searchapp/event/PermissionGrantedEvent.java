package sg.qi.searchapp.event;

/**
 * A permission asked through PermissionHelper was granted; the type tells which one.
 */
public class PermissionGrantedEvent {
    public static final int LOCATION_PERMISSION = 1;
    public static final int CALL_PERMISSION = 2;

    /**
     * Expect LOCATION_PERMISSION or CALL_PERMISSION; no other value is checked.
     */
    private int permission;

    public PermissionGrantedEvent(int permission) {
        this.permission = permission;
    }

    public int getPermission() {
        return permission;
    }
}
