/*
 * Lists exchange rates as rows of a currency icon and a rate sentence, where each rate's currency
 * type supplies both the icon and the string template. Rows are inflated via view binding and
 * filled from the list entry at the bound position.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.databinding.ItemExchangeRateBinding
import com.pelredor.tpe.extension.formatByPrice

import timber.log.Timber

class ExchangeRateRecyclerViewAdapter(
    private val exchangeRateList : List<EntityAppIndex.ExchangeRate>
) : RecyclerView.Adapter<ExchangeRateRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemExchangeRateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Any exception while reading the entry or formatting its text is caught and logged
        // through Timber, so a bad entry does not crash the list; the row's views then stay as
        // they were.
        try {
            val exchangeRate = exchangeRateList[position]
            with(viewHolder.binding) {
                imageViewCurrency.setImageResource(exchangeRate.currencyType.iconResource)
                // The template comes from the currency type's rateTextResource and takes the rate,
                // formatted by formatByPrice, as its argument.
                textViewTitle.text = String.format(root.context.getString(exchangeRate.currencyType.rateTextResource), exchangeRate.rate.formatByPrice())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getItemCount(): Int = exchangeRateList.size

    inner class ViewHolder(val binding: ItemExchangeRateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
