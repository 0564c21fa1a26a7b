/*
 * Shows subscription plans in a list where one row at a time is marked as selected. A caller sets
 * the selection through changeUiForSelection, which stores the index and redraws every row. Each
 * bind then compares its own position with that index to choose the text colours and background.
 * getSelectedSubscriptionPlan reads the plan at the stored index, so a selection must be made
 * first.
 */
package sg.qi.searchapp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.arnaudguyon.smartfontslib.FontTextView

import sg.qi.searchapp.R
import sg.qi.searchapp.extra.Utils
import sg.qi.searchapp.model.SubscriptionData

class SubscriptionPlanAdapter(private var mContext: Context, private var subscriptionPlans: List<SubscriptionData>) : RecyclerView.Adapter<SubscriptionPlanAdapter.SubscriptionViewHolder>() {

    /**
     * A value of -1 means no plan is selected, and every bound row then takes the not-selected
     * look.
     */
    private var currentItem = -1

    /**
     * The view argument is not used. notifyDataSetChanged rebinds all rows, so the old row loses
     * its highlight and the new one gains it.
     */
    fun changeUiForSelection(view: View, position: Int) {
        currentItem = position
        notifyDataSetChanged()
    }

    fun getCurrentItem(): Int {
        return currentItem
    }

    override fun getItemCount(): Int {
        return if (subscriptionPlans == null)
            0
        else
            subscriptionPlans.size
    }

    /**
     * Needs a prior changeUiForSelection call, because at -1 the list lookup is out of range.
     */
    fun getSelectedSubscriptionPlan(): SubscriptionData {
        return subscriptionPlans.get(currentItem)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(subscriptionPlans.get(position), position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_subscription, parent, false)

        return SubscriptionViewHolder(view)
    }

    inner class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val fntTxtSubPlanName: FontTextView = itemView.findViewById(R.id.fntTxtSubPlanName)
        private val fntTxtPlanType: FontTextView = itemView.findViewById(R.id.fntTxtPlanType)
        private val fntSubPlanPrice: FontTextView = itemView.findViewById(R.id.fntSubPlanPrice)

        fun bind(subscriptionPlan: SubscriptionData, position: Int) {
            // A null or empty name falls back to the avn_subscription string resource.
            fntTxtSubPlanName.text = if (!TextUtils.isEmpty(subscriptionPlan.getName()))
                subscriptionPlan.getName()
            else
                mContext.getString(R.string.avn_subscription)


            fntTxtPlanType.text = subscriptionPlan.getDescription()

            // The language check ignores case. For Arabic the amount comes first, for example "50
            // SGD"; for any other language the currency leads, as in "SGD 50".
            val amount = if (Utils.getLanguage().equals("ar", true)) {
                String.format("%s %s", subscriptionPlan.getAmount(), subscriptionPlan.getCurrency())
            } else {
                String.format("%s %s", subscriptionPlan.getCurrency(), subscriptionPlan.getAmount())
            }
            fntSubPlanPrice.text = amount

            // Both branches set the colours and background explicitly, because a recycled holder
            // may still carry the look of its previous row.
            if (currentItem == position) {
                fntTxtSubPlanName.setTextColor(mContext.getResources().getColor(android.R.color.black));
                fntSubPlanPrice.setTextColor(mContext.getResources().getColor(android.R.color.black));
                itemView.setBackgroundResource(R.drawable.plan_selected)
            } else {
                fntTxtSubPlanName.setTextColor(mContext.getResources().getColor(R.color.white));
                fntSubPlanPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                itemView.setBackgroundResource(R.drawable.plan_not_selected)
            }
        }
    }
}
