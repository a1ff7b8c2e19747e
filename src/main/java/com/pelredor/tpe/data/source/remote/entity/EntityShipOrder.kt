/*
 * Parses a JSON response for a shipping order into a Serializable object graph. The constructor
 * reads the "data" object into totals, fees, balances and fines, then builds inner objects for
 * order items, packages, coupons, receipts and service statuses. The inner classes share the outer
 * instance's state: each ListItem records its packing id in mPackingIds, and each PackageItem and
 * its Info entries look up listItems by ship-order id to copy platform, currency and order ids, so
 * "list" must be parsed before "package". Most inner constructors catch JSONException and log it,
 * which leaves the remaining fields at their defaults. The outer constructor, ListItem and
 * ServiceTypeStatus let parse errors reach the caller.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CouponType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.enumeration.ShipmentFromSecondPaymentType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

/**
 * The inner classes below are Kotlin inner classes, so each one holds a reference to its enclosing
 * order. Serializing any one of them therefore also serializes this whole object, including
 * jsonString and every list.
 */
class EntityShipOrder(response: JSONObject) : Serializable {
    /**
     * Keeps the complete response, not only its "data" object, as text. The JSONObject itself is
     * not stored in a field.
     */
    val jsonString = response.toString()
    var step1Total = 0   // 這次請款要支付給賣場的費用
    var step2Exrate = 0.0  //當前台幣兌換匯率
    /**
     * Copied as sent when the key exists. Unlike the amounts below, these two default to an empty
     * string rather than "0".
     */
    var fsshouldpayLocal: String = ""
    var fsshouldpay: String = ""
    var step2Total: String = "0"
    var step2TotalLocal: String = "0" // 這次請款要支付給台灣的費用
    var totalpackagefee_originalLocal: String = "0" // 打木箱的總費用
    var totalshipfeeLocal: String = "0" // 海運總費用
    var member_accountbalance: String = "0"
    /**
     * These three Int totals stay 0 when the key is missing or JSON null. They are read with
     * getInt, so a value that is not numeric throws out of the constructor.
     */
    var osShippingFeeTotal = 0
    var twPackagingFeeTotal = 0

    var twShippingFeeTotal = 0
    /**
     * Both values come from the same "fine" object and stay "0" when that object is absent.
     */
    var totalStorageFine = "0"
    var delayDaysOfStep2Pay = "0"
    // 分賣場的商品List
    val listItems: ArrayList<ListItem> = ArrayList()
    // 已打包的List
    val listPackages: ArrayList<PackageItem> = ArrayList()
    // List of packagingId
    val mPackingIds = ArrayList<String>()

    // Order coupon
    val mOrderCoupons = ArrayList<OrderCoupon>()

    // Member coupon
    var mMemberCoupon: MemberCoupon? = null

    /**
     * Holds one entry per element of data.servicetype_status. It is separate from the per-item
     * servicetype_status object that ListItem reads.
     */
    val serviceTypeStatusList = ArrayList<ServiceTypeStatus>()

    // Receipt
    var receipt: Receipt? = null

    // Order receipt
    var mOrderReceipt: OrderReceipt? = null

    /**
     * Taken from data.platform.id. It stays empty when the response has no platform object.
     */
    var platform_id: String = ""
    var weightTotal: String = "0"

    /**
     * Stays "0" when the key is missing or JSON null, because of the isNull guard in the
     * constructor.
     */
    var servicefee_total: String = "0"
    var member_rewardbalance = "0.0"
    var secpaytotalLocal: String = "0"
    /**
     * A val assigned in init. It is true only when data.juneEventCouponEnable is 1; a missing key
     * uses the -1 fallback and gives false.
     */
    val juneEventCouponEnable: Boolean

    /**
     * Builds the JSON text of a placeholder coupon labelled 不使用優惠 ("do not use a coupon"). It has
     * empty ids, cm_isUse "0" and a zero discount, and its c_type is set to the bucket it goes
     * into. MemberCoupon parses it through CouponDef and puts it first in each non-empty list.
     */
    private fun getDefaultEmptyCoupon(c_type: String): String {
        return """{
                    "cm_id": "",
                    "cm_isUse": "0",
                    "c_name": "不使用優惠",
                    "c_type": "$c_type",
                    "ct_name": "",
                    "c_discount": "0",
                    "c_discountType": "1",
                    "cm_expireDate": "",
                    "eventId": "",
                    "availableDiscount": "0",
                    "couponMember_couponId": ""
                }"""
    }

