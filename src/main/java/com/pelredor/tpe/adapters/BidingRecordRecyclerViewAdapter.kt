/*
 * Shows the user's bid history as a list, with one row per EntityBidingRecord.ListItem. The
 * adapter and its ViewHolders share one mList reference. Binding copies fields of the entry at the
 * position into the row's text views. Tapping a row opens that item's detail screen, using the
 * list entry at the holder's current adapterPosition.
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
import com.pelredor.tpe.entities.EntityBidingRecord
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ToolsUtil

class BidingRecordRecyclerViewAdapter(
    private val context: Context,
    private val mList: MutableList<EntityBidingRecord.ListItem>) : RecyclerView.Adapter<BidingRecordRecyclerViewAdapter.ViewHolder>() {

    /**
     * Inflates without attaching so RecyclerView can add the row itself. The list is passed
     * through for the click handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_biding_record, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (holder == null) {
            throw NullPointerException()
        }
        // Only the part before the first space of the converted local time is kept. For example,
        // "A B" becomes "A". If the string has no space, split returns it whole and index 0 is the
        // entire string.
        holder.tvBidLogDate.text = ToolsUtil.UTCToLocalTime(mList[position].aucbidhistory_createdate).split(" ")[0]
        AppUtil(context).setPlatform(
            mList[position].aucbidhistory_platform_id,
            holder.tvBidLogPlatform
        )
        holder.tvBidLogItemName.text = mList[position].aucbidhistory_title
        // The item id, bid amount and bid status each go through their own format resource from
        // strings.
        holder.tvBidLogId.text = String.format(
            context.getString(R.string.shopitem_id),
            mList[position].aucbidhistory_itemid
        )
        holder.tvBidLogBidingPrice.text = String.format(
            context.getString(R.string.value_yen),
            mList[position].maxbid
        )
        holder.tvBidLogStatus.text = String.format(
            context.getString(R.string.value_bidtype),
            mList[position].aucbidhistory_bidstatus
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The holder keeps the adapter's list so the click handler can look up the row's item without
     * going through the adapter.
     */
    class ViewHolder(itemView: View, val list: MutableList<EntityBidingRecord.ListItem>) : RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvBidLogDate: TextView = itemView.findViewById(R.id.tvBidLogDate)
        val tvBidLogPlatform: TextView = itemView.findViewById(R.id.tvBidLogPlatform)
        val tvBidLogItemName: TextView = itemView.findViewById(R.id.tvBidLogItemName)
        val tvBidLogId: TextView = itemView.findViewById(R.id.tvBidLogId)
        val tvBidLogStatus: TextView = itemView.findViewById(R.id.tvBidLogStatus)
        val tvBidLogBidingPrice: TextView = itemView.findViewById(R.id.tvBidLogBidingPrice)

        /**
         * The listener is registered once per holder. adapterPosition is read on each click, so a
         * recycled holder opens the item it is currently bound to, with the same fixed flag
         * arguments used by the overpriced-bid list.
         */
        init {
            llRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ActivityShopItemDetailStarter.start(
                        itemView.context,
                        list[adapterPosition].aucbidhistory_itemid,
                        list[adapterPosition].aucbidhistory_platform_id,
                        false, false, false, true
                    )
                }
            })
        }
    }
}
