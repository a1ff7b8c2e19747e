/*
 * Renders one row per auction entry in a list of overpriced bids and sends the user on to the item
 * detail, a rebid, or the seller's store. The adapter and every ViewHolder share the same mList
 * reference. onBindViewHolder writes fields of the entry at the bound position into the holder's
 * views. The holder's click handlers read that list at the holder's current adapterPosition when a
 * click happens. Rebidding calls back into the owning ActivityBidingOverPriced, which has to
 * outlive the adapter.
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
import com.pelredor.tpe.activities.ActivityBidingOverPriced
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The activity is typed as ActivityBidingOverPriced rather than a plain Context because the rebid
 * button calls its biding method. Changes to mList need a matching adapter notification, since the
 * holders index into the same list.
 */
class BidingOverPricedRecyclerViewAdapter(
    private val activity: ActivityBidingOverPriced,
    private val mList: MutableList<EntityMyAuctionDetail.ListItem>) :
    RecyclerView.Adapter<BidingOverPricedRecyclerViewAdapter.ViewHolder>() {

    /**
     * The row is inflated against the parent without attaching (false), so the parent's layout
     * params apply and RecyclerView stays in charge of adding the view. The list is passed through
     * so the holder can resolve clicks later.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_biding_overpriced, parent, false)
        return ViewHolder(activity, view, mList)
    }

    /**
     * The nullable holder parameter is rejected straight away, so every line after the check can
     * dereference it freely.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (holder == null) {
            throw NullPointerException()
        }
        // Text and platform fields come from the entry at this position; the platform id and its
        // TextView are handed to AppUtil.setPlatform together.
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        AppUtil(activity).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)

        // Three amounts in the auction's currency use their own format resources, and the three
        // Local counterparts below all share value_ntd. Each is filled by String.format from the
        // matching field of mList[position].
        holder.tvAucorderMaxBid.text = String.format(
            activity.getString(R.string.value_yen),
            mList[position].aucorder_maxbid
        )
        holder.tvAucorderCurrentPrice.text = String.format(
            activity.getString(R.string.value_aucorder_current_price),
            mList[position].aucorder_currentprice
        )
        holder.tvAucorderBidOrBuy.text = String.format(
            activity.getString(R.string.value_aucorder_bidorbuy),
            mList[position].aucorder_bidorbuy
        )
        holder.tvAucorderMaxBidLocal.text = String.format(
            activity.getString(R.string.value_ntd),
            mList[position].aucorder_maxbidLocal
        )
        holder.tvAucorderCurrentPriceLocal.text = String.format(
            activity.getString(R.string.value_ntd),
            mList[position].aucorder_currentpriceLocal
        )
        holder.tvAucorderBidOrBuyLocal.text = String.format(
            activity.getString(R.string.value_ntd),
            mList[position].aucorder_bidorbuyLocal
        )
        // The remaining time is derived from endTimeLocalYmd by ToolsUtil.calcRemainTime, and the
        // thumbnail is passed image1.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1 )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * All view references are looked up once per holder, so binding a recycled holder only sets
     * values. The holder keeps the adapter's list, not a copy.
     */
    class ViewHolder(activity: ActivityBidingOverPriced,
                     itemView: View,
                     val list: MutableList<EntityMyAuctionDetail.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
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
         * Listeners are attached once, when the holder is created, rather than on every bind. Each
         * click reads adapterPosition at click time, so a recycled holder acts on the row it
         * currently shows. For example, a holder rebound to position 5 uses list[5].
         */
        init {
            rlContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ActivityShopItemDetailStarter.start(
                        itemView.context,
                        list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_platform_id,
                        false, false, false, true
                    )
                }
            })
            // Hands the item id and platform id of this row to the owning activity, which carries
            // out the rebid.
            btnBidingRebid.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    activity.biding(
                        list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_platform_id
                    )
                }
            })
            // Opens the seller's store by seller id and platform id, using the activity as the
            // launch context.
            btnSellerOtherProduct.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ActivitySellerStoreStarter.start(
                        activity,
                        list[adapterPosition].aucorder_sellerid,
                        list[adapterPosition].aucorder_platform_id
                    )
                }
            })
        }
    }
}
