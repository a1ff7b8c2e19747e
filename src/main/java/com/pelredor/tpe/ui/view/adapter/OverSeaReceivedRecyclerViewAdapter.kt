/*
 * Fills a RecyclerView with received overseas ship orders, one row per
 * EntityShipOrderList.ListItem. Each bind writes the title, platform tag, won price, approximate
 * local amount, receive date, packing id and image, and shows tvStatus only for items with a
 * special service. Tapping a row passes selected fields to ShipOrderDetailActivity through
 * CacheData, not through Intent extras, so the cache must be written before the activity starts.
 * updateItems replaces the list contents and redraws every row.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.entity.AucShipOrderItem
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ItemOverSeaReceivedBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ShipOrderDetailActivity

import org.json.JSONObject

class OverSeaReceivedRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>
) : RecyclerView.Adapter<OverSeaReceivedRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemOverSeaReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        viewHolder.binding.apply {
            tvAucorderTitle.text = item.aucorder_title
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
            // The won price is formatted with the locale of the item's currency type, or null when
            // currencyType is null, and paired with the currency text through the two-value format
            // string.
            textViewAucshiporderWonprice.text = String.format(
                root.context.getString(R.string.common_two_value),
                item.aucshiporder_wonprice.numberFormat(item.currencyType?.locale),
                item.currency
            )
            textViewCurrentPriceLocal.text =
                String.format(
                    root.context.getString(R.string.common_about_ntd_format_02),
                    item.aucshiporder_wonpriceLocal.numberFormat()
                )
            // Only the text before the first space of aucshiporder_receivetimeLocal is shown; a
            // value with no space appears whole.
            textViewAucshiporderReceivetimeLocal.text =
                String.format(root.context.getString(R.string.value_receive_date),
                    item.aucshiporder_receivetimeLocal.split(" ")[0])
            textViewShipOrderNumber.text =
                String.format(root.context.getString(R.string.value_order_id),
                    item.aucshiporder_packingid)

            simpleDraweeView.setImageFromUri(item.image1)

            // Both branches set visibility, since a recycled row could otherwise keep the status
            // view of the previous item.
            if (item.hasSpeicalService) {
                tvStatus.visibility = View.VISIBLE
            } else {
                tvStatus.visibility = View.GONE
            }


            // Builds a JSON object of seven fields, wraps it in AucShipOrderItem and stores its
            // response string in CacheData.extraByAucShipOrderItem. The intent carries no extras,
            // so this write must come before startActivity.
            root.setOnClickListener {
                val json = JSONObject()
                json.put("aucshiporder_aucorderid", item.aucshiporder_aucorderid)
                json.put("aucorder_itemid", item.aucorder_itemid)
                json.put("aucorder_title", item.aucorder_title)
                json.put("aucshiporder_platform_id", item.aucshiporder_platform_id)
                json.put("aucshiporder_wonprice", item.aucshiporder_wonprice)
                json.put("imageUrl", item.image1)
                json.put("aucshiporder_packingid", item.aucshiporder_packingid)

                CacheData.extraByAucShipOrderItem = AucShipOrderItem(json).response.toString()

                val intent = Intent(it.context, ShipOrderDetailActivity::class.java)
                it.context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the constructor's ArrayList in place, so the caller's list changes too,
     * then notifyDataSetChanged rebinds every row.
     */
    fun updateItems(items: List<EntityShipOrderList.ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemOverSeaReceivedBinding) :
        RecyclerView.ViewHolder(binding.root)
}
