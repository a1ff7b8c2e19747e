/*
 * Binds each custom category in the list to a home-screen row that shows a name, a platform badge
 * and previews of at most two of its products. Row taps open the category's item list, preview
 * taps open the item detail screen, and star taps add the item to or remove it from the wish list
 * through ApiUtil. After a successful wish-list call, the in_wishlist flag on the shared list
 * entry is changed, so the star stays correct when the row is bound again. Every click handler
 * reads adapterPosition when the tap happens, so it acts on whatever row the recycled holder shows
 * at that moment.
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
import com.pelredor.tpe.activities.ActivityShowCategoryItemStarter
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityAppIndex
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.fragments.FragmentHome
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import org.jetbrains.anko.setBackgroundResource

import org.json.JSONException
import org.json.JSONObject

/**
 * The adapter reads mList but never replaces it; only the in_wishlist flags of its products
 * change. The fragment is used only to check isAdded before a failure toast.
 */
class HomeCustomCategoryRecyclerViewAdapter(val context: Context, val mList: List<EntityAppIndex.CustomCategory>, val fragment: FragmentHome): RecyclerView.Adapter<HomeCustomCategoryRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // The layout is inflated against the parent so its layout params resolve, with
        // attachToRoot false because RecyclerView attaches the view itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_custom_category, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The framework signature declares the holder as nullable, so it is force-unwrapped here
     * before use.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The first name field is used when it is non-empty, otherwise searchcon_name. The click
        // handler in the ViewHolder uses the same rule, so the opened screen's title matches the
        // row.
        holder!!.tvCustomCategoryName.text = if (mList[position].yahoocategory_namezhtw.isNotEmpty()) mList[position].yahoocategory_namezhtw else mList[position].searchcon_name

        // The id is lower-cased first, so "P0002" and "p0002" pick the same branch. An id that
        // matches no branch leaves the badge as a recycled view last drew it.
        when(mList[position].platform_id.toLowerCase()){
            "p0001" ->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = context.getString(R.string.platform_p0001)
            }

            "p0002" ->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0002)
            }

            "p0003" ->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0003)
            }

            "p0004" ->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0004)
            }

            // No platform id is shown as the first platform
            "" -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = context.getString(R.string.platform_p0001)
            }
        }
        // Visibility is reset first because holders are reused, and a row hidden for an empty
        // product list would otherwise stay hidden after rebinding.
        holder.llCustomCategoryRoot.visibility = View.VISIBLE
        // The product count picks the layout. With one product, the first preview is filled and
        // the second is made INVISIBLE, which keeps its space in the layout. With two or more,
        // both previews are filled and any further products are not shown.
        if(mList[position].customCategoryProducts.size <= 0){
            holder.llCustomCategoryRoot.visibility = View.GONE
            holder.llItem01.visibility = View.GONE
            holder.llItem01.visibility = View.GONE
        }else if(mList[position].customCategoryProducts.size == 1) {
            holder.llItem01.visibility = View.VISIBLE
            holder.sdvImage01.setImageURI(mList[position].customCategoryProducts[0].bImage)
            holder.tvItemName01.text = mList[position].customCategoryProducts[0].title
            // The formatted price is put into the string resource's format and then parsed as
            // HTML, so markup in the resource is rendered as styling.
            holder.tvCurrentPrice01.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPrice)))
            holder.tvRMBPrice01.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPriceLocal)))
            // The star icon mirrors in_wishlist. setWishList later uses that same flag to choose
            // between delete and add.
            if (mList[position].customCategoryProducts[0].in_wishlist) holder.imgFavorite01.setImageResource(R.drawable.star) else holder.imgFavorite01.setImageResource(R.drawable.staruncheck)
            holder.llItem02.visibility = View.INVISIBLE
        }else if(mList[position].customCategoryProducts.size >= 2){
            holder.llItem01.visibility = View.VISIBLE
            holder.sdvImage01.setImageURI(mList[position].customCategoryProducts[0].bImage)
            holder.tvItemName01.text = mList[position].customCategoryProducts[0].title
            holder.tvCurrentPrice01.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPrice)))
            holder.tvRMBPrice01.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPriceLocal)))
            if (mList[position].customCategoryProducts[0].in_wishlist) holder.imgFavorite01.setImageResource(R.drawable.star) else holder.imgFavorite01.setImageResource(R.drawable.staruncheck)


            // The second preview is made visible explicitly, undoing the INVISIBLE state left by a
            // previous one-product binding of this holder.
            holder.llItem02.visibility = View.VISIBLE
            holder.sdvImage02.setImageURI(mList[position].customCategoryProducts[1].bImage)
            holder.tvItemName02.text = mList[position].customCategoryProducts[1].title
            holder.tvCurrentPrice02.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[1].currentPrice)))
            holder.tvRMBPrice02.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[1].currentPriceLocal)))
            if (mList[position].customCategoryProducts[1].in_wishlist) holder.imgFavorite02.setImageResource(R.drawable.star) else holder.imgFavorite02.setImageResource(R.drawable.staruncheck)
        }

    }

    /**
     * This is an inner class so its listeners can reach the adapter's context and mList.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        val llCustomCategoryRoot = itemView.findViewById(R.id.llCustomCategoryRoot) as LinearLayout
        val tvCustomCategoryName = itemView.findViewById(R.id.tvCustomCategoryName) as TextView
        val tvPlatform = itemView.findViewById(R.id.tvPlatform) as TextView
        /**
         * This field is private because it is only needed to attach the row click listener.
         */
        private val llShowCategoryItem = itemView.findViewById(R.id.llShowCategoryItem) as LinearLayout

        val llItem01 = itemView.findViewById(R.id.llItem01) as LinearLayout
        val sdvImage01 = itemView.findViewById(R.id.sdvImage01) as SimpleDraweeView
        val tvItemName01 = itemView.findViewById(R.id.tvItemName01) as TextView
        val tvCurrentPrice01 = itemView.findViewById(R.id.tvCurrentPrice01) as TextView
        val tvRMBPrice01 = itemView.findViewById(R.id.tvRMBPrice01) as TextView
        val imgFavorite01 = itemView.findViewById(R.id.imgFavorite01) as ImageView

        val llItem02 = itemView.findViewById(R.id.llItem02) as LinearLayout
        val sdvImage02 = itemView.findViewById(R.id.sdvImage02) as SimpleDraweeView
        val tvItemName02 = itemView.findViewById(R.id.tvItemName02) as TextView
        val tvCurrentPrice02 = itemView.findViewById(R.id.tvCurrentPrice02) as TextView
        val tvRMBPrice02 = itemView.findViewById(R.id.tvRMBPrice02) as TextView
        val imgFavorite02 = itemView.findViewById(R.id.imgFavorite02) as ImageView


        /**
         * Listeners are attached once per holder rather than in onBindViewHolder. Each reads
         * adapterPosition at tap time to look up the entry currently bound.
         */
        init {
            llShowCategoryItem.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    ActivityShowCategoryItemStarter.start(context, mList[adapterPosition].customcategory_cid, if (mList[adapterPosition].yahoocategory_namezhtw.isNotEmpty()) mList[adapterPosition].yahoocategory_namezhtw else mList[adapterPosition].searchcon_name, mList[adapterPosition].platform_id, mList[adapterPosition].searchcon_q)
                }

            })

            llItem01.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if(mList[adapterPosition].customCategoryProducts.size > 0) {
                        ActivityShopItemDetailStarter.start(context,
                            mList[adapterPosition].customCategoryProducts[0].auctionID,
                            mList[adapterPosition].platform_id, true, false, false, true)
                    }
                }

            })

            imgFavorite01.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    if(mList[adapterPosition].customCategoryProducts.size > 0) {
                        // The tapped star is passed along so the API callback can swap its icon in
                        // place.
                        setWishList(imgFavorite01, 0)
                    }
                }

            })

            llItem02.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    if(mList[adapterPosition].customCategoryProducts.size > 1) {
                        ActivityShopItemDetailStarter.start(context,
                            mList[adapterPosition].customCategoryProducts[1].auctionID,
                            mList[adapterPosition].platform_id, true, false, false, true)
                    }
                }

            })

            imgFavorite02.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if(mList[adapterPosition].customCategoryProducts.size > 1) {
                        setWishList(imgFavorite02, 1)
                    }
                }
            })
        }

        /**
         * An empty member_id sends the user to LoginActivity and makes no API call. Otherwise the
         * star is disabled to block repeat taps while the request runs, and the current flag picks
         * delete (true) or add (false).
         */
        fun setWishList(selectedImageView: ImageView?, itemIndex: Int) {
            if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            } else {
                selectedImageView?.isEnabled = false
                if (mList[adapterPosition].customCategoryProducts[itemIndex].in_wishlist) {
                    // adapterPosition is captured now and passed on, so the callback uses the
                    // position from tap time even if the holder is rebound before the response
                    // arrives.
                    doCallAPI(true, selectedImageView!!, itemIndex, adapterPosition)
                } else {
                    doCallAPI(false, selectedImageView!!, itemIndex, adapterPosition)
                }
            }
        }

        /**
         * An anonymous ServerCallback is built and run at once. Its execute issues the add or
         * delete request for the product's auctionID and passes itself in to receive onSuccess,
         * onFail and onFinish.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, itemIndex: Int, position: Int) {
            object : ApiUtil.ServerCallback() {
                override fun execute() {
                    if (isDelete)
                        ApiUtil.deleteWishListV2(mList[position].customCategoryProducts[itemIndex].auctionID, this)
                    else
                        ApiUtil.addWishListV2(mList[position].customCategoryProducts[itemIndex].auctionID, this)
                }

                /**
                 * A result field of 1 counts as success. Any other value shows the server's
                 * message. A missing or badly typed field throws JSONException, which shows the
                 * generic system error.
                 */
                override fun onSuccess(result: JSONObject) {
                    try {
                        if (result.getInt("result") == 1) {
                            // The new state is the opposite of the request: a delete leaves false,
                            // an add leaves true. It is written into the shared entry so later
                            // binds draw the same star.
                            mList[position].customCategoryProducts[itemIndex].in_wishlist = !isDelete

                            if (mList[position].customCategoryProducts[itemIndex].in_wishlist)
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

                /**
                 * The toast is shown only while the fragment is still added, so no error appears
                 * after the user has left the screen.
                 */
                override fun onFail(errMsg: String) {
                    if (fragment.isAdded)
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {
                    // This re-enables the star that setWishList disabled before the request was
                    // sent.
                    selectedImageView.isEnabled = true
                }
            }.execute()
        }

    }

}
