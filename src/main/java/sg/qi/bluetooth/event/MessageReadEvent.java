package sg.qi.bluetooth.event;

/**
 * Bytes read from the connected device, one event per chunk that arrived.
 */
public class MessageReadEvent {
    /**
     * The array is kept as given, not copied, so later writes to it show through here.
     */
    private byte[] buffer;

    public MessageReadEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
