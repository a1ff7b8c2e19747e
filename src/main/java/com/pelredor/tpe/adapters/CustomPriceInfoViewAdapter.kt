/*
 * A RecyclerView adapter that shows one card per shipping-order list item, filling text views with
 * the item's price, weight, shipment number and receive time. onCreateViewHolder inflates the item
 * layout, and the ViewHolder looks up its views once. onBindViewHolder then fills those views from
 * the list entry at the given position. The list is shared by reference with every holder.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.utils.AppUtil

class CustomPriceInfoViewAdapter(private val context: Context, private val mList: List<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<CustomPriceInfoViewAdapter.ViewHolder>() {

    /**
     * The view is inflated with attachToRoot false because RecyclerView adds the item view to its
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_custom_price_info, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val util = AppUtil(context)
        val aucshiporder_platform_id = mList[position].aucshiporder_platform_id
        // The holder parameter is nullable here, so !! throws a NullPointerException on null;
        // after it, Kotlin smart-casts holder for the lines below.
        util.setPlatform(aucshiporder_platform_id, holder!!.tvPackageNumber)
        // Each label's pattern comes from a string resource, with the item's value passed as its
        // single format argument; the shipment number is shown as it is.
        holder.tvPackageId.text = String.format(context.getString(R.string.value_yen), mList[position].aucshiporder_wonprice)
        holder.tvPackageWeight.text = String.format(context.getString(R.string.value_weight), mList[position].aucshiporder_weight)
        holder.tvAucshippackageShipmentno.text = mList[position].aucshippackage_shipmentno
        holder.tvTotalMoney.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucshiporder_receivetimeLocal)
    }

    /**
     * Positions given to onBindViewHolder range from 0 up to the list size minus one, so an empty
     * list shows no cards.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each view is found once per holder, so rebinding a recycled holder needs no further layout
     * searches.
     */
    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var card_view: CardView
        val tvPackageNumber: TextView
        val tvPackageId: TextView
        val tvPackageWeight: TextView
        val tvAucshippackageShipmentno: TextView
        val tvTotalMoney: TextView

        init {
            card_view = itemView.findViewById(R.id.card_view)
            tvPackageNumber = itemView.findViewById(R.id.tvPackageNumber)
            tvPackageId = itemView.findViewById(R.id.tvPackageId)
            tvPackageWeight = itemView.findViewById(R.id.tvPackageWeight)
            tvAucshippackageShipmentno = itemView.findViewById(R.id.tvAucshippackageShipmentno)
            tvTotalMoney = itemView.findViewById(R.id.tvTotalMoney)
            // Clicking the card does nothing
            card_view.setOnClickListener {
            }
        }
    }
}
