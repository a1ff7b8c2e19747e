/*
 * Binds related shop items to cards on the item detail screen and shows no more than four of them.
 * The adapter inflates each card and hands every ViewHolder the same list. Each holder's click
 * handlers either open another item's detail page or toggle that item's wishlist flag through the
 * hosting activity. Because the holder writes the new in_wishlist value back into the shared list,
 * the next onBindViewHolder for that position draws the star in its new state.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShopItemDetail
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShopItemRelated
import com.pelredor.tpe.utils.TimeUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * platform_id is passed unchanged into every detail page opened from a card, so each related item
 * opens under the platform given when this adapter was built.
 */
class ShopItemRelatedRecyclerViewAdapter (val activity: ActivityShopItemDetail, private val mList: List<EntityShopItemRelated.ListItem>, val platform_id:String) : RecyclerView.Adapter<ShopItemRelatedRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_shopitem_related, parent, false)
        return ViewHolder(activity, view, mList, platform_id)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.Title.text = mList[position].title

        holder.CurrentPrice.text = String.format(activity.getString(R.string.value_yen), mList[position].currentPrice)
        holder.Bids.text = mList[position].bids

        // endTime is turned into milliseconds left before formatting, so the card shows time
        // remaining as of this bind; nothing here updates it later.
        holder.EndTime.text = TimeUtil.formatRemainingTimeOne(activity, TimeUtil.getRemainMillis(mList[position].endTime))
        holder.Image.setImageURI(mList[position].image)

        // Only "0" and "1" change the icon; any other value leaves the drawable the view already
        // had.
        when (mList[position].in_wishlist) {
            "0" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
            }
            "1" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.star)
            }
            else -> {
            }
        }

    }

    /**
     * With a list of 10 entries this returns 4, so positions 4 to 9 are never bound; an empty list
     * gives 0.
     */
    override fun getItemCount(): Int {
        // at most four related items are shown
        return  minOf(4, mList.size)
    }

/**
 * Looks up the card's views and wires the click handlers once, when the holder is created. The
 * handlers read adapterPosition at tap time, so they act on whichever item the holder shows then.
 */
class ViewHolder : RecyclerView.ViewHolder {

    var card_view: CardView
    val Title : TextView
    val CurrentPrice : TextView
    val Bids : TextView
    val Image : SimpleDraweeView
    val EndTime : TextView
    val ivfavoriteIcon: ImageView
    /**
     * The same list object the adapter binds from, so a wishlist change written here is seen by
     * later binds.
     */
    val list : List<EntityShopItemRelated.ListItem>


    constructor(activity: ActivityShopItemDetail,itemView: View,list: List<EntityShopItemRelated.ListItem>, platform_id:String): super(itemView) {
        this.list = list
        card_view = itemView.findViewById(R.id.card_view)
        Image = itemView.findViewById(R.id.sdvImage)
        CurrentPrice = itemView.findViewById(R.id.tvPrice)
        Title = itemView.findViewById(R.id.tvTitle)
        EndTime = itemView.findViewById(R.id.tvItemEndTime)
        Bids = itemView.findViewById(R.id.tvBids)
        ivfavoriteIcon = itemView.findViewById(R.id.ivfavoriteIcon)

        Image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the detail screen for the tapped card's auctionID; the boolean flags are
                // passed to the starter exactly as written.
                ActivityShopItemDetailStarter.start(activity, list[adapterPosition].auctionID, platform_id, true, false, true, true)
            }
        })

        ivfavoriteIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty member_id is treated as not logged in, so the tap opens the login
                // screen and the wishlist stays unchanged.
                if(EntityMemberLogin.UserInfo.member_id.length == 0){
                    ToolsUtil.ChangeActivity(activity, LoginActivity::class.java, null)
                } else {
                    // The icon and the stored flag are both changed right here, without waiting
                    // for any result from the activity's addWishList or deleteWishList call.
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
                        else -> {
                        }
                    }
                }
            }
        })
    }
}
}
