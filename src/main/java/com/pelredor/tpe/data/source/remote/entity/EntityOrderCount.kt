/*
 * Reads sixteen order-status counts from the first element of the response's "data" array into
 * public string fields, turning a count of "0" into an empty string. Every field starts as "" and
 * stays that way when "data" is empty. Any exception is logged and swallowed, so the constructor
 * does not throw.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONObject
import timber.log.Timber

class EntityOrderCount(response: JSONObject) {
    /**
     * Each field holds either the server's count text, or "" when that count is "0" or was never
     * read.
     */
    var waitbidcnt: String
    var biddingcnt: String
    var highbidcnt: String
    var lowbidcnt: String
    var won_not_fill: String
    var losecnt: String
    var won_fillcnt: String
    var seller_sendcnt: String
    var receivecnt: String
    var informcnt: String
    var secpaycnt: String
    var transfertolocalcnt: String
    var readycnt: String
    var shipcnt: String
    var finichcnt: String
    var overseasPaid: String 

    /**
     * Defaults are set before parsing so that every field has a value even when parsing stops
     * early.
     */
    init {
        waitbidcnt = ""
        biddingcnt = ""
        highbidcnt = ""
        lowbidcnt = ""
        won_not_fill = ""
        losecnt = ""
        won_fillcnt = ""
        seller_sendcnt = ""
        receivecnt = ""
        informcnt = ""
        secpaycnt = ""
        transfertolocalcnt = ""
        readycnt = ""
        shipcnt = ""
        finichcnt = ""
        overseasPaid = ""

        try {
            val data = response.getJSONArray("data")

            // An empty array skips all reads rather than failing on index 0.
            if (data.length() > 0) {
                // The comparison is on exact text, so "0" becomes "" while "3" stays "3" and "00"
                // stays "00". data.getJSONObject(0) is fetched again for each read.
                waitbidcnt = if (data.getJSONObject(0).getString("waitbidcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("waitbidcnt")
                biddingcnt = if (data.getJSONObject(0).getString("biddingcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("biddingcnt")
                highbidcnt = if (data.getJSONObject(0).getString("highbidcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("highbidcnt")
                lowbidcnt = if (data.getJSONObject(0).getString("lowbidcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("lowbidcnt")
                won_not_fill = if (data.getJSONObject(0).getString("won_not_fill") == "0") "" else data.getJSONObject(
                    0
                ).getString("won_not_fill")
                losecnt = if (data.getJSONObject(0).getString("losecnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("losecnt")
                won_fillcnt = if (data.getJSONObject(0).getString("won_fillcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("won_fillcnt")
                seller_sendcnt = if (data.getJSONObject(0).getString("seller_sendcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("seller_sendcnt")
                receivecnt = if (data.getJSONObject(0).getString("receivecnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("receivecnt")
                informcnt = if (data.getJSONObject(0).getString("informcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("informcnt")
                secpaycnt = if (data.getJSONObject(0).getString("secpaycnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("secpaycnt")
                transfertolocalcnt = if (data.getJSONObject(0).getString("transfertolocalcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("transfertolocalcnt")
                readycnt = if (data.getJSONObject(0).getString("readycnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("readycnt")
                shipcnt = if (data.getJSONObject(0).getString("shipcnt") == "0") "" else data.getJSONObject(
                0
            ).getString("shipcnt")
                finichcnt = if (data.getJSONObject(0).getString("finichcnt") == "0") "" else data.getJSONObject(
                    0
                ).getString("finichcnt")
                overseasPaid = if (data.getJSONObject(0).getString("overseasPaid") == "0") "" else data.getJSONObject(
                    0
                ).getString("overseasPaid")
            }
        } catch (ex: Exception) {
            // Catching Exception covers both a missing "data" array and a missing key. Fields read
            // before the failing key keep their values and the rest stay "". For example, a
            // missing "lowbidcnt" leaves waitbidcnt through highbidcnt filled and lowbidcnt onward
            // empty.
            Timber.e(ex)
        }
    }
}
