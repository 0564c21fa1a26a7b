/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package sg.qi.bluetooth.event;

public class NetworkStateEvent {
}
