/*
 * Shows up to four related shop items as cards inside ActivityShopItemDetail, filling title, yen
 * price, bid count, remaining time, image and a wishlist star from each list entry. Each
 * ViewHolder receives the same list and platform id and wires its own click handlers once, reading
 * the current entry through adapterPosition. Tapping the image opens another
 * ActivityShopItemDetail for that auction. Tapping the star either toggles the wishlist through
 * the activity and flips the entry's in_wishlist flag in place, or sends a logged-out user to the
 * login screen.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemRelated
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.utility.TimeUtil
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

class ShopItemRelatedRecyclerViewAdapter(
    val activity: ActivityShopItemDetail,
    private val mList: List<EntityShopItemRelated.ListItem>,
    val platform_id: String
) : RecyclerView.Adapter<ShopItemRelatedRecyclerViewAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the item view
        // that is used to hold list item
        val view = LayoutInflater.from(activity).inflate(R.layout.item_shopitem_related, parent, false)
        // The holder receives the full list rather than one item, because its click handlers look
        // up the entry at click time.
        return ViewHolder(activity, view, mList, platform_id)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.Title.text = mList[position].title
        holder.CurrentPrice.text = String.format(activity.getString(R.string.value_yen), mList[position].currentPrice)
        holder.Bids.text = mList[position].bids
        // endTime is turned into milliseconds remaining and then into display text, both by
        // TimeUtil.
        holder.EndTime.text = TimeUtil.formatRemainingTimeOne(activity, TimeUtil.getRemainMillis(mList[position].endTime))
        holder.Image.setImageFromUri(mList[position].image)
        // in_wishlist is a string flag; only "0" and "1" change the star, so any other value
        // leaves the icon as it was.
        when (mList[position].in_wishlist) {
            "0" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
            }
            "1" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.star)
            }
        }
    }

    // return the number of the items in the list, at most 4
    override fun getItemCount(): Int {

        // Caps the shown rows at four: a list of 7 shows 4, and a list of 2 shows 2.
        return if (mList.size < 4) {
            mList.size
        } else {
            4
        }

    }

    // Holds the views for adding it to image and text
    class ViewHolder(activity: ActivityShopItemDetail, itemView: View, val list: List<EntityShopItemRelated.ListItem>, platform_id: String) : RecyclerView.ViewHolder(itemView) {

        var card_view: CardView = itemView.findViewById(R.id.card_view)
        val Image: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val CurrentPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val Title: TextView = itemView.findViewById(R.id.tvTitle)
        val EndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val Bids: TextView = itemView.findViewById(R.id.tvBids)
        val ivfavoriteIcon: ImageView = itemView.findViewById(R.id.ivfavoriteIcon)

        /**
         * Listeners are set once per holder, so they use adapterPosition to find whichever entry
         * the holder is bound to when tapped.
         */
        init {
            Image.setOnClickListener {
                val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                // The tapped entry's auction id and this adapter's platform id go to the new
                // detail screen, which is flagged as opened from the related list and not from a
                // seller shop.
                intent.putExtra("EXTRA_ITEM_ID", list[adapterPosition].auctionID)
                intent.putExtra("EXTRA_PLATFORM_ID", platform_id)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", true)
                it.context.startActivity(intent)
            }
            ivfavoriteIcon.setOnClickListener {
                if (AuthInfo.isLogin()) {
                    // The icon, the activity's wishlist call and the stored flag are updated
                    // together, so a later rebind of this row draws the star that matches the new
                    // state.
                    when (list[adapterPosition].in_wishlist) {
                        "0" -> {
                            ivfavoriteIcon.setImageResource(R.drawable.star)
                            activity.addWishList(list[adapterPosition].auctionID)
                            list[adapterPosition].in_wishlist = "1"
                        }
                        "1" -> {
                            ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
                            activity.deleteWishList(list[adapterPosition].auctionID)
                            list[adapterPosition].in_wishlist = "0"
                        }
                    }
                } else {
                    // Logged-out users are sent to LoginActivity, and the star and flag stay
                    // unchanged.
                    ToolsUtil.changeActivity(activity, LoginActivity::class.java, null)
                }
            }
        }
    }

}
