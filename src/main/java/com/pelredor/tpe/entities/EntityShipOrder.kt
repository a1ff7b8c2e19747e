/*
 * Turns a shipping-order JSON response into a tree of serializable objects. The constructor reads
 * the "data" object and fills the order-level totals. It builds ListItem objects from "list"
 * before PackageItem objects from "package", because each package's Info entries look up their
 * order details in listItems through the outer instance. Building a ListItem also records its
 * packing id in mPackingIds, and GetItemByPackingId later collects the items for one such id.
 * Absent keys mostly leave string or zero defaults, and member coupons are split into per-type
 * lists that begin with a placeholder "no coupon" entry whenever the type has any coupons.
 */
package com.pelredor.tpe.entities

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * The response must contain a "data" object, otherwise getJSONObject throws JSONException. This
 * init has no try/catch, so that exception leaves the constructor, as does one from a key missing
 * inside "common", "fine", "platform" or an order coupon. The JSONObject is only read here and is
 * not kept as a property.
 */
class EntityShipOrder(response: JSONObject) : Serializable {

    /**
     * Holds the distinct packing ids in the order the ListItems were built. ListItem's init fills
     * it, not this class's init, so it must stay declared above the init block that creates the
     * items. An item with no packing id adds an empty string.
     */
    var mPackingIds: ArrayList<String> = ArrayList()
    var step2Exrate = 0.0
    var fsshouldpayLocal = ""
    var fsshouldpay = ""
    var shouldpaytotal = ""
    var ptotal = ""
    var step2Total = "0"
    var step2TotalLocal = "0"
    var totalpackagefee_originalLocal = "0"
    var totalshipfeeLocal = "0"
    var member_accountbalance = "0" //用戶餘額
    var totalStorageFine = "0" //倉儲罰金
    var delayDaysOfStep2Pay = "0"  //逾期天數
    var platform_id = ""
    /**
     * Both lists are filled in response order; packages refer back to items, see the init below.
     */
    var listItems: ArrayList<ListItem> = ArrayList()
    var listPackages: ArrayList<PackageItem> = ArrayList()
    var WeightTotal = "0"
    var secpaytotalLocal = "0"
    var servicefee_total = "0"
    var osShippingFeeTotal: Int = 0//海外運費
    var twPackagingFeeTotal: Int = 0//台灣包裝費
    var twShippingFeeTotal: Int = 0//台灣鎖配運費
    var hasSpecialServiceFinished = true
    var hasSpeicalService = false
    var mOrderCoupons = ArrayList<OrderCoupon>()
    var mMemberCoupon: MemberCoupon? = null
    var member_rewardbalance = "0.0"

