/*
 * Shows push notification log entries, each as a row with a title, a short date string, content
 * text and a thumbnail. The adapter only reads the list it is given. Views are looked up once in
 * each ViewHolder's init, onBindViewHolder copies the item's fields into them, and rows have no
 * click handling.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityPushLog
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class PushLogRecyclerViewAdapter(private val context: Context, private val mList: List<EntityPushLog.ListItem>) : RecyclerView.Adapter<PushLogRecyclerViewAdapter.ViewHolder>() {

    /**
     * Nested rather than inner, so the holder keeps no reference to the adapter or its context.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvPushLogImage: SimpleDraweeView
        val tv_notification_title: TextView
        val tv_notification_time: TextView
        val tv_shopitem_name: TextView

        init {
            sdvPushLogImage = itemView.findViewById<View>(R.id.sdvPushLogImage) as SimpleDraweeView
            tv_notification_title = itemView.findViewById<View>(R.id.tv_notification_title) as TextView
            tv_notification_time = itemView.findViewById<View>(R.id.tv_notification_time) as TextView
            tv_shopitem_name = itemView.findViewById<View>(R.id.tv_shopitem_name) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_push_log, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * holder!! throws if a null holder is passed. Every value comes from the item at position, and
     * the notification content goes into the view named for a shop item.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tv_notification_title.text = mList[position].pushnotification_title
        holder.tv_notification_time.text = mList[position].shortDateStr
        holder.tv_shopitem_name.text = mList[position].pushnotification_content
        ViewUtil.showThumb(holder.sdvPushLogImage, mList[position].pushnotification_img)

    }
}
