/*
 * Lists each order option of a product as a titled row holding a wrapping flexbox grid of its
 * value cells. It also narrows which values of the other options can still be chosen. Each bind
 * builds a fresh layout manager and a fresh cell adapter over the same option entity, and all of
 * them share one internal listener. When a cell is selected, that listener finds the inventories
 * that contain the chosen name and value and rewrites the enable flags of the other options'
 * values from those inventories' stock. It then redraws every row and only afterwards forwards the
 * name and position to the outer listener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.data.source.remote.entity.ShoppingProductDetailEntity
import com.pelredor.tpe.databinding.ItemShopOrderOptionBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import timber.log.Timber

class ChooseShopOrderOptionRecyclerViewAdapter(
    private val shoppingProductDetailEntity: ShoppingProductDetailEntity,
    private val onItemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<ChooseShopOrderOptionRecyclerViewAdapter.ViewHolder>() {

    interface OnItemSelectedListener {
        /**
         * callback anything ChooseShopOrderOptionRecyclerViewAdapter changed.
         * @param name: order option name.
         * @param position: order option's options position.
         */
        fun onItemSelected(name: String, position: Int)
    }

    override fun getItemCount(): Int {
        return shoppingProductDetailEntity.orderOptions.size
    }

    inner class ViewHolder(binding: ItemShopOrderOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textViewOptionTitle: TextView = binding.textViewOptionTitle
        val recyclerView: RecyclerView = binding.recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShopOrderOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val orderOption = shoppingProductDetailEntity.orderOptions[position]
        (viewHolder.textViewOptionTitle).apply {
            text = orderOption.name
        }
        // Cells run left to right from the start edge and wrap onto as many lines as they need.
        FlexboxLayoutManager(viewHolder.itemView.context).apply {
            this.flexWrap = FlexWrap.WRAP
            this.flexDirection = FlexDirection.ROW
            this.alignItems = AlignItems.STRETCH

            this.justifyContent = JustifyContent.FLEX_START
        }.also {
            viewHolder.recyclerView.layoutManager = it
        }
        // A new cell adapter is made on every bind, so each row shows the current selected and
        // enable flags of the shared entities.
        viewHolder.recyclerView.adapter = ChooseShopOrderOptionCellRecyclerViewAdapter(
            orderOption, onItemClickListenerByChooseShopOrderOptionCellRecyclerView
        )
    }

    /**
     * Initialised when the adapter is constructed, so it already exists when the first row is
     * bound even though it is declared below onBindViewHolder.
     */
    private val onItemClickListenerByChooseShopOrderOptionCellRecyclerView =
        object : ChooseShopOrderOptionCellRecyclerViewAdapter.OnItemSelectedListener {
            override fun onItemSelected(name: String, position: Int, isSelected: Boolean) {
                Timber.d("name: $name, position: $position, isSelected: $isSelected")
                // 找出相同 name 的 orderOption
                val findOrderOption =
                    shoppingProductDetailEntity.orderOptions.firstOrNull {
                        // Options are matched by name, and only the first option with that name is
                        // used.
                        it.name == name
                    }
                if (findOrderOption != null) {
                    // Keeps only inventories that contain the chosen name and value. For example,
                    // with inventories (Red,S,qty 3), (Red,M,qty 0) and (Blue,L,qty 2), choosing
                    // Red under the colour option keeps the first two.
                    val inventoriesByFilter =
                        shoppingProductDetailEntity.inventories.filter { inventory ->
                            inventory.options.any { options ->
                                options.name == findOrderOption.name
                                        && options.value == findOrderOption.options[position].value
                            }
                        }

                    when (inventoriesByFilter.isNotEmpty()) {
                        true -> {
                            for (inventory in inventoriesByFilter) {
                                for (options in inventory.options) {
                                    // Entries for the chosen option itself are skipped, so its own
                                    // values never change enable state here.
                                    if (options.name != findOrderOption.name) {
                                        val otherOrderOption =
                                            shoppingProductDetailEntity.orderOptions.firstOrNull { it.name == options.name }
                                        if (otherOrderOption != null) {
                                            // Every value of the other option whose text equals
                                            // the inventory's value is updated. Values that appear
                                            // in no matching inventory, like L in the example,
                                            // keep whatever enable state they had.
                                            for (otherOrderOptionSub in otherOrderOption.options) {
                                                if (otherOrderOptionSub.value == options.value) {
                                                    // Continuing the example, S is enabled (3 > 0) and M
                                                    // is disabled (0). A value shared by several
                                                    // matching inventories is enabled if any of them is
                                                    // in stock. So (Red,S,Cotton,5) followed by
                                                    // (Red,S,Wool,0) leaves S enabled.
                                                    otherOrderOptionSub.isEnable = when (isSelected) {
                                                        // The cell adapter always reports true, so this
                                                        // branch decides the flag. The false branch would
                                                        // re-enable the value regardless of stock.
                                                        true -> inventoriesByFilter.any { inv ->
                                                            inv.quantity > 0 && inv.options.any { o ->
                                                                o.name == options.name && o.value == options.value
                                                            }
                                                        }
                                                        false -> true
                                                    }
                                                }
                                            }
                                        } else {
                                            Timber.w("otherOrderOption is null.")
                                        }
                                    }
                                }
                            }
                        }

                        // With no matching inventory, no enable flag changes. The selection
                        // already made by the cell adapter stands, the rows are still redrawn and
                        // the outer listener is still called.
                        false -> Timber.w("inventoriesByFilter is empty.")
                    }
                } else {
                    Timber.w("findOrderOption is null.")
                }
                // Rebinds every row, so each one gets a new cell adapter that shows the updated
                // selection and enable flags.
                notifyDataSetChanged()

                onItemSelectedListener.onItemSelected(name, position)
            }
        }
}
