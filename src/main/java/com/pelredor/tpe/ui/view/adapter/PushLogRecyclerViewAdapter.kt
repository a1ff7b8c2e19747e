/*
 * Shows push notification log entries with a title, a short date, the content text and an image.
 * The adapter keeps its own items list, which callers extend page by page with add or empty with
 * clear. add appends and reports only the inserted range, so rows already shown are not rebound;
 * clear resets the whole list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityPushLog
import com.pelredor.tpe.extension.setImageFromUri
import com.facebook.drawee.view.SimpleDraweeView

class PushLogRecyclerViewAdapter : RecyclerView.Adapter<PushLogRecyclerViewAdapter.ViewHolder>() {
    val items = arrayListOf<EntityPushLog.Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_push_log, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tv_notification_title.text = item.pushnotification_title
        holder.tv_notification_time.text = item.shortDateStr
        holder.tv_shopitem_name.text = item.pushnotification_content
        holder.simpleDraweeView.setImageFromUri(item.pushnotification_img)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun add(items: List<EntityPushLog.Item>) {
        // positionStart is the size before appending. For example, with 20 rows and 10 new items,
        // rows 20 to 29 are reported as inserted; an empty list reports a range of zero.
        val positionStart = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The views are looked up once, when the holder is created, so binding does not search the
     * view hierarchy again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val simpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.simpleDraweeView)
        val tv_notification_title = itemView.findViewById<TextView>(R.id.tv_notification_title)
        val tv_notification_time = itemView.findViewById<TextView>(R.id.tv_notification_time)
        val tv_shopitem_name = itemView.findViewById<TextView>(R.id.tv_shopitem_name)
    }
}
