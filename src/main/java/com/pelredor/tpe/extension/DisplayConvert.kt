package com.pelredor.tpe.extension

import android.content.res.Resources

/**
 * 將 Int dp 轉換成 Int px
 */
fun Int.toPx(): Int {
    // The result is truncated toward zero. For example, 3 dp at density 2.625 gives 7.875, which
    // becomes 7 px.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * 將 Int px 轉換成 Int dp
 */
fun Int.toDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}
