package sg.qi.searchapp.event;

import android.view.View;

/**
 * Replaces the toolbar navigation click listener; null restores the one that opens the drawer.
 */
public class ChangeNavigationOnClickEvent {
    /**
     * Null has a meaning here: it asks for the drawer listener back, not for the listener to be
     * removed.
     */
    private View.OnClickListener onClickListener;

    public ChangeNavigationOnClickEvent(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
