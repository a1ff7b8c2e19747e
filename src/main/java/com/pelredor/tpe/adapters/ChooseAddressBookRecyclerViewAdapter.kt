/*
 * Shows address book entries as rows with a check icon and keeps at most one of them selected. The
 * adapter and every ViewHolder share the same mList, and the isSelected flag on its items is the
 * selection state. onBindViewHolder draws each row from the item's fields and flag. A row click
 * clears all flags, marks the clicked item, stores it in the activity's mSelectedAddress and
 * redraws every row. getSelectedItem later reads the selection back from the flags.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySecondPaymentStep1
import com.pelredor.tpe.entities.EntityAddressBook

public class ChooseAddressBookRecyclerViewAdapter(val activity: ActivitySecondPaymentStep1, private val mList: List<EntityAddressBook.ListItem>):RecyclerView.Adapter<ChooseAddressBookRecyclerViewAdapter.ViewHolder>() {

    /**
     * Reference to this adapter, handed to each ViewHolder so its click listener can clear flags
     * and ask for a full redraw.
     */
    var mAdapter = this

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(activity).inflate(R.layout.item_choose_address, parent, false)
        return ViewHolder(view, activity, mList, mAdapter)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvReceiver.text = mList[position].address_membername
        // The four parts are joined with no separator, so zipcode "100" and country "TW" come out
        // as "100TW" followed by province and address.
        holder.tvReceiveAddress.text = mList[position].address_zipcode + mList[position].address_countryname + mList[position].address_provincename + mList[position].address_address
        holder.tvMobileNum.text = mList[position].address_mphone
        holder.tvContactPhone.text = mList[position].address_phone

        // The icon follows the item's flag, so a row reused for another item also gets the right
        // icon.
        if (mList[position].isSelected) {
            holder.ivCheck.setImageResource(R.drawable.checkradio)
        } else {
            holder.ivCheck.setImageResource(R.drawable.checkcircle)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Resets isSelected on every item but does not redraw; the caller must notify the adapter
     * afterwards.
     */
    fun refreshAllCheck(){
        var size = mList.size
        for (i in 0 until size) {
            mList[i].isSelected = false
        }
    }

    /**
     * Returns the first item whose flag is set, or null when none is set or the list is empty.
     */
    fun getSelectedItem(): EntityAddressBook.ListItem?{
        var size = mList.size
        for (i in 0 until size) {
            if (mList[i].isSelected) {
                return mList[i]
            }
        }
        return null
    }

    class ViewHolder(itemView: View, val activity: ActivitySecondPaymentStep1, private val list: List<EntityAddressBook.ListItem>, val mAdapter: ChooseAddressBookRecyclerViewAdapter): RecyclerView.ViewHolder(itemView) {
        val llRoot = itemView.findViewById<RelativeLayout>(R.id.llRoot)
        val tvReceiver = itemView.findViewById<TextView>(R.id.tvReceiver)
        val tvReceiveAddress = itemView.findViewById<TextView>(R.id.tvReceiveAddress)
        val tvMobileNum = itemView.findViewById<TextView>(R.id.tvMobileNum)
        val tvContactPhone = itemView.findViewById<TextView>(R.id.tvContactPhone)
        val ivCheck = itemView.findViewById<ImageView>(R.id.ivCheck)

        init {
            llRoot.setOnClickListener {
                // Clicks that arrive while the activity is closing are ignored, so
                // mSelectedAddress is not changed then.
                if (!activity.isFinishing) {
                    Log.e("list", list[adapterPosition].address_membername)
                    // Clears all flags before the clicked item's flag is read and set, so only one
                    // item can be selected after the click.
                    mAdapter.refreshAllCheck()
                    if (list[adapterPosition].isSelected) {
                        ivCheck.setImageResource(R.drawable.checkcircle)
                        list[adapterPosition].isSelected = false
                        activity.mSelectedAddress = null
                    } else {
                        ivCheck.setImageResource(R.drawable.checkradio)
                        list[adapterPosition].isSelected = true
                        activity.mSelectedAddress = list[adapterPosition]
                    }
                    // Rebinds every row, so the row that was checked before shows the empty icon
                    // again.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }



    }
}