    /**
     * Nothing here catches exceptions. A missing "data" object, or a failing getString, getInt or
     * getJSONArray below, stops construction. This includes failures inside ListItem and
     * ServiceTypeStatus, and a non-integer quantity in Info.
     */
    init {
        val data = response.getJSONObject("data")

        step1Total = JsonConvert.optInt(data, "step1Total", 0)

        // getDouble accepts a number or a numeric string. A present but non-numeric value throws.
        if (data.has("step2Exrate")) step2Exrate = data.getDouble("step2Exrate")

        if (data.has("fsshouldpayLocal")) fsshouldpayLocal = data.getString("fsshouldpayLocal")

        if (data.has("fsshouldpay")) fsshouldpay = data.getString("fsshouldpay")

        if (data.has("step2Total")) step2Total = data.getString("step2Total")

        if (data.has("step2TotalLocal")) step2TotalLocal = data.getString("step2TotalLocal")

        if (data.has("totalpackagefee_originalLocal")) totalpackagefee_originalLocal = data.getString("totalpackagefee_originalLocal")

        if (data.has("totalshipfeeLocal")) totalshipfeeLocal = data.getString("totalshipfeeLocal")

        // The common object is read twice: here for the account balance and later for the reward
        // balance. Both keys are required whenever common exists, or getString throws.
        if (data.has("common")) member_accountbalance = data.getJSONObject("common").getString("member_accountbalance")

        // When "fine" exists, both keys are required; a missing one throws out of the constructor.
        if (data.has("fine")) {
            totalStorageFine = data.getJSONObject("fine").getString("totalStorageFine")
            delayDaysOfStep2Pay = data.getJSONObject("fine").getString("delayDaysOfStep2Pay")
        }

        // Items must be parsed before packages. Each ListItem adds its packing id to mPackingIds,
        // and PackageItem and Info match their ship-order ids against listItems, which would still
        // be empty if this block ran later.
        if (data.has("list")) {
            val arrayList = data.getJSONArray("list")
            for (n in 0 until arrayList.length()) {
                listItems.add(ListItem(arrayList.getJSONObject(n)))
            }
        }

        // Each PackageItem copies data from the listItems already built above. An info entry with
        // no matching item keeps empty platform, currency and order ids.
        if (data.has("package")) {
            val arrayList = data.getJSONArray("package")
            for (n in 0 until arrayList.length()) {
                val json = arrayList.getJSONObject(n)
                listPackages.add(PackageItem(json))
            }
        }

        // 取出訂單國別
        if (data.has("platform")) {
            platform_id = data.getJSONObject("platform").getString("id")
        }

        // The response key is capitalised ("WeightTotal"), unlike the other keys, while the field
        // name is not.
        if (data.has("WeightTotal")) {
            weightTotal = data.getString("WeightTotal")
        }

        // has() is also true for a key whose value is JSON null. The isNull check is what keeps
        // the default in that case.
        if (data.has("servicefee_total") && !data.isNull("servicefee_total")) {
            servicefee_total = data.getString("servicefee_total")
        }
        if (data.has("osShippingFeeTotal") && !data.isNull("osShippingFeeTotal")) {
            osShippingFeeTotal = data.getInt("osShippingFeeTotal")
        }
        if (data.has("twPackagingFeeTotal") && !data.isNull("twPackagingFeeTotal")) {
            twPackagingFeeTotal = data.getInt("twPackagingFeeTotal")
        }
        if (data.has("twShippingFeeTotal") && !data.isNull("twShippingFeeTotal")) {
            twShippingFeeTotal = data.getInt("twShippingFeeTotal")
        }

        if (data.has("orderCoupons")) {
            val orderCoupons = data.getJSONArray("orderCoupons")
            val length = orderCoupons.length()
            for (i in 0 until length) {
                val couponItem = orderCoupons.getJSONObject(i)
                val orderCoupon = OrderCoupon(couponItem)
                // Reassigns both fields from the raw strings, replacing the values OrderCoupon
                // set, so the stored discount carries no " NTD" suffix. These getString calls are
                // outside any catch, so a missing key ends construction of the whole order.
                orderCoupon.coupon_name = orderCoupons.getJSONObject(i).getString("coupon_name")
                orderCoupon.couponMember_orderDiscount = orderCoupons.getJSONObject(i).getString("couponMember_orderDiscount")
                mOrderCoupons.add(orderCoupon)
            }
        }

        // memberCoupons is an object keyed "1" to "4". When it is absent or null, mMemberCoupon
        // stays null.
        if (data.has("memberCoupons") && !data.isNull("memberCoupons")) {
            val json = data.getJSONObject("memberCoupons")
            mMemberCoupon = MemberCoupon(json)
        }

        // 會員回饋餘額
        if (data.has("common")) {
            member_rewardbalance = data.getJSONObject("common").getString("member_rewardbalance")
        }

        juneEventCouponEnable = JsonConvert.optInt(data, "juneEventCouponEnable", -1) == 1

        if (data.has("secpaytotalLocal") && !data.isNull("secpaytotalLocal")) {
            secpaytotalLocal = data.getString("secpaytotalLocal")
        }

        // Receipt and OrderReceipt are created only when their objects exist, so both fields may
        // stay null.
        if (data.has("receipt")) {
            val receiptItem = data.getJSONObject("receipt")
            receipt = Receipt(receiptItem)
        }

        if (data.has("orderReceipt")) {
            val orderReceiptItem = data.getJSONObject("orderReceipt")
            mOrderReceipt = OrderReceipt(orderReceiptItem)
        }

        if (data.has("servicetype_status")) {
            val tmp = data.getJSONArray("servicetype_status")
            for (n in 0 until tmp.length()) {
                val json = tmp.getJSONObject(n)
                serviceTypeStatusList.add(ServiceTypeStatus(json))
            }
        }
    }

