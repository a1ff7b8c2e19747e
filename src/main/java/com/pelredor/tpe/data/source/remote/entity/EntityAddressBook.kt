/*
 * Turns an address-book response into a list of address items and marks which ones fit a shipment
 * type. The constructor fills itemList from the "data" array. enableByCountry then rewrites every
 * item's isEnable flag. isSelected is left for callers to set.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.ShipmentFromSecondPaymentType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class EntityAddressBook(response:JSONObject) : Serializable {
    /**
     * Items keep the order of the "data" array.
     */
    val itemList = ArrayList<ListItem>()

    init {
        try {
            val jsonArray = response.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        } catch (ex: JSONException) {
            // A missing "data" key or a non-object entry ends parsing here, and the error is only
            // logged. Items read before the failure stay in itemList, so the book may be empty or
            // partial.
            Timber.e(ex)
        }
    }

    /**
     * Each matching branch sets every item's isEnable to whether address_country equals that
     * country's id, overwriting earlier flags. For example, a Taiwan address under ONLY_JAPAN
     * becomes false.
     */
    fun enableByCountry(shipmentFromSecondPaymentType: ShipmentFromSecondPaymentType) {
        when (shipmentFromSecondPaymentType) {
            ShipmentFromSecondPaymentType.ONLY_JAPAN -> {
                for (item in itemList) {
                    item.isEnable = item.address_country == CountryType.JAPAN.id
                }
            }
            ShipmentFromSecondPaymentType.ONLY_TAIWAN_1 -> {
                for (item in itemList) {
                    item.isEnable = item.address_country == CountryType.TAIWAN.id
                }
            }
            ShipmentFromSecondPaymentType.ONLY_TAIWAN_2 -> {
                for (item in itemList) {
                    item.isEnable = item.address_country == CountryType.TAIWAN.id
                }
            }
            else -> {
                // Other types leave all isEnable flags as they were.
                Timber.w("Not define action. shipmentFromSecondPaymentType: $shipmentFromSecondPaymentType")
            }
        }
    }

    /**
     * Each field is read through its default argument, with "" as the fallback. isDefault is true
     * only when address_isdefault reads as 1, and a missing key gives -1 and so false. As an inner
     * class, each item also keeps a reference to its book.
     */
    @Suppress("PropertyName")
    inner class ListItem(
        jsonObject: JSONObject,
        val address_id: String = JsonConvert.optString(jsonObject, "address_id", ""),
        val address_status: String = JsonConvert.optString(jsonObject, "address_status", ""),
        val address_membername: String = JsonConvert.optString(jsonObject, "address_membername", ""),
        val address_rank: String = JsonConvert.optString(jsonObject, "address_rank", ""),
        val address_country: String = JsonConvert.optString(jsonObject, "address_country", ""),
        val address_countryname: String = JsonConvert.optString(jsonObject, "address_countryname", ""),
        val address_province: String = JsonConvert.optString(jsonObject, "address_province", ""),
        val address_provincename: String = JsonConvert.optString(jsonObject, "address_provincename", ""),
        val address_city: String = JsonConvert.optString(jsonObject, "address_city", ""),
        val address_cityname: String = JsonConvert.optString(jsonObject, "address_cityname", ""),
        val address_area: String = JsonConvert.optString(jsonObject, "address_area", ""),
        val address_address: String = JsonConvert.optString(jsonObject, "address_address", ""),
        val address_areacode: String = JsonConvert.optString(jsonObject, "address_areacode", ""),
        val address_zipcode: String = JsonConvert.optString(jsonObject, "address_zipcode", ""),
        val address_phone: String = JsonConvert.optString(jsonObject, "address_phone", ""),
        val isDefault: Boolean = JsonConvert.optInt(jsonObject, "address_isdefault", -1) == 1
    ) : Serializable {

        var isSelected = false
        // Starts true so an item stays usable until enableByCountry filters it.
        var isEnable = true

        // Joins the parts with no separators, e.g. zip "100" and street "Main St" with empty name
        // parts give "100Main St".
        val completeAddress get(): String {
            return "" + address_zipcode + address_countryname + address_provincename + address_cityname + address_address
        }
    }
}
