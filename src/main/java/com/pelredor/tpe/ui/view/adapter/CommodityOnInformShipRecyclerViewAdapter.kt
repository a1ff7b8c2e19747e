/*
 * Shows each item of one ship order as a row in a list and opens a detail screen when a row is
 * tapped. The row count and the row data both come from the order's listItems. Binding fills in
 * the image, platform tag, title, order number and two prices. It shows the category and the
 * seller store id only when they are non-empty. On a tap, the row's fields are packed into a JSON
 * object and stored as a string in CacheData, and only then is ShipOrderDetailActivity started.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.entity.AucShipOrderItem
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.ItemCommodityOnInformShipBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ShipOrderDetailActivity
import com.pelredor.tpe.ui.view.fragment.CommodityOnInformShipFragment
import org.json.JSONObject

/**
 * The fragment is used only to resolve the NTD price template; every other string is read through
 * the row view's own context.
 */
class CommodityOnInformShipRecyclerViewAdapter(
    private val fragment: CommodityOnInformShipFragment,
    private val entityShipOrder: EntityShipOrder,
) : RecyclerView.Adapter<CommodityOnInformShipRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCommodityOnInformShipBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommodityOnInformShipBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = entityShipOrder.listItems[position]

        holder.binding.run {
            // Compares by equality with the list's first element, so the first row is bound with
            // its divider hidden.
            viewDivider.isGone = item == entityShipOrder.listItems.first()
            simpleDraweeView.setImageFromUri(item.image1)
            textViewPlatform.platformTag(
                PlatformType.getPlatformType(item.aucshiporder_platform_id)
            )
            textViewItemTitle.text = item.aucorder_title
            textViewShipOrderNumber.text = item.aucshiporder_id  // 代購單號
            // The won price is formatted with the item's currency locale, which is null when
            // currencyType is null, and is joined with the currency label through a two-value
            // template.
            textViewAucshiporderWonprice.text = String.format(root.context.getString(R.string.common_two_value),
                item.aucshiporder_wonprice.numberFormat(item.currencyType?.locale),
                item.currency
            )
            // The local price uses numberFormat's default formatting, filled into the NTD
            // template.
            textViewCurrentPriceLocal.text = String.format(fragment.getString(R.string.value_ntd), item.aucshiporder_wonpriceLocal.numberFormat())
            // 分類
            textViewCategory.apply {
                // Visibility is set in both branches because holders are reused; otherwise a row
                // with no category could keep showing the previous row's category text.
                if (item.aucorder_category.isNotEmpty()) {
                    text = String.format(root.context.getString(R.string.deliver_noticed_taiwan_on_japan_category), item.aucorder_category)
                    isGone = false
                }
                else
                    isGone = true
            }
            // 賣家店鋪編號
            textViewSellerStoreId.apply {
                if (item.aucshiporder_seller_storeid.isNotEmpty()) {
                    // The template is parsed as HTML in legacy mode, so markup in the string
                    // resource is rendered as styled text around the store id.
                    text = HtmlCompat.fromHtml(
                        String.format(
                            root.context.getString(R.string.deliver_noticed_taiwan_on_japan_seller_store_id),
                            item.aucshiporder_seller_storeid
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    isGone = false
                }
                else
                    isGone = true
            }
            root.setOnClickListener {
                // The cache must be written before startActivity, since the Intent below carries
                // no extras and the packed fields travel only through CacheData.
                CacheData.extraByAucShipOrderItem = AucShipOrderItem(
                    JSONObject().apply {
                        // The order id is written under the key aucshiporder_aucorderid, not under
                        // its field name aucorder_id.
                        put("aucshiporder_aucorderid", item.aucorder_id)
                        put("aucorder_itemid", item.aucorder_itemid)
                        put("aucorder_title", item.aucorder_title)
                        put("aucshiporder_platform_id", item.aucshiporder_platform_id)
                        put("aucshiporder_wonprice", item.aucshiporder_wonprice)
                        put("imageUrl", item.image1)
                        put("aucshiporder_packingid", item.aucshiporder_packingid)
                    }
                ).response.toString()
                root.context.startActivity(Intent(root.context, ShipOrderDetailActivity::class.java))
            }
        }
    }

    override fun getItemCount(): Int {
        return entityShipOrder.listItems.size
    }
}
