/*
 * Shows custom categories as rows the user reorders by dragging a handle, then sends the new order
 * to FragmentCustomCategoryList. A long press on a row's handle stores that row's root in
 * mSelectedView, highlights it and asks dragStartListener to begin the drag. onItemMove then
 * reorders mList one step at a time, and onItemDragged restores the row's look and hands the whole
 * list to the fragment. mList is the list passed in by the caller and is changed in place.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.convertPlatformTag
import com.pelredor.tpe.helper.CustomItemTouchHelperCallback
import com.pelredor.tpe.ui.view.fragment.FragmentCustomCategoryList
import com.pelredor.tpe.utility.ViewUtil

class CustomCategoryRecyclerViewAdapter(private val context: Context, private val mList: ArrayList<EntityAppIndex.CustomCategory>,
                                        private val dragStartListener: OnDragStartListener, val fragment: FragmentCustomCategoryList) : RecyclerView.Adapter<CustomCategoryRecyclerViewAdapter.ViewHolder>(), CustomItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * Root view of the row whose handle was last long-pressed; written by the handle's long-click
     * listener and read in onItemDragged.
     */
    private var mSelectedView: View? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
          val rlItemRoot: RelativeLayout = itemView.findViewById(R.id.rlItemRoot)
        val tvType:TextView = itemView.findViewById(R.id.tvType)
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform)
        val imgDrag: ImageView = itemView.findViewById(R.id.imgDrag)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCategoryRecyclerViewAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_custom_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomCategoryRecyclerViewAdapter.ViewHolder, position: Int) {
        var typeText = ""
        if (mList.get(position).yahoocategory_namezhtw.isEmpty()) {
            typeText = String.format(context.getString(R.string.custom_category_type), mList[position].searchcon_name)
        } else {
            typeText = String.format(context.getString(R.string.custom_category_type), mList[position].yahoocategory_namezhtw)
        }
        holder.tvType.text = typeText

        val platformText = String.format(context.getString(R.string.custom_category_platform), context.convertPlatformTag(PlatformType.getPlatformType(mList[position].platform_id)))
        holder.tvPlatform.text = platformText

        // Dragging only makes sense when there is more than one item to reorder
        if ( mList.size > 1 ) {
            holder.imgDrag.visibility = View.VISIBLE;
            // Returning true consumes the long press.
            holder.imgDrag.setOnLongClickListener {
                mSelectedView = holder.rlItemRoot
                mSelectedView?.let {
                    ViewUtil.viewSelected(it)
                    dragStartListener.onDragStarted(holder)
                }
                true
            }

        }
        else {
            // Visibility is set in both branches because a recycled holder keeps whatever its
            // previous bind left.
            holder.imgDrag.visibility = View.GONE;
        }
    }

    override fun getItemCount(): Int = mList.size

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Removing and then inserting moves one item and shifts the ones between; for example,
        // moving [A,B,C] from 0 to 2 gives [B,C] and then [B,C,A], which matches what
        // notifyItemMoved tells the view.
        val category: EntityAppIndex.CustomCategory = mList.removeAt(fromPosition)
        mList.add(toPosition, category)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        // Only the view is notified; mList is left unchanged here.
        notifyItemRemoved(position)
    }

    override fun onItemDragged() {
        // Does nothing until a handle has been long-pressed. Otherwise it applies the drop look
        // and passes the full reordered list, not just the moved item, to updateCustomCategory.
        mSelectedView?.let {
            ViewUtil.viweDrop(it)
            fragment.updateCustomCategory(mList)
        }
    }

    /**
     * Callback through which the adapter asks its listener to start dragging the given holder once
     * its handle is long-pressed.
     */
    interface OnDragStartListener {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }
}
