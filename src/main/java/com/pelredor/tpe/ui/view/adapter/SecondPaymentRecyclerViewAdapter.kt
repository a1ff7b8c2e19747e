/*
 * Lists shipping orders, each row showing platform, package count, notice date, order number,
 * image, transport mode and a quotation status next to a pay button. The adapter holds the exact
 * ArrayList passed to its constructor. updateItems empties and refills that same list in place and
 * then rebinds all rows. Taps on the pay button go to the optional OnItemListener along with the
 * row position and the item.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemSecondPaymentBinding
import com.pelredor.tpe.enumeration.ManualQuotationType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.transferWayTag

class SecondPaymentRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>,
    private val onItemListener: OnItemListener? = null
) :
    RecyclerView.Adapter<SecondPaymentRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onPaymentClick(position: Int, item: EntityShipOrderList.ListItem)
    }


    /**
     * Keeps the whole binding, so onBindViewHolder reaches every view through it instead of
     * through separate fields.
     */
    inner class ViewHolder(val binding: ItemSecondPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSecondPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = viewHolder.binding
        with(binding){
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
            // Each text is built by filling a string resource template with one item field through
            // String.format.
            tvTotal.text = String.format(root.context.getString(R.string.value_pack),item.packagecnt)
            // Keeps only the text before the first space of the notice time, so a value "A B"
            // shows as "A"; a value with no space is shown whole.
            tvReceivetime.text = String.format(root.context.getString(R.string.value_deliver_date), item.aucshippackage_secinformtime.split(" ")[0])
            tvOocid.text = String.format(root.context.getString(R.string.value_noticed_no),item.aucshiporder_oocid)
            sdvImage.setImageFromUri(item.image1)
            tvTransferWay.transferWayTag(item.aucshiporder_receivertransportoversea)
            // The status label is shown, with its text, only for WAIT_QUOTATION and QUOTE_DONE,
            // and is hidden for any other type. The pay button is made visible in every branch.
            // Each branch sets both views because recycled rows keep whatever an earlier bind
            // left.
            when(item.manualQuotationType) {
                ManualQuotationType.WAIT_QUOTATION -> {
                    binding.tvShipStatus.text = binding.root.context.getString(R.string.wait_quotation)
                    binding.tvShipStatus.visibility = View.VISIBLE
                    binding.btnStartPay.visibility = View.VISIBLE
                }
                ManualQuotationType.QUOTE_DONE -> {
                    binding.tvShipStatus.text = binding.root.context.getString(R.string.quote_done)
                    binding.tvShipStatus.visibility = View.VISIBLE
                    binding.btnStartPay.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvShipStatus.visibility = View.GONE
                    binding.btnStartPay.visibility = View.VISIBLE
                }
            }
            binding.btnStartPay.setOnClickListener {
                // When no listener was given, the ?. call skips the callback and the tap has no
                // effect.
                onItemListener?.onPaymentClick(position,item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * This clears and refills the constructor's list rather than replacing it, so any caller that
     * still holds that list sees the new contents too.
     */
    fun updateItems(items: List<EntityShipOrderList.ListItem>){
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }
}
