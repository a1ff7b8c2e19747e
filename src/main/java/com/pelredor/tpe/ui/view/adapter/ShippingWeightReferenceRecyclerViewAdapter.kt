/*
 * Shows a fixed reference table of item categories and their shipping weights, in kilograms or
 * pounds depending on the unit type given at construction. The adapter owns a hard-coded list of
 * five entries, and each entry carries both weights as ready-made strings, so binding only picks
 * which one to show. Rows alternate between two background colors by position, and the divider is
 * hidden on the final row.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.databinding.ItemShippingWeightReferenceBinding
import com.pelredor.tpe.enumeration.UnitType

import timber.log.Timber

class ShippingWeightReferenceRecyclerViewAdapter(
    private var unitType: UnitType? = null
) : RecyclerView.Adapter<ShippingWeightReferenceRecyclerViewAdapter.ViewHolder>() {

    /**
     * A null unit type is replaced with METRIC here, so binding shows kilograms when no unit is
     * passed in.
     */
    init {
        if (unitType == null) {
            unitType = UnitType.METRIC
            Timber.w("unitType is null, set value: $unitType")
        }
    }

    /**
     * Weights are stored as display strings, not numbers; each pound value is the kilogram value
     * converted and rounded to two decimals, e.g. 5 kg gives 11.02.
     */
    data class WeightItem(
        val itemName: String,
        val weightByKg: String,
        val weightByPound: String
    )

    private val weightItems = listOf(
        WeightItem(
            itemName = "手機、平板",
            weightByKg = "1",
            weightByPound = "2.20"
        ),
        WeightItem(
            itemName = "衣服、外套",
            weightByKg = "1",
            weightByPound = "2.20"
        ),
        WeightItem(
            itemName = "輪胎",
            weightByKg = "5",
            weightByPound = "11.02"
        ),
        WeightItem(
            itemName = "古董、瓷器",
            weightByKg = "3",
            weightByPound = "6.61"
        ),
        WeightItem(
            itemName = "相機、手錶",
            weightByKg = "1",
            weightByPound = "2.20"
        )
    )

    inner class ViewHolder(
        binding: ItemShippingWeightReferenceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val textViewItemName: TextView = binding.textViewItemName
        val textViewWeight: TextView = binding.textViewWeight
        val viewDivider: View = binding.viewDivider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShippingWeightReferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val weightItem = weightItems[position]

        viewHolder.textViewItemName.text = weightItem.itemName
        // The chosen string resource serves as a format pattern and the matching weight string
        // fills it, e.g. IMPERIAL on the third row inserts "11.02".
        when (unitType) {
            UnitType.METRIC -> {
                viewHolder.textViewWeight.text = String.format(viewHolder.itemView.context.getString(R.string.shipping_calculator_reference_weight_kg), weightItem.weightByKg)
            }
            UnitType.IMPERIAL -> {
                viewHolder.textViewWeight.text = String.format(viewHolder.itemView.context.getString(R.string.shipping_calculator_reference_weight_pound), weightItem.weightByPound)
            }
            else -> {
                Timber.w("Not define. unitType: $unitType")
            }
        }

        // 切換顏色
        viewHolder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                viewHolder.itemView.context,
                if (position % 2 == 0) android.R.color.white else R.color.color_f6f6f6
            )
        )

        // 關掉最後一項的 divider
        viewHolder.viewDivider.visibility = when (position) {
            // With five items lastIndex is 4, so only the row at position 4 loses its divider;
            // every other row sets it visible again, which matters because holders are recycled
            // between positions.
            weightItems.lastIndex -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Always five, since the list is fixed at construction and never changed.
     */
    override fun getItemCount() = weightItems.size
}
