/*
 * Holds a commodity search filter as twelve string fields whose defaults are read from
 * FilterConfig, the shared-preferences store, when the object is built. saveToSharedPreferences
 * copies the fields back to that store. clearData clears the store and then reloads every field
 * from it, while reset only blanks the fields in memory. isDefault asks the store rather than this
 * object, so edits count only once they are saved.
 */
package com.pelredor.tpe.data.source.local.entity

import com.pelredor.tpe.data.source.local.sharedpreferences.FilterConfig
import com.pelredor.tpe.enumeration.CommodityAvailabilityType

data class CommodityFilter(
    var priceType: String = FilterConfig.priceType,
    var minimumPrice: String = FilterConfig.minimumPrice,
    var maximumPrice: String = FilterConfig.maximumPrice,
    var sellerType: String = FilterConfig.sellerType,
    var commodityType: String = FilterConfig.itemStatus,
    var availability: String = FilterConfig.availability,
    var buyNow: String = FilterConfig.buyNowState,
    var offer: String = FilterConfig.offerState,
    var new: String = FilterConfig.newState,
    var selectedCategoryId: String = FilterConfig.selectedCategoryId,
    var selectedCategoryName: String = FilterConfig.selectedCategoryName,
    var keyword: String = FilterConfig.keyword
) {
    /**
     * Returns the availability value for a request, with both unlimited states sent as one value:
     * UNLIMITED_SELECTED's state becomes UNLIMITED_NOT_SELECT's state, and any other value passes
     * through unchanged.
     */
    fun getAvailabilityConvertToHttpParameter(): String {
        return if(availability == CommodityAvailabilityType.UNLIMITED_SELECTED.state){
            CommodityAvailabilityType.UNLIMITED_NOT_SELECT.state
        } else{
            availability
        }
    }

    /**
     * Some names differ between the two sides: commodityType is stored as itemStatus, and buyNow,
     * offer and new are stored as buyNowState, offerState and newState.
     */
    fun saveToSharedPreferences() {
        FilterConfig.priceType = priceType
        FilterConfig.minimumPrice = minimumPrice
        FilterConfig.maximumPrice = maximumPrice
        FilterConfig.sellerType = sellerType
        FilterConfig.itemStatus = commodityType
        FilterConfig.availability = availability
        FilterConfig.buyNowState = buyNow
        FilterConfig.offerState = offer
        FilterConfig.newState = new
        FilterConfig.selectedCategoryId = selectedCategoryId
        FilterConfig.selectedCategoryName = selectedCategoryName
        FilterConfig.keyword = keyword
    }

    /**
     * Reads the stored values, so a field changed here but not yet saved does not change the
     * result.
     */
    fun isDefault() = FilterConfig.isDefault()

    fun clearData(){
        // This must run before the reload below, so the fields take the cleared stored values and
        // not the old ones.
        FilterConfig.clearData()
        this.priceType = FilterConfig.priceType
        this.minimumPrice = FilterConfig.minimumPrice
        this.maximumPrice = FilterConfig.maximumPrice
        this.sellerType = FilterConfig.sellerType
        this.commodityType = FilterConfig.itemStatus
        this.availability = FilterConfig.availability
        this.buyNow = FilterConfig.buyNowState
        this.offer = FilterConfig.offerState
        this.new = FilterConfig.newState
        this.selectedCategoryId = FilterConfig.selectedCategoryId
        this.selectedCategoryName = FilterConfig.selectedCategoryName
        this.keyword = FilterConfig.keyword
    }

    /**
     * Sets every field to an empty string and leaves FilterConfig alone; the store keeps its
     * values until saveToSharedPreferences is called.
     */
    fun reset(){
        this.priceType = ""
        this.minimumPrice = ""
        this.maximumPrice = ""
        this.sellerType = ""
        this.commodityType = ""
        this.availability = ""
        this.buyNow = ""
        this.offer = ""
        this.new = ""
        this.selectedCategoryId = ""
        this.selectedCategoryName = ""
        this.keyword = ""
    }
}
