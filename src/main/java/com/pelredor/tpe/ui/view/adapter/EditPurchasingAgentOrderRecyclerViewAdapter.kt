/*
 * Shows the products of one quote order as selectable rows with image, title, price, quantity and
 * seller id, and reports checkbox changes and row taps to the supplied listener by position.
 * Selection lives on each product's isSelected flag, written both by the checkbox listener and by
 * setAllSelect, so the order object is the shared state that survives rebinding.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.databinding.ItemEditPurchasingAgentOrderBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri

open class EditPurchasingAgentOrderRecyclerViewAdapter(
    private val completeQuoteOrder: CompleteQuoteOrderEntity.CompleteQuoteOrder,
    private val onItemListener: OnItemListener
) :
    RecyclerView.Adapter<EditPurchasingAgentOrderRecyclerViewAdapter.ViewHolder>() {

    /**
     * Both callbacks receive the position captured when the row was bound; onCheck is not fired by
     * bind-time state restoring, because the listener is removed while the checkbox is set.
     */
    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemEditPurchasingAgentOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val product = completeQuoteOrder.products[position]

        with(viewHolder) {
            with(binding) {
                // Detach the old listener so restoring the checked state of a recycled row doesn't trigger it
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = product.isSelected
                // The toggle is written to the product before the callback, so the listener sees
                // the order already updated and a later rebind restores the new state.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    product.isSelected = isChecked
                    onItemListener.onCheck(position, isChecked)
                }

                simpleDraweeView.setImageFromUri(product.imageUrl)
                textViewTitle.text = product.title
                // auditPrice is formatted with the locale of currencyTypeByProduct, or null when
                // that is absent, then joined with the order-wide currency string through a
                // two-value format.
                textViewPrice.text = String.format(
                    root.context.getString(R.string.common_two_value),
                    product.auditPrice.numberFormat(completeQuoteOrder.currencyTypeByProduct?.locale),
                    completeQuoteOrder.oneSellerProductsTotalCurrency,
                )
                // Only the last row drops its divider: with three products, position 2 gets GONE
                // and positions 0 and 1 get VISIBLE.
                viewDivider.visibility =
                    if (position == completeQuoteOrder.products.lastIndex) View.GONE else View.VISIBLE
                textViewQuantity.text = String.format(
                    textViewQuantity.context.getString(R.string.shop_cart_quantity),
                    product.quantity
                )

                // An empty sellerId hides the line instead of showing the format with a blank
                // value.
                if (product.sellerId.isNotEmpty()) {
                    textViewSellerId.visibility = View.VISIBLE
                    textViewSellerId.text = String.format(
                        textViewSellerId.context.getString(R.string.shop_cart_seller_id),
                        product.sellerId
                    )
                } else {
                    textViewSellerId.visibility = View.GONE
                }


                root.setOnClickListener {
                    onItemListener.onClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = completeQuoteOrder.products.size

    /**
     * Sets every product's flag and rebinds all rows so the checkboxes follow; since binding
     * detaches the listener first, this does not call onCheck per row.
     */
    fun setAllSelect(isSelect: Boolean) {
        for (product in completeQuoteOrder.products) {
            product.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemEditPurchasingAgentOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
