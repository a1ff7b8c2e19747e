/*
 * Shows the category breadcrumb trail as a list of name labels inside ActivityShowItemsByCategory.
 * Tapping a label logs a click event through FireBaseUtility, then tells the host activity to
 * reload items for that breadcrumb's id and name.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShowItemsByCategory
import com.pelredor.tpe.entities.EntityCategoryItem
import com.pelredor.tpe.firebase.FireBaseUtility

class CategoryBreadcrumbRecyclerViewAdapter(internal val context: Context, internal val mList: List<EntityCategoryItem.Breadcrumb>) : RecyclerView.Adapter<CategoryBreadcrumbRecyclerViewAdapter.ViewHolder>() {

    /**
     * The cast requires the context to be an ActivityShowItemsByCategory; any other context throws
     * ClassCastException when the adapter is constructed.
     */
    val activity: ActivityShowItemsByCategory = context as ActivityShowItemsByCategory


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_breadcrumb_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvCategoryName.text = mList[position].name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Declared inner so click handlers can reach the adapter's context, activity and mList.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)

        init {


            tvCategoryName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    FireBaseUtility.logClickEvent(context, "搜尋結果：分類麵包屑")
                    // adapterPosition is read when the click happens, so the reload uses the
                    // breadcrumb at the holder's current position.
                    activity.reloadDataByNewCategory(mList[adapterPosition].id, mList[adapterPosition].name)
                }
            })
        }

    }

}
