/*
 * Broadcasts login-state changes through one lazily created shared Observable; setChanged must run
 * before notifyObservers or no observer is called.
 */
package com.pelredor.tpe.helper

import java.util.Observable

class LoginStatusChange : Observable() {
    companion object {
        val instance: LoginStatusChange by lazy { LoginStatusChange() }
    }

    fun notifyDataChange(data: LoginStatus) {
        setChanged()
        notifyObservers(data)
    }

    open class LoginStatus {
        var isLogin: Boolean = false
    }
}
