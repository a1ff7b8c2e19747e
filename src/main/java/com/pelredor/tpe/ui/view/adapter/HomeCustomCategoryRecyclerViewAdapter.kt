/*
 * Shows home-screen custom category rows, each with a header and up to two product cards, from a
 * list of EntityAppIndex.CustomCategory. onCreateViewHolder inflates a row, the ViewHolder
 * constructor finds its views and sets its click listeners once, and onBindViewHolder fills the
 * header and cards for each position. At click time the listeners read the row through
 * adapterPosition: the header opens a category listing, a card opens item detail, and a star adds
 * or removes that product from the wishlist through serverApiRepository. A successful wishlist
 * call writes in_wishlist back into mList in place, so later binds show the new star state.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ItemByCustomCategoryActivity
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.fragment.HomeFragment
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * mList is read directly, and only in_wishlist is written into it. The row count always follows
 * its current size. fragment is used only to check isAdded before a failure toast is shown.
 */
class HomeCustomCategoryRecyclerViewAdapter(private val context: Context, private val mList: List<EntityAppIndex.CustomCategory>, private val fragment: HomeFragment): RecyclerView.Adapter<HomeCustomCategoryRecyclerViewAdapter.ViewHolder>(),
    KoinComponent {
    /**
     * The Koin inject delegate resolves the repository lazily, on first access, which here is the
     * first wishlist call.
     */
    private val serverApiRepository by inject<ServerApiRepository>()
    /**
     * Inner, so the holder and its listeners can reach mList, context, fragment and
     * serverApiRepository of the adapter.
     */
    inner class ViewHolder: RecyclerView.ViewHolder {
        val llCustomCategoryRoot: LinearLayout
        val tvCustomCategoryName: TextView
        val tvPlatform: TextView
        // Kept private because only the header click listener set up below uses it.
        private val llShowCategoryItem: LinearLayout

        val llItem01: LinearLayout
        val sdvImage01: SimpleDraweeView
        val tvItemName01: TextView
        val tvCurrentPrice01: TextView
        val tvRMBPrice01: TextView
        val imgFavorite01: ImageView

        val llItem02: LinearLayout
        val sdvImage02: SimpleDraweeView
        val tvItemName02: TextView
        val tvCurrentPrice02: TextView
        val tvRMBPrice02: TextView
        val imgFavorite02: ImageView

        // Listeners are set once per holder rather than in onBindViewHolder. Each reads
        // mList[adapterPosition] when tapped, so it acts on whatever row the recycled holder shows
        // at that moment.
        constructor(itemView: View) : super(itemView) {
            llCustomCategoryRoot = itemView.findViewById(R.id.llCustomCategoryRoot)
            tvCustomCategoryName = itemView.findViewById(R.id.tvCustomCategoryName)

            tvPlatform = itemView.findViewById(R.id.tvPlatform)

            llShowCategoryItem = itemView.findViewById(R.id.llShowCategoryItem)
            llShowCategoryItem.setOnClickListener {
                val intent = Intent(context, ItemByCustomCategoryActivity::class.java)
                intent.putExtra("EXTRA_PLATFORM_ID", mList[adapterPosition].platform_id)
                intent.putExtra("EXTRA_CATEGORY_ID", mList[adapterPosition].customcategory_cid)
                // The test is the reverse of the one in onBindViewHolder, with the same outcome.
                // An empty yahoocategory_namezhtw sends searchcon_name, and a non-empty one sends
                // itself.
                intent.putExtra("EXTRA_CATEGORY_NAME", if (mList[adapterPosition].yahoocategory_namezhtw.isEmpty()) mList[adapterPosition].searchcon_name else mList[adapterPosition].yahoocategory_namezhtw)
                intent.putExtra("EXTRA_QUERY_KEYWORD", mList[adapterPosition].searchcon_q)
                context.startActivity(intent)
            }

            llItem01 = itemView.findViewById(R.id.llItem01)
            llItem01.setOnClickListener {
                // Card 1 opens detail only when the row has a product. A row with none is bound as
                // GONE anyway.
                if (mList[adapterPosition].customCategoryProducts.size > 0) {
                    val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                    intent.putExtra("EXTRA_ITEM_ID", mList[adapterPosition].customCategoryProducts[0].auctionID)
                    intent.putExtra("EXTRA_PLATFORM_ID", mList[adapterPosition].platform_id)
                    intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                    intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                    it.context.startActivity(intent)
                }
            }
            sdvImage01 = itemView.findViewById(R.id.sdvImage01)
            tvItemName01 = itemView.findViewById(R.id.tvItemName01)
            tvCurrentPrice01 = itemView.findViewById(R.id.tvCurrentPrice01)
            tvRMBPrice01 = itemView.findViewById(R.id.tvRMBPrice01)
            imgFavorite01 = itemView.findViewById(R.id.imgFavorite01)
            imgFavorite01.setOnClickListener {
                // This guard is needed because setWishList indexes
                // customCategoryProducts[itemIndex] without checking its size.
                if (mList[adapterPosition].customCategoryProducts.size > 0) {
                    setWishList(imgFavorite01, 0)
                }
            }

            llItem02 = itemView.findViewById(R.id.llItem02)
            llItem02.setOnClickListener {
                // Card 2 needs at least two products. With exactly one, it is bound INVISIBLE and
                // this check stops a tap from indexing past the list.
                if (mList[adapterPosition].customCategoryProducts.size > 1) {
                    val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                    intent.putExtra("EXTRA_ITEM_ID", mList[adapterPosition].customCategoryProducts[1].auctionID)
                    intent.putExtra("EXTRA_PLATFORM_ID", mList[adapterPosition].platform_id)
                    intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                    intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                    it.context.startActivity(intent)
                }
            }
            sdvImage02 = itemView.findViewById(R.id.sdvImage02)
            tvItemName02 = itemView.findViewById(R.id.tvItemName02)
            tvCurrentPrice02 = itemView.findViewById(R.id.tvCurrentPrice02)
            tvRMBPrice02 = itemView.findViewById(R.id.tvRMBPrice02)
            imgFavorite02 = itemView.findViewById(R.id.imgFavorite02)
            imgFavorite02.setOnClickListener {
                if (mList[adapterPosition].customCategoryProducts.size > 1) {
                    setWishList(imgFavorite02, 1)
                }
            }
        }

        // A logged-out user is sent to LoginActivity, and the star and the server are left
        // untouched. When logged in, the star is disabled until onFinish in doCallAPI re-enables
        // it, which blocks repeat taps during the request. The current in_wishlist value becomes
        // isDelete: true means remove and false means add. adapterPosition is captured here and
        // passed on, so the callback updates the row that was tapped.
        private fun setWishList(selectedImageView: ImageView?, itemIndex: Int) {
            if (AuthInfo.isLogin()) {
                selectedImageView?.isEnabled = false
                if (mList[adapterPosition].customCategoryProducts[itemIndex].in_wishlist) {
                    doCallAPI(true, selectedImageView!!, itemIndex, adapterPosition)
                } else {
                    doCallAPI(false, selectedImageView!!, itemIndex, adapterPosition)
                }
            } else {
                ToolsUtil.changeActivity(context, LoginActivity::class.java, null)
            }
        }

        // Builds one listener shared by both add and delete, then sends the request. The listener
        // is given to the repository as the result of the trailing lambda. On success in_wishlist
        // becomes !isDelete, so a delete leaves it false and shows staruncheck, and an add leaves
        // it true and shows star. Failure and error only toast, and only while the fragment is
        // attached, so in_wishlist and the icon stay as they were. onFinish re-enables the star in
        // every case that reaches it.
        private fun doCallAPI(isDelete: Boolean,
                              selectedImageView: ImageView,
                              itemIndex: Int,
                              position: Int) {
            val callback = object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    try {
                        mList[position].customCategoryProducts[itemIndex].in_wishlist = !isDelete

                        if (mList[position].customCategoryProducts[itemIndex].in_wishlist) {
                            selectedImageView.setImageResource(R.drawable.star)
                        } else {
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }
                    } catch (ex: JSONException) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                                .show()
                    }
                }
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (fragment.isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (fragment.isAdded) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    selectedImageView.isEnabled = true
                }
            }
            // Delete sends the auction id and platform as one-element lists, while add sends them
            // as single values.
            if (isDelete) {
                // The platform sent is the one given by the row's platform_id, YAHOO_AUCTION_JP when it is unknown.
                serverApiRepository.deleteWishList(AuthInfo.id, listOf(mList[position].customCategoryProducts[itemIndex].auctionID), listOf(PlatformType.getPlatformType(mList[position].platform_id) ?: PlatformType.YAHOO_AUCTION_JP)) { callback }
            } else {
                // Uses the same platform fallback to YAHOO_AUCTION_JP as the delete call above.
                serverApiRepository.addWishList(AuthInfo.id, mList[position].customCategoryProducts[itemIndex].auctionID, PlatformType.getPlatformType(mList[position].platform_id) ?: PlatformType.YAHOO_AUCTION_JP) { callback }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, so the parent's layout params apply but RecyclerView does the
        // attaching itself.
        val v = LayoutInflater.from(context).inflate(R.layout.item_home_custom_category, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty yahoocategory_namezhtw falls back to searchcon_name, the same name the header
        // click sends as EXTRA_CATEGORY_NAME.
        holder.tvCustomCategoryName.text = if (mList[position].yahoocategory_namezhtw.isNotEmpty()) mList[position].yahoocategory_namezhtw else mList[position].searchcon_name

        // The result can be null, since the wishlist calls default it with ?:. Here it goes to
        // platformTag as returned, with no fallback.
        val platformType = PlatformType.getPlatformType(mList[position].platform_id)
        holder.tvPlatform.platformTag(platformType)

        val customCategoryItemCount = mList[position].customCategoryProducts.size
        // The product count decides the layout. 0 hides the whole row. 1 fills card 1 and makes
        // card 2 INVISIBLE, which keeps its space so card 1 keeps its width. 2 or more fill both cards with the first two.
        // Each branch sets every visibility it uses, because holders are recycled between rows
        // with different counts.
        when (customCategoryItemCount) {
            // The card views are not cleared, only hidden. Whatever an earlier bind put in them
            // stays until a later bind with products overwrites it.
            0 -> {
                holder.llCustomCategoryRoot.visibility = View.GONE
                holder.llItem01.visibility = View.GONE
                holder.llItem02.visibility = View.GONE
            }
            // Only card 1's image, title, prices and star are set. Card 2 keeps whatever an
            // earlier bind left in it, but it cannot be seen.
            1 -> {
                holder.llCustomCategoryRoot.visibility = View.VISIBLE
                holder.llItem01.visibility = View.VISIBLE
                holder.sdvImage01.setImageFromUri(mList[position].customCategoryProducts[0].bImage)
                holder.tvItemName01.text = mList[position].customCategoryProducts[0].title
                // The formatted resource string goes through Html.fromHtml, so markup in the
                // resource is rendered. numberFormat is applied to the price before it is
                // inserted.
                holder.tvCurrentPrice01.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), mList[position].customCategoryProducts[0].currentPrice.numberFormat()))
                // The second line uses currentPriceLocal in a separate string resource, formatted
                // the same way as the current price.
                holder.tvRMBPrice01.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), mList[position].customCategoryProducts[0].currentPriceLocal.numberFormat()))
                // The star icon is set from in_wishlist on every bind, so a value changed by a
                // wishlist call shows up when the row is bound again.
                if (mList[position].customCategoryProducts[0].in_wishlist) {
                    holder.imgFavorite01.setImageResource(R.drawable.star)
                } else {
                    holder.imgFavorite01.setImageResource(R.drawable.staruncheck)
                }

                holder.llItem02.visibility = View.INVISIBLE
            }
            else -> {
                // Only indices 0 and 1 are shown. A row with five products fills both cards with
                // the first two and ignores the rest.
                holder.llCustomCategoryRoot.visibility = View.VISIBLE
                holder.llItem01.visibility = View.VISIBLE
                holder.sdvImage01.setImageFromUri(mList[position].customCategoryProducts[0].bImage)
                holder.tvItemName01.text = mList[position].customCategoryProducts[0].title
                holder.tvCurrentPrice01.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), mList[position].customCategoryProducts[0].currentPrice.numberFormat()))
                holder.tvRMBPrice01.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), mList[position].customCategoryProducts[0].currentPriceLocal.numberFormat()))
                if (mList[position].customCategoryProducts[0].in_wishlist) {
                    holder.imgFavorite01.setImageResource(R.drawable.star)
                } else {
                    holder.imgFavorite01.setImageResource(R.drawable.staruncheck)
                }

                // The card 2 binding mirrors card 1 but reads index 1. It is the only branch that
                // makes card 2 VISIBLE with fresh content.
                holder.llItem02.visibility = View.VISIBLE
                holder.sdvImage02.setImageFromUri(mList[position].customCategoryProducts[1].bImage)
                holder.tvItemName02.text = mList[position].customCategoryProducts[1].title
                holder.tvCurrentPrice02.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), mList[position].customCategoryProducts[1].currentPrice.numberFormat()))
                holder.tvRMBPrice02.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), mList[position].customCategoryProducts[1].currentPriceLocal.numberFormat()))
                if (mList[position].customCategoryProducts[1].in_wishlist) {
                    holder.imgFavorite02.setImageResource(R.drawable.star)
                } else {
                    holder.imgFavorite02.setImageResource(R.drawable.staruncheck)
                }
            }
        }
    }

    /**
     * Rows with no products are counted too. They keep a position in the list but are bound as
     * GONE.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

}
