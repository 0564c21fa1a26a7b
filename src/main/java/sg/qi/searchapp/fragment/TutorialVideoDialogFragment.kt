/*
 * Shows a full-screen dialog that plays a video packaged with the app, titled with the model name
 * given to the constructor, and has a close icon that dismisses it. The name only sets the label;
 * the same raw resource plays whatever name is passed. onCreateDialog builds the bare window, and
 * onCreateView fills the label, wires close and starts playback.
 */
package sg.qi.searchapp.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import sg.qi.searchapp.R

/**
 * Plays the add-vehicle tutorial video for the model chosen in SelectTutorialVideoFragment; the
 * close button dismisses it.
 */
class TutorialVideoDialogFragment(private val modelName: String) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = RelativeLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Back is not overridden here, unlike the subscription dialogs, so the back key closes
        // this dialog as usual.
        val dialog = Dialog(requireActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_tutorial_video, container, false)
        view.findViewById<TextView>(R.id.tvTutorialModelName).text = modelName
        // Dismissing removes the view, and the VideoView goes with it.
        view.findViewById<AppCompatImageView>(R.id.imgCloseTutorialVideo).setOnClickListener { dismiss() }

        val videoView = view.findViewById<VideoView>(R.id.vvTutorialVideo)
        videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.tutorial_video))
        videoView.start()
        return view
    }
}
