/*
 * Shows custom categories as checkable rows for deletion and keeps the selection in two places:
 * the isSelected flag on each item and the hosting ActivityCustomCategoryDelete, which learns of
 * every change through setDeleteList. A tap flips the flag, reports it, then rebinds all rows, and
 * onBindViewHolder copies the flag into the checkbox, so the checkbox is only ever set from the
 * data.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.convertPlatformTag
import com.pelredor.tpe.ui.view.activity.ActivityCustomCategoryDelete

class CustomCategoryDeleteRecyclerViewAdapter(private val context: Context, private val mList: ArrayList<EntityAppIndex.CustomCategory>) : RecyclerView.Adapter<CustomCategoryDeleteRecyclerViewAdapter.ViewHolder>() {

    /**
     * The cast throws ClassCastException unless the adapter is built with that activity as its
     * context.
     */
    val activity: ActivityCustomCategoryDelete = context as ActivityCustomCategoryDelete

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llCategoryRoot: LinearLayout = itemView.findViewById(R.id.llCategoryRoot)
        val tvType: TextView = itemView.findViewById(R.id.tvType)
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform)
        val cbSelectDelete: CheckBox = itemView.findViewById(R.id.cbSelectDelete)

        init {

            // The whole row is the tap target, and adapterPosition is read at tap time so the
            // toggle hits the item the holder currently shows.
            llCategoryRoot.setOnClickListener {
                if (mList[adapterPosition].isSelected) {
                    mList[adapterPosition].isSelected = false
                    activity.setDeleteList(mList[adapterPosition], false)
                    // Rebinding every row is what makes the checkbox follow the new isSelected
                    // value.
                    notifyDataSetChanged()

                } else {
                    mList[adapterPosition].isSelected = true
                    activity.setDeleteList(mList[adapterPosition], true)
                    notifyDataSetChanged()

                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCategoryDeleteRecyclerViewAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_custom_category_delete, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomCategoryDeleteRecyclerViewAdapter.ViewHolder, position: Int) {
        var typeText = ""
        // Falls back to searchcon_name when yahoocategory_namezhtw is empty, so the type line
        // always gets one of the two names in the same format string.
        if (mList[position].yahoocategory_namezhtw.isEmpty()) {
            typeText = String.format(context.getString(R.string.custom_category_type), mList[position].searchcon_name)
        } else {
            typeText = String.format(context.getString(R.string.custom_category_type), mList[position].yahoocategory_namezhtw)
        }
        holder.tvType.text = typeText

        // platform_id is mapped to a PlatformType, turned into tag text by convertPlatformTag,
        // then placed into the platform format string.
        val platformText = String.format(context.getString(R.string.custom_category_platform), context.convertPlatformTag(PlatformType.getPlatformType(mList[position].platform_id)))
        holder.tvPlatform.text = platformText

        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }


    override fun getItemCount(): Int = mList.size


}
