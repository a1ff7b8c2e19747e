/*
 * Shows one row for each EntityShipOrderList.ListItem: a platform tag, receive, overseas-ship and
 * expected-arrival dates, a packing id, a special-service label, an image and an optional transfer
 * button. The adapter keeps the ArrayList it is given and changes that same list in updateItems
 * before redrawing every row. Taps on a row and on its transfer button go to the optional
 * OnItemListener along with the position and the item, and they do nothing when no listener is
 * set.
 */
package com.pelredor.tpe.ui.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemShippingOrderOfTransferringBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri

/**
 * [RecyclerView.Adapter] that can display a list of [EntityShipOrderList.ListItem].
 */
class ShippingOrderOfTransferringRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>,
    val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<ShippingOrderOfTransferringRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemShippingOrderOfTransferringBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShippingOrderOfTransferringBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val item = items[position]

        // The platform id is mapped to a PlatformType, and platformTag renders it on the text
        // view.
        viewHolder.binding.tvAucorderPlatform.let {
            it.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
        }

        // The receive time is inserted as it is, with no empty check, unlike the ship time below.
        viewHolder.binding.tvReceivetime.text =
            String.format(
                viewHolder.binding.root.context.getString(R.string.value_receive_date),
                item.aucshiporder_sourcereceivetimeLocal)

        val overSeaShipTime = item.aucshiporder_sourceshiptimeLocal
        // An empty ship time puts the "not value" placeholder string into the same template
        // instead.
        viewHolder.binding.textViewOverSeaShipTime.text = if(overSeaShipTime.isNotEmpty()) {
            String.format(
                viewHolder.binding.root.context.getString(R.string.value_over_sea_ship_time),
                overSeaShipTime
            )
        }
        else{
            String.format(
                viewHolder.binding.root.context.getString(R.string.value_over_sea_ship_time),
                viewHolder.binding.root.context.getString(R.string.purchasing_agent_detail_order_not_value)
            )
        }

        // 預計到台時間
        viewHolder.binding.textViewExpectedArriveTaiwanShipTime.text =
            if(overSeaShipTime.isNotEmpty()) {
                // The arrival estimate is shown only when the overseas ship time is non-empty, and
                // its own value is not checked for emptiness.
                String.format(
                    viewHolder.binding.root.context.getString(R.string.value_expected_arrive_taiwan_ship_time),
                    item.aucshiporder_estimate_arrivedtw
                )
            }
            else{
                String.format(
                    viewHolder.binding.root.context.getString(R.string.value_expected_arrive_taiwan_ship_time),
                    viewHolder.binding.root.context.getString(R.string.purchasing_agent_detail_order_not_value)
                )
            }

        val orderId = item.aucshiporder_packingid
        viewHolder.binding.tvOrderId.text =
            String.format(
                viewHolder.binding.root.context.getString(R.string.value_order_id), orderId)

        // There are three outcomes: no service hides the label, an unfinished service shows the
        // processing text, and a finished service hides it. Both hiding branches reset the text
        // and the visibility because rows are recycled.
        if (item.hasSpeicalService){
            viewHolder.binding.tvStatus.visibility = View.VISIBLE
            // 有服務但是沒結束 做特殊處理
            if(!item.hasSpecialServiceFinished){
                viewHolder.binding.tvStatus.text =
                    viewHolder.binding.root.context.getString(R.string.special_case_processing)
            }
            // 有服務且結束了，回復常態
            else{
                viewHolder.binding.tvStatus.text = ""
                viewHolder.binding.tvStatus.visibility = View.GONE
            }
        }
        // 回復常態
        else{
            viewHolder.binding.tvStatus.text = ""
            viewHolder.binding.tvStatus.visibility = View.GONE
        }

        // The transfer button appears only when both flags are true.
        if(item.canShowInformButton && item.canInformTransfer){
            viewHolder.binding.btnTransfer.visibility = View.VISIBLE
        }
        else{
            viewHolder.binding.btnTransfer.visibility = View.GONE
        }

        viewHolder.binding.sdvImage.setImageFromUri(item.image1)

        // The lambda captures the position and item from this bind call.
        viewHolder.binding.btnTransfer.setOnClickListener {
            onItemListener?.onItemClickByTransfer(position, item)
        }

        // A tap anywhere on the row reports onItemClick, while taps on the transfer button go to
        // its own listener.
        with(viewHolder.itemView) {
            setOnClickListener {
                onItemListener?.onItemClick(position, item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row is rebound after a replacement, so the lint warning about a full refresh is
     * suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<EntityShipOrderList.ListItem>) {
        // The constructor's ArrayList is cleared and refilled in place, so whoever passed that
        // list sees the new contents too.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Both callbacks receive the bound position and the item shown in that row.
     */
    interface OnItemListener{
        fun onItemClick(position: Int, shipOrderItem: EntityShipOrderList.ListItem)
        fun onItemClickByTransfer(position: Int, shipOrderItem: EntityShipOrderList.ListItem)
    }
}
