/*
 * Keeps the cart item and the chosen currency for the second manual add-product step. init seeds
 * both from the passed CartDataEntity.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.source.remote.entity.CartDataEntity
import com.pelredor.tpe.enumeration.CurrencyType

import timber.log.Timber

class ManualAddProductStep2ViewModel : ViewModel(), DefaultLifecycleObserver {

    val cartDataEntity = MutableLiveData<CartDataEntity>()
    /**
     * Null means no currency is selected.
     */
    val selectCurrencyType = MutableLiveData<CurrencyType?>(null)

    fun init(cartDataEntity: CartDataEntity) {
        this.cartDataEntity.value = cartDataEntity
        this.selectCurrencyType.value = cartDataEntity.currencyType
    }

    fun selectCurrencyType(currencyType: CurrencyType) {
        // Only currencies in currencyTypeListByManualAddProduct are accepted. Any other value is
        // logged and clears the selection to null.
        val findCurrencyType: CurrencyType? = CurrencyType.currencyTypeListByManualAddProduct.find { it == currencyType }
        if (findCurrencyType == null) {
            Timber.w("findCurrencyType is null.")
        }
        selectCurrencyType.value = findCurrencyType
    }

    override fun onCreate(owner: LifecycleOwner) {
    }
}
