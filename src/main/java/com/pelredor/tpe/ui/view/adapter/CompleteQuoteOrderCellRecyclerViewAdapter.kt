/*
 * Shows the products of one quote order as rows: photo, title, unit price, quantity, and optional
 * spec, customer memo and service reply. The currency code comes from the constructor and is used
 * for every row, so all products in one list share it. Each bind sets every optional view to
 * either shown or hidden, and hides the divider on the last row. Row taps are passed to the
 * listener as the row's index in the list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.databinding.ItemCompleteQuoteOrderCellBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri

/**
 * The list is read directly by getItemCount and onBindViewHolder, so any change to it must be
 * followed by a notify call on this adapter.
 */
class CompleteQuoteOrderCellRecyclerViewAdapter(
    private val productCurrency: String,
    private val products: List<CompleteQuoteOrderEntity.Product>,
    private val onItemListener: OnItemListener
) : RecyclerView.Adapter<CompleteQuoteOrderCellRecyclerViewAdapter.ViewHolder>() {

    /**
     * onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCompleteQuoteOrderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * onBindViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // RecyclerView binds only positions below getItemCount, so this index is always inside
        // products.
        val product = products[position]
        val binding = holder.binding

        // product photo
        binding.simpleDraweeView.setImageFromUri(product.imageUrl)

        // title
        binding.textViewTitle.text = product.title

        // price (auditPrice)
        val currencyType = CurrencyType.getCurrencyType(productCurrency)
        // getCurrencyType can return null for an unknown code. numberFormat then gets a null
        // locale, while the raw currency code is still printed before the amount.
        binding.textViewPrice.text = String.format(
            binding.root.context.getString(R.string.common_two_value), productCurrency, product.auditPrice.numberFormat(currencyType?.locale)
        )

        // quantity
        binding.textViewQuantity.text = String.format(
            binding.root.context.getString(R.string.shop_cart_quantity), product.quantity
        )

        // spec
        binding.textViewSpec.also { textView ->
            if (product.spec.isNotEmpty()) {
                // Recycled rows keep earlier state, so both branches set visibility. Otherwise a
                // spec could stay visible on a row whose product has none.
                textView.text = String.format(
                    textView.context.getString(R.string.purchasing_agent_detail_product_spec), product.spec
                )
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

        // memberMemo
        binding.textViewCustomerMemo.also { textView ->
            if (product.memberMemo.isNotEmpty()) {
                textView.text = product.memberMemo
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

        // customerServiceMemo
        binding.viewServiceMemo.also { viewService ->
            if (product.customerServiceMemo.isNotEmpty()) {
                // The reply text sits inside viewServiceMemo, so the whole container is hidden
                // when there is no service memo.
                binding.textViewReply.text = product.customerServiceMemo
                viewService.visibility = View.VISIBLE
            } else {
                viewService.visibility = View.GONE
            }
        }

        // divider
        binding.viewDivider.visibility = if (position == products.lastIndex) {
            // With three products, lastIndex is 2, so only the row at position 2 hides its
            // divider.
            View.GONE
        } else {
            View.VISIBLE
        }

        // The listener is replaced on every bind and reports the position captured at bind time.
        holder.itemView.setOnClickListener {
            onItemListener.onClick(position)
        }
    }

    /**
     * getItemCount
     */
    override fun getItemCount(): Int = products.size

    // --- inner class/interface---------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * ViewHolder
     */
    inner class ViewHolder(val binding: ItemCompleteQuoteOrderCellBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * OnItemListener
     *
     */
    interface OnItemListener {

        /**
         * cellPosition is the row's index in the products list passed to this adapter.
         */
        fun onClick(cellPosition: Int)
    }
}
