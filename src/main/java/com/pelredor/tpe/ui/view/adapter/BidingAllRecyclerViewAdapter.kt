/*
 * Binds a list of auction bid entries to rows that show the item's title, id, platform tag, its
 * prices in the auction currency and in the local currency, the remaining time, the bid status and
 * an image. Row clicks open the item detail screen. The rebid button hands the item and platform
 * ids to the hosting activity. The seller button opens that seller's other items. The adapter and
 * every holder share one list reference, so binding and clicks look up the same entries by
 * position. Status text, colour and button label come from setAppStatusText, then onBindViewHolder
 * settles the button's visibility.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemBidingAllBinding
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityBidingAll
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import com.pelredor.tpe.utility.ToolsUtil
import timber.log.Timber

class BidingAllRecyclerViewAdapter(
    val activity: ActivityBidingAll,
    private val mList: List<EntityMyAuctionDetail.ListItem>
) : RecyclerView.Adapter<BidingAllRecyclerViewAdapter.ViewHolder>() {

    /**
     * Listeners are attached once per holder in init, not on each bind, so they read the entry
     * through adapterPosition at click time; a recycled holder therefore acts on the row it
     * currently shows.
     */
    class ViewHolder(
        val binding: ItemBidingAllBinding,
        activity: ActivityBidingAll,
        val list: List<EntityMyAuctionDetail.ListItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A named reference to the holder for use inside the listener lambdas below.
            val holder = this
            binding.rlContainer.setOnClickListener {
                val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                intent.putExtra(
                    "EXTRA_ITEM_ID",
                    holder.list[holder.adapterPosition].aucorder_itemid
                )
                intent.putExtra(
                    "EXTRA_PLATFORM_ID",
                    holder.list[holder.adapterPosition].aucorder_platform_id
                )
                // The detail screen is opened with all three flags false: actions hidden, and not
                // marked as reached from a seller shop or a related list.
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                it.context.startActivity(intent)
            }
            // The rebid work stays in the activity; the holder only passes the identifiers of the
            // clicked row.
            binding.btnBidingRebid.setOnClickListener {
                activity.biding(
                    holder.list[holder.adapterPosition].aucorder_itemid,
                    holder.list[holder.adapterPosition].aucorder_platform_id
                )
            }
            // The explicit activity is the Intent context here, whereas the row click uses the
            // clicked view's context.
            binding.btnSellerOtherProduct.setOnClickListener {
                val intent = Intent(
                    activity,
                    ItemsBySellerActivity::class.java
                )
                intent.putExtra(
                    "EXTRA_PLATFORM_ID",
                    holder.list[holder.adapterPosition].aucorder_platform_id
                )
                intent.putExtra(
                    "EXTRA_SELLER_ID",
                    holder.list[holder.adapterPosition].aucorder_sellerid
                )
                activity.startActivity(intent)

            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemBidingAllBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            this.activity,
            mList
        )

    /**
     * Maps the raw status string to an AuctionOrderType, then sets the status text, its colour and
     * the button label together. An unmatched status only blanks the text. Only SYSTEM_BUSY
     * touches visibility here.
     */
    private fun setAppStatusText(appliStatus: String, textView: TextView, button: Button) {
        val orderType = AuctionOrderType.getAuctionOrderType(appliStatus)
        when (orderType) {
            AuctionOrderType.WAITING_BID -> {
                textView.text = textView.context.getString(R.string.aucorder_status_1)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.color_0A7CEB
                    )
                )
                // Only a waiting bid labels the button as editing the bid; exceeded and highest
                // bids label it as rebidding.
                button.text = button.context.getString(R.string.biding_editbid)
            }
            AuctionOrderType.BID_EXCEEDED -> {
                textView.text = textView.context.getString(R.string.aucorder_status_3)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.color_FF0000
                    )
                )
                button.text = button.context.getString(R.string.biding_rebid)
            }
            AuctionOrderType.HIGHEST_BID -> {
                textView.text = textView.context.getString(R.string.aucorder_status_2)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.color_0A7CEB
                    )
                )
                button.text = button.context.getString(R.string.biding_rebid)
            }
            AuctionOrderType.SYSTEM_BUSY -> {
                textView.text = textView.context.getString(R.string.aucorder_status_255)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.color_0A7CEB
                    )
                )
                button.visibility = View.GONE
            }
            else -> {
                textView.text = ""
            }
        }
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: BidingAllRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.binding.apply {
            val data = mList[position]
            tvAucorderTitle.text = data.aucorder_title
            textViewAucorderId.text =
                root.context.getString(R.string.aucorder_id).format(data.aucorder_itemid)
            // The platform id selects the PlatformType that styles the tag view.
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(data.aucorder_platform_id))

            // Original-currency amounts use the currency code plus a number formatted with the
            // currency type's locale; a null currencyType passes a null locale through.
            textViewAucorderMaxBid.text = root.context.getString(R.string.common_two_value)
                .format(
                    data.aucorder_currency,
                    data.aucorder_maxbid.numberFormat(data.currencyType?.locale)
                )

            textViewAucorderCurrentPrice.text =
                root.context.getString(R.string.common_two_value)
                    .format(
                        data.aucorder_currency,
                        data.aucorder_currentprice.numberFormat(data.currencyType?.locale)
                    )
            // 直購價與台幣直購價皆大於 0 才顯示
            this.viewAucorderBidOrBuy.visibility = try {
                // toInt() throws on text that is not a plain integer, for example "12.5", and the
                // catch below then hides the view. With "15" and "450" the view shows; with "0"
                // and "450" it is hidden.
                if (data.aucorder_bidorbuy.isNotEmpty() && data.aucorder_bidorbuy.toInt() > 0
                    && data.aucorder_bidorbuyLocal.isNotEmpty() && data.aucorder_bidorbuyLocal.toInt() > 0
                ) View.VISIBLE
                else View.GONE
            } catch (e: java.lang.Exception) {
                // The parse failure is logged and not rethrown, so one malformed entry does not
                // stop the list from binding.
                Timber.e(e)
                View.GONE
            }
            // The text is filled even when the view above is hidden, so it is ready if the same
            // holder later binds a visible entry.
            textViewAucorderBidOrBuy.text = root.context.getString(R.string.common_two_value)
                .format(
                    data.aucorder_currency,
                    data.aucorder_bidorbuy.numberFormat(data.currencyType?.locale)
                )

            // Local amounts use numberFormat() with no locale argument and go into the
            // local-currency format string.
            textViewAucorderMaxBidLocal.text =
                root.context.getString(R.string.common_about_ntd_format_01)
                    .format(data.aucorder_maxbidLocal.numberFormat())

            textViewAucorderCurrentPriceLocal.text =
                root.context.getString(R.string.common_about_ntd_format_01)
                    .format(data.aucorder_currentpriceLocal.numberFormat())

            textViewAucorderBidOrBuyLocal.text =
                root.context.getString(R.string.common_about_ntd_format_01)
                    .format(data.aucorder_bidorbuyLocal.numberFormat())
            // The remaining time is computed once per bind, so it changes only when the row is
            // bound again.
            tvItemEndTime.text = ToolsUtil.calcRemainTime(data.endTimeLocalYmd)
            val status = data.aucorder_status
            // Runs before the visibility check below, which overrides the GONE set for SYSTEM_BUSY
            // on other statuses.
            setAppStatusText(status, tvAucorderStatus, btnBidingRebid)
            sdvImage.setImageFromUri(data.imageUrl)
            // Visibility is reset on every bind because a recycled holder may still carry GONE
            // from an earlier SYSTEM_BUSY row. Every status except SYSTEM_BUSY shows the button.
            when (AuctionOrderType.getAuctionOrderType(data.aucorder_status)) {
                AuctionOrderType.HIGHEST_BID -> btnBidingRebid.visibility = View.VISIBLE
                AuctionOrderType.SYSTEM_BUSY -> btnBidingRebid.visibility = View.GONE
                else -> btnBidingRebid.visibility = View.VISIBLE
            }
        }
    }
}
