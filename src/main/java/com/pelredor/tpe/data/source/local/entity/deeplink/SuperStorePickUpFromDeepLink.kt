/*
 * Reads a convenience-store pickup choice from a deep link into id, name and address, using the
 * JSON key names of the given store-map vendor. Parsing runs once in the init block; the fields
 * are read-only outside and default to empty.
 */
package com.pelredor.tpe.data.source.local.entity.deeplink

import com.pelredor.tpe.enumeration.EMapVendor
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class SuperStorePickUpFromDeepLink(override val url: String,
                                        val jsonObject: JSONObject,
                                        val eMapVendor: EMapVendor): DeepLink {
    var id: String = ""
        private set
    var name: String = ""
        private set
    var address: String = ""
        private set

    init {
        id = ""
        name = ""
        address = ""
        try {
            // Each vendor sends the same three values under different keys; for example, PRESCO
            // uses storeid while FAMILY_MART uses cvsspot.
            when(this.eMapVendor) {
                EMapVendor.PRESCO -> {
                    this.id = JsonConvert.optString(jsonObject, "storeid", "")
                    this.name = JsonConvert.optString(jsonObject, "storename", "")
                    this.address = JsonConvert.optString(jsonObject, "storeaddress", "")
                }
                EMapVendor.FAMILY_MART -> {
                    this.id = JsonConvert.optString(jsonObject, "cvsspot", "")
                    this.name = JsonConvert.optString(jsonObject, "name", "")
                    this.address = JsonConvert.optString(jsonObject, "addr", "")
                }
            }
            // Missing values only produce a warning; the object is still built with empty strings.
            if (id.isEmpty() || name.isEmpty() || address.isEmpty()) {
                Timber.w("id or name or address is empty. id: $id, name: $name, address: $address")
            }
        }catch (e: Exception) {
            Timber.e(e)
        }
    }
}
