package sg.qi.bluetooth.event;

/**
 * The event will be fired when scanned device has not be connected due to some issue
 */
public class ConnectionFailedEvent {

}
