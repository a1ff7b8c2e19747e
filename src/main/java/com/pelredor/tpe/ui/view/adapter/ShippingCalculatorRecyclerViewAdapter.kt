/*
 * Renders title-and-price rows of a shipping cost breakdown, with styling switched for the whole
 * list by isProduct. Product rows have a bold title and a larger, bold red price; other rows have
 * a grey title and a black price. When a row carries a CurrencyType, its price is formatted with
 * that type's locale and placed into a shared two-value string. Otherwise the raw currency string
 * is joined to the price.
 */
package com.pelredor.tpe.ui.view.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.databinding.ItemShippingCalculatorBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.extension.numberFormat
import timber.log.Timber

class ShippingCalculatorRecyclerViewAdapter(
    private val isProduct: Boolean,
    private val shippingCalculatorDataList: List<ShippingCalculatorData>,
    private val firstIndexColor: Boolean = false
) : RecyclerView.Adapter<ShippingCalculatorRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShippingCalculatorBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val shippingCalculatorData = shippingCalculatorDataList[position]
        viewHolder.binding.run {
            // The top gap is hidden on the first row only, so spacing appears between rows but not
            // above the list.
            viewTopGap.visibility = if (position > 0) View.VISIBLE else View.GONE
            textViewProductTitle.run {
                text = shippingCalculatorData.title
                // This if expression applies colour and size as side effects and also yields the
                // typeface; the non-product branch assigns null. It sets no text size there, so
                // the title keeps the layout's size.
                typeface = if (isProduct) {
                    setTextColor(ContextCompat.getColor(context, android.R.color.black))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    Typeface.DEFAULT_BOLD
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                    null
                }
            }
            textViewProductPrice.run {
                // With a CurrencyType, the type itself and the price formatted for its locale fill
                // the two placeholders of common_two_value.
                text = shippingCalculatorData.currencyType?.let { currencyType ->
                    String.format(
                        context.getString(R.string.common_two_value),
                        currencyType,
                        shippingCalculatorData.price.numberFormat(currencyType.locale)
                    )
                } ?: run {
                    // Without a CurrencyType, a warning is logged and the text becomes the
                    // currency string, a space, and the price formatted with no locale argument.
                    Timber.w("Not define action.")
                    "${shippingCalculatorData.currency} ${shippingCalculatorData.price.numberFormat()}"
                }
                // The price is styled like the title: bold 16sp red for products and plain 14sp
                // black otherwise. Here the size is set in both branches.
                typeface = if (isProduct) {
                    setTextColor(ContextCompat.getColor(context, R.color.color_ff0000))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    Typeface.DEFAULT_BOLD
                } else {
                    setTextColor(ContextCompat.getColor(context, android.R.color.black))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    null
                }
            }
        }
    }

    override fun getItemCount(): Int = shippingCalculatorDataList.size

    /**
     * currencyType may be null, in which case the currency string is shown instead. The price is
     * held as a String and formatted only when the row is bound.
     */
    data class ShippingCalculatorData(
        val currencyType: CurrencyType?,
        val currency: String,
        val title: String,
        val price: String
    )

    inner class ViewHolder(val binding: ItemShippingCalculatorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