    init {
        val mainJsonString = response
        // Every lookup below is made against this nested object, not the response root.
        val jsonObject = mainJsonString.getJSONObject("data")

        // step2Exrate is the only top-level value kept as a Double. The other amounts stay as the
        // server's strings, except the three fee totals further down, which are read with getInt.
        if (jsonObject.has("step2Exrate")) {
            this.step2Exrate = jsonObject.getDouble("step2Exrate")
        }

        if (jsonObject.has("fsshouldpayLocal")) {
            this.fsshouldpayLocal = jsonObject.getString("fsshouldpayLocal")
        }
        if (jsonObject.has("fsshouldpay")) {
            this.fsshouldpay = jsonObject.getString("fsshouldpay")
        }

        if (jsonObject.has("step2Total")) {
            this.step2Total = jsonObject.getString("step2Total")
        }

        if (jsonObject.has("step2TotalLocal")) {
            this.step2TotalLocal = jsonObject.getString("step2TotalLocal")
        }

        if (jsonObject.has("totalpackagefee_originalLocal")) {
            this.totalpackagefee_originalLocal = jsonObject.getString("totalpackagefee_originalLocal")
        }

        if (jsonObject.has("totalshipfeeLocal")) {
            this.totalshipfeeLocal = jsonObject.getString("totalshipfeeLocal")
        }

        // Once "common" exists, member_accountbalance is required inside it; member_rewardbalance
        // is read from the same object near the end of this block.
        if (jsonObject.has("common")) {
            this.member_accountbalance = jsonObject.getJSONObject("common").getString("member_accountbalance")
        }

        // Both keys are required once "fine" is present; if either is missing, the exception
        // leaves the constructor.
        if (jsonObject.has("fine")) {
            this.totalStorageFine = jsonObject.getJSONObject("fine").getString("totalStorageFine")
            this.delayDaysOfStep2Pay = jsonObject.getJSONObject("fine").getString("delayDaysOfStep2Pay")
        }

        // Items must be parsed before packages. Info objects built inside PackageItem copy
        // platform, currency and order id from matching entries in listItems, and would find none
        // if this block ran later.
        if (jsonObject.has("list")) {
            val listArray = jsonObject.getJSONArray("list")

            for (i in 0 until listArray.length()) {
                listItems.add(ListItem(listArray.getJSONObject(i)))
            }
        }

        if (jsonObject.has("package")) {
            val listArray = jsonObject.getJSONArray("package")

            for (i in 0 until listArray.length()) {
                listPackages.add(PackageItem(listArray.getJSONObject(i)))
            }
        }

        // Only the platform's id is kept; the "platform" object must contain it.
        if (jsonObject.has("platform")) {
            this.platform_id = jsonObject.getJSONObject("platform").getString("id")
        }

        if (jsonObject.has("WeightTotal")) {
            this.WeightTotal = jsonObject.getString("WeightTotal")
        }

        // These four keys are also skipped when their value is JSON null, so the defaults survive
        // a null value as well as a missing key.
        if (jsonObject.has("servicefee_total") && !jsonObject.isNull("servicefee_total")) {
            this.servicefee_total = jsonObject.getString("servicefee_total")
        }

        if (jsonObject.has("osShippingFeeTotal") && !jsonObject.isNull("osShippingFeeTotal")) {
            this.osShippingFeeTotal = jsonObject.getInt("osShippingFeeTotal")
        }

        if (jsonObject.has("twPackagingFeeTotal") && !jsonObject.isNull("twPackagingFeeTotal")) {
            this.twPackagingFeeTotal = jsonObject.getInt("twPackagingFeeTotal")
        }

        if (jsonObject.has("twShippingFeeTotal") && !jsonObject.isNull("twShippingFeeTotal")) {
            this.twShippingFeeTotal = jsonObject.getInt("twShippingFeeTotal")
        }

        // The OrderCoupon constructor already sets both fields, and the two assignments after it
        // replace them with the raw strings. As a result, couponMember_orderDiscount ends up
        // without the " NTD" suffix the constructor adds, so "50" stays "50". These reads sit
        // outside OrderCoupon's try/catch, so a missing key here throws out of this constructor.
        if (jsonObject.has("orderCoupons")) {
            val listArray = jsonObject.getJSONArray("orderCoupons")
            for (i in 0 until listArray.length()) {
                val oc = OrderCoupon(listArray.getJSONObject(i))
                oc.coupon_name = listArray.getJSONObject(i).getString("coupon_name")
                oc.couponMember_orderDiscount = listArray.getJSONObject(i).getString("couponMember_orderDiscount")
                mOrderCoupons.add(oc)
            }
        }

        // memberCoupons is an object keyed by coupon type, not an array; MemberCoupon splits it.
        if (jsonObject.has("memberCoupons") && !jsonObject.isNull("memberCoupons")) {
            mMemberCoupon = MemberCoupon(jsonObject.getJSONObject("memberCoupons"))
        }

        if (jsonObject.has("common")) {
            this.member_rewardbalance = jsonObject.getJSONObject("common").getString("member_rewardbalance")
        }

        if (jsonObject.has("secpaytotalLocal") && !jsonObject.isNull("secpaytotalLocal")) {
            this.secpaytotalLocal = jsonObject.getString("secpaytotalLocal")
        }
    }

