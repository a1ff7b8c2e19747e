/*
 * Copies the first member of a login response's "data" array into the UserInfo preferences object,
 * so the values outlive this instance.
 */
package com.pelredor.tpe.entities

import com.chibatching.kotpref.KotprefModel
import org.json.JSONObject

class EntityMemberLogin(resopnse: JSONObject) {

    init {
        var jsonArray = resopnse.getJSONArray("data")
        // Only element 0 is read; an empty array throws before any field is written.
        UserInfo.member_id = jsonArray.getJSONObject(0).getString("member_id")
        UserInfo.member_name = jsonArray.getJSONObject(0).getString("member_name")
        UserInfo.member_email = jsonArray.getJSONObject(0).getString("member_email")
        UserInfo.member_username = jsonArray.getJSONObject(0).getString("member_username")
    }

    object UserInfo : KotprefModel() {
        var member_id by stringPref()
        var member_name by stringPref()
        var member_email by stringPref()
        var member_username by stringPref()
    }
}
