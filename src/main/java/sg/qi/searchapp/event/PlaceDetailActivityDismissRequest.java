package sg.qi.searchapp.event;

/**
 * Marker event: asks the open place detail screen to close.
 */
public class PlaceDetailActivityDismissRequest {
}
