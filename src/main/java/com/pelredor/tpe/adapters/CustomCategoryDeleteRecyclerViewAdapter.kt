/*
 * Shows custom categories as rows with a checkbox so the user can pick which ones to delete. Each
 * row shows a type label and a platform label. Tapping a row flips the entry's isSelected flag,
 * reports the entry and its new state to the hosting ActivityCustomCategoryDelete through
 * setDeleteList, and redraws every row. The list entries are shared with the caller, and the
 * selection lives in each entry rather than in the views.
 */
package com.pelredor.tpe.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityCustomCategoryDelete
import com.pelredor.tpe.entities.EntityAppIndex

class CustomCategoryDeleteRecyclerViewAdapter(private val context: Context, val mList:ArrayList<EntityAppIndex.CustomCategory>)
    : RecyclerView.Adapter<CustomCategoryDeleteRecyclerViewAdapter.ViewHolder>(){
    /**
     * The cast runs when the adapter is built, so a context that is not an
     * ActivityCustomCategoryDelete throws ClassCastException right away.
     */
    val activity = context as ActivityCustomCategoryDelete

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_custom_category_delete,parent,false)
        return ViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // Uses yahoocategory_namezhtw and falls back to searchcon_name only when the former is
        // empty.
        holder!!.tvType.text = if(mList[position].yahoocategory_namezhtw.isNotEmpty()){
            String.format(context.getString(R.string.custom_category_type), mList[position].yahoocategory_namezhtw)
        }else{
            String.format(context.getString(R.string.custom_category_type), mList[position].searchcon_name)
        }
        // The id is lowercased first, so "P0002" matches like "p0002", and an empty id is shown as
        // platform p0001. Any other id leaves tvPlatform unchanged, so a recycled row keeps its
        // earlier text.
        when(mList[position].platform_id.toLowerCase()){
            "p0001", "" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0001))
            "p0002" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0002))
            "p0003" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0003))
            "p0004" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0004))
        }
        // The checkbox is set from the model flag on every bind, so a selection survives view
        // recycling.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }



    override fun getItemCount(): Int {
        return mList.size
    }



    /**
     * Declared inner so the click handler can reach mList, activity and notifyDataSetChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llCategoryRoot = itemView.findViewById<LinearLayout>(R.id.llCategoryRoot)
        val tvType = itemView.findViewById<TextView>(R.id.tvType)
        val tvPlatform = itemView.findViewById<TextView>(R.id.tvPlatform)
        val cbSelectDelete = itemView.findViewById<CheckBox>(R.id.cbSelectDelete)
        init{
            // The whole row is the tap target. The click flips isSelected and tells the activity
            // to add (true) or remove (false) the entry. notifyDataSetChanged then rebinds the row
            // so its checkbox matches the flag.
            llCategoryRoot.setOnClickListener{
                if(mList[adapterPosition].isSelected){
                    mList[adapterPosition].isSelected = false
                    activity.setDeleteList(mList[adapterPosition], false)
                    notifyDataSetChanged()
                }else{
                    mList[adapterPosition].isSelected = true
                    activity.setDeleteList(mList[adapterPosition], true)
                    notifyDataSetChanged()
                }
            }
        }
    }


}
