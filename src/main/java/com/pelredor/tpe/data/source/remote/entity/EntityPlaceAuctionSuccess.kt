/*
 * Reads "AID" and "accid" from the response's "data" object. Any missing key throws JSONException
 * out of the constructor, since nothing catches it.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONObject

class EntityPlaceAuctionSuccess (resopnse: JSONObject){
    var AID: String
    var accid:String

    init {
        AID = ""
        accid = ""
        val jsonObject = resopnse.getJSONObject("data")
        AID = jsonObject.getString("AID")
        accid = jsonObject.getString("accid")
    }
}
