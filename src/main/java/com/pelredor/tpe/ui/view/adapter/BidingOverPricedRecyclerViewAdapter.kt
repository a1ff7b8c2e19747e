/*
 * Displays auction entries as cards for ActivityBidingOverPriced and keeps that activity so the
 * rebid button can call into it. Each card shows the title, item id, platform tag, maximum bid,
 * current price and buy-now price, each in the item's currency and as a local approximation, plus
 * end-time text from ToolsUtil and an image. Holders share the adapter's list and find their entry
 * from adapterPosition when tapped. The card opens the item detail screen, the rebid button passes
 * the item and platform ids to the activity's biding, and the seller button opens that seller's
 * items.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemBidingOverpricedBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityBidingOverPriced
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import com.pelredor.tpe.utility.ToolsUtil
import timber.log.Timber

/**
 * The activity is required along with the list because the rebid action and the seller screen
 * launch both go through it.
 */
class BidingOverPricedRecyclerViewAdapter(
        private val activity: ActivityBidingOverPriced,
        private val mList: MutableList<EntityMyAuctionDetail.ListItem>
) : RecyclerView.Adapter<BidingOverPricedRecyclerViewAdapter.ViewHolder>() {
    /**
     * activity is a plain constructor parameter, not a property, so only the listener lambdas
     * below capture it.
     */
    class ViewHolder(
        val binding: ItemBidingOverpricedBinding,
        activity: ActivityBidingOverPriced,
        val list: MutableList<EntityMyAuctionDetail.ListItem>
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rlContainer.setOnClickListener {
                val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                intent.putExtra("EXTRA_ITEM_ID", list[adapterPosition].aucorder_itemid)
                intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                it.context.startActivity(intent)
            }

            // Bidding is handed to the activity. The adapter neither changes the list nor
            // refreshes the row here.
            binding.btnBidingRebid.setOnClickListener {
                activity.biding(list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id )
            }
            binding.btnSellerOtherProduct.setOnClickListener{
                // Unlike the card tap, this launch uses the activity as its context instead of the
                // clicked view's context.
                val intent =  Intent(  activity, ItemsBySellerActivity::class.java)
                intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                intent.putExtra("EXTRA_SELLER_ID", list[adapterPosition].aucorder_sellerid)
                activity.startActivity(intent)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBidingOverpricedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Every new holder gets the same activity and list references.
        return ViewHolder(binding, activity, mList)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {

            tvAucorderTitle.text = mList[position].aucorder_title

            val item =   mList[position]

            textViewAucorderId.text = String.format(root.context.getString(R.string.aucorder_id), item.aucorder_itemid)

            // getPlatformType turns the platform id into the type whose tag is shown on the label.
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))


            textViewAucorderMaxBid.text = String.format(root.context.getString(R.string.common_two_value), item.aucorder_currency, item.aucorder_maxbid.numberFormat(item.currencyType?.locale) )

            textViewAucorderCurrentPrice.text =  String.format(root.context.getString(R.string.common_two_value), item.aucorder_currency, item.aucorder_currentprice.numberFormat(item.currencyType?.locale) )


            // The buy-now row is shown only when both buy-now prices are positive numbers
            // Empty strings short-circuit before toInt. Non-integer text such as "12.5", or a
            // value beyond Int range, makes toInt throw. The exception is logged and the row
            // hidden. Example: "1200" and "36000" show the row; "0" hides it.
            try {
                if (item.aucorder_bidorbuy.isNotEmpty() && item.aucorder_bidorbuy.toInt() > 0 && item.aucorder_bidorbuyLocal.isNotEmpty() && item.aucorder_bidorbuyLocal.toInt() > 0) {
                    viewAucorderBidOrBuy.visibility = View.VISIBLE
                } else {
                    viewAucorderBidOrBuy.visibility = View.GONE
                }
            } catch (ex: java.lang.Exception) {
                Timber.e(ex)
                viewAucorderBidOrBuy.visibility = View.GONE
            }

            // The buy-now text is set whether or not the row above is visible.
            textViewAucorderBidOrBuy.text = String.format(root.context.getString(R.string.common_two_value), item.aucorder_currency, item.aucorder_bidorbuy.numberFormat(item.currencyType?.locale))


            textViewAucorderMaxBidLocal.text =  String.format(root.context.getString(R.string.common_about_ntd_format_01), item.aucorder_maxbidLocal.numberFormat() )


            textViewAucorderCurrentPriceLocal.text =  String.format(root.context.getString(R.string.common_about_ntd_format_01), item.aucorder_currentpriceLocal.numberFormat() )


            // The local buy-now amount uses the same approximate-amount string as the other local
            // prices.
            textViewAucorderBidOrBuyLocal.text = String.format(root.context.getString(R.string.common_about_ntd_format_01), item.aucorder_bidorbuyLocal.numberFormat())


            // Unlike a reformatted date, the end-time text is whatever ToolsUtil.calcRemainTime
            // derives from the local end-time string.
            tvItemEndTime.text =  ToolsUtil.calcRemainTime(item.endTimeLocalYmd)


            // The image is set again from the item's URL on every bind.
            holder.binding.sdvImage.setImageFromUri(item.imageUrl)

        }
    }


    /**
     * The count follows the size of the shared list at the moment the RecyclerView asks for it.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

}
