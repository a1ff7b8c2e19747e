/*
 * Shows auction bid entries in a RecyclerView. Each row gets a title, platform, three prices
 * formatted by the value_yen and aucorder string patterns, the same three local prices formatted
 * by value_ntd, a remaining-time label and a thumbnail. The adapter and every ViewHolder share the
 * one list passed in at construction: binding reads it by the given position, and click handlers
 * read it by the holder's adapterPosition. Tapping a row opens item detail, and the seller button
 * opens that seller's store.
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
import com.pelredor.tpe.activities.ActivityBidingTop
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * mList is kept by reference, not copied, so outside changes to it show up here only after a
 * RecyclerView notify call.
 */
class BidingTopRecyclerViewAdapter(private val activity: ActivityBidingTop, private val mList: MutableList<EntityMyAuctionDetail.ListItem>)

    : RecyclerView.Adapter<BidingTopRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the view itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_biding_top, parent, false)
        return ViewHolder(activity, view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The non-null assertion relies on RecyclerView passing back a holder produced by
        // onCreateViewHolder.
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title

        AppUtil(activity).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)

        // Each value is passed to String.format unchanged, so the resource pattern alone decides
        // the number format.
        holder.tvAucorderMaxBid.text = String.format(activity.getString(R.string.value_yen), mList[position].aucorder_maxbid)
        holder.tvAucorderCurrentPrice.text = String.format(activity.getString(R.string.value_aucorder_current_price), mList[position].aucorder_currentprice)
        holder.tvAucorderBidOrBuy.text = String.format(activity.getString(R.string.value_aucorder_bidorbuy), mList[position].aucorder_bidorbuy)

        //ntd
        holder.tvAucorderMaxBidLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_maxbidLocal)
        holder.tvAucorderCurrentPriceLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_currentpriceLocal)
        holder.tvAucorderBidOrBuyLocal.text = String.format(activity.getString(R.string.value_ntd), mList[position].aucorder_bidorbuyLocal)

        // The remaining time is computed only when the row is bound, so the label stays fixed
        // until the row is rebound or scrolled back into view.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The holder keeps the adapter's list so its click handlers can look up the row's item at
     * click time.
     */
    class ViewHolder(activity: ActivityBidingTop, itemView: View, val list: MutableList<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvAucorderCurrentPrice: TextView = itemView.findViewById(R.id.tvAucorderCurrentPrice)
        val tvAucorderBidOrBuy: TextView = itemView.findViewById(R.id.tvAucorderBidOrBuy)

        //ntd
        val tvAucorderMaxBidLocal: TextView = itemView.findViewById(R.id.tvAucorderMaxBidLocal)
        val tvAucorderCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvAucorderCurrentPriceLocal)
        val tvAucorderBidOrBuyLocal: TextView = itemView.findViewById(R.id.tvAucorderBidOrBuyLocal)

        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)

        val btnSellerOtherProduct: Button = itemView.findViewById(R.id.btnSellerOtherProduct)

        init {
            rlContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reads the item at adapterPosition when clicked rather than at bind time, so
                    // the lookup follows the row's current place in the list.
                    ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id, false,
                            false, false, true)
                }
            })

            btnSellerOtherProduct.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Starts the store screen with the hosting activity as its context, whereas
                    // the row click uses itemView.context.
                    ActivitySellerStoreStarter.start(activity, list[adapterPosition].aucorder_sellerid, list[adapterPosition].aucorder_platform_id)
                }
            })
        }
    }


}
