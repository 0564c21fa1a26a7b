/*
 * Callback run when the back action happens on a dialog.
 */
package sg.qi.searchapp.listener;

public interface OnDialogBackPress {
    void onBackPressed();
}
