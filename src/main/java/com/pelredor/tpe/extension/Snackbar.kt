/*
 * Styles a Snackbar before showing it: the message text is centred, white and limited to three
 * lines, and the background uses the app's color_99000000.
 */
package com.pelredor.tpe.extension

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelredor.tpe.R
import com.google.android.material.snackbar.Snackbar

/**
 * 以預設樣式（置中白字、半透明黑底）顯示 Snackbar
 */
fun Snackbar.showDefault() {
    val contentLayout = view.findViewById<TextView>(R.id.snackbar_text)
    contentLayout.textAlignment = View.TEXT_ALIGNMENT_CENTER
    contentLayout.setTextColor(ContextCompat.getColor(contentLayout.context, android.R.color.white))
    contentLayout.maxLines = 3

    view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_99000000))
    show()
}
