/*
 * Holds a serializable pickup record: a fixed index plus mutable receiver and store details, each
 * defaulting to an empty string.
 */
package com.pelredor.tpe.data.source.local.entity

import java.io.Serializable

class ReceiveSuperStore(
    val index:Int,
    var receiveName:String = "",
    var phoneNumber:String = "",
    var superStoreId:String = "",
    var superStoreName:String = "",
    var superStoreAddress:String = ""
) :Serializable{

    /**
     * Prints every field as a name-value pair.
     */
    override fun toString(): String {
        return "index: $index, receiveName: $receiveName, phoneNumber: $phoneNumber, superStoreId: $superStoreId, superStoreName: $superStoreName, superStoreAddress: $superStoreAddress"
    }
}
