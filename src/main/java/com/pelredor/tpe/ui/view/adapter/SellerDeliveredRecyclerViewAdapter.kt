/*
 * Shows auction order items with title, item id, platform, the won price in its own currency and
 * in NTD, the win date and an image. Binding reads each row from the fixed list given at
 * construction. Each ViewHolder gets a reference to that same list and sets its tap handler once,
 * when it is created. A tap stores the tapped item's JSON in CacheData and then opens
 * AuctionDetailOrderActivity.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemSellerDeliveredBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.AuctionDetailOrderActivity

class SellerDeliveredRecyclerViewAdapter(
    private val mList: List<EntityMyAuctionDetail.ListItem>
) : RecyclerView.Adapter<SellerDeliveredRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSellerDeliveredBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            mList
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = mList[position]
            tvAucorderTitle.text = item.aucorder_title
            textViewAucorderId.text =
                String.format(root.context.getString(R.string.aucorder_id), item.aucorder_itemid)
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))
            //得標價加上幣別
            textViewAucorderMaxBid.text = String.format(
                root.context.getString(R.string.common_two_value),
                item.aucorder_currency,
                item.wonprice.numberFormat(item.currencyType?.locale)
            )
            //顯示台幣金額
            textViewCurrentPriceLocal.text = String.format(
                root.context.getString(R.string.common_about_ntd_format_02),
                item.wonpriceLocal.numberFormat()
            )
            // Shows only the part of the local win time before its first space; a value with no
            // space is shown whole.
            tvItemEndTime.text = String.format(
                root.context.getString(R.string.value_ship_order_won_date),
                item.aucorder_wontimeLocal.split(" ")[0]
            )
            sdvImage.setImageFromUri(item.imageUrl)
        }
    }

    override fun getItemCount(): Int = mList.size


    /**
     * Takes the whole list rather than one item, because its click handler runs later and must
     * find whichever item the holder shows at tap time.
     */
    class ViewHolder(
        val binding: ItemSellerDeliveredBinding,
        val list: List<EntityMyAuctionDetail.ListItem>
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rlContainer.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so the lookup follows
                // the row's current position. The item is handed over as a JSON string in
                // CacheData, and the Intent carries no extras.
                CacheData.extraByItemOfMyAuctionDetail = list[adapterPosition].jsonObject.toString()
                val intent = Intent(it.context, AuctionDetailOrderActivity::class.java)
                it.context.startActivity(intent)
            }
        }
    }
}
