/*
 * Shows the user's auction orders as a list, binding each EntityMyAuctionDetail.ListItem to an
 * ItemBidingWaitBinding row. Each row shows the title, item id, platform tag, remaining time and
 * image. It also shows the max bid, current price and bid-or-buy price, both in the item's
 * currency and as local amounts. Click handlers are set once per holder and find their row through
 * adapterPosition. They open the item detail, pass a rebid to the activity, or open the seller's
 * other items. The adapter and every holder read the same list instance.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemBidingWaitBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityBidingWait
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import com.pelredor.tpe.utility.ToolsUtil
import timber.log.Timber

class BidingWaitRecyclerViewAdapter(
    private val activity: ActivityBidingWait,
    private val mList: List<EntityMyAuctionDetail.ListItem>
) :
    RecyclerView.Adapter<BidingWaitRecyclerViewAdapter.ViewHolder>() {

    /**
     * Listeners are attached once here rather than in onBindViewHolder. Each one reads
     * adapterPosition at click time, so a recycled holder acts on the row it currently shows.
     */
    class ViewHolder(val binding: ItemBidingWaitBinding, activity: ActivityBidingWait, val list: List<EntityMyAuctionDetail.ListItem>) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            binding.rlContainer.setOnClickListener {
                // 列表項目點擊進入商品詳細頁

                val intent = Intent(it.context, ActivityShopItemDetail::class.java).apply {
                    // The clicked row's item id and platform id pick the product to open. The
                    // three false flags are fixed for every row.
                    putExtra("EXTRA_ITEM_ID", list[adapterPosition].aucorder_itemid)
                    putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                    putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                    putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    putExtra("EXTRA_IS_FORM_RELATED", false)
                }
                it.context.startActivity(intent)
            }
            binding.btnBidingRebid.setOnClickListener {
                // Rebidding is delegated to the activity with the row's item id and platform id,
                // and the adapter keeps no bidding state.
                activity.biding(list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id)
            }

            // 其他尚未標金賣家-----------------------------
            binding.btnSellerOtherProduct.setOnClickListener {
                val intent = Intent(activity, ItemsBySellerActivity::class.java).apply {
                    putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                    putExtra("EXTRA_SELLER_ID", list[adapterPosition].aucorder_sellerid)
                }
                activity.startActivity(intent)
            }
            // 其他尚未標金賣家結束-----------------------------
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBidingWaitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            binding,
            activity,
            mList
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            binding.tvAucorderTitle.text = mList[position].aucorder_title
            binding.textViewAucorderId.text = binding.root.context.getString(R.string.aucorder_id).format(mList[position].aucorder_itemid)
            binding.tvAucorderPlatform.platformTag(PlatformType.getPlatformType(mList[position].aucorder_platform_id))
            binding.textViewAucorderMaxBid.text =
                binding.root.context.getString(R.string.common_two_value).format(
                    mList[position].aucorder_currency,
                    mList[position].aucorder_maxbid.numberFormat(mList[position].currencyType?.locale)
                )
            binding.textViewAucorderCurrentPrice.text =
                binding.root.context.getString(R.string.common_two_value).format(
                    mList[position].aucorder_currency,
                    mList[position].aucorder_currentprice.numberFormat(mList[position].currencyType?.locale)
                )

            // The bid-or-buy row is visible only when both the original and local values are
            // non-empty and parse to integers above zero. Text such as a decimal makes toInt
            // throw, and the exception is logged and the row hidden.
            binding.viewAucorderBidOrBuy.visibility = try {
                if (mList[position].aucorder_bidorbuy.isNotEmpty() && mList[position].aucorder_bidorbuy.toInt() > 0
                    && mList[position].aucorder_bidorbuyLocal.isNotEmpty() && mList[position].aucorder_bidorbuyLocal.toInt() > 0
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } catch (e: Exception) {
                Timber.e(e)
                View.GONE
            }

            // This text is filled even when the row is hidden, so a recycled holder never keeps
            // the previous row's price.
            binding.textViewAucorderBidOrBuy.text =
                binding.root.context.getString(R.string.common_two_value).format(
                    mList[position].aucorder_currency, mList[position].aucorder_bidorbuy.numberFormat(mList[position].currencyType?.locale)
                )

            // Local amounts call numberFormat without a locale and use the
            // common_about_ntd_format_01 template.
            binding.textViewAucorderMaxBidLocal.text = binding.root.context.getString(R.string.common_about_ntd_format_01).format(
                mList[position].aucorder_maxbidLocal.numberFormat()
            )
            binding.textViewAucorderCurrentPriceLocal.text = binding.root.context.getString(R.string.common_about_ntd_format_01).format(
                mList[position].aucorder_currentpriceLocal.numberFormat()
            )
            binding.textViewAucorderBidOrBuyLocal.text = binding.root.context.getString(R.string.common_about_ntd_format_01).format(
                mList[position].aucorder_bidorbuyLocal.numberFormat()
            )
            binding.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)
            binding.sdvImage.setImageFromUri(mList[position].imageUrl)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
