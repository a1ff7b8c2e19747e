/*
 * Wraps an add-to-cart response by taking data.cart into a Cart that holds its id; if either
 * object is absent, the JSONException is logged and cart stays null.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 *  加入自推車的應答
 */
data class AddShopCartEntity(val response: JSONObject) {

    var cart: Cart? = null

    init {
        try {
            val cartObj = response.getJSONObject("data").getJSONObject("cart")
            cart = Cart(cartObj)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    data class Cart(val jsonObject: JSONObject,
                    val id: String = JsonConvert.optString(jsonObject, "id", ""))
}
