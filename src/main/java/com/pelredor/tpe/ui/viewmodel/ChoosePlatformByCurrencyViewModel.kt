/*
 * Holds the currency passed to init as LiveData for observers to read. init assigns value
 * directly, so it must be called on the main thread, and observers see the currency at once.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.enumeration.CurrencyType

class ChoosePlatformByCurrencyViewModel : ViewModel(), DefaultLifecycleObserver {

    val currencyType = MutableLiveData<CurrencyType>()

    fun init(currencyType: CurrencyType) {
        this.currencyType.value = currencyType
    }

    override fun onCreate(owner: LifecycleOwner) {

    }
}
