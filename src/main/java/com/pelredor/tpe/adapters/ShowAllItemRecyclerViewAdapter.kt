/*
 * Lists the items of a shipping order, one card per entry. Each card shows the title, a platform
 * label, the won price in yen, the won date, an optional order number and a thumbnail. The adapter
 * inflates each card and passes the whole list to its ViewHolder. The holder's container click
 * opens the shop item detail screen for that entry's item id and platform. Every entry is shown,
 * and nothing in this adapter changes the list.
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
import com.pelredor.tpe.entities.EntityShipOrderInfo
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class ShowAllItemRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrderInfo.ListItem>) : RecyclerView.Adapter<ShowAllItemRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_allitem, parent, false)
        return ViewHolder(context, view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        //產品原標題
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is built on each bind to fill tvAucorderPlatform from the entry's platform
        // id.
        AppUtil(context).setPlatform(mList[position].aucshiporder_platform_id, holder.tvAucorderPlatform)
        //得標日日幣
        holder.tvAucshiporderWonprice.text = String.format(context.getString(R.string.value_yen),mList[position].aucshiporder_wonprice)
        //得標日期
        holder.tvAucshiporderReceivetimeLocal.text = String.format(context.getString(R.string.value_ship_order_won_date),mList[position].aucorder_wontimeLocal.split(" ")[0])
        //拍賣編號，若沒有就不找得到
        if (mList[position].aucshiporder_aucorderid.length > 0) {
            val aucshiporderAucorderid = mList[position].aucshiporder_aucorderid
            val text = String.format(context.getString(R.string.value_order_id), aucshiporderAucorderid)
            holder.tvShipOrderNum.text = text
            // Both branches set visibility because holders are reused. Without this line, a card
            // that once hid the number would keep it hidden for a later entry that has one.
            holder.tvShipOrderNum.visibility = View.VISIBLE
        } else {
            // GONE also removes the row's space from the layout, not just its text.
            holder.tvShipOrderNum.visibility = View.GONE
        }


        // image1 goes through ViewUtil.showThumb instead of a direct setImageURI.
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * list is the adapter's own list, which the click handler indexes with adapterPosition at tap
     * time.
     */
    class ViewHolder(context: Context, itemView: View,list: List<EntityShipOrderInfo.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var context: Context
        //整個Item區域
        val llContainer: LinearLayout
        val sdvImage: SimpleDraweeView
        val tvAucorderPlatform: TextView
        val tvAucorderTitle: TextView
        val tvAucshiporderWonprice: TextView
        val tvCurrentPriceLocal: TextView
        val tvAucshiporderReceivetimeLocal: TextView
        val tvShipOrderNum: TextView
        val list : List<EntityShipOrderInfo.ListItem>
        init {
            this.context = context
            this.list = list
            llContainer= itemView.findViewById<LinearLayout>(R.id.llContainer)
            sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
            tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
            tvAucorderTitle = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
            tvAucshiporderWonprice = itemView.findViewById<TextView>(R.id.tvAucshiporderWonprice)
            tvCurrentPriceLocal = itemView.findViewById<TextView>(R.id.tvCurrentPriceLocal)
            tvAucshiporderReceivetimeLocal = itemView.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)
            tvShipOrderNum = itemView.findViewById<TextView>(R.id.tvShipOrderNum)



            // The whole item area is the tap target. It opens the detail screen using
            // aucorder_itemid and the entry's own platform id, with only the last flag set to
            // true.
            llContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ActivityShopItemDetailStarter.start(itemView.context,list[adapterPosition].aucorder_itemid,list[adapterPosition].aucshiporder_platform_id,false,false,false,true)
                }
            })

        }
    }
}
