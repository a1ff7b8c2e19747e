/*
 * Shows deposit options as selectable rows and reports taps to a FragmentAccUpgradeNormal. A tap
 * only passes the holder's current adapter position to the fragment's setSelectedItem. A row's
 * look comes only from its list item's isSelected() at bind time, so a change in selection shows
 * up only when rows are bound again.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityDepositList
import com.pelredor.tpe.fragments.FragmentAccUpgradeNormal

class DepositListRecyclerViewAdapter(private val context: Context,
                                     private val mList: List<EntityDepositList.ListItem>,
                                     private var fragment: FragmentAccUpgradeNormal) :
        RecyclerView.Adapter<DepositListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?,
                                    viewType: Int): ViewHolder {
        val view: View =
                LayoutInflater.from(context).inflate(R.layout.item_depost, parent,
                        false)
        return ViewHolder(view)
    }

    /**
     * Declared inner so that onClick can reach the adapter's fragment field.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val tvDepositName: TextView = itemView.findViewById(R.id.tvDepositName)

        init {
            rlRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Only rlRoot registers this listener, so this check passes for every tap the holder
            // receives.
            if (v == rlRoot) {
                fragment.setSelectedItem(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder?,
                                  position: Int) {
        holder!!.tvDepositName.text = mList[position].value
        // Selected rows get the selected view state and black text, and all other rows get
        // color_8E8E93 text. Because both branches set a color, a recycled row never keeps its old
        // color.
        holder.rlRoot.isSelected = mList[position].isSelected()
        if (mList[position].isSelected()) {
            holder.tvDepositName.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        } else {
            holder.tvDepositName.setTextColor(ContextCompat.getColor(context, R.color.color_8E8E93))
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
