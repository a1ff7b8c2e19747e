/*
 * Holds a growing list of announcements and shows each as an item_announce row with date, title, a
 * top badge, a type badge and an unread marker. Callers append pages with add and empty the list
 * with clear. They mark entries read with setIsRead or setAllIsRead. Each of these methods mutates
 * items and then sends the narrowest matching notify call, so only the affected rows rebind.
 * Tapping a row reports its position and announcement id to the listener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.AnnounceEntity
import com.pelredor.tpe.enumeration.AnnounceType

class AnnounceRecyclerViewAdapter(private val onItemListener:OnItemListener) : RecyclerView.Adapter<AnnounceRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener{
        fun onItemClick(position: Int,id:String)
    }

    /**
     * The list is public and mutable, so direct changes need a notify call from the caller, as the
     * methods below make.
     */
    val items = arrayListOf<AnnounceEntity.Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_announce, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.tvAnnounceDate.text = item.createDate
        holder.tvAnnounceTitle.text = item.title

        if(item.isTop){
            holder.tvAnnTypeTop.visibility = View.VISIBLE
        }else{
            holder.tvAnnTypeTop.visibility = View.GONE
        }

        // Every branch sets both badges because a recycled holder may still show the other one. At
        // most one type badge is visible, and NORMAL hides both.
        when(item.announceType){
            AnnounceType.IMPORTANT -> {
                holder.tvAnnTypeImportant.visibility = View.VISIBLE
                holder.tvAnnTypePromotion.visibility = View.GONE
            }
            AnnounceType.NORMAL -> {
                holder.tvAnnTypeImportant.visibility = View.GONE
                holder.tvAnnTypePromotion.visibility = View.GONE
            }
            AnnounceType.MARKETING -> {
                holder.tvAnnTypeImportant.visibility = View.GONE
                holder.tvAnnTypePromotion.visibility = View.VISIBLE
            }
        }

        // The marker is shown only while the announcement is unread.
        holder.imageViewIsReadState.visibility = if(item.isRead) View.GONE else View.VISIBLE
        
        holder.itemView.setOnClickListener { 
            onItemListener.onItemClick(position,item.id)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The start index is computed after appending. For example, with 10 items, adding 5 gives a
     * size of 15, and the range starts at 15 - 5 = 10 with a count of 5.
     */
    fun add(items:List<AnnounceEntity.Item>){
        this.items.addAll(items)
        this.notifyItemRangeInserted(this.items.size-items.size,items.size)
    }

    /**
     * Every row disappears, so the whole data set is reported as changed.
     */
    fun clear(){
        items.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Only the first item with a matching id is marked read. If nothing matches, the method
     * changes nothing and sends no notification.
     */
    fun setIsRead(announcementId:String){
        val findItem = items.find { it.id == announcementId }
        if(findItem != null){
            findItem.isRead = true
            notifyItemChanged(items.indexOf(findItem))
        }
    }

    /**
     * The unread items are collected first. Then each one is marked read and notified at its own
     * index, so rows that were already read are not rebound.
     */
    fun setAllIsRead(){
        items.filter { !it.isRead }.forEach {
            it.isRead = true
            notifyItemChanged(items.indexOf(it))
        }
    }

    /**
     * Each row's views are looked up once here, when the holder is created, and reused on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAnnounceDate: TextView = itemView.findViewById(R.id.tvAnnounceDate)
        val tvAnnounceTitle: TextView = itemView.findViewById(R.id.tvAnnounceTitle)
        val tvAnnTypeTop: TextView = itemView.findViewById(R.id.tvAnnTypeTop)
        val tvAnnTypeImportant : TextView = itemView.findViewById(R.id.tvAnnTypeImportant)
        val tvAnnTypePromotion : TextView = itemView.findViewById(R.id.tvAnnTypePromotion)
        val imageViewIsReadState: View = itemView.findViewById(R.id.imageViewIsReadState)
    }
}
