/*
 * Asks the user to choose the card or Gpay option in a full-screen, transparent dialog that
 * ignores the back key. onCreateDialog builds the window around a placeholder layout, which
 * DialogFragment replaces with the view from onCreateView. initViews then routes each of the three
 * clicks to the listener, passing this fragment. Choosing an option never closes the dialog here,
 * and the close icon dismisses it only when there is no listener.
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import sg.qi.searchapp.R

/**
 * Dismissal is left to the listener: every callback passes this fragment so the caller can close
 * it, and the back key does nothing. Recreated by the system (empty constructor), it has no
 * listener, and the close icon then dismisses it.
 */
class SelectPaymentOptionDialogFragment(listenerInterface: SelectPaymentDialogClickInterface? = null) : DialogFragment() {
    /**
     * Taken from the constructor; it is null after the system recreates the fragment, and then the
     * two payment options do nothing when tapped.
     */
    private var listener: SelectPaymentDialogClickInterface? = listenerInterface

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val view: RelativeLayout = RelativeLayout(activity?.baseContext)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Creating the dialog
        val dialog = object : Dialog(activity!!, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {
            // The back key is ignored
            override fun onBackPressed() {
             }
        }
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set after the content so the dialog covers the whole screen; the transparent background
        // leaves the layout's own styling visible.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation


        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view  = inflater.inflate(R.layout.dialog_select_payment_option, null)
        initViews(view)
         return view
    }

    /**
     * Runs from onCreateView on the freshly inflated view; if an id were missing, findViewById
     * would return null and assigning it to the non-null declarations would throw
     * NullPointerException.
     */
    private fun initViews(view: View) {
        val cardPayment: TextView = view.findViewById<TextView>(R.id.paymentByCard)
        val gPayPayment: TextView = view.findViewById<TextView>(R.id.paymentByGpay)
        val imgCloseSelect: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imgCloseSelectsPayment)

        cardPayment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.selectCardPayment(this@SelectPaymentOptionDialogFragment)
            }
        })

        gPayPayment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.selectGpayPayment(this@SelectPaymentOptionDialogFragment)
            }
        })

        imgCloseSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Elvis fallback: with a listener the call returns Unit, which is non-null, so
                // dismiss is skipped; with no listener the safe call yields null and dismiss runs.
                listener?.onBackOrCloseClicked(this@SelectPaymentOptionDialogFragment) ?: dismiss()
            }
        })
    }

    /**
     * Each callback receives the fragment itself, so the implementer decides whether and when to
     * dismiss it.
     */
    public interface SelectPaymentDialogClickInterface {
        fun selectCardPayment(dialog: SelectPaymentOptionDialogFragment)
        fun selectGpayPayment(dialog:  SelectPaymentOptionDialogFragment)
        fun onBackOrCloseClicked(dialog:  SelectPaymentOptionDialogFragment)
    }
}
