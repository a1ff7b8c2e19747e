/*
 * Observer whose update ignores every notification; it is open so subclasses can supply the
 * reaction.
 */
package com.pelredor.tpe.helper

import java.util.Observable
import java.util.Observer

open class WishListWatcher : Observer {
    override fun update(observable: Observable?, data: Any?) {
    }
}
