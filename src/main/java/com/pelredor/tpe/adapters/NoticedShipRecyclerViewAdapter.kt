/*
 * Lists shipping orders: each row shows the platform, notice date, total, order id, thumbnail and
 * transfer way of one list item, and tapping a row opens the order detail screen for that item.
 * Binding also drives paging by calling the listener set through setOnLoadMoreListener each time
 * the tenth, twentieth and so on row is bound. That listener must be set before any such row is
 * bound. The view holders keep a reference to the adapter's list, so their click handler can read
 * the item at the holder's current position.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.Log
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

class NoticedShipRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<NoticedShipRecyclerViewAdapter.ViewHolder>() {

    /**
     * This is lateinit with no default, so reading it before setOnLoadMoreListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener : OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_noticed_ship, parent, false), mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {

        AppUtil(context).setPlatform(mList[position].aucshiporder_platform_id, holder!!.tvAucorderPlatform)
        // Keeps only the text before the first space of the inform time and drops whatever follows
        // that space.
        holder.tvReceivetime.text = String.format(context.getString(R.string.value_deliver_date), mList[position].aucshiporder_informtimeLocal.split(" ")[0])
        holder.tvTotal.text = String.format(context.getString(R.string.value_item4), mList[position].ptotal)
        holder.tvOocid.text = String.format(context.getString(R.string.value_noticed_no), mList[position].aucshiporder_oocid)

        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        AppUtil(context).getTransferWay(mList[position].aucshiporder_receivertransportoversea, holder.tvTransferWay)
        // Ask for the next page whenever a tenth item is bound
        if((position + 1) % 10 == 0){
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Takes the list as a parameter because it is a nested class, not an inner one, and cannot
     * reach the adapter's mList.
     */
    class ViewHolder(itemView: View, val list : List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView){
        var rlContainer = itemView.findViewById(R.id.rlContainer) as RelativeLayout
        val sdvImage = itemView.findViewById(R.id.sdvImage) as SimpleDraweeView
        val tvAucorderPlatform = itemView.findViewById(R.id.tvAucorderPlatform) as TextView
        val tvReceivetime = itemView.findViewById(R.id.tvReceivetime) as TextView
        val tvTotal = itemView.findViewById(R.id.tvTotal) as TextView
        val tvOocid = itemView.findViewById(R.id.tvOocid) as TextView
        val tvTransferWay = itemView.findViewById(R.id.tvTransferWay) as TextView


        init{
            // The whole row container is the tap target; adapterPosition is read at click time to
            // pick the item whose fields go to the detail screen.
            rlContainer.setOnClickListener {
                Log.i("shiptolocal_confirm", list[adapterPosition].shiptolocal_confirm)
                ActivityOrderDetailStarter.start(
                    itemView.context,
                    1,
                    list[adapterPosition].aucshiporder_oocid,
                    "",
                    list[adapterPosition].aucshiporder_enhancecharge,
                    list[adapterPosition].aucshiporder_receivertransportoversea,
                    list[adapterPosition].aucshiporder_mmsmemo,
                    0,
                    list[adapterPosition].shiptolocal_confirm
                )
            }
        }
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener){
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }
}
