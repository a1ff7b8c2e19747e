/*
 * Holds the state of a commodity filter screen as LiveData and edits the single CommodityFilter
 * held in commodityFilter. Most setters copy the current filter, change one field and assign the
 * copy back, so observers of commodityFilter see the change. The price setters instead write into
 * the current object without reassigning it, and their update variants also emit the typed text on
 * updateRangePrice. reset swaps in a fresh filter, and save hands the current one to its
 * saveToSharedPreferences.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.enumeration.CommodityAvailabilityType
import com.pelredor.tpe.enumeration.CommodityFilterType
import com.pelredor.tpe.enumeration.CommodityType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PriceType
import com.pelredor.tpe.enumeration.SellerType

import timber.log.Timber

class CommodityFilterViewModel(): ViewModel() {
    var platformType = MutableLiveData<PlatformType>()
        private set
    var commodityFilterType = MutableLiveData<CommodityFilterType>()
        private set
    /**
     * Starts non-null, and every assignment in this class stores a non-null filter.
     */
    var commodityFilter = MutableLiveData<CommodityFilter>(CommodityFilter())
        private set
    /**
     * Carries the raw text from updateMinimumPrice or updateMaximumPrice, whichever was called
     * last.
     */
    val updateRangePrice: MutableLiveData<String> = MutableLiveData()

    /**
     * Only publishes the two values; nothing in this class reads them back.
     */
    fun init(platformType: PlatformType, commodityFilterType: CommodityFilterType) {
        this.platformType.value = platformType
        this.commodityFilterType.value = commodityFilterType
    }

    fun setPriceType(priceType: PriceType) {
        Timber.d("priceType: $priceType")
        // Assigning a copy, rather than editing in place, is what makes LiveData notify observers;
        // setting value must happen on the main thread.
        commodityFilter.value?.copy()?.let {
            it.priceType = priceType.state
            commodityFilter.value = it
        }

    }

    fun updateMinimumPrice(minimumPrice: String) {
        Timber.d("minimumPrice: $minimumPrice")
        // Writes into the current object without reassigning value, so commodityFilter observers
        // are not notified; only updateRangePrice signals the change.
        commodityFilter.value?.minimumPrice = minimumPrice
        updateRangePrice.value = minimumPrice
    }

    /**
     * Makes the same in-place write as updateMinimumPrice but emits nothing, so no observer hears
     * of it.
     */
    fun setMinimumPrice(minimumPrice: String) {
        commodityFilter.value?.minimumPrice = minimumPrice
    }

    fun updateMaximumPrice(maximumPrice: String) {
        Timber.d("maximumPrice: $maximumPrice")
        commodityFilter.value?.maximumPrice = maximumPrice
        updateRangePrice.value = maximumPrice
    }

    fun setMaximumPrice(maximumPrice: String) {
        commodityFilter.value?.maximumPrice = maximumPrice
    }

    fun setCommodityType(commodityType: CommodityType) {
        Timber.d("commodityType: $commodityType")
        commodityFilter.value?.copy()?.let {
            it.commodityType = commodityType.state
            commodityFilter.value = it
        }

    }

    fun setSellerType(sellerType: SellerType) {
        Timber.d("sellerType: $sellerType")
        commodityFilter.value?.copy()?.let {
            it.sellerType = sellerType.state
            commodityFilter.value = it
        }
    }

    fun setAvailability(commodityAvailabilityType: CommodityAvailabilityType) {
        Timber.d("commodityAvailabilityType: $commodityAvailabilityType")
        commodityFilter.value?.copy()?.let {
            it.availability = commodityAvailabilityType.state
            commodityFilter.value = it
        }
    }

    fun switchBuyNowState() {
        commodityFilter.value?.copy()?.let {
            Timber.d("buyNow: ${it.buyNow}")
            // Toggles the field: empty becomes "1", and "1" or any other non-empty text becomes
            // empty.
            it.buyNow = if (it.buyNow.isEmpty()) {
                "1"
            } else {
                ""
            }
            commodityFilter.value = it
        }
    }

    fun switchNewState() {
        commodityFilter.value?.copy()?.let {
            Timber.d("new: ${it.new}")
            it.new = if (it.new.isEmpty()) {
                "1"
            } else {
                ""
            }
            commodityFilter.value = it
        }
    }

    /**
     * Sets id and name on one copy, so observers never see one without the other.
     */
    fun setCategory(id: String, name: String) {
        Timber.d("id: $id, name: $name")
        commodityFilter.value?.copy()?.let {
            it.selectedCategoryId = id
            it.selectedCategoryName = name
            commodityFilter.value = it
        }
    }

    fun reset() {
        // Runs reset on the fresh instance as well before publishing it.
        val newCommodityFilter = CommodityFilter()
        newCommodityFilter.reset()
        Timber.d("newCommodityFilter: $newCommodityFilter")
        commodityFilter.value = newCommodityFilter
    }

    /**
     * Persists the current filter, including any in-place price edits that observers were never
     * told about.
     */
    fun save() {
        commodityFilter.value?.saveToSharedPreferences()
    }
}
