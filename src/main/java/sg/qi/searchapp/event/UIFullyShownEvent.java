package sg.qi.searchapp.event;

/**
 * Marker event: the search page is on screen, so the main screen starts its checks.
 */
public class UIFullyShownEvent {
}
