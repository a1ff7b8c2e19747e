/*
 * Shows a growing list of favorite items, one row per EntityFavoriteItem.ListItem, and the first
 * row also carries a banner with the total count. Callers append pages with add, reset with clear,
 * remove rows by item id with removeItem, and set the total with setTotalItem, which rebinds only
 * row 0. Each bind fills the image, platform tag, title, prices, bid count and remaining time from
 * the item. Clicks report the holder's current adapter position through OnItemListener, and
 * getItem turns that position back into the item.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityFavoriteItem
import com.pelredor.tpe.databinding.ItemFavoriteItemBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.utility.ToolsUtil
import timber.log.Timber

class FavoriteItemRecyclerViewAdapter(
    val onItemListener: OnItemListener
) : RecyclerView.Adapter<FavoriteItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Count shown in the row-0 banner. It is set from outside through setTotalItem rather than
     * taken from the list size, and it stays 0 until then.
     */
    private var totalItem: Int = 0
    /**
     * The adapter owns this list, and each change to it is paired with a matching notify call so
     * RecyclerView positions stay in step.
     */
    private val entityFavoriteItemItemList: ArrayList<EntityFavoriteItem.ListItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavoriteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favoriteItem = entityFavoriteItemItemList[position]
        holder.apply {
            binding.sdvItemPic.setImageFromUri(favoriteItem.image1)


            // mark total amount
            when (position) {
                // Only position 0 shows the banner. Other rows set GONE explicitly because a
                // recycled holder may still be VISIBLE from an earlier bind at position 0.
                0 -> {
                    binding.tvItemAmount.apply {
                        visibility = View.VISIBLE
                        text = HtmlCompat.fromHtml(
                            String.format(
                                binding.root.context.getString(R.string.favorite_item_amount),
                                totalItem.toString()
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }

                else -> {
                    binding.tvItemAmount.visibility = View.GONE
                }
            }
            // The platform id is mapped to a PlatformType, and the platformTag extension renders
            // it as a tag.
            val platformType = PlatformType.getPlatformType(favoriteItem.aucorder_platform_id)
            binding.tvPlatform.platformTag(platformType)

            binding.tvItemName.text = favoriteItem.aucorder_title

            // The price and the local price are number-formatted, put into the string resource,
            // and then parsed as HTML so the resource's markup is applied.
            binding.tvCurrentPrice.text = HtmlCompat.fromHtml(
                String.format(
                    binding.root.context.getString(R.string.favorite_current_price),
                    favoriteItem.aucorder_currentprice.numberFormat(),
                    favoriteItem.aucorder_currentpriceLocal.numberFormat()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // When the bid-or-buy value is the string "0", the row is hidden; any other value is
            // shown with its local price. Both branches set visibility, so a recycled holder never
            // keeps the previous item's state.
            if (favoriteItem.aucorder_bidorbuy == "0") {
                binding.tvBidOrBuy.visibility = View.GONE
            } else {
                binding.tvBidOrBuy.apply {
                    visibility = View.VISIBLE
                    text = HtmlCompat.fromHtml(
                        String.format(
                            binding.root.context.getString(R.string.favorite_bidorbuy),
                            favoriteItem.aucorder_bidorbuy.numberFormat(),
                            favoriteItem.aucorder_bidorbuyLocal.numberFormat()
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            // This runs after the price text is set, so a purchase-only item still gets its price
            // text, but the view is hidden.
            binding.tvCurrentPrice.visibility = when (favoriteItem.isOnlyPurchase) {
                true -> View.GONE
                false -> View.VISIBLE
            }

            binding.tvBidCount.text = favoriteItem.aucorder_bids

            // The milliseconds left until endTime are formatted by ToolsUtil, and an empty result
            // falls back to the time_expire string.
            ToolsUtil.getRemainMillis(favoriteItem.endTime).let {
                ToolsUtil.formatRemainingTimeFirstBigText(it)
            }.let { remainTime ->
                binding.tvDay.text =
                    remainTime.ifEmpty { binding.root.context.getString(R.string.time_expire) }
            }

            // The listener gets the holder's current adapter position at click time.
            binding.llItemRoot.setOnClickListener {
                val currentPosition = adapterPosition
                // adapterPosition is NO_POSITION while the holder is being removed or updates are
                // pending, and in that case the click is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemListener.onCheck(
                        currentPosition
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return entityFavoriteItemItemList.size
    }

    fun setTotalItem(totalItem: Int) {
        // Only row 0 is rebound, because the banner is the only view that reads totalItem.
        this.totalItem = totalItem
        notifyItemChanged(0)
    }

    /**
     * 加入商品到列表
     */
    fun add(items: List<EntityFavoriteItem.ListItem>) {
        entityFavoriteItemItemList.addAll(items)
        // The inserted range starts at the old size. For example, 10 rows plus 5 new items give a
        // size of 15, so the range starts at 15 - 5 = 10 with a count of 5.
        notifyItemRangeInserted(entityFavoriteItemItemList.size - items.size, items.size)
    }

    /**
     * 清空列表
     */
    fun clear() {
        entityFavoriteItemItemList.clear()
        // Every row disappears, so a full refresh is sent.
        notifyDataSetChanged()
    }

    /**
     * 將商品刪除
     */
    fun removeItem(itemId: String) {
        try {
            // find returns the first item with a matching id. If no item matches, nothing happens
            // and nothing is logged.
            entityFavoriteItemItemList.find { it.aucorder_itemid == itemId }?.let { product ->
                val index = entityFavoriteItemItemList.indexOf(product)
                if (index >= 0) {
                    entityFavoriteItemItemList.removeAt(index)
                    notifyItemRemoved(index)
                    // When the first row is removed, the item that moves into position 0 is
                    // rebound so it now shows the total banner. For example, removing index 0 from
                    // 3 rows rebinds the new first of the remaining 2.
                    if (index == 0 && entityFavoriteItemItemList.isNotEmpty()) {
                        notifyItemChanged(0)
                    }
                } else {
                    Timber.w("Not find index. itemId: $itemId")
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookup, the removal or the notifications is logged and not
            // rethrown.
            Timber.e(e)
        }
    }

    fun getItem(index: Int): EntityFavoriteItem.ListItem? {
        // getOrNull returns null for any index outside the list, including NO_POSITION, and a
        // warning is logged before null is returned.
        entityFavoriteItemItemList.getOrNull(index).let { listItem ->
            if (listItem == null) {
                Timber.w("Not find item: index: $index")
            }
            return listItem
        }
    }

    /**
     * The whole binding is exposed so onBindViewHolder can reach every view in the row.
     */
    inner class ViewHolder(val binding: ItemFavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemListener {
        fun onCheck(position: Int)
    }
}
