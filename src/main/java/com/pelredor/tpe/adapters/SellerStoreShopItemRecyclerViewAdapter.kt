/*
 * Shows a seller store's shop items, using the grid layout when the activity's isListType()
 * returns true and the plain layout otherwise. It also lets the user toggle each item's wishlist
 * star. onBindViewHolder fills the price, bids, remaining time, image and star, and it calls the
 * registered load-more listener at every tenth position. Star taps write in_wishlist back into the
 * shared list, so later rebinds show the new state. setOnLoadMoreListener must be called before
 * any bind reaches position 9.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySellerStore
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShopItem
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.TimeUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

class SellerStoreShopItemRecyclerViewAdapter(val activity: ActivitySellerStore, private val mList: List<EntityShopItem.ListItem>, val platform_id: String) : RecyclerView.Adapter<SellerStoreShopItemRecyclerViewAdapter.ViewHolder>() {


    /**
     * Reading this before setOnLoadMoreListener throws UninitializedPropertyAccessException, which
     * would first happen when position 9 binds.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SellerStoreShopItemRecyclerViewAdapter.ViewHolder {
        val inflater = LayoutInflater.from(activity)

        val view: View
        // The layout is chosen when each holder is created, so holders that already exist keep the
        // layout they were inflated with.
        if (activity.isListType())
            view = inflater.inflate(R.layout.item_shopitem_grid, parent, false)
        else
            view = inflater.inflate(R.layout.item_shopitem, parent, false)

        return ViewHolder(activity, view, mList, platform_id)
    }

    override fun onBindViewHolder(holder: SellerStoreShopItemRecyclerViewAdapter.ViewHolder?, position: Int) {

        holder!!.Title.text = mList[position].title
        // current_price is parsed as a Double and then truncated, so "1234.9" shows as 1234. A
        // non-numeric string throws NumberFormatException.
        holder.CurrentPrice.text = String.format(activity.getString(R.string.value_yen), mList[position].current_price.toDouble().toInt())
        holder.Bids.text = mList[position].bid_count
        // The remaining time is computed at bind time, so the text only changes when the row is
        // bound again.
        holder.EndTime.text = TimeUtil.formatRemainingTimeOne(activity, TimeUtil.getRemainMillis(mList[position].end_time))
        holder.Image.setImageURI(mList[position].images)
        // Any value other than "0" or "1" leaves the icon untouched, so a recycled holder keeps
        // the previous item's star.
        when (mList[position].in_wishlist) {
            "0" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
            }
            "1" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.star)
            }
        }
        // Ask for the next page after every 10th item
        if((position + 1)%10 == 0) {
            // Positions 9, 19 and 29 (the 10th, 20th and 30th items) trigger this. Rows rebind as
            // they scroll, so the same position can call onLoadMore more than once.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Call this before items are bound, because onBindViewHolder uses the listener without
     * checking it.
     */
    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * activity and platform_id are used only by the click listeners set up in init.
     */
    class ViewHolder(activity: ActivitySellerStore, itemView: View, val list: List<EntityShopItem.ListItem>, platform_id: String) : RecyclerView.ViewHolder(itemView) {

        val llContainer = itemView.findViewById<LinearLayout>(R.id.llContainer)
        val Image = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        val CurrentPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val Title = itemView.findViewById<TextView>(R.id.tvTitle)
        val EndTime = itemView.findViewById<TextView>(R.id.tvItemEndTime)
        val Bids = itemView.findViewById<TextView>(R.id.tvBids)
        val ivfavoriteIcon = itemView.findViewById<ImageView>(R.id.ivfavoriteIcon)

        init {
            llContainer.setOnClickListener {
                // The item id comes from adapterPosition at tap time, and platform_id is the one
                // given to the adapter.
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].item_id, platform_id, true, true, false, true)
            }
            ivfavoriteIcon.setOnClickListener {
                // An empty member_id sends the user to the login screen, and the wishlist flag is
                // left unchanged.
                if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
                    ToolsUtil.ChangeActivity(activity, LoginActivity::class.java, null)
                } else {
                    // The icon, the activity's add or delete call, and the list flag are flipped
                    // together. The next bind of this position then matches the tap without
                    // reloading the list.
                    when (list[adapterPosition].in_wishlist) {
                        "0" -> {
                            ivfavoriteIcon.setImageResource(R.drawable.star)
                            activity.addWishList(list[adapterPosition].item_id)
                            list[adapterPosition].in_wishlist = "1"
                        }
                        "1" -> {
                            ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
                            activity.deleteWishList(list[adapterPosition].item_id)
                            list[adapterPosition].in_wishlist = "0"
                        }
                    }
                }
            }
        }
    }
}
