/*
 * Parses an invite response in its constructor: reads the "data" object, builds one Friends per
 * "friends" element, and copies invite statistics when present.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityInviteInfo(response: JSONObject) {
    var isPhoneAuthAndIdCardAuth: Boolean = false
    var description_url: String = ""
    var url: String = ""
    var shareId: String = ""
    var friends = ArrayList<Friends>()
    var inviteCount: String = ""
    var couponDiscount: String = ""
    var countIsAuth: String = ""

    init {
        val jsonObject = response.getJSONObject("data")
        // Any positive value gives true, e.g. 1 gives true and 0 gives false; a missing key
        // throws.
        isPhoneAuthAndIdCardAuth =
            jsonObject.getInt("isPhoneAuthAndIdCardAuth") > 0
        description_url = ToolsUtil.getJsonValue(jsonObject, "description_url")
        url = ToolsUtil.getJsonValue(jsonObject, "url")
        shareId = ToolsUtil.getJsonValue(jsonObject, "shareId")

        var jsonArray = jsonObject.getJSONArray("friends")
        // A bad element stops the loop but keeps earlier friends; a missing array throws before
        // this try.
        try {
            for (i in 0 until jsonArray.length()) {
                friends.add(Friends(jsonArray.getJSONObject(i)))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Only inviteCount is checked, so the other two keys must exist once it does; otherwise
        // all three stay empty.
        if (jsonObject.getJSONObject("statistics").has("inviteCount")) {
            inviteCount = jsonObject.getJSONObject("statistics").getString("inviteCount")
            couponDiscount = jsonObject.getJSONObject("statistics").getString("couponDiscount")
            countIsAuth = jsonObject.getJSONObject("statistics").getString("countIsAuth")
        }
    }

    /**
     * Each auth flag is true when its value is positive.
     */
    inner class Friends(
        jsonObject: JSONObject,
        var member_username: String = ToolsUtil.getJsonValue(jsonObject, "member_username"),
        var member_idcardisauth: Boolean = jsonObject.getInt("member_idcardisauth") > 0,
        var member_mphoneisauth: Boolean = jsonObject.getInt("member_mphoneisauth") > 0
    )
}
