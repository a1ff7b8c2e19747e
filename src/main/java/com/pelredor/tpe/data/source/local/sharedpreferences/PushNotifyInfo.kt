/*
 * Stores one PushNotify as JSON text and rebuilds it on demand; save serializes it and
 * getPushNotify parses it back.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import com.pelredor.tpe.data.source.local.entity.pushnotify.PushNotify

import org.json.JSONObject

import timber.log.Timber

object PushNotifyInfo : KotprefModel() {

    var jsonString by stringPref("{}")
        private set

    fun save(pushNotify: PushNotify){
        try{
            // If serialization throws, the error is logged and the previously stored string is
            // kept.
            jsonString = pushNotify.getJsonObject().toString()
        }catch (e : Exception){
            Timber.e(e)
        }
    }

    fun getPushNotify() : PushNotify{
        try{
            // The "{}" default lets the first read parse before anything is saved.
            return PushNotify(JSONObject(jsonString))
        }catch (e : Exception){
            // Malformed stored text is logged and yields a PushNotify built from an empty object
            // rather than an exception.
            Timber.e(e)
            return PushNotify(JSONObject())
        }
    }
}
