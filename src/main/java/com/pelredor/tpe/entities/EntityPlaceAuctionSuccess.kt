/*
 * Copies the "AID" and "accid" strings from the response's "data" object into fields.
 */
package com.pelredor.tpe.entities

import org.json.JSONObject

class EntityPlaceAuctionSuccess(resopnse: JSONObject) {

    var AID: String = ""
    var accid: String = ""

    init {
        val json = resopnse.getJSONObject("data")

        AID = json.getString("AID")
        accid = json.getString("accid")

    }

}
