/*
 * Takes the member id and both tokens from the first "data" element and passes them to
 * AuthInfo.save, keeping no fields itself. A missing or empty "data" array is logged and nothing
 * is saved.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityMemberLogin (response: JSONObject) {
    init {
        try {
            val jsonArray = response.getJSONArray("data")
            val jsonObject = jsonArray.getJSONObject(0)
            val strMember_id = JsonConvert.optString(jsonObject,"member_id", "")
            val strMember_token = JsonConvert.optString(jsonObject, "member_token", "")
            val strRefresh_token = JsonConvert.optString(jsonObject,"refresh_token", "")
            AuthInfo.save(strMember_id, strMember_token, strRefresh_token)
        }catch (ex:JSONException){
            Timber.e(ex)
        }
    }
}
