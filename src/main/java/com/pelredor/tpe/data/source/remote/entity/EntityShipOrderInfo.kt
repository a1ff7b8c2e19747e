/*
 * Turns a ship-order response into a serializable model. The constructor reads the "data" object
 * in a fixed order: order items, service-type statuses, member balances from "common", selectable
 * service types, the direct-pack flag and the pay-delay block. Each inner class parses its own
 * JSON object through constructor default values or an init block, so one constructor call builds
 * the whole tree. Parse errors are logged and swallowed, so a failure leaves every field after
 * that point at its default. Being inner classes, the nested types keep a reference to the outer
 * instance.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.AfteePayStatus
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PaymentFinal
import com.pelredor.tpe.enumeration.PaymentStatus
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class EntityShipOrderInfo : Serializable {

    /**
     * Filled in the same order as the "list" array, one ListItem per element.
     */
    var listItems: ArrayList<ListItem> = ArrayList()
    var mServiceTypeStatusList: ArrayList<ServiceTypeStatus> = ArrayList()
    var serviceTypeList: ArrayList<ServiceType> = ArrayList()
    var member_rewardbalance: String = ""
    var member_accountbalance: String = ""
    var step1shouldpay: String = ""
    /**
     * Built from an empty object by default, so isCanDelayPay is false and text is empty unless
     * "paydelay" is present.
     */
    var payDelay = PayDelay(JSONObject())
        private set
    var enableUpdateDirectlyPack: Boolean = false
        private set

    /**
     * If "data" is missing, getJSONObject throws at once and every field keeps its default.
     */
    constructor(response: JSONObject) {
        try {
            val data: JSONObject = response.getJSONObject("data")
            step1shouldpay = if (data.has("step1shouldpay")) data.getString("step1shouldpay") else ""
            if (data.has("list")) {
                val jsonArray: JSONArray = data.getJSONArray("list")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject1: JSONObject = jsonArray.getJSONObject(i)
                    listItems.add(ListItem(jsonObject1))
                }
            }
            if (data.has("servicetype_status")) {
                val jsonArray: JSONArray = data.getJSONArray("servicetype_status")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    mServiceTypeStatusList.add(ServiceTypeStatus(jsonObject))
                }
            }
            // "common" is required. If it is missing, the lists already filled stay filled, but
            // the service types, direct-pack flag and pay delay are skipped.
            val common = data.getJSONObject("common")
            member_rewardbalance = common.getString("member_rewardbalance")
            member_accountbalance = common.getString("member_accountbalance")
            // Unlike the other arrays, this one is checked for JSON null, so a null "servicetype"
            // leaves the list empty instead of throwing.
            if (data.has("servicetype") && !data.isNull("servicetype")) {
                val jsonArray: JSONArray = data.getJSONArray("servicetype")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    serviceTypeList.add(ServiceType(jsonObject))
                }
            }
            enableUpdateDirectlyPack = JsonConvert.optBoolean(data, "enableUpdateDirectlyPack", false)
            if (data.has("paydelay")) {
                val paydelay = data.getJSONObject("paydelay")
                payDelay = PayDelay(paydelay)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Default parameters are evaluated in declaration order, so currencyType and countryType can
     * use currency and countryCode read just before them. Fields read with has() and getString or
     * getInt throw on an unusable value, and the exception escapes to the outer constructor's
     * catch. The reward drops ".00", so "150.00" becomes "150". The service fee defaults to "0"
     * while most others default to "". Enum-backed fields fall back to -1 or "" before lookup.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        val aucShipOrderId: String = JsonConvert.optString(jsonObject, "aucshiporder_id", ""),
        val packingId: String = JsonConvert.optString(jsonObject, "aucshiporder_packingid", ""),
        var aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) jsonObject.getString("aucshiporder_wonprice") else "",
        var aucshiporder_servicefee: String = if (jsonObject.has("aucshiporder_servicefee")) jsonObject.getString("aucshiporder_servicefee") else "0",
        var aucorder_quantity: String = if (jsonObject.has("aucorder_quantity")) jsonObject.getString("aucorder_quantity") else "",
        var aucshiporder_exchangerate: String = if (jsonObject.has("aucshiporder_exchangerate")) jsonObject.getString("aucshiporder_exchangerate") else "",
        var aucshiporder_reward: String = if (jsonObject.has("aucshiporder_reward")) jsonObject.getString("aucshiporder_reward").replace(".00", "") else "",
        var aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString("aucshiporder_wonpriceLocal") else "",
        var aucshiporder_paydelay: Boolean = jsonObject.has("aucshiporder_paydelay") && jsonObject.getInt("aucshiporder_paydelay") == 1,
        var aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) jsonObject.getString("aucshiporder_platform_id") else "",
        var aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
        var Image1: String = if (jsonObject.has("imgs")) jsonObject.getJSONObject("imgs").getString("Image1") else "",
        var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else "",
        var aucshiporder_shiptolocaltext: String = if (jsonObject.has("aucshiporder_shiptolocaltext")) jsonObject.getString("aucshiporder_shiptolocaltext") else "",
        var aucshiporder_aucorderid: String = if (jsonObject.has("aucshiporder_aucorderid")) jsonObject.getString("aucshiporder_aucorderid") else "",
        var aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
        val aucshiporder_createdate: String = JsonConvert.optString(jsonObject, "aucshiporder_createdate", ""),
        val aucshiporder_status: String = JsonConvert.optString(jsonObject, "aucshiporder_status", ""),
        val installmentByZeroCard: Int = JsonConvert.optInt(jsonObject, "zinstallment", 0),
        val paymentStatus: PaymentStatus = PaymentStatus.getPaymentStatus(JsonConvert.optInt(jsonObject, "payment_status", -1)),
        val paymentFinal: PaymentFinal = PaymentFinal.getPaymentFinal(JsonConvert.optInt(jsonObject, "paymentfinal", -1)),
        val currency: String = JsonConvert.optString(jsonObject, "aucshiporder_currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val countryCode: String = JsonConvert.optString(jsonObject, "aucshiporder_country", ""),
        val countryType: CountryType? = CountryType.getCountryType(countryCode),
        val paymentType: PaymentType? = PaymentType.getPaymentTypeForPaymentType(JsonConvert.optString(jsonObject, "aucshiporder_paymenttype", "")),
        val afteePayStatus: AfteePayStatus? = AfteePayStatus.getAfteePayStatus(JsonConvert.optInt(jsonObject, "aftee_status", -1)),
        val isDirectlyPack: Boolean = JsonConvert.optInt(jsonObject, "aucshiporder_isdirectlypack", -1) == 1
    ) : Serializable {
        // Stays an empty Transport, with blank name and url and no numbers, unless the item
        // carries a transport object.
        var transport: Transport = Transport(JSONObject())
            private set

        init {
            try {
                // The type check skips a "transport" value that is an array, a string or JSON
                // null, leaving the default in place.
                if (jsonObject.has("transport") && jsonObject.get("transport") is JSONObject) {
                    val transport = jsonObject.getJSONObject("transport")
                    this.transport = Transport(transport)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

        }

        // Delegates to PaymentType using this item's parsed payment type and AFTEE status, either
        // of which may be null.
        fun canRetryPaymentForAfteePay(): Boolean {
            return PaymentType.canRetryPaymentForAfteePay(paymentType, afteePayStatus)
        }

    }

    /**
     * Scalar fields are read only when their key exists. Pictures are handled in the init block.
     */
    inner class ServiceTypeStatus(
        jsonObject: JSONObject,
        var shiporderid: String = if (jsonObject.has("shiporderid")) jsonObject.getString("shiporderid") else "",
        var serviceid: String = if (jsonObject.has("serviceid")) jsonObject.getString("serviceid") else "",
        var note: String = if (jsonObject.has("note")) jsonObject.getString("note") else "",
        var wms_type: String = if (jsonObject.has("wms_type")) jsonObject.getString("wms_type") else "",
        var servicetype_name: String = if (jsonObject.has("servicetype_name")) jsonObject.getString("servicetype_name") else "",
        var apptext: String = if (jsonObject.has("apptext")) jsonObject.getString("apptext") else ""
    ) : Serializable {
        var imgs: ArrayList<String> = ArrayList()

        init {
            // When "img" is present it must be an object holding "pics". Otherwise the exception
            // propagates out to the outer constructor.
            if (jsonObject.has("img")) {
                val img: JSONObject = jsonObject.getJSONObject("img")
                // "pics" holds a JSON array encoded as a string, so it is parsed a second time.
                val imgJsonArray = JSONArray(img.getString("pics"))
                // The list is replaced, not appended to, with capacity set to the picture count,
                // so indexes line up with add(j, ...).
                imgs = ArrayList(imgJsonArray.length())
                for (j in 0 until imgJsonArray.length()) {
                    // Prefix the scheme when the picture URL lacks it
                    if (!imgJsonArray[j].toString().startsWith("https:")) {
                        // For example, a value beginning with "//" becomes "https:" followed by
                        // that value, while values already starting with "https:" are kept as they
                        // are.
                        imgs.add(j, "https:" + imgJsonArray[j])
                    } else {
                        imgs.add(j, imgJsonArray.get(j).toString())
                    }
                }
            }
        }

    }

    /**
     * All text fields default to "" when absent. isSelected is not read from JSON and always
     * starts false.
     */
    inner class ServiceType(
        jsonObject: JSONObject,
        var id: String = JsonConvert.optString(jsonObject, "servicetype_id", ""),
        var name: String = JsonConvert.optString(jsonObject, "servicetype_name", ""),
        var description: String = JsonConvert.optString(jsonObject, "servicetype_description", ""),
        var price: String = JsonConvert.optString(jsonObject, "servicetype_price", ""),
        var currency: String = JsonConvert.optString(jsonObject, "servicetype_exchangeratecountry", ""),
        var isSelected: Boolean = false
    ) : Serializable

    /**
     * The numbers are appended in array order into the list passed in, which is a fresh empty list
     * by default.
     */
    inner class Transport(
        jsonObject: JSONObject,
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val url: String = JsonConvert.optString(jsonObject, "url", ""),
        val numberList: ArrayList<String> = ArrayList()
    ) : Serializable {

        /**
         * Failures are caught here, so a bad entry keeps the numbers read before it and leaves the
         * owning ListItem intact.
         */
        init {
            try {
                if (jsonObject.has("number")) {
                    val numberJA = jsonObject.getJSONArray("number")
                    for (index in 0 until numberJA.length()) {
                        numberList.add(numberJA.getString(index))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Only a "status" of exactly 1 enables delayed payment. A missing status becomes -1, which
     * gives false.
     */
    inner class PayDelay(
        jsonObject: JSONObject,
        val isCanDelayPay: Boolean = JsonConvert.optInt(jsonObject, "status", -1) == 1,
        val text: String = JsonConvert.optString(jsonObject, "txt", "")
    ) : Serializable

}
