/*
 * Fills a fixed set of three grid slots with recently viewed items. Slots that have a list entry
 * show its image, title and a platform badge, and the remaining slots show an empty placeholder.
 * Tapping a filled slot opens the detail screen for that item.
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
import com.pelredor.tpe.entities.EntityAppIndex
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class HomeViewLogRecyclerViewAdapter(private val context: Context, private val mList: List<EntityAppIndex.ViewLogs>) : RecyclerView.Adapter<HomeViewLogRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): HomeViewLogRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_view_log_grid, parent, false)
        return ViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: HomeViewLogRecyclerViewAdapter.ViewHolder?, position: Int) {
        // Positions past the end of the list show the placeholder; for example, with one entry,
        // position 0 is filled and positions 1 and 2 are empty. Both branches set both
        // visibilities because holders are recycled.
        if (position < mList.size) {
            holder!!.llItemRoot.visibility = View.VISIBLE
            holder.llItemEmpty.visibility = View.GONE
            ViewUtil.showThumb(holder.sdvItemPic, mList.get(position).image)
            holder.tvItemName.text = mList.get(position).title
            // The id is lowercased first, so "P0001" matches as well as "p0001". p0001 gets the
            // blue badge and p0002 to p0004 get the orange one, and any other id leaves tvPlatform
            // as it is, since the when has no else branch.
            when (mList.get(position).platformId.toLowerCase()) {
                "p0001" -> {
                    holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                    holder.tvPlatform.text = context.getString(R.string.platform_p0001)
                }
                "p0002" -> {
                    holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                    holder.tvPlatform.text = context.getString(R.string.platform_p0002)
                }
                "p0003" -> {
                    holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                    holder.tvPlatform.text = context.getString(R.string.platform_p0003)
                }
                "p0004" -> {
                    holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                    holder.tvPlatform.text = context.getString(R.string.platform_p0004)
                }
            }
        } else {
            holder!!.llItemRoot.visibility = View.GONE
            holder.llItemEmpty.visibility = View.VISIBLE
        }
        
    }
    
    // Always three slots; positions past the list show the empty placeholder
    override fun getItemCount(): Int {
        return 3
    }
    
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvItemPic: SimpleDraweeView
        val llItemRoot: LinearLayout
        val llItemEmpty: LinearLayout
        val tvPlatform: TextView
        val tvItemName: TextView
        
        init {
            sdvItemPic = itemView.findViewById(R.id.sdvItemPic)
            llItemRoot = itemView.findViewById(R.id.llItemRoot)
            llItemEmpty = itemView.findViewById(R.id.llItemEmpty)
            tvPlatform = itemView.findViewById(R.id.tvPlatform)
            tvItemName = itemView.findViewById(R.id.tvItemName)
            // llItemRoot is GONE in placeholder slots, so only filled slots can fire this; the
            // item is looked up by adapterPosition when the click happens.
            llItemRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ActivityShopItemDetailStarter.start(context, mList.get(adapterPosition).itemId, mList.get(adapterPosition).platformId, true, false, false, true)
                }
            })
        }
        
    }
    
}
