// Stand-in for Firebase Performance Monitoring's OkHttp hook (com.google.firebase:firebase-perf is not served):
// it enqueues the call as given and records nothing; no trace leaves the device.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
