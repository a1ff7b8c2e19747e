/*
 * Binds a mutable list of manual quotes into rows showing the forwarder name, a delivery-day range
 * and an HTML-formatted currency price, with a radio image marking the selected quote. Tapping an
 * unselected row clears the selection on every other quote, marks the tapped one, clears every
 * insurance flag, reports the position to the optional listener and then redraws all rows.
 * Selection and insurance flags are written into the caller's list elements, so the caller sees
 * them directly.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ManualQuoteListEntity
import com.pelredor.tpe.databinding.ItemMannualQuoteTransportBinding
import com.pelredor.tpe.extension.numberFormat

class ManualQuoteTransportRecyclerViewAdapter(
    private val manualQuoteList: MutableList<ManualQuoteListEntity.ManualQuote>,
        private val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<ManualQuoteTransportRecyclerViewAdapter.ViewHolder>() {
    interface OnItemListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMannualQuoteTransportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = manualQuoteList[position]
        val label: String = viewHolder.itemView.context.getString(R.string.manual_quote_transport_type)
        viewHolder.textViewTransportName.text = String.format(label, item.forwardName)

        val labelDeliverDays: String = viewHolder.itemView.context.getString(R.string.manual_quote_transport_deliver_days)
        viewHolder.textViewDeliverDays.text = String.format(labelDeliverDays, item.deliverMinDay, item.deliverMaxDay)

        val labelDoc: String = viewHolder.itemView.context.getString(R.string.manual_quote_transport_price)
        // The price is formatted with numberFormat before insertion, and the result goes through
        // HtmlCompat so markup in the string resource renders as styling.
        val descString = String.format(labelDoc, item.currency, item.price.numberFormat())
        viewHolder.textViewDescription.text = HtmlCompat.fromHtml(descString, HtmlCompat.FROM_HTML_MODE_LEGACY)

        viewHolder.imageViewSelect.setImageResource(if(item.isSelected) R.drawable.checkradio else R.drawable.checkcircle)
        // Only the last row hides its divider; with three quotes, only position 2 has no divider.
        viewHolder.viewDivider.visibility = if(position == manualQuoteList.lastIndex) View.GONE else View.VISIBLE

        viewHolder.itemView.setOnClickListener {
            // Tapping an already selected row does nothing, so the listener fires only when the
            // selection actually changes.
            if (item.isSelected.not()) {
                manualQuoteList.filter { it.isSelected }.forEach { it.isSelected = false }
                item.isSelected = true
                //set insurance flag false
                manualQuoteList.filter { it.isInsurance }.forEach { it.isInsurance = false }
                onItemListener?.onItemClick(position)
                // A full refresh is needed because both the old and the new selected rows must
                // swap their radio images.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = manualQuoteList.size

    /**
     * Holds view references taken from the binding once, so each bind reuses them instead of
     * looking them up again.
     */
    inner class ViewHolder(binding: ItemMannualQuoteTransportBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textViewTransportName: TextView = binding.textViewTransportName
        val textViewDeliverDays: TextView = binding.textViewDeliverDays
        val textViewDescription: TextView = binding.textViewPrice
        val imageViewSelect: ImageView = binding.imageViewSelect
        val viewDivider: View = binding.viewDivider
    }
}
