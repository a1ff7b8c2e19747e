/*
 * Shows a fixed list of receipt records, one row each, and reports row taps by position to a
 * required OnItemListener. Rows are inflated from item_receipt_record, and ViewHolder finds its
 * views by id once. Binding shows the create date as stored and takes the status text from the
 * receipt itself through getPriceStatusText. It then fills string resources with the step id, the
 * price total, and the receipt period and number.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ReceiptEntity

class ReceiptRecordRecyclerViewAdapter(
    private val receipts: List<ReceiptEntity.Receipt>,
    val onItemListener: OnItemListener
) :
    RecyclerView.Adapter<ReceiptRecordRecyclerViewAdapter.ViewHolder>() {

    /**
     * Receives only the position, so the caller has to find the receipt in its own list.
     */
    interface OnItemListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_receipt_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val receiptInfo = receipts[position]
        viewHolder.tvCreateDate.text = receiptInfo.receiptCreateDate
        // The status text is worked out by the receipt from the row's context rather than stored
        // on it.
        viewHolder.tvReceiptStatus.text = receiptInfo.getPriceStatusText(viewHolder.itemView.context)
        // The resource string is used as a format pattern, and the step id fills its placeholder.
        viewHolder.tvStepId.text = viewHolder.itemView.context.getString(R.string.e_invoice_step_id).format(receiptInfo.stepId)
        viewHolder.tvPriceTotal.text = viewHolder.itemView.context.getString(R.string.e_invoice_price_total).format(receiptInfo.priceTotal)
        // The period and the number fill the pattern's two placeholders in that order.
        viewHolder.tvReceiptNum.text = viewHolder.itemView.context.getString(R.string.e_invoice_receipt_number).format(receiptInfo.receiptPeriod, receiptInfo.receiptNumber)

        // The whole row is clickable, and the listener gets the position captured at bind time.
        viewHolder.itemView.setOnClickListener {
            onItemListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return receipts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCreateDate : TextView = itemView.findViewById(R.id.tvCreateDate)
        val tvReceiptStatus: TextView = itemView.findViewById(R.id.tvReceiptStatus)
        val tvStepId: TextView = itemView.findViewById(R.id.tvStepId)
        val tvPriceTotal: TextView = itemView.findViewById(R.id.tvPriceTotal)
        val tvReceiptNum: TextView = itemView.findViewById(R.id.tvReceiptNum)
    }


}
