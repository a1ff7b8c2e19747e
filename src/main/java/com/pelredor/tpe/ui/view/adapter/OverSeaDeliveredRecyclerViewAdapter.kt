/*
 * Fills a RecyclerView with overseas ship orders, one row per EntityShipOrderList.ListItem from
 * the list passed in. onBindViewHolder fills each row's header through view extensions. It then
 * calls initPackageItem, which inflates one child view per package into llContainer and picks the
 * date text and shipment number format for each package. The confirm-received button and the whole
 * row pass the bound position and item to the optional OnItemListener, and updateItems replaces
 * the list contents and redraws every row.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemOverSeaDeliveredBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.transferWayTag
import com.pelredor.tpe.extension.transferWayTagVisibleBySelfPickUp
import com.pelredor.tpe.ui.view.activity.WebActivity

class OverSeaDeliveredRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>,
    private val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<OverSeaDeliveredRecyclerViewAdapter.ViewHolder>() {
    /**
     * Rebuilds the package area of one row on every bind, leaving one child view per entry in
     * packages; an empty list leaves the container empty.
     */
    private fun initPackageItem(
        viewHolder: ViewHolder,
        aucshiporder_receivertransportoversea: String,
        packages: ArrayList<EntityShipOrderList.PackageItem>
    ) {
        // Rows are recycled, so package views added for the previously bound item are removed
        // first; without this they would pile up across binds.
        viewHolder.binding.llContainer.removeAllViews()
        for (item in packages) {
            val view = LayoutInflater.from(viewHolder.itemView.context).inflate(
                R.layout.item_over_sea_delivered_package, null, false
            )
            val tv = view.findViewById<TextView>(R.id.tvAucshippackage_shipmentno)
            val tvDeliverTime = view.findViewById<TextView>(R.id.tvDeliverTime)
            // An empty shipment time shows the hope ship date in the expected-delivery text;
            // otherwise the shipment time fills the delivered text. Both keep only the text before
            // the first space, so "A B" becomes "A", and a value with no space is shown whole.
            if (item.aucshippackage_shipmenttime == ""){
                tvDeliverTime.text = String.format(viewHolder.itemView.context.getString(R.string.value_expect_deliver), item.aucshippackage_hopeshipdate.split(" ")[0])
            }else{
                tvDeliverTime.text = String.format(viewHolder.itemView.context.getString(R.string.value_deliverd), item.aucshippackage_shipmenttime.split(" ")[0])
            }
            val icCopy = view.findViewById<ImageView>(R.id.ivCopy)
            // Each listener captures its own package item, so every copy button copies the
            // shipment number of its own package.
            icCopy.setOnClickListener {
                copyToClipboard(it.context, item.aucshippackage_shipmentno)
            }
            val icTransport = view.findViewById<ImageView>(R.id.ivTransport)
            icTransport.setOnClickListener {
                WebActivity.startIntent(
                    viewHolder.itemView.context,
                    null,
                    item.aucshippackage_transportlocalUrl
                )
            }
            // Transport type "12" uses its own shipment number label and hides the copy and tracking buttons
            if (aucshiporder_receivertransportoversea == "12") {
                tv.text = String.format(viewHolder.itemView.context.getString(R.string.value_aucshippackage_shipmentno_2), item.aucshippackage_shipmentno)
                icCopy.visibility = View.GONE
                icTransport.visibility = View.GONE
            } else {
                tv.text = String.format(viewHolder.itemView.context.getString(R.string.value_aucshippackage_shipmentno), item.aucshippackage_shipmentno)
            }
            viewHolder.binding.llContainer.addView(view)
        }
    }

    /**
     * Replaces the primary clip with a plain-text clip holding text, then shows a short toast
     * confirming the copy.
     */
    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.resources.getString(R.string.overseadelivered_copymsg), Toast.LENGTH_SHORT).show()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemOverSeaDeliveredBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * The shipment date keeps only the text before the first space of
     * aucshippackage_shipmenttimeLocal, and the transfer way tag is set and then shown or hidden
     * from the same aucshiporder_receivertransportoversea value.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.binding.apply {
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
            tvAucshippackageShipmenttimeLocal.text =
                String.format(root.context.getString(R.string.value_deliver),
                    item.aucshippackage_shipmenttimeLocal.split(" ")[0])
            sdvImage.setImageFromUri(item.image1)
            tvTransferWay.transferWayTag(item.aucshiporder_receivertransportoversea)
            tvTransferWay.transferWayTagVisibleBySelfPickUp(item.aucshiporder_receivertransportoversea)
        }

        initPackageItem(
            viewHolder,
            item.aucshiporder_receivertransportoversea,
            item.packageItems
        )

        // Position and item are captured at bind time; with no listener set, taps do nothing
        // because of the safe call.
        viewHolder.binding.btnConfirmReceived.setOnClickListener {
            onItemListener?.onItemConfirmReceived(position, item)
        }
        viewHolder.itemView.setOnClickListener {
            onItemListener?.onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the ArrayList given to the constructor, so the caller's list changes too;
     * notifyDataSetChanged then rebinds all rows and rebuilds their package areas.
     */
    fun updateItems(items: List<EntityShipOrderList.ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemOverSeaDeliveredBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemListener {
        fun onItemConfirmReceived(position: Int, item: EntityShipOrderList.ListItem)
        fun onItemClick(position: Int, item: EntityShipOrderList.ListItem)
    }
}
