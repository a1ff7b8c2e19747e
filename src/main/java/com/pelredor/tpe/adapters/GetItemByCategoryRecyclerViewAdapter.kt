/*
 * Binds a list of category items into list rows or grid cells that show an image, a new badge, the
 * title, prices, the remaining time, the bid count and a wishlist star. The host activity supplies
 * the grid flag read when holders are created and is told the selected position when a row is
 * tapped, and that tap also opens the item detail screen. Binding asks the load-more listener for
 * data, so setOnLoadMoreListener must be called before any tenth row is bound. Tapping the star
 * sends an add or delete wishlist request, then updates the list entry and the star icon from the
 * response.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.activities.ActivityShowItemsByCategory
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityCategoryItem
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException
import org.json.JSONObject

class GetItemByCategoryRecyclerViewAdapter(val context: Context, val mList: List<EntityCategoryItem.ListItem>) :
        RecyclerView.Adapter<GetItemByCategoryRecyclerViewAdapter.ViewHolder>() {

    /**
     * The context must be an ActivityShowItemsByCategory, or this cast throws while the adapter is
     * being built.
     */
    val activity = context as ActivityShowItemsByCategory
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): GetItemByCategoryRecyclerViewAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view: View
        // viewType is ignored, so the layout depends only on mIsGrid at the moment a holder is
        // created.
        if (activity.mIsGrid)
            view = layoutInflater.inflate(R.layout.item_category_item_grid, parent, false)
        else
            view = layoutInflater.inflate(R.layout.item_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.sdvImage.setImageURI(mList[position].bImage)
        if (mList[position].icon_option.is_New)
            holder.tvNew.visibility = View.VISIBLE
        else
            holder.tvNew.visibility = View.GONE
        holder.tvItemName.text = mList[position].title
        // The formatted price is put into the string resource's placeholder and then parsed as
        // HTML, so markup in the resource is rendered.
        holder.tvCurrentPrice.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].currentPrice)))
        // An empty buy-now price clears the text, so a recycled view does not keep the value from
        // its previous item.
        if (mList[position].buy_now_price.length != 0) {
            holder.tvBuyNowPrice.text = Html.fromHtml(String.format(context.getString(R.string.category_item_buy_now), ToolsUtil.formattedPrice(mList[position].buy_now_price)))
        } else {
            holder.tvBuyNowPrice.text = ""
        }
        // The remaining time is counted from the item's endTimeLocal each time the row is bound,
        // not refreshed while it stays on screen.
        holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal))
        holder.tvBidCount.text = mList[position].bids
        // The star reflects in_wishlist, which doCallAPI changes after a successful request.
        if (mList[position].in_wishlist)
            holder.imgFavorite.setImageResource(R.drawable.star)
        else
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)

        // Ask for the next page whenever every tenth item is bound
        if (((position + 1) % 10 == 0))
            // For example, positions 9, 19 and 29 trigger the call, and each passes its own
            // position.
            mOnLoadMoreListener.onLoadMore(position)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        val tvNew = itemView.findViewById<TextView>(R.id.tvNew)
        private val llRoot = itemView.findViewById<LinearLayout>(R.id.llRoot)
        val tvItemName = itemView.findViewById<TextView>(R.id.tvItemName)
        val tvCurrentPrice = itemView.findViewById<TextView>(R.id.tvCurrentPrice)
        val tvBuyNowPrice = itemView.findViewById<TextView>(R.id.tvBuyNowPrice)
        val tvDay = itemView.findViewById<TextView>(R.id.tvDay)
        val tvBidCount = itemView.findViewById<TextView>(R.id.tvBidCount)
        val imgFavorite = itemView.findViewById<ImageView>(R.id.imgFavorite)

        init {
            // adapterPosition is read at click time, so the row opened is the one now in that
            // slot.
            llRoot.setOnClickListener({
                activity.setSelectedPosition(adapterPosition)
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].auctionID, "p0001", true, false, false, true)
            })
            imgFavorite.setOnClickListener({
                setWishList(imgFavorite)
            })
        }

        fun setWishList(selectedImageView: ImageView?) {
            // An empty member_id is treated as not logged in: the login screen opens and no
            // request is sent.
            if (EntityMemberLogin.UserInfo.member_id.length == 0) {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            } else {
                // The star stays disabled until onFinish turns it back on, which blocks repeated
                // taps while a request is running.
                selectedImageView?.isEnabled = false
                // The current in_wishlist state chooses the request: an item already in the
                // wishlist gets a delete, any other item gets an add.
                if (mList[adapterPosition].in_wishlist)
                    doCallAPI(true, mList[adapterPosition].auctionID, selectedImageView!!, adapterPosition)
                else
                    doCallAPI(false, mList[adapterPosition].auctionID, selectedImageView!!, adapterPosition)
            }
        }

        /**
         * position is captured at tap time, so the response updates that index even if the row's
         * adapterPosition has changed since.
         */
        private fun doCallAPI(isDelete: Boolean, id: String, selectedImageView: ImageView, position: Int) {
            object : ApiUtil.ServerCallback() {
                override fun execute() {
                    if (isDelete)
                        ApiUtil.deleteWishListV2(id, this)
                    else
                        ApiUtil.addWishListV2(id, this)
                }

                override fun onSuccess(result: JSONObject) {
                    try {
                        // A result of 1 sets in_wishlist to the opposite of isDelete. For example,
                        // a successful delete gives false and the empty star. Any other result
                        // shows the server's message, and a missing key falls through to the
                        // generic error.
                        if (result.getInt("result") == 1) {
                            mList[position].in_wishlist = !isDelete
                            if (mList[position].in_wishlist)
                                selectedImageView.setImageResource(R.drawable.star)
                            else
                                selectedImageView.setImageResource(R.drawable.staruncheck)
                        } else {
                            Toast.makeText(context, result.getString("message"), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFail(errMsg: String) {
                    // No toast is shown once the activity is finishing.
                    if (!activity.isFinishing)
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {
                    selectedImageView.isEnabled = true
                }
            }.execute()
        }
    }

}
