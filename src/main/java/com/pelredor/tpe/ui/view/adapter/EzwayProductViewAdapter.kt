/*
 * Shows a list of products in a RecyclerView, each row with an image, a title, a shipment date and
 * an order id. If the list is empty, it shows one "nothing found" row instead. getItemCount and
 * getItemViewType both check whether the list is empty, so the single empty row always gets the
 * empty view type and the EmptyViewHolder layout. onBindViewHolder fills only item rows; the empty
 * row's layout is shown unchanged.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EzwayProduct
import com.pelredor.tpe.extension.setImageFromUri
import com.facebook.drawee.view.SimpleDraweeView
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is only read here, so later changes to it show up only after the caller notifies the
 * adapter.
 */
class EzwayProductViewAdapter(private val ezwayProducts: MutableList<EzwayProduct>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * View type for a real product row; the value just needs to differ from VIEW_TYPE_EMPTY.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_EMPTY = 0
    }

    /**
     * Every position gets the same type, chosen by whether the list is empty, so all rows are
     * items or the one row is the empty placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (ezwayProducts.isNotEmpty()) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    override fun getItemCount(): Int {
        // An empty list still shows a single "nothing found" row
        return if (ezwayProducts.isNotEmpty()) {
            ezwayProducts.size
        } else {
            1
        }
    }

    /**
     * The view type picks the layout: the "no finding" placeholder or a product row with its
     * ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_ezway_no_finding, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ezway_product, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? ViewHolder)?.let {
            // The safe cast already skips EmptyViewHolder, and this type check guards the indexing
            // below against the placeholder position when the list is empty.
            if (it.itemViewType == VIEW_TYPE_ITEM) {
                val model = ezwayProducts[position]
                val simpleDraweeView: SimpleDraweeView = it.simpleDraweeView
                simpleDraweeView.setImageFromUri(model.image.src)
                it.textViewProductTitle.text = model.title
                // A missing shipment time clears the date text, so a recycled row does not
                // keep the previous product's date.
                it.textViewShipmentDate.text = ""
                // The time is parsed as date, 'T', time, then a numeric zone offset, and shown as
                // year-month-day only. Parsing with a ParsePosition returns null on a mismatch
                // instead of throwing, so an unreadable time leaves the date blank.
                model.shipmentTime?.let { shipmentTime ->
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.getDefault()
                    ).parse(shipmentTime, ParsePosition(0))?.let { date ->
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                        it.textViewShipmentDate.text = format
                    }
                }
                it.textViewOrderId.text = model.aucshiporderId
            }
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val simpleDraweeView: SimpleDraweeView = itemView.findViewById(R.id.simpleDraweeView)
        val textViewProductTitle: TextView = itemView.findViewById(R.id.textViewProductTitle)
        val textViewShipmentDate: TextView = itemView.findViewById(R.id.textViewShipmentDate)
        val textViewOrderId: TextView = itemView.findViewById(R.id.textViewOrderId)

    }

    /**
     * Needs no fields because the placeholder row shows no data.
     */
    class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v) {}
}
