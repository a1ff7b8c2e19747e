/*
 * Adds EditText helpers for dropping focus and hiding the soft keyboard, for installing input
 * filters headed by a surrogate-character blocker, and for upper-casing the displayed text through
 * a transformation method.
 */
package com.pelredor.tpe.extension

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 清除 EditText 焦點並收鍵盤
 */
fun EditText.clearFocusAndHideSoftInput(view: View) {
    if (this.isFocused) {
        this.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the passed view, not from this EditText, and nothing is
        // hidden when the field was not focused.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * 設置輸入限制
 */
fun EditText.setInputFilter(vararg inputFilter: InputFilter) {
    // The emoji filter comes first, so later filters receive only what it lets through; with no
    // arguments it is the only filter left.
    val filterList: ArrayList<InputFilter> = arrayListOf(INPUT_FILTER_BY_EMOJI)
    filterList.addAll(inputFilter)
    this.filters = filterList.toTypedArray()
}

/**
 * Rejects the whole insertion by returning an empty string when a scanned char is a UTF-16
 * surrogate, which is how characters outside the BMP such as most emoji are encoded; returning
 * null keeps the input.
 */
private val INPUT_FILTER_BY_EMOJI = InputFilter { source, start, end, _, _, _ ->
    for (i in start until end - 1) {
        if (Character.getType(source[i]) == Character.SURROGATE.toInt()) {
            return@InputFilter ""
        }
    }
    null
}

fun EditText.upperCaseTransform() {
    this.transformationMethod = UpperCaseTransform()
}
