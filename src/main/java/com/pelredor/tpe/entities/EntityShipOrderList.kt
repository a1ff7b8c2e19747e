/*
 * Turns a shipment-order list response into ListItem records, each with parsed PackageItem and
 * Info children, and then clusters those items into selectable Group objects. All parsing happens
 * during construction: the init block reads data.list into listItems, derives mGroups with
 * setGroups, and then reads paging.total_page. Callers can then toggle Group.isSelected and read
 * the selection back through getSelectedItem and getSelectedPackage. Those two methods see only
 * groups, so setGroups must run again after any change to listItems. Every class is Serializable,
 * and ListItem and PackageItem are inner classes, so each holds a reference to its enclosing list.
 */
package com.pelredor.tpe.entities

import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A missing data or paging object, or a total_page that is not an integer, makes the constructor
 * throw JSONException to the caller; nothing in this class catches it.
 */
class EntityShipOrderList(response: JSONObject) : Serializable {

    /**
     * Holds items in the same order as the response's list array, and setGroups and
     * GetItemByPackingId both scan it in that order.
     */
    var listItems: ArrayList<ListItem> = arrayListOf()

    /**
     * Derived from listItems by setGroups, with every item in exactly one group; it stays empty
     * until setGroups runs.
     */
    var mGroups: ArrayList<Group> = arrayListOf()
    var total_page: Int = 0

    /**
     * Linear scan that returns a new list of the items whose packing id equals packingId, in
     * listItems order, or an empty list when nothing matches.
     */
    fun GetItemByPackingId(packingId : String): ArrayList<ListItem> {
        var mGroupsItem : ArrayList<ListItem> = arrayListOf()
        for (i in 0..listItems.size - 1) {
           if (listItems[i].aucshiporder_packingid == packingId){
               mGroupsItem.add(listItems[i])
            }
        }
        return mGroupsItem
    }

    // Items with the same packing id and receive ids share one group
    fun setGroups(){

        // Clearing first means every call rebuilds the groups from scratch instead of appending
        // duplicates.
        mGroups.clear();
        for(i in 0..listItems.size-1) {
            // The first item always starts a group, because the inner loop below needs at least
            // one group to compare against.
            if (mGroups.isEmpty()) {
                mGroups.add(Group(listItems[i]));
            } else {
                // The range is computed once before looping, so a group appended here is not
                // compared again in the same pass.
                for (j in 0..mGroups.size - 1) {
                    // containsAll is a subset test, not equality, so an item with ids [r1] joins a
                    // group holding [r1, r2], but [r1, r2] does not join [r1]. An item with no
                    // receive ids joins any group with its packing id. Grouping therefore depends
                    // on order: [r1] then [r1, r2] gives two groups, while the reverse order gives
                    // one.
                    if (mGroups[j].packingId == listItems[i].aucshiporder_packingid
                            && mGroups[j].receiveId.containsAll(listItems[i].mReceivedId)) {
                        mGroups[j].Items.add(listItems[i]);
                        break;
                    } else if (j >= mGroups.size - 1) {
                        mGroups.add(Group(listItems[i]))
                    }
                }
            }
        }
    }

    /**
     * Flattens the items of every selected group, in group order and then item order, into a new
     * list.
     */
    fun getSelectedItem() : ArrayList<ListItem>{
        var arraylist : ArrayList<ListItem> = ArrayList()
        for (i in 0..mGroups.size-1){
            if (mGroups[i].isSelected){
                for (j in 0..mGroups[i].Items.size-1){
                    arraylist.add(mGroups[i].Items[j]);
                }
            }
        }
        return arraylist;
    }

    /**
     * Returns the packing id of each selected group, one entry per group. Two groups can share a
     * packing id when their receive ids differ, so the list may repeat an id.
     */
    fun getSelectedPackage() : ArrayList<String>{
        var arraylist : ArrayList<String> = ArrayList()
        for (i in 0..mGroups.size-1){
            if (mGroups[i].isSelected){
                arraylist.add(mGroups[i].packingId);
            }
        }
        return arraylist;
    }

