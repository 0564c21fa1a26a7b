/*
 * Shows a LoadingDialogFragment for as long as a background task keeps polling. onPreExecute runs
 * on the UI thread, resets the end flag and shows the fragment. doInBackground then waits until
 * setEnd(true) is called or about a minute passes, and onPostExecute dismisses the fragment. The
 * caller starts the task with execute and stops it through setEnd. The back-press listener is
 * handed on to the fragment.
 */
package sg.qi.searchapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.R;
import sg.qi.searchapp.fragment.LoadingDialogFragment;
import sg.qi.searchapp.listener.OnDialogBackPress;

public class CustomProgressDialog extends AsyncTask<String, Void, Boolean> {

    private Context context;
    /**
     * Counts the milliseconds waited so far. It is reset only in the constructor, which fits
     * AsyncTask's rule of one execute per instance.
     */
    private int time;
    private volatile boolean _end;
    LoadingDialogFragment loadingDialogFragment;
    private OnDialogBackPress onDialogBackPress;
    private FragmentManager fragmentManager;

    public CustomProgressDialog(Activity context, FragmentManager fragmentManager, OnDialogBackPress onDialogBackPress) {
        this.context = context;
        this.time = 0;
        this.fragmentManager = fragmentManager;
        this.onDialogBackPress = onDialogBackPress;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (params == null)
            return false;
        // Polls once per second. _end is volatile, as the UI thread writes it, and the exit can lag
        // by up to a second.
        while (!_end) {
            try {
                Thread.sleep(1 * 1000);
                time += 1000;
                // The limit is checked after each one-second sleep. After 60 sleeps time is 60000,
                // which is not above the limit, so the loop ends after the 61st sleep, at 61000.
                if (time > 1000 * 60) // set timeout for 60 seconds
                    _end = true;
            } catch (InterruptedException er) {
                // An interrupt, such as one from cancel(true), ends the wait early with false.
                // After a cancel, AsyncTask calls onCancelled rather than onPostExecute.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // This also runs after the early return for null params. Errors from dismiss are
            // printed and dropped, so the task finishes regardless.
            if (loadingDialogFragment != null)
                loadingDialogFragment.dismiss();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        try {
            _end = false;

            // The fragment is created only when a context was given. With a null context,
            // onPostExecute finds no fragment and does nothing.
            if (context != null) {
                loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.setOnDialogBackPress(onDialogBackPress);
                loadingDialogFragment.show(fragmentManager, "");
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    public void setEnd(boolean _end) {
        this._end = _end;
    }

    /**
     * An AlertDialog that sets the loading layout as its content each time it is shown. It is
     * separate from the fragment that the task shows.
     */
    public class MyProgressDialog extends AlertDialog {

        public MyProgressDialog(Context context) {
            super(context);
        }

        public MyProgressDialog(Context context, int theme) {
            super(context, theme);
        }

        public MyProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @Override
        public void show() {
            // The content view is set after super.show(), replacing whatever the dialog built
            // while being shown.
            super.show();
            LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.loading, null);
            setContentView(view);
        }

    }
}
