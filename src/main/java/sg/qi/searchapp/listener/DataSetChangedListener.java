/*
 * Callback for code that must react when a set of data has changed.
 */
package sg.qi.searchapp.listener;

public interface DataSetChangedListener {

    void onDataSetChanged();
}
