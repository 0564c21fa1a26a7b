/*
 * Shows a full-screen, see-through dialog whose OK button dismisses it and then calls the listener
 * passed to the constructor. onCreateDialog builds the window with no title, a clear background
 * and the dialog animation, and onCreateView supplies the layout and wires OK.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import sg.qi.searchapp.R

/**
 * Tells the user the renewal went through. It closes only through OK, which is handed to the
 * listener; the back key does nothing.
 */
class SubscriptionSuccessfulFragment(private val listener: OnOkClickedListener) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = RelativeLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // activity!! throws if the fragment is not attached when the dialog is built.
        val dialog = object : Dialog(activity!!, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            // The empty body swallows the back key, so the dialog cannot close without the
            // listener being called.
            override fun onBackPressed() {
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the root's XML layout params are not applied, and the window's
        // match-parent size decides the size.
        val view = inflater.inflate(R.layout.dialog_fragment_subscription_successful, null)
        (view.findViewById(R.id.btnSubscriptionSuccessfulOk) as TextView).setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener may show the next
            // screen without this one on top.
            dismiss()
            listener.onUserDoneWithSubscriptionSuccessful()
        }
        return view
    }

    interface OnOkClickedListener {
        fun onUserDoneWithSubscriptionSuccessful()
    }
}
