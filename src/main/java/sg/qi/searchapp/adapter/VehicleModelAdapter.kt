/*
 * Lists vehicle model names as tappable rows and reports the tapped row's position to the
 * TutorialDialogClickInterface listener passed in. Each bind sets the row's name, hides the
 * divider on the last row and attaches the click handler.
 */
package sg.qi.searchapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import fr.arnaudguyon.smartfontslib.FontTextView

import sg.qi.searchapp.R
import sg.qi.searchapp.fragment.SelectTutorialVideoFragment

class VehicleModelAdapter(private var context: Context, private var modelNames: List<String>, private var listener: SelectTutorialVideoFragment.TutorialDialogClickInterface) : RecyclerView.Adapter<VehicleModelAdapter.VehicleModelHolder>() {

    override fun getItemCount(): Int {
        return if (modelNames == null)
            0
        else
            modelNames.size
    }

    override fun onBindViewHolder(holder: VehicleModelHolder, position: Int) {
        holder.bind(modelNames[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleModelHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_model_tutorial, parent, false)
        return VehicleModelHolder(view)
    }

    inner class VehicleModelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var relVehicleModelItem : RelativeLayout
        private var fntModelName : FontTextView
        private var vehicleModelDivider : View

        /**
         * The views are looked up once per holder and reused across binds.
         */
        init {
            relVehicleModelItem = itemView.findViewById(R.id.relVehicleModelItem)
            fntModelName = itemView.findViewById(R.id.fntModelName)
            vehicleModelDivider = itemView.findViewById(R.id.vehicleModelDivider)
        }

        fun bind(modelName: String, position: Int) {

            fntModelName.text = modelName
            // INVISIBLE keeps the divider's space in the layout. With three names, only position 2
            // has its divider hidden.
            if (position == modelNames.size-1) {
                vehicleModelDivider.visibility = View.INVISIBLE
            } else {
                vehicleModelDivider.visibility = View.VISIBLE
            }

            // The listener gets the position captured at bind time, not the name. A callee that
            // needs the name must index the same list.
            relVehicleModelItem.setOnClickListener {
                listener.onRecyclerViewItemClickReceived(position)
            }
        }
    }
}
