/*
 * Renders the values of one order option as clickable cells and keeps at most one of them marked
 * selected. A click on an enabled cell clears the first value already flagged selected and flags
 * the clicked value. It then reports the option name and cell position to the listener; the flag
 * it passes is always true at that point. The adapter changes the shared option entities in place
 * but never redraws itself, so the new highlight only shows once the owner rebinds it.
 */
package com.pelredor.tpe.ui.view.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ShoppingProductDetailEntity

class ChooseShopOrderOptionCellRecyclerViewAdapter(
    private val orderOption: ShoppingProductDetailEntity.OrderOption,
    private val onItemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<ChooseShopOrderOptionCellRecyclerViewAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return orderOption.options.size
    }

    interface OnItemSelectedListener {
        /**
         *
         * @param name: order option name
         * @param position: order option's options position
         */
        fun onItemSelected(name: String, position: Int, isSelected: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewOptionValue: TextView = itemView.findViewById(R.id.textViewOptionValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout depends on how many values the option has. Two or more use the cell layout; a
        // single value, or none, uses the by-width layout. The text gravity set in
        // onBindViewHolder follows the same split.
        val layoutId = when (itemCount > 1) {
            true -> R.layout.item_shop_order_option_cell
            false -> R.layout.item_shop_order_option_cell_by_width
        }
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val options = orderOption.options[position]
        viewHolder.itemView.setOnClickListener {
            // Disabled values swallow the click: no flag changes and the listener is not called.
            if (options.isEnable.not()) {
                return@setOnClickListener
            }
            /* 被選擇的 options 設置為未選擇，點選變更者 options 設置為選擇 */
            when (options.isSelected) {
                // Only a value that was not yet selected clears the previous one, and only the
                // first value found flagged is cleared. Clicking the already-selected cell leaves
                // every flag as it was but still fires the listener.
                false -> orderOption.options.firstOrNull { it.isSelected == true }?.isSelected =
                    false

                true -> {}
            }
            options.isSelected = true
            onItemSelectedListener.onItemSelected(orderOption.name, position, options.isSelected)
        }
        (viewHolder.textViewOptionValue).apply {
            text = options.value
            gravity = when (itemCount > 1) {
                true -> Gravity.CENTER
                false -> Gravity.NO_GRAVITY
            }
            // The background follows the selected flag as it stood at bind time. A click changes
            // the flag but only shows here after the next rebind.
            setBackgroundResource(
                when (options.isSelected) {
                    true -> R.drawable.shape_corner_4dp_solid_c3eaff
                    false -> R.drawable.shape_corner_4dp_solid_ededed
                }
            )
            // Disabled values get grey text; with the early return in the click handler, they also
            // cannot be selected.
            isEnabled = options.isEnable
            setTextColor(
                when (isEnabled) {
                    true -> Color.BLACK
                    false -> ContextCompat.getColor(context, R.color.color_cccccc)
                }
            )
        }
    }
}
