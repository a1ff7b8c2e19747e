/*
 * Binds a list of ship-order items to rows inflated from item_over_sea_received. Each row gets
 * text, a thumbnail and a status label, and opens a detail screen when tapped. Every ViewHolder is
 * given the same list instance, so its click handler reads whatever item sits at the holder's
 * current adapter position. Binding also drives paging: every tenth bound row calls the
 * OnLoadMoreListener, so setOnLoadMoreListener must be called before position 9 is first bound.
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
import com.pelredor.tpe.activities.ActivityShipOrderDetailStarter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class OverSeaReceivedRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<OverSeaReceivedRecyclerViewAdapter.ViewHolder>() {
    /**
     * A lateinit field with no default, so reading it before setOnLoadMoreListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener
    /**
     * Holds the adapter's whole list rather than one item, so a tap resolves the item by
     * adapterPosition at tap time.
     */
    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        val sdvImage: SimpleDraweeView
        val tvAucorderPlatform: TextView
        val tvAucorderTitle: TextView
        val tvAucshiporderWonprice: TextView
        val tvCurrentPriceLocal: TextView
        val tvAucshiporderReceivetimeLocal: TextView
        val tvShipOrderNum:TextView
        val tvStatus:TextView

        init {
            rlContainer = itemView.findViewById<View>(R.id.rlContainer) as RelativeLayout
            sdvImage = itemView.findViewById<View>(R.id.sdvImage) as SimpleDraweeView
            tvAucorderPlatform = itemView.findViewById<View>(R.id.tvAucorderPlatform) as TextView
            tvAucorderTitle = itemView.findViewById<View>(R.id.tvAucorderTitle) as TextView
            tvAucshiporderWonprice = itemView.findViewById<View>(R.id.tvAucshiporderWonprice) as TextView
            tvCurrentPriceLocal = itemView.findViewById<View>(R.id.tvCurrentPriceLocal) as TextView
            tvAucshiporderReceivetimeLocal = itemView.findViewById<View>(R.id.tvAucshiporderReceivetimeLocal) as TextView
            tvShipOrderNum=itemView.findViewById(R.id.tvShipOrderNum)
            tvStatus=itemView.findViewById(R.id.tvStatus)
            // The listener is set once per holder in init and stays in place across every
            // rebinding of that holder.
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

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_over_sea_received, parent, false)
        return ViewHolder(itemView, mList)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvAucorderTitle.setText(mList[position].aucorder_title)
        val appUtil = AppUtil(context)
        appUtil.setPlatform(mList[position].aucshiporder_platform_id, holder.tvAucorderPlatform)
        // One variable is reused for four labels: each time a format string resource is loaded and
        // the item's value is substituted into it.
        var currentPriceText = context.getString(R.string.value_yen)
        currentPriceText = String.format(currentPriceText, mList[position].aucshiporder_wonprice)
        holder.tvAucshiporderWonprice.text = currentPriceText
        currentPriceText = context.getString(R.string.value_ntd)
        currentPriceText = String.format(currentPriceText, mList[position].aucshiporder_wonpriceLocal)
        holder.tvCurrentPriceLocal.text = currentPriceText
        currentPriceText = context.getString(R.string.value_receive_date)
        // Keeps only the text before the first space of the receive time, e.g. "A B" gives "A". A
        // string with no space is used whole.
        currentPriceText = String.format(currentPriceText, mList[position].aucshiporder_receivetimeLocal.split(" ")[0])
        holder.tvAucshiporderReceivetimeLocal.text = currentPriceText
        currentPriceText = context.getString(R.string.value_order_id)
        currentPriceText = String.format(currentPriceText, mList[position].aucshiporder_packingid)
        holder.tvShipOrderNum.text = currentPriceText
        //image1
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        // The label shows only for an unfinished special service. Both other branches clear and
        // hide it, which also resets a recycled row that had shown it.
        if (mList[position].hasSpeicalService){
            holder.tvStatus.visibility= View.VISIBLE
            if (!mList[position].hasSpecialServiceFinished){
                holder.tvStatus.text= context.getString(R.string.special_case_processing)
            }else{
                holder.tvStatus.text=""
                holder.tvStatus.visibility= View.GONE
            }
            
        }else{
            holder.tvStatus.text=""
            holder.tvStatus.visibility= View.GONE
        }

        // Fires at positions 9, 19, 29 and so on, since (9 + 1) % 10 == 0. It fires again whenever
        // such a row is rebound, for example when scrolling back.
        if ((position + 1) % 10 == 0){
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }
}
