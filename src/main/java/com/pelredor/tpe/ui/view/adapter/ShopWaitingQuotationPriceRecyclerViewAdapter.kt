/*
 * Reuses the next-buy rows, checkbox handling and callbacks with no changes, for a second list of
 * products.
 */
package com.pelredor.tpe.ui.view.adapter

import com.pelredor.tpe.data.source.remote.entity.ProductOnPurchaseOrderEntity

class ShopWaitingQuotationPriceRecyclerViewAdapter(products: List<ProductOnPurchaseOrderEntity.Product>, onItemListener: ShopNextBuyRecyclerViewAdapter.OnItemListener) : ShopNextBuyRecyclerViewAdapter(products, onItemListener) {

}
