/*
 * Shows a user's bid records as list rows, each with date, platform tag, title, item id, maximum
 * bid with currency, and bid status. Tapping a row opens the item detail screen for that record.
 * Rows are filled in onBindViewHolder from the adapter's list. Each ViewHolder gets the same list
 * and sets its click listener once, in its init block.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.BidingRecordEntity
import com.pelredor.tpe.databinding.ItemBidingRecordBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.convertBidStatusString
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.utility.ToolsUtil

class BidingRecordRecyclerViewAdapter(
    private val context: Context,
    private val mList:List<BidingRecordEntity.BidingRecordItem>
) : RecyclerView.Adapter<BidingRecordRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBidingRecordBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding,mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = mList[position]
            // Keeps only the text before the first space of the converted local time, which is the
            // date part of a "date time" string; if there is no space, split returns the whole
            // string.
            tvBidLogDate.text = ToolsUtil.utcToLocalTime(item.createDate).split(" ")[0]
            tvBidLogPlatform.platformTag(PlatformType.getPlatformType(item.platformId))
            tvBidLogItemName.text = item.title
            tvBidLogId.text = context.getString(R.string.aucorder_id).format(item.itemId)
            // Fills a two-value template with the currency and the max bid, formatted with the
            // locale of currencyType; a null currencyType passes a null locale to numberFormat.
            tvBidLogBidingPrice.text = root.context.getString(R.string.common_two_value).format(item.aucorder_currency,item.maxBid.numberFormat(item.currencyType?.locale))
            // The raw bidStatus is turned into display text through the context extension before
            // it goes into the value_bidtype template.
            tvBidLogStatus.text = context.getString(R.string.value_bidtype).format(context.convertBidStatusString(item.bidStatus))


        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Holds the list so the click listener can look up the row when it is tapped, not when it is
     * bound.
     */
    class ViewHolder(val binding: ItemBidingRecordBinding, val list:List<BidingRecordEntity.BidingRecordItem>) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.llRoot.setOnClickListener {
                val intent = Intent(it.context, ActivityShopItemDetail::class.java)
                // adapterPosition is read at click time, so a recycled holder opens the item it
                // currently shows.
                intent.putExtra("EXTRA_ITEM_ID", list[adapterPosition].itemId)
                intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].platformId)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                it.context.startActivity(intent)
            }
        }
    }
}
