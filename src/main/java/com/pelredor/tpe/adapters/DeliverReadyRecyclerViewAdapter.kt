/*
 * Shows shipping-order entries in a RecyclerView, one item_deliver_ready row per entry, and opens
 * an order detail screen when a row is tapped. The adapter fills each row's text, thumbnail and
 * transport fields from the list item at that position. The holder keeps its own reference to the
 * same list so its click handler can look up the tapped entry. Binding also drives paging: each
 * time a tenth position is bound, the load-more listener is called, so setOnLoadMoreListener must
 * be called before rows are bound.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityOrderDetailStarter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class DeliverReadyRecyclerViewAdapter(private val context: Context,
                                      private val mList: List<EntityShipOrderList.ListItem>) :
        RecyclerView.Adapter<DeliverReadyRecyclerViewAdapter.ViewHolder>() {


    /**
     * Because this is lateinit, reading it before setOnLoadMoreListener has run throws, and that
     * read happens as soon as position 9 is bound.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    override fun onCreateViewHolder(parent: ViewGroup?,
                                    viewType: Int): ViewHolder {
        val view: View =
                LayoutInflater.from(context).inflate(R.layout.item_deliver_ready, parent,
                        false)
        // The holder is given the adapter's list directly because it is a nested class, not an
        // inner one, and so cannot reach mList.
        return ViewHolder(view, this.mList)
    }

    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) :
            RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvReceivetime: TextView = itemView.findViewById(R.id.tvReceivetime)
        val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        val tvOocid: TextView = itemView.findViewById(R.id.tvOocid)
        val tvTransferWay: TextView = itemView.findViewById(R.id.tvTransferWay)

        init {
            // adapterPosition is read when the tap happens, not when the holder is created, so a
            // recycled holder opens the entry it shows at that moment.
            rlContainer.setOnClickListener({ v: View? ->

                ActivityOrderDetailStarter.start(itemView.context,
                        2,
                        list[adapterPosition].aucshiporder_oocid,
                        list[adapterPosition].aucshiporder_packingid,
                        list[adapterPosition].aucshiporder_enhancecharge,
                        list[adapterPosition].aucshiporder_receivertransportoversea,
                        list[adapterPosition].aucshiporder_mmsmemo, 1001, "")

            })
        }

    }

    override fun onBindViewHolder(holder: ViewHolder?,
                                  position: Int) {
        val util = AppUtil(context)
        util.setPlatform(this.mList[position].aucshiporder_platform_id, holder!!.tvAucorderPlatform)
        // Only the text before the first space is shown: for "A B" this is "A", and a value with
        // no space is shown whole.
        holder.tvReceivetime.text = String.format(context.getString(R.string.value_payment_date),
                mList[position].aucshippackage_secconfirmtime.split(" ")[0])
        holder.tvTotal.text = String.format(context.getString(R.string.value_pack),
                mList[position].packagecnt)
        holder.tvOocid.text = String.format(context.getString(R.string.value_noticed_no),
                mList[position].aucshiporder_oocid)
        ViewUtil.showThumb(holder.sdvImage, this.mList[position].image1)
        AppUtil(context).getTransferWay(
                mList[position].aucshiporder_receivertransportoversea,holder.tvTransferWay)

        // request the next page after every tenth bound row
        if ((position + 1) % 10 == 0) {
            // The bound position is passed on, so binding position 19 calls onLoadMore(19), and
            // binding that row again later calls it again.
            mOnLoadMoreListener.onLoadMore(position)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
