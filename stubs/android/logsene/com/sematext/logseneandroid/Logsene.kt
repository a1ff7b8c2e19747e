// Stand-in for Sematext's Logsene Android client (not served): an outside log service, so it keeps the default
// meta and the lines it is given in memory, writes them to the device log, and sends nothing.
package com.sematext.logseneandroid

import android.content.Context
import android.util.Log
import org.json.JSONObject

class Logsene private constructor() {
    /** Each line as it was logged: level, message and the default meta in force then. */
    val entries = mutableListOf<JSONObject>()

    fun debug(message: String) = add("debug", message)
    fun info(message: String) = add("info", message)
    fun warn(message: String) = add("warn", message)
    fun error(message: String) = add("error", message)
    fun error(throwable: Throwable) = add("error", Log.getStackTraceString(throwable))

    private fun add(level: String, message: String) {
        synchronized(entries) {
            entries.add(JSONObject(defaultMeta.toString()).put("level", level).put("message", message))
        }
        Log.println(Log.INFO, "Logsene", "$level: $message")
    }

    companion object {
        private val instance = Logsene()
        private var defaultMeta = JSONObject()

        /**
         * The context is ignored here, where the real client reads its app token and settings from
         * the manifest.
         */
        @JvmStatic
        fun init(context: Context) {
        }

        @JvmStatic
        fun setDefaultMeta(meta: JSONObject) {
            defaultMeta = meta
        }

        @JvmStatic
        fun getInstance(): Logsene = instance
    }
}
