/*
 * Builds a serializable shipping-order model from one JSON response. The outer constructor reads
 * the "data" object once. From it, it fills the item list, the service status list and the service
 * type list, and copies two balances from "data.common". Each inner class reads its own fields
 * from a single JSON object, and any absent key falls back to a default. All parsing happens
 * during construction, so a required key that is missing makes the constructor throw and no partly
 * built object is returned.
 */
package com.pelredor.tpe.entities

import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class EntityShipOrderInfo(response: JSONObject) : Serializable {
    var listItems = ArrayList<ListItem>()
    var step1shouldpay: String = ""
    var member_rewardbalance = ""
    var member_accountbalance = ""
    var mServiceTypeStatusList = ArrayList<ServiceTypeStatus>()
    var mServiceTypeList = ArrayList<ServiceType>()

    init {
        // "data" is required here, and getJSONObject throws if it is absent. Only "list",
        // "servicetype_status" and "servicetype" are checked before they are read.
        val dataObj = response.getJSONObject("data")
        this.step1shouldpay = if (dataObj.has("step1shouldpay")) {
            dataObj.getString("step1shouldpay")
        } else ""
        // A missing "list" key leaves listItems empty. Items keep the order they have in the
        // array.
        if (dataObj.has("list")) {
            val listArrays = dataObj.getJSONArray("list")
            for (i in 0 until listArrays.length()) {
                listItems.add(ListItem(listArrays.getJSONObject(i)))
            }
        }


        if (dataObj.has("servicetype_status")) {
            val arr = dataObj.getJSONArray("servicetype_status")
            for (i in 0 until arr.length()) {
                mServiceTypeStatusList.add(ServiceTypeStatus(arr.getJSONObject(i)))
            }
        }

        // "common" and both balance keys are read without a has() check, so all three must be
        // present for construction to succeed.
        val commonObj = dataObj.getJSONObject("common")
        this.member_rewardbalance = commonObj.getString("member_rewardbalance")
        this.member_accountbalance = commonObj.getString("member_accountbalance")

        // This is the only key also guarded by isNull, so an explicit JSON null for "servicetype"
        // just leaves mServiceTypeList empty.
        if (dataObj.has("servicetype") && !dataObj.isNull("servicetype")) {
            val s = dataObj.getJSONArray("servicetype")
            for (i in 0 until s.length()) {
                mServiceTypeList.add(ServiceType(s.getJSONObject(i)))
            }
        }


    }

    /**
     * Each field defaults to a value read from jsonObject, so callers pass only the JSON object.
     * As an inner class, every instance keeps a reference to the enclosing EntityShipOrderInfo.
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
            // Without an "img" key, imgs stays empty. With it, "img" must contain "pics", or the
            // read throws.
            if (jsonObject.has("img")) {
                val imgObj = jsonObject.getJSONObject("img")
                // "pics" holds the text of a JSON array rather than an array itself, so it is
                // parsed from the string.
                val pics = JSONArray(imgObj.getString("pics"))
                // The list is rebuilt with capacity for every picture. add(i, ...) appends in
                // order because the list grows by exactly one element on each pass.
                this.imgs = ArrayList(pics.length())
                for (i in 0 until pics.length()) {
                    // Image URLs without the scheme get "https:" prepended
                    if (!pics.get(i).toString().startsWith("https:")) {
                        imgs.add(i, "https:" + pics.get(i).toString())
                    } else {
                        imgs.add(i, pics.get(i).toString())
                    }
                }
            }
        }
    }

    /**
     * Every field falls back to an empty string when its key is missing.
     */
    inner class ServiceType(
        jsonObject: JSONObject,
        var servicetype_id: String = if (jsonObject.has("servicetype_id")) {
            jsonObject.getString("servicetype_id")
        } else "",
        var servicetype_wms_id: String = if (jsonObject.has("servicetype_wms_id")) {
            jsonObject.getString("servicetype_wms_id")
        } else "",
        var service_wms_type: String = if (jsonObject.has("service_wms_type")) {
            jsonObject.getString("service_wms_type")
        } else "",
        var servicetype_name: String = if (jsonObject.has("servicetype_name")) {
            jsonObject.getString("servicetype_name")
        } else "",
        var servicetype_description: String = if (jsonObject.has("servicetype_description")) {
            jsonObject.getString("servicetype_description")
        } else "",
        var servicetype_exchangeratecountry: String = if (jsonObject.has("servicetype_exchangeratecountry")) {
            jsonObject.getString("servicetype_exchangeratecountry")
        } else "",
        var servicetype_price: String = if (jsonObject.has("servicetype_price")) {
            jsonObject.getString("servicetype_price")
        } else ""
    ) : Serializable {
        init {
            // A description that arrives as the literal text "null" is cleared to an empty string,
            // so it is not shown as text.
            if (servicetype_description == "null") {
                servicetype_description = ""
            }
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) {
            jsonObject.getString("aucshiporder_wonprice")
        } else "",
        var aucshiporder_servicefee: String = if (jsonObject.has("aucshiporder_servicefee")) {
            // The service fee alone defaults to "0" rather than "", so an absent fee still reads
            // as a number.
            jsonObject.getString("aucshiporder_servicefee")
        } else "0",
        var aucorder_quantity: String = if (jsonObject.has("aucorder_quantity")) {
            jsonObject.getString("aucorder_quantity")
        } else "",
        var aucshiporder_exchangerate: String = if (jsonObject.has("aucshiporder_exchangerate")) {
            jsonObject.getString("aucshiporder_exchangerate")
        } else "",
        var aucshiporder_reward: String = if (jsonObject.has("aucshiporder_reward")) {
            // Every ".00" in the reward is removed, so "150.00" becomes "150", while "150.50"
            // stays unchanged.
            jsonObject.getString("aucshiporder_reward").replace(".00", "")
        } else "",

        var aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) {
            jsonObject.getString("aucshiporder_wonpriceLocal")
        } else "",


        var aucshiporder_paydelay: Boolean = if (jsonObject.has("aucshiporder_paydelay")) {
            // The delay flag is read as an integer. Only the value 1 gives true, so 0 or 2 both
            // give false, and a missing key also gives false.
            jsonObject.getInt("aucshiporder_paydelay") == 1
        } else false,
        var aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) {
            jsonObject.getString("aucshiporder_platform_id")
        } else "",
        var aucshiporder_currency: String = if (jsonObject.has("aucshiporder_currency")) {
            jsonObject.getString("aucshiporder_currency")
        } else "",
        var aucorder_title: String = if (jsonObject.has("aucorder_title")) {
            jsonObject.getString("aucorder_title")
        } else "",
        var Image1: String = if (jsonObject.has("imgs")) {
            // If "imgs" is present, it must contain "Image1", because getString throws when that
            // key is absent.
            val img = jsonObject.getJSONObject("imgs")
            img.getString("Image1")
        } else "",

        var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) {
            jsonObject.getString("aucorder_wontimeLocal")
        } else "",

        var aucshiporder_shiptolocaltext: String = if (jsonObject.has("aucshiporder_shiptolocaltext")) {
            jsonObject.getString("aucshiporder_shiptolocaltext")
        } else "",

        var aucshiporder_aucorderid: String = if (jsonObject.has("aucshiporder_aucorderid")) {
            jsonObject.getString("aucshiporder_aucorderid")
        } else "",

        var aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) {
            jsonObject.getString("aucorder_itemid")
        } else ""
    ) : Serializable
}
