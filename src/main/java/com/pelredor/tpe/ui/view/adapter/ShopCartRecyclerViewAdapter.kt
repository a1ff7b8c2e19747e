/*
 * Shows a shopping cart as one flat RecyclerView list, grouped by platform (the product's web
 * value) and then by seller, with a header row for each group above its product rows.
 * setProductList copies the products, and progressGroup flattens them into ShopCartData rows in
 * display order. getItemViewType returns a ViewType ordinal, which onCreateViewHolder and
 * onBindViewHolder turn back into the enum. Selection lives in each product's isSelected field.
 * Header checkboxes set every product in their group, and every checkbox change calls onSelected
 * and then redraws the whole list, so header and item boxes stay in step.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity
import com.pelredor.tpe.databinding.ItemHeaderByShopCartOnPlatformBinding
import com.pelredor.tpe.databinding.ItemHeaderByShopCartOnSellerBinding
import com.pelredor.tpe.databinding.ItemShopCartBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.convertShopCartString
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import timber.log.Timber

class ShopCartRecyclerViewAdapter(
    private val onItemListener: OnItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raw products in input order, replaced by setProductList; onBindViewHolder reads it to find
     * the last product of each platform.
     */
    val products = ArrayList<ProductOnShopCartEntity.Product>()
    /**
     * Flattened rows built by progressGroup; adapter positions index into this list.
     */
    private val shopCartDataList = ArrayList<ShopCartData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal from getItemViewType, so ViewType.values() maps it back to the
        // same enum constant.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER_OF_PLATFORM -> {
                val binding = ItemHeaderByShopCartOnPlatformBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderByPlatformViewHolder(binding)
            }
            ViewType.HEADER_OF_SELLER -> {
                val binding = ItemHeaderByShopCartOnSellerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderBySellerViewHolder(binding)
            }
            ViewType.ITEM -> {
                val binding = ItemShopCartBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every row carries a product; a header row carries the first product of its group, and
        // only its web or sellerId is read here.
        val product = shopCartDataList[position].product
        when (ViewType.values()[viewHolder.itemViewType]) {
            ViewType.HEADER_OF_PLATFORM -> {
                if (viewHolder is HeaderByPlatformViewHolder) {
                    val binding = viewHolder.binding

                    val web = product.web
                    // The filter also matches this header row and the seller header rows, but
                    // those hold the same product instances as the item rows, so they add no extra
                    // selection state.
                    val list = shopCartDataList.filter { it.product.web == web }

                    // The listener selects or clears every product of the platform, then redraws
                    // so the seller headers and items show the new state.
                    checkBoxByPlatformUi(list, binding, CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        list.forEach { data -> data.product.isSelected = isChecked }
                        onItemListener.onSelected()
                        notifyDataSetChanged()
                    })

                    binding.textViewName.text = binding.root.context.convertShopCartString(web)

                    // Any platform type not listed here, including an unrecognised web value, gets
                    // the generic other-store icon.
                    val image = when (PlatformType.getPlatformTypeByWebInShopCart(web)) {
                        PlatformType.RAKUTEN_JP -> R.drawable.tdgb_appicon_shop_car_rakuten
                        PlatformType.MERCARI_JP -> R.drawable.tdgb_appicon_shop_car_mercari
                        PlatformType.YAHOO_SHOPPING_JP -> R.drawable.tdgb_appicon_shop_car_yahoo
                        else -> R.drawable.tdgb_appicon_shop_car_otherstore
                    }
                    binding.imageView.setImageResource(image)
                } else {
                    Timber.w("viewHolder is not HeaderViewHolder.")
                }
            }
            ViewType.HEADER_OF_SELLER -> {
                if (viewHolder is HeaderBySellerViewHolder) {
                    val binding = viewHolder.binding

                    val sellerId = product.sellerId
                    val list = shopCartDataList.filter { it.product.sellerId == sellerId }

                    checkBoxBySellerIdUi(list, viewHolder, CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        list.forEach { data -> data.product.isSelected = isChecked }
                        onItemListener.onSelected()
                        notifyDataSetChanged()
                    })

                    // An empty seller id hides the header. Zero-size layout params make it take no
                    // space, and the visible branch restores full-width params because holders are
                    // recycled between rows.
                    if (sellerId.isNotEmpty()) {
                        binding.textViewSellerId.text = sellerId
                        viewHolder.itemView.visibility = View.VISIBLE
                        viewHolder.itemView.layoutParams =
                            RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    } else {
                        viewHolder.itemView.visibility = View.GONE
                        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    }

                } else {
                    Timber.w("viewHolder is not HeaderBySellerViewHolder.")
                }
            }
            ViewType.ITEM -> {
                if (viewHolder is ItemViewHolder) {
                    val binding = viewHolder.binding

                    binding.viewContent.setOnClickListener {
                        onItemListener.onClick(product.cartId)
                    }

                    // The listener is removed before isChecked is set, so the programmatic change
                    // doesn't fire a listener left from the product this recycled holder showed
                    // before.
                    binding.checkBox.setOnCheckedChangeListener(null)
                    binding.checkBox.isChecked = product.isSelected
                    binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                        product.isSelected = isChecked
                        onItemListener.onSelected()
                        notifyDataSetChanged()
                    }

                    binding.simpleDraweeView.setImageFromUri(product.imageUrl)
                    binding.viewImageContent.setOnClickListener {
                        onItemListener.onClickImageContent(product.url)
                    }

                    binding.textViewPlatform.platformTag(product.platformType)

                    binding.textViewTitle.text = product.title.trim()

                    binding.textViewSpec.apply {
                        val modifyText = product.spec.trim()
                        if (modifyText.isNotEmpty()) {
                            visibility = View.VISIBLE
                            text = modifyText
                        } else {
                            visibility = View.GONE
                        }
                    }

                    // The price number is formatted with the currency's locale, which is null when
                    // currencyType is null.
                    binding.textViewPrice.text = String.format(
                        binding.root.context.getString(R.string.common_two_value),
                        product.productCurrency,
                        product.price.numberFormat(product.currencyType?.locale)
                    )

                    binding.viewDivider.visibility = isShowDivider(position, product)

                    binding.textViewQuantity.apply {
                        text = String.format(
                            context.getString(R.string.shop_cart_quantity), product.quantity
                        )
                    }

                    binding.textViewMemo.apply {
                        val modifyText = product.memo.trim()
                        if (modifyText.isNotEmpty()) {
                            visibility = View.VISIBLE
                            text = modifyText
                        } else {
                            visibility = View.GONE
                        }
                    }


                    // The bottom gap shows only under the platform's last product in products
                    // order, matched by cartId.
                    binding.viewGapOnBottom.visibility = if (products.last { it.web == product.web }.cartId == product.cartId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                } else {
                    Timber.w("viewHolder is not ItemViewHolder.")
                }
            }
        }
    }

    private fun checkBoxByPlatformUi(
        list: List<ShopCartData>,
        binding: ItemHeaderByShopCartOnPlatformBinding,
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        // True when every product in the group is selected; the header row itself is in the list,
        // so the list is never empty here.
        val isAllSelected = list.filter { it.product.isSelected }.size == list.size
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = isAllSelected
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    private fun checkBoxBySellerIdUi(
        list: List<ShopCartData>,
        holder: HeaderBySellerViewHolder,
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        val isAllSelected = list.filter { it.product.isSelected }.size == list.size
        val checkBox = holder.binding.checkBox
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = isAllSelected
        checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * Gives the divider's visibility. Example: a platform with seller A (two items) and then
     * seller B (one item). A's first item gets GONE, A's second gets VISIBLE as the last item of a
     * seller that isn't the platform's last, and B's item gets GONE. Items with an empty seller
     * id, whose header is hidden, get a divider unless they are the last of that group.
     */
    private fun isShowDivider(
        position: Int, product: ProductOnShopCartEntity.Product
    ): Int {
        val isLastSellerIdByPlatform = shopCartDataList[position].isLastSellerIdByPlatform
        val isLastProductBySellerId = shopCartDataList[position].isLastProductBySellerId
        return when {
            !isLastSellerIdByPlatform && isLastProductBySellerId -> View.VISIBLE
            !isLastProductBySellerId && product.sellerId.isEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun getItemCount(): Int {
        return shopCartDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal links each row to the matching case in onCreateViewHolder.
        return shopCartDataList[position].viewType.ordinal
    }

    /**
     * Rebuilds every row from the new list and redraws the whole list; the products' current
     * isSelected values are shown as they stand.
     */
    fun setProductList(productList: List<ProductOnShopCartEntity.Product>) {
        products.clear()
        products.addAll(productList)
        shopCartDataList.clear()
        shopCartDataList.addAll(progressGroup())
        notifyDataSetChanged()
    }

    /**
     * Platforms and sellers keep their first-appearance order, and items keep input order.
     * Example: a(web X, seller S1), b(X, S2), c(X, S1) gives rows: platform header X, seller
     * header S1, a, c (last of S1), seller header S2 (last seller), b (last seller, last product).
     */
    private fun progressGroup(): List<ShopCartData> {
        val list = ArrayList<ShopCartData>()
        val platforms = products.distinctBy { it.web }
        platforms.map { platform ->
            val filterByPlatform = products.filter { product ->
                product.web == platform.web
            }
            val fisrtListItemByPlatform = filterByPlatform.firstOrNull()
            if (fisrtListItemByPlatform != null) {
                list.add(ShopCartData(ViewType.HEADER_OF_PLATFORM, fisrtListItemByPlatform, false, false))
            }

            val sellerIds = filterByPlatform.distinctBy { it.sellerId }
            // This holds an index, not a Boolean; each seller's index is compared with it to mark
            // the platform's last seller.
            val isLastSellerIdByPlatform = sellerIds.lastIndex
            sellerIds.forEachIndexed { index, product ->
                val sellerId = filterByPlatform.firstOrNull {
                    it.sellerId == product.sellerId
                }
                if (sellerId != null) {
                    list.add(ShopCartData(ViewType.HEADER_OF_SELLER, sellerId, index == isLastSellerIdByPlatform, false))
                }

                // The lambda's it is the platform's product, while product is the seller's first
                // product from the outer loop.
                val allProductBySellerId = filterByPlatform.filter { product.sellerId == it.sellerId }
                allProductBySellerId.forEachIndexed { idxInProductCount, productBySellerId ->
                    val isLastProductBySellerId = idxInProductCount == allProductBySellerId.lastIndex
                    list.add(
                        ShopCartData(
                            ViewType.ITEM,
                            productBySellerId,
                            index == isLastSellerIdByPlatform,
                            isLastProductBySellerId
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Each holder only exposes its view binding; binding is done in onBindViewHolder.
     */
    inner class HeaderByPlatformViewHolder(val binding: ItemHeaderByShopCartOnPlatformBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderBySellerViewHolder(val binding: ItemHeaderByShopCartOnSellerBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: ItemShopCartBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks to the host: onClick gets the cartId from a row tap, onClickImageContent gets the
     * product url from an image tap, and onSelected runs after any checkbox changes selection.
     */
    interface OnItemListener {
        fun onClick(cartId: String)
        fun onClickImageContent(url: String)
        fun onSelected()
    }

    /**
     * Declaration order sets the ordinals used as RecyclerView view types.
     */
    enum class ViewType {
        HEADER_OF_PLATFORM,
        HEADER_OF_SELLER,
        ITEM
    }

    /**
     * Platform header rows have both flags false; seller header rows set only
     * isLastSellerIdByPlatform; item rows set both.
     */
    data class ShopCartData(
        val viewType: ViewType,
        val product: ProductOnShopCartEntity.Product,
        val isLastSellerIdByPlatform: Boolean,
        val isLastProductBySellerId: Boolean
    )

}
