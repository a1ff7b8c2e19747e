/*
 * Shows balance records grouped by month: each list row holds a month title and a nested block
 * that gets one inflated sub-view per record in that month. Binding rebuilds that nested block
 * from the month's record list every time. Each sub-view shows the record's converted date, money
 * in, money out and balance, and tapping its info area opens the record detail screen for that
 * record.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityBalanceRecordInfoStarter
import com.pelredor.tpe.entities.EntityGetAccount
import com.pelredor.tpe.utils.ToolsUtil

class BalanceRecordRecyclerViewAdapter(context: Context, mList: ArrayList<EntityGetAccount.MonthObj>) : RecyclerView.Adapter<BalanceRecordRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMonth: TextView = itemView.findViewById<TextView>(R.id.tvMonth)!!
        val llListBlock: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llListBlock)!!
    }

    private val context = context
    private val mList = mList

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_balance_record_month, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each month row is filled by hand-inflating one child view per record, not by a nested
     * adapter, so the cost of a bind grows with the number of records in that month.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvMonth.text = mList[position].month

        // Recycled holders still carry the children added for the month they showed before;
        // without this clear, record views from other months would pile up under the new title.
        holder.llListBlock.removeAllViews()
        for (i in 0 until mList[position].listItem.size) {
            // Inflated without a parent, so the root's XML layout parameters are dropped and
            // addView gives the child the LinearLayout's default parameters instead.
            val listItem = View.inflate(context, R.layout.item_balance_record_list, null)
            val tvDate = listItem.findViewById<TextView>(R.id.tvDate)
            val tvIn = listItem.findViewById<TextView>(R.id.tvIn)
            val tvOut = listItem.findViewById<TextView>(R.id.tvOut)
            val tvAmount = listItem.findViewById<TextView>(R.id.tvBalance)
            val rlInfoBlock = listItem.findViewById<RelativeLayout>(R.id.rlInfoBlock)

            tvDate.text = ToolsUtil.UTCToLocalTime(mList[position].listItem[i].account_datetime)
            // Each format resource takes the one value passed to it; the raw record field is
            // inserted without rounding or conversion here.
            tvIn.text = String.format(context.getString(R.string.balance_record_in_title), mList[position].listItem[i].checkin)
            tvOut.text = String.format(context.getString(R.string.balance_record_out_title), mList[position].listItem[i].checkout)
            tvAmount.text = String.format(context.getString(R.string.balance_record_amount), mList[position].listItem[i].balance)

            // The lambda captures position and i from this bind; the block is rebuilt on every
            // bind, so a tap opens the record this row shows now.
            rlInfoBlock.setOnClickListener {
                ActivityBalanceRecordInfoStarter.start(context,mList[position].listItem[i])
            }
            holder.llListBlock.addView(listItem)

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
