package com.pelredor.tpe.log

import android.annotation.SuppressLint

import timber.log.Timber

/**
 * Debug Timber
 */
@SuppressLint("LogNotTimber")
open class DebugTree : Timber.DebugTree() {
    /**
     * Appends the method and line to Timber's default tag, for example "MainActivity|onCreate|42".
     */
    override fun createStackElementTag(element: StackTraceElement): String? {
        val strDefineTag = super.createStackElementTag(element)
        return String.format(
            format = "%s|%s|%s",
            strDefineTag,
            element.methodName,
            element.lineNumber
        )
    }
}