    /**
     * Scans listItems and returns a new list of the items whose packing id equals packingId, kept
     * in listItems order. An unknown id gives an empty list, and "" matches every item that had no
     * packing id. Looping over mPackingIds and calling this groups all items per packing id.
     */
    fun GetItemByPackingId(packingId: String): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        val size = listItems.size
        for (i in 0 until size) {
            if (listItems[i].aucshiporder_packingid == packingId) {
                items.add(listItems[i])
            }
        }
        return items
    }

    /**
     * Builds the JSON text of a placeholder coupon for the given type: an empty member coupon id,
     * cm_isUse "0", discount "0" with discount type "1", and a display name saying no discount is
     * used. c_type is concatenated without escaping, so it must be plain text; MemberCoupon only
     * passes "1" to "4". The text is parsed back into a CouponDef.
     */
    private fun getDefaultEmptyCoupon(c_type: String) : String {
        return "{\n" +
                "                    \"cm_id\": \"\",\n" +
                "                    \"cm_isUse\": \"0\",\n" +
                "                    \"c_name\": \"不使用優惠\",\n" +
                "                    \"c_type\": \"" + c_type + "\",\n" +
                "                    \"ct_name\": \"\",\n" +
                "                    \"c_discount\": \"0\",\n" +
                "                    \"c_discountType\": \"1\",\n" +
                "                    \"cm_expireDate\": \"\",\n" +
                "                    \"eventId\": \"\",\n" +
                "                    \"couponMember_couponId\": \"\"\n" +
                "                }"
    }

    /**
     * Each default argument pulls one key from jsonObject or falls back to "", so callers normally
     * pass only the JSON, and an explicit argument overrides the JSON value. Image1 needs an
     * "imgs" object that contains Image1, otherwise getString throws before the body runs. As an
     * inner class, every item keeps a reference to its EntityShipOrder, and Java serialization
     * writes that order along with it.
     */
    inner class ListItem(jsonObject: JSONObject,
                         aucorder_id: String = if (jsonObject.has("aucorder_id")) jsonObject.getString("aucorder_id") else "",
                         aucshiporder_id: String = if (jsonObject.has("aucshiporder_id")) jsonObject.getString("aucshiporder_id") else "",
                         aucshiporder_packingid: String = if (jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid") else "",
                         aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) jsonObject.getString("aucshiporder_wonprice") else "",
                         aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString("aucshiporder_wonpriceLocal") else "",
                         aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) jsonObject.getString("aucshiporder_platform_id") else "",
                         aucshiporder_currency: String = if (jsonObject.has("aucshiporder_currency")) jsonObject.getString("aucshiporder_currency") else "",
                         aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
                         aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
                         Image1: String = if (jsonObject.has("imgs")) jsonObject.getJSONObject("imgs").getString("Image1") else "",
                         aucshiporder_oocid: String = if (jsonObject.has("aucshiporder_oocid")) jsonObject.getString("aucshiporder_oocid") else "",
                         ptotalLocal: String = if (jsonObject.has("ptotalLocal")) jsonObject.getString("ptotalLocal") else "",
                         aucshiporder_receivertransportoversea: String = if (jsonObject.has("aucshiporder_receivertransportoversea")) jsonObject.getString("aucshiporder_receivertransportoversea") else "",
                         aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else "",
                         aucshiporder_custom_servicefee: String = if (jsonObject.has("aucshiporder_custom_servicefee")) jsonObject.getString("aucshiporder_custom_servicefee") else ""
    ) : Serializable {

        var aucorder_id = "" //日本代標order
        var aucshiporder_id = ""
        var aucshiporder_packingid = "" //packingId
        var aucshiporder_wonprice = ""
        var aucshiporder_wonpriceLocal = "" //錢
        var aucshiporder_platform_id = "" //platform
        var aucshiporder_currency = ""//幣值
        var aucorder_title = ""
        var aucorder_itemid = ""
        var Image1 = ""
        var aucshiporder_oocid = ""
        var ptotalLocal = ""
        var aucshiporder_receivertransportoversea  = ""//運送方式
        var aucorder_wontimeLocal = ""//付款後的時間 for step2 payment time
        var aucshiporder_custom_servicefee = ""
        var mReceivedId = ArrayList<String>()
        // These defaults mean no special service; only the servicetype_status branch in init
        // changes them.
        var hasSpecialServiceFinished = true
        var hasSpeicalService = false
        // Both are kept as the JSON text and stay "0" unless the item carries storageFine or
        // delayDaysOfInform.
        var storageFine = "0"
        var delayDaysOfInform = "0"
        var isSelected = false
        var itemFeeDetail = ArrayList<ItemFee>()
        var step2FeeDetail = ArrayList<ItemFee>()
        // This single ItemFee is filled in place by init rather than replaced.
        var step2FeeTotal = ItemFee()

        init {

            // Copies the constructor arguments into the properties declared above; the parameters
            // share the property names, hence the explicit this.
            this.aucorder_id = aucorder_id
            this.aucshiporder_id = aucshiporder_id
            this.aucshiporder_packingid = aucshiporder_packingid
            this.aucshiporder_wonprice = aucshiporder_wonprice
            this.aucshiporder_wonpriceLocal = aucshiporder_wonpriceLocal
            this.aucshiporder_platform_id = aucshiporder_platform_id
            this.aucshiporder_currency = aucshiporder_currency
            this.aucorder_title = aucorder_title
            this.aucorder_itemid = aucorder_itemid
            this.Image1 = Image1
            this.aucshiporder_oocid = aucshiporder_oocid
            this.ptotalLocal = ptotalLocal
            this.aucshiporder_receivertransportoversea = aucshiporder_receivertransportoversea
            this.aucorder_wontimeLocal = aucorder_wontimeLocal
            this.aucshiporder_custom_servicefee = aucshiporder_custom_servicefee

            // Registers this item's packing id in the outer list and skips duplicates, so three
            // items with packing ids A, A, B leave mPackingIds as [A, B].
            if (!mPackingIds.contains(this.aucshiporder_packingid)) {
                mPackingIds.add(this.aucshiporder_packingid)
            }

            // A present servicetype_status marks a special service, then its detail array decides
            // the outcome. An empty array clears the flag again; otherwise the first s_status that
            // is not "1" marks the item unfinished and stops the scan. Statuses ["1", "0", "1"]
            // give finished = false at the second entry, while ["1", "1"] leave it true. A status
            // object without a detail array throws out of both constructors.
            if (jsonObject.has("servicetype_status")) {
                hasSpeicalService = true
                val detailArray = jsonObject.getJSONObject("servicetype_status").getJSONArray("detail")
                if (detailArray.length() > 0) {
                    for (i in 0 until detailArray.length()) {
                        val detailItem = detailArray.getJSONObject(i)
                        val status = detailItem.getString("s_status")
                        if (status != "1") { //unfinished status
                            hasSpecialServiceFinished = false
                            break
                        }
                    }
                } else {
                    hasSpeicalService = false
                }
            }

            if (jsonObject.has("storageFine")) {
                this.storageFine = jsonObject.getString("storageFine")
            }

            if (jsonObject.has("delayDaysOfInform")) {
                this.delayDaysOfInform = jsonObject.getString("delayDaysOfInform")
            }

            if (jsonObject.has("itemFeeDetail")) {
                val feeArray = jsonObject.getJSONArray("itemFeeDetail")
                for (i in 0 until feeArray.length()) {
                    val fee = ItemFee()
                    fee.text = feeArray.getJSONObject(i).getString("text")
                    fee.exrate = feeArray.getJSONObject(i).getString("exrate")
                    // Removes every ".00" in the price text, so "120.00" becomes "120" while
                    // "120.50" is left unchanged; the same step is applied to every fee list in
                    // this file.
                    fee.price = feeArray.getJSONObject(i).getString("price").replace(".00", "")
                    itemFeeDetail.add(fee)
                }
            }

            if (jsonObject.has("step2FeeDetail")) {
                val feeArray = jsonObject.getJSONArray("step2FeeDetail")
                for (i in 0 until feeArray.length()) {
                    val fee = ItemFee()
                    fee.text = feeArray.getJSONObject(i).getString("text")
                    fee.exrate = feeArray.getJSONObject(i).getString("exrate")
                    fee.price = feeArray.getJSONObject(i).getString("price").replace(".00", "")
                    step2FeeDetail.add(fee)
                }
            }

            // Without step2FeeTotal the total keeps ItemFee's empty strings.
            if (jsonObject.has("step2FeeTotal")) {
                step2FeeTotal.text = jsonObject.getJSONObject("step2FeeTotal").getString("text")
                step2FeeTotal.exrate = jsonObject.getJSONObject("step2FeeTotal").getString("exrate")
                step2FeeTotal.price = jsonObject.getJSONObject("step2FeeTotal").getString("price").replace(".00", "")
            }
        }
    }

    /**
     * Parsing runs inside one try block whose catch only prints the stack trace. After a
     * JSONException, fields read before the failing key stay filled, later ones keep their
     * defaults, and the package is still added to listPackages.
     */
    inner class PackageItem(jsonObject: JSONObject) : Serializable {
        var aucshippackage_packageid = ""
        var aucshippackage_volume = ""
        var aucshippackage_weight = ""
        var aucshippackage_shipmentno = ""
        var aucshippackage_shipmenttime = ""
        var aucshippackage_customs = ""

        var aucshippackage_transportlocal = ""
        /**
         * Starts as an address built from an empty object, so every field is "" until the JSON
         * supplies the nested address.
         */
        var aucshippackage_addressid = AucshipPackageAddressid(JSONObject())
        var aucshippackage_address = ""
        var address_membername = ""
        var address_address = ""
        var address_mphone = ""
        var address_phone = ""
        var aucshippackage_isinsurance = ""
        var aucshippackage_hopeshipdate = ""

        var transportoverseaUrl = ""
        var aucshippackage_transportlocalText = ""//此欄位為選單上所要呈現出來的選項文字
        var aucshippackage_hopeshiptimeText = ""//此欄位為選單上所要呈現出來的選項文字
        var infoList: ArrayList<Info> = ArrayList<Info>()

        var packtotalfeeLocal = ""//用戶選擇物流方式價錢,兩岸轉運費用  serviceFee
        var shipsubtotal = ""

        /**
         * mTotalCustomsFee through needInsurance are not assigned from the JSON by this class;
         * they keep these starting values until other code sets them.
         */
        var mTotalCustomsFee = "0"
        /**
         * Never assigned here, so reading it before another caller sets it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var deliverDate: String
        var deliverAddress: EntityAddressBook.ListItem? = null
        var shipmentInfo: EntityShipment.ListItem? = null
        var needInsurance: Boolean = false

        var aucshippackage_wonprice = ""//台灣轉運費
        var aucshippackage_insurance = 0//保險費
        var aucshippackage_aucshiporderoocid = ""
        var packageFeeDetail = ArrayList<ItemFee>()
        var step2PackageFeeDetail = ArrayList<ItemFee>()
        var step2PackageFeeTotal = ItemFee()
        var aucshiporder_platform_id = ""
        var aucshippackage_overseatransportfee = 0//海外運費
        var aucshippackage_transportoverseaText = ""
        var aucshippackage_localshipfee = 0//國內運費, lock or TCAT
        var shipsubtotal_currency = ""
        var itemCount = 0
        var aucshiporder_receivertransportoversea  = "" //運送方式
        var mInsuranceFee = "0"
        var aucshippackage_overseatransport  = ""

        init {
            try {
                infoList = ArrayList()

                if (jsonObject.has("aucshippackage_aucshiporderoocid")) {
                    this.aucshippackage_aucshiporderoocid = jsonObject.getString("aucshippackage_aucshiporderoocid")
                }

                if (jsonObject.has("aucshippackage_packageid")) {
                    this.aucshippackage_packageid = jsonObject.getString("aucshippackage_packageid")
                }

                if (jsonObject.has("aucshippackage_volume")) {
                    this.aucshippackage_volume = jsonObject.getString("aucshippackage_volume")
                }

                if (jsonObject.has("aucshippackage_weight")) {
                    this.aucshippackage_weight = jsonObject.getString("aucshippackage_weight")
                }

                // Unlike its neighbours, this key is also mapped to "" when its value is JSON
                // null.
                this.aucshippackage_shipmentno = if (jsonObject.has("aucshippackage_shipmentno") && !jsonObject.isNull("aucshippackage_shipmentno"))
                    jsonObject.getString("aucshippackage_shipmentno") else ""

                if (jsonObject.has("aucshippackage_shipmenttime")) {
                    this.aucshippackage_shipmenttime = jsonObject.getString("aucshippackage_shipmenttime")
                }

                if (jsonObject.has("aucshippackage_transportlocal")) {
                    this.aucshippackage_transportlocal = jsonObject.getString("aucshippackage_transportlocal")
                }

                // Only the recipient name and mobile phone are copied from the nested address to
                // the flat fields; the flat address_address and address_phone stay "" here.
                if (jsonObject.has("aucshippackage_addressid") && !jsonObject.isNull("aucshippackage_addressid")) {
                    aucshippackage_addressid = AucshipPackageAddressid(jsonObject.getJSONObject("aucshippackage_addressid"))
                    address_membername = aucshippackage_addressid.address_membername
                    address_mphone = aucshippackage_addressid.address_mphone
                }

                if (jsonObject.has("aucshippackage_address")) {
                    this.aucshippackage_address = jsonObject.getString("aucshippackage_address")
                }

                if (jsonObject.has("address_membername")) {
                }

                if (jsonObject.has("address_mphone")) {
                }

                if (jsonObject.has("aucshippackage_isinsurance")) {
                    this.aucshippackage_isinsurance = jsonObject.getString("aucshippackage_isinsurance")
                }

                if (jsonObject.has("aucshippackage_hopeshipdate")) {
                    this.aucshippackage_hopeshipdate = jsonObject.getString("aucshippackage_hopeshipdate")
                }

                // Keeps the customs value only when it is an empty string or a number above zero;
                // "0" or a negative number becomes "". The empty-string test runs first, so
                // getDouble never parses "". A non-numeric string makes getDouble throw, and the
                // catch then skips every later read. For example, "150" is kept and "0" is
                // cleared.
                if (jsonObject.has("aucshippackage_customs") && !jsonObject.isNull("aucshippackage_customs")) {
                    if (jsonObject.getString("aucshippackage_customs") == "" || jsonObject.getDouble("aucshippackage_customs") > 0) {
                        this.aucshippackage_customs = jsonObject.getString("aucshippackage_customs")
                    } else {
                        aucshippackage_customs = ""
                    }
                }

                if (jsonObject.has("transportoverseaUrl")) {
                    this.transportoverseaUrl = jsonObject.getString("transportoverseaUrl")
                }

                if (jsonObject.has("aucshippackage_transportlocalText")) {
                    this.aucshippackage_transportlocalText = jsonObject.getString("aucshippackage_transportlocalText")
                }

                // itemCount is the size of the info array and bounds the loop below; without info
                // it stays 0 and nothing is read.
                if (jsonObject.has("info")) {
                    this.itemCount = jsonObject.getJSONArray("info").length()
                }

                for (i in 0 until itemCount) {
                    // Each Info looks up its order item in the enclosing order's listItems, which
                    // the outer init has already filled by now.
                    this.infoList.add(Info(jsonObject.getJSONArray("info").getJSONObject(i)))
                }

                if (jsonObject.has("packtotalfeeLocal")) {
                    this.packtotalfeeLocal = jsonObject.getString("packtotalfeeLocal")
                }

                if (jsonObject.has("shipsubtotal")) {
                    this.shipsubtotal = jsonObject.getString("shipsubtotal")
                }

                if (jsonObject.has("aucshippackage_wonprice")) {
                    this.aucshippackage_wonprice = jsonObject.getString("aucshippackage_wonprice")
                }

                if (jsonObject.has("aucshippackage_insurance") && !jsonObject.isNull("aucshippackage_insurance")) {
                    this.aucshippackage_insurance = jsonObject.getInt("aucshippackage_insurance")
                }

                if (jsonObject.has("aucshippackage_overseatransportfee") && !jsonObject.isNull("aucshippackage_overseatransportfee")) {
                    this.aucshippackage_overseatransportfee = jsonObject.getInt("aucshippackage_overseatransportfee")
                }

                // The platform id is taken only when otherfeeinfo holds a non-null entry for it;
                // otherwise it stays "".
                if (jsonObject.has("otherfeeinfo") && jsonObject.getJSONObject("otherfeeinfo").has("aucshiporder_platform_id") &&
                    !jsonObject.getJSONObject("otherfeeinfo").isNull("aucshiporder_platform_id")) {
                    this.aucshiporder_platform_id = jsonObject.getJSONObject("otherfeeinfo").getString("aucshiporder_platform_id")
                }

                if (jsonObject.has("packageFeeDetail")) {
                    val feeArray = jsonObject.getJSONArray("packageFeeDetail")
                    for (i in 0 until feeArray.length()) {
                        val fee = ItemFee()
                        fee.text = feeArray.getJSONObject(i).getString("text")
                        fee.exrate = feeArray.getJSONObject(i).getString("exrate")
                        fee.price = feeArray.getJSONObject(i).getString("price").replace(".00", "")
                        packageFeeDetail.add(fee)
                    }
                }

                if (jsonObject.has("step2PackageFeeDetail")) {
                    val feeArray = jsonObject.getJSONArray("step2PackageFeeDetail")
                    for (i in 0 until feeArray.length()) {
                        val fee = ItemFee()
                        fee.text = feeArray.getJSONObject(i).getString("text")
                        fee.exrate = feeArray.getJSONObject(i).getString("exrate")
                        fee.price = feeArray.getJSONObject(i).getString("price").replace(".00", "")
                        step2PackageFeeDetail.add(fee)
                    }
                }

                // A missing or null total sets all three fields to "", the same values ItemFee
                // starts with.
                if (jsonObject.has("step2PackageFeeTotal") && !jsonObject.isNull("step2PackageFeeTotal")) {
                    step2PackageFeeTotal.text = jsonObject.getJSONObject("step2PackageFeeTotal").getString("text")
                    step2PackageFeeTotal.exrate = jsonObject.getJSONObject("step2PackageFeeTotal").getString("exrate")
                    step2PackageFeeTotal.price = jsonObject.getJSONObject("step2PackageFeeTotal").getString("price").replace(".00", "")
                } else {
                    step2PackageFeeTotal.text = ""
                    step2PackageFeeTotal.exrate = ""
                    step2PackageFeeTotal.price = ""
                }

                if (jsonObject.has("aucshippackage_transportoverseaText")) {
                    this.aucshippackage_transportoverseaText = jsonObject.getString("aucshippackage_transportoverseaText")
                }

                if (jsonObject.has("shipsubtotal_currency")) {
                    this.shipsubtotal_currency = jsonObject.getString("shipsubtotal_currency")
                }

                if (jsonObject.has("aucshippackage_localshipfee") && !jsonObject.isNull("aucshippackage_localshipfee")) {
                    this.aucshippackage_localshipfee = jsonObject.getInt("aucshippackage_localshipfee")
                }

                // Unlike the platform id above, this key is required once otherfeeinfo exists; if
                // it is missing, the exception skips the remaining reads.
                if (jsonObject.has("otherfeeinfo")) {
                    aucshiporder_receivertransportoversea = jsonObject.getJSONObject("otherfeeinfo").getString("aucshiporder_receivertransportoversea")
                }

                // Read without a has check, so a package lacking aucshippackage_overseatransport
                // throws here, and the catch leaves aucshippackage_hopeshiptimeText empty.
                aucshippackage_overseatransport = jsonObject.getString("aucshippackage_overseatransport")

                if (jsonObject.has("aucshippackage_hopeshiptimeText")) {
                    this.aucshippackage_hopeshiptimeText = jsonObject.getString("aucshippackage_hopeshiptimeText")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds one fee line as three strings: label, exchange rate and price. The parsers in this
     * file create and fill these objects; nothing builds one straight from JSON.
     */
    inner class ItemFee : Serializable {
        var text = ""
        var exrate = ""
        var price = ""
    }

    /**
     * Describes one product line inside a package. After reading its own keys, it scans the order
     * items for an aucshiporder_id equal to aucshippackageinfo_shiporderid and copies that item's
     * platform, currency and order id. The scan has no break, so with several matches the last one
     * wins, and with none the three fields stay "".
     */
    inner class Info(jsonObject: JSONObject) : Serializable {
        var aucshippackageinfo_id = ""
        var aucshippackageinfo_aucshippackagepackageid = ""
        var aucshippackageinfo_shiporderid = ""
        var aucshippackageinfo_itemid = ""
        var aucshippackageinfo_title = ""
        var aucshippackageinfo_img = ""
        var aucshippackageinfo_price = ""
        var aucshippackageinfo_quantity = ""
        var aucshippackageinfo_createdate = ""

        /**
         * Both customs values start at 0 and change only through setCustomsFeeAndTotal.
         */
        var CustomsFee = 0
        var TotalCustomsFee = 0

        var platform_id = ""
        var currency = ""
        var orderId = ""

        init {

            try {
                if (jsonObject.has("aucshippackageinfo_id")) {
                    this.aucshippackageinfo_id = jsonObject.getString("aucshippackageinfo_id")
                }

                if (jsonObject.has("aucshippackageinfo_aucshippackagepackageid")) {
                    this.aucshippackageinfo_aucshippackagepackageid = jsonObject.getString("aucshippackageinfo_aucshippackagepackageid")
                }

                if (jsonObject.has("aucshippackageinfo_shiporderid")) {
                    this.aucshippackageinfo_shiporderid = jsonObject.getString("aucshippackageinfo_shiporderid")
                }

                if (jsonObject.has("aucshippackageinfo_itemid")) {
                    this.aucshippackageinfo_itemid = jsonObject.getString("aucshippackageinfo_itemid")
                }

                if (jsonObject.has("aucshippackageinfo_title")) {
                    this.aucshippackageinfo_title = jsonObject.getString("aucshippackageinfo_title")
                }

                if (jsonObject.has("aucshippackageinfo_img")) {
                    this.aucshippackageinfo_img = jsonObject.getString("aucshippackageinfo_img")
                }

                if (jsonObject.has("aucshippackageinfo_price")) {
                    this.aucshippackageinfo_price = jsonObject.getString("aucshippackageinfo_price")
                }

                if (jsonObject.has("aucshippackageinfo_quantity")) {
                    this.aucshippackageinfo_quantity = jsonObject.getString("aucshippackageinfo_quantity")
                }

                if (jsonObject.has("aucshippackageinfo_createdate")) {
                    this.aucshippackageinfo_createdate = jsonObject.getString("aucshippackageinfo_createdate")
                }

                val size = this@EntityShipOrder.listItems.size
                for (i in 0 until size) {
                    if (this@EntityShipOrder.listItems[i].aucshiporder_id == this.aucshippackageinfo_shiporderid) {
                        this.platform_id = this@EntityShipOrder.listItems[i].aucshiporder_platform_id
                        this.currency = this@EntityShipOrder.listItems[i].aucshiporder_currency
                        this.orderId = this@EntityShipOrder.listItems[i].aucorder_id
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Stores the per-unit customs fee and multiplies it by the quantity, so fee 30 with
         * quantity "2" gives TotalCustomsFee 60. The quantity string is parsed with toInt, so a
         * value such as "" or "2.0" throws NumberFormatException. The JSONException handlers in
         * this file do not catch that exception.
         */
        fun setCustomsFeeAndTotal(customFee: Int) {
            CustomsFee = customFee
            TotalCustomsFee = CustomsFee * aucshippackageinfo_quantity.toInt()
        }
    }

    /**
     * Flat copy of a nested address object; each key is optional and stays "" when absent.
     */
    inner class AucshipPackageAddressid(jsonObject: JSONObject) : Serializable {

        var address_membername = ""
        var address_zipcode = ""
        var address_countryname = ""
        var address_provincename = ""
        var address_address = ""
        var address_mphone = ""
        var address_phone = ""

        init {

            if (jsonObject.has("address_membername")) {
                this.address_membername = jsonObject.getString("address_membername")
            }

            if (jsonObject.has("address_zipcode")) {
                this.address_zipcode = jsonObject.getString("address_zipcode")
            }

            if (jsonObject.has("address_countryname")) {
                this.address_countryname = jsonObject.getString("address_countryname")
            }

            if (jsonObject.has("address_provincename")) {
                this.address_provincename = jsonObject.getString("address_provincename")
            }

            if (jsonObject.has("address_address")) {
                this.address_address = jsonObject.getString("address_address")
            }

            if (jsonObject.has("address_mphone")) {
                this.address_mphone = jsonObject.getString("address_mphone")
            }

            if (jsonObject.has("address_phone")) {
                this.address_phone = jsonObject.getString("address_phone")
            }
        }
    }

    /**
     * Every key is required, and the first missing one ends parsing through the catch, leaving the
     * later fields empty. The discount text gets " NTD" appended, so "50" becomes "50 NTD".
     * coupon_type is mapped from the codes "1" to "4" to display labels; any other code leaves it
     * "".
     */
    inner class OrderCoupon(jsonObject: JSONObject) : Serializable {
        var coupon_name = ""
        var couponMember_orderDiscount = ""
        var coupon_type = ""

        init {
            try {
                this.coupon_name = jsonObject.getString("coupon_name")
                this.couponMember_orderDiscount = jsonObject.getString("couponMember_orderDiscount") + " NTD"
                when (jsonObject.getString("coupon_type")) {
                    "1" -> this.coupon_type = "代工費"
                    "2" -> this.coupon_type = "國際運費"
                    "3" -> this.coupon_type = "台灣裝箱費"
                    "4" -> this.coupon_type = "台灣宅配折抵"
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Only cm_id is optional. The other keys are read in order, and the first missing one stops
     * parsing, leaving it and every field after it as "". The placeholder from
     * getDefaultEmptyCoupon supplies all ten keys, so it parses fully.
     */
    inner class CouponDef(jsonObject: JSONObject) : Serializable {
        var cm_id = ""
        var cm_isUse = ""
        var c_name = ""
        var c_type = ""
        var ct_name = ""
        var c_discount = ""
        var c_discountType = ""
        var cm_expireDate = ""
        var eventId = ""
        var couponMember_couponId = ""

        init {
            try {
                this.cm_id = if (jsonObject.has("cm_id")) jsonObject.getString("cm_id") else ""
                this.cm_isUse = jsonObject.getString("cm_isUse")
                this.c_name = jsonObject.getString("c_name")
                this.c_type = jsonObject.getString("c_type")
                this.ct_name = jsonObject.getString("ct_name")
                this.c_discount = jsonObject.getString("c_discount")
                this.c_discountType = jsonObject.getString("c_discountType")
                this.cm_expireDate = jsonObject.getString("cm_expireDate")
                this.eventId = jsonObject.getString("eventId")
                this.couponMember_couponId = jsonObject.getString("couponMember_couponId")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Splits member coupons into four lists by the type keys "1" to "4". A non-empty type gets the
     * placeholder coupon at index 0 followed by the real ones, so a type with three coupons yields
     * a list of four. An empty array yields an empty list with no placeholder.
     */
    inner class MemberCoupon(jsonObject: JSONObject) : Serializable {
        var type1List = ArrayList<CouponDef>()
        var type2List = ArrayList<CouponDef>()
        var type3List = ArrayList<CouponDef>()
        var type4List = ArrayList<CouponDef>()

        init {
            try {
                // The keys are read in order, and a missing key or non-array value throws into the
                // catch. The types already handled stay filled and the later ones stay empty; with
                // "3" missing, for example, type3List and type4List remain empty.
                var typeArray = jsonObject.getJSONArray("1")
                if (typeArray.length() > 0) type1List.add(CouponDef(JSONObject(getDefaultEmptyCoupon("1"))))
                for (i in 0 until typeArray.length()) {
                    type1List.add(CouponDef(typeArray.getJSONObject(i)))
                }

                typeArray = jsonObject.getJSONArray("2")
                if (typeArray.length() > 0) type2List.add(CouponDef(JSONObject(getDefaultEmptyCoupon("2"))))
                for (i in 0 until typeArray.length()) {
                    type2List.add(CouponDef(typeArray.getJSONObject(i)))
                }

                typeArray = jsonObject.getJSONArray("3")
                if (typeArray.length() > 0) type3List.add(CouponDef(JSONObject(getDefaultEmptyCoupon("3"))))
                for (i in 0 until typeArray.length()) {
                    type3List.add(CouponDef(typeArray.getJSONObject(i)))
                }

                typeArray = jsonObject.getJSONArray("4")
                if (typeArray.length() > 0) type4List.add(CouponDef(JSONObject(getDefaultEmptyCoupon("4"))))
                for (i in 0 until typeArray.length()) {
                    type4List.add(CouponDef(typeArray.getJSONObject(i)))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

    }
}
