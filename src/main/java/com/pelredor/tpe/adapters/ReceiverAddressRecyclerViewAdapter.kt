/*
 * Shows ship-order entries as cards inflated from item_receiver_address. On bind, the order title
 * goes to tvReceiver, the platform id is applied to tvReceiveAddress through AppUtil, and the won
 * price and local receive time fill two more text views through string resource formats. The card
 * consumes clicks without acting on them.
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

class ReceiverAddressRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrderList.ListItem>)
    : RecyclerView.Adapter<ReceiverAddressRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_receiver_address, parent, false)

        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvReceiver.text = mList[position].aucorder_title
        // A new AppUtil is built from the context on every bind; setPlatform gets the platform id
        // and the TextView it should write to.
        AppUtil(context).setPlatform(mList[position].aucshiporder_platform_id,
                holder.tvReceiveAddress)
        // The view names do not match their content: tvMobileNum shows the won price in the
        // value_yen format, and tvContactPhone shows the local receive time.
        holder.tvMobileNum.text = String.format(context.getString(R.string.value_yen), mList[position].aucshiporder_wonprice)
        holder.tvContactPhone.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucshiporder_receivetimeLocal)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * This holder is a nested class, not an inner one, so it cannot reach the adapter's list and
     * receives it through its constructor instead.
     */
    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var card_view: CardView = itemView.findViewById(R.id.card_view)
        val tvReceiver: TextView = itemView.findViewById(R.id.tvReceiver)
        val tvReceiveAddress: TextView = itemView.findViewById(R.id.tvReceiveAddress)
        val tvMobileNum: TextView = itemView.findViewById(R.id.tvMobileNum)
        val tvContactPhone: TextView = itemView.findViewById(R.id.tvContactPhone)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)

        init{
            // Clicks on the card are consumed without any action
            card_view.setOnClickListener({
            })
        }

    }
}
