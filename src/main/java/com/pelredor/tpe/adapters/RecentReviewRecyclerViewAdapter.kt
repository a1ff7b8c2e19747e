/*
 * Shows recently reviewed items in a RecyclerView, one row each with image, name, current price,
 * remaining time, bid count and a favorite star. The constructor casts the context to
 * ActivityShowRecentReview, so any other context throws on construction. Tapping a row stores the
 * row's position in that activity and opens the item detail screen. Tapping the star also stores
 * the position, then asks ApiUtil to add or remove the item from the wish list. A result of 1
 * flips the item's isFavorite in the shared list and redraws the star.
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
import com.pelredor.tpe.activities.ActivityShowRecentReview
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityRecentReview
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

class RecentReviewRecyclerViewAdapter(internal val context: Context, internal val mList: List<EntityRecentReview.ListItem>) : RecyclerView.Adapter<RecentReviewRecyclerViewAdapter.ViewHolder>() {
    /**
     * Activity that receives the selected position and the login redirect; both click handlers
     * below reach it.
     */
    val activity: ActivityShowRecentReview

    init {
        this.activity = context as ActivityShowRecentReview
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.sdvImage.setImageURI(mList[position].prodImage)
        holder.tvItemName.setText(mList[position].prodName)
        // The string resource is a format template; the formatted price is put into it and the
        // result is shown as HTML via Html.fromHtml.
        holder.tvCurrentPrice.setText(Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].aucCurrentPrice))))
        // Remaining time is worked out from the item's local end time and then formatted for
        // display.
        holder.tvDay.setText(ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal)))
        holder.tvBidCount.setText(mList[position].bidCount)
        // Both branches set an icon, so a recycled holder never keeps the star of the row it
        // showed before.
        if(mList[position].isFavorite)
            holder.imgFavorite.setImageResource(R.drawable.star)
        else
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage) as SimpleDraweeView
        private val llRoot: LinearLayout
        val tvItemName: TextView
        val tvCurrentPrice: TextView
        val tvDay: TextView
        val tvBidCount: TextView
        val imgFavorite: ImageView

        init {
            llRoot = itemView.findViewById(R.id.llRoot) as LinearLayout
            tvItemName = itemView.findViewById(R.id.tvItemName) as TextView
            tvCurrentPrice = itemView.findViewById(R.id.tvCurrentPrice) as TextView
            tvDay = itemView.findViewById(R.id.tvDay) as TextView
            tvBidCount = itemView.findViewById(R.id.tvBidCount) as TextView
            imgFavorite = itemView.findViewById(R.id.imgFavorite) as ImageView
            // Handlers read adapterPosition when tapped, not the bound position, so they act on
            // the row the holder shows now.
            llRoot.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    activity.setSelectedPosition(adapterPosition)
                    // The item's prodId and platformId pick the item to open; the fixed boolean
                    // flags are passed unchanged.
                    ActivityShopItemDetailStarter.start(context, mList[adapterPosition].prodId,mList[adapterPosition].platformId, true,false,false,true)
                }

            })
            imgFavorite.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    activity.setSelectedPosition(adapterPosition)
                    setWishList(imgFavorite)
                }
            })
        }

        /**
         * Needs a member id. With an empty member_id it calls the activity's toLoginActivity with
         * code 8702 and makes no request.
         */
        internal fun setWishList(selectedImageView: ImageView?) {
            // Not logged in: send the user to the login screen first
            if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
                activity.toLoginActivity(8702)
                return
            }
            // The star stays disabled while the request is in flight, so repeated taps cannot send
            // overlapping add or delete calls. onFinish turns it back on.
            selectedImageView?.isEnabled = false
            // A favorite item is removed (isDelete true); any other item is added.
            if (mList[adapterPosition].isFavorite) {
                doCallAPI(true, mList[adapterPosition].prodId, selectedImageView!!, adapterPosition)
            } else {
                doCallAPI(false, mList[adapterPosition].prodId, selectedImageView!!, adapterPosition)
            }
        }
        /**
         * The position is passed in and kept by the callback, so the reply updates the list item
         * that was tapped even if the holder is rebound meanwhile.
         */
        private fun doCallAPI(isDelete: Boolean, id: String, selectedImageView: ImageView, position: Int) {
            object : ApiUtil.Companion.ServerCallback() {
                override fun execute() {
                    if (isDelete) {
                        ApiUtil.deleteWishListV2(id, this)
                    } else {
                        ApiUtil.addWishListV2(id, this)
                    }
                }

                override fun onSuccess(result: JSONObject) {
                    try {
                        if (result.getInt("result") == 1) {

                            // After a delete isFavorite becomes false; after an add it becomes
                            // true.
                            mList[position].isFavorite = !isDelete
                            if (mList[position].isFavorite)
                                selectedImageView.setImageResource(R.drawable.star)
                            else
                                selectedImageView.setImageResource(R.drawable.staruncheck)
                        } else {
                            // For any other result value, the server's message text is shown.
                            Toast.makeText(context, result.getString("message"), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        // Raised when the reply lacks a readable "result", or lacks "message" on
                        // the non-1 path; a generic error is shown instead.
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }

                }

                override fun onFail(errMsg: String) {
                    // No toast once the activity is finishing.
                    if (!activity.isFinishing) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    // Turns back on the star that setWishList disabled.
                    selectedImageView.isEnabled = true
                }
            }.execute()
        }
    }
}
