package sg.qi.searchapp.event;

/**
 * Marker event: a countdown has finished, so the place detail screen loads its place again.
 */
public class CountingFinishEvent {
}
