/*
 * Shows a read-only list of receipt entries in a RecyclerView. Each row is inflated from
 * item_receipt_record and filled from the entry at its position with its date, status text and
 * three formatted strings. Tapping the row root passes that entry to the fragment's mListener
 * through toReceiptInfo, so the fragment decides what happens next.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityReceipt
import com.pelredor.tpe.fragments.FragmentReceiptRecord

class ReceiptRecordRecyclerViewAdapter(private val context: Context, private val mList: List<EntityReceipt.ListItem>, val fragment: FragmentReceiptRecord) : RecyclerView.Adapter<ReceiptRecordRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_receipt_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The holder is force-unwrapped, so a null holder throws here instead of leaving the row
        // blank.
        holder!!.tvCreateDate.text = mList[position].receiptCreateDate
        holder.tvReceiptStatus.text = mList[position].mPriceStatusText
        // Each label is built from a string resource used as a format pattern, with the entry's
        // value filling its placeholder.
        holder.tvStepId.text = String.format(context.getString(R.string.e_invoice_step_id), mList[position].stepId)
        holder.tvPriceTotal.text = String.format(context.getString(R.string.e_invoice_price_total), mList[position].priceTotal)
        // Two values fill this pattern in order: receiptPeriod goes into the first placeholder and
        // receiptNumber into the second.
        holder.tvReceiptNum.text = String.format(context.getString(R.string.e_invoice_receipt_number), mList[position].receiptPeriod, mList[position].receiptNumber)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llReceiptRecordRoot: LinearLayout = itemView.findViewById(R.id.llReceiptRecordRoot)
        val tvCreateDate: TextView = itemView.findViewById(R.id.tvCreateDate)
        val tvReceiptStatus: TextView = itemView.findViewById(R.id.tvReceiptStatus)
        val tvStepId: TextView = itemView.findViewById(R.id.tvStepId)
        val tvPriceTotal: TextView = itemView.findViewById(R.id.tvPriceTotal)
        val tvReceiptNum: TextView = itemView.findViewById(R.id.tvReceiptNum)

        init{
            llReceiptRecordRoot.setOnClickListener {
                // adapterPosition is read when the click happens, so the entry the row shows at
                // that moment is sent; mListener must already be set on the fragment, or the
                // force-unwrap throws.
                fragment.mListener!!.toReceiptInfo(mList[adapterPosition])
            }
        }


    }
}
