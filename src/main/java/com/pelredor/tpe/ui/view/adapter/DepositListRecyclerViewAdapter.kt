/*
 * Shows deposit options as selectable rows for FragmentAccUpgradeNormal. Each row's look comes
 * only from the item's isSelected flag. A tap reports the row's adapter position to the fragment's
 * setSelectedItem. This adapter never writes isSelected, so the highlight moves only once the
 * items' flags change and the adapter is told to rebind.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityDepositList
import com.pelredor.tpe.ui.view.fragment.FragmentAccUpgradeNormal

class DepositListRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityDepositList.ListItem>,
    private var fragment: FragmentAccUpgradeNormal
) :
    RecyclerView.Adapter<DepositListRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val tvDepositName: TextView = itemView.findViewById(R.id.tvDepositName)

        init {
            rlRoot.setOnClickListener(this)
        }

        /**
         * Only rlRoot gets this listener, so the check passes just for it; adapterPosition is read
         * at click time rather than captured at bind.
         */
        override fun onClick(v: View?) {
            if (v == rlRoot) {
                fragment.setSelectedItem(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_depost, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvDepositName.text = mList[position].value
        // The selected state drives the root's selector look, and the name turns black when
        // selected or gray otherwise. Both branches set a color, so a recycled row never keeps the
        // previous item's color.
        holder.rlRoot.isSelected = mList[position].isSelected
        if(mList[position].isSelected)
            holder.tvDepositName.setTextColor(ContextCompat.getColor(context,android.R.color.black))
        else holder.tvDepositName.setTextColor(ContextCompat.getColor(context,R.color.color_8e8e93))
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
