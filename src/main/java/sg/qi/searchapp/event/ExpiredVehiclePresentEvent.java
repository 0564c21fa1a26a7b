package sg.qi.searchapp.event;

/**
 * Whether any stored vehicle is expired or nearing expiry, for the side menu's vehicle list row.
 */
public class ExpiredVehiclePresentEvent {
    /**
     * This is one flag for all vehicles; it does not say which vehicle.
     */
    private boolean present;

    public ExpiredVehiclePresentEvent(boolean present) {
        this.present = present;
    }

    public boolean isPresent() {
        return present;
    }
}
