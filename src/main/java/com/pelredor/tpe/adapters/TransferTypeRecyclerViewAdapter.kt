/*
 * Shows shipping orders as cards in the receiver-address layout. For each entry, AppUtil writes
 * the platform label into tvTitle. tvTime receives the won price formatted with the yen string,
 * and tvPrice receives the local receive time formatted with the won-date string. Each holder also
 * gets the adapter's list, and the card has a click listener set on it.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.utils.AppUtil

class TransferTypeRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityShipOrderList.ListItem>
) : RecyclerView.Adapter<TransferTypeRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): TransferTypeRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_receiver_address, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: TransferTypeRecyclerViewAdapter.ViewHolder?, position: Int) {
        // A new AppUtil is built for each bind from the adapter's context.
        AppUtil(context). setPlatform(mList[position].aucshiporder_platform_id, holder!!.tvTitle)
        // Here tvTime gets the price and, on the next line, tvPrice gets the date; keep these
        // assignments in step with the layout's labels when changing either.
        holder.tvTime.text = String.format(context.getString(R.string.value_yen), mList[position].aucshiporder_wonprice)
        holder.tvPrice.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucshiporder_receivetimeLocal)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {

        var card_view = itemView.findViewById<CardView>(R.id.card_view)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val ivCheck = itemView.findViewById<ImageView>(R.id.ivCheck)


        init {
            card_view.setOnClickListener {

            }
        }
    }
}
