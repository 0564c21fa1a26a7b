/*
 * Shows a full-screen, transparent dialog with a close icon and a vertical RecyclerView listing
 * the given model names, separated by dividers; the back key is ignored. onCreateView inflates the
 * layout, and initViews stores the close icon and list, wires the close click and then builds the
 * adapter from modelNames and the listener. The listener field is never null, because a built-in
 * fallback stands in when none is passed, so later code calls it without checks.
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sg.qi.searchapp.R
import sg.qi.searchapp.adapter.VehicleModelAdapter

/**
 * Lists the given model names; the listener gets both item clicks, through the adapter, and the
 * close click, and must dismiss the dialog itself. Recreated by the system (empty constructor), it
 * has no model names nor listener, and the close click then dismisses it.
 */
class SelectTutorialVideoFragment(private val modelNames: List<String> = emptyList(), listenerInterface: TutorialDialogClickInterface? = null) : DialogFragment() {
    /**
     * Fallback when no listener is passed: item clicks are ignored and the close click dismisses
     * the dialog, so the dialog can still be closed without a caller.
     */
    private var listener: TutorialDialogClickInterface = listenerInterface ?: object : TutorialDialogClickInterface {
        override fun onRecyclerViewItemClickReceived(positionClicked: Int) {}
        override fun onBackOrCloseClicked() = dismiss()
    }
    /**
     * Both are assigned in initViews during onCreateView; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgCloseSelectsTutorial: AppCompatImageView
    private lateinit var rclVehicleModelList: RecyclerView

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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation


        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view  = inflater.inflate(R.layout.dialog_select_vehicle_tutorial, null)
        this.initViews(view)
        return view
    }

    private fun initViews(view: View) {
        this.imgCloseSelectsTutorial = view.findViewById(R.id.imgCloseSelectsTutorial)
        this.rclVehicleModelList = view.findViewById(R.id.rclVehicleModelList)

        imgCloseSelectsTutorial.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onBackOrCloseClicked()
            }
        })

        // Called last because it needs rclVehicleModelList, which is assigned just above.
        this.populateRecyclerViewWithVehicleModelNames()
    }

    private fun populateRecyclerViewWithVehicleModelNames() {
        // context is non-null while onCreateView runs, because the fragment is attached then. An
        // empty modelNames gives an empty list, and only the close icon can be used.
        val vehicleModelAdapter: VehicleModelAdapter = VehicleModelAdapter(context!!, this.modelNames, listener)
        // LinearLayoutManager defaults to vertical, which matches the VERTICAL divider added
        // below.
        rclVehicleModelList.layoutManager = LinearLayoutManager(rclVehicleModelList.context)
        rclVehicleModelList.adapter = vehicleModelAdapter
        // Added once for each created view; calling this method again on the same RecyclerView
        // would add a second divider.
        rclVehicleModelList.addItemDecoration(DividerItemDecoration(rclVehicleModelList.context, DividerItemDecoration.VERTICAL))
    }

    /**
     * The close icon calls onBackOrCloseClicked directly from this fragment, while
     * onRecyclerViewItemClickReceived is left to the adapter, which receives the same listener.
     */
    public interface TutorialDialogClickInterface {
        fun onRecyclerViewItemClickReceived(positionClicked: Int)
        fun onBackOrCloseClicked()
    }
}