    /**
     * Kotlin runs initializers and init blocks in source order, so listItems, mGroups and
     * total_page already hold their empty defaults when this block fills them.
     */
    init {
        val data = response.getJSONObject("data")
        // A missing or JSON-null list leaves listItems empty, and mGroups then stays empty as
        // well.
        if(data.has("list") && !data.isNull("list")){
            val jsonArray = data.getJSONArray("list")
            for(i in 0..jsonArray.length() - 1) {
                val jsonList = jsonArray.getJSONObject(i)
                listItems.add(ListItem(jsonList))
            }
        }

        // Each pass rebuilds the same groups because setGroups clears first. With no items the
        // loop body never runs and mGroups stays empty.
        for (item in listItems) {
            setGroups();
        }

        // paging is read after the list, so a response without it throws even when the items
        // parsed successfully.
        val paging = response.getJSONObject("paging");
        total_page = paging.getInt("total_page")

    }

    /**
     * Each constructor parameter defaults to the matching JSON string when the key exists, and to
     * an empty string otherwise. Image1 is the exception: it requires imgs to be an object
     * containing Image1, and throws otherwise.
     */
    inner class ListItem (jsonObject: JSONObject,
        var aucshiporder_id: String = if(jsonObject.has("aucshiporder_id")) jsonObject.getString("aucshiporder_id") else "",
        var aucshiporder_aucorderid: String = if(jsonObject.has("aucshiporder_aucorderid")) jsonObject.getString("aucshiporder_aucorderid") else "",
        var aucshiporder_packingid: String = if(jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid") else "",
        var aucshiporder_wonprice: String = if(jsonObject.has("aucshiporder_wonprice")) jsonObject.getString("aucshiporder_wonprice") else "",
        var aucshiporder_wonpriceLocal: String = if(jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString("aucshiporder_wonpriceLocal") else "",
        var aucshiporder_receivetimeLocal: String = if(jsonObject.has("aucshiporder_receivetimeLocal")) jsonObject.getString("aucshiporder_receivetimeLocal") else "",
        var aucshiporder_platform_id: String = if(jsonObject.has("aucshiporder_platform_id")) jsonObject.getString("aucshiporder_platform_id") else "",
        var aucorder_title: String = if(jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
        var aucorder_itemid: String = if(jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
        var Image1: String = if(jsonObject.has("imgs")) jsonObject.getJSONObject("imgs").getString("Image1") else "",
        var aucshiporder_weight: String = if(jsonObject.has("aucshiporder_weight")) jsonObject.getString("aucshiporder_weight") else "",
        var aucshiporder_receivetime: String = if(jsonObject.has("aucshiporder_receivetime")) jsonObject.getString("aucshiporder_receivetime") else "",
        var aucshiporder_oocid: String = if(jsonObject.has("aucshiporder_oocid")) jsonObject.getString("aucshiporder_oocid") else "",
        var ptotal: String = if(jsonObject.has("ptotal")) jsonObject.getString("ptotal") else "",
        var aucshiporder_enhancecharge: String = if(jsonObject.has("aucshiporder_enhancecharge")) jsonObject.getString("aucshiporder_enhancecharge") else "",
        var aucshiporder_receivertransportoversea: String = if(jsonObject.has("aucshiporder_receivertransportoversea")) jsonObject.getString("aucshiporder_receivertransportoversea") else "",
        var aucshiporder_mmsmemo: String = if(jsonObject.has("aucshiporder_mmsmemo")) jsonObject.getString("aucshiporder_mmsmemo") else "",

        var aucshippackage_shipmentno: String = if(jsonObject.has("aucshippackage_shipmentno")) jsonObject.getString("aucshippackage_shipmentno") else "",
        var aucshippackage_shipmenttimeLocal: String = if(jsonObject.has("aucshippackage_shipmenttimeLocal")) jsonObject.getString("aucshippackage_shipmenttimeLocal") else "",
        var is_customerposint: String = if(jsonObject.has("is_customerposint")) jsonObject.getString("is_customerposint") else "",
        var aucshippackage_secinformtime: String = if(jsonObject.has("aucshippackage_secinformtime")) jsonObject.getString("aucshippackage_secinformtime") else "",
        var aucshippackage_secconfirmtime: String = if(jsonObject.has("aucshippackage_secconfirmtime")) jsonObject.getString("aucshippackage_secconfirmtime") else "",
        var aucshiporder_updatedateLocal: String = if(jsonObject.has("aucshiporder_updatedateLocal")) jsonObject.getString("aucshiporder_updatedateLocal") else "",
        var aucshiporder_informtimeLocal: String = if(jsonObject.has("aucshiporder_informtimeLocal")) jsonObject.getString("aucshiporder_informtimeLocal") else "",
        var aucorder_wontimeLocal: String = if(jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else "",
        var aucshiporder_sourcereceivetimeLocal: String = if(jsonObject.has("aucshiporder_sourcereceivetimeLocal")) jsonObject.getString("aucshiporder_sourcereceivetimeLocal") else "",
        var aucorder_quantity: String = if(jsonObject.has("aucorder_quantity")) jsonObject.getString("aucorder_quantity") else "",
        var shiptolocal_confirm: String = if(jsonObject.has("shiptolocal_confirm")) jsonObject.getString("shiptolocal_confirm") else ""
    ) : Serializable {

        // Receive ids that setGroups uses for grouping; the list stays empty when the key is
        // absent.
        var mReceivedId : ArrayList<String> = ArrayList();
        // Starts true and changes only when some service detail has an s_status of "null", so it
        // is also true for items with no special service.
        var hasSpecialServiceFinished = true;
        var packageItems : ArrayList<PackageItem> = ArrayList()
        var packagecnt = "0"
        var shipstatusText3 = ""

        // True only when servicetype_status exists and its detail array is non-empty.
        var hasSpeicalService = false;
        // Both flags stay false unless aucshiporder_notify_transfer_status is present and equals
        // "1".
        var canShowInformButton : Boolean = false
        var canInformTransfer : Boolean = false


        init {

            // Accepts either an array, where each element becomes a string, or a single scalar,
            // which becomes a one-entry list.
            if(jsonObject.has("aucshiporder_receiveid")) {
                if (jsonObject.get("aucshiporder_receiveid") is JSONArray) {
                    val id = jsonObject.getJSONArray("aucshiporder_receiveid");
                    for (i in 0..id.length() - 1) {
                        mReceivedId.add(id.get(i).toString());
                    }
                } else {
                    mReceivedId.add(jsonObject.getString("aucshiporder_receiveid"));
                }
            }

            if(jsonObject.has("servicetype_status")){
                hasSpeicalService = true;
                val detail = jsonObject.getJSONObject("servicetype_status").getJSONArray("detail");
                if (detail.length() > 0){
                    for (j in 0..detail.length() - 1) {
                        // The check stops at the first detail whose s_status reads as the text
                        // "null", which marks the service as unfinished.
                        if (detail.getJSONObject(j).getString("s_status") == "null") {
                            hasSpecialServiceFinished = false;
                            break;
                        }
                    }
                }else{
                    // An empty detail array is treated as no special service at all, which undoes
                    // the true set above.
                    hasSpeicalService = false;
                }
            }

            if(jsonObject.has("aucshiporder_notify_transfer_status")){
                if (jsonObject.getString("aucshiporder_notify_transfer_status") == "1"){
                    canShowInformButton = true;
                    canInformTransfer = true;
                }else{
                    canShowInformButton = false;
                    canInformTransfer = false;
                }
            }

            // Parses each element of the package array into a PackageItem, in array order. A
            // non-object element throws out of this constructor, because no try block wraps it
            // here.
            if(jsonObject.has("package")) {
                val array = jsonObject.getJSONArray("package")
                for (i in 0..array.length() - 1) {
                    val item = array.getJSONObject(i)
                    val pItem = PackageItem(item)
                    packageItems.add(pItem)
                }
            }
            // packagecnt is kept as a string and defaults to "0" when the key is absent.
            if(jsonObject.has("packagecnt")) {
                packagecnt = jsonObject.getString("packagecnt")
            }
            if(jsonObject.has("shipstatusText3")) {
                shipstatusText3 = jsonObject.getString("shipstatusText3")
            }
        }
    }

    /**
     * Fields are filled in declaration order inside one try block, so a JSONException leaves the
     * fields before the failure set and the later ones at their defaults.
     */
    inner class PackageItem(jsonObject: JSONObject) :Serializable{

        var aucshippackage_packageid = ""
        var aucshippackage_aucshiporderoocid = ""
        var totalweight = ""
        var volumn = ""
        var aucshippackage_shipmentno = ""
        var aucshippackage_shipmenttime = ""
        var totalpackagefee = ""
        var aucshippackage_transportlocal = ""
        /**
         * Defaults to an empty JSONObject, so the address strings below stay empty when no address
         * is sent.
         */
        var aucshippackage_addressid = JSONObject()
        var address_membername = ""
        var address_address = ""
        var address_mphone = ""
        var address_phone = ""
        var aucshippackage_isinsurance = ""
        var aucshippackage_hopeshipdate = ""
        var aucshippackage_overseatransport = ""
        var aucshippackage_transportlocalUrl = ""
        /**
         * Filled from the info array; it stays empty if that array is missing or unreadable.
         */
        var infoList : ArrayList<Info> = arrayListOf()
        /**
         * Set to the info array's length before any entry is parsed, so it can exceed
         * infoList.size if an entry fails.
         */
        var itemCount = 0

        init {
            try {
                infoList = arrayListOf()

                if(jsonObject.has("aucshippackage_packageid")) {
                    aucshippackage_packageid = jsonObject.getString("aucshippackage_packageid")
                }
                if(jsonObject.has("aucshippackage_aucshiporderoocid")) {
                    aucshippackage_aucshiporderoocid = jsonObject.getString("aucshippackage_aucshiporderoocid")
                }
                if(jsonObject.has("totalweight")) {
                    totalweight =  jsonObject.getString("totalweight")
                }
                if(jsonObject.has("volumn")) {
                    volumn = jsonObject.getString("volumn")
                }
                if (jsonObject.has("aucshippackage_shipmentno")){
                    aucshippackage_shipmentno = jsonObject.getString("aucshippackage_shipmentno")
                }
                if(jsonObject.has("aucshippackage_shipmenttime")) {
                    aucshippackage_shipmenttime = jsonObject.getString("aucshippackage_shipmenttime")
                }
                if(jsonObject.has("totalpackagefee")) {
                    totalpackagefee = jsonObject.getString("totalpackagefee")
                }
                if(jsonObject.has("aucshippackage_transportlocal")) {
                    aucshippackage_transportlocal = jsonObject.getString("aucshippackage_transportlocal")
                }
                // All four address keys are required once the address object is present. A missing
                // one throws, and insurance, ship date, transport URL and info then keep their
                // defaults.
                if(jsonObject.has("aucshippackage_addressid") && !jsonObject.isNull("aucshippackage_addressid")) {
                    aucshippackage_addressid = jsonObject.getJSONObject("aucshippackage_addressid")
                    address_membername = aucshippackage_addressid.getString("address_membername")
                    address_address = aucshippackage_addressid.getString("address_address")
                    address_mphone = aucshippackage_addressid.getString("address_mphone")
                    address_phone = aucshippackage_addressid.getString("address_phone")
                }
                if(jsonObject.has("aucshippackage_isinsurance")) {
                    aucshippackage_isinsurance = jsonObject.getString("aucshippackage_isinsurance")
                }
                if(jsonObject.has("aucshippackage_hopeshipdate")) {
                    aucshippackage_hopeshipdate = jsonObject.getString("aucshippackage_hopeshipdate")
                }
                if(jsonObject.has("aucshippackage_overseatransport")) {
                    aucshippackage_overseatransport = jsonObject.getString("aucshippackage_overseatransport")
                }
                if(jsonObject.has("aucshippackage_transportlocalUrl")) {
                    aucshippackage_transportlocalUrl = jsonObject.getString("aucshippackage_transportlocalUrl")
                }

                // info is required: if it is absent, the exception is caught below, leaving
                // itemCount at 0 and infoList empty.
                itemCount = jsonObject.getJSONArray("info").length()
                for(j in 0..itemCount-1){
                    val item = jsonObject.getJSONArray("info").getJSONObject(j)
                    infoList.add(Info(item))
                }

            } catch (e: JSONException) {
                // The error is only printed and not rethrown, so a partially filled PackageItem
                // still reaches packageItems.
                e.printStackTrace()
            }

        }
    }

    /**
     * A nested rather than inner class, so it holds no reference to an enclosing list.
     */
    class Info(jsonObject: JSONObject):Serializable{

        var aucshippackageinfo_id = ""
        var aucshippackageinfo_aucshippackagepackageid = ""
        var aucshippackageinfo_shiporderid = ""
        var aucshippackageinfo_itemid = ""
        var aucshippackageinfo_title = ""
        var aucshippackageinfo_img = ""
        var aucshippackageinfo_price = ""
        var aucshippackageinfo_quantity = ""
        var aucshippackageinfo_createdate = ""
        var platform = ""

        init {
            // Each field is copied only when its key exists. A failure part-way through leaves the
            // earlier fields set and the rest empty.
            try {
                if(jsonObject.has("aucshippackageinfo_id")) {
                    aucshippackageinfo_id = jsonObject.getString("aucshippackageinfo_id")
                }
                if(jsonObject.has("aucshippackageinfo_aucshippackagepackageid")) {
                    aucshippackageinfo_aucshippackagepackageid = jsonObject.getString("aucshippackageinfo_aucshippackagepackageid")
                }
                if(jsonObject.has("aucshippackageinfo_shiporderid")) {
                    aucshippackageinfo_shiporderid = jsonObject.getString("aucshippackageinfo_shiporderid")
                }
                if(jsonObject.has("aucshippackageinfo_itemid")) {
                    aucshippackageinfo_itemid = jsonObject.getString("aucshippackageinfo_itemid")
                }
                if(jsonObject.has("aucshippackageinfo_title")) {
                    aucshippackageinfo_title = jsonObject.getString("aucshippackageinfo_title")
                }
                if(jsonObject.has("aucshippackageinfo_img")) {
                    aucshippackageinfo_img = jsonObject.getString("aucshippackageinfo_img")
                }
                if(jsonObject.has("aucshippackageinfo_price")) {
                    aucshippackageinfo_price = jsonObject.getString("aucshippackageinfo_price")
                }
                if(jsonObject.has("aucshippackageinfo_quantity")) {
                    aucshippackageinfo_quantity = jsonObject.getString("aucshippackageinfo_quantity")
                }
                if(jsonObject.has("aucshippackageinfo_createdate")) {
                    aucshippackageinfo_createdate = jsonObject.getString("aucshippackageinfo_createdate")
                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Built from the first item of a cluster; setGroups appends later matching items to Items.
     */
    class Group(item: ListItem): Serializable{
        /**
         * Starts false; only code outside this class changes it, and getSelectedItem and
         * getSelectedPackage read it.
         */
        var isSelected =  false
        var packingId = "";
        var receiveId : ArrayList<String> = ArrayList();
        var Items : ArrayList<ListItem> = ArrayList();
        var weight : Double = 0.0;
        init {
            Items.add(item);
            packingId = item.aucshiporder_packingid;
            // This is the same list object as the first item's mReceivedId, not a copy, so a
            // change to either list shows in both.
            receiveId = item.mReceivedId;
            // Taken from the first item only. A weight of "1.5" gives 1.5, while an empty or
            // non-numeric weight gives 0.0.
            weight = item.aucshiporder_weight.toDoubleOrNull() ?: 0.0;
        }
    }

}
