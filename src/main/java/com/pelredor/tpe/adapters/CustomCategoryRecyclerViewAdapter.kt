/*
 * Shows custom categories in a list the user can reorder by dragging. Long-pressing a row's drag
 * handle highlights the row through ViewUtil and passes its holder to dragStartListener to begin
 * the drag. During the drag, onItemMove shifts the entry within mList and animates the move. When
 * the drag ends, onItemDragged clears the highlight and hands the reordered list to the fragment's
 * updateCustomCategory. mSelectedView carries the highlighted row's view from the long-press to
 * the drop.
 */
package com.pelredor.tpe.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityAppIndex
import com.pelredor.tpe.fragments.FragmentCustomCategoryList
import com.pelredor.tpe.helpers.CustomItemTouchHelperCallback
import com.pelredor.tpe.utils.ViewUtil

class CustomCategoryRecyclerViewAdapter(private val context: Context, private val mList:ArrayList<EntityAppIndex.CustomCategory>, private val dragStartListener: OnDragStartListener, val fragment: FragmentCustomCategoryList)
    : RecyclerView.Adapter<CustomCategoryRecyclerViewAdapter.ViewHolder>(),
        CustomItemTouchHelperCallback.ItemTouchHelperAdapter{

    /**
     * Set by the long-press on a handle; onItemDragged does nothing while this is null.
     */
    private var mSelectedView:View?=null


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_custom_category,parent,false)
        return ViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvType.text = if(mList[position].yahoocategory_namezhtw.isNotEmpty()){
            String.format(context.getString(R.string.custom_category_type), mList[position].yahoocategory_namezhtw)
        }else{
            String.format(context.getString(R.string.custom_category_type), mList[position].searchcon_name)
        }
        // The id is lowercased before matching, and an empty id is shown as platform p0001. An
        // unmatched id leaves the recycled view's earlier text in place.
        when(mList[position].platform_id.toLowerCase()){
            "p0001", "" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0001))
            "p0002" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0002))
            "p0003" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0003))
            "p0004" -> holder.tvPlatform.text =String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0004))
        }
        // The handle is shown only when there are at least two entries, since a single category
        // has nothing to reorder. The listener is attached again on each bind for that holder.
        if(mList.size > 1){
            holder.imgDrag.visibility = View.VISIBLE
            holder.imgDrag.setOnLongClickListener {
                mSelectedView = holder.rlItemRoot
                ViewUtil.viewSelected(mSelectedView!!)
                dragStartListener.onDragStarted(holder)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }else{
            holder.imgDrag.visibility = View.GONE
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Removes the entry, then inserts it at toPosition. For example, with [A,B,C] and a move from
     * 0 to 2, removeAt gives [B,C] and add(2, A) gives [B,C,A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val category = mList[fromPosition]
        mList.removeAt(fromPosition)
        mList.add(toPosition, category)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Runs when the drag ends. It undoes the highlight and saves the current order of mList
     * through the fragment.
     */
    override fun onItemDragged() {

        if(mSelectedView!=null) {
            ViewUtil.viweDrop(mSelectedView!!)
            fragment.updateCustomCategory(mList)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlItemRoot = itemView.findViewById<RelativeLayout>(R.id.rlItemRoot)
        val tvType = itemView.findViewById<TextView>(R.id.tvType)
        val tvPlatform = itemView.findViewById<TextView>(R.id.tvPlatform)
        val imgDrag = itemView.findViewById<ImageView>(R.id.imgDrag)
    }

    /**
     * The host implements this and receives the holder whose handle was long-pressed, so the drag
     * starts on that row.
     */
    interface OnDragStartListener{
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }
}
