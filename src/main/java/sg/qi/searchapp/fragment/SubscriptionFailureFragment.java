/*
 * Shows a full-screen, see-through dialog and reports its outcomes to one listener. onCreateDialog
 * builds a bare window, and onCreateView inflates the layout and wires its two buttons. The close
 * icon and the back key both go through close, which dismisses the dialog and then calls
 * onRenewDialogClosed. Renew only notifies the listener and does not dismiss the dialog itself.
 */
package sg.qi.searchapp.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import sg.qi.searchapp.R;

/**
 * The "subscription expired" dialog of an expired vehicle: Renew hands over to the listener, close
 * dismisses it. The listener may be set after show(), since the buttons read it when tapped.
 */
public class SubscriptionFailureFragment extends DialogFragment {

    /**
     * Null until setRenewClickListener is called. Every use checks for null, so without a listener
     * Renew does nothing and close still dismisses.
     */
    private SubscriptionFailureFragmentRenewClickInterface renewClickListener;

    public void setRenewClickListener(SubscriptionFailureFragmentRenewClickInterface renewClickListener) {
        this.renewClickListener = renewClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This empty full-size layout is the dialog's content. What the user sees is the view
        // returned from onCreateView.
        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back closes the dialog the same way as its close button.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            @Override
            public void onBackPressed() {
                close();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        // The transparent background and the match-parent size drop the theme's dialog frame, so
        // the inflated layout covers the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_subscription_failure, container, false);
        view.findViewById(R.id.btn_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (renewClickListener != null) {
                    renewClickListener.onRenewButtonClicked();
                }
            }
        });
        view.findViewById(R.id.img_close_subscription_failure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        return view;
    }

    /**
     * The dialog is dismissed first, so the listener is called with the dialog already going away.
     */
    private void close() {
        dismiss();
        if (renewClickListener != null) {
            renewClickListener.onRenewDialogClosed();
        }
    }

    /**
     * onRenewButtonClicked comes from the Renew button, and onRenewDialogClosed comes from the
     * close icon or the back key.
     */
    public interface SubscriptionFailureFragmentRenewClickInterface {
        void onRenewButtonClicked();

        void onRenewDialogClosed();
    }
}
