/*
 * Binds ship order items held in Japan to item_at_japan rows for FragmentAtJapan and asks an
 * OnLoadMoreListener for more items as rows are bound. The adapter and every ViewHolder share one
 * mutable list, so click handlers read the item that is in the row at click time. Tapping a row
 * opens the order detail screen, and tapping the transfer button goes back to the fragment's
 * confirm dialog. setOnLoadMoreListener must be called before the tenth row is bound.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShipOrderDetailStarter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.fragments.FragmentAtJapan
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class AtJapanRecyclerViewAdapter(private val fragment: FragmentAtJapan, private val mList : MutableList<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<AtJapanRecyclerViewAdapter.ViewHolder>() {

    /**
     * This has no default value, so reading it before setOnLoadMoreListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AtJapanRecyclerViewAdapter.ViewHolder {
        val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_at_japan, parent, false)
        return ViewHolder(fragment, itemView, mList)
    }

    override fun onBindViewHolder(holder: AtJapanRecyclerViewAdapter.ViewHolder?, position: Int) {
        // holder is nullable in this signature and asserted here; Kotlin then smart-casts it, so
        // the lines below need no !!.
        AppUtil(fragment.context).setPlatform(mList[position].aucshiporder_platform_id, holder!!.tvAucorderPlatform)
        // Keeps only the text before the first space, so "A B" shows "A"; a value with no space is
        // shown whole.
        holder.tvReceivetime.text = String.format(fragment.context.getString(R.string.value_receive_date), mList[position].aucshiporder_sourcereceivetimeLocal.split(" ")[0])
        holder.tvOrderId.text = String.format(fragment.context.getString(R.string.value_order_id), mList[position].aucshiporder_packingid)

        // The status shows only while a special service exists and is unfinished; every other case
        // clears and hides it, which also wipes text left by a recycled row.
        if (mList[position].hasSpeicalService) {
            holder.tvStatus.visibility = View.VISIBLE

            if (!mList[position].hasSpecialServiceFinished) {
                holder.tvStatus.text = fragment.getString(R.string.special_case_processing)

            } else {
                holder.tvStatus.text = ""
                holder.tvStatus.visibility = View.GONE
            }
        } else {
            holder.tvStatus.text = ""
            holder.tvStatus.visibility = View.GONE
        }

        // Both flags must be true, and visibility is set in both branches because rows are reused.
        if (mList[position].canShowInformButton && mList[position].canInformTransfer) {
            holder.btnTransfer.visibility = View.VISIBLE
        } else {
            holder.btnTransfer.visibility = View.GONE
        }
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        // Ask for the next page after every tenth item
        if ((position + 1) % 10 == 0) {
            // At position 9, (9 + 1) % 10 is 0, so this fires at positions 9, 19, 29 and so on,
            // and fires again if a row is bound again after scrolling back.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    class ViewHolder(var fragment: FragmentAtJapan, itemView: View, val list: MutableList<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvReceivetime: TextView = itemView.findViewById(R.id.tvReceivetime)
        val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val btnTransfer: TextView = itemView.findViewById(R.id.btnTransfer)

        init {
            // adapterPosition is read when the click happens, not when the holder is built.
            rlContainer.setOnClickListener {
                ActivityShipOrderDetailStarter.start(itemView.context,
                        list[adapterPosition].aucshiporder_aucorderid,
                        list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_title,
                        list[adapterPosition].aucshiporder_platform_id,
                        list[adapterPosition].aucshiporder_wonprice,
                        list[adapterPosition].image1,
                        list[adapterPosition].aucshiporder_packingid)
            }

            btnTransfer.setOnClickListener {
                // Passes the whole item so the fragment's dialog can act on it.
                fragment.showConfirmDialog(list[adapterPosition])
            }
        }
    }
}
