/*
 * Shows recommended products as cards with an image, a title, two price lines and a wishlist star,
 * and passes taps to an OnItemListener. The caller supplies the item list. updateFavorite changes
 * the matching item's inWishlist flag in place and asks RecyclerView to rebind that row, so the
 * star is redrawn from the new flag. When isDisplayMaximumItem is true, only the first
 * MAXIMUM_ITEM entries are shown.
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
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * [RecyclerView.Adapter] of ProductRecommend.
 *
 */
class HomeProductRecommendRecyclerViewAdapter(private val items: List<ProductRecommendEntity.Item>,
    private val onItemListener: OnItemListener,  private val isDisplayMaximumItem: Boolean = false) : RecyclerView.Adapter<HomeProductRecommendRecyclerViewAdapter.ViewHolder>(),
    KoinComponent {
    companion object {
        /**
         * getItemCount applies this cap only when isDisplayMaximumItem is true.
         */
        const val MAXIMUM_ITEM = 4
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_home_product_recommend, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.sdvImage.setImageFromUri(item.imageURL)
        viewHolder.tvItemName.text = item.title

        // Direct-purchase items show buy-now prices and all others show current bid prices. Each
        // value is formatted with numberFormat, put into a string resource, and parsed as HTML so
        // any markup in the resource is rendered.
        if (item.isDirectPurchase) {
            viewHolder.tvCurrentPrice.text =
                HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.favorite_category_item_bidorbuy), item.buyNowPrice.numberFormat()), HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Both branches use the same resource for the second price line; only the
            // local-currency value differs.
            viewHolder.tvRMBPrice.text =
                HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.home_biding_item_ntd_price), item.buyNowPriceLocal.numberFormat()),HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            viewHolder.tvCurrentPrice.text =
                HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.favorite_category_item_current_price), item.currentPrice.numberFormat()), HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewHolder.tvRMBPrice.text =
                HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.home_biding_item_ntd_price), item.currentPriceLocal.numberFormat()), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        viewHolder.imgFavorite.setImageResource(
            if (item.inWishlist)
                R.drawable.star
            else R.drawable.staruncheck)
        // The lambda captures the flag as it was when the row was bound, so the row must be
        // rebound (for example through updateFavorite) before the next tap reports the new state.
        viewHolder.imgFavorite.setOnClickListener {
            onItemListener.onWishListClick(position, item.inWishlist, item)
        }
        viewHolder.itemView.setOnClickListener {
            onItemListener.onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        val size = items.size
        // For example, 7 items with isDisplayMaximumItem true give 4 rows, 3 items give 3 rows,
        // and with the flag false all 7 rows are shown.
        return if (isDisplayMaximumItem && size > MAXIMUM_ITEM) MAXIMUM_ITEM else size
    }

    /**
     * Sets inWishlist on the first item whose itemId matches and refreshes only that row. If no
     * item matches, it logs a warning and changes nothing.
     */
    fun updateFavorite(itemId: String, isAdd: Boolean) {

        var item = items.find { item ->
            item.itemId == itemId
        }

        item?.apply {
            inWishlist = isAdd
            // The row position is looked up in the list at this point rather than stored
            // beforehand.
            notifyItemChanged(items.indexOf(this))
        } ?: run {
            Timber.w("Not find item. itemId: ${itemId}")
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvRMBPrice: TextView = itemView.findViewById(R.id.tvRMBPrice)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorite)
    }

    /**
     * Callbacks for taps on the whole card and on the star. nowIsWish is the item's flag before
     * any change.
     */
    interface OnItemListener {
        fun onItemClick(position: Int, item: ProductRecommendEntity.Item)
        fun onWishListClick(
            position: Int,
            nowIsWish: Boolean,
            item: ProductRecommendEntity.Item
        )
    }
}
