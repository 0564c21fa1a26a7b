package sg.qi.searchapp.event;

/**
 * A vehicle's subscription was renewed; names the screen (class simple name) that opened the
 * renewal, so only that screen reloads.
 */
public class RenewalSuccessEvent {
    /**
     * Compare this with the listening screen's getClass().getSimpleName(), as an exact string
     * match.
     */
    private String forWhichClass;

    public RenewalSuccessEvent(String forWhichClass) {
        this.forWhichClass = forWhichClass;
    }

    public String getForWhichClass() {
        return forWhichClass;
    }
}
