package sg.qi.searchapp.event;

/**
 * Posted when a search result row is tapped; carries the row's index.
 */
public class SearchListClickReceivedEvent {

    /**
     * Until setClickedIndex is called this stays 0, which is also the first row.
     */
    private int clickedIndex;

    public int getClickedIndex() {
        return clickedIndex;
    }

    public void setClickedIndex(int clickedIndex) {
        this.clickedIndex = clickedIndex;
    }
}
