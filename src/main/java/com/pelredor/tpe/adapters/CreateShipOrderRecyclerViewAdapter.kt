/*
 * Lists won auction items from which the user can create a shipping order. onCreateViewHolder
 * inflates item_bided_createshiporder and hands the same list to the ViewHolder, which finds its
 * views once and wires two click handlers. A tap on the row container opens the shop item detail,
 * and a tap on the create button opens the ship order screen with the item's fields.
 * onBindViewHolder fills the title, platform, yen and local won prices and won date. It also shows
 * a remaining-time countdown that is hidden once the fill deadline has passed. The adapter and
 * holder read one shared list by position, so both must see the same contents.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityCreateShipOrderDetailStarter
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.views.ClockTextView
import com.facebook.drawee.view.SimpleDraweeView

class CreateShipOrderRecyclerViewAdapter(private val context: Context, private val mList: List<EntityMyAuctionDetail.ListItem>
): RecyclerView.Adapter<CreateShipOrderRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_bided_createshiporder, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The !! throws if the framework passes a null holder; each field below is set on every
        // bind because holders are reused across rows.
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title

        // platform id
        AppUtil(context).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)

        // 得標價格
        holder.tvAucorderMaxBid.text = String.format(context.getString(R.string.value_mybiding_yen), mList[position].wonprice)

        // 得標價格(台幣)
        holder.tvCurrentPriceLocal.text = String.format(context.getString(R.string.value_ntd), mList[position].wonpriceLocal)

        // 得標日期
        holder.tvItemEndTime.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucorder_wontimeLocal.split(" ")[0])

        // 剩餘時間
        val unixTime = System.currentTimeMillis() / 1000
        // currentTimeMillis / 1000 gives the current Unix time in whole seconds, so the difference
        // is seconds left. For example, a fillendtime 1000 seconds ahead gives 1000 and the clock
        // is shown, while a deadline equal to now gives 0 and the clock is hidden.
        val remainTime = mList[position].aucorder_fillendtime - unixTime
        if (remainTime > 0L) {
            // Set explicitly because a recycled holder may have been hidden for an earlier,
            // expired item.
            holder.tvRemainTime.visibility = View.VISIBLE
            // Passes the Long seconds count, not a string, to ClockTextView's setText.
            holder.tvRemainTime.setText(remainTime)
        }
        else {
            // GONE removes the view from layout, and it also clears a clock left visible by a
            // previous item bound to this holder.
            holder.tvRemainTime.visibility = View.GONE
        }

        // image
        holder.sdvImage.setImageURI(mList[position].image1)
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Nested rather than inner, so it receives the list through its constructor instead of reading
     * the adapter's field.
     */
    class ViewHolder(itemView: View, val list: List<EntityMyAuctionDetail.ListItem>): RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer) as RelativeLayout
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage) as SimpleDraweeView
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform) as TextView
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle) as TextView
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid) as TextView
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal) as TextView
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime) as TextView
        val tvRemainTime: ClockTextView = itemView.findViewById(R.id.tvRemainTime) as ClockTextView

        val btnCreateShipOrder: Button = itemView.findViewById(R.id.btnCreateShipOrder) as Button
        val llActionLayout: LinearLayout = itemView.findViewById(R.id.llActionLayout) as LinearLayout

        init {
            rlContainer.setOnClickListener {
                // Positions are read at click time; arguments go item id, then platform id, then
                // four false flags.
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid, list[adapterPosition].aucorder_platform_id, false, false, false, false)
            }

            // 建立運單
            btnCreateShipOrder.setOnClickListener {
                // The won date is cut at the first space, as in the bound date text, so "A B"
                // becomes "A" and a value with no space passes through whole.
                ActivityCreateShipOrderDetailStarter.start(itemView.context
                        , list[adapterPosition].aucorder_id
                        , list[adapterPosition].aucorder_itemid
                        , list[adapterPosition].aucorder_title
                        , list[adapterPosition].aucorder_platform_id
                        , list[adapterPosition].wonprice
                        , list[adapterPosition].wonpriceLocal
                        , list[adapterPosition].aucorder_wontimeLocal.split(" ")[0]
                        , list[adapterPosition].image1
                        , list[adapterPosition].aucshiporder_packingid)
            }
            // Set once when the holder is built and never changed in onBindViewHolder, so every
            // row shows the action layout.
            llActionLayout.visibility = View.VISIBLE
        }
    }
}
