/*
 * Lists the items of one shipping order, each with a thumbnail, platform label, shipping id,
 * title, and won price in yen and in local currency. Rows are drawn from
 * mEntityShipOrder.listItems, and each ViewHolder keeps that same list so a tap can look up its
 * item. A tap opens the ship order detail screen through ActivityShipOrderDetailStarter, passing
 * that item's fields. The fragment supplies the context for inflation and the format strings.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShipOrderDetailStarter
import com.pelredor.tpe.entities.EntityShipOrder
import com.pelredor.tpe.fragments.FragmentCommodity
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class CommodityRecyclerViewAdapter(private val fragment: FragmentCommodity, private val mEntityShipOrder: EntityShipOrder): RecyclerView.Adapter<CommodityRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CommodityRecyclerViewAdapter.ViewHolder {
        var view = LayoutInflater.from(fragment.context).inflate(R.layout.item_commodity, parent, false)
        return ViewHolder(fragment, view, mEntityShipOrder.listItems)
    }

    override fun onBindViewHolder(holder: CommodityRecyclerViewAdapter.ViewHolder?, position: Int) {
        ViewUtil.showThumb(holder!!.sdvImage, mEntityShipOrder.listItems[position].image1)
        // A new AppUtil is built on each bind, and it fills the platform label from the platform
        // id; the !! throws if the fragment has no context at bind time.
        AppUtil(fragment.context!!).setPlatform(mEntityShipOrder.listItems[position].aucshiporder_platform_id, holder.tvAucorderPlatform)
        holder.tvShiporderid.text = mEntityShipOrder.listItems[position].aucshiporder_id
        holder.tvAucorderTitle.text = mEntityShipOrder.listItems[position].aucorder_title
        // The price is put into the value_yen string resource with String.format, and the next
        // line does the same with value_ntd for the local price.
        holder.tvAucshiporderWonprice.text = String.format(fragment.getString(R.string.value_yen), mEntityShipOrder.listItems[position].aucshiporder_wonprice)
        holder.tvAucshiporderWonpriceLocal.text = String.format(fragment.getString(R.string.value_ntd), mEntityShipOrder.listItems[position].aucshiporder_wonpriceLocal)
    }

    override fun getItemCount(): Int {
        // An empty listItems gives a list with no rows.
        return mEntityShipOrder.listItems.size
    }

    /**
     * The list is the same listItems the adapter binds from, so adapterPosition finds the item
     * that was drawn in this row.
     */
    class ViewHolder(val fragment: FragmentCommodity, itemView: View, val list: List<EntityShipOrder.ListItem>): RecyclerView.ViewHolder(itemView) {
        var llContainer = itemView.findViewById<LinearLayout>(R.id.llContainer)
        var sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        var tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
        var tvShiporderid = itemView.findViewById<TextView>(R.id.tvShiporderid)
        var tvAucorderTitle = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
        var tvAucshiporderWonprice = itemView.findViewById<TextView>(R.id.tvAucshiporderWonprice)
        var tvAucshiporderWonpriceLocal = itemView.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)

        init {
            // adapterPosition is read when the tap happens, so the row's current item is used even
            // after the row is reused for another position.
            llContainer.setOnClickListener {
                ActivityShipOrderDetailStarter.start(itemView.context ,
                        list[adapterPosition].aucorder_id,
                        list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_title,
                        list[adapterPosition].aucshiporder_platform_id,
                        list[adapterPosition].aucshiporder_wonprice,
                        list[adapterPosition].image1,
                        list[adapterPosition].aucshiporder_packingid)
            }
        }
    }

}
