/*
 * Turns a server response into one purchase order's data, grouped by seller. The constructor reads
 * the "data" object once in init: first the order-level rate, currency, country and a payment
 * flag, then one Product per element of "products". Each Product and its ServiceFee fill their
 * fields from their own JSON object through default arguments. If any step throws, parsing stops
 * and the error is logged, so the fields set before the failure keep their values and the later
 * ones stay at their defaults.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PromotionType
import com.pelredor.tpe.utility.JsonConvert

import java.util.ArrayList

import org.json.JSONObject

import timber.log.Timber

data class ProductsBySellerOnPurchaseOrderEntity(val response: JSONObject) {

    /**
     * Filled only during init and stays empty if "data" or "products" is missing.
     */
    val products = arrayListOf<Product>()
    var exchangeRate: String = ""
        private set
    var currency: String = ""
        private set
    var countryCode: String = ""
        private set
    var currencyType: CurrencyType? = null
        private set
    var countryType: CountryType? = null
        private set
    var enableByMercariPay: Boolean = false
        private set
    init {
        try {
            val data = response.getJSONObject("data")
            exchangeRate = JsonConvert.optString(data, "exchangeRate", "")
            currency = JsonConvert.optString(data, "currency", "")
            // The type is derived from the string just read, so the string must be set first; the
            // same holds for countryType below.
            currencyType = CurrencyType.getCurrencyType(currency)
            countryCode = JsonConvert.optString(data, "country", "")
            countryType = CountryType.getCountryType(countryCode)
            // A missing key gives -1, so the flag is true only when the server sends exactly 1.
            val enablePayByMercari = JsonConvert.optInt(data, "enableOfficalPurchase", -1)
            enableByMercariPay = enablePayByMercari == 1
            val rawProducts = data.getJSONArray("products")
            val productsSize = rawProducts.length()
            for (index in 0 until productsSize) {
                val productObj = rawProducts.getJSONObject(index)
                // A product that throws, for example one without "serviceFee", ends the loop;
                // products added before it are kept and later ones are skipped.
                products.add(Product(productObj))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Every field defaults to a value read from jsonObject, so callers pass only the JSON; passing
     * a named argument overrides that read. Its rate comes from the key "exchangerate", not from
     * the order-level rate.
     */
    data class Product(
        val jsonObject: JSONObject,
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val spec: String = JsonConvert.optString(jsonObject, "spec", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "image", ""),
        val auditQuantity: String = JsonConvert.optString(jsonObject, "auditQty", ""),
        val auditPrice: String = JsonConvert.optString(jsonObject, "auditPrice", ""),
        val cartId: String = JsonConvert.optString(jsonObject, "cId", ""),
        val exchangeRate: String = JsonConvert.optString(jsonObject, "exchangerate", ""),
        val auditSpec: String = JsonConvert.optString(jsonObject, "auditSpec", ""),
        val quoteIdDate: String = JsonConvert.optString(jsonObject, "quoteiddate", ""),
        val expireDate: String = JsonConvert.optString(jsonObject, "expiredate", ""),
        val completeQuoteDate: String = JsonConvert.optString(jsonObject, "purchasedate", ""),
        val discountDate: String = JsonConvert.optString(jsonObject, "discountdate", ""),
        val customerServiceMemo: String = JsonConvert.optString(jsonObject, "csMemo", ""),
        val memberMemo: String = JsonConvert.optString(jsonObject, "memoFromMember", ""),
        val cacheBySpecialServiceData: CacheBySpecialServiceData = CacheBySpecialServiceData(),
        val serviceFee: ServiceFee = ServiceFee(jsonObject.getJSONObject("serviceFee")),
        val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val platformId: String = JsonConvert.optString(jsonObject, "platformId", ""),
        val platformType: PlatformType? = PlatformType.getPlatformType(platformId)
    )

    /**
     * Never read from JSON: it starts empty, and only the note can be reassigned afterwards.
     */
    data class CacheBySpecialServiceData(
        val specialServiceIds: ArrayList<SpecialServiceEntity.SpecialService> = arrayListOf(),
        var specialServiceNote: String = ""
    )

    /**
     * If "promotionType" is absent, the key falls back to the NO_DISCOUNT state, and promotionType
     * is then resolved from that key.
     */
    data class ServiceFee(
        val jsonObject: JSONObject,
        val price: Int = JsonConvert.optInt(jsonObject, "price", 0),
        val discountFee: Int = JsonConvert.optInt(jsonObject, "discountFee", 0),
        val memo: String = JsonConvert.optString(jsonObject, "memo", ""),
        val promotionTypeKey: Int = JsonConvert.optInt(jsonObject, "promotionType", PromotionType.NO_DISCOUNT.state),
        val promotionType: PromotionType = PromotionType.getPromotionType(promotionTypeKey)
    )
}
