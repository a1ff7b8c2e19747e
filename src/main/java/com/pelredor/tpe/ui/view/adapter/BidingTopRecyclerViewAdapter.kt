/*
 * Shows the user's auction items as cards with bid, current and buy-now prices, both in the item's
 * currency and as local amounts. Each card also shows the remaining time and an image. The buy-now
 * block is visible only when both buy-now values parse as positive integers. Each ViewHolder sets
 * three click handlers once, in init. The card opens item detail, the seller button opens the
 * seller's other items, and the rebid button calls back into ActivityBidingTop. All three handlers
 * read adapterPosition at click time from the shared list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemBidingTopBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityBidingTop
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import com.pelredor.tpe.utility.ToolsUtil
import timber.log.Timber

class BidingTopRecyclerViewAdapter(private val activity: ActivityBidingTop, private val mList:List<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<BidingTopRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBidingTopBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding,activity,mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = mList[position]
            tvAucorderTitle.text = item.aucorder_title

            textViewAucorderId.text = root.context.getString(R.string.aucorder_id).format(item.aucorder_itemid)
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))
            // Max bid and current price use the item's currency code and the locale of
            // currencyType, so digit grouping follows that currency.
            textViewAucorderMaxBid.text = root.context.getString(R.string.common_two_value).format(item.aucorder_currency,item.aucorder_maxbid.numberFormat(item.currencyType?.locale))
            textViewAucorderCurrentPrice.text =root.context.getString(R.string.common_two_value).format(item.aucorder_currency,item.aucorder_currentprice.numberFormat(item.currencyType?.locale))

            // Hidden unless both buy-now prices parse as positive numbers
            var bidOrBuyVisibility = View.GONE
            // The && chain short-circuits, so an empty string never reaches toInt. Non-integer
            // text such as "12.5" or "abc", or a value beyond Int range, throws and is logged, and
            // the block stays GONE. For example, "0" gives GONE, while "1500" with "45000" gives
            // VISIBLE.
            try {
                if (item.aucorder_bidorbuy.isNotEmpty() && item.aucorder_bidorbuy.toInt() > 0 &&
                    item.aucorder_bidorbuyLocal.isNotEmpty() && item.aucorder_bidorbuyLocal.toInt() > 0
                ) bidOrBuyVisibility = View.VISIBLE

            }catch (e:Exception){
                Timber.e(e)
            }
            viewAucorderBidOrBuy.visibility = bidOrBuyVisibility

            // The text is set whatever the visibility, so a recycled card never keeps a previous
            // item's buy-now price.
            textViewAucorderBidOrBuy.text = root.context.getString(R.string.common_two_value).format(item.aucorder_currency,item.aucorder_bidorbuy.numberFormat(item.currencyType?.locale))



            // Local amounts call numberFormat without a locale and go into the
            // common_about_ntd_format_01 template.
            textViewAucorderMaxBidLocal.text = root.context.getString(R.string.common_about_ntd_format_01).format(item.aucorder_maxbidLocal.numberFormat())
            textViewAucorderCurrentPriceLocal.text =root.context.getString(R.string.common_about_ntd_format_01).format(item.aucorder_currentpriceLocal.numberFormat())
            textViewAucorderBidOrBuyLocal.text = root.context.getString(R.string.common_about_ntd_format_01).format(item.aucorder_bidorbuyLocal.numberFormat())

            // The remaining time is computed once, when the row is bound, so it does not change
            // until the row is bound again.
            tvItemEndTime.text = ToolsUtil.calcRemainTime(item.endTimeLocalYmd)

            sdvImage.setImageFromUri(item.imageUrl)


        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * activity is a plain constructor parameter, not a property, but the click lambdas capture it
     * for starting screens and for rebidding.
     */
    class ViewHolder(val binding : ItemBidingTopBinding,activity : ActivityBidingTop, val list:List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.apply {
                rlContainer.setOnClickListener {
                    val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                    intent.putExtra("EXTRA_ITEM_ID", list[adapterPosition].aucorder_itemid)
                    intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                    intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                    intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                    it.context.startActivity(intent)
                }

                btnSellerOtherProduct.setOnClickListener {
                    // The seller screen gets the platform id and seller id of the tapped card, so
                    // it can list that seller's other items.
                    val intent = Intent(activity, ItemsBySellerActivity::class.java)
                    intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                    intent.putExtra("EXTRA_SELLER_ID", list[adapterPosition].aucorder_sellerid)
                    activity.startActivity(intent)
                }

                btnBidingRebid.setOnClickListener {
                    // Rebidding is handed to the activity's biding method with the tapped item's
                    // id and platform id; this adapter does not update its own list afterward.
                    activity.biding(list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id)
                }

            }

        }
    }
}
