/*
 * Binds each favorited auction listing to one row showing its thumbnail, platform badge, title,
 * prices, bid count and remaining time. onCreateViewHolder inflates the row layout,
 * onBindViewHolder fills it from mList at the given position, and each ViewHolder sets tap
 * handlers that look up mList again at click time to open the item's detail screen or its seller's
 * store. The adapter and its holders read the caller's mutable list directly, so RecyclerView only
 * shows changes to it after a notify call.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityFavoriteItem
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.backgroundResource

class FavoriteItemRecyclerViewAdapter(internal val context: Context
                                      , internal val mList: MutableList<EntityFavoriteItem.ListItem>)
    : RecyclerView.Adapter<FavoriteItemRecyclerViewAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The thumbnail is loaded into the Fresco view from the item's image1 field.
        ViewUtil.showThumb(holder!!.sdvItemPic, mList.get(position).image1)

        // Only the first row shows the total item count
        if(position==0){
            holder!!.tvItemAmount.visibility = View.VISIBLE
            // The list size is put into the resource's format string, and Html.fromHtml renders
            // its markup. For example, 12 favorites put "12" into the first row's header.
            holder!!.tvItemAmount.setText(Html.fromHtml(String.format(context.getString(R.string.favorite_item_amount),mList.size.toString())))
        }else{
            holder!!.tvItemAmount.visibility = View.GONE
        }

        // Lowercasing lets "P0001" and "p0001" reach the same branch. p0001 gets the blue
        // background and the other three known ids get orange. Any other id sets neither the
        // background nor the text of the badge.
        when(mList.get(position).aucorder_platform_id.toLowerCase()){
            "p0001" -> {
                holder!!.tvPlatform.backgroundResource = R.drawable.shape_platform_bg_blue
                holder!!.tvPlatform.setText(context.getString(R.string.platform_p0001))
            }
            "p0002" -> {
                holder!!.tvPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder!!.tvPlatform.setText(context.getString(R.string.platform_p0002))
            }
            "p0003" -> {
                holder!!.tvPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder!!.tvPlatform.setText(context.getString(R.string.platform_p0003))
            }
            "p0004" -> {
                holder!!.tvPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder!!.tvPlatform.setText(context.getString(R.string.platform_p0004))
            }
            else -> {

            }
        }

        holder!!.tvItemName.setText(mList.get(position).aucorder_title)
        // Both the current price and its Local counterpart pass through ToolsUtil.formattedPrice
        // and are inserted into one HTML format string.
        holder!!.tvCurrentPrice.setText(Html.fromHtml(String.format(context.getString(R.string.favorite_current_price),
                ToolsUtil.formattedPrice(mList.get(position).aucorder_currentprice), ToolsUtil.formattedPrice(mList.get(position).aucorder_currentpriceLocal))))

        // This is an exact string comparison, so only the literal "0" hides the buy-now line. Any
        // other value, such as "0.00" or an empty string, shows it.
        if(mList.get(position).aucorder_bidorbuy=="0"){
            holder!!.tvBidOrBuy.visibility = View.GONE
        }else{
            holder!!.tvBidOrBuy.visibility = View.VISIBLE
            holder!!.tvBidOrBuy.setText(Html.fromHtml(String.format(context.getString(R.string.favorite_bidorbuy),
                    ToolsUtil.formattedPrice(mList.get(position).aucorder_bidorbuy), ToolsUtil.formattedPrice(mList.get(position).aucorder_bidorbuyLocal))))
        }

        holder!!.tvBidCount.setText(mList.get(position).aucorder_bids)
        // The remaining time comes from endTimeLocal through getRemainMillis and the formatter. An
        // empty formatted result is treated as ended, and the time_expire text is shown instead.
        if(ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList.get(position).endTimeLocal)).isEmpty()){
            holder!!.tvDay.setText(context.getString(R.string.time_expire))
        }else{
            holder!!.tvDay.setText(ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList.get(position).endTimeLocal)))

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }



    /**
     * It is inner so the click handlers can reach the adapter's context and mList.
     */
    inner class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        private val llItemRoot: LinearLayout = itemView.findViewById(R.id.llItemRoot)
        val sdvItemPic: SimpleDraweeView = itemView.findViewById(R.id.sdvItemPic)
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvBidOrBuy: TextView = itemView.findViewById(R.id.tvBidOrBuy)
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById(R.id.tvBidCount)
        private val tvSellerProducts: TextView = itemView.findViewById(R.id.tvSellerProducts)
        val tvItemAmount: TextView = itemView.findViewById(R.id.tvItemAmount)

        /**
         * Listeners are attached once, when the holder is created, not on every bind. They
         * therefore read adapterPosition at click time to find the item the row currently shows.
         */
        init {
            llItemRoot.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // The detail screen receives the item id and platform id of the tapped row,
                    // plus fixed boolean flags.
                    ActivityShopItemDetailStarter.start(context,mList.get(adapterPosition).aucorder_itemid
                            ,mList.get(adapterPosition).aucorder_platform_id,true,false,false,true)
                }

            })
            tvSellerProducts.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // The seller's store is opened using the seller id and the platform id of the
                    // tapped row.
                    ActivitySellerStoreStarter.start(context,mList.get(adapterPosition).aucorder_sellerid,mList.get(adapterPosition).aucorder_platform_id)
                }

            })
        }

    }


}
