/*
 * Shows purchase-order products as checkable rows, the same way as the next-buy list, and adds
 * each product's deny memo under the row when it has one. The checkbox writes the product's
 * isSelected flag and then reports the change with the row's position. Row clicks also go to the
 * listener. updateProducts swaps the backing list and setAllSelect overwrites every flag, and both
 * then call notifyDataSetChanged so every row is bound again from the model.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ProductOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ItemShopNotBuyBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri

class ShopNotBuyRecyclerViewAdapter(products: List<ProductOnPurchaseOrderEntity.Product>, private val onItemListener: OnItemListener) : RecyclerView.Adapter<ShopNotBuyRecyclerViewAdapter.ViewHolder>(){


    /**
     * This is a separate interface from the next-buy adapter's, so a caller that handles both
     * lists has to implement each one.
     */
    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
        fun onClick(position: Int)
    }

    /**
     * This list is filled from the constructor list and refilled only through updateProducts, so
     * the caller can change its own list without touching what is shown.
     */
    private val products: ArrayList<ProductOnPurchaseOrderEntity.Product> = arrayListOf()

    init {
        this.products.addAll(products)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemShopNotBuyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val product = products[position]
        // The listener is cleared first, because setting isChecked on a reused view would
        // otherwise run the listener from its last bind and change that earlier product.
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
        viewHolder.binding.checkBox.isChecked = product.isSelected
        viewHolder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            product.isSelected = isChecked
            onItemListener.onCheck(position, isChecked)
        }

        viewHolder.binding.simpleDraweeView.setImageFromUri(product.imageUrl)
        viewHolder.binding.textViewPlatform.platformTag(product.platformType)
        viewHolder.binding.textViewTitle.text = product.title
        viewHolder.binding.textViewPrice.text = String.format(viewHolder.binding.root.context.getString(R.string.common_two_value), product.productCurrency, product.price.numberFormat(product.currencyType?.locale))
        // The divider is hidden only when position equals lastIndex; for a single product,
        // position 0 has no divider.
        viewHolder.binding.viewDivider.visibility = if (position == products.lastIndex) View.GONE else View.VISIBLE
        viewHolder.binding.textViewQuantity.text = String.format(viewHolder.binding.textViewQuantity.context.getString(R.string.shop_cart_quantity), product.quantity)

        // A seller label is shown only when sellerId has text.
        if (product.sellerId.isNotEmpty()) {
            viewHolder.binding.textViewSellerId.visibility = View.VISIBLE
            viewHolder.binding.textViewSellerId.text = String.format(viewHolder.binding.root.context.getString(R.string.shop_cart_seller_id), product.sellerId)
        } else {
            viewHolder.binding.textViewSellerId.visibility = View.GONE
        }
        // The memo block is shown only when denyMemo has text. Its text is still set when the
        // block is hidden, so a recycled row never keeps a previous memo.
        viewHolder.binding.viewReply.visibility = if (product.denyMemo.isNotEmpty()) View.VISIBLE else View.GONE
        viewHolder.binding.textViewReply.text = product.denyMemo

        viewHolder.itemView.setOnClickListener {
            onItemListener.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return products.count()
    }

    /**
     * The same list instance is cleared and refilled, then all rows are rebound.
     */
    fun updateProducts(products: List<ProductOnPurchaseOrderEntity.Product>) {
        val list = this.products
        list.clear()
        list.addAll(products)
        notifyDataSetChanged()
    }

    /**
     * Flags change on the shared product objects, so the caller sees them, but onCheck is not
     * called for this bulk change.
     */
    fun setAllSelect(isSelect: Boolean) {
        products.forEach {
            it.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemShopNotBuyBinding) : RecyclerView.ViewHolder(binding.root)

}
