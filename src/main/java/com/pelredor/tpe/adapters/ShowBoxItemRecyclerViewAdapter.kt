/*
 * Shows shipping-package entries as list rows and opens an item detail screen when some rows are
 * tapped. onBindViewHolder fills each row from the entry at its position: title, platform label
 * through AppUtil, price, the part of the creation date before the first space, ship order id and
 * a thumbnail. The adapter passes its own list to every ViewHolder, so the click listener can look
 * up the tapped entry by adapterPosition without going back through the adapter.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityShipOrder
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The list is read at bind time and at click time, so it must keep the same order and size as the
 * rows currently shown.
 */
class ShowBoxItemRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrder.Info>) : RecyclerView.Adapter<ShowBoxItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ShowBoxItemRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_showboxitem, parent, false)
        return ShowBoxItemRecyclerViewAdapter.ViewHolder(context, view, mList)
    }

    override fun onBindViewHolder(holder: ShowBoxItemRecyclerViewAdapter.ViewHolder?, position: Int) {
        holder!!.tvAucorderTitle.text = mList[position].aucshippackageinfo_title
        // A new AppUtil is built for each bind; setPlatform is given the platform id and writes
        // into tvAucorderPlatform.
        AppUtil(context).setPlatform(mList[position].platform_id,holder.tvAucorderPlatform)
        holder.tvAucshiporderWonprice.text = String.format(context.getString(R.string.value_yen), mList[position].aucshippackageinfo_price)
        // split(" ")[0] keeps only the text before the first space; a value with no space is shown
        // whole.
        holder.tvAucshiporderReceivetimeLocal.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucshippackageinfo_createdate.split(" ")[0])
        holder.tvShipOrderNum.text = String.format(context.getString(R.string.value_order_id), mList[position].aucshippackageinfo_shiporderid)
        // ViewUtil loads the image URL field into the SimpleDraweeView on each bind, so a recycled
        // row gets the current entry's thumbnail.
        ViewUtil.showThumb(holder.sdvImage, mList[position].aucshippackageinfo_img)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(var context: Context, itemView: View, val list: List<EntityShipOrder.Info>) : RecyclerView.ViewHolder(itemView) {

        public val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        public val llContainer = itemView.findViewById<LinearLayout>(R.id.llContainer)
        val tvAucorderTitle = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
        val tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
        val tvAucshiporderWonprice = itemView.findViewById<TextView>(R.id.tvAucshiporderWonprice)
        val tvCurrentPriceLocal = itemView.findViewById<TextView>(R.id.tvCurrentPriceLocal)
        val tvAucshiporderReceivetimeLocal = itemView.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)
        val tvShipOrderNum = itemView.findViewById<TextView>(R.id.tvShipOrderNum)

        /**
         * The listener is set once, when the holder is created, and reads adapterPosition when the
         * tap happens, so a recycled holder always acts on the row it shows now.
         */
        init {
            llContainer.setOnClickListener {
                // only items of platform "p0001" open the item detail page
                when ((list[adapterPosition].platform_id as String).toLowerCase()) {
                    "p0001" ->{
                        // Passes the entry's item id and platform id, followed by four false
                        // flags.
                        ActivityShopItemDetailStarter.start(
                                itemView.context,
                                list[adapterPosition].aucshippackageinfo_itemid,
                                list[adapterPosition].platform_id,
                                false
                                , false
                                , false
                                , false
                        )}

                }
            }
        }
    }
}
