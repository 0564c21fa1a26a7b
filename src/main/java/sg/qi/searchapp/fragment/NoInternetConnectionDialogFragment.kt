/*
 * Shows a full-screen, transparent no-connection dialog with a back icon and a retry button. Both
 * buttons go through onBack and onRetry, which dismiss and then notify the listener. The system
 * back key takes a separate path: the dialog's onBackPressed override calls listener.onBack
 * directly without dismissing, so the dialog stays open unless the listener closes it, and with no
 * listener the back key does nothing.
 */
package sg.qi.searchapp.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import fr.arnaudguyon.smartfontslib.FontTextView

import sg.qi.searchapp.R

/**
 * Closes only through its buttons or the back key, each of which dismisses and then reports to the
 * listener. Recreated by the system (empty constructor), it has no listener and only dismisses.
 */
class NoInternetConnectionDialogFragment(private var listener: OnRetryListener? = null) : DialogFragment() {

    fun initViews(view: View) {
        view.findViewById<ImageView>(R.id.btn_back)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onBack()
                    }
                })

        view.findViewById<FontTextView>(R.id.btn_retry)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onRetry()
                    }
                })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val view: RelativeLayout = RelativeLayout(activity?.baseContext)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Creating the dialog
        val dialog = object : Dialog(activity!!, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            // Replaces Dialog's default cancel, so the back key never dismisses this dialog by
            // itself.
            override fun onBackPressed() {
                listener?.onBack()
            }

        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Applied after setContentView so the window fills the screen rather than wrapping the
        // placeholder.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation



        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating the view
        val view = inflater.inflate(R.layout.dialog_fragment_internet_connection, null)
        // Initializing the views
        initViews(view)
        return view
    }

    /**
     * Dismisses before notifying, so a listener that retries or navigates finds the dialog already
     * closing; with no listener this only dismisses.
     */
    fun onRetry() {
        dismiss()
        listener?.onRetry()
    }

    fun onBack() {
        dismiss()
        listener?.onBack()
    }

    /**
     * onBack is reached from both the back icon and the back key; onRetry is reached only from the
     * retry button.
     */
    public interface OnRetryListener {
        fun onBack()
        fun onRetry()
    }
}
