/*
 * Turns a paged ship-order response into nested Serializable objects. The constructor reads
 * data.list into ListItem objects, each ListItem builds its PackageItem list, and each PackageItem
 * builds its Info list. After parsing, items are bucketed into Group objects whose receive-id
 * lists are equal, and paging.total_page is stored. Info and PackageItem catch and log
 * JSONException themselves, while ListItem and the outer constructor let it propagate, so a badly
 * shaped order field or a missing data or paging object aborts the whole parse. All state is
 * filled in during construction; nothing needs to be called afterwards.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ManualQuotationType
import com.pelredor.tpe.enumeration.ShipmentFromSecondPaymentType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class EntityShipOrderList(response: JSONObject) : Serializable {
    /**
     * Holds the whole response as text, set once in the constructor and read-only outside, so the
     * raw payload is kept alongside the parsed fields.
     */
    var jsonString: String = ""
        private set
    val listItems: ArrayList<ListItem> = ArrayList()
    /**
     * Filled only after listItems is complete; each ListItem lands in exactly one Group.
     */
    val groups: ArrayList<Group> = ArrayList()
    var totalPage: Int = 0

    /**
     * One goods entry inside a package. Each field keeps its empty default when its key is absent,
     * and getString returns numbers as text, so a price of 120 is stored as "120". All reads share
     * one try block, so a JSONException stops the remaining assignments and only the fields read
     * before it stay filled.
     */
    class Info(jsonObject: JSONObject) : Serializable {
        var aucshippackageinfo_id: String = ""
        var aucshippackageinfo_aucshippackagepackageid: String = ""
        var aucshippackageinfo_shiporderid: String = ""
        var aucshippackageinfo_itemid: String = ""
        var aucshippackageinfo_title: String = ""
        var aucshippackageinfo_img: String = ""
        var aucshippackageinfo_price: String = ""
        var aucshippackageinfo_quantity: String = ""
        var aucshippackageinfo_createdate: String = ""
        var platform: String = ""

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
                }
                if (jsonObject.has("aucshippackageinfo_createdate")) {
                    aucshippackageinfo_createdate = jsonObject.getString("aucshippackageinfo_createdate")
                }
            } catch (exception: JSONException) {
                Timber.e(exception)
            }
        }
    }

    /**
     * A shipped package and the goods in it, parsed with the same single try block as Info, so one
     * bad value leaves every later field at its default.
     */
    class PackageItem(jsonObject: JSONObject) : Serializable {
        var aucshippackage_packageid: String = ""// 包裹id
        var aucshippackage_aucshiporderoocid: String = ""
        var totalweight: String = ""
        var volumn: String = ""
        var aucshippackage_shipmentno: String = ""
        var aucshippackage_shipmenttime: String = ""// 出貨時間
        var totalpackagefee: String = ""
        var aucshippackage_transportlocal: String = ""// 國內物流公司名稱
        var aucshippackage_isinsurance: String = ""
        var aucshippackage_hopeshipdate: String = ""
        var aucshippackage_overseatransport: String = ""
        var aucshippackage_transportlocalUrl: String = ""
        var infoList: ArrayList<Info> = ArrayList()
        /**
         * Length of the info array, taken before its entries are parsed; if an entry is not an
         * object the loop stops, so itemCount can exceed infoList.size, for example 3 against 2
         * when the third entry fails.
         */
        var itemCount: Int = 0// 包裹中的商品數量

        init {
            try {
                infoList = ArrayList()
                if (jsonObject.has("aucshippackage_packageid")) {
                    aucshippackage_packageid = jsonObject.getString("aucshippackage_packageid")
                }
                if (jsonObject.has("aucshippackage_aucshiporderoocid")) {
                    aucshippackage_aucshiporderoocid = jsonObject.getString("aucshippackage_aucshiporderoocid")
                }
                if (jsonObject.has("totalweight")) {
                    totalweight = jsonObject.getString("totalweight")
                }
                if (jsonObject.has("volumn")) {
                    volumn = jsonObject.getString("volumn")
                }
                if (jsonObject.has("aucshippackage_shipmentno")) {
                    aucshippackage_shipmentno = jsonObject.getString("aucshippackage_shipmentno")
                }
                if (jsonObject.has("aucshippackage_shipmenttime")) {
                    aucshippackage_shipmenttime = jsonObject.getString("aucshippackage_shipmenttime")
                }
                if (jsonObject.has("totalpackagefee")) {
                    totalpackagefee = jsonObject.getString("totalpackagefee")
                }
                if (jsonObject.has("aucshippackage_transportlocal")) {
                    aucshippackage_transportlocal = jsonObject.getString("aucshippackage_transportlocal")
                }
                if (jsonObject.has("aucshippackage_isinsurance")) {
                    aucshippackage_isinsurance = jsonObject.getString("aucshippackage_isinsurance")
                }
                if (jsonObject.has("aucshippackage_hopeshipdate")) {
                    aucshippackage_hopeshipdate = jsonObject.getString("aucshippackage_hopeshipdate")
                }
                if (jsonObject.has("aucshippackage_overseatransport")) {
                    aucshippackage_overseatransport = jsonObject.getString("aucshippackage_overseatransport")
                }
                if (jsonObject.has("aucshippackage_transportlocalUrl")) {
                    aucshippackage_transportlocalUrl = jsonObject.getString("aucshippackage_transportlocalUrl")
                }
                // A missing info array throws here and is caught below, leaving itemCount 0 and
                // infoList empty, while every scalar field above is already set because those are
                // read first.
                itemCount = jsonObject.getJSONArray("info").length()
                for (i in 0 until itemCount) {
                    // Looks up the info array again on each pass; it is the same array each time,
                    // so the index range computed above still holds.
                    val newObject = jsonObject.getJSONArray("info").getJSONObject(i)
                    infoList.add(Info(newObject))
                }
            } catch (exception: JSONException) {
                Timber.e(exception)
            }
        }
    }

    /**
     * One ship order. Constructor defaults are evaluated left to right, so later ones can use
     * earlier ones: shipmentFromSecondPaymentType comes from aucshiporder_shiptolocal_confirm,
     * currencyType from currency and countryType from countryCode. pickupAppointment is true only
     * when the value read with fallback -1 equals 1, so a missing key gives false. Nothing here
     * catches JSONException, so for instance an imgs value without an Image1 key makes this
     * constructor throw to the caller.
     */
    class ListItem(
        val jsonObject: JSONObject,
        var aucshiporder_id: String = if (jsonObject.has("aucshiporder_id")) jsonObject.getString("aucshiporder_id") else "",
        var aucshiporder_aucorderid: String = if (jsonObject.has("aucshiporder_aucorderid")) jsonObject.getString("aucshiporder_aucorderid") else "",
        var aucshiporder_packingid: String = if (jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid") else "",
        var aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) jsonObject.getString("aucshiporder_wonprice") else "",
        var aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString("aucshiporder_wonpriceLocal") else "",
        var aucshiporder_receivetimeLocal: String = if (jsonObject.has("aucshiporder_receivetimeLocal")) jsonObject.getString("aucshiporder_receivetimeLocal") else "",
        var aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) jsonObject.getString("aucshiporder_platform_id") else "",
        val aucshiporder_seller_storeid: String = JsonConvert.optString(jsonObject, "aucshiporder_seller_storeid", ""),
        val aucorder_category: String = JsonConvert.optString(jsonObject, "aucorder_category", ""),
        val aucshiporder_shiptolocal_confirm: String = JsonConvert.optString(jsonObject, "aucshiporder_shiptolocal_confirm", ""),
        val shipmentFromSecondPaymentType: ShipmentFromSecondPaymentType? = ShipmentFromSecondPaymentType.getShipmentFromSecondPaymentType(aucshiporder_shiptolocal_confirm),
        var aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
        var aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
        var image1: String = if (jsonObject.has("imgs")) jsonObject.getJSONObject("imgs").getString("Image1") else "",
        var aucshiporder_weight: String = if (jsonObject.has("aucshiporder_weight")) jsonObject.getString("aucshiporder_weight") else "",
        var aucshiporder_receivetime: String = if (jsonObject.has("aucshiporder_receivetime")) jsonObject.getString("aucshiporder_receivetime") else "",
        var aucshiporder_oocid: String = if (jsonObject.has("aucshiporder_oocid")) jsonObject.getString("aucshiporder_oocid") else "",
        var ptotal: String = if (jsonObject.has("ptotal")) jsonObject.getString("ptotal") else "",
        var aucshiporder_enhancecharge: String = if (jsonObject.has("aucshiporder_enhancecharge")) jsonObject.getString("aucshiporder_enhancecharge") else "",
        var aucshiporder_receivertransportoversea: String = if (jsonObject.has("aucshiporder_receivertransportoversea")) jsonObject.getString("aucshiporder_receivertransportoversea") else "",
        var aucshiporder_mmsmemo: String = if (jsonObject.has("aucshiporder_mmsmemo")) jsonObject.getString("aucshiporder_mmsmemo") else "",
        var aucshippackage_shipmentno: String = if (jsonObject.has("aucshippackage_shipmentno")) jsonObject.getString("aucshippackage_shipmentno") else "",
        var aucshippackage_shipmenttimeLocal: String = JsonConvert.optString(jsonObject, "aucshippackage_shipmenttimeLocal", ""),
        var is_customerposint: String = if (jsonObject.has("is_customerposint")) jsonObject.getString("is_customerposint") else "",
        var aucshippackage_secinformtime: String = if (jsonObject.has("aucshippackage_secinformtime")) jsonObject.getString("aucshippackage_secinformtime") else "",
        var aucshippackage_secconfirmtime: String = JsonConvert.optString(jsonObject, "aucshippackage_secconfirmtime", ""),
        var aucshiporder_updatedateLocal: String = if (jsonObject.has("aucshiporder_updatedateLocal")) jsonObject.getString("aucshiporder_updatedateLocal") else "",
        var aucshiporder_informtimeLocal: String = if (jsonObject.has("aucshiporder_informtimeLocal")) jsonObject.getString("aucshiporder_informtimeLocal") else "",
        var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else "",
        var aucshiporder_sourcereceivetimeLocal: String = if (jsonObject.has("aucshiporder_sourcereceivetimeLocal")) jsonObject.getString("aucshiporder_sourcereceivetimeLocal") else "",
        var aucorder_quantity: String = if (jsonObject.has("aucorder_quantity")) jsonObject.getString("aucorder_quantity") else "",
        var shiptolocal_confirm: String = if (jsonObject.has("shiptolocal_confirm")) jsonObject.getString("shiptolocal_confirm") else "",
        val aucshiporder_sourceshiptimeLocal: String = JsonConvert.optString(jsonObject, "aucshiporder_sourceshiptimeLocal", ""),
        val aucshiporder_estimate_arrivedtw: String = JsonConvert.optString(jsonObject, "aucshiporder_estimate_arrivedtw", ""),// 預計到台時間
        val pickupAppointment: Boolean = JsonConvert.optInt(jsonObject, "pickupAppointment", -1) == 1,
        val currency: String = JsonConvert.optString(jsonObject, "aucshiporder_currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val countryCode: String = JsonConvert.optString(jsonObject, "aucshiporder_country", ""),
        val countryType: CountryType? = CountryType.getCountryType(countryCode)
    ) : Serializable {
        // Filled from aucshiporder_receiveid in the init block; Group shares this same list object
        // and compares it element by element when grouping.
        var mReceivedId: ArrayList<String> = ArrayList()
        // Starts true, so orders with no service detail count as finished; cleared only when a
        // detail entry reports an unset status.
        var hasSpecialServiceFinished: Boolean = true
        var packageItems: ArrayList<PackageItem> = ArrayList()
        // Kept as the server's text and not derived from packageItems, so it can differ from
        // packageItems.size.
        var packagecnt: String = "0"
        var hasSpeicalService: Boolean = false
        // This flag and canInformTransfer are always set together from the notify-transfer status
        // and stay false when that key is absent.
        var canShowInformButton: Boolean = false
        var canInformTransfer: Boolean = false

        init {
            if (jsonObject.has("aucshiporder_receiveid")) {
                // 回傳值不是JsonArray就是string
                if (jsonObject.get("aucshiporder_receiveid") is JSONArray) {
                    // Each element is turned into text with toString, so a numeric id such as 12
                    // becomes "12".
                    val receivedIds = jsonObject.getJSONArray("aucshiporder_receiveid")
                    val length = receivedIds.length()
                    for (i in 0 until length) {
                        mReceivedId.add(receivedIds[i].toString())
                    }
                } else {
                    // A plain string is added only when non-empty, so an empty id leaves
                    // mReceivedId empty rather than holding one blank entry.
                    if (JsonConvert.optString(jsonObject, "aucshiporder_receiveid", "").isNotEmpty()) {
                        mReceivedId.add(jsonObject.getString("aucshiporder_receiveid"))
                    }
                }
            }
            if (jsonObject.has("servicetype_status")) {
                hasSpeicalService = true
                // Requires servicetype_status to be an object holding a detail array; otherwise
                // the JSONException escapes this constructor.
                val detail: JSONArray = jsonObject.getJSONObject("servicetype_status").getJSONArray("detail")
                if (detail.length() > 0) {
                    val detailLength = detail.length()
                    for (i in 0 until detailLength) {
                        // A status that reads as the text null marks an unfinished service, and
                        // the first such entry settles the result, so the loop breaks. Example:
                        // details with statuses 2 and null give hasSpecialServiceFinished false.
                        if (detail.getJSONObject(i).getString("s_status") == "null") {
                            hasSpecialServiceFinished = false
                            break
                        }
                    }
                } else {
                    // An empty detail list means no special service after all, and
                    // hasSpecialServiceFinished keeps its default true.
                    hasSpeicalService = false
                }
            }
            // 通知轉運按鈕，1為需要顯示
            if (jsonObject.has("aucshiporder_notify_transfer_status")) {
                // Compared as text, so only a value whose string form is exactly 1 turns the flags
                // on; any other value turns both off.
                if (jsonObject.getString("aucshiporder_notify_transfer_status") == "1") {
                    canShowInformButton = true
                    canInformTransfer = true
                } else {
                    canShowInformButton = false
                    canInformTransfer = false
                }
            }
            if (jsonObject.has("package")) {
                val jsonArray = jsonObject.getJSONArray("package")
                val jsonArrayLength = jsonArray.length()
                for (i in 0 until jsonArrayLength) {
                    // PackageItem handles its own parse errors, but a non-object element here
                    // throws out of this constructor.
                    val package1 = jsonArray.getJSONObject(i)
                    val p = PackageItem(package1)
                    packageItems.add(p)
                }
            }

            if (jsonObject.has("packagecnt")) {
                // 包裹數量
                packagecnt = jsonObject.getString("packagecnt")
            }
        }

        // Declared after the init block, so Kotlin evaluates it after that block has run; it reads
        // shipstatusText3 independently of the fields above.
        val manualQuotationType: ManualQuotationType? = ManualQuotationType.getManualQuotationType(JsonConvert.optString(jsonObject, "shipstatusText3", ""))
    }

    /**
     * A bucket of orders sharing one receive-id list, seeded with its first item.
     */
    class Group(item: ListItem) : Serializable {
        var packingId: String = ""
        var receiveId: ArrayList<String> = ArrayList()
        val items: ArrayList<ListItem> = ArrayList()
        var isSelected: Boolean = false

        init {
            // packingId is only recorded from the first item; the grouping loop in the outer
            // constructor never compares it.
            packingId = item.aucshiporder_packingid
            // Assigns the item's own list, not a copy, so later changes to that item's mReceivedId
            // also change this group's key.
            receiveId = item.mReceivedId
            items.add(item)
        }
    }

    init {
        jsonString = response.toString()
        // data must be present; getJSONObject throws otherwise and construction fails before any
        // item is parsed.
        val dataJson = response.getJSONObject("data")

        // A missing or JSON null list leaves listItems and groups empty, but paging is still read.
        if (dataJson.has("list") && dataJson.isNull("list") == false) {
            val listJsonArray = dataJson.getJSONArray("list")
            for (i in 0 until listJsonArray.length()) {
                val listItem = listJsonArray.getJSONObject(i)
                listItems.add(ListItem(listItem))
            }
        }
        // Groups by equal receive-id lists, compared in order and element by element as ArrayList
        // equality does. Example: ids [A], [B], [A] give two groups, the first holding items one
        // and three. Items with no receive id all share one group because empty lists are equal.
        for (item in listItems) {
            // The empty check only creates the first group; the search below would reach the same
            // result.
            if (groups.isEmpty()) {
                groups.add(Group(item))
            } else {
                var isSamePackingId = false
                for (group in groups) {
                    if (group.receiveId == item.mReceivedId) {
                        group.items.add(item)
                        isSamePackingId = true
                        break
                    }
                }
                if (isSamePackingId == false) {
                    groups.add(Group(item))
                }
            }
        }

        val pagingJson = response.getJSONObject("paging")
        // Read last, so a response without paging or total_page throws after the list has already
        // been parsed.
        totalPage = pagingJson.getInt("total_page")
    }
}
