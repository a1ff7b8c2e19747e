/*
 * Adapter for an auction list that fills one row per ListItem and sends row taps back to the host
 * activity or to other screens. Each row shows the item's title, its platform, three prices
 * formatted twice (once with the value_yen and auction-specific resources, once with value_ntd), a
 * remaining-time label and a thumbnail. The adapter and every ViewHolder share the same list
 * reference, so holders can look up the current item when a tap happens. Click listeners are set
 * once per holder, while onBindViewHolder rewrites every displayed field on each bind.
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
import com.pelredor.tpe.activities.ActivityBidingWait
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class BidingWaitRecyclerViewAdapter(private val activity: ActivityBidingWait, private val mList: List<EntityMyAuctionDetail.ListItem>)
    : RecyclerView.Adapter<BidingWaitRecyclerViewAdapter.ViewHolder>() {
    /**
     * The row is inflated against the parent for layout params, but attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BidingWaitRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(activity as Context).inflate(R.layout.item_biding_wait, parent, false)
        return ViewHolder(activity, view, mList)
    }

    /**
     * Every text and image view is set on each call because holders are reused; a field skipped
     * here would keep the previous item's content.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is built on each bind to fill in the platform label.
        AppUtil(activity).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        holder.tvAucorderMaxBid.text = String.format(activity.getString(R.string.value_yen), mList[position].aucorder_maxbid)
        holder.tvAucorderCurrentPrice.text = String.format(activity.getString(R.string.value_aucorder_current_price), mList[position].aucorder_currentprice)
        holder.tvAucorderBidOrBuy.text = String.format(activity.getString(R.string.value_aucorder_bidorbuy), mList[position].aucorder_bidorbuy)

        holder.tvAucorderMaxBidLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_maxbidLocal)
        holder.tvAucorderCurrentPriceLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_currentpriceLocal)
        holder.tvAucorderBidOrBuyLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_bidorbuyLocal)

        // The remaining time is computed only at bind, so the label stays the same until the row
        // is bound again.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holds the row's views and wires its three tap targets to the shared list.
     */
    class ViewHolder(activity: ActivityBidingWait, itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)

        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvAucorderCurrentPrice: TextView = itemView.findViewById(R.id.tvAucorderCurrentPrice)
        val tvAucorderBidOrBuy: TextView = itemView.findViewById(R.id.tvAucorderBidOrBuy)

        val tvAucorderMaxBidLocal: TextView = itemView.findViewById(R.id.tvAucorderMaxBidLocal)
        val tvAucorderCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvAucorderCurrentPriceLocal)
        val tvAucorderBidOrBuyLocal: TextView = itemView.findViewById(R.id.tvAucorderBidOrBuyLocal)

        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val btnBidingRebid: Button = itemView.findViewById(R.id.btnBidingRebid)
        val btnSellerOtherProduct: Button = itemView.findViewById(R.id.btnSellerOtherProduct)

        /**
         * Listeners are set once, but each reads adapterPosition when tapped, so it always acts on
         * the item currently bound rather than the one at creation.
         */
        init {
            rlContainer.setOnClickListener {
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id,
                        false, false, false, true)
            }
            btnBidingRebid.setOnClickListener {
                // Rebidding is handed to the host activity with the item id and platform id; this
                // adapter does not place the bid itself.
                activity.biding(list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id)
            }
            btnSellerOtherProduct.setOnClickListener {
                ActivitySellerStoreStarter.start(activity as Context, list[adapterPosition].aucorder_sellerid,
                        list[adapterPosition].aucorder_platform_id)
            }
        }
    }

}
