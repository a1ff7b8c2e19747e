/*
 * Parses an invite response's "data" object in the init block, filling share links, a list of
 * invited friends and three statistics strings. A missing "data", "friends" or "statistics" object
 * throws JSONException out of the constructor, while a malformed friend entry is only logged.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityInviteInfo (response: JSONObject) {
    /**
     * Friend fields are read through default parameter values, so callers pass only the
     * JSONObject. Each flag is true only when its integer is above zero.
     */
    inner class Friends(
        jsonObject: JSONObject,
        val member_username: String = JsonConvert.optString(jsonObject, "member_username", ""),
        val member_idcardisauth: Boolean =JsonConvert.optInt(jsonObject, "member_idcardisauth", 0) > 0,
        val member_mphoneisauth: Boolean = JsonConvert.optInt(jsonObject, "member_mphoneisauth", 0) > 0
    )

    var inviteCount: String
    var couponDiscount: String
    var countIsAuth: String
    var isPhoneAuthAndIdCardAuth : Boolean
    var description_url: String
    var url: String
    var shareId: String
    val friends = ArrayList<Friends>()

    init {
        inviteCount = ""
        couponDiscount = ""
        countIsAuth = ""
        val jsonObject = response.getJSONObject("data")
        isPhoneAuthAndIdCardAuth =  JsonConvert.optInt(jsonObject, "isPhoneAuthAndIdCardAuth", 0) > 0
        description_url = JsonConvert.optString(jsonObject, "description_url", "")
        url = JsonConvert.optString(jsonObject, "url", "")
        shareId = JsonConvert.optString(jsonObject, "shareId", "")
        val jsonArray = jsonObject.getJSONArray("friends")
        // Only the loop is guarded. A non-object element stops it, and the friends added before
        // that index are kept.
        try {
            for (i in 0 until jsonArray.length()) {
                val objFriend = jsonArray.getJSONObject(i)
                friends.add(Friends(objFriend))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
        // The statistics strings stay "" unless "inviteCount" exists. Once it does,
        // "couponDiscount" and "countIsAuth" are required and throw if absent.
        if (jsonObject.getJSONObject("statistics").has("inviteCount")) {
            inviteCount = jsonObject.getJSONObject("statistics").getString("inviteCount")
            couponDiscount = jsonObject.getJSONObject("statistics").getString("couponDiscount")
            countIsAuth = jsonObject.getJSONObject("statistics").getString("countIsAuth")
        }
    }
}
