/*
 * Shows shipping-order items in a RecyclerView, one row per entry in a list the adapter holds by
 * reference. onBindViewHolder fills each row's text, platform tag, image and status. Each row's
 * click handler copies selected fields into a JSONObject and stores the AucShipOrderItem built
 * from it in CacheData.extraByAucShipOrderItem. Only after that does it start
 * ShipOrderDetailActivity. updateItems replaces the contents in place and redraws every row.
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
import com.pelredor.tpe.databinding.ItemAtTaiwanBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ShipOrderDetailActivity
import org.json.JSONObject

/**
 * The ArrayList passed in is kept, not copied, so updateItems clears and refills the caller's list
 * too.
 */
class AtTaiwanRecyclerViewAdapter(
    private val items: ArrayList<EntityShipOrderList.ListItem>
): RecyclerView.Adapter<AtTaiwanRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemAtTaiwanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]

        // Rows are recycled, so every field, including tvStatus and viewBottomGap visibility, is
        // set on each bind. The receive date keeps only the text before its first space, so a date
        // followed by a time shows just the date.
        viewHolder.binding.run {
            // 商品描述
            tvAucorderTitle.text = item.aucorder_title
            // 平台 Tag
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
            // 成交價
            textViewAucshiporderWonprice.text = "${root.context.getString(R.string.common_two_value).format(item.aucshiporder_wonprice.numberFormat(item.currencyType?.locale), item.currency)}"
            // 成交價 (約台幣)
            textViewCurrentPriceLocal.text = root.context.getString(R.string.common_about_ntd_format_02).format(item.aucshiporder_wonpriceLocal.numberFormat())
            // 收件日
            textViewAucshiporderReceivetimeLocal.text = root.context.getString(R.string.value_receive_date).format(item.aucshiporder_receivetimeLocal.split(" ")[0])
            // 轉運單號
            textViewShipOrderNumber.text = root.context.getString(R.string.value_order_id).format(item.aucshiporder_packingid)
            // 商品照片
            simpleDraweeView.setImageFromUri(item.image1)
            // 有特殊服務時顯示狀態
            if( item.hasSpeicalService ) tvStatus.visibility = View.VISIBLE else tvStatus.visibility = View.GONE
            // 底部距離
            viewBottomGap.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE

            root.setOnClickListener {
                // Only these seven fields are packed; the local price, currency and receive date
                // are left out.
                val aucshiporderJsonObject = JSONObject().apply {
                    put("aucshiporder_aucorderid", item.aucshiporder_aucorderid)
                    put("aucorder_itemid", item.aucorder_itemid)
                    put("aucorder_title", item.aucorder_title)
                    put("aucshiporder_platform_id", item.aucshiporder_platform_id)
                    put("aucshiporder_wonprice", item.aucshiporder_wonprice)
                    put("imageUrl", item.image1)
                    put("aucshiporder_packingid", item.aucshiporder_packingid)
                }
                // Set before the activity starts, because the Intent below carries no extras and
                // this cache field is where the item is left for the next screen.
                CacheData.extraByAucShipOrderItem = AucShipOrderItem(aucshiporderJsonObject).response.toString()
                // Started from the clicked view's context with nothing but the target class.
                Intent(it.context, ShipOrderDetailActivity::class.java).also { paymentTypeActivityIntent ->
                    it.context.startActivity(paymentTypeActivityIntent)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clearing and then refilling keeps the same ArrayList. notifyDataSetChanged then rebinds all
     * rows, which also moves the bottom gap to the new last row.
     */
    fun updateItems(items: List<EntityShipOrderList.ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    class ViewHolder(
        val binding: ItemAtTaiwanBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
