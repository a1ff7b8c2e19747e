/*
 * Shows one row per shipment group of an EntityShipOrderList, with a weight checkbox, an item
 * count and one inflated item_package_v2 view per item in the group. Selection is stored in each
 * group's isSelected flag, so every click changes the shared list and then asks the fragment to
 * refresh its select-all menu, tips and button state. A group in which any item has not finished
 * special service cannot be checked, and selectAll and checkSelectAll leave it out. The fragment
 * reads the current selection through getSelectedItem, getSelectedItemWeight and
 * getSelectedPackage.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemDeliverNoticedTawianBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.fragment.DeliverNoticedTaiwanOnJapanFragment
import com.facebook.drawee.view.SimpleDraweeView
import java.text.DecimalFormat

/**
 * The adapter keeps no selection state of its own; it reads and writes the isSelected flags on the
 * groups of entityShipOrderList, which it shares with the caller.
 */
class DeliverNoticedTaiwanRecyclerViewAdapter(
    private val fragment: DeliverNoticedTaiwanOnJapanFragment,
    private val entityShipOrderList: EntityShipOrderList
) : RecyclerView.Adapter<DeliverNoticedTaiwanRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDeliverNoticedTawianBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDeliverNoticedTawianBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val group = entityShipOrderList.groups[position]
        viewHolder.binding.apply {
            cbCheck.isChecked = group.isSelected

            // The label uses only the first item's weight, and first() throws if a group has no
            // items; the pattern always gives two decimals and at least one integer digit, so
            // "0.5" shows as "0.50".
            cbCheck.text = root.context.getString(R.string.value_weight).format(
                DecimalFormat("#####0.00").format(group.items.first().aucshiporder_weight.toDouble())
            )
            tvCount.text = root.context.getString(R.string.value_item).format(group.items.size.toString())

            val checkSpeicalServiceFinished = group.items.all { item -> item.hasSpecialServiceFinished }

            // Views are recycled, so listeners and the enabled state from an earlier group must be
            // cleared here, or a blocked group could still be toggled.
            if (!checkSpeicalServiceFinished) {
                //代行未完，不納入選取範圍
                viewPackageCheck.setOnClickListener(null as? View.OnClickListener)
                cbCheck.run {
                    isEnabled = false
                    setOnClickListener(null as? View.OnClickListener)
                }
            } else {
                // A tap on the row does not toggle the box by itself, so the negated current state
                // is stored first and then the box is flipped to match it.
                viewPackageCheck.setOnClickListener {
                    setSelected(group.receiveId, group.packingId, !cbCheck.isChecked)
                    cbCheck.isChecked = !cbCheck.isChecked
                    // This throws if the fragment's mListener is null at the time of the click.
                    fragment.mListener!!.updateSelectAllMenu(checkSelectAll())
                    fragment.setTips()
                    fragment.checkButtonStatus()
                }

                cbCheck.isEnabled = true
                // When this runs the CheckBox has already toggled itself, so isChecked is already
                // the new state and is passed on without negation.
                cbCheck.setOnClickListener {
                    setSelected(group.receiveId, group.packingId, cbCheck.isChecked)
                    fragment.mListener!!.updateSelectAllMenu(checkSelectAll())
                    fragment.setTips()
                    fragment.checkButtonStatus()
                }
            }


            // A recycled holder still holds the item views of its previous group, so they are
            // removed before this group's items are added.
            this.viewItemContent.removeAllViews()
            group.items.forEachIndexed { index, item ->
                val newItemView = View.inflate(root.context, R.layout.item_package_v2, null).apply {
                    this.findViewById<SimpleDraweeView>(R.id.simpleDraweeView).setImageFromUri(item.image1)
                    this.findViewById<TextView>(R.id.textViewPlatform).platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
                    val textViewShipStatus = this.findViewById<TextView>(R.id.textViewShipStatus)
                    // When there is no second payment type the text is left unset, and the value
                    // from the freshly inflated layout stays.
                    item.shipmentFromSecondPaymentType?.let {
                        textViewShipStatus.text = root.context.getString(it.textResource)
                    }

                    this.findViewById<TextView>(R.id.textViewSpecialService).visibility = if (item.hasSpeicalService) View.VISIBLE else View.GONE
                    this.findViewById<TextView>(R.id.textViewItemTitle).text = item.aucorder_title

                    this.findViewById<TextView>(R.id.textViewAucshiporderWonprice).text =
                        root.context.getString(R.string.common_two_value).format(
                            item.aucshiporder_wonprice.numberFormat((item.currencyType)?.locale),
                            item.currency
                        )
                    this.findViewById<TextView>(R.id.textViewCurrentPriceLocal).text =
                        root.context.getString(R.string.common_about_ntd_format_02).format(
                            item.aucshiporder_wonpriceLocal.numberFormat()
                        )
                    this.findViewById<TextView>(R.id.textViewAucshiporderReceivetimeLocal).run {
                        // Only the text before the first space is kept, so "A B" becomes "A"; a
                        // value with no space is used whole.
                        text = viewHolder.itemView.context.getString(R.string.value_receive_date).format(
                            item.aucshiporder_receivetimeLocal.split(" ")[0]
                        )
                        visibility = View.VISIBLE
                    }

                    this.findViewById<TextView>(R.id.textViewShipOrderNumber).text =
                        viewHolder.itemView.context.getString(R.string.value_order_id).format(item.aucshiporder_packingid)

                    //商品分類+店家帳號
                    this.findViewById<TextView>(R.id.textViewCategory).run {
                        // The category line is hidden when the category is empty.
                        if (item.aucorder_category.isNotEmpty()) {
                            text = viewHolder.itemView.context.getString(R.string.deliver_noticed_taiwan_on_japan_category).format(
                                item.aucorder_category,
                            )
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    this.findViewById<TextView>(R.id.textViewSellerStoreId).run {
                        if (item.aucshiporder_seller_storeid.isNotEmpty()) {
                            // The formatted store id text is parsed as HTML in legacy mode, so
                            // markup in the string resource is rendered as styling.
                            text = HtmlCompat.fromHtml(
                                viewHolder.itemView.context.getString(R.string.deliver_noticed_taiwan_on_japan_seller_store_id).format(
                                    item.aucshiporder_seller_storeid,
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }

                (newItemView?.parent as ViewGroup?)?.removeView(newItemView)
                this.viewItemContent.addView(newItemView)
            }
            // Only the last row shows the bottom gap.
            this.viewBottomGap.visibility = if (position == entityShipOrderList.groups.lastIndex) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int = entityShipOrderList.groups.size

    /**
     * Collects the items of the selected groups into one list, in group order and then item order.
     */
    fun getSelectedItem() = ArrayList<EntityShipOrderList.ListItem>().apply {
        entityShipOrderList.groups.forEach { category ->
            if (category.isSelected) {
                category.items.forEach { item ->
                    add(item)
                }
            }
        }
    }

    /**
     * Adds up the first item's weight of each selected group; for example, selected groups of 1.2
     * and 0.8 give 2.0. An empty selected group makes first() throw.
     */
    fun getSelectedItemWeight(): Double {
        var weight = 0.0
        entityShipOrderList.groups.filter { it.isSelected }.forEach { category ->
            weight += category.items.first().aucshiporder_weight.toDouble()
        }
        return weight
    }

    fun getSelectedPackage() = ArrayList<String>().apply {
        entityShipOrderList.groups.forEach { category ->
            if (category.isSelected) {
                add(category.packingId)
            }
        }
    }

    /**
     * Every group with this packingId whose receiveId holds all of the given ids gets the flag,
     * not only the first match. Because callers pass a group's own ids, that group always matches.
     */
    private fun setSelected(receiver_ids: ArrayList<String>, packingId: String, check: Boolean) {
        for (index in 0 until entityShipOrderList.groups.size) {
            if (entityShipOrderList.groups[index].packingId == packingId && entityShipOrderList.groups[index].receiveId.containsAll(receiver_ids)) {
                entityShipOrderList.groups[index].isSelected = check
            }
        }
    }

    /**
     * Only groups whose items have all finished special service are changed; the others keep their
     * current flag.
     */
    fun selectAll(selectAll: Boolean) {
        entityShipOrderList.groups
            .filter { group -> group.items.all { item -> item.hasSpecialServiceFinished } }//可以即期出貨群組
            .let { canShipOnlyGroup ->
                when (selectAll) {//選取的模式
                    true -> canShipOnlyGroup.forEach { group ->
                        group.isSelected = true
                    }

                    false -> canShipOnlyGroup.forEach { group ->
                        group.isSelected = false
                    }
                }
            }
        // Rebinds every row so the checkboxes show the new flags.
        notifyDataSetChanged()
        fragment.setTips()
        fragment.checkButtonStatus()
    }

    /**
     * Compares counts, not the groups themselves: with 3 groups of which 2 are eligible and both
     * selected, this gives 2 == 2 and returns true. With no eligible and no selected groups it
     * also returns true.
     */
    fun checkSelectAll(): Boolean =
        entityShipOrderList.groups.filter { it.isSelected }.size == entityShipOrderList.groups
            .filter { group -> group.items.all { item -> item.hasSpecialServiceFinished } }.size
}
