/*
 * Lists the user's auction entries for ActivityBidingAll, one card per entry, with the title,
 * platform, three prices in two formats each, time remaining, status text and a thumbnail. Click
 * handlers are attached once, when a ViewHolder is created, and look up the entry at tap time
 * through adapterPosition in the same list the adapter binds from. A tap on the card opens item
 * detail, the rebid button calls back into the activity, and the seller button opens that seller's
 * store. onBindViewHolder only fills views and sets the rebid button's visibility from the status,
 * after AppUtil has also been handed that button.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityBidingAll
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class BidingAllRecyclerViewAdapter(activity: ActivityBidingAll, mList: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<BidingAllRecyclerViewAdapter.ViewHolder>() {
    /**
     * Holds the adapter's list reference, not a copy, so the entries read by its click handlers
     * stay in step with what onBindViewHolder binds.
     */
    class ViewHolder(activity : ActivityBidingAll,itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {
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
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus)
        val btnBidingRebid: Button = itemView.findViewById(R.id.btnBidingRebid)
        val btnSellerOtherProduct: Button = itemView.findViewById(R.id.btnSellerOtherProduct)

        init {
            rlContainer.setOnClickListener {
                // Passes the entry's item id and platform id plus four fixed flags; only the last
                // flag is true.
                ActivityShopItemDetailStarter.start(itemView.context,list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id,false,false,false,true)
            }

            btnBidingRebid.setOnClickListener {
                // The rebid action is handed to the activity, which gets only the item id and
                // platform id.
                activity.biding(list[adapterPosition].aucorder_itemid,list[adapterPosition].aucorder_platform_id)
            }

            btnSellerOtherProduct.setOnClickListener {
                ActivitySellerStoreStarter.start(activity,list[adapterPosition].aucorder_sellerid,list[adapterPosition].aucorder_platform_id)
            }
        }
    }

    /**
     * Serves as the Context for inflation, string lookup and AppUtil, and as the activity that
     * handles rebids.
     */
    val activity = activity
    private val mList = mList

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_biding_all, parent, false)
        return ViewHolder(activity, view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is built on every bind; it writes the platform display into the platform
        // TextView.
        AppUtil(activity).setPlatform(mList.get(position).aucorder_platform_id, holder.tvAucorderPlatform)
        holder.tvAucorderMaxBid.text = String.format(activity.getString(R.string.value_yen), mList.get(position).aucorder_maxbid)
        holder.tvAucorderCurrentPrice.text = String.format(activity.getString(R.string.value_aucorder_current_price), mList.get(position).aucorder_currentprice)
        holder.tvAucorderBidOrBuy.text = String.format(activity.getString(R.string.value_aucorder_bidorbuy), mList.get(position).aucorder_bidorbuy)
        // The three local prices all use the same format resource, while the original prices use a
        // separate resource for each.
        holder.tvAucorderMaxBidLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_maxbidLocal)
        holder.tvAucorderCurrentPriceLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_currentpriceLocal)
        holder.tvAucorderBidOrBuyLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_bidorbuyLocal)
        // The remaining time is worked out only when the row is bound, so the shown text stays
        // fixed until the row is bound again.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)

        // The rebid button is passed in here too, but the when block below runs afterwards, so its
        // visibility setting is the one that holds.
        AppUtil(activity).setAppstatusText(mList[position].aucorder_status,holder.tvAucorderStatus,holder.btnBidingRebid)
        ViewUtil.Companion.showThumb(holder.sdvImage,mList[position].image1)

        // Only statuses "2" and "255" hide the button; any other string, unknown ones included,
        // shows it. For example, "1" gives VISIBLE. The else branch has to set VISIBLE explicitly
        // because a recycled holder may still have GONE from an earlier row.
        when(mList[position].aucorder_status){
            "2"-> {holder.btnBidingRebid.visibility = View.GONE}
            "255"-> {holder.btnBidingRebid.visibility = View.GONE}
            else -> {holder.btnBidingRebid.visibility = View.VISIBLE}
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
