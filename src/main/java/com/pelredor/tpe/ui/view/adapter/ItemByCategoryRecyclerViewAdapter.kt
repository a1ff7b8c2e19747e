/*
 * A RecyclerView adapter that shows category items either as auction cards or as shopping rows or
 * grid tiles, picked by the platform's category and the isGridLayout flag. Callers append items
 * with add, empty the list with clear, switch the shown currency with displayCurrency and flip one
 * item's wish-list star with updateFavorite. Each of these changes the shared item list or
 * currency field and then notifies the adapter, so onBindViewHolder redraws with the new state.
 * onCreateViewHolder picks the holder class, and onBindViewHolder switches on that class to fill
 * the views, formatting prices from the local amounts for NTD and from the plain amounts
 * otherwise. Card clicks and star clicks go back to the caller through OnItemListener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.databinding.ItemShoppingCategoryItemBinding
import com.pelredor.tpe.databinding.ItemShoppingCategoryItemGridBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import timber.log.Timber

/**
 * isGridLayout is read only when a holder is created, and getItemViewType is not overridden, so
 * all holders share one view type; holders created before a change keep the layout they were
 * inflated with.
 */
class ItemByCategoryRecyclerViewAdapter(
    var isGridLayout: Boolean,
    private val platformType: PlatformType,
    private val onItemListener: OnItemListener,
    private val displayViewTopGap: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Items per row in grid mode; onBindViewHolder uses it to find which positions make up the
         * first row.
         */
        const val SPAN_COUNT = 2
    }

    /**
     * Starts as the platform's own currency; the non-null assertion throws at construction if the
     * platform has no currency type.
     */
    private var displayCurrencyType: CurrencyType = platformType.currencyType!!
    /**
     * Only add, clear and updateFavorite change this list, and each one follows the change with a
     * notify call so the shown rows match it.
     */
    private val entityCategoryItemList = ArrayList<EntityCategoryItem.ListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Auction platforms inflate plain layouts read through findViewById, and every other
        // category uses generated view bindings; the grid flag picks the layout in both cases.
        return when (platformType.platformCategory) {
            PlatformCategory.AUCTION -> {
                AuctionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        if (isGridLayout) R.layout.item_auction_category_item_grid else R.layout.item_auction_category_item,
                        parent,
                        false
                    )
                )
            }

            else -> {
                if (isGridLayout)
                    ShoppingByGridViewHolder(
                        ItemShoppingCategoryItemGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                else
                    ShoppingByItemViewHolder(
                        ItemShoppingCategoryItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: EntityCategoryItem.ListItem = entityCategoryItemList[position]
        // One item per row in list mode and SPAN_COUNT (2) in grid mode.
        val itemPerRow = if (isGridLayout) SPAN_COUNT else 1

        when (viewHolder) {
            is AuctionViewHolder -> {
                // The top gap is hidden only for the first row, and only when displayViewTopGap is
                // false; in grid mode positions 0 and 1 pass position <= 1 and lose the gap, while
                // position 2 keeps it; in list mode only position 0 loses it.
                viewHolder.viewTopGap.visibility =
                    if (position <= itemPerRow - 1 && !displayViewTopGap) View.GONE else View.VISIBLE

                viewHolder.sdvImage.setImageFromUri(item.bigImageURL)
                viewHolder.tvNew.visibility = if (item.iconOption.is_New) View.VISIBLE else View.GONE
                viewHolder.textViewPlatform.platformTag(platformType)
                viewHolder.tvItemName.text = item.name

                val currentPrice =
                    when (displayCurrencyType) {
                        // NTD prices use the local amount wrapped in the category_price_ntd
                        // template, while any other currency formats currentPrice with that
                        // currency's locale; in both branches common_two_value takes the currency
                        // enum and the formatted amount as its two arguments.
                        CurrencyType.NTD -> String.format(
                            viewHolder.itemView.context.getString(R.string.category_price_ntd),
                            String.format(
                                viewHolder.itemView.context.getString(R.string.common_two_value),
                                CurrencyType.NTD,
                                item.currentPriceLocal.numberFormat(CurrencyType.NTD.locale)
                            )
                        )

                        else -> String.format(
                            viewHolder.itemView.context.getString(R.string.common_two_value),
                            displayCurrencyType,
                            item.currentPrice.numberFormat(displayCurrencyType.locale)
                        )
                    }

                // The text goes through HtmlCompat in legacy mode, so HTML markup in the
                // category_current_price resource is shown as styled text.
                viewHolder.tvCurrentPrice.text = HtmlCompat.fromHtml(
                    String.format(
                        viewHolder.itemView.context.getString(R.string.category_current_price),
                        currentPrice
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                viewHolder.tvBuyNowPrice.apply {
                    // The buy-now row is shown only when buyNowPrice is not empty; this block sets
                    // the text and then gives VISIBLE as the value of the if.
                    visibility = if (item.buyNowPrice.isNotEmpty()) {
                        // In the non-NTD branch the buy-now price is formatted with the platform's
                        // currency and locale, not with displayCurrencyType as the current price
                        // is.
                        val buyNowPrice =
                            when (displayCurrencyType) {
                                CurrencyType.NTD -> String.format(
                                    viewHolder.itemView.context.getString(R.string.category_price_ntd),
                                    String.format(
                                        viewHolder.itemView.context.getString(R.string.common_two_value),
                                        CurrencyType.NTD,
                                        item.buyNowPriceLocal.numberFormat(CurrencyType.NTD.locale)
                                    )
                                )

                                else -> String.format(
                                    viewHolder.itemView.context.getString(R.string.common_two_value),
                                    platformType.currencyType,
                                    item.buyNowPrice.numberFormat(platformType.currencyType?.locale)
                                )
                            }

                        text = HtmlCompat.fromHtml(
                            String.format(
                                viewHolder.itemView.context.getString(R.string.category_buy_now),
                                buyNowPrice
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        View.VISIBLE
                    } else View.GONE
                }
                // This runs after the buy-now row is set, so an item where isOnlyPurchase is true
                // shows only its buy-now price.
                viewHolder.tvCurrentPrice.visibility = if (item.isOnlyPurchase()) View.GONE else View.VISIBLE

                // Remaining milliseconds until endTime are turned into the display text by
                // ToolsUtil.
                viewHolder.tvDay.text =
                    ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(item.endTime))
                viewHolder.tvBidCount.text = item.bidCount
                // The star icon mirrors inWishList, and updateFavorite changes that flag and
                // rebinds this position.
                if (item.inWishList) {
                    viewHolder.imgFavorite.setImageResource(R.drawable.star)
                } else {
                    viewHolder.imgFavorite.setImageResource(R.drawable.staruncheck)
                }
                viewHolder.imgFavorite.setOnClickListener {
                    // The lambda keeps the item object, so inWishList is read at click time and
                    // tells the listener the current wish state; position is the value it had at
                    // bind time.
                    onItemListener.onWishListClick(position, item.inWishList, item)
                }
            }

            is ShoppingByItemViewHolder -> {
                // The list row shows the platform tag, and the grid tile below does not.
                viewHolder.binding.apply {
                    viewTopGap.visibility =
                        if (position <= itemPerRow - 1 && !displayViewTopGap) View.GONE else View.VISIBLE
                    simpleDraweeView.setImageFromUri(item.bigImageURL)
                    textViewIsSale.visibility = if (item.hasPromotion) View.VISIBLE else View.GONE
                    textViewPlatform.platformTag(platformType)
                    textViewName.text = item.name
                    textViewCurrentPrice.text =
                        when (displayCurrencyType) {
                            CurrencyType.NTD -> String.format(
                                root.context.getString(R.string.category_price_ntd),
                                String.format(
                                    root.context.getString(R.string.common_two_value),
                                    CurrencyType.NTD,
                                    item.currentPriceLocal.numberFormat(CurrencyType.NTD.locale)
                                )
                            )

                            else -> String.format(
                                root.context.getString(R.string.common_two_value),
                                displayCurrencyType,
                                item.currentPrice.numberFormat(displayCurrencyType.locale)
                            )
                        }
                }
            }

            is ShoppingByGridViewHolder -> {
                // Same filling as the list row except the platform tag, with the same top-gap rule
                // using two items per row.
                viewHolder.binding.apply {
                    viewTopGap.visibility =
                        if (position <= itemPerRow - 1 && !displayViewTopGap) View.GONE else View.VISIBLE
                    simpleDraweeView.setImageFromUri(item.bigImageURL)
                    textViewIsSale.visibility = if (item.hasPromotion) View.VISIBLE else View.GONE
                    textViewName.text = item.name
                    textViewCurrentPrice.text =
                        when (displayCurrencyType) {
                            CurrencyType.NTD -> String.format(
                                root.context.getString(R.string.category_price_ntd),
                                String.format(
                                    root.context.getString(R.string.common_two_value),
                                    CurrencyType.NTD,
                                    item.currentPriceLocal.numberFormat(CurrencyType.NTD.locale)
                                )
                            )

                            else -> String.format(
                                root.context.getString(R.string.common_two_value),
                                displayCurrencyType,
                                item.currentPrice.numberFormat(displayCurrencyType.locale)
                            )
                        }
                }
            }
        }

        // Click Event
        viewHolder.itemView.setOnClickListener {
            // Fires for a tap anywhere on the card, for every holder type.
            onItemListener.onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        return entityCategoryItemList.size
    }

    fun updateFavorite(itemId: String, isAdd: Boolean) {
        // Only the first item with a matching id is changed; when none matches, a warning is
        // logged and no row is redrawn.
        entityCategoryItemList.find { it.id == itemId }?.let {
            it.inWishList = isAdd
            notifyItemChanged(entityCategoryItemList.indexOf(it))
        } ?: Timber.w("Not find item. itemId: $itemId")
    }

    fun displayCurrency(currencyType: CurrencyType) {
        // notifyDataSetChanged rebinds every row, because each bound price depends on the currency
        // field.
        displayCurrencyType = currencyType
        notifyDataSetChanged()
    }

    fun add(items: List<EntityCategoryItem.ListItem>) {
        entityCategoryItemList.addAll(items)
        // The insert starts at the old size: a list of 10 given 5 new items grows to 15 and
        // reports positions 10 to 14 as inserted; an empty input reports a range of zero items.
        notifyItemRangeInserted((entityCategoryItemList.size - items.size), items.size)
    }

    fun clear() {
        // Every row is removed at once, so the whole data set is marked as changed.
        entityCategoryItemList.clear()
        notifyDataSetChanged()
    }

    private class AuctionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once when the holder is created, so each bind reuses these
         * fields instead of searching the layout again.
         */
        val viewTopGap: View = itemView.findViewById(R.id.viewTopGap)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val textViewPlatform: TextView = itemView.findViewById(R.id.textViewPlatform)
        val tvNew: TextView = itemView.findViewById(R.id.tvNew)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvBuyNowPrice: TextView = itemView.findViewById(R.id.tvBuyNowPrice)
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById(R.id.tvBidCount)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorite)
    }

    /**
     * Wraps the generated binding for the list row so the bind code can reach its views by name.
     */
    private class ShoppingByItemViewHolder(val binding: ItemShoppingCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps the generated binding for the grid tile.
     */
    private class ShoppingByGridViewHolder(val binding: ItemShoppingCategoryItemGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemListener {
        /**
         * position is the bind-time adapter position of the tapped card.
         */
        fun onItemClick(position: Int, item: EntityCategoryItem.ListItem)
        /**
         * nowIsWish is the item's wish-list flag at the moment of the tap, before any change; the
         * listener is expected to report the result back through updateFavorite.
         */
        fun onWishListClick(position: Int, nowIsWish: Boolean, item: EntityCategoryItem.ListItem)
    }
}
