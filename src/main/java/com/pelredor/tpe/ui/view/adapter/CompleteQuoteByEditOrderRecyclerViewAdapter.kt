/*
 * Lists every product of a set of quote orders as checkable rows and reports checks and taps to a
 * listener. At construction, the orders' products are flattened into one private list. That list
 * backs the row count, the binding and select-all, so later changes to the orders list add no
 * rows. Each checkbox mirrors and writes its product's isSelected flag. Each price is formatted
 * with the currency of the order that holds the product, found by id.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.databinding.ItemShopNextBuyBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import timber.log.Timber

class CompleteQuoteByEditOrderRecyclerViewAdapter(
    private val completeQuoteOrders: List<CompleteQuoteOrderEntity.CompleteQuoteOrder>,
    private val onItemListener: OnItemListener
) :
    RecyclerView.Adapter<CompleteQuoteByEditOrderRecyclerViewAdapter.ViewHolder>() {

    /**
     * Both callbacks receive the position captured when the row was bound: onItemCheck fires on
     * each checkbox toggle, and onItemClick fires on a tap anywhere on the row.
     */
    interface OnItemListener {
        fun onItemCheck(position: Int, isChecked: Boolean)
        fun onItemClick(position: Int, product: CompleteQuoteOrderEntity.Product)
    }

    /**
     * For two orders holding 2 and 3 products, this yields 5 rows in order; addAll reports false
     * only when nothing was added, so the warning means the orders held no products.
     */
    private val products = mutableListOf<CompleteQuoteOrderEntity.Product>().apply {
        val checkAdd = this.addAll(completeQuoteOrders.flatMap { it.products })
        if (!checkAdd) {
            Timber.w("checkAdd is false.")
        }
    }

    inner class ViewHolder(val binding: ItemShopNextBuyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemShopNextBuyBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = products[position]
        holder.binding.run {
            // The old listener is detached before isChecked is set; otherwise, restoring a reused
            // row's state would fire the previous row's listener and overwrite another product's
            // flag.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isSelected
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
                // The position passed is the one from this bind, not a position looked up at click
                // time.
                onItemListener.onItemCheck(position, isChecked)
            }
            simpleDraweeView.setImageFromUri(item.imageUrl)
            textViewPlatform.platformTag(item.platformType)
            textViewTitle.text = item.title
            // Here break leaves only the inner loop and return@forEach skips empty orders, so
            // every order is scanned; if one id appears in several orders, the last match sets the
            // price and currency.
            completeQuoteOrders
                .forEach { order ->
                    if(order.products.isEmpty())
                        return@forEach
                    for(product in order.products) {
                        if(item.id == product.id) {
                            textViewPrice.text = String.format(
                                root.context.getString(R.string.common_two_value),
                                item.auditPrice.numberFormat(order.currencyTypeByProduct?.locale),
                                order.oneSellerProductsTotalCurrency
                            )
                            break
                        }
                    }
                }
            // Only the last row hides its divider.
            viewDivider.isGone = position == products.lastIndex
            textViewQuantity.text = String.format(
                textViewQuantity.context.getString(R.string.shop_cart_quantity),
                item.quantity
            )
            // Visibility is reset in both branches so a reused row does not keep an earlier seller
            // id.
            if (item.sellerId.isNotEmpty()) {
                textViewSellerId.isVisible = true
                textViewSellerId.text = String.format(
                    textViewSellerId.context.getString(R.string.shop_cart_seller_id),
                    item.sellerId
                )
            } else {
                textViewSellerId.isVisible = false
            }

            holder.itemView.setOnClickListener {
                onItemListener.onItemClick(position, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * No onItemCheck calls result from this, because rebinding detaches each checkbox listener
     * before restoring the checkbox state from the flags.
     */
    fun setAllSelect(isSelect: Boolean) {
        products.forEach { it.isSelected = isSelect }
        notifyDataSetChanged()
    }
}
