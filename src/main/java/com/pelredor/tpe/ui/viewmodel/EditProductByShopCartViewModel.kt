/*
 * Holds the cart product being edited and the currency chosen for it, for a screen to observe.
 * init must run first to seed both values; until then the selection is null. selectCurrencyType
 * keeps only currencies found in the manual-add list.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity
import com.pelredor.tpe.enumeration.CurrencyType
import timber.log.Timber

class EditProductByShopCartViewModel : ViewModel(), DefaultLifecycleObserver {
    val product = MutableLiveData<ProductOnShopCartEntity.Product>()
    val selectCurrencyType = MutableLiveData<CurrencyType?>(null)

    override fun onCreate(owner: LifecycleOwner) {

    }

    fun init(product: ProductOnShopCartEntity.Product) {
        this.product.value = product
        selectCurrencyType.value = product.currencyType
    }

    fun selectCurrencyType(currencyType: CurrencyType) {
        val findCurrencyType =
            CurrencyType.currencyTypeListByManualAddProduct.firstOrNull { it == currencyType }

        // An unlisted currency is logged as a warning, and the selection is then cleared to null
        // rather than left at its old value.
        if (findCurrencyType == null) {
            Timber.w("findCurrencyType is null.")
        }
        selectCurrencyType.value = findCurrencyType
    }
}
