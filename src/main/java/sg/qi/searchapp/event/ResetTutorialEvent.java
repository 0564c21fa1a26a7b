package sg.qi.searchapp.event;

/**
 * Marker event: the walkthrough flags were reset, so the search page checks its tour again.
 */
public class ResetTutorialEvent {
}
