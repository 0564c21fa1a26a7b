package sg.qi.searchapp.event;

/**
 * The search page's collapsable header collapses (the main title shows) or expands.
 */
public class CollapsableLayoutEvent {
    /**
     * true means collapsing, so the main title shows; false means expanding.
     */
    private boolean collapsing;

    public CollapsableLayoutEvent(boolean collapsing) {
        this.collapsing = collapsing;
    }

    public boolean isCollapsing() {
        return collapsing;
    }
}
