/*
 * Shows history entries as rows with a thumbnail, a title and a platform label. Tapping a row
 * opens the item detail screen with that entry's item id and platform id.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.activities.ActivityViewLog
import com.pelredor.tpe.entities.EntityHistory
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class HistoryRecyclerViewAdapter(val context: Context, val mList: List<EntityHistory.ListItem>) : RecyclerView.Adapter<HistoryRecyclerViewAdapter.ViewHolder>() {

    val activity = context as ActivityViewLog
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): HistoryRecyclerViewAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_home_view_log, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        ViewUtil.showThumb(holder!!.sdvItemPic, mList[position].image)
        holder.tvItemName.text = mList[position].title
        var platformName: String
        // The id is lowercased before it is compared, so "P0002" and "p0002" choose the same
        // branch. The first case gets the blue background and the other three get orange. Any
        // other id leaves tvPlatform's background and text as they were.
        when(mList[position].platformId.toLowerCase()){
            "p0001"->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                // platformName only carries the string resource into the label text and is not
                // read anywhere else.
                platformName = context.getString(R.string.platform_p0001)
                holder.tvPlatform.text = platformName
            }
            "p0002"->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                platformName = context.getString(R.string.platform_p0002)
                holder.tvPlatform.text = platformName
            }
            "p0003"->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                platformName = context.getString(R.string.platform_p0003)
                holder.tvPlatform.text = platformName
            }
            "p0004"->{
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                platformName = context.getString(R.string.platform_p0004)
                holder.tvPlatform.text = platformName
            }
            else->{}
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvItemPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPic)
        private val llItemRoot = itemView.findViewById<LinearLayout>(R.id.llItemRoot)
        val tvItemName = itemView.findViewById<TextView>(R.id.tvItemName)
        val tvPlatform = itemView.findViewById<TextView>(R.id.tvPlatform)

        init {
            // The click handler reads adapterPosition when the tap happens, and passes the stored
            // platformId in its original case rather than the lowercased form used for matching.
            llItemRoot.setOnClickListener({
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].itemId, mList[adapterPosition].platformId, true, false, false, true)
            })
        }
    }
}
