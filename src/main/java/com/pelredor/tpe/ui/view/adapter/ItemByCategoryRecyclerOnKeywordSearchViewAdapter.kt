/*
 * Shows keyword-search results for one category as a RecyclerView list in which adapter position 0
 * is a header with a total count and a favorite toggle, and every later position is a result item.
 * The host feeds items through add and clear, and pushes header state and wish-list or currency
 * changes through the update methods, each of which tells RecyclerView which positions to redraw.
 * The kind of item row depends on the platform's category (auction or otherwise) and on the grid
 * flag. Clicks are passed back through OnItemListener with the adapter position and the item.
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
import com.pelredor.tpe.databinding.ItemCategoryFavoriteOnKeywordSearchBinding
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
 * Each result position maps to list index position - 1, because the header takes position 0.
 */
class ItemByCategoryRecyclerOnKeywordSearchViewAdapter(
  var isGridLayout: Boolean,
  private val platformType: PlatformType,
  private val onItemListener: OnItemListener,
  private val displayViewTopGap: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object {
    private const val VIEW_TYPE_FAVORITE_HEADER = 0
    private const val VIEW_TYPE_ITEM = 1
    /**
     * Public grid span. It equals the span that onBindViewHolder uses for the grid when it decides
     * which rows form the first row.
     */
    const val SPAN_COUNT = 2
  }

  private var isCategoryFavorite = false
  private var totalItem = 0
  /**
   * The non-null assertion throws at construction if the platform has no currency. After that,
   * displayCurrency can replace this value.
   */
  private var displayCurrencyType: CurrencyType = this.platformType.currencyType!!

  private val entityCategoryItemList: ArrayList<EntityCategoryItem.ListItem> = arrayListOf()

  /**
   * The header type always gets its own binding. Item rows pick a layout from the platform
   * category and isGridLayout. isGridLayout is read only here, so changing it affects only holders
   * created afterwards, not rows already bound.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_FAVORITE_HEADER) {
      val binding = ItemCategoryFavoriteOnKeywordSearchBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      FavoriteHeaderViewHolder(binding)
    } else {
      when (platformType.platformCategory) {
        PlatformCategory.AUCTION -> {
          val layoutId = if (isGridLayout) R.layout.item_auction_category_item_grid else R.layout.item_auction_category_item
          val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
          AuctionViewHolder(view)
        }

        else -> {
          if (isGridLayout) {
            val binding = ItemShoppingCategoryItemGridBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
            )
            ShoppingByGridViewHolder(binding)
          } else {
            val binding = ItemShoppingCategoryItemBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
            )
            ShoppingByItemViewHolder(binding)
          }
        }
      }
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      VIEW_TYPE_FAVORITE_HEADER -> {
        if (viewHolder is FavoriteHeaderViewHolder) {
          viewHolder.binding.run {
            // The total string is run through HTML parsing, so the resource may hold markup around
            // the number.
            textViewTotalItem.text = HtmlCompat.fromHtml(String.format(root.context.getString(R.string.common_item_total), totalItem), HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewFavorite.run {
              // The favorite control is shown and clickable only when the total is positive. With
              // zero, its listener is removed as well as the view being hidden, so a recycled
              // header cannot fire a stale callback.
              if (totalItem > 0) {
                setOnClickListener {
                  onItemListener.onCategoryFavorite()
                }
                visibility = View.VISIBLE
              } else {
                setOnClickListener(null)
                visibility = View.GONE
              }
            }
            imageViewTotalItem.setImageResource(if (isCategoryFavorite) R.drawable.star else R.drawable.staruncheck)
          }
        }
      }

      VIEW_TYPE_ITEM -> {
        // Rows whose position is at most spanCount are the first visual row. In grid mode
        // positions 1 and 2 qualify, and position 3 does not. In list mode only position 1
        // qualifies. Their top gap is hidden only when displayViewTopGap is false.
        val spanCount = if (isGridLayout) 2 else 1
        // Position 0 is the header, so list items start at 1
        val item = entityCategoryItemList[position - 1]
        when (viewHolder) {
          is ShoppingByItemViewHolder -> {
            viewHolder.binding.run {
              viewTopGap.visibility = if (position <= spanCount && !displayViewTopGap) View.GONE else View.VISIBLE
              simpleDraweeView.setImageFromUri(item.bigImageURL)
              textViewIsSale.visibility = if (item.hasPromotion) View.VISIBLE else View.GONE
              textViewPlatform.platformTag(platformType)
              textViewName.text = item.name
              // The NTD case shows currentPriceLocal wrapped in the NTD price template. Every
              // other currency shows currentPrice formatted with that currency's locale.
              textViewCurrentPrice.text = when (displayCurrencyType) {
                CurrencyType.NTD -> {
                  String.format(root.context.getString(R.string.category_price_ntd), String.format(root.context.getString(R.string.common_two_value), CurrencyType.NTD, item.currentPriceLocal.numberFormat(CurrencyType.NTD.locale)))
                }

                else -> {
                  String.format(root.context.getString(R.string.common_two_value), displayCurrencyType, item.currentPrice.numberFormat(displayCurrencyType.locale))
                }
              }
            }
          }

          is ShoppingByGridViewHolder -> {
            // Grid rows bind like list rows except that they set no platform tag.
            viewHolder.binding.run {
              viewTopGap.visibility = if (position <= spanCount && !displayViewTopGap) View.GONE else View.VISIBLE
              simpleDraweeView.setImageFromUri(item.bigImageURL)
              textViewIsSale.visibility = if (item.hasPromotion) View.VISIBLE else View.GONE

              textViewName.text = item.name
              textViewCurrentPrice.text = when (displayCurrencyType) {
                CurrencyType.NTD -> {
                  String.format(root.context.getString(R.string.category_price_ntd), String.format(root.context.getString(R.string.common_two_value), CurrencyType.NTD, item.currentPriceLocal.numberFormat(CurrencyType.NTD.locale)))
                }

                else -> {
                  String.format(root.context.getString(R.string.common_two_value), displayCurrencyType, item.currentPrice.numberFormat(displayCurrencyType.locale))
                }
              }
            }
          }

          is AuctionViewHolder -> {
            viewHolder.run {
              viewTopGap.visibility = if (position <= spanCount && !displayViewTopGap) View.GONE else View.VISIBLE
              sdvImage.setImageFromUri(item.bigImageURL)
              textViewPlatform.platformTag(platformType)
              // Auction rows also show a new badge, a remaining-time text, a bid count and a
              // wish-list star that the other holders do not have.
              tvNew.visibility = if (item.iconOption.is_New) View.VISIBLE else View.GONE
              tvItemName.text = item.name
              val priceTag = when (displayCurrencyType) {
                CurrencyType.NTD -> {
                  String.format(viewHolder.itemView.context.getString(R.string.category_price_ntd), String.format(viewHolder.itemView.context.getString(R.string.common_two_value), CurrencyType.NTD, item.currentPriceLocal.numberFormat(CurrencyType.NTD.locale)))
                }

                else -> {
                  String.format(viewHolder.itemView.context.getString(R.string.common_two_value), displayCurrencyType, item.currentPrice.numberFormat(displayCurrencyType.locale))
                }
              }

              // The chosen price text is placed in the current-price template and parsed as HTML.
              tvCurrentPrice.text = HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.category_current_price), priceTag), HtmlCompat.FROM_HTML_MODE_LEGACY)

              tvBuyNowPrice.run {
                // An empty buyNowPrice hides the buy-now line completely. Otherwise it is
                // formatted the same two ways as the current price.
                if (item.buyNowPrice.isNotEmpty()) {
                  visibility = View.VISIBLE
                  val priceTag = when (displayCurrencyType) {
                    CurrencyType.NTD -> {
                      String.format(viewHolder.itemView.context.getString(R.string.category_price_ntd), String.format(viewHolder.itemView.context.getString(R.string.common_two_value), CurrencyType.NTD, item.buyNowPriceLocal.numberFormat(CurrencyType.NTD.locale)))
                    }

                    else -> {
                      String.format(viewHolder.itemView.context.getString(R.string.common_two_value), platformType.currencyType, item.buyNowPrice.numberFormat(platformType.currencyType?.locale))
                    }
                  }
                  text = HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.category_buy_now), priceTag), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                  visibility = View.GONE
                }
              }

              // This runs after the current-price text is set, so items that only allow purchase
              // keep the text but hide the view.
              tvCurrentPrice.visibility = if (item.isOnlyPurchase()) View.GONE else View.VISIBLE

              // The remaining time is computed from endTime at bind time. The text changes only
              // when the row is bound again.
              tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(item.endTime))
              tvBidCount.text = item.bidCount
              imgFavorite.run {
                setImageResource(if (item.inWishList) R.drawable.star else R.drawable.staruncheck)
                setOnClickListener {
                  // The wish state passed is the one at the moment of the click, and
                  // updateFavorite later flips the stored value and redraws the row.
                  onItemListener.onWishListClick(position, item.inWishList, item)
                }
              }
            }
          }
        }

        // Every item holder gets the same row click, and it passes the adapter position captured
        // at bind time, header included.
        viewHolder.itemView.setOnClickListener {
          onItemListener.onItemClick(position, item)
        }
      }
    }
  }

  override fun getItemCount(): Int {
    // An empty list also hides the header. Five items give a count of six, and zero items give
    // zero.
    return if (entityCategoryItemList.isNotEmpty()) entityCategoryItemList.size + 1 else 0
  }

  fun updateTotalItem(totalItem: Int) {
    this.totalItem = totalItem
    // Header changes redraw position 0 only when the header exists. The new values are still
    // stored and appear once items are added.
    if (itemCount > 0) {
      notifyItemChanged(0)
    }
  }

  fun updateCategoryFavorite(isCategoryFavorite: Boolean) {
    this.isCategoryFavorite = isCategoryFavorite
    if (itemCount > 0) {
      notifyItemChanged(0)
    }
  }

  fun updateFavorite(itemId: String, isAdd: Boolean) {
    // Only the first item with a matching id is changed. Its list index is shifted by one to reach
    // its adapter position.
    val item = entityCategoryItemList.find { it.id == itemId }
    if (item != null) {
      item.inWishList = isAdd
      notifyItemChanged(entityCategoryItemList.indexOf(item) + 1)
    } else {
      // An unknown id changes nothing and only logs a warning.
      Timber.w("Not find item. itemId: $itemId")
    }
  }

  fun displayCurrency(currencyType: CurrencyType) {
    displayCurrencyType = currencyType
    // Every visible price depends on the display currency, so the whole data set is refreshed.
    notifyDataSetChanged()
  }

  fun add(items: List<EntityCategoryItem.ListItem>) {
    // The old count includes the header, so the inserted range covers the new items. For example,
    // if the list is empty and 5 items are added, oldCount is 0 and itemCount becomes 6, so
    // positions 0 to 5, header included, are inserted. With 5 items already present and 3 more
    // added, positions 6 to 8 are inserted.
    val oldCount = itemCount
    entityCategoryItemList.addAll(items)
    notifyItemRangeInserted(oldCount, itemCount - oldCount)
  }

  fun clear() {
    entityCategoryItemList.clear()
    // The item count drops to zero here, so the header disappears along with the items.
    notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    // The type depends only on the position. This is why onBindViewHolder can map every nonzero
    // position to the list.
    return if (position == 0) VIEW_TYPE_FAVORITE_HEADER else VIEW_TYPE_ITEM
  }

  private class ShoppingByItemViewHolder(val binding: ItemShoppingCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
  private class ShoppingByGridViewHolder(val binding: ItemShoppingCategoryItemGridBinding) : RecyclerView.ViewHolder(binding.root)
  /**
   * Both auction layouts must define every id looked up here, because the fields are non-null
   * views found once per holder.
   */
  private class AuctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
  private class FavoriteHeaderViewHolder(val binding: ItemCategoryFavoriteOnKeywordSearchBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * The host implements these callbacks. Positions passed to them are adapter positions, so they
   * are one higher than the list index.
   */
  interface OnItemListener {
    fun onCategoryFavorite()
    fun onWishListClick(position: Int, nowIsWish: Boolean, item: EntityCategoryItem.ListItem)
    fun onItemClick(position: Int, item: EntityCategoryItem.ListItem)
  }
}
