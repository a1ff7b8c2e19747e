/*
 * Shows a fixed list of won auction orders as cards, each with its title, item id, platform tag,
 * winning price in the order's currency and in local currency, win date and image. The adapter
 * binds rows by position, and each holder keeps the same list so a tap can find its own row.
 * Tapping a card saves that row's JSON to CacheData and then opens AuctionDetailOrderActivity.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail.ListItem
import com.pelredor.tpe.databinding.ItemContactSellerBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.AuctionDetailOrderActivity

class ContactSellerRecyclerViewAdapter(private val mList: List<ListItem>) :
    RecyclerView.Adapter<ContactSellerRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemContactSellerBinding =
            ItemContactSellerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            tvAucorderTitle.text = mList[position].aucorder_title
            textViewAucorderId.text = String.format(
                root.context.getString(R.string.aucorder_id),
                mList[position].aucorder_itemid
            )
            // The platform id is mapped to a PlatformType, and platformTag sets the label from
            // that type.
            tvAucorderPlatform
                .platformTag(
                    PlatformType.getPlatformType(
                        platformId = mList[position].aucorder_platform_id,
                    )
                )

            // The currency code and the winning price fill one format string. The price is grouped
            // by the row's currency locale, and null is passed when currencyType is missing.
            textViewAucorderMaxBid.text = String.format(
                root.context.getString(R.string.common_two_value),
                mList[position].aucorder_currency,
                mList[position].wonprice
                    .numberFormat(mList[position].currencyType?.locale)
            )
            textViewCurrentPriceLocal.text = String.format(
                root.context.getString(R.string.common_about_ntd_format_02),
                mList[position]
                    .wonpriceLocal
                    .numberFormat()
            )
            // Only the text before the first space is shown, so a date-and-time value shows just
            // its date part. A value with no space is shown whole.
            tvItemEndTime.text = String.format(
                root.context.getString(R.string.value_ship_order_won_date),
                mList[position].aucorder_wontimeLocal.split(" ")[0]
            )

            sdvImage.setImageFromUri(mList[position].imageUrl)
        }

    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(
        val binding: ItemContactSellerBinding,
        val list: List<ListItem>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rlContainer.setOnClickListener {
                // The intent carries no extras, so the tapped order reaches the next screen only
                // through this cache value, which must be written before the start call.
                CacheData.extraByItemOfMyAuctionDetail = list[adapterPosition].jsonObject.toString()
                val intent = Intent(it.context, AuctionDetailOrderActivity::class.java)
                it.context.startActivity(intent)
            }
        }
    }
}
