/*
 * Keeps app-wide cached strings as preference properties on a Kotpref singleton. Screens write raw
 * strings into the public properties and read them back later. Refund bank information works
 * differently: it is stored privately as a JSON string, validated when saved and parsed into a
 * RefundBankData object when read.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import com.pelredor.tpe.data.source.local.entity.RefundBankData
import org.json.JSONObject
import timber.log.Timber

object CacheData : KotprefModel() {
    var extraBySpecialService by stringPref()
    var extraByItemOfMyAuctionDetail by stringPref()
    var extraByAucShipOrderItem by stringPref()
    var extraByShipOrderList by stringPref()
    var extraByShipOrder by stringPref()
    var extraByNoticePackingData by stringPref()
    var cacheByAppIndex : String by stringPref()
    var cacheByOrderCount : String by stringPref()
    var cacheByShoppingTabCount : String by stringPref()
    var cacheByMyStats : String by stringPref()
    var cacheByItemManageNumber : String by stringPref()
    var cacheByProductRecommend : String by stringPref()
    /**
     * Private, so it is written only through saveRefundOfBankInformation or the reset, and read
     * only through getRefundOfBankInformation.
     */
    private var cacheByRefundOfBankInformation by stringPref(DEFAULT_REFUND_OF_BANK_INFORMATION)

    private fun clearRefundOfBankInformation(){
        cacheByRefundOfBankInformation = DEFAULT_REFUND_OF_BANK_INFORMATION
    }

    /**
     * Returns null only when the stored string is empty; unparsable content still yields an empty
     * RefundBankData, and the error is logged.
     */
    fun getRefundOfBankInformation() : RefundBankData? {
        var refundBankData : RefundBankData? = null
        if (cacheByRefundOfBankInformation.isNotEmpty()) {
            try {
                refundBankData = RefundBankData()
                refundBankData.convert(JSONObject(cacheByRefundOfBankInformation))
            } catch (e: Exception) {
                refundBankData = RefundBankData()
                Timber.e(e)
            }
        }
        return refundBankData
    }

    fun saveRefundOfBankInformation(dataByJsonString : String){
        try {
            val json = JSONObject(dataByJsonString)
            // Comparing the re-serialized JSON skips a preference write when the content is
            // unchanged.
            if (json.toString() != cacheByRefundOfBankInformation) {
                cacheByRefundOfBankInformation = json.toString()
            }
        } catch (e: Exception) {
            // Input that is not valid JSON resets the stored value instead of keeping the previous
            // one.
            clearRefundOfBankInformation()
            Timber.e(e)
        }
    }


    private const val DEFAULT_REFUND_OF_BANK_INFORMATION = ""
}
