/*
 * Shows recent-review items as grid cells with an image, name, formatted current price, remaining
 * time, bid count and a star for wishlist state. Tapping a cell records its position with the
 * hosting ActivityShowRecentReview and opens ActivityShopItemDetail. Tapping the star, when logged
 * in, adds or removes the item through ServerApiRepository. The holders share the adapter's items
 * list, so a successful call changes isFavorite in place and later rebinds show the new star. The
 * star is disabled while a call runs and is re-enabled in the listener's onFinish.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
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
import com.pelredor.tpe.data.source.remote.entity.EntityRecentReview
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ActivityShowRecentReview
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The context must be an ActivityShowRecentReview, because the activity property casts it. Items
 * are read by index, both when binding and in the click handlers.
 */
class RecentReviewRecyclerViewAdapter(private val context: Context, private val items : List<EntityRecentReview.ListItem>)
    : RecyclerView.Adapter<RecentReviewRecyclerViewAdapter.ViewHolder>(),KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which means the first wishlist call.
     */
    private val serverApiRepository : ServerApiRepository by inject()
    /**
     * A context of any other type throws ClassCastException when the adapter is constructed.
     */
    val activity = context as ActivityShowRecentReview
    /**
     * Declared inner so the holder can reach items, activity, context and serverApiRepository.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot : LinearLayout = itemView.findViewById(R.id.llRoot)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById(R.id.tvBidCount)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorite)

        init{
            // The selected position is reported before the detail screen starts, so the activity
            // already knows which row was opened.
            llRoot.setOnClickListener{
                activity.setSelectedPosition(adapterPosition)
                val intent = Intent(it.context, ActivityShopItemDetail::class.java).apply {
                    putExtra("EXTRA_ITEM_ID", items[adapterPosition].prodId)
                    putExtra("EXTRA_PLATFORM_ID", items[adapterPosition].platformId)
                    putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                    putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    putExtra("EXTRA_IS_FORM_RELATED", false)
                }

                it.context.startActivity(intent)
            }

            // Reports the position the same way as a cell tap, then starts the wishlist toggle.
            imgFavorite.setOnClickListener{
                activity.setSelectedPosition(adapterPosition)
                setWishList(imgFavorite)
            }
        }

        /**
         * Chooses remove when isFavorite is true and add otherwise, so a null isFavorite leads to
         * an add. The view is disabled first so repeated taps are ignored until onFinish.
         */
        private fun setWishList(selectedImageView : ImageView?) {

            if (AuthInfo.isLogin()) {
                selectedImageView?.isEnabled = false
                if (items[adapterPosition].isFavorite == true) {
                    val item_id = items[adapterPosition].prodId
                    doCallAPI(true, item_id, selectedImageView!!,adapterPosition)
                } else {
                    val item_id = items[adapterPosition].prodId
                    doCallAPI(false, item_id, selectedImageView!!,adapterPosition)
                }
            } else {
                // When not logged in, no server call is made and the activity's login flow takes
                // over.
                activity.toLoginActivity(8702)
            }
        }

        /**
         * The position and view are captured when the call is made and are used later in the
         * callback, not re-read from the holder.
         */
        private fun doCallAPI(isDelete : Boolean, id : String, selectedImageView: ImageView, position : Int){
            val onCallServerListener = object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {

                    try{
                        // A delete sets isFavorite to false and an add sets it to true. The star
                        // is redrawn directly, without notifying the adapter.
                        items[position].isFavorite = !isDelete
                        if(items[position].isFavorite == true){
                            selectedImageView.setImageResource(R.drawable.star)
                        }
                        else{
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }

                    }
                    catch (e : JSONException){
                        Toast.makeText(context,context.getString(R.string.common_system_err),Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // Every status code reaches the else branch. The server's message is shown
                    // only while the activity is not finishing.
                    when (statusCode) {
                        else -> {
                            if(!activity.isFinishing)
                                Toast.makeText(context,
                                    message, Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                override fun onError(message: String) {
                    if(!activity.isFinishing)
                        Toast.makeText(context,context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }

                // Runs after any outcome, so the star becomes tappable again.
                override fun onFinish() {
                    selectedImageView.isEnabled = true
                }
            }

            // A delete sends one-element lists of item ids and platforms. An add sends a single id
            // and platform.
            if(isDelete){
                serverApiRepository.deleteWishList(AuthInfo.id,listOf(id),listOf(PlatformType.YAHOO_AUCTION_JP)) { onCallServerListener }
            }
            else{
                serverApiRepository.addWishList(AuthInfo.id, id, PlatformType.YAHOO_AUCTION_JP) { onCallServerListener }
            }
        }
    }
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_auction_category_item_grid, parent, false)
        return ViewHolder(view)
    }
    override
    fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.sdvImage.setImageFromUri(item.prodImage)
        viewHolder.tvItemName.text = item.prodName
        // The currency type can be null. In that case the locale passed to numberFormat is null
        // through the safe call.
        val currencyType = CurrencyType.getCurrencyType(item.platfrom_currency)
        // The currency and formatted price fill common_two_value. That result fills
        // category_current_price, and the whole string is parsed as legacy HTML.
        viewHolder.tvCurrentPrice.text = HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.category_current_price),
                String.format(viewHolder.itemView.context.getString(R.string.common_two_value), currencyType, item.aucCurrentPrice.numberFormat(currencyType?.locale))), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The milliseconds left until endTimeLocal are turned into display text.
        viewHolder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(item.endTimeLocal))
        viewHolder.tvBidCount.text = item.bidCount
        // Both null and false show the unchecked star.
        if(item.isFavorite == true){
            viewHolder.imgFavorite.setImageResource(R.drawable.star)
        }
        else{
            viewHolder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }
    }
    override
    fun getItemCount(): Int {
        return items.size
    }
}
