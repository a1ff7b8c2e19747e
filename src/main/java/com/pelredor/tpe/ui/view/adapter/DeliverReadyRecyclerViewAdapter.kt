/*
 * Binds ready-to-deliver shipping orders into item_deliver_ready rows through view binding. The
 * adapter keeps one mutable list: onBindViewHolder reads it by position, and updateItems replaces
 * its contents. Each bind fills in the platform tag, confirm date, package count, notice number,
 * image and transfer-way tag. Row taps go to the optional OnItemListener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemDeliverReadyBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.transferWayTag
import com.pelredor.tpe.extension.transferWayTagVisibleBySelfPickUp

class DeliverReadyRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>,
    private val onItemListener: OnItemListener? = null
) :
    RecyclerView.Adapter<DeliverReadyRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onItemClick(position: Int, item: EntityShipOrderList.ListItem)
    }

    inner class ViewHolder(val binding: ItemDeliverReadyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemDeliverReadyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.binding.apply {
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
            // Only the text before the first space of the confirm time is shown, so a value
            // holding a date and then a time shows just the date; a value with no space is shown
            // whole.
            tvReceivetime.text = String.format(
                root.context.getString(R.string.value_payment_date),
                item.aucshippackage_secconfirmtime.split(" ")[0]
            )
            tvTotal.text = String.format(
                root.context.getString(R.string.value_pack),
                item.packagecnt
            )
            tvOocid.text =
                String.format(root.context.getString(R.string.value_noticed_no), item.aucshiporder_oocid)
            sdvImage.setImageFromUri(item.image1)
            tvTransferWay.transferWayTag(item.aucshiporder_receivertransportoversea)
            tvTransferWay.transferWayTagVisibleBySelfPickUp(item.aucshiporder_receivertransportoversea)
            // The pickup QR icon shows only when the transport value maps to
            // SELF_PICK_UP_FROM_TAIWAN and pickupAppointment is true. Every other case sets GONE,
            // which a recycled row needs so it does not keep the last item's visibility.
            val shipCodeType = ShipCodeType.getShipCodeType(item.aucshiporder_receivertransportoversea)
            imageViewSelfPickupQrcode.visibility = if(shipCodeType == ShipCodeType.SELF_PICK_UP_FROM_TAIWAN && item.pickupAppointment)
                View.VISIBLE
            else
                View.GONE

            // The listener receives the position and item captured at bind time; with no listener,
            // a tap does nothing.
            viewHolder.itemView.setOnClickListener {
                onItemListener?.onItemClick(position, item)
            }
        }

    }

    /**
     * Clears and refills the same ArrayList passed to the constructor, so a caller holding that
     * list sees it change; notifyDataSetChanged then rebinds every row.
     */
    fun updateItems(items: List<EntityShipOrderList.ListItem>){
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

}
