/*
 * Shows shipping-order groups as checkable cards. Each card lists its group's items, and the
 * card's check state drives selection for a delivery request. Selection is held in each group's
 * isSelected flag, inside the list shared with the entity passed in. Clicks in the holder write
 * the flag through setSelected. They then ask the fragment to refresh the select-all menu, the
 * tips and the button state. Those refreshes read the flags through checkSelectAll and the
 * getSelected methods.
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
import com.pelredor.tpe.fragments.FragmentDeliverNoticed_Japan
import com.pelredor.tpe.utils.AppUtil
import com.facebook.drawee.view.SimpleDraweeView

import java.text.DecimalFormat

class DeliverNoticedJapanRecyclerViewAdapter(private val fragment: FragmentDeliverNoticed_Japan, private val mEntityShipOrderList: EntityShipOrderList) : RecyclerView.Adapter<DeliverNoticedJapanRecyclerViewAdapter.ViewHolder>(){

    /**
     * The same list object as the entity's groups, so flags set here are seen by any other code
     * holding the entity.
     */
    val mGroups: ArrayList<EntityShipOrderList.Group> = mEntityShipOrderList.mGroups

    class ViewHolder(val fragment: FragmentDeliverNoticed_Japan, view: View, val entity: EntityShipOrderList, adapter: DeliverNoticedJapanRecyclerViewAdapter) : RecyclerView.ViewHolder(view){

        var rlContainer: RelativeLayout = view.findViewById(R.id.rlContainer)
        var llContainer: LinearLayout = view.findViewById(R.id.llContainer)
        var cbCheck: CheckBox = view.findViewById(R.id.cbCheck)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        var rlCheckLayout: RelativeLayout = view.findViewById(R.id.rlCheckLayout)

        init {
            rlCheckLayout.visibility = View.VISIBLE
            rlCheckLayout.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // The checkbox has not flipped yet here, so the new state is the negation of
                    // its current value. The flag is written before the menu and tip refreshes
                    // below read it.
                    adapter.setSelected(entity.mGroups[adapterPosition].receiveId ,entity.mGroups[adapterPosition].packingId, !cbCheck.isChecked)
                    cbCheck.isChecked = !cbCheck.isChecked
                    fragment.mListener!!.updateSelectAllMenu(adapter.checkSelectAll())
                    fragment.setTips()
                    fragment.checkButtonStatus()
                }
            })

            cbCheck.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {

                    // Android has already toggled the checkbox before onClick runs, so its current
                    // value is the new state.
                    adapter.setSelected(entity.mGroups[adapterPosition].receiveId ,entity.mGroups[adapterPosition].packingId, cbCheck.isChecked)

                    fragment.mListener!!.updateSelectAllMenu(adapter.checkSelectAll())
                    fragment.setTips()
                    fragment.checkButtonStatus()
                }
            })

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(fragment, LayoutInflater.from(fragment.context).inflate(R.layout.item_deliver_noticed_japan, parent, false), mEntityShipOrderList, this)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // Holders are recycled, so item rows from the group bound earlier must be cleared or they
        // would pile up.
        holder!!.llContainer.removeAllViews()
        // The group's weight label comes from its first item only. Each bound group is therefore
        // expected to have at least one item. For example, a weight of "3.5" is shown as 3.50.
        holder.cbCheck.text = String.format(fragment.getString(R.string.value_weight), DecimalFormat("#####0.00").format(mGroups[position].items[0].aucshiporder_weight.toDouble()))
        holder.tvCount.text = String.format(fragment.getString(R.string.value_item), mGroups[position].items.size)

        // Inflates one package row per item, with no parent, then appends it to the card's
        // container.
        for(item in mGroups[position].items){
            var inflatedView = View.inflate(fragment.context, R.layout.item_package, null)

            val ivImage1: SimpleDraweeView = inflatedView.findViewById(R.id.ivImage1)
            val tvPlatform: TextView = inflatedView.findViewById(R.id.tvPlatform)
            val tvTitle: TextView = inflatedView.findViewById(R.id.tvTitle)
            val tvStatus: TextView = inflatedView.findViewById(R.id.tvStatus)
            val tvPrice: TextView = inflatedView.findViewById(R.id.tvAucshiporderWonprice)
            val tvPriceLocal: TextView = inflatedView.findViewById(R.id.tvAucshiporderWonpriceLocal)
            val tvDateLocal: TextView = inflatedView.findViewById(R.id.tvAucshiporderReceivetimeLocal)
            val tvOrderId: TextView = inflatedView.findViewById(R.id.tvShipOrderNum)

            ivImage1.setImageURI(item.image1)
            AppUtil(fragment.context).setPlatform(item.aucshiporder_platform_id, tvPlatform)
            tvTitle.text = item.aucorder_title
            tvPrice.text = String.format(fragment.getString(R.string.value_yen), item.aucshiporder_wonprice)
            tvPriceLocal.text = String.format(fragment.getString(R.string.value_ntd), item.aucshiporder_wonpriceLocal)
            // Keeps only the text before the first space of the receive time.
            tvDateLocal.text = String.format(fragment.context.getString(R.string.value_ship_order_won_date), item.aucshiporder_receivetimeLocal.split(" ")[0])
            tvOrderId.text = String.format(fragment.context.getString(R.string.value_order_id), item.aucshiporder_packingid)

            // The status line is visible only while a special service exists and is not yet
            // finished. Every other case hides it.
            if(item.hasSpeicalService){
                tvStatus.visibility = View.VISIBLE
                if(!item.hasSpecialServiceFinished){
                    tvStatus.text = fragment.getString(R.string.special_case_processing)
                }else{
                    tvStatus.text = ""
                    tvStatus.visibility = View.GONE
                }
            }else{
                tvStatus.text = ""
                tvStatus.visibility = View.GONE
            }

            if(inflatedView.parent != null)
                (inflatedView.parent as ViewGroup).removeView(inflatedView)
            holder.llContainer.addView(inflatedView)
            holder.cbCheck.isChecked = mGroups[position].isSelected
        }
    }

    override fun getItemCount(): Int {
        return mEntityShipOrderList.mGroups.size
    }

    /**
     * Flattens the items of every selected group into one list, in group order.
     */
    fun getSelectedItem(): ArrayList<EntityShipOrderList.ListItem>{
        var selectedItem = ArrayList<EntityShipOrderList.ListItem>()
        for(i in mEntityShipOrderList.mGroups){
            if(i.isSelected) for(j in i.items) selectedItem.add(j)
        }
        return selectedItem
    }

    /**
     * Sums each selected group's own weight field, not the item weights. For example, selected
     * groups weighing 1.2 and 0.8 give 2.0.
     */
    fun getSelectedItemWeight(): Double{
        var selectedItemWeight = 0.0
        for(i in mEntityShipOrderList.mGroups) if(i.isSelected) selectedItemWeight += i.weight
        return selectedItemWeight
    }

    /**
     * Adds one packing id per selected group. Two selected groups sharing a packing id put that id
     * in twice.
     */
    fun getSelectedPackage(): ArrayList<String>{
        var packageList: ArrayList<String> = ArrayList()
        for(i in mEntityShipOrderList.mGroups){
            if(i.isSelected)packageList.add(i.packingId)
        }
        return packageList
    }

    // Marks every group with this packing id whose receivers include all given ids
    private fun setSelected(receiver_ids: ArrayList<String>, package_id: String, isSelected: Boolean){
        for (i in 0 until mEntityShipOrderList.mGroups.size){
            if(mEntityShipOrderList.mGroups[i].packingId == package_id && mEntityShipOrderList.mGroups[i].receiveId.containsAll(receiver_ids)){
                mEntityShipOrderList.mGroups[i].isSelected = isSelected
            }
        }

    }

    /**
     * Writes the flag on every group, then calls notifyDataSetChanged so the visible checkboxes
     * redraw from the flags. The fragment refreshes after the flags are set.
     */
    fun selectAll(selectall: Boolean){
        if(selectall)for (i in 0 until mEntityShipOrderList.mGroups.size){
            mEntityShipOrderList.mGroups[i].isSelected = true
        } else if(!selectall)for (i in 0 until mEntityShipOrderList.mGroups.size){
            mEntityShipOrderList.mGroups[i].isSelected = false
        }
        notifyDataSetChanged()
        fragment.setTips()
        fragment.checkButtonStatus()
    }

    /**
     * Counts the selected groups and compares the count with the total. An empty list therefore
     * reports true (0 equals 0).
     */
    fun checkSelectAll(): Boolean{
        var isSelected = 0
        for (i in 0 until mEntityShipOrderList.mGroups.size){
            if(mEntityShipOrderList.mGroups[i].isSelected) isSelected += 1
        }

        return isSelected == mEntityShipOrderList.mGroups.size
    }

}
