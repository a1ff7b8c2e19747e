/*
 * Shows one row per package item, adding order details taken from the ship order item whose
 * aucorder_itemid matches the package item's aucshippackageinfo_itemid. onCreateViewHolder
 * inflates a row binding, and ViewHolder only carries it. onBindViewHolder fills the texts, the
 * image and a click handler from that pairing. The row count follows entityBoxItemList alone,
 * while listItems serves only as a lookup table. So a missing or extra ship item changes what a
 * row shows but never how many rows there are.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityBoxItemList
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.ItemShowboxitemBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.WebActivity
import timber.log.Timber

/**
 * entityBoxItemList decides the rows. listItems is searched linearly on every bind.
 */
class ShowBoxItemRecyclerViewAdapter(
    private val entityBoxItemList: List<EntityBoxItemList>,
    private val listItems: List<EntityShipOrder.ListItem>
) : RecyclerView.Adapter<ShowBoxItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = ItemShowboxitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder, position: Int
    ) {
        // position indexes entityBoxItemList directly, so it must stay below getItemCount.
        val entityCustomItem = entityBoxItemList[position]
        val binding = viewHolder.binding
        // Order details come from the ship order item matching this package item
        listItems.firstOrNull { it.aucorder_itemid == entityCustomItem.aucshippackageinfo_itemid }?.let { shipItem ->
            binding.textViewPlatform.platformTag(PlatformType.getPlatformType(shipItem.aucshiporder_platform_id))
            binding.textViewShipStatus.let {
                // The status text is cleared when the ship item has no
                // shipmentFromSecondPaymentType.
                it.text = shipItem.shipmentFromSecondPaymentType?.let { orderStatus ->
                    binding.root.context.getString(orderStatus.textResource)
                } ?: ""
            }
            binding.tvAucorderTitle.text = shipItem.aucorder_title
            // The won price is formatted with the locale of currencyType, or with null when
            // currencyType is null, and is then joined with the currency text through the
            // two-value template.
            binding.tvAucshiporderWonprice.text =
                String.format(
                    binding.root.context.getString(R.string.common_two_value),
                    shipItem.aucshiporder_wonprice.numberFormat(shipItem.currencyType?.locale),
                    shipItem.currency
                )
            // The local price uses numberFormat with its default arguments, unlike the won price
            // above.
            binding.tvCurrentPriceLocal.text =
                String.format(binding.root.context.getString(R.string.value_ntd), shipItem.aucshiporder_wonpriceLocal.numberFormat())
            binding.textViewQuantity.text =
                String.format(binding.root.context.getString(R.string.value_quantity), entityCustomItem.aucshippackageinfo_quantity)
            // Only the text before the first space is kept, so "A B" shows as "A". A value with no
            // space is shown whole.
            binding.tvAucshiporderReceivetimeLocal.text =
                String.format(binding.root.context.getString(R.string.value_ship_order_create_date), shipItem.aucshiporder_createdate.split(" ").first())
        } ?: run {
            // No ship item matches, so the platform comes from the package item. Every order field
            // is cleared so that a recycled row doesn't keep text from an earlier bind. Quantity
            // is still shown because it belongs to the package item.
            binding.textViewPlatform.platformTag(PlatformType.getPlatformType(entityCustomItem.platform_id))
            binding.textViewShipStatus.text = ""
            binding.tvAucorderTitle.text = ""
            binding.tvAucshiporderWonprice.text = ""
            binding.tvCurrentPriceLocal.text = ""
            binding.textViewQuantity.text =
                String.format(binding.root.context.getString(R.string.value_quantity), entityCustomItem.aucshippackageinfo_quantity)
            binding.tvAucshiporderReceivetimeLocal.text = ""
        }
        // The order id and image are set in both branches from the package item.
        binding.tvShipOrderNum.text = String.format(binding.root.context.getString(R.string.value_order_id), entityCustomItem.aucshippackageinfo_shiporderid)
        binding.sdvImage.setImageFromUri(entityCustomItem.aucshippackageinfo_img)
        // The listener is replaced on every bind and captures this row's entity, so a recycled
        // view opens the right item.
        binding.root.setOnClickListener { view ->
            val platformType = PlatformType.getPlatformType(entityCustomItem.platform_id)
            val itemId = entityCustomItem.aucshippackageinfo_itemid
            // An unknown platform id gives a null platformType. The safe call then sends it to
            // else, so the !! below runs only when the category is AUCTION, which means
            // platformType is non-null.
            when (platformType?.platformCategory) {
                PlatformCategory.AUCTION -> {
                    val intent = Intent(view.context, ActivityShopItemDetail::class.java)
                    intent.putExtra("EXTRA_ITEM_ID", itemId)
                    intent.putExtra("EXTRA_PLATFORM_ID", platformType!!.id)
                    // The detail screen opens with actions hidden, and the seller-shop and related
                    // flags are off.
                    intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                    intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                    view.context.startActivity(intent)
                }

                PlatformCategory.SHOPPING -> {
                    WebActivity.startIntent(
                        view.context,
                        title = view.context.getString(R.string.shopping_product_detail_item_original_page),
                        url = entityCustomItem.aucshippackageinfo_url
                    )
                }

                else -> {
                    // Categories other than AUCTION and SHOPPING do nothing on tap apart from this
                    // warning.
                    Timber.w("Not define action.")
                }
            }


        }
    }

    override fun getItemCount(): Int {
        return entityBoxItemList.size
    }

    inner class ViewHolder(val binding: ItemShowboxitemBinding) : RecyclerView.ViewHolder(binding.root)
}
