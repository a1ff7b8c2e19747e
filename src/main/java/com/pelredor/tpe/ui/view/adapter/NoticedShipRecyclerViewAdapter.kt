/*
 * Shows shipping-notice orders as cards, binding each item's platform tag, notice date, total,
 * number, image and transfer-way tag, and forwards taps to an optional listener. The backing list
 * is the one passed to the constructor, and updateItems replaces its contents and redraws every
 * row.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemNoticedShipBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.transferWayTag

class NoticedShipRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>,
    val onItemListener: OnItemListener? = null
)
    : RecyclerView.Adapter<NoticedShipRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemNoticedShipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNoticedShipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = viewHolder.binding
        binding.tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
        // Only the text before the first space of aucshiporder_informtimeLocal is shown; if there
        // is no space, the whole value is used.
        binding.tvReceivetime.text = binding.root.context.getString(R.string.value_deliver_date).format(
            item.aucshiporder_informtimeLocal.split(" ")[0]
        )
        binding.tvTotal.text = binding.root.context.getString(R.string.value_item4).format(item.ptotal)
        binding.tvOocid.text = binding.root.context.getString(R.string.value_noticed_no).format(item.aucshiporder_oocid)
        binding.sdvImage.setImageFromUri(item.image1)
        binding.tvTransferWay.transferWayTag(item.aucshiporder_receivertransportoversea)

        // The listener gets the position and item captured at bind time; with no listener, a tap
        // does nothing.
        viewHolder.itemView.setOnClickListener {
            onItemListener?.onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills the same list that was given to the constructor, so a caller holding that
     * list sees the change too.
     */
    fun updateItems(items: List<EntityShipOrderList.ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

    /**
     * 事件回調接口
     */
    interface OnItemListener {
        fun onItemClick(position: Int, shipOrderItem: EntityShipOrderList.ListItem)
    }

}
