/*
 * Holds refund bank details and maps them to and from JSON under four shared keys: getJsonObject
 * writes the current fields and convert overwrites them from a parsed object.
 */
package com.pelredor.tpe.data.source.local.entity

import com.pelredor.tpe.utility.JsonConvert

import org.json.JSONException
import org.json.JSONObject

data class RefundBankData(
    var bankName:String = "",
    var bankAccount:String = "",
    var bankOwner:String = "",
    var bankBranch:String = ""
    ) {

    /**
     * Both directions use these keys, so renaming one changes the JSON format on both sides.
     */
    companion object{
        private const val KEY_BY_BANK_NAME = "bankName"
        private const val KEY_BY_BANK_ACCOUNT = "bankAccount"
        private const val KEY_BY_BANK_OWNER = "bankOwner"
        private const val KEY_BY_BANK_BRANCH= "bankBranch"
    }

      /**
       * Writes all four fields, including empty ones, so the result carries every key.
       */
      @Throws(JSONException::class)
      fun getJsonObject(): JSONObject {
          val json = JSONObject()
          json.put(KEY_BY_BANK_NAME, bankName)
          json.put(KEY_BY_BANK_ACCOUNT, bankAccount)
          json.put(KEY_BY_BANK_OWNER, bankOwner)
          json.put(KEY_BY_BANK_BRANCH, bankBranch)
          return json
      }

    /**
     * Reassigns every field, so no value set before this call survives it.
     */
    fun convert(jsonObject: JSONObject) {
        bankName = JsonConvert.optString(jsonObject, KEY_BY_BANK_NAME, "")
        bankAccount = JsonConvert.optString(jsonObject, KEY_BY_BANK_ACCOUNT, "")
        bankOwner = JsonConvert.optString(jsonObject, KEY_BY_BANK_OWNER, "")
        bankBranch = JsonConvert.optString(jsonObject, KEY_BY_BANK_BRANCH, "")
    }
}
