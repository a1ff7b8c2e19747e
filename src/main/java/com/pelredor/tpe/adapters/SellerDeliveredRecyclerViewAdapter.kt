/*
 * Lists a seller's delivered auction orders in a RecyclerView, one row per list item.
 * onCreateViewHolder inflates the row layout and gives each ViewHolder the same list the adapter
 * holds. onBindViewHolder fills the row's views from the item at that position. The holder's click
 * listener reads that list when tapped and passes the item's fields to the detail screen. Nothing
 * here changes the list.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySellerDeliveredDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The list is shared by reference with every ViewHolder, and getItemCount reports its size.
 */
class SellerDeliveredRecyclerViewAdapter(private val context: Context, private val mList: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<SellerDeliveredRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SellerDeliveredRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_seller_delivered, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: SellerDeliveredRecyclerViewAdapter.ViewHolder?, position: Int) {

        holder!!.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is built on every bind, and setPlatform fills the platform view from the
        // item's platform id.
        AppUtil(context).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        // The max bid is passed unchanged into the value_mybiding_yen resource pattern, and the
        // local won price goes into value_ntd in the next line.
        holder.tvAucorderMaxBid.text = String.format(context.getString(R.string.value_mybiding_yen), mList[position].aucorder_maxbid)
        holder.tvCurrentPriceLocal.text = String.format(context.getString(R.string.value_ntd), mList[position].wonpriceLocal)
        // Only the date part of the won time is shown
        holder.tvItemEndTime.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucorder_wontimeLocal.split(" ")[0])
        holder.tvAucorderStatus.text = mList[position].appstatusText
        holder.sdvImage.setImageURI(mList[position].image1)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Keeps the adapter's list so the click listener can look up the row's item itself.
     */
    class ViewHolder(itemView: View, val list:List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {

        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus)

        init {
            // The listener is set once, when the holder is created. adapterPosition is read at tap
            // time, so it follows whatever item the holder is bound to then.
            rlContainer.setOnClickListener {
                // split(" ")[0] keeps the won time up to its first space, and a string with no
                // space passes through whole. The other fields come from the same item as the row.
                ActivitySellerDeliveredDetailStarter.start(itemView.context, list[adapterPosition].aucorder_id, list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_title, list[adapterPosition].aucorder_platform_id, list[adapterPosition].aucorder_maxbid, list[adapterPosition].wonpriceLocal, list[position].aucorder_wontimeLocal.split(" ")[0], list[adapterPosition].image1, list[adapterPosition].aucshiporder_packingid)
            }
        }
    }
}
