package sg.qi.bluetooth.event;

/**
 * The event will be fired when connection lost with the established connection
 */
public class ConnectionLostEvent {

}
