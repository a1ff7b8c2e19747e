/*
 * Builds SellerItem objects from the second element of the response's "data" array. The length
 * check means a "data" array with one element gives an empty list without an error. Only
 * JSONException is caught, and items parsed before a failure remain in the list.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.SellerRecordType
import com.pelredor.tpe.utility.JsonConvert

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class SellerListEntity(response:JSONObject) {
    private var sellerItems = ArrayList<SellerItem>()

    init {
        try {
            val data = response.getJSONArray("data")
            if(data.length() > 1){
                // This shadows the outer data array, so inside this block "data" means the inner
                // seller array.
                val data = data.getJSONArray(1)
                for (i in 0 until data.length()){
                    val sellerItem = data.getJSONObject(i)
                    sellerItems.add(SellerItem(sellerItem))
                }
            }
        }catch (e:JSONException){
            Timber.e(e)
        }
    }

    fun getSellerItems():ArrayList<SellerItem>{
        return sellerItems
    }

    /**
     * As an inner class, each SellerItem keeps a reference to its enclosing SellerListEntity, so
     * one can only be created through an instance. The type field is declared before
     * sellerRecordType because sellerRecordType's default argument uses it.
     */
    inner class SellerItem(
        jsonObject: JSONObject,
        val mcid: String = JsonConvert.optString(jsonObject, "mcid", ""),
        val id: String = JsonConvert.optString(jsonObject, "id",""),
        val platform: String = JsonConvert.optString(jsonObject, "platform", ""),
        val platform_id: String = JsonConvert.optString(jsonObject, "platform_id", ""),
        val memo: String = JsonConvert.optString(jsonObject, "memo",""),
        val type: Int = JsonConvert.optInt(jsonObject, "type",-1),
        val sellerRecordType : SellerRecordType? = SellerRecordType.getSellerRecordType(type),
        var isSelected: Boolean = false
    )
}
