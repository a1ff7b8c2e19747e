/*
 * Turns batches of message entities into a flat list of message rows and date-header rows, and
 * binds each row to one item layout. add groups each batch by year and then by day of year, newest
 * first. It appends each day's messages, then a header row that carries that day's last message,
 * and notifies the inserted range. onBindViewHolder reads messageDataList and shows exactly one of
 * the layout's three sections: the date header, the admin bubble or the customer bubble. Both
 * methods parse createDate with the shared simpleDateFormat, so dates must match its pattern.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.MyMessageEntity
import com.pelredor.tpe.databinding.ItemMyMessageBinding
import com.pelredor.tpe.extension.dayOfWeekConvertChineseText
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyMessageRecyclerViewAdapter : RecyclerView.Adapter<MyMessageRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(binding: ItemMyMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewPreviousDate: View = binding.viewPreviousDate
        val textViewPreviousDate: TextView = binding.textViewPreviousDate

        val viewAdmin: View = binding.viewAdmin
        val textViewAdminTime: TextView = binding.textViewAdminTime
        val textViewAdminMessage: TextView = binding.textViewAdminMessage

        val viewCustomer: View = binding.viewCustomer
        val textViewCustomerTime: TextView = binding.textViewCustomerTime
        val textViewCustomerMessage: TextView = binding.textViewCustomerMessage
    }

    enum class DataType {
        GROUP_DATE, MESSAGE_CONTENT
    }

    /**
     * One display row: a GROUP_DATE row uses item only for its createDate, while a MESSAGE_CONTENT
     * row shows the item itself.
     */
    data class MessageData(val dataType: DataType, val item: MyMessageEntity.Item)

    /**
     * Raw entities in the order they were added; display and getItemCount use only
     * messageDataList.
     */
    val items = ArrayList<MyMessageEntity.Item>()
    private val messageDataList = ArrayList<MessageData>()
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = messageDataList[position]
        val item = data.item

        when (data.dataType) {
            DataType.GROUP_DATE -> {
                viewHolder.viewPreviousDate.visibility = View.VISIBLE
                try {
                    // If parsing fails or yields null, the header text is not set here, so a
                    // reused holder keeps the text it showed before; the failure is only logged.
                    val date = simpleDateFormat.parse(item.createDate)
                    if (date != null) {

                        val toDate = Calendar.getInstance()
                        val fromDate = Calendar.getInstance().also { calendar ->
                            calendar.time = date
                        }

                        // Same year and same day of year as now uses the today string with MM/dd;
                        // same year on another day uses the group string with MM/dd; another year
                        // uses the group string with yyyy/MM/dd. Each also gets the weekday text
                        // of the message date.
                        viewHolder.textViewPreviousDate.text =
                            if (fromDate[Calendar.YEAR] == toDate[Calendar.YEAR]) {
                                val sdf = SimpleDateFormat("MM/dd", Locale.getDefault())
                                if (fromDate[Calendar.DAY_OF_YEAR] == toDate[Calendar.DAY_OF_YEAR]) {
                                    viewHolder.itemView.context.getString(R.string.notification_center_by_my_message_today).format(
                                        sdf.format(date),
                                        fromDate.dayOfWeekConvertChineseText()
                                    )
                                } else {
                                    viewHolder.itemView.context.getString(R.string.notification_center_by_my_message_group_day_of_year).format(
                                        sdf.format(date),
                                        fromDate.dayOfWeekConvertChineseText()
                                    )
                                }
                            } else {
                                val sdf = SimpleDateFormat(
                                    "yyyy/MM/dd",
                                    Locale.getDefault()
                                )
                                viewHolder.itemView.context.getString(R.string.notification_center_by_my_message_group_day_of_year).format(
                                    sdf.format(date),
                                    fromDate.dayOfWeekConvertChineseText()
                                )
                            }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                viewHolder.viewAdmin.visibility = View.GONE
                viewHolder.viewCustomer.visibility = View.GONE
            }
            DataType.MESSAGE_CONTENT -> {
                viewHolder.viewPreviousDate.visibility = View.GONE
                // A non-empty admin value fills the admin bubble with the formatted title. The
                // customer branch below uses the same test to hide its own bubble, so exactly one
                // bubble is visible.
                viewHolder.viewAdmin.visibility = if (item.admin.isNotEmpty()) {
                    viewHolder.textViewAdminTime.text =
                        viewHolder.itemView.context.getString(R.string.notification_center_by_my_message_admin_title)
                            .format(item.createDate)
                    viewHolder.textViewAdminMessage.text = item.message
                    View.VISIBLE
                } else View.GONE
                viewHolder.viewCustomer.visibility = if (item.admin.isNotEmpty()) {
                    View.GONE
                } else {
                    viewHolder.textViewCustomerTime.text = item.createDate
                    viewHolder.textViewCustomerMessage.text = item.message
                    View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int = messageDataList.size

    fun add(items: List<MyMessageEntity.Item>) {
        try {
            this.items.addAll(items)

            val insertStartIdx = messageDataList.size

            val calender = Calendar.getInstance().also { calendar ->
                val groupByDateMap = items.groupBy {
                    simpleDateFormat.parse(it.createDate)!!.also { date ->
                        calendar.time = date
                    }.let {
                        calendar[Calendar.YEAR]
                    }
                }

                // Keys are sorted descending, newest year and newest day first, while messages
                // inside one day keep their batch order. Example: two messages a and b on day 120
                // and one message c on day 121 of one year become c, header(c), a, b, header(b).
                groupByDateMap.keys.sortedDescending().forEach { key ->
                    groupByDateMap[key]?.let { list ->
                        list.groupBy {
                            simpleDateFormat.parse(it.createDate)!!.also { date ->
                                calendar.time = date
                            }.let {
                                calendar[Calendar.DAY_OF_YEAR]
                            }
                        }.let { groupByDateMap ->
                            groupByDateMap.keys.sortedDescending().forEach { key ->
                                groupByDateMap[key]!!.let { list ->
                                    list.forEach { item ->
                                        messageDataList.add(MessageData(DataType.MESSAGE_CONTENT, item))
                                    }
                                    // Grouping covers only this batch, so a day whose messages
                                    // arrive in two add calls gets two header rows.
                                    messageDataList.add(MessageData(DataType.GROUP_DATE, list.last())) // 補上群組日期標題
                                }
                            }
                        }
                    }
                }
            }
            this.notifyItemRangeInserted(insertStartIdx, messageDataList.size - insertStartIdx)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun clear() {
        items.clear()
        messageDataList.clear()

        this.notifyDataSetChanged()
    }

}
