/*
 * Shows the products of a purchasing-agent order as a list that can be collapsed. Only the first
 * product row stays visible until setExpand(true) is called. Each bind fills in the image, title,
 * prices, quantity and the optional spec and memo views. Taps on the top area and on the
 * special-service button send the row's position to the OnItemListener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ItemPurchasingAgentDetailOrderOnProductBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri

class PurchasingAgentDetailOrderOnProductRecyclerViewAdapter(
        private val products: List<OrderInformationOnPurchaseOrderEntity.Product>,
        private val onItemListener: OnItemListener)
    : RecyclerView.Adapter<PurchasingAgentDetailOrderOnProductRecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts as false, so on the first bind every row except position 0 is collapsed.
     */
    private var isExpand = false

    /**
     * Callbacks get the adapter position captured when the row was bound, not the product itself.
     * The caller looks the product up in its own list.
     */
    interface OnItemListener {
        fun onClick(position: Int)

        fun onEditSpecialService(position: Int)
    }

    /**
     * notifyDataSetChanged rebinds every row so each one re-applies the visibility rule below. If
     * it were left out, rows already on screen would keep their old expanded or collapsed state.
     */
    fun setExpand(isExpand: Boolean) {
        this.isExpand = isExpand
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchasingAgentDetailOrderOnProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val dataItem = products[position]
        val binding = viewHolder.binding
        // Position 0 is visible whatever isExpand is set to, so it works as a preview. For
        // example, with 3 products and isExpand false, row 0 shows and rows 1 and 2 are collapsed.
        if (position == 0) {
            viewHolder.itemView.visibility = View.VISIBLE
            // Layout params are reset on every bind because view holders are recycled. A holder
            // that was shrunk to 0x0 would otherwise stay invisible when it is reused for a
            // visible row.
            viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        } else {
            if (isExpand) {
                viewHolder.itemView.visibility = View.VISIBLE
                viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            } else {
                viewHolder.itemView.visibility = View.GONE
                // The row is set to GONE and also given 0x0 params, so a collapsed row takes up no
                // height in the list.
                viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }

        binding.simpleDraweeView.setImageFromUri(dataItem.imageUrl)
        binding.textViewTitle.text = dataItem.title
        // Joins the currency with auditPrice formatted for the currency type's locale. When
        // currencyType is null, a null locale is passed to numberFormat.
        binding.textViewPrice.text = String.format(binding.root.context.getString(R.string.common_two_value), dataItem.currency, dataItem.auditPrice.numberFormat(dataItem.currencyType?.locale))
        binding.textViewQuantity.text = String.format(binding.root.context.getString(R.string.shop_cart_quantity), dataItem.auditQuantity)
        binding.textViewSpec.apply {
            // Visibility is set in both branches because a recycled view may still hold the state
            // from its previous item.
            if (dataItem.auditSpec.isNotEmpty()) {
                text = String.format(context.getString(R.string.purchasing_agent_detail_product_spec), dataItem.auditSpec)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.textViewCustomerMemo.apply {
            if (dataItem.memberMemo.isNotEmpty()) {
                text = dataItem.memberMemo
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The whole service-memo container is shown or hidden, while the reply text goes into
        // textViewReply inside it.
        binding.viewServiceMemo.apply {
            if (dataItem.csMemo.isNotEmpty()) {
                binding.textViewReply.text = dataItem.csMemo
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The row total comes from oneProductTotalAuditPrice as it is, and is not computed here
        // from price and quantity.
        binding.textViewTotalPrice.text = String.format(binding.root.context.getString(R.string.common_two_value), dataItem.currency, dataItem.oneProductTotalAuditPrice.numberFormat(dataItem.currencyType?.locale))
        binding.buttonSpecialService.apply {
            // The button label includes the number of special services, passed in as a string.
            text = String.format(context.getString(R.string.create_purchasing_agent_order_special_service), dataItem.specialServices.size.toString())
            binding.buttonSpecialService.setOnClickListener {
                onItemListener.onEditSpecialService(position)
            }
        }

        binding.viewTop.setOnClickListener {
            onItemListener.onClick(position)
        }
    }

    inner class ViewHolder(val binding: ItemPurchasingAgentDetailOrderOnProductBinding) : RecyclerView.ViewHolder(binding.root)
}
