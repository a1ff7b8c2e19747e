/*
 * A RecyclerView adapter that shows the groups of an EntityShipOrderList, one row per group, with
 * one nested view inflated for each item in that group. Selection state is stored on the group
 * objects through isSelected. Row taps, checkbox taps and selectAll write that flag, and the
 * getters and checkSelectAll read it, so all of them share the one list the adapter was given.
 * After every selection change the fragment refreshes its select-all menu, tips and button state.
 * A group that has any item whose special service is not finished cannot be selected by tapping or
 * by selectAll.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.fragment.FragmentDeliverNoticed_Japan
import com.facebook.drawee.view.SimpleDraweeView

import java.text.DecimalFormat

/**
 * The list is kept by reference and its groups' isSelected flags are changed in place, so the
 * fragment and the adapter see the same selection.
 */
class DeliverNoticedJapanRecyclerViewAdapter(
    private val fragment: FragmentDeliverNoticed_Japan,
    private val entityShipOrderList: EntityShipOrderList
) :
    RecyclerView.Adapter<DeliverNoticedJapanRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_deliver_noticed_japan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val group = entityShipOrderList.groups[position]

        viewHolder.cbCheck.isChecked = group.isSelected
        // Only the first item's weight is shown, so each group must have at least one item, or
        // first() throws. The pattern keeps at least one integer digit and two decimals, so 1.5
        // becomes "1.50".
        viewHolder.cbCheck.text = String.format(
            fragment.getString(R.string.value_weight),
            DecimalFormat("#####0.00").format(group.items.first().aucshiporder_weight.toDouble())
        )
        viewHolder.tvCount.text =
            String.format(viewHolder.itemView.context.getString(R.string.value_item), group.items.size.toString())

        // Holders are recycled, so visibility, enabled state and listeners are all set again on
        // every bind.
        viewHolder.rlCheckLayout.visibility = View.VISIBLE
        // Listeners are cleared here so that a recycled holder keeps no click handling from a
        // selectable group it showed before.
        if (group.items.any { !it.hasSpecialServiceFinished }) {// 尚未完成的特殊證明
            viewHolder.rlCheckLayout.setOnClickListener(null)
            viewHolder.cbCheck.apply {
                isEnabled = false
                setOnClickListener(null)
            }
        } else {// 已完成的特殊證名, 可勾選
            viewHolder.rlCheckLayout.setOnClickListener {
                // The row click runs before the checkbox changes, so the new state is the negation
                // of isChecked. The model is updated first, then the checkbox is made to match.
                setSelected(group.receiveId, group.packingId, !viewHolder.cbCheck.isChecked)
                viewHolder.cbCheck.isChecked = !viewHolder.cbCheck.isChecked
                fragment.mListener!!.updateSelectAllMenu(checkSelectAll())
                fragment.setTips()
                fragment.checkButtonStatus()
            }
            viewHolder.cbCheck.apply {
                isEnabled = true
                setOnClickListener {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already holds the new state here.
                    setSelected(group.receiveId, group.packingId, viewHolder.cbCheck.isChecked)
                    fragment.mListener!!.updateSelectAllMenu(checkSelectAll())
                    fragment.setTips()
                    fragment.checkButtonStatus()
                }
            }
        }

        // Recycled rows still hold the item views from their last bind, so they are removed before
        // this group's items are added.
        viewHolder.llContainer.removeAllViews()
        group.items.forEach { item ->
            val viewContainer = View.inflate(viewHolder.itemView.context, R.layout.item_package, null)
            val sdvImage = viewContainer.findViewById<SimpleDraweeView>(R.id.sdvImage)
            val tvAucorderPlatform = viewContainer.findViewById<TextView>(R.id.tvAucorderPlatform)
            val tvAucorderTitle = viewContainer.findViewById<TextView>(R.id.tvAucorderTitle)
            val tvStatus = viewContainer.findViewById<TextView>(R.id.tvStatus)
            val tvAucshipPrice = viewContainer.findViewById<TextView>(R.id.tvAucshiporderWonprice)
            val tvAucshipPriceTwd = viewContainer.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)
            val tvAucshiporderReceivetimeLocal = viewContainer.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)
            val tvShipOrderNum = viewContainer.findViewById<TextView>(R.id.tvShipOrderNum)

            sdvImage.setImageFromUri(item.image1)
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
            tvAucorderTitle.text = item.aucorder_title
            tvAucshipPrice.text = String.format(
                viewHolder.itemView.context.getString(R.string.common_two_value),
                item.aucshiporder_wonprice.numberFormat(item.currencyType?.locale),
                item.currency
            )
            tvAucshipPriceTwd.text = String.format(
                fragment.getString(R.string.value_ntd),
                item.aucshiporder_wonpriceLocal.numberFormat()
            )
            // Only the text before the first space is kept, so a "date time" value shows just its
            // date part.
            tvAucshiporderReceivetimeLocal.text = String.format(
                viewHolder.itemView.context.getString(R.string.value_ship_order_won_date),
                item.aucshiporder_receivetimeLocal.split(" ")[0]
            )
            tvShipOrderNum.text = String.format(
                viewHolder.itemView.context.getString(R.string.value_order_id),
                item.aucshiporder_packingid
            )
            // The processing status is visible only for an item that has a special service not yet
            // finished; in every other case it is hidden.
            if (item.hasSpeicalService) {
                if (item.hasSpecialServiceFinished) {// 已完成特殊證明
                    tvStatus.visibility = View.GONE
                } else {
                    tvStatus.apply {
                        text = fragment.getString(R.string.special_case_processing)
                        visibility = View.VISIBLE
                    }
                }
            } else {
                tvStatus.visibility = View.GONE
            }

            // addView throws IllegalStateException for a child that already has a parent, so any
            // parent is detached first.
            if (viewContainer.parent != null) {
                val parent = viewContainer.parent as ViewGroup
                parent.removeView(viewContainer)
            }
            viewHolder.llContainer.addView(viewContainer)
        }
    }

    override fun getItemCount(): Int {
        return entityShipOrderList.groups.size
    }

    /**
     * Items of all selected groups are flattened into one list, in group order.
     */
    fun getSelectedItem(): ArrayList<EntityShipOrderList.ListItem> {
        val items = ArrayList<EntityShipOrderList.ListItem>()
        entityShipOrderList.groups.forEach { group ->
            if (group.isSelected) {
                group.items.forEach { item ->
                    items.add(item)
                }
            }
        }
        return items
    }

    /**
     * Each selected group adds the weight of its first item, so groups weighing 1.2 and 0.8 give
     * 2.0.
     */
    fun getSelectedItemWeight(): Double {
        return entityShipOrderList.groups.filter { it.isSelected }.sumOf {
            it.items.first().aucshiporder_weight.toDouble()
        }
    }

    /**
     * Returns the packingId of each selected group, in list order.
     */
    fun getSelectedPackage(): ArrayList<String> {
        val packages = ArrayList<String>()
        entityShipOrderList.groups.forEach { group ->
            if (group.isSelected) {
                packages.add(group.packingId)
            }
        }
        return packages
    }

    /**
     * Every group with a matching packingId whose receiveId contains all the given ids gets the
     * same state, so duplicate groups change together.
     */
    private fun setSelected(receiverIds: ArrayList<String>, packingId: String, check: Boolean) {
        for (i in 0 until entityShipOrderList.groups.size) {
            if (entityShipOrderList.groups[i].packingId == packingId
                && entityShipOrderList.groups[i].receiveId.containsAll(receiverIds)
            ) {
                entityShipOrderList.groups[i].isSelected = check
            }
        }
    }

    fun selectAll(selectAll: Boolean) {
        // Only groups whose items have all finished their special service are changed. A group
        // with no items also passes all(), while other groups keep their current flag.
        val filterSelectableGroup = entityShipOrderList.groups.filter { it.items.all { it.hasSpecialServiceFinished } }
        if (selectAll) {
            filterSelectableGroup.forEach { group ->
                group.isSelected = true
            }
        } else {
            filterSelectableGroup.forEach { group ->
                group.isSelected = false
            }
        }
        // All rows are rebound so that the checkboxes match the new flags, and then the fragment's
        // tips and buttons are updated.
        notifyDataSetChanged()
        fragment.setTips()
        fragment.checkButtonStatus()
    }

    /**
     * Compares counts, not which groups are selected. For example, 3 selectable groups with 3
     * selected gives true, and an empty list also gives true.
     */
    fun checkSelectAll(): Boolean {
        val selectedCount = entityShipOrderList.groups.count { it.isSelected }
        val finishedCount =
            entityShipOrderList.groups.filter { it.items.all { it.hasSpecialServiceFinished } }.size
        return selectedCount == finishedCount
    }

    /**
     * Looks up the row's views once when it is inflated, so binding reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        var llContainer: LinearLayout = itemView.findViewById(R.id.llContainer)
        var cbCheck: CheckBox = itemView.findViewById(R.id.cbCheck)
        var tvCount: TextView = itemView.findViewById(R.id.tvCount)
        var rlCheckLayout: RelativeLayout = itemView.findViewById(R.id.rlCheckLayout)
    }
}
