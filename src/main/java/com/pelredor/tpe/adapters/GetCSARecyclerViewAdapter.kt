/*
 * Lists customer service agents, one row per EntityGetCSA.ListItem, showing a formatted name and
 * whether the agent is online on each of two chat channels. onBindViewHolder fills the name from
 * the online_service_name format string, passing cs_name and then cs_phoneext. For each channel it
 * makes exactly one of the online and offline layouts visible.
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
import com.pelredor.tpe.entities.EntityGetCSA

class GetCSARecyclerViewAdapter(private val context: Context, private val mList:List<EntityGetCSA.ListItem>)
            : RecyclerView.Adapter<GetCSARecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): GetCSARecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_online_service, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: GetCSARecyclerViewAdapter.ViewHolder?, position: Int) {
        holder!!.tvServiceName.text = String.format(context.getString(R.string.online_service_name), mList[position].cs_name, mList[position].cs_phoneext)
        // Only the exact string "1" counts as online. Any other value, such as "0" or an empty
        // string, shows the offline layout. Both layouts are set on every bind, because a recycled
        // holder may still show the opposite state.
        if(mList[position].cs_taobaostatus == "1") {
            holder.llWangWangOnline.visibility = View.VISIBLE
            holder.llWangWangOffline.visibility = View.GONE
        } else {
            holder.llWangWangOnline.visibility = View.GONE
            holder.llWangWangOffline.visibility = View.VISIBLE
        }
        // The QQ status follows the same rule, independently of the other channel.
        if(mList[position].cs_qqstatus == "1") {
            holder.llQQOnline.visibility = View.VISIBLE
            holder.llQQOffline.visibility = View.GONE
        } else {
            holder.llQQOnline.visibility = View.GONE
            holder.llQQOffline.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceName)
        val llQQOnline: LinearLayout = itemView.findViewById(R.id.llQQOnline)
        val llQQOffline: LinearLayout = itemView.findViewById(R.id.llQQOffline)
        val llWangWangOnline: LinearLayout = itemView.findViewById(R.id.llWangWangOnline)
        val llWangWangOffline: LinearLayout = itemView.findViewById(R.id.llWangWangOffline)

        init {
            llRoot.setOnClickListener {

            }
        }
    }
}