    /**
     * Holds one order coupon. A JSONException stops parsing at the failing key, leaving that field
     * and any later ones at their defaults.
     */
    inner class OrderCoupon(jsonObject: JSONObject) : Serializable {

        var coupon_name = ""
        var couponMember_orderDiscount = ""

        var coupon_type = ""

        init {
            try {
                coupon_name = jsonObject.getString("coupon_name")
                // Appends " NTD" to the discount as sent: for example, "50" becomes "50 NTD".
                couponMember_orderDiscount = jsonObject.getString("couponMember_orderDiscount") + " NTD"

                val couponType = jsonObject.getString("coupon_type")
                // Maps the type code to a Chinese label. Any code other than "1" to "4" leaves
                // coupon_type empty.
                when (couponType) {
                    "1" -> coupon_type = "代工費"
                    "2" -> coupon_type = "國際運費"
                    "3" -> coupon_type = "台灣裝箱費"
                    "4" -> coupon_type = "台灣宅配折抵"
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }
    }

    /**
     * Splits the member's coupons into four lists by type key, keeping only unused ones. The
     * arrays are read in order "1" to "4" inside one try. A missing or malformed key therefore
     * leaves that list and every later list empty: without "2", the lists for types 2, 3 and 4
     * stay empty even if "3" and "4" are present.
     */
    inner class MemberCoupon(jsonObject: JSONObject) : Serializable {
        var type1List = ArrayList<CouponDef>()
        var type2List = ArrayList<CouponDef>()
        var type3List = ArrayList<CouponDef>()
        var type4List = ArrayList<CouponDef>()

        init {
            try {
                val type1 = jsonObject.getJSONArray("1")
                var length = type1.length()
                for (i in 0 until length) {
                    val couponItem = type1.getJSONObject(i)
                    val coupon = CouponDef(couponItem)
                    // Coupons whose cm_isUse is true are dropped here.
                    if (!coupon.cm_isUse) {
                        type1List.add(coupon)
                    }
                }
                // Manual add a empty coupon at first
                if (type1List.isNotEmpty()) {
                    // The placeholder is added only when at least one usable coupon remains, so
                    // each list is either empty or starts with the no-coupon entry. For example,
                    // three coupons of which one is used give [placeholder, a, b].
                    val empty = getDefaultEmptyCoupon("1")
                    val couponItem = JSONObject(empty)
                    // The placeholder is inserted after filtering, so the cm_isUse check never
                    // applies to it. The same rule repeats below for types 2 to 4, with c_type set
                    // to the matching key.
                    type1List.add(0, CouponDef(couponItem))
                }

                val type2 = jsonObject.getJSONArray("2")
                length = type2.length()
                for (i in 0 until length) {
                    val couponItem = type2.getJSONObject(i)
                    val coupon = CouponDef(couponItem)
                    if (!coupon.cm_isUse) {
                        type2List.add(coupon)
                    }
                }
                // Manual add a empty coupon at first
                if (type2List.isNotEmpty()) {
                    val empty = getDefaultEmptyCoupon("2")
                    val couponItem = JSONObject(empty)
                    type2List.add(0, CouponDef(couponItem))
                }

                val type3 = jsonObject.getJSONArray("3")
                length = type3.length()
                for (i in 0 until length) {
                    val couponItem = type3.getJSONObject(i)
                    val coupon = CouponDef(couponItem)
                    if (!coupon.cm_isUse) {
                        type3List.add(coupon)
                    }
                }
                // Manual add a empty coupon at first
                if (type3List.isNotEmpty()) {
                    val empty = getDefaultEmptyCoupon("3")
                    val couponItem = JSONObject(empty)
                    type3List.add(0, CouponDef(couponItem))
                }

                val type4 = jsonObject.getJSONArray("4")
                length = type4.length()
                for (i in 0 until length) {
                    val couponItem = type4.getJSONObject(i)
                    val coupon = CouponDef(couponItem)
                    if (!coupon.cm_isUse) {
                        type4List.add(coupon)
                    }
                }
                // Manual add a empty coupon at first
                if (type4List.isNotEmpty()) {
                    val empty = getDefaultEmptyCoupon("4")
                    val couponItem = JSONObject(empty)
                    type4List.add(0, CouponDef(couponItem))
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }

    }

    /**
     * Parses one coupon. Fields are read in order inside one try, so a missing required key, such
     * as ct_name, leaves that field and all later ones at their defaults. cm_id is the only field
     * read with a presence check.
     */
    inner class CouponDef(jsonObject: JSONObject) : Serializable {
        var cm_id: String = ""
        var cm_isUse = false
        var c_name: String = ""
        var couponType: CouponType? = null
        var ct_name: String = ""
        var c_discount: String = "" // discountValue
        var c_discountType: String = ""
        var cm_expireDate: String = ""
        var eventId: String = ""
        var couponMember_couponId: String = ""

        var availableDiscount = 0.0

        init {
            try {
                val couponMemberId = if (jsonObject.has("cm_id")) {
                    jsonObject.getString("cm_id")
                } else ""
                cm_id = couponMemberId

                // cm_isUse is true only for 1. A missing key or any other value gives false, which
                // keeps the coupon in MemberCoupon's lists.
                val couponMemberIsUse = JsonConvert.optInt(jsonObject, "cm_isUse", -1)
                cm_isUse = couponMemberIsUse == 1

                c_name = jsonObject.getString("c_name")
                val type = jsonObject.getString("c_type")
                // The lookup result is stored in a nullable field, so callers must handle a null
                // couponType.
                couponType = CouponType.getCouponType(type)
                ct_name = jsonObject.getString("ct_name")

                var cDiscountCopy = jsonObject.getString("c_discount")
                // Strips ".00" for display: for example, "150.00" becomes "150", while "12.50" is
                // unchanged.
                cDiscountCopy = cDiscountCopy.replace(".00", "")
                c_discount = cDiscountCopy
                c_discountType = jsonObject.getString("c_discountType")
                cm_expireDate = jsonObject.getString("cm_expireDate")
                eventId = jsonObject.getString("eventId")
                couponMember_couponId = jsonObject.getString("couponMember_couponId")

                // Read last with a 0.0 fallback, so any earlier exception also leaves it at 0.0.
                availableDiscount = JsonConvert.optDouble(jsonObject, "availableDiscount", 0.0)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Both fields use empty-string fallbacks when their keys are missing.
     */
    inner class OrderReceipt(jsonObject: JSONObject) : Serializable {
        var type: String = ""
        var invoiceNumber: String = ""

        init {
            try {
                type = JsonConvert.optString(jsonObject, "type", "")
                invoiceNumber = JsonConvert.optString(jsonObject, "invoiceNumber", "")
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Holds invoice details. companyEIN comes from the "ein" key, and every field falls back to an
     * empty string.
     */
    inner class Receipt(jsonObject: JSONObject) : Serializable {
        var type: String = ""
        var companyEIN: String = ""
        var companyName: String = ""
        var personId: String = ""
        var phone: String = ""
        var address: String = ""
        var donateCode: String = ""

        var receiver: String = ""
        var wonasreceiver: String = ""
        var woncity: String = ""
        var wonarea: String = ""
        var wonaddress: String = ""
        var wonreceiver: String = ""
        var invoiceNumber: String = ""

        init {
            try {
                type = JsonConvert.optString(jsonObject, "type", "")
                companyEIN = JsonConvert.optString(jsonObject, "ein", "")
                companyName = JsonConvert.optString(jsonObject, "companyName", "")
                personId = JsonConvert.optString(jsonObject, "personId", "")
                phone = JsonConvert.optString(jsonObject, "phone", "")
                address = JsonConvert.optString(jsonObject, "address", "")
                donateCode = JsonConvert.optString(jsonObject, "donateCode", "")

                receiver = JsonConvert.optString(jsonObject, "receiver", "")
                wonasreceiver = JsonConvert.optString(jsonObject, "wonasreceiver", "")
                woncity = JsonConvert.optString(jsonObject, "woncity", "")
                wonarea = JsonConvert.optString(jsonObject, "wonarea", "")
                wonaddress = JsonConvert.optString(jsonObject, "wonaddress", "")
                wonreceiver = JsonConvert.optString(jsonObject, "wonreceiver", "")
                invoiceNumber = JsonConvert.optString(jsonObject, "invoiceNumber", "")
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Parses one packed shipment. The vals are set before the try, while the other fields are read
     * in order inside it, so a JSONException leaves the failing field and everything after it at
     * its default. It reads the enclosing listItems, so it must be built after them.
     */
    inner class PackageItem(jsonObject: JSONObject) : Serializable {
        var aucshippackage_packageid: String = ""
        var aucshippackage_volume: String = ""
        var aucshippackage_weight: String = ""

        var aucshippackage_shipmentno: String = ""
        val aucshippackage_shipmenttime: String
        var aucshippackage_customs: String = ""
        var aucshippackage_transportlocal: String = ""
        var aucshippackage_isinsurance: String = ""
        val aucshippackage_hopeshipdate: String
        var transportoverseaUrl: String = ""
        var aucshippackage_hopeshiptimeText: String = ""

        var infoListStr: String = ""
        /**
         * Parallel to infoListStr: the same info entries, held as Info objects.
         */
        var infoList: ArrayList<Info> = ArrayList()
        var packtotalfeeLocal: String = ""
        var shipsubtotal: String = ""

        var mTotalCustomsFee: String = "0"

        var mInsuranceFee: String = "0"

        var aucshippackage_wonprice: String = ""

        var aucshippackage_aucshiporderoocid: String = ""

        var packageFeeDetail = ArrayList<ItemFee>()
        var step2PackageFeeDetail = ArrayList<ItemFee>()
        /**
         * Never null: it is replaced with parsed values, or blanked to empty strings, in init. If
         * parsing stops earlier, it keeps its empty defaults.
         */
        var step2PackageFeeTotal = ItemFee()

        var aucshiporder_platform_id = ""

        var aucshiporder_receivertransportoversea
                : String = ""
        var aucshippackage_transportoverseaText: String = ""

        var shipsubtotal_currency: String = ""

        /**
         * These fee ints stay 0 when the key is missing or null. getInt throws on a non-numeric
         * value and ends parsing of the package.
         */
        var aucshippackage_insurance = 0
        var aucshippackage_overseatransportfee = 0
        var aucshippackage_localshipfee = 0

        var needInsurance: Boolean = false

        val convenience: Boolean
        val receiveReceiver: String
        val receiveContactPhone: String
        val receiveZipCode: String
        val receiveCountryName: String
        val receiveProvinceName: String
        val receiveCityName: String
        val receiveAddress: String
        val receiveAddressId: String
        val transportLocalText: String
        var shiptype: String? = null
        var itemCount = 0

        var countryCodeByDeliver: String? = null

        val shipCodeType: ShipCodeType?

        val shipmentFromSecondPaymentType: ShipmentFromSecondPaymentType?

        init {
            // Every val is assigned here, before the try, because Kotlin requires each val to be
            // definitely assigned. Code inside the try may stop before reaching the end.
            aucshippackage_shipmenttime = JsonConvert.optString(jsonObject, "aucshippackage_shipmenttime", "")
            aucshippackage_hopeshipdate = JsonConvert.optString(jsonObject, "aucshippackage_hopeshipdate", "")

            // convenience is true only when the flag is 1; a missing flag uses the 0 fallback.
            convenience = JsonConvert.optInt(jsonObject, "aucshippackage_convenience", 0) == 1
            receiveReceiver = JsonConvert.optString(jsonObject, "aucshippackage_receiver", "")
            receiveContactPhone = JsonConvert.optString(jsonObject, "aucshippackage_phone", "")
            receiveZipCode = JsonConvert.optString(jsonObject, "aucshippackage_zipcode", "")
            receiveCountryName = JsonConvert.optString(jsonObject, "aucshippackage_countryname", "")
            receiveProvinceName = JsonConvert.optString(jsonObject, "aucshippackage_provincename", "")
            receiveCityName = JsonConvert.optString(jsonObject, "aucshippackage_cityname", "")
            receiveAddress = JsonConvert.optString(jsonObject, "aucshippackage_address", "")
            receiveAddressId = JsonConvert.optString(jsonObject, "aucshippackage_addressid", "")
            transportLocalText = JsonConvert.optString(jsonObject, "aucshippackage_transportlocalText", "")
            shipCodeType = ShipCodeType.getShipCodeType(JsonConvert.optString(jsonObject, "aucshippackage_overseatransport", ""))

            shipmentFromSecondPaymentType = ShipmentFromSecondPaymentType.getShipmentFromSecondPaymentType(JsonConvert.optString(jsonObject, "shiptolocal", ""))

            try {
                if (jsonObject.has("aucshippackage_aucshiporderoocid")) {
                    aucshippackage_aucshiporderoocid = jsonObject.getString("aucshippackage_aucshiporderoocid")
                }
                if (jsonObject.has("aucshippackage_packageid")) {
                    aucshippackage_packageid = jsonObject.getString("aucshippackage_packageid")
                }
                if (jsonObject.has("aucshippackage_volume")) {
                    aucshippackage_volume = jsonObject.getString("aucshippackage_volume")
                }
                if (jsonObject.has("aucshippackage_weight")) {
                    aucshippackage_weight = jsonObject.getString("aucshippackage_weight")
                }

                if (jsonObject.has("aucshippackage_shipmentno") && !jsonObject.isNull("aucshippackage_shipmentno")) {
                    aucshippackage_shipmentno = jsonObject.getString("aucshippackage_shipmentno")
                }

                if (jsonObject.has("aucshippackage_transportlocal")) {
                    aucshippackage_transportlocal = jsonObject.getString("aucshippackage_transportlocal")
                }
                if (jsonObject.has("aucshippackage_isinsurance")) {
                    aucshippackage_isinsurance = jsonObject.getString("aucshippackage_isinsurance")
                }

                if (jsonObject.has("aucshippackage_customs") && !jsonObject.isNull("aucshippackage_customs")) {
                    // A non-empty customs value that parses to zero or less is blanked: "0" and
                    // "-5" give "", "120" stays "120", and "" stays "". A non-numeric string makes
                    // getDouble throw, which ends parsing of this package.
                    if (jsonObject.getString("aucshippackage_customs") != "" && jsonObject.getDouble("aucshippackage_customs") <= 0) {
                        aucshippackage_customs = ""
                    } else {
                        aucshippackage_customs = jsonObject.getString("aucshippackage_customs")
                    }
                }

                if (jsonObject.has("transportoverseaUrl")) {
                    transportoverseaUrl = jsonObject.getString("transportoverseaUrl")
                }

                if (jsonObject.has("info")) {
                    // itemCount is the length of info, or 0 when info is absent.
                    itemCount = jsonObject.getJSONArray("info").length()
                }

                //add platform_id
                val info = jsonObject.getJSONArray("info")
                // info is read just above without a has check. A package lacking it ends parsing
                // there, leaving infoListStr, infoList and all later fields at their defaults.
                // Otherwise, each info entry whose ship-order id matches a list item gets that
                // item's platform id added in place, and a later matching item overwrites an
                // earlier one.
                val listLen = listItems.size
                for (i in 0 until listLen) {
                    for (j in 0 until info.length()) {
                        if (listItems[i].aucshiporder_id == info.getJSONObject(j).getString("aucshippackageinfo_shiporderid")) {
                            info.getJSONObject(j).put("aucshiporder_platform_id", listItems[i].aucshiporder_platform_id)
                        }
                    }
                }

                // Serialized after the platform ids are added, so the string carries
                // aucshiporder_platform_id on each matched entry.
                infoListStr = info.toString()

                for (n in 0 until itemCount) {
                    // Reads info again from jsonObject. getJSONArray returns the stored array, so
                    // these objects already contain the added platform ids, while Info resolves
                    // its own ids from listItems.
                    infoList.add(Info(jsonObject.getJSONArray("info").getJSONObject(n)))
                }

                if (jsonObject.has("packtotalfeeLocal")) {
                    packtotalfeeLocal = jsonObject.getString("packtotalfeeLocal")
                }
                if (jsonObject.has("shipsubtotal")) {
                    shipsubtotal = jsonObject.getString("shipsubtotal")
                }
                if (jsonObject.has("aucshippackage_wonprice")) {
                    aucshippackage_wonprice = jsonObject.getString("aucshippackage_wonprice")
                }

                if (jsonObject.has("aucshippackage_insurance") && !jsonObject.isNull("aucshippackage_insurance")) {
                    aucshippackage_insurance = jsonObject.getInt("aucshippackage_insurance")
                }
                if (jsonObject.has("aucshippackage_overseatransportfee") && !jsonObject.isNull("aucshippackage_overseatransportfee")) {
                    aucshippackage_overseatransportfee = jsonObject.getInt("aucshippackage_overseatransportfee")
                }
                // Each step into otherfeeinfo is guarded, so a missing or null platform id leaves
                // the field empty.
                if (jsonObject.has("otherfeeinfo") && jsonObject.getJSONObject("otherfeeinfo").has("aucshiporder_platform_id") && !jsonObject.getJSONObject("otherfeeinfo").isNull("aucshiporder_platform_id")) {
                    aucshiporder_platform_id = jsonObject.getJSONObject("otherfeeinfo").getString("aucshiporder_platform_id")
                }

                // Each fee entry needs text, exrate and price, or parsing stops. price has ".00"
                // removed: for example, "300.00" becomes "300".
                if (jsonObject.has("packageFeeDetail")) {
                    val tmp = jsonObject.getJSONArray("packageFeeDetail")
                    val length = tmp.length()
                    for (i in 0 until length) {
                        val item = ItemFee()
                        item.text = tmp.getJSONObject(i).getString("text")
                        item.exrate = tmp.getJSONObject(i).getString("exrate")
                        var old = tmp.getJSONObject(i).getString("price")
                        old = old.replace(".00", "")
                        item.price = old
                        packageFeeDetail.add(item)
                    }
                }

                if (jsonObject.has("step2PackageFeeDetail")) {
                    val tmp = jsonObject.getJSONArray("step2PackageFeeDetail")
                    val length = tmp.length()
                    for (i in 0 until length) {
                        val item = ItemFee()
                        item.text = tmp.getJSONObject(i).getString("text")
                        item.exrate = tmp.getJSONObject(i).getString("exrate")
                        var old = tmp.getJSONObject(i).getString("price")
                        old = old.replace(".00", "")
                        item.price = old
                        step2PackageFeeDetail.add(item)
                    }
                }

                // A missing or null total gives an ItemFee with all three fields empty rather than
                // a null object.
                if (jsonObject.has("step2PackageFeeTotal") && !jsonObject.isNull("step2PackageFeeTotal")) {
                    step2PackageFeeTotal.text = jsonObject.getJSONObject("step2PackageFeeTotal").getString("text")
                    step2PackageFeeTotal.exrate = jsonObject.getJSONObject("step2PackageFeeTotal").getString("exrate")
                    var old = jsonObject.getJSONObject("step2PackageFeeTotal").getString("price")
                    old = old.replace(".00", "")
                    step2PackageFeeTotal.price = old
                } else {
                    step2PackageFeeTotal.text = ""
                    step2PackageFeeTotal.exrate = ""
                    step2PackageFeeTotal.price = ""
                }

                if (jsonObject.has("aucshippackage_transportoverseaText")) {
                    aucshippackage_transportoverseaText = jsonObject.getString("aucshippackage_transportoverseaText")
                }

                if (jsonObject.has("shipsubtotal_currency")) {
                    shipsubtotal_currency = jsonObject.getString("shipsubtotal_currency")
                }
                if (jsonObject.has("aucshippackage_localshipfee") && !jsonObject.isNull("aucshippackage_localshipfee")) {
                    aucshippackage_localshipfee = jsonObject.getInt("aucshippackage_localshipfee")
                }

                if (jsonObject.has("otherfeeinfo")) {
                    // aucshiporder_receivertransportoversea is required once otherfeeinfo exists.
                    // If it is absent, getString throws and aucshippackage_hopeshiptimeText is
                    // skipped.
                    aucshiporder_receivertransportoversea = jsonObject.getJSONObject("otherfeeinfo").getString("aucshiporder_receivertransportoversea")
                }

                if (jsonObject.has("aucshippackage_hopeshiptimeText")) {
                    aucshippackage_hopeshiptimeText = jsonObject.getString("aucshippackage_hopeshiptimeText")
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Holds one item inside a package. Setting either customs field recomputes
     * customsFeeByTotalPrice, which callers can read but not set. The item's platform, currency
     * and order ids come from the enclosing listItems, not from its own JSON.
     */
    inner class Info(jsonObject: JSONObject) : Serializable {
        var aucshippackageinfo_id: String = ""
        var aucshippackageinfo_aucshippackagepackageid: String = ""
        var aucshippackageinfo_shiporderid: String = ""
        var aucshippackageinfo_itemid: String = ""
        var aucshippackageinfo_title: String = ""
        var aucshippackageinfo_img: String = ""
        var aucshippackageinfo_price: String = ""
        var aucshippackageinfo_quantity: String = ""
        var aucshippackageinfo_createdate: String = ""

        var platform_id: String = ""
        var currency: String = ""
        var orderId: String = ""
        var customsFeeByPrice: Int = 0
            set(a) {
                field = a
                recalculateCustomFeeTotalPrice()
            }

        var customsFeeByQuantity: Int = 0
            set(a) {
                field = a
                recalculateCustomFeeTotalPrice()
            }

        var customsFeeByTotalPrice: Int = 0
            private set

        private fun recalculateCustomFeeTotalPrice() {
            // For example, price 30 and quantity 4 give 120. Price starts at 0, so the total stays
            // 0 until a price is set.
            customsFeeByTotalPrice = customsFeeByPrice * customsFeeByQuantity
        }

        init {
            try {
                if (jsonObject.has("aucshippackageinfo_id")) {
                    aucshippackageinfo_id = jsonObject.getString("aucshippackageinfo_id")
                }
                if (jsonObject.has("aucshippackageinfo_aucshippackagepackageid")) {
                    aucshippackageinfo_aucshippackagepackageid = jsonObject.getString("aucshippackageinfo_aucshippackagepackageid")
                }
                if (jsonObject.has("aucshippackageinfo_shiporderid")) {
                    aucshippackageinfo_shiporderid = jsonObject.getString("aucshippackageinfo_shiporderid")
                }
                if (jsonObject.has("aucshippackageinfo_itemid")) {
                    aucshippackageinfo_itemid = jsonObject.getString("aucshippackageinfo_itemid")
                }
                if (jsonObject.has("aucshippackageinfo_title")) {
                    aucshippackageinfo_title = jsonObject.getString("aucshippackageinfo_title")
                }
                if (jsonObject.has("aucshippackageinfo_img")) {
                    aucshippackageinfo_img = jsonObject.getString("aucshippackageinfo_img")
                }
                if (jsonObject.has("aucshippackageinfo_price")) {
                    aucshippackageinfo_price = jsonObject.getString("aucshippackageinfo_price")
                }
                if (jsonObject.has("aucshippackageinfo_quantity")) {
                    aucshippackageinfo_quantity = jsonObject.getString("aucshippackageinfo_quantity")
                    // The quantity string must be a plain integer. A value such as "2.5" or ""
                    // throws NumberFormatException, which is not a JSONException. It passes this
                    // catch and PackageItem's catch, and ends construction of the whole order.
                    customsFeeByQuantity = aucshippackageinfo_quantity.toInt()
                }
                if (jsonObject.has("aucshippackageinfo_createdate")) {
                    aucshippackageinfo_createdate = jsonObject.getString("aucshippackageinfo_createdate")
                }

                // When several list items share the ship-order id, the last one wins. With no
                // match, the three fields stay empty.
                val listLen = listItems.size
                for (i in 0 until listLen) {
                    if (listItems[i].aucshiporder_id == aucshippackageinfo_shiporderid) {
                        platform_id = listItems[i].aucshiporder_platform_id
                        currency = listItems[i].aucshiporder_currency

                        orderId = listItems[i].aucorder_id
                    }
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Default parameter values are evaluated left to right, so shipmentFromSecondPaymentType and
     * currencyType can use the values parsed just before them. ListItem has no catch, so a
     * JSONException from any field, such as imgs lacking Image1, fails the whole EntityShipOrder.
     */
    inner class ListItem(
            jsonObject: JSONObject,
            var aucorder_id: String = if (jsonObject.has("aucorder_id")) jsonObject.getString("aucorder_id") else "",
            var aucshiporder_id: String = if (jsonObject.has("aucshiporder_id")) jsonObject.getString("aucshiporder_id") else "",
            var aucshiporder_packingid: String = if (jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid") else "",
            var aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) jsonObject.getString("aucshiporder_wonprice") else "",
            var aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString("aucshiporder_wonpriceLocal") else "",
            var aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) jsonObject.getString("aucshiporder_platform_id") else "",
            val aucshiporder_shiptolocal_confirm: String = JsonConvert.optString(jsonObject, "aucshiporder_shiptolocal_confirm", ""),
            val shipmentFromSecondPaymentType: ShipmentFromSecondPaymentType? = ShipmentFromSecondPaymentType.getShipmentFromSecondPaymentType(aucshiporder_shiptolocal_confirm),
            var aucshiporder_currency: String = if (jsonObject.has("aucshiporder_currency")) jsonObject.getString("aucshiporder_currency") else "",
            var aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
            var aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
            var image1: String = if (jsonObject.has("imgs") && jsonObject["imgs"] is JSONObject) {
                // Only a JSON object under imgs is read. An array or any other value gives an
                // empty image1, but an object without Image1 throws.
                jsonObject.getJSONObject("imgs").getString("Image1")
            } else {
                ""
            },
            var aucshiporder_oocid: String = if (jsonObject.has("aucshiporder_oocid")) jsonObject.getString("aucshiporder_oocid") else "",
            var ptotalLocal: String = if (jsonObject.has("ptotalLocal")) jsonObject.getString("ptotalLocal") else "",
            var aucshiporder_receivertransportoversea: String = if (jsonObject.has("aucshiporder_receivertransportoversea")) jsonObject.getString("aucshiporder_receivertransportoversea") else "",
            var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else "",
            var aucshiporder_custom_servicefee: String = if (jsonObject.has("aucshiporder_custom_servicefee")) jsonObject.getString("aucshiporder_custom_servicefee") else "",
            val aucshiporder_createdate: String = JsonConvert.optString(jsonObject, "aucshiporder_createdate", ""),
            val aucorder_quantity: String = JsonConvert.optString(jsonObject, "aucorder_quantity", ""),
            val currency: String = JsonConvert.optString(jsonObject, "aucshiporder_currency", ""),
            val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
            val aucshiporder_seller_storeid: String = JsonConvert.optString(jsonObject, "aucshiporder_seller_storeid", ""),
            val aucorder_category: String = JsonConvert.optString(jsonObject, "aucorder_category", "")
    ) : Serializable {
        var mReceivedId = ArrayList<String>()
        var storageFine: String = "0"
        var delayDaysOfInform: String = "0"
        var itemFeeDetail = ArrayList<ItemFee>()
        var step2FeeDetail = ArrayList<ItemFee>()
        var step2FeeTotal = ItemFee()

        var isSelected = false

        init {
            // Collects distinct packing ids across all items, in first-seen order. An item without
            // a packing id adds an empty string, once.
            if (!mPackingIds.contains(aucshiporder_packingid)) mPackingIds.add(aucshiporder_packingid)

            if (jsonObject.has("servicetype_status")) {
                val tmp = jsonObject.getJSONObject("servicetype_status").getJSONArray("detail")
                if (tmp.length() > 0) {
                    val length = tmp.length()
                    for (i in 0 until length) {
                        if (tmp.getJSONObject(i).getString("s_status") != "1") {
                            break
                        }
                    }
                }
            }

            if (jsonObject.has("storageFine")) {
                storageFine = jsonObject.getString("storageFine")
            }

            if (jsonObject.has("delayDaysOfInform")) {
                delayDaysOfInform = jsonObject.getString("delayDaysOfInform")
            }

            // Same parsing as PackageItem's fee lists: text, exrate and price are all required,
            // and ".00" is removed from price.
            if (jsonObject.has("itemFeeDetail")) {
                val tmp = jsonObject.getJSONArray("itemFeeDetail")
                val length = tmp.length()
                for (i in 0 until length) {
                    val item = ItemFee()
                    item.text = tmp.getJSONObject(i).getString("text")
                    item.exrate = tmp.getJSONObject(i).getString("exrate")
                    var old = tmp.getJSONObject(i).getString("price")
                    old = old.replace(".00", "")
                    item.price = old
                    itemFeeDetail.add(item)
                }
            }

            if (jsonObject.has("step2FeeDetail")) {
                val tmp = jsonObject.getJSONArray("step2FeeDetail")
                val length = tmp.length()
                for (i in 0 until length) {
                    val item = ItemFee()
                    item.text = tmp.getJSONObject(i).getString("text")
                    item.exrate = tmp.getJSONObject(i).getString("exrate")
                    var old = tmp.getJSONObject(i).getString("price")
                    old = old.replace(".00", "")
                    item.price = old
                    step2FeeDetail.add(item)
                }
            }

            // A missing step2FeeTotal keeps the default ItemFee with empty fields. Unlike in
            // PackageItem, a JSON null value here throws.
            if (jsonObject.has("step2FeeTotal")) {
                step2FeeTotal.text = jsonObject.getJSONObject("step2FeeTotal").getString("text")
                step2FeeTotal.exrate = jsonObject.getJSONObject("step2FeeTotal").getString("exrate")
                var old = jsonObject.getJSONObject("step2FeeTotal").getString("price")
                old = old.replace(".00", "")
                step2FeeTotal.price = old
            }
        }
    }

    /**
     * Holds three strings, text, exrate and price, all empty by default. They are filled by the
     * fee parsing in ListItem and PackageItem.
     */
    inner class ItemFee : Serializable {

        var text: String = ""
        var exrate: String = ""
        var price: String = ""

        /**
         * Passes exrate, not price or text, to the currency lookup. The result can be null.
         */
        fun getCurrencyType(): CurrencyType? {
            return CurrencyType.getCurrencyType(exrate)
        }
    }

    /**
     * Each string field defaults to empty when its key is missing. The image list is filled in
     * init, and no exceptions are caught.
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

        var imgs = ArrayList<String>()

        init {
            if (jsonObject.has("img")) {
                val img = jsonObject.getJSONObject("img")
                // pics holds a JSON array encoded as a string, so it is parsed again with
                // JSONArray(String). A value that is not valid array text throws.
                val array = JSONArray(img.getString("pics"))
                val length = array.length()
                // Replaces the initial empty list. Without img, imgs stays empty.
                imgs = ArrayList(length)
                for (i in 0 until length) {
                    // Entries without the "https:" prefix get it prepended, so an entry starting
                    // with "//" gains the https scheme, while entries that already have the prefix
                    // are kept as they are. Adding at index i keeps the original order.
                    if (!array.get(i).toString().startsWith("https:")) {
                        imgs.add(i, "https:" + array.get(i).toString())
                    } else {
                        imgs.add(i, array.get(i).toString())
                    }
                }
            }
        }
    }
}
