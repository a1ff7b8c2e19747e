/*
 * Shows the products of a purchasing-agent order in a list where every row is always visible. Each
 * bind fills in the image, the platform tag, the title, price and quantity, and the optional spec,
 * customer memo and service memo views. Taps on the top area and on the special-service button
 * send the bound position to the OnItemListener, and the caller resolves the product from its own
 * list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ItemPurchasingAgentDetailProductBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri

class PurchasingAgentDetailProductRecyclerViewAdapter(
        private val products: List<OrderInformationOnPurchaseOrderEntity.Product>,
        private val onItemListener: OnItemListener)
    : RecyclerView.Adapter<PurchasingAgentDetailProductRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onClick(position: Int)
        fun onEditSpecialService(position: Int)
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchasingAgentDetailProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val dataItem = products[position]
        val binding = viewHolder.binding

        binding.simpleDraweeView.setImageFromUri(dataItem.imageUrl)
        // The platformTag extension sets up the platform label from the product's platformType.
        binding.textViewPlatform.platformTag(dataItem.platformType)
        binding.textViewTitle.text = dataItem.title
        // Joins the currency with auditPrice formatted for the currency type's locale. When
        // currencyType is null, a null locale is passed to numberFormat.
        binding.textViewPrice.text = String.format(binding.root.context.getString(R.string.common_two_value), dataItem.currency, dataItem.auditPrice.numberFormat(dataItem.currencyType?.locale))
        binding.textViewQuantity.text = String.format(binding.root.context.getString(R.string.shop_cart_quantity), dataItem.auditQuantity)
        // Both branches set visibility so that a recycled row does not keep the state of an
        // earlier item.
        binding.textViewSpec.apply {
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

        // The container view is toggled as a whole, and the reply text is written to textViewReply
        // inside it.
        binding.viewServiceMemo.apply {
            if (dataItem.csMemo.isNotEmpty()) {
                binding.textViewReply.text = dataItem.csMemo
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.buttonSpecialService.apply {
            // The label shows how many special services the product has. products[position] is the
            // same item as dataItem.
            text = String.format(context.getString(R.string.create_purchasing_agent_order_special_service), products[position].specialServices.size)
            // The click reports the position captured at bind time.
            binding.buttonSpecialService.setOnClickListener {
                onItemListener.onEditSpecialService(position)
            }
        }

        // Taps on the top area report the position to onClick.
        binding.viewTop.setOnClickListener {
            onItemListener.onClick(position)
        }
    }

    inner class ViewHolder(val binding: ItemPurchasingAgentDetailProductBinding) : RecyclerView.ViewHolder(binding.root)
}
