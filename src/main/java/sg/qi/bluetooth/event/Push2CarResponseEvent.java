package sg.qi.bluetooth.event;

/**
 * Outcome of a push to the car over Bluetooth: true once the car acknowledged the places.
 */
public class Push2CarResponseEvent {
    /**
     * False covers every outcome other than an acknowledgement from the car.
     */
    private boolean successful;

    public Push2CarResponseEvent(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
