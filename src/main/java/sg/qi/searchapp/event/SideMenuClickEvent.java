package sg.qi.searchapp.event;

/**
 * A side-menu row was chosen: 0 search, 1 add vehicle, 2 vehicle list, 3 about, 4 add vehicle
 * from an intent; -1 when nothing new was chosen.
 */
public class SideMenuClickEvent {
    /**
     * -1 means no new choice; other values follow the numbering in the class comment.
     */
    private int id;

    public SideMenuClickEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
