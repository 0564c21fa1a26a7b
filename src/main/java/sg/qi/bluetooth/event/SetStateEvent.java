package sg.qi.bluetooth.event;

/**
 * The connection state of BluetoothChatService changed (its STATE_ constants).
 */
public class SetStateEvent {
    /**
     * This value only means something against BluetoothChatService's STATE_ constants. No range is
     * checked here.
     */
    private int state;

    public SetStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
