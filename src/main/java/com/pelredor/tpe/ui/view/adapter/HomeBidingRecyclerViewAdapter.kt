/*
 * Shows up to two review-log entries on the home screen, each with image, name, two formatted
 * prices and a favorite star, and lets the user open an item's detail screen or toggle its
 * wish-list state. The adapter reads the shared mutable items list when binding, on clicks and in
 * server callbacks, so entries must stay at their positions while views are live. A star tap
 * checks login first, disables the star, and then deletes or adds based on the item's current
 * isFavorite flag. On success the callback flips that flag and redraws the star, and onFinish
 * re-enables it. Error toasts appear only while the hosting fragment is attached.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.fragment.HomeFragment
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeBidingRecyclerViewAdapter(
    private val items: MutableList<EntityAppIndex.RecentReviewLog>,
    private val fragment: HomeFragment
) : RecyclerView.Adapter<HomeBidingRecyclerViewAdapter.ViewHolder>(), KoinComponent {
    /**
     * Koin's inject() delegate is lazy, so the repository is resolved on first use, which here is
     * the first wish-list tap.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    companion object {
        // Caps the number of rows, since getItemCount returns the smaller of items.size and 2: a
        // list of 5 entries shows only positions 0 and 1, and a list of 1 shows one row.
        private const val MAXIMUM_ITEM = 2
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home_biding, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.sdvImage.setImageFromUri(items[position].prodImage)
        viewHolder.tvItemName.text = items[position].prodName
        // The string resource is a format template that receives the formatted price. The result
        // is parsed as HTML, so any markup in the template renders as styling rather than literal
        // tags.
        viewHolder.tvCurrentPrice.text = HtmlCompat.fromHtml(
            String.format(
                viewHolder.itemView.context.getString(R.string.favorite_category_item_current_price),
                items[position].aucCurrentPrice.numberFormat()
            )
            , HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        viewHolder.tvRMBPrice.text = HtmlCompat.fromHtml(
            String.format(
                viewHolder.itemView.context.getString(R.string.home_biding_item_ntd_price),
                items[position].platformAucPrice.numberFormat()
            )
            , HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Every bind sets the star explicitly, because a recycled holder would otherwise keep the
        // previous row's icon.
        if (items[position].isFavorite)
            viewHolder.imgFavorite.setImageResource(R.drawable.star)
        else
            viewHolder.imgFavorite.setImageResource(R.drawable.staruncheck)
    }

    override fun getItemCount() = run {
        if (items.size > MAXIMUM_ITEM)
            MAXIMUM_ITEM
        else
            items.size
    }

    /**
     * The class is inner so its listeners can reach the adapter's items and fragment. Listeners
     * are attached once in init and look up the row through adapterPosition at click time, not
     * through the position passed to onBindViewHolder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvRMBPrice: TextView = itemView.findViewById(R.id.tvRMBPrice)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorite)

        init {
            llRoot.setOnClickListener {
                val intent = Intent(
                    it.context,
                    ActivityShopItemDetail::class.java
                )
                // The detail screen receives the product and platform ids, with actions shown and
                // the two remaining flags set to false.
                intent.putExtra("EXTRA_ITEM_ID", items[adapterPosition].prodId)
                intent.putExtra("EXTRA_PLATFORM_ID", items[adapterPosition].platformId)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                it.context.startActivity(intent)
            }

            imgFavorite.setOnClickListener { setWishList(imgFavorite) }
        }

        /**
         * Logged-out users are sent to the login screen and no request is made. The star is
         * disabled before the request, so further taps do nothing until onFinish re-enables it.
         * The current isFavorite chooses the action: true sends a delete and false sends an add.
         */
        private fun setWishList(selectedImageView: ImageView?) {
            if (AuthInfo.isLogin()) {
                selectedImageView?.isEnabled = false
                if (items[adapterPosition].isFavorite)
                    doCallAPI(true, selectedImageView!!, adapterPosition)
                else
                    doCallAPI(false, selectedImageView!!, adapterPosition)
            } else
                ToolsUtil.changeActivity(itemView.context, LoginActivity::class.java, null)
        }

        /**
         * isDelete decides both the endpoint and the new flag, because on success isFavorite
         * becomes !isDelete: a delete sets it to false and an add sets it to true. position is
         * fixed when the call starts, so the callback updates that index.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, position: Int) {
            val callback: OnCallServerListener = object : OnCallServerListener {

                override fun onSuccessful(result: JSONObject) {
                    try {
                        items[position].isFavorite = !isDelete

                        if (items[position].isFavorite) {
                            selectedImageView.setImageResource(R.drawable.star)

                        } else {
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }
                    } catch (e: JSONException) {
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Both failure paths show a toast only while the fragment is still added.
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (fragment.isAdded)
                        Toast.makeText(itemView.context, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if (fragment.isAdded)
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                }

                // Re-enables the star that setWishList disabled, whether the request succeeded or
                // not.
                override fun onFinish() {
                    selectedImageView.isEnabled = true
                }

            }

            // Both requests are made for the logged-in member's id and the YAHOO_AUCTION_JP
            // platform. Delete sends a one-element id list, while add sends the single product id.
            if (isDelete)
                serverApiRepository.deleteWishList(
                    memberId = AuthInfo.id,
                    itemIds = listOf(items[position].prodId),
                    platformTypeList = listOf(PlatformType.YAHOO_AUCTION_JP),
                    onCallServerListener = { callback }
                )
            else
                serverApiRepository.addWishList(
                    memberId = AuthInfo.id,
                    pid = items[position].prodId,
                    platformType = PlatformType.YAHOO_AUCTION_JP,
                    onCallServerListener = { callback }
                )
        }
    }
}
