/*
 * Holds the favourite-seller sort choice as a single LiveData of SellerData, starting at
 * UPDATE_TIME ascending. selectSellerSortType derives the order from the chosen field, so the
 * caller picks only a field and never an order. SellerData is also the type that
 * FavoriteSellerBySellerViewModel.setSellerData takes.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import timber.log.Timber

class FavoriteSellerViewModel : ViewModel(), DefaultLifecycleObserver {
    val sellerData: MutableLiveData<SellerData> =
        MutableLiveData(
            SellerData(
                SellerSortType.UPDATE_TIME,
                SellerOrderType.ASC
            )
        )

    /**
     * Each supported field maps to one fixed order: UPDATE_TIME gives ASC and NAME gives DESC. Any
     * other SellerSortType is only logged and leaves the value unchanged.
     */
    fun selectSellerSortType(sellerSortType: SellerSortType) {
        sellerData.value?.let {
            when (sellerSortType) {
                SellerSortType.UPDATE_TIME -> {
                    sellerData.value = it.copy(SellerSortType.UPDATE_TIME, SellerOrderType.ASC)
                }
                SellerSortType.NAME -> {
                    sellerData.value = it.copy(SellerSortType.NAME, SellerOrderType.DESC)
                }
                else -> {
                    Timber.w("Not implement.")
                }
            }
        } ?: run {
            // A null value is replaced by the default pair rather than left empty.
            Timber.w("sellerData is null.")
            sellerData.value = SellerData(SellerSortType.UPDATE_TIME, SellerOrderType.ASC)
        }
    }

    data class SellerData(
        val sellerSortType: SellerSortType,
        val sellerOrderType: SellerOrderType
    )
}
