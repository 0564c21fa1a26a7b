package sg.qi.searchapp.model;

/**
 * One side-menu row: type 0 icon row, 1 text row, other values a spacer; the id is what a click
 * posts in SideMenuClickEvent.
 */
public class SideMenuItem {
    /**
     * Any value other than 0 or 1 renders as a spacer, so a new row kind needs its own number.
     */
    private int type;
    private String name;
    private int iconId;
    private int id;

    public SideMenuItem(int type, String name, int iconId, int id) {
        this.type = type;
        this.name = name;
        this.iconId = iconId;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    public int getId() {
        return id;
    }
}
