/*
 * Shows account records as a list grouped by month, with a sticky header naming the year and month
 * of the group in view. The constructor flattens the grouped items into one list of header and
 * item entries. getItemViewType, getHeaderPositionForItem and both bind paths all index into that
 * list. One date parser and one Calendar are shared by every bind, so each bind sets the
 * calendar's time before reading fields from it.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.AccountEntity
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.ui.view.activity.BalanceRecordDetailActivityStarter
import com.shuhart.stickyheader.StickyAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BalanceRecordRecyclerViewAdapter(
    accountEntity: AccountEntity
) : StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {

    enum class ItemType {
        HEADER, ITEM
    }

    /**
     * dateTime strings must match this exact pattern; parsing uses the device's default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val calendar = Calendar.getInstance()

    data class RecordAccountSection(
        val sectionPosition: Int, val itemType: ItemType, val accountItem: AccountEntity.AccountItem
    )

    /**
     * Each non-empty group adds one HEADER entry built from its first item, then one ITEM entry
     * per item. For groups of 2 and 3 items the list is H0, I1, I2, H3, I4, I5, I6, and every
     * entry of the second group stores 3 as its section position. An empty group adds nothing.
     */
    private var recordAccountSections = mutableListOf<RecordAccountSection>().apply {
        accountEntity.accountItemsOfYearMonth.forEach { it ->
            val sectionPosition = size
            it.forEachIndexed { index, accountItem ->
                if (index == 0) {
                    add(RecordAccountSection(sectionPosition, ItemType.HEADER, accountItem))
                }
                add(RecordAccountSection(sectionPosition, ItemType.ITEM, accountItem))
            }
        }
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewRoot: View = itemView.findViewById(R.id.viewRoot)
        val textViewDay: TextView = itemView.findViewById(R.id.textViewDay)
        val textViewDescription: TextView = itemView.findViewById(R.id.textViewDescription)
        val textViewPrice: TextView = itemView.findViewById(R.id.textViewPrice)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewInterval: TextView = itemView.findViewById(R.id.textViewInterval)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // viewType is always an ItemType ordinal, coming from getItemViewType or
        // onCreateHeaderViewHolder, so this lookup turns it back into the enum.
        when (ItemType.values()[viewType]) {
            ItemType.HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_balance_record_header,
                    parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            ItemType.ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_balance_record_content,
                parent, false)
                viewHolder = ContentViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recordAccountSection = recordAccountSections[position]
        val accountItem = recordAccountSection.accountItem

        when (holder.itemViewType) {
            ItemType.HEADER.ordinal -> {
                setHeaderViewHolder(holder, position)
            }
            ItemType.ITEM.ordinal -> {
                //day
                simpleDateFormat.parse(accountItem.dateTime)!!.let {
                    calendar.time = it
                    holder as ContentViewHolder
                    val dayStr = calendar.get(Calendar.DAY_OF_MONTH)
                    holder.textViewDay.text = String.format(holder.itemView.context.getString(R.string.mem_balance_record_list_day), dayStr.toString())
                }

                //abstract
                holder as ContentViewHolder
                holder.textViewDescription.text = accountItem.abstract

                //check in or out
                val price: String
                val colorId: Int
                // Values are compared as floats. Only a strictly larger check-in shows the
                // check-in amount in the primary colour, so equal values, including both zero,
                // take the check-out branch in black.
                if (accountItem.checkIn.toFloat() > accountItem.checkOut.toFloat()) {
                    colorId = R.color.colorPrimary
                    price = String.format(holder.textViewPrice.context.getString(R.string.mem_balance_record_list_check_in), accountItem.checkIn.numberFormat())
                } else {
                    colorId = android.R.color.black
                    price = String.format(holder.textViewPrice.context.getString(R.string.mem_balance_record_list_check_out), accountItem.checkOut.numberFormat())
                }
                holder.textViewPrice.text = price
                holder.textViewPrice.setTextColor(ContextCompat.getColor(holder.textViewPrice.context, colorId))

                //content
                holder.viewRoot.setOnClickListener {
                    // The listener captures the item bound at this moment, so a recycled holder
                    // opens the detail for whatever entry it was last bound to.
                    BalanceRecordDetailActivityStarter.start(holder.itemView.context, accountItem)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return recordAccountSections.size
    }

    /**
     * Returns the index of the HEADER entry of the item's group, which the sticky header then
     * binds through onBindHeaderViewHolder. For a HEADER entry this is its own index.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        return recordAccountSections[itemPosition].sectionPosition
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, headerPosition: Int) {
        setHeaderViewHolder(holder, headerPosition)
    }

    /**
     * Goes through createViewHolder, which reaches onCreateViewHolder with the HEADER type, so the
     * sticky header uses the same layout as the inline headers.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(parent, ItemType.HEADER.ordinal)
    }

    override fun getItemViewType(position: Int): Int {
        return recordAccountSections[position].itemType.ordinal
    }

    /**
     * Serves both inline and sticky headers. The holder must be a HeaderViewHolder, and position
     * is a header index whose entry carries the group's first item, so that item's date supplies
     * the year and month.
     */
    private fun setHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderViewHolder

        val recordAccountSection = recordAccountSections[position]
        val accountItem = recordAccountSection.accountItem

        simpleDateFormat.parse(accountItem.dateTime)!!.let {
            calendar.time = it
            val yearStr = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added to show months 1 to 12.
            val monthStr = calendar.get(Calendar.MONTH) + 1
            holder.textViewInterval.text = String.format(holder.itemView.context.getString(R.string.mem_balance_record_list_header), yearStr.toString(), monthStr.toString())
        }

    }
}
