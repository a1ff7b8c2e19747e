/*
 * Parses a form-options response into year, month and day option lists, site and reason entries,
 * and a captcha key and image. All parsing runs once in the init block, in declaration order after
 * the field initialisers. The "data", "apply" and "captcha" objects and the "years", "months",
 * "days", "siteids" and "reasons" arrays are read with getJSONObject or getJSONArray, which throw
 * JSONException when a key is missing. When that happens the constructor fails and no instance is
 * produced.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

class EntityFormData(response: JSONObject) {

    val years = ArrayList<String>()
    val months = ArrayList<String>()
    val days = ArrayList<String>()
    val siteIds = ArrayList<SiteIds>()
    val reasons = ArrayList<Reasons>()
    var captchaKey = ""
    var captchaImage = ""


    init {

        val data = response.getJSONObject("data")

        val apply = data.getJSONObject("apply")
        val yearsArray = apply.getJSONArray("years")
        // Each element is stored through toString, so a numeric entry such as 5 becomes "5". The
        // list keeps the array's order.
        for (i in 0 until yearsArray.length()) {
            years.add(yearsArray.get(i).toString())
        }

        val monthsArray = apply.getJSONArray("months")
        for (i in 0 until monthsArray.length()) {
            months.add(monthsArray.get(i).toString())
        }

        val daysArray = apply.getJSONArray("days")
        for (i in 0 until daysArray.length()) {
            days.add(daysArray.get(i).toString())
        }

        val siteIdsArray = data.getJSONArray("siteids")
        for (i in 0 until siteIdsArray.length()) {
            val obj = siteIdsArray.getJSONObject(i)
            siteIds.add(SiteIds(obj))
        }

        val reasonsArray = data.getJSONArray("reasons")
        for (i in 0 until reasonsArray.length()) {
            val obj = reasonsArray.getJSONObject(i)
            reasons.add(Reasons(obj))
        }

        // The "captcha" object is looked up once per field and is required, while the "key" and
        // "image" entries are read with "" passed as the fallback.
        captchaKey = JsonConvert.optString(data.getJSONObject("captcha"), "key", "")
        captchaImage = JsonConvert.optString(data.getJSONObject("captcha"), "image", "")

    }

    /**
     * Reasons and SiteIds share one shape. Their id and name default parameters are computed from
     * jsonObject when each entry is constructed.
     */
    inner class Reasons(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val name: String = JsonConvert.optString(jsonObject, "name", "")
    )

    inner class SiteIds(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val name: String = JsonConvert.optString(jsonObject, "name", "")
    )

}
