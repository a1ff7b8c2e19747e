/*
 * Builds form data from a response. The "siteids" and "reasons" arrays under "data" become SiteIds
 * and Reasons lists of id and name pairs, and the "captcha" object supplies captchaKey and
 * captchaImage.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONException
import org.json.JSONObject

class EntityFormData(response: JSONObject) {
    var siteids = ArrayList<SiteIds>()
    var reasons = ArrayList<Reasons>()
    var captchaKey = ""
    var captchaImage = ""

    init {
        val data = response.getJSONObject("data")

        // Both arrays are fetched outside the try, so a missing one throws out of the constructor
        // before either list is filled.
        val siteidArray = data.getJSONArray("siteids")
        val reasonsArray = data.getJSONArray("reasons")
        try {
            for (i in 0 until siteidArray.length()) {
                val siteObj = siteidArray.getJSONObject(i)
                siteids.add(SiteIds(siteObj))
            }

            // This loop shares the try with the siteids loop, so an error there skips reading
            // reasons entirely.
            for (i in 0 until reasonsArray.length()) {
                val reasonObj = reasonsArray.getJSONObject(i)
                reasons.add(Reasons(reasonObj))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs after the try and is not guarded, so a missing "captcha" object throws even
        // when both lists parsed.
        val captchaObject: JSONObject = data.getJSONObject("captcha")

        captchaKey = ToolsUtil.getJsonValue(captchaObject, "key")
        val imageSrc = data.getJSONObject("captcha")
        captchaImage = ToolsUtil.getJsonValue(imageSrc, "image")
    }

    inner class SiteIds(jsonObj: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObj, "id"), var name: String = ToolsUtil.getJsonValue(
        jsonObj,
        "name"
    )
    )

    inner class Reasons(jsonObj: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObj, "id"), var name: String = ToolsUtil.getJsonValue(
        jsonObj,
        "name"
    )
    )
}
