/*
 * Turns a purchase-order response JSON into a list of Product objects. The outer init walks
 * data.products and builds one Product per element. Each Product reads its fields through
 * JsonConvert defaults and maps raw codes to enum types. Its own init then fills specialServices
 * and swaps in a Transport when one is present. Every parse step catches its exception and logs it
 * with Timber, so a bad element leaves lists partly filled instead of failing the whole entity.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.AfteePayStatus
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PaymentFinal
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PurchaseAgentOrderStateType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.PurchaseAgentTransportMethodTypeByCustomerService
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Only the response is a constructor property, so the generated equals and hashCode compare
 * entities by response alone and ignore the products list built from it.
 */
data class OrderInformationOnPurchaseOrderEntity(
    val response: JSONObject
) {
    /**
     * Filled only by init below and left empty when "data" or "products" is missing or has the
     * wrong type.
     */
    val products = ArrayList<Product>()

    init {
        try {
            // getJSONObject and getJSONArray throw JSONException on a missing key or wrong type
            // instead of returning null; the catch below absorbs it.
            val productArr = response.getJSONObject("data").getJSONArray("products")
            for (i in 0 until productArr.length()) {
                val item = productArr.getJSONObject(i)
                // If element i is not an object the exception ends the loop, so products 0..i-1
                // are kept and the rest are dropped.
                products.add(Product(item))
            }
        } catch (e: Exception) {
            // Failures are only logged, so callers must handle an empty or partial products list.
            Timber.e(e)
        }
    }

    /**
     * Default values are evaluated in declaration order, so derived fields use the raw values read
     * just above them: platformType from platform, transportMethodType from shipToLocal,
     * purchaseAgentOrderStateType from auxStatus. Passing an explicit raw value does not recompute
     * a derived one unless it is also passed. Integer flags such as isDirectlyPack are true only
     * when the value is exactly 1. A missing key gives -1 and so false. specialServices defaults
     * to a new list that init appends to, so a caller-supplied list would be mutated.
     */
    data class Product(
        val jsonObject: JSONObject,
        val orderId: String = JsonConvert.optString(jsonObject, "orderId", ""),
        val completeGoodsPriceCurrency: String = JsonConvert.optString(jsonObject, "completeGoodsPriceJPY", ""),
        val orderCreateDate: String = JsonConvert.optString(jsonObject, "orderCreateDate", ""),
        val auditPrice: String = JsonConvert.optString(jsonObject, "auditPrice", ""),
        val auditQuantity: String = JsonConvert.optString(jsonObject, "auditQty", ""),
        val auditUrl: String = JsonConvert.optString(jsonObject, "auditUrl", ""),
        val auditSpec: String = JsonConvert.optString(jsonObject, "auditSpec", ""),
        val oneProductTotalAuditPrice: String = JsonConvert.optString(jsonObject, "oneProductTotalAuditPrice", ""),
        val expireDate: String = JsonConvert.optString(jsonObject, "ctExpireDate", ""),
        val productId: String = JsonConvert.optString(jsonObject, "productId", ""),
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val price: String = JsonConvert.optString(jsonObject, "price", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "image", ""),
        val platform: String = JsonConvert.optString(jsonObject, "platform", ""),
        val platformType: PlatformType? = PlatformType.getPlatformTypeByPurchaseOrder(platform),
        val shipToLocal: Int = JsonConvert.optInt(jsonObject, "shipToLocal", -1),
        val transportMethodType: TransportMethodType = TransportMethodType.getTransportMethodType(shipToLocal),
        val shipToLocalConfirm: Int = JsonConvert.optInt(jsonObject, "shipToLocalConfirm", -1),
        val purchaseAgentTransportMethodTypeByCustomerService: PurchaseAgentTransportMethodTypeByCustomerService = PurchaseAgentTransportMethodTypeByCustomerService.getTransportMethodType(shipToLocalConfirm),
        val auxStatus: Int = JsonConvert.optInt(jsonObject, "auxStatus", -1),
        val purchaseAgentOrderStateType: PurchaseAgentOrderStateType = PurchaseAgentOrderStateType.getPurchaseAgentOrderStateType(auxStatus),
        val packingId: String = JsonConvert.optString(jsonObject, "packingid", ""),
        val exchangeRate: String = JsonConvert.optString(jsonObject, "exchangeRate", ""),
        val discountServiceFee: String = JsonConvert.optString(jsonObject, "discountServiceFee", ""),
        val reward: String = JsonConvert.optString(jsonObject, "reward", ""),
        val taxCharge: String = JsonConvert.optString(jsonObject, "taxCharge", ""),
        val expressCharge: String = JsonConvert.optString(jsonObject, "expressCharge", ""),
        val shipOrderId: String = JsonConvert.optString(jsonObject, "shiporderId", ""),
        val storageCharge: String = JsonConvert.optString(jsonObject, "storageCharge", ""),
        val remittanceCharge: String = JsonConvert.optString(jsonObject, "remittanceCharge", ""),
        val otherCharge: String = JsonConvert.optString(jsonObject, "otherCharge", ""),
        val sourceWmsReceiveTime: String = JsonConvert.optString(jsonObject, "sourceWmsReceiveTime", ""),
        val sourceWmsShipTime: String = JsonConvert.optString(jsonObject, "sourceWmsShipTime", ""),
        val wmsReceiveTime: String = JsonConvert.optString(jsonObject, "wmsReceiveTime", ""),
        val remind: Int = JsonConvert.optInt(jsonObject, "remind", -1),
        val purchaseAgentOutOfStockMethodType: PurchaseAgentOutOfStockMethodType = PurchaseAgentOutOfStockMethodType.getOutOfStockMethodType(remind),
        val installmentByZeroCard: Int = JsonConvert.optInt(jsonObject, "zinstallment", 0),
        val paymentFinal: PaymentFinal = PaymentFinal.getPaymentFinal(JsonConvert.optInt(jsonObject, "paymentfinal", -1)),
        val memberMemo: String = JsonConvert.optString(jsonObject, "memberMemo", ""),
        val csMemo: String = JsonConvert.optString(jsonObject, "csMemo", ""),
        val aucExStatus: String = JsonConvert.optString(jsonObject, "aucExStatus", ""),
        val checkRemitDate: String = JsonConvert.optString(jsonObject, "checkRemitDate", ""),
        val notifySellerDate: String = JsonConvert.optString(jsonObject, "notifySellerDate", ""),
        val sellerShipDate: String = JsonConvert.optString(jsonObject, "sellerShipedDate", ""),
        val specialServices: ArrayList<SpecialService> = ArrayList(),
        val specialServiceNote: String = JsonConvert.optString(jsonObject, "specialServiceNote", ""),
        val cartQuotedTime: String = JsonConvert.optString(jsonObject, "cartQuotedTime", ""),
        val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val countryCode: String = JsonConvert.optString(jsonObject, "country", ""),
        val countryType: CountryType? = CountryType.getCountryType(countryCode),
        val paymentType: PaymentType? = PaymentType.getPaymentTypeForPaymentType(JsonConvert.optString(jsonObject, "paymenttype", "")),
        val afteePayStatus: AfteePayStatus? = AfteePayStatus.getAfteePayStatus(JsonConvert.optInt(jsonObject, "afteeStatus", -1)),
        val enableOfficalPurchase: Boolean = JsonConvert.optInt(jsonObject, "enableOfficalPurchase", -1) == 1,
        val isDirectlyPack: Boolean = JsonConvert.optInt(jsonObject, "isDirectlyPack", -1) == 1,
        val enableUpdateDirectlyPack: Boolean = JsonConvert.optBoolean(jsonObject, "enableUpdateDirectlyPack", false)
    ) {
        // Defaults to a Transport over an empty JSONObject, with empty name and url and no
        // numbers. Only this class's init replaces it.
        var transport: Transport = Transport(JSONObject())
            private set

        // Combines the parsed paymentType and afteePayStatus, either of which may be null when its
        // code is unknown, and defers the decision to PaymentType.
        fun canRetryPaymentForAfteePay(): Boolean {
            return PaymentType.canRetryPaymentForAfteePay(paymentType, afteePayStatus)
        }

        // Special services are parsed before transport. A missing or malformed specialServiceList
        // throws before the transport check runs, leaving transport at its empty default even when
        // the JSON has one.
        init {
            try {
                // specialService
                val specialServiceArr = jsonObject.getJSONArray("specialServiceList")
                // Services appended before a failing element stay in the list.
                for (i in 0 until specialServiceArr.length()) {
                    val item = specialServiceArr.getJSONObject(i)
                    specialServices.add(SpecialService(item))
                }

                // transport
                if (this.jsonObject.get("transport") is JSONObject) {
                    val transportJsonObj = this.jsonObject.getJSONObject("transport")
                    this.transport = Transport(transportJsonObj)
                }

            } catch (e: Exception) {
                // Failures here are logged only, and the Product keeps whatever was filled before
                // the exception.
                Timber.e(e)
            }
        }

    }

    /**
     * Flat view of one specialServiceList entry, with each missing key read as an empty string.
     */
    data class SpecialService(
        val jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "serviceId", ""),
        val name: String = JsonConvert.optString(jsonObject, "serviceName", ""),
        val serviceStatusByText: String = JsonConvert.optString(jsonObject, "serviceStatusText", "")
    )

    /**
     * Carrier name, link and tracking numbers for one product. numberList is filled by init rather
     * than by its default.
     */
    data class Transport(
        val jsonObject: JSONObject,
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val url: String = JsonConvert.optString(jsonObject, "url", ""),
        val numberList: ArrayList<String> = ArrayList()
    ) {
        /**
         * A missing "number" key is skipped without error. A present but non-array value throws,
         * and the exception is logged.
         */
        init {
            try {
                // transportNumber
                if (jsonObject.has("number")) {
                    val numberArray = jsonObject.getJSONArray("number")
                    for (i in 0 until numberArray.length()) {
                        // Numbers read before a failing element remain in numberList.
                        this.numberList.add(numberArray.getString(i))
                    }
                }

            } catch (e: Exception) {
                // Errors only go to the log, so callers may get an empty or partial numberList.
                Timber.e(e)
            }
        }

    }
}
