/*
 * Shows favorite categories as checkable rows for deletion, and each item's isSelected flag is the
 * only source of a row's checkbox state. Tapping a row flips that flag and reports the item and
 * its new state to the owning FragmentFavoriteCategoryDelete through setDeleteList. It then asks
 * for a full rebind, so onBindViewHolder redraws the checkbox from the flag. Selection therefore
 * lives in the shared mList, not in the recycled views.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityGetCategoryList
import com.pelredor.tpe.fragments.FragmentFavoriteCategoryDelete

import org.jetbrains.anko.backgroundResource

/**
 * mList is mutable because taps write isSelected back into its items, and fragment is told of
 * every selection change.
 */
class FavoriteCategoryDeleteRecyclerViewAdapter(
        private val context: Context,
        private val mList: MutableList<EntityGetCategoryList.ListItem>,
        val fragment: FragmentFavoriteCategoryDelete)
    : RecyclerView.Adapter<FavoriteCategoryDeleteRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_favorite_category_delete, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The resource string is used as a format pattern, with the category name passed as its
        // argument.
        val categoryType = context.getString(R.string.custom_category_type)
        holder!!.tvCategoryName.text = String.format(categoryType, mList[position].name)

        // platform_id must not be null here or the !! throws. Lowercasing makes "P0001" and
        // "p0001" pick the same branch. An id outside the four listed matches no branch and leaves
        // the platform view unchanged.
        when (mList[position].platform_id!!.toLowerCase()) {
            "p0001" -> {
                holder.tvCategoryPlatform.backgroundResource = R.drawable.shape_platform_bg_blue
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0001)
            }
            "p0002" -> {
                holder.tvCategoryPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0002)
            }
            "p0003" -> {
                holder.tvCategoryPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0003)
            }
            "p0004" -> {
                holder.tvCategoryPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0004)
            }
        }
        // This is set on every bind because holders are recycled, so a row must not keep the check
        // state of the item it showed before.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }

    override fun getItemCount(): Int {
        return mList.count()
    }

    /**
     * The listener reads adapterPosition at tap time, so it acts on whichever item the holder
     * currently shows.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llCategoryRoot = itemView.findViewById<LinearLayout>(R.id.llCategoryRoot)
        val tvCategoryPlatform = itemView.findViewById<TextView>(R.id.tvCategoryPlatform)
        val tvCategoryName = itemView.findViewById<TextView>(R.id.tvCategoryName)
        val cbSelectDelete = itemView.findViewById<CheckBox>(R.id.cbSelectDelete)


        init {
            llCategoryRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // 判定是否被選取
                    if (mList[adapterPosition].isSelected) {
                        mList[adapterPosition].isSelected = false
                        // 從刪除名單移除
                        fragment.setDeleteList(mList[adapterPosition], false)
                        // The listener never sets the CheckBox itself; it relies on this rebind to
                        // show the new flag.
                        notifyDataSetChanged()
                    } else {
                        mList[adapterPosition].isSelected = true
                        // 加入刪除名單
                        fragment.setDeleteList(mList[adapterPosition], true)
                        notifyDataSetChanged()
                    }
                }

            })

        }


    }


}
