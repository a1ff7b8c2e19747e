/*
 * Lists purchase orders with their packing id, total price in the order's currency, local price,
 * and a nested vertical list of products built by PurchasingAgentOrderCellRecyclerViewAdapter.
 * Clicks reach OnItemListener in three ways: a product click carries both the order index and the
 * product index, a content click asks for order detail, and a retry button shows only for the two
 * declined-payment states. setOrders replaces the backing list in place and redraws every row.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.PurchaseOrdersEntity
import com.pelredor.tpe.databinding.ItemPurchasingAgentOrderBinding
import com.pelredor.tpe.enumeration.PurchasingAgentOrderStateType
import com.pelredor.tpe.extension.numberFormat

/**
 * setOrders clears and refills this same ArrayList instance, so any caller holding the list passed
 * in sees those changes too.
 */
class PurchasingAgentOrderRecyclerViewAdapter(private val orders :ArrayList<PurchaseOrdersEntity.Order>,private val onItemListener:OnItemListener) : RecyclerView.Adapter<PurchasingAgentOrderRecyclerViewAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemPurchasingAgentOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchasingAgentOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val order = orders[position]
        val binding = viewHolder.binding
        binding.textViewPackingId.text = String.format(binding.root.context.getString(R.string.purchasing_agent_order_order_id),order.packingId)
        // The price is formatted in two steps: the currency and the locale-formatted
        // completePriceByCurrency are joined first, and that text is then placed into the
        // total-price label.
        val priceText = String.format(binding.root.context.getString(R.string.common_two_value),order.currency,order.completePriceByCurrency.numberFormat(order.currencyType?.locale))
        binding.textViewPrice.text = String.format(binding.root.context.getString(R.string.purchasing_agent_completed_quotation_total_price),priceText)
        binding.textViewPriceLocal.text = String.format(binding.root.context.getString(R.string.value_ntd),order.completeGoodsPriceLocal.numberFormat())
        binding.recyclerView.let {
            // A new layout manager and cell adapter are set on every bind, so a recycled row never
            // shows the previous order's products.
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = PurchasingAgentOrderCellRecyclerViewAdapter(order.products,object : PurchasingAgentOrderCellRecyclerViewAdapter.OnItemListener{
                override fun onClick(cellPosition: Int) {
                    // position is the outer order index captured at this bind, and cellPosition
                    // comes from the inner adapter.
                    onItemListener.onItemClick(position,cellPosition)
                }
            })
        }
        // Declined payments show the retry action instead of the order content
        when(order.orderState) {
            PurchasingAgentOrderStateType.AFTEE_PAYMENT_DECLINED_OF_AMOUNT_INSUFFICIENT,PurchasingAgentOrderStateType.AFTEE_PAYMENT_DECLINED_OF_RETRY_PAYMENT -> {
                binding.viewAction.visibility = View.VISIBLE
                binding.buttonRetryPayment.setOnClickListener {
                    onItemListener.onClickRetryPayment(position,order)
                }
                binding.viewContent.let { content->
                    content.isGone = true
                    // This branch clears the content listener and the other branch clears the
                    // retry listener. Without that, a recycled row could keep the handler from the
                    // state it was last bound in.
                    content.setOnClickListener(null)
                }
            }
            else -> {
                binding.viewAction.visibility = View.GONE
                binding.buttonRetryPayment.setOnClickListener(null)
                binding.viewContent.let { content->
                    content.isVisible = true
                    content.setOnClickListener {
                        onItemListener.onClickForOrderDetail(position,order)
                    }
                }
            }
        }
    }

    override fun getItemCount() = orders.size

    fun setOrders(orders: List<PurchaseOrdersEntity.Order>) {
        this.orders.clear()
        this.orders.addAll(orders)
        // No per-item difference is computed, so every row is rebound.
        notifyDataSetChanged()
    }



    interface OnItemListener {
        fun onItemClick(position: Int,cellPosition:Int)
        fun onClickForOrderDetail(position: Int, order: PurchaseOrdersEntity.Order)
        fun onClickRetryPayment(position: Int, order: PurchaseOrdersEntity.Order)
    }
}
