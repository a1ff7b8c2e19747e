/*
 * Shows each complete quote order as a card with its totals, quote header, deadline notice,
 * confirm button and a nested list of its products. The first product's three dates set the card's
 * state. Before completeQuoteDate, the notice is hidden and the button is disabled. Between
 * completeQuoteDate and discountDate, an orange discount deadline shows and the button is enabled.
 * After discountDate, a red auto-cancel notice shows the expire date, and the button stays enabled
 * only until expireDate. Any exception while building the header hides the notice and disables the
 * button. Taps on nested rows are mapped back to the product and sent to onItemClick with both
 * positions.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.databinding.ItemCompleteQuoteOrderBinding
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Each bind makes a new nested cell adapter from the order's products, so the product rows always
 * match the current order.
 */
class CompleteQuoteOrderRecyclerViewAdapter(
    private val completeQuoteOrders: List<CompleteQuoteOrderEntity.CompleteQuoteOrder>,
    private val onItemListener: OnItemListener,
) : RecyclerView.Adapter<CompleteQuoteOrderRecyclerViewAdapter.ViewHolder>() {

    /**
     * onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCompleteQuoteOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * onBindViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The product-currency total is formatted twice: common_two_value joins the currency and
        // amount, and that text fills the total-price string. The local total passes the currency
        // and amount straight to its own string. Either locale may be null.
        val order = completeQuoteOrders[position]
        val binding = holder.binding

        // total price
        binding.textViewPrice.text = String.format(
            binding.root.context.getString(R.string.purchasing_agent_completed_quotation_total_price),
            String.format(
                binding.root.context.getString(R.string.common_two_value),
                order.oneSellerProductsTotalCurrency,
                order.oneSellerProductsTotal.numberFormat(order.currencyTypeByProduct?.locale)
            )
        )

        // local total
        binding.textViewPriceLocal.text = String.format(
            binding.root.context.getString(R.string.purchasing_agent_completed_quotation_total_price_local),
            order.oneSellerProductsTotalLocalCurrency,
            order.oneSellerProductsTotalLocal.numberFormat(order.currencyTypeByProductLocal?.locale)
        )

        // quote id
        try {
            // Only the first product supplies the quote id, platform tag, dates and sellerId for
            // the whole card.
            if (order.products.isNotEmpty()) {

                val product = order.products.first()

                binding.textViewQuoteId.text = String.format(
                    binding.root.context.getString(R.string.purchasing_agent_completed_quotation_quote_id),
                    product.quoteId
                )

                binding.textViewPlatform.platformTag(product.platformType)

                // The !! throws if a date does not convert. The catch below then hides the notice
                // and disables the button rather than crashing the bind.
                val expireDate = product.expireDate.iso8601FormatConvertToDate()!!
                val completeQuoteDate = product.completeQuoteDate.iso8601FormatConvertToDate()!!
                val discountDate = product.discountDate.iso8601FormatConvertToDate()!!

                // All comparisons below use epoch milliseconds, so the date states are judged
                // against the device clock.
                val currentDate = Calendar.getInstance().time

                // Example: completeQuoteDate is 10:00, discountDate is 12:00 and expireDate is
                // 18:00. At 09:00 the button is disabled. At 11:00 the orange notice shows. At
                // 13:00 the red notice shows and the button is enabled. At 19:00 the red notice
                // shows and the button is disabled.
                if (currentDate.time > completeQuoteDate.time) {

                    // Formats dates as month/day and 24-hour time, for example 3/5 14:30, in the
                    // device locale.
                    val format = SimpleDateFormat("M/d HH:mm", Locale.getDefault())

                    if (currentDate.time > discountDate.time) {

                        // Past the discount date, the red notice shows expireDate, not
                        // discountDate, as the auto-cancel time.
                        binding.textViewDiscount.apply {
                            visibility = View.VISIBLE
                            text = String.format(
                                binding.root.context.getString(R.string.purchasing_agent_completed_quotation_auto_cancel),
                                format.format(expireDate)
                            )
                            // set red
                            setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_ff0000))
                        }

                        if (currentDate.time > expireDate.time) {

                            Timber.w("currentDate > expireDate, currentDate: $currentDate, expireDate: $expireDate")

                            // 禁止 button
                            binding.buttonConfirm.also {
                                it.isEnabled = false
                                // The click listener is also cleared, so a recycled card cannot
                                // fire a callback left over from an earlier order.
                                it.setOnClickListener(null)
                            }

                        } else {

                            // 正常的
                            binding.buttonConfirm.also {
                                it.isEnabled = true
                                // Sends the bind-time card position and the first product's
                                // sellerId.
                                it.setOnClickListener {
                                    onItemListener.onClickFillInOrder(
                                        position,
                                        product.sellerId
                                    )
                                }
                            }
                        }

                    } else {

                        // 正常的
                        binding.textViewDiscount.apply {

                            // Still inside the discount window, so the orange notice shows
                            // discountDate.
                            visibility = View.VISIBLE
                            text = String.format(
                                context.getString(R.string.purchasing_agent_completed_quotation_discount),
                                format.format(discountDate)
                            )
                            // set orange
                            setTextColor(ContextCompat.getColor(context, R.color.color_ff8822))
                        }

                        binding.buttonConfirm.also {
                            it.isEnabled = true
                            it.setOnClickListener {
                                onItemListener.onClickFillInOrder(
                                    position,
                                    product.sellerId
                                )
                            }
                        }

                    }

                } else {

                    // 報價日期還沒到
                    Timber.w("currentDate <= completeQuoteDate, currentDate: $currentDate, completeQuoteDate: $completeQuoteDate")

                    // hide discount text view
                    binding.textViewDiscount.visibility = View.GONE

                    // 禁止 button
                    binding.buttonConfirm.also {
                        // The quote is not complete yet, so the order cannot be filled in.
                        it.isEnabled = false
                        it.setOnClickListener(null)
                    }

                }

            } else {
                // 不應該為空，不過為空時可以正常繼續下去
                // hide discount text view
                binding.textViewDiscount.visibility = View.GONE

                // 禁止 button
                binding.buttonConfirm.also {
                    // An empty products list gets the same disabled state as a failure, and the
                    // totals above are still shown.
                    it.isEnabled = false
                    it.setOnClickListener(null)
                }
            }

        } catch (e: Exception) {
            // Catches anything thrown while building the header, including date conversion
            // failures, and leaves the card in its disabled state.
            Timber.e(e)

            // hide discount text view
            binding.textViewDiscount.visibility = View.GONE

            // 禁止 button
            binding.buttonConfirm.also {
                it.isEnabled = false
                it.setOnClickListener(null)
            }
        }

        // recycler view
        binding.recyclerView.also { recyclerView ->

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // A new layout manager and a new adapter are attached on every bind. The order's
            // product currency is passed so nested prices use the same code as the total.
            recyclerView.adapter = CompleteQuoteOrderCellRecyclerViewAdapter(
                order.oneSellerProductsTotalCurrency,
                order.products,
                object : CompleteQuoteOrderCellRecyclerViewAdapter.OnItemListener {
                    override fun onClick(cellPosition: Int) {

                        try {
                            // The product is looked up again by both indexes, so an index that no
                            // longer fits the lists is caught and logged rather than crashing.
                            val product = completeQuoteOrders[position].products[cellPosition]
                            onItemListener.onItemClick(
                                position,
                                cellPosition,
                                product
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                    }
                }
            )
        }
    }

    /**
     * getItemCount
     */
    override fun getItemCount(): Int = completeQuoteOrders.size

    // --- inner class/interface---------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * ViewHolder
     */
    inner class ViewHolder(val binding: ItemCompleteQuoteOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * OnItemListener
     */
    interface OnItemListener {

        // 填寫訂單
        fun onClickFillInOrder(position: Int, sellerId: String)

        /**
         * position is the card's index in completeQuoteOrders, and cellPosition is the row's index
         * in that order's products.
         */
        fun onItemClick(position: Int, cellPosition: Int, product: CompleteQuoteOrderEntity.Product)
    }
}
