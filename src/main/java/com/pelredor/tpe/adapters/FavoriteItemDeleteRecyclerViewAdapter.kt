/*
 * Lists favorite items as checkable rows for deletion, each showing a thumbnail and a title, with
 * selection stored in each item's isSelected flag. Tapping a row flips the flag and reports the
 * item and its new state to FragmentFavoriteItemDelete.setDeleteList. It then triggers a full
 * rebind, so onBindViewHolder redraws the checkbox from the flag.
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
import com.pelredor.tpe.entities.EntityFavoriteItem
import com.pelredor.tpe.fragments.FragmentFavoriteItemDelete
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The List is read-only, but its items are not: taps write isSelected on them directly.
 */
class FavoriteItemDeleteRecyclerViewAdapter(
        private val context: Context,
        private val mList: List<EntityFavoriteItem.ListItem>,
        val fragment: FragmentFavoriteItemDelete)
    : RecyclerView.Adapter<FavoriteItemDeleteRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_favorite_item_delete, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // image1 is handed to ViewUtil.showThumb to fill the drawee view, and the !! assumes
        // holder is non-null.
        ViewUtil.showThumb(holder!!.sdvItemPic, mList[position].image1)
        holder.tvItemName.text = mList[position].aucorder_title
        // This is reset from the flag on every bind because recycled holders would otherwise keep
        // the previous row's check state.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llItemRoot = itemView.findViewById<LinearLayout>(R.id.llItemRoot)
        val sdvItemPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPic)
        val cbSelectDelete = itemView.findViewById<CheckBox>(R.id.cbSelectDelete)
        val tvItemName = itemView.findViewById<TextView>(R.id.tvItemName)


        init {
            // The whole row is the tap target. The listener never sets the CheckBox directly and
            // relies on notifyDataSetChanged to redraw it.
            llItemRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // 判定是否被選取
                    if (mList[adapterPosition].isSelected) {
                        mList[adapterPosition].isSelected = false
                        // 從刪除名單移除
                        fragment.setDeleteList(mList[adapterPosition], false)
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
