/*
 * Shows auction search results from a shared mutable list as list or grid rows, each with a
 * thumbnail, a "new" badge, the title, price, remaining time, bid count and a wishlist star. At
 * view creation the adapter reads the fragment's mIsGrid to pick the layout. On a row tap it
 * writes the fragment's selectedPosition and then opens the item detail screen. Tapping the star
 * either sends a logged-out user to login or calls the add or delete wishlist API, and it changes
 * in_wishlist only when the server answers with result 1. Binding every tenth row asks the
 * load-more listener for more data, so setOnLoadMoreListener must be called before rows are bound.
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
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityCategoryItem
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.fragments.FragmentSearchResult
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

class SearchResultRecyclerViewAdapter(
    private val context: Context,
    private val mList: MutableList<EntityCategoryItem.ListItem>,
    private val fragment: FragmentSearchResult,
    val platform_id: String
) : RecyclerView.Adapter<SearchResultRecyclerViewAdapter.ViewHolder>() {

    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if a row at position 9, 19
     * and so on is bound before setOnLoadMoreListener has run.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    /**
     * This constructor parameter hides the adapter's platform_id property, and the row click
     * handler passes this parameter's value to the detail screen.
     */
    inner class ViewHolder(itemView: View, platform_id: String) : RecyclerView.ViewHolder(itemView) {

        val sdvImage: SimpleDraweeView = itemView.findViewById<View>(R.id.sdvImage) as SimpleDraweeView
        val tvNew: TextView = itemView.findViewById<View>(R.id.tvNew) as TextView
        private val llRoot: LinearLayout = itemView.findViewById<View>(R.id.llRoot) as LinearLayout
        val tvItemName: TextView = itemView.findViewById<View>(R.id.tvItemName) as TextView
        val tvCurrentPrice: TextView = itemView.findViewById<View>(R.id.tvCurrentPrice) as TextView
        val tvDay: TextView = itemView.findViewById<View>(R.id.tvDay) as TextView
        val tvBidCount: TextView = itemView.findViewById<View>(R.id.tvBidCount) as TextView
        val imgFavorite = itemView.findViewById<View>(R.id.imgFavorite) as ImageView

        init {
            llRoot.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or waiting for
                // layout, and using it as an index into mList would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The tapped row is stored on the fragment before the detail screen starts.
                fragment.selectedPosition = adapterPosition
                ActivityShopItemDetailStarter.start(
                    context,
                    mList[adapterPosition].auctionID,
                    platform_id,
                    true,
                    false,
                    false,
                    true
                )
            }
            imgFavorite.setOnClickListener { setWishList(imgFavorite) }
        }


        /**
         * The item's current in_wishlist value picks the direction: true deletes and false adds.
         * The star is disabled here and enabled again in onFinish, so it takes no further taps
         * while a request is pending.
         */
        internal fun setWishList(selectedImageView: ImageView?) {
            if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
                ToolsUtil.ChangeActivity(
                    context, LoginActivity::class.java,
                    null
                )
            } else {
                selectedImageView?.isEnabled = false
                if (mList[adapterPosition].in_wishlist) {
                    doCallAPI(true, selectedImageView!!, adapterPosition)
                } else {
                    doCallAPI(false, selectedImageView!!, adapterPosition)
                }
            }
        }

        /**
         * isDelete picks the endpoint that execute calls, and on success in_wishlist becomes its
         * negation. For example, isDelete=true leaves in_wishlist false and shows the empty star.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, position: Int) {
            object : ApiUtil.Companion.ServerCallback() {
                override fun execute() {
                    if (isDelete) {
                        ApiUtil.deleteWishListV2(mList[position].auctionID, this)
                    } else {
                        ApiUtil.addWishListV2(mList[position].auctionID, this)
                    }
                }

                override fun onSuccess(result: JSONObject) {
                    // Once the fragment is detached, the icon update and the toasts are skipped.
                    // In that case the list item is not updated either.
                    if (fragment.isAdded) {
                        try {
                            // Only result 1 changes state. Any other value shows the server's
                            // message, and a missing key falls through to the JSONException
                            // branch.
                            if (result.getInt("result") == 1) {
                                mList[position].in_wishlist = !isDelete
                                if (mList[position].in_wishlist) {
                                    selectedImageView.setImageResource(R.drawable.star)
                                } else {
                                    selectedImageView.setImageResource(R.drawable.staruncheck)
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    result.getString("message"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: JSONException) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.common_system_err),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }

                override fun onFail(errMsg: String) {
                    if (fragment.isAdded) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFinish() {
                    // This enables the star again after it was disabled in setWishList.
                    selectedImageView.isEnabled = true
                }
            }.execute()
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View
        // mIsGrid is read only here, so holders that already exist keep the layout they were
        // inflated with until they are recreated.
        if (fragment.mIsGrid) {
            view = inflater.inflate(R.layout.item_category_item_grid, parent, false)
        } else {
            view = inflater.inflate(R.layout.item_category_item, parent, false)
        }

        return ViewHolder(view, platform_id)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {

        ViewUtil.showThumb(holder!!.sdvImage, mList[position].bImage)

        if (mList[position].icon_option.is_New) {
            holder.tvNew.visibility = View.VISIBLE
        } else {
            holder.tvNew.visibility = View.GONE
        }

        holder.tvItemName.text = mList[position].title

        // The price resource is filled with the formatted price and then parsed as HTML, so any
        // markup in the resource is rendered.
        holder.tvCurrentPrice.text = Html.fromHtml(
            String.format(
                context.getString(R.string.favorite_category_item_current_price),
                ToolsUtil.formattedPrice(mList[position].currentPrice)
            )
        )

        // The remaining time is computed from endTimeLocal in milliseconds and then formatted for
        // display.
        holder.tvDay.text =
            ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal))
        holder.tvBidCount.text = mList[position].bids
        // filled or empty star depending on wishlist state
        if (mList[position].in_wishlist) {
            holder.imgFavorite.setImageResource(R.drawable.star)
        } else {
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }

        // This fires at positions 9, 19, 29 and so on, when the 10th, 20th and later rows are
        // bound. It fires again whenever one of those rows is re-bound after scrolling back.
        if ((position + 1) % 10 == 0) {
            mOnLoadMoreListener.onLoadMore(position)
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

}
