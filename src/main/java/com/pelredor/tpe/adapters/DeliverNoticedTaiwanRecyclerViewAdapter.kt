/*
 * Shows each group of ship order items as one row, with a checkbox, the group's weight, its item
 * count and one inflated package view per item. Selection is stored in the isSelected flag of each
 * group in the shared EntityShipOrderList. The row click handlers and selectAll change those
 * flags, then ask the fragment to refresh its tips, button state and select-all menu. The fragment
 * can then read the chosen items, packages and total weight through the getSelected methods.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.fragments.FragmentDeliverNoticedTaiwan_Japan
import com.pelredor.tpe.utils.AppUtil
import com.facebook.drawee.view.SimpleDraweeView

import java.text.DecimalFormat

class DeliverNoticedTaiwanRecyclerViewAdapter(private val fragment: FragmentDeliverNoticedTaiwan_Japan, private val mEntityShipOrderList: EntityShipOrderList) : RecyclerView.Adapter<DeliverNoticedTaiwanRecyclerViewAdapter.ViewHolder>() {
    /**
     * Points to the same list as mEntityShipOrderList.mGroups, so a flag set through either one is
     * seen by both.
     */
    val mGroups: ArrayList<EntityShipOrderList.Group>

    init {
        mGroups = mEntityShipOrderList.mGroups
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): DeliverNoticedTaiwanRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_deliver_noticed_japan, parent, false)
        return ViewHolder(fragment, view, mEntityShipOrderList, this@DeliverNoticedTaiwanRecyclerViewAdapter)
    }

    override fun onBindViewHolder(holder: DeliverNoticedTaiwanRecyclerViewAdapter.ViewHolder?, position: Int) {
        // Recycled holders still hold the package views from their last row, so they are cleared
        // before this group's items are added.
        holder!!.llContainer.removeAllViews()
        // The label takes the weight of the first item only, so a group with no items would throw
        // here. The pattern keeps at least one integer digit and two decimals, so a weight of
        // "3.5" shows as "3.50".
        holder.cbCheck.text = String.format(fragment.getString(R.string.value_weight), DecimalFormat("#####0.00").format(mGroups[position].items[0].aucshiporder_weight.toDouble()))
        holder.tvCount.text = String.format(fragment.getString(R.string.value_item), mGroups[position].items.size)
        for (item in mGroups[position].items) {
            val view = View.inflate(fragment.context, R.layout.item_package, null)
            val sdvImage = view.findViewById<SimpleDraweeView>(R.id.sdvImage)!!
            val tvPlatform = view.findViewById<TextView>(R.id.tvPlatform)!!
            val tvProductName = view.findViewById<TextView>(R.id.tvProductName)!!
            val tvAucshiporderWonprice = view.findViewById<TextView>(R.id.tvAucshiporderWonprice)!!
            val tvAucshiporderWonpriceLocal = view.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)!!
            val tvAucshiporderReceivetimeLocal = view.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)!!
            val tvShipOrderNum = view.findViewById<TextView>(R.id.tvShipOrderNum)!!
            sdvImage.setImageURI(item.image1)
            AppUtil(fragment.context!!).setPlatform(item.aucshiporder_platform_id, tvPlatform)
            tvProductName.text = item.aucorder_title
            tvAucshiporderWonprice.text = String.format(fragment.getString(R.string.value_yen), item.aucshiporder_wonprice)
            tvAucshiporderWonpriceLocal.text = String.format(fragment.getString(R.string.value_ntd), item.aucshiporder_wonpriceLocal)
            // Only the text before the first space of the receive time is shown, which drops any
            // time-of-day part.
            tvAucshiporderReceivetimeLocal.text = String.format(fragment.context!!.getString(R.string.value_ship_order_won_date), item.aucshiporder_receivetimeLocal.split(" ")[0])
            tvShipOrderNum.text = String.format(fragment.context!!.getString(R.string.value_order_id), item.aucshiporder_packingid)
            // A view inflated with a null root has no parent yet, so this removal only runs if
            // some parent is already attached.
            if (view.parent != null)
                (view.parent as ViewGroup).removeView(view)
            holder.llContainer.addView(view)
            // The checkbox state is restored from the model on every bind, so recycled rows do not
            // keep a stale tick.
            holder.cbCheck.isChecked = mGroups[position].isSelected
        }
    }

    override fun getItemCount(): Int {
        return mEntityShipOrderList.mGroups.size
    }

    /**
     * Flattens the items of every selected group into one list, in the order the groups appear.
     */
    fun getSelectedItem(): ArrayList<EntityShipOrderList.ListItem> {
        val itemList = ArrayList<EntityShipOrderList.ListItem>()
        mEntityShipOrderList.mGroups
                .filter { it.isSelected }
                .forEach { it.items.forEach { itemList.add(it) } }
        return itemList
    }

    /**
     * Adds up the group-level weight field of selected groups, not the weights of their items.
     * With no selection it returns 0.0.
     */
    fun getSelectedItemWeight(): Double {
        var weight: Double = 0.0
        mEntityShipOrderList.mGroups
                .filter { it.isSelected }
                .forEach {  weight += it.weight}
        return weight
    }

    /**
     * Collects one packingId per selected group, in list order.
     */
    fun getSelectedPackage(): ArrayList<String> {
        val packageArray = ArrayList<String>()
        mEntityShipOrderList.mGroups.filter { it.isSelected }.forEach { packageArray.add(it.packingId) }
        return packageArray
    }

    private fun setSelected(receiverIds: ArrayList<String>, packingId: String, check: Boolean) {
        for (i in 0 until mEntityShipOrderList.mGroups.size) {
            // Any group that shares the packingId and whose receiveId contains every given id is
            // updated. Callers pass a group's own ids, so that group always matches, and other
            // groups with the same packing can match as well.
            if (mEntityShipOrderList.mGroups[i].packingId == packingId && mEntityShipOrderList.mGroups[i].receiveId.containsAll(receiverIds))
                mEntityShipOrderList.mGroups[i].isSelected = check
        }
    }

    /**
     * Both branches are exhaustive on the boolean and differ only in the flag they write to every
     * group.
     */
    fun selectAll(selectall: Boolean) {
        when {
            selectall -> {
                for (i in 0 until mEntityShipOrderList.mGroups.size)
                    mEntityShipOrderList.mGroups[i].isSelected = true
            }
            !selectall -> {
                for (i in 0 until mEntityShipOrderList.mGroups.size)
                    mEntityShipOrderList.mGroups[i].isSelected = false
            }
        }
        // Rebinding redraws every checkbox from the new flags before the fragment reads the
        // selection.
        notifyDataSetChanged()
        fragment.setTips()
        fragment.checkButtonStatus()
    }

    fun checkSelectAll(): Boolean {
        var count = 0
        for (i in 0 until mEntityShipOrderList.mGroups.size) {
            if (mEntityShipOrderList.mGroups[i].isSelected)
                count++
        }

        // An empty list counts as fully selected, since 0 equals 0.
        return count == mEntityShipOrderList.mGroups.size
    }

    /**
     * The click handlers need the adapter's setSelected and checkSelectAll as well as the
     * fragment's refresh methods, so the holder keeps references to both.
     */
    class ViewHolder(val fragment: FragmentDeliverNoticedTaiwan_Japan, itemView: View, val entity: EntityShipOrderList, adapter: DeliverNoticedTaiwanRecyclerViewAdapter) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        var llContainer: LinearLayout
        var cbCheck: CheckBox
        var tvCount: TextView
        var rlCheckLayout: RelativeLayout

        init {
            rlContainer = itemView.findViewById<RelativeLayout>(R.id.rlContainer)!!
            llContainer = itemView.findViewById<LinearLayout>(R.id.llContainer)!!
            cbCheck = itemView.findViewById<CheckBox>(R.id.cbCheck)!!
            tvCount = itemView.findViewById<TextView>(R.id.tvCount)!!
            rlCheckLayout = itemView.findViewById<RelativeLayout>(R.id.rlCheckLayout)!!
            // The check layout is forced visible regardless of its state in the layout file.
            rlCheckLayout.visibility = View.VISIBLE
            // Clicking the surrounding layout toggles the checkbox state
            rlCheckLayout.setOnClickListener {
                // The new state is the opposite of the current tick. It is written to the model
                // before the checkbox flips, so checkSelectAll below already sees the change.
                adapter.setSelected(entity.mGroups[adapterPosition].receiveId, entity.mGroups[adapterPosition].packingId, !cbCheck.isChecked)
                cbCheck.isChecked = !cbCheck.isChecked
                fragment.mListener!!.updateSelectAllMenu(adapter.checkSelectAll())
                fragment.setTips()
                fragment.checkButtonStatus()
            }
            cbCheck.setOnClickListener {
                // The checkbox has already toggled itself by the time this listener runs, so
                // isChecked is already the new state.
                adapter.setSelected(entity.mGroups[adapterPosition].receiveId, entity.mGroups[adapterPosition].packingId, cbCheck.isChecked)
                fragment.mListener!!.updateSelectAllMenu(adapter.checkSelectAll())
                fragment.setTips()
                fragment.checkButtonStatus()
            }
        }
    }
}
