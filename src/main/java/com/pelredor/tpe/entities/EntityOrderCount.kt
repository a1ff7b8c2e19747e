/*
 * Reads per-status order counts from the first object of the response's "data" array into string
 * fields, turning any count equal to "0" into an empty string so a zero shows as blank text. When
 * the array is empty nothing is read, and every field keeps its empty default.
 */
package com.pelredor.tpe.entities

import org.json.JSONObject

class EntityOrderCount(response: JSONObject) {
    var waitbidcnt: String = ""
    var biddingcnt: String = ""
    var highbidcnt: String = ""
    var lowbidcnt: String = ""
    var won_not_fill: String = ""
    var losecnt: String = ""
    var won_fillcnt: String = ""
    var seller_sendcnt: String = ""
    var receivecnt: String = ""
    var informcnt: String = ""
    var secpaycnt: String = ""
    var transfertolocalcnt: String = ""
    var readycnt: String = ""
    var shipcnt: String = ""
    var finichcnt: String = ""
    init {
        // getJSONArray throws JSONException when "data" is absent or not an array, and nothing
        // here catches it, so the constructor fails instead of leaving the defaults.
        val array = response.getJSONArray("data")
        // Only index 0 is read; any later objects in the array are ignored.
        if (array.length() > 0) {
            // Each line follows the same rule: "waitbidcnt":"0" stores "", while "waitbidcnt":"12"
            // stores "12". A missing key makes getString throw, which aborts this line and all the
            // assignments after it.
            waitbidcnt = if (array.getJSONObject(0).getString("waitbidcnt") == "0") "" else array.getJSONObject(0).getString("waitbidcnt")
            biddingcnt = if (array.getJSONObject(0).getString("biddingcnt") == "0") "" else array.getJSONObject(0).getString("biddingcnt")
            highbidcnt = if (array.getJSONObject(0).getString("highbidcnt") == "0") "" else array.getJSONObject(0).getString("highbidcnt")
            lowbidcnt = if (array.getJSONObject(0).getString("lowbidcnt") == "0") "" else array.getJSONObject(0).getString("lowbidcnt")
            won_not_fill = if (array.getJSONObject(0).getString("won_not_fill") == "0") "" else array.getJSONObject(0).getString("won_not_fill")
            losecnt = if (array.getJSONObject(0).getString("losecnt") == "0") "" else array.getJSONObject(0).getString("losecnt")
            won_fillcnt = if (array.getJSONObject(0).getString("won_fillcnt") == "0") "" else array.getJSONObject(0).getString("won_fillcnt")
            seller_sendcnt = if (array.getJSONObject(0).getString("seller_sendcnt") == "0") "" else array.getJSONObject(0).getString("seller_sendcnt")
            receivecnt = if (array.getJSONObject(0).getString("receivecnt") == "0") "" else array.getJSONObject(0).getString("receivecnt")
            informcnt = if (array.getJSONObject(0).getString("informcnt") == "0") "" else array.getJSONObject(0).getString("informcnt")
            secpaycnt = if (array.getJSONObject(0).getString("secpaycnt") == "0") "" else array.getJSONObject(0).getString("secpaycnt")
            transfertolocalcnt = if (array.getJSONObject(0).getString("transfertolocalcnt") == "0") "" else array.getJSONObject(0).getString("transfertolocalcnt")
            readycnt = if (array.getJSONObject(0).getString("readycnt") == "0") "" else array.getJSONObject(0).getString("readycnt")
            shipcnt = if (array.getJSONObject(0).getString("shipcnt") == "0") "" else array.getJSONObject(0).getString("shipcnt")
            finichcnt = if (array.getJSONObject(0).getString("finichcnt") == "0") "" else array.getJSONObject(0).getString("finichcnt")
        }
    }
}
