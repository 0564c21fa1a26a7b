package sg.qi.searchapp.event;

/**
 * Marker event: the search page reloads the last location it searched around.
 */
public class RequestReloadLastLocationEvent {
}
