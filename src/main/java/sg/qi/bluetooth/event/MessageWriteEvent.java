package sg.qi.bluetooth.event;

/**
 * Bytes that reached the connected device's output stream.
 */
public class MessageWriteEvent {
    /**
     * The array is kept as given, not copied, so changes to the caller's array show through.
     */
    private byte[] buffer;

    public MessageWriteEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
