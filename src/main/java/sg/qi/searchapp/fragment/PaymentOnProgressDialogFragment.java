/*
 * Full-screen dialog that reuses the error layout to tell the user a payment is already in
 * progress. onCreateView inflates the layout, then getViews fills in the fixed title and
 * description and makes the OK button dismiss the dialog. Back presses are passed only to the
 * listener given to setOnDialogBackPress.
 */
package sg.qi.searchapp.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import fr.arnaudguyon.smartfontslib.FontTextView;

import sg.qi.searchapp.R;
import sg.qi.searchapp.listener.OnDialogBackPress;

public class PaymentOnProgressDialogFragment extends DialogFragment {

    private View view;
    private FontTextView tv_error_title;
    private TextView tv_error_description;
    private FontTextView btn_ok;
    private OnDialogBackPress onDialogBackPress;

    /**
     * Requires view to be set by onCreateView first. It overwrites whatever text the shared error
     * layout contains with the payment-in-progress strings.
     */
    private void getViews() {

        if (view != null) {
            //find views by id
            tv_error_title = view.findViewById(R.id.tv_error_title);
            tv_error_description = view.findViewById(R.id.tv_error_description);
            btn_ok = view.findViewById(R.id.btn_ok);
            // OK is the only built-in way to close the dialog, because back presses never dismiss
            // it.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            tv_error_title.setText(R.string.payment_on_progress_error);
            tv_error_description.setText(R.string.payment_in_progress_error_description);

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Overriding onBackPressed without calling super keeps the dialog open on back. The
        // optional listener decides what happens.
        Dialog alertDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            @Override
            public void onBackPressed() {
                if (onDialogBackPress != null) {
                    onDialogBackPress.onBackPressed();
                }
            }
        };
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(mLayout);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return alertDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the generic dialog_fragment_error layout. This class differs from a plain error
        // dialog only in the texts that getViews sets.
        view = inflater.inflate(R.layout.dialog_fragment_error, container, false);
        // attach to Butter Knife.
        ButterKnife.bind(this, view);
        //find views by id
        getViews();

        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * With no listener set, back presses do nothing.
     */
    public void setOnDialogBackPress(OnDialogBackPress onDialogBackPress) {
        this.onDialogBackPress = onDialogBackPress;

    }
}
