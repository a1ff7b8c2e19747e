/*
 * Binds auction list items into rows of a RecyclerView hosted by ActivityShowCategoryItem, showing
 * image, new badge, title, price, remaining time, bid count and a wish-list star. Each bind reads
 * the row's ListItem from mList, and every tenth bound row asks the registered OnLoadMoreListener
 * for more data. Tapping a row records the position in the activity and opens the item detail
 * screen. Tapping the star either opens login or calls the wish-list API. On success it flips the
 * item's in_wishlist flag and the icon in place.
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
import com.pelredor.tpe.activities.ActivityShowCategoryItem
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityCategoryItem
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

class CategoryItemListRecyclerViewAdapter(val context: Context, val mList: List<EntityCategoryItem.ListItem>, val platform_id : String) :
    RecyclerView.Adapter<CategoryItemListRecyclerViewAdapter.ViewHolder>() {
    /**
     * Must be set through setOnLoadMoreListener before the tenth row is bound, or reading this
     * lateinit property throws.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    /**
     * The context must be an ActivityShowCategoryItem; the cast runs at construction and throws
     * otherwise.
     */
    val activity = context as ActivityShowCategoryItem
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_item, parent, false), platform_id)


    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.sdvImage.setImageURI(mList.get(position).bImage)
        if (mList.get(position).icon_option.is_New) {
            holder.tvNew.visibility = View.VISIBLE
        } else {
            holder.tvNew.visibility = View.GONE
        }
        holder.tvItemName.text = mList.get(position).Title
        // The formatted price is inserted into a string resource and the result is rendered as
        // HTML.
        holder.tvCurrentPrice.setText(Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList.get(position).CurrentPrice))))
        // Remaining time is computed from the item's endTimeLocal at bind time, so it only
        // refreshes when the row is rebound.
        holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList.get(position).endTimeLocal))
        holder.tvBidCount.text = mList.get(position).Bids

        if (mList.get(position).in_wishlist) {
            holder.imgFavorite.setImageResource(R.drawable.star)
        } else {
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }

        // Fires on positions 9, 19, 29 and so on, since (9+1)%10 is 0; rebinding such a row fires
        // it again.
        if((position+1) % 10 === 0){
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int =mList.size


    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    inner class ViewHolder(itemView: View, platform_id: String) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
       private val llRoot: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llRoot)
        val tvNew: TextView = itemView.findViewById<TextView>(R.id.tvNew)
        val tvItemName: TextView = itemView.findViewById<TextView>(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById<TextView>(R.id.tvCurrentPrice)
        val tvDay: TextView = itemView.findViewById<TextView>(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById<TextView>(R.id.tvBidCount)
        val imgFavorite: ImageView = itemView.findViewById<ImageView>(R.id.imgFavorite)

        /**
         * Listeners read adapterPosition at click time rather than the bound position, so they
         * follow the row's current place in mList.
         */
        init {
            llRoot.setOnClickListener {
                // The selected position is handed to the activity before the detail screen starts.
                activity.setSelectedPosition(adapterPosition)
                ActivityShopItemDetailStarter.start(context, mList.get(adapterPosition).AuctionID, platform_id, true, false, false, true);
            }
            imgFavorite.setOnClickListener {
                setWishList(imgFavorite)
            }

        }

        fun setWishList(selectedImageView: ImageView?) {

            // When member_id is empty, no API call is made and LoginActivity is opened instead.
            if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            } else {
                // The star stays disabled until onFinish, which blocks repeated taps while a
                // request is in flight.
                selectedImageView?.isEnabled = false
                if (mList.get(adapterPosition).in_wishlist) {
                    val auctionId = mList.get(adapterPosition).AuctionID
                    // The position is captured now so the callback updates the same list entry
                    // even if the holder is rebound meanwhile.
                    doCallAPI(true, auctionId, selectedImageView!!, adapterPosition)
                } else {
                    //add wish list
                    val auctionId = mList.get(adapterPosition).AuctionID
                    doCallAPI(false, auctionId, selectedImageView!!, adapterPosition)
                }
            }

        }

        private fun doCallAPI(isDelete: Boolean, id: String, selectedImageView: ImageView, position: Int) {
            object : ApiUtil.ServerCallback() {
                override fun execute() {
                    if (isDelete) {
                        ApiUtil.deleteWishListV2(id, this)
                    } else {
                        ApiUtil.addWishListV2(id, this)
                    }
                }

                override fun onSuccess(result: JSONObject) {
                    try {
                        // Only result 1 counts as success; in_wishlist becomes the opposite of
                        // isDelete, e.g. a delete sets it false and shows staruncheck.
                        if (result.getInt("result") == 1) {
                            //success
                            mList.get(position).in_wishlist = !isDelete
                            if (mList.get(position).in_wishlist) {
                                selectedImageView.setImageResource(R.drawable.star)
                            } else {
                                selectedImageView.setImageResource(R.drawable.staruncheck)
                            }

                        } else {
                            // Any other result shows the server's message field.
                            Toast.makeText(context, result.getString("message"), Toast.LENGTH_SHORT).show()
                        }
                    } catch (ex: JSONException) {
                        // Reached when result or message is missing or has the wrong type.
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFail(errMsg: String) {
                    // The toast is skipped when the hosting activity is already finishing.
                    if (!activity.isFinishing) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }

                }

                override fun onFinish() {
                    // Re-enables the star after either success or failure, undoing the disable
                    // done in setWishList.
                    selectedImageView.isEnabled = true
                }
            }.execute()

        }
    }


}
