/*
 * Shows a list of auction entries in a RecyclerView. Each row is filled from one
 * EntityMyAuctionDetail.ListItem with its title, platform, two prices in two currency formats, end
 * time, status text and a thumbnail. The adapter passes its own list to every ViewHolder. The
 * holders' click handlers read that list at the row's current adapter position to open either the
 * item detail screen or the seller's store. onCreateViewHolder inflates item_biding_lose rows,
 * onBindViewHolder fills them by position, and getItemCount limits positions to the list size.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class BidingLoseRecyclerViewAdapter (private val context: Context, private val mList: List<EntityMyAuctionDetail.ListItem>): RecyclerView.Adapter<BidingLoseRecyclerViewAdapter.ViewHolder>() {
    /**
     * The holder keeps the adapter's list so each click looks up the entry when it happens, using
     * adapterPosition, and not a position captured at bind time.
     */
    class ViewHolder(itemView: View, val list: List<EntityMyAuctionDetail.ListItem>): RecyclerView.ViewHolder(itemView) {

        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)

        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvAucorderCurrentPrice: TextView = itemView.findViewById(R.id.tvAucorderCurrentPrice)
        val tvAucorderMaxBidLocal: TextView = itemView.findViewById(R.id.tvAucorderMaxBidLocal)
        val tvAucorderCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvAucorderCurrentPriceLocal)
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus)

        val btnSellerOtherProduct: Button = itemView.findViewById(R.id.btnSellerOtherProduct)

        init {
            rlContainer.setOnClickListener {
                // Passes the entry's item id and platform id, then the flags false, false, false,
                // true, to the detail screen starter.
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id, false, false, false, true)
            }
            btnSellerOtherProduct.setOnClickListener {
                // Opens the seller's store using the entry's seller id and its platform id.
                ActivitySellerStoreStarter.start(itemView.context, list[adapterPosition].aucorder_sellerid, list[adapterPosition].aucorder_platform_id)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BidingLoseRecyclerViewAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params apply.
        val view = LayoutInflater.from(context).inflate(R.layout.item_biding_lose, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title
        // Hands the platform id and the target TextView to AppUtil, using a new AppUtil instance
        // on every bind.
        AppUtil(context).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        // Amounts without the Local suffix use the value_yen pattern. The Local fields below use
        // value_ntd.
        holder.tvAucorderMaxBid.text = String.format(context.getString(R.string.value_yen), mList[position].aucorder_maxbid)
        holder.tvAucorderCurrentPrice.text = String.format(context.getString(R.string.value_yen), mList[position].aucorder_currentprice)
        holder.tvItemEndTime.text = String.format(context.getString(R.string.value_endtime), mList[position].getEndTimeLocalYmd())
        holder.tvAucorderMaxBidLocal.text = String.format(context.getString(R.string.value_ntd), mList[position].aucorder_maxbidLocal)
        holder.tvAucorderCurrentPriceLocal.text = String.format(context.getString(R.string.value_ntd), mList[position].aucorder_currentpriceLocal)
        holder.tvAucorderStatus.text = mList[position].appstatusText
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
    }

    /**
     * With an empty list, no rows are shown and no holder is bound.
     */
    override fun getItemCount(): Int {
        return mList.size
    }
}
