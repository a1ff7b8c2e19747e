/*
 * Supplies ship fee choices to a spinner-style widget: the closed view shows a ship name in black,
 * and each drop-down row is coloured by the entry's selected flag. Both views inflate the same
 * item layout and read entries through getItem by position.
 */
package com.pelredor.tpe.ui.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.CalculateCostEntity

class ShipTypeAdapter(
    val context: Context,
    private val shipFeeList: List<CalculateCostEntity.ShipFee>
): BaseAdapter(){

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertViewResult = convertView
        // The name and colour are set only when a new view is inflated; a convertView that is
        // passed in is returned unchanged.
        if(convertViewResult == null){
            convertViewResult = LayoutInflater.from(context).inflate(R.layout.item_ship_type, parent, false)
            val item = getItem(position)
            convertViewResult.findViewById<TextView>(R.id.textViewName).apply {
                text = String.format(item.shipName)
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            }
        }

        return convertViewResult
    }

    override fun getItem(position: Int): CalculateCostEntity.ShipFee = shipFeeList[position]

    /**
     * The id comes from the entry's hashCode, so entries that hash equally report the same id.
     */
    override fun getItemId(position: Int): Long = shipFeeList[position].hashCode().toLong()

    override fun getCount(): Int = shipFeeList.size

    @SuppressLint("SetTextI18n")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated for every drop-down row, and convertView is not used here.
        val dropDownView = LayoutInflater.from(context).inflate(R.layout.item_ship_type, parent, false)
        val item = getItem(position)
        dropDownView.findViewById<TextView>(R.id.textViewName).apply {
            text = String.format(item.shipName)
            // Selected entries use the app's primary colour and all others use black, so the open
            // list marks the current choice.
            if (item.isSelected) {
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else{
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            }
        }

        return dropDownView
    }
}
