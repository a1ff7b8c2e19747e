/*
 * Binds auction items into grid cells that show an image, a new badge, the title, the current and
 * buy-now prices, the remaining time, the bid count and a wishlist star. Taps on the cell and on
 * the star are passed to OnItemListener together with the item. After the caller changes the
 * wishlist, updateFavorite writes the new flag into the same item object the adapter reads and
 * redraws that row.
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
import com.pelredor.tpe.data.source.remote.entity.ProductRecommendEntity
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import timber.log.Timber

class ProductRecommendRecyclerViewAdapter(
    private val items : List<ProductRecommendEntity.Item>,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<ProductRecommendRecyclerViewAdapter.ViewHolder>() {


    interface OnItemListener {
        fun onItemClick(position: Int, item: ProductRecommendEntity.Item)
        fun onWishListClick(position:Int, nowIsWish:Boolean, item: ProductRecommendEntity.Item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_auction_category_item_grid, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.sdvImage.setImageFromUri(item.imageURL)
        viewHolder.tvNew.visibility = if (item.iconOption.isNew) View.VISIBLE else View.GONE
        viewHolder.tvItemName.text = item.title
        // The current price is built in two steps: common_two_value joins the platform's currency
        // type with the price formatted for that currency's locale, and the result is put into
        // category_current_price, which is then parsed as legacy HTML. A null platformType makes
        // both the currency and the locale arguments null.
        viewHolder.tvCurrentPrice.text =
            HtmlCompat.fromHtml(viewHolder.itemView.context.getString(R.string.category_current_price)
                .format(String.format(viewHolder.itemView.context.getString(R.string.common_two_value),
                    item.platformType?.currencyType,item.currentPrice.numberFormat(item.platformType?.currencyType?.locale)
                )),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // A null or empty buy-now price leaves the text blank. Any other value goes through the
        // same currency, locale and HTML steps as the current price.
        viewHolder.tvBuyNowPrice.text =
            if (item.buyNowPrice .isNullOrEmpty()) ""
            else HtmlCompat.fromHtml(viewHolder.itemView.context.getString(R.string.category_buy_now).
            format(   String.format(viewHolder.itemView.context.getString(R.string.common_two_value),
                item.platformType?.currencyType,item.buyNowPrice.numberFormat(item.platformType?.currencyType?.locale))),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewHolder.tvCurrentPrice.visibility = if (item.isOnlyPurchase()) View.GONE else View.VISIBLE
        // The end time is first turned into the milliseconds still left, and that count is then
        // formatted for display.
        viewHolder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(item.endTime))
        viewHolder.tvBidCount.text = item.bidCount
        //region 收藏
        if (item.inWishlist)
            viewHolder.imgFavorite.setImageResource(R.drawable.star)
        else
            viewHolder.imgFavorite.setImageResource(R.drawable.staruncheck)
        viewHolder.imgFavorite.setOnClickListener {
            // The flag passed is the wishlist state at the last bind, so the listener learns
            // whether the item was already wished before this tap.
            onItemListener.onWishListClick(position,item.inWishlist,item)
        }
        //endregion
        viewHolder.itemView.setOnClickListener {
            onItemListener.onItemClick(position,item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds the first item whose itemId matches and sets its inWishlist in place. It then redraws
     * only that row, which rebinds the star. An id that is not in the list only logs a warning.
     */
    fun updateFavorite(itemId: String, isAdd: Boolean) {
        items.find {
            it.itemId == itemId
        }?.let {
            it.inWishlist = isAdd
            notifyItemChanged(items.indexOf(it))
        } ?: run {
            Timber.w("Not find item. itemId: $itemId")
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage : SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvNew : TextView = itemView.findViewById(R.id.tvNew)
        val tvItemName : TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice : TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvBuyNowPrice : TextView = itemView.findViewById(R.id.tvBuyNowPrice)
        val tvDay : TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount : TextView = itemView.findViewById(R.id.tvBidCount)
        val imgFavorite : ImageView = itemView.findViewById(R.id.imgFavorite)
    }

}
