/*
 * Presents an error message as a full-screen dialog with a transparent window background and a
 * custom animation. onCreateDialog builds the window around a placeholder layout, and onCreateView
 * inflates the real layout and wires the OK button. onResume adds the back-key handling once the
 * dialog exists. When PlaceDetailActivity hosts it, both ways of closing dismiss the dialog and
 * then post a PlaceDetailActivityDismissRequest on the default EventBus; on any other host, OK
 * only dismisses.
 */
package sg.qi.searchapp.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import org.greenrobot.eventbus.EventBus

import sg.qi.searchapp.R
import sg.qi.searchapp.event.PlaceDetailActivityDismissRequest
import sg.qi.searchapp.page.detail.PlaceDetailActivity

/**
 * Shows a fixed title and description; the OK button and, on the detail screen, the back key are
 * the ways it closes. Recreated by the system (empty constructor), it has lost both and shows them
 * empty.
 */
class ErrorDialogFragment(private val titleString: String = "", private val descriptionString: String = "") : DialogFragment() {
    private fun initViews(view: View) {
        (view.findViewById(R.id.tv_error_title) as TextView).text = titleString
        (view.findViewById(R.id.tv_error_description) as TextView).text = descriptionString

        (view.findViewById(R.id.btn_ok) as TextView)
                .setOnClickListener(object : View.OnClickListener {
                    // Dismisses before posting, and posts only when the host is
                    // PlaceDetailActivity, so on other screens this button just closes the dialog.
                    override fun onClick(v: View?) {
                        dismiss()
                        if (activity is PlaceDetailActivity){
                            EventBus.getDefault().post(PlaceDetailActivityDismissRequest())
                        }
                    }
                })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Placeholder content: DialogFragment swaps in the view returned by onCreateView, so no
        // layout is built here.
        val view: RelativeLayout = RelativeLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Creating the dialog
        val dialog = Dialog(activity!!, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
        // Window features must be requested before setContentView, so this call has to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set after the content so the window fills the screen instead of wrapping its layout; the
        // transparent background lets the inflated layout draw its own backdrop.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)


        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation


        return dialog
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are dropped and the
     * MATCH_PARENT window size from onCreateDialog decides the size; the texts and the OK listener
     * are set before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating the view
        val view = inflater.inflate(R.layout.dialog_fragment_error, null)
        initViews(view)
        return view
    }

    /**
     * The key listener is attached here because the dialog object exists by onResume; each resume
     * sets it again, replacing the previous one.
     */
    override fun onResume() {
        super.onResume()

        // On the detail screen the back key dismisses the dialog and asks the screen to close

        if (activity is PlaceDetailActivity){
            dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

                    // Returning true consumes the back key, so the dialog's default cancel does
                    // not also run; any other key returns false and is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        EventBus.getDefault().post(PlaceDetailActivityDismissRequest())
                        return true
                    }
                    return false
                }
            })
        }

    }
}
