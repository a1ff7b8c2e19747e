/*
 * Shows each product of a purchase order as one row with its image, title, audited unit price,
 * audited quantity, a rounded-up total, an optional spec, optional memos and a special-service
 * button. The caller passes in the product list and an OnItemListener. onCreateViewHolder inflates
 * one binding per row, and onBindViewHolder fills that binding from products[position]. The row
 * count is the list size. The only callback is onEditSpecialService, which receives the bound
 * position.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ProductsBySellerOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ItemCreatePurchasingAgentOrderBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri
import kotlin.math.ceil

/**
 * The adapter only reads the list and never changes it, so whoever changes the list passed in must
 * call RecyclerView's notify methods themselves.
 */
class CreatePurchasingAgentOrderRecyclerViewAdapter(
    private val products: List<ProductsBySellerOnPurchaseOrderEntity.Product>,
    private val onItemListener: OnItemListener,
) :
    RecyclerView.Adapter<CreatePurchasingAgentOrderRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCreatePurchasingAgentOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreatePurchasingAgentOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val product = products[position]
        viewHolder.binding.apply {
            simpleDraweeView.setImageFromUri(product.imageUrl)
            textViewTitle.text = product.title
            textViewPrice.text = String.format(
                root.context.getString(R.string.common_two_value),
                product.currency,
                product.auditPrice.numberFormat(product.currencyType?.locale)
            )
            textViewQuantity.text = String.format(
                root.context.getString(R.string.shop_cart_quantity),
                product.auditQuantity
            )
            // The total is the unit price times the quantity (taken as an Int), rounded up to a
            // whole number before numberFormat; for example, a price of 12.5 and a quantity of 3
            // give 37.5, which becomes 38.0.
            val totalPrice =
                ceil(product.auditPrice.toFloat() * product.auditQuantity.toInt()).toString()
            textViewTotalPrice.text = String.format(
                root.context.getString(R.string.common_two_value),
                product.currency,
                totalPrice.numberFormat(product.currencyType?.locale)
            )

            // region spec
            val spec = product.spec
            // Visibility is set in both branches because holders are recycled; without the GONE
            // branch, a product with no spec would still show the previous row's spec text.
            if (spec.isNotEmpty()) {
                textViewSpec.apply {
                    this.text = String.format(
                        this.context.getString(R.string.purchasing_agent_detail_product_spec),
                        spec
                    )
                    this.visibility = View.VISIBLE
                }
            } else {
                textViewSpec.visibility = View.GONE
            }
            // endregion

            // region memo
            viewMemo.visibility =
                if (product.memberMemo.isNotEmpty() || product.customerServiceMemo.isNotEmpty()) View.VISIBLE else View.GONE
            // The outer memo block above is shown when either memo has text, and the member memo
            // and the customer-service reply are then toggled separately, so one of them can be
            // hidden inside a visible block.
            textViewCustomerMemo.apply {
                if (product.memberMemo.isNotEmpty()) {
                    this.text = product.memberMemo
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }
            viewServiceMemo.apply {
                if (product.customerServiceMemo.isNotEmpty()) {
                    textViewReply.text = product.customerServiceMemo
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }
            // endregion

            // region special service
            buttonSpecialService.apply {
                // Only services flagged isSelected are counted; for example, three service ids
                // with two selected show 2.
                this.text = String.format(
                    this.context.getString(R.string.create_purchasing_agent_order_special_service),
                    product.cacheBySpecialServiceData.specialServiceIds.filter { serviceId -> serviceId.isSelected }.size
                )
                // The condition uses itemCount, the number of products in the whole adapter, not
                // anything about this product; with a single product the button is hidden and its
                // listener is cleared, so a recycled row keeps no callback from an earlier bind.
                this.visibility = if (itemCount > 1) {
                    this.setOnClickListener {
                        // The position sent is the one captured when this row was bound.
                        onItemListener.onEditSpecialService(position)
                    }
                    View.VISIBLE
                } else {
                    this.setOnClickListener(null)
                    View.GONE
                }
            }
            // endregion
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * The host implements this to edit the special services of the product at the given adapter
     * position.
     */
    interface OnItemListener {
        fun onEditSpecialService(position: Int)
    }
}
