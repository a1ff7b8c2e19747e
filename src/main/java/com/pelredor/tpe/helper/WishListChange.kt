/*
 * Broadcasts wish-list events, each carrying an isAdd flag and an item id, through one lazily
 * created shared Observable; setChanged must run before notifyObservers.
 */
package com.pelredor.tpe.helper

import java.util.Observable

class WishListChange : Observable() {
    companion object {
        val instance: WishListChange by lazy { WishListChange() }
    }

    fun notifyDataChange(data: WishListStatus) {
        setChanged()
        notifyObservers(data)
    }

    open class WishListStatus {
        var isAdd: Boolean = false
        var itemId: String = ""
    }
}
