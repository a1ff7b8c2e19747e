/*
 * A ViewPager that records the last disallow-intercept request from its children; when a
 * multi-pointer event arrives while interception is disallowed, it lifts the ban for its own
 * dispatch and then restores it.
 */
package com.pelredor.tpe.ui.view.customer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MultiTouchViewPager : ViewPager {

    private var mIsDisallowIntercept = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Remember the requested state so multi-touch can temporarily override it
        mIsDisallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }



    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.pointerCount > 1 && mIsDisallowIntercept) {
            // multi-touch
            requestDisallowInterceptTouchEvent(false)
            val handled = super.dispatchTouchEvent(ev)
            // Going through the override also sets mIsDisallowIntercept back to true, so later
            // multi-touch events take this path again.
            requestDisallowInterceptTouchEvent(true)
            handled
        } else {
            // single-touch
            super.dispatchTouchEvent(ev)
        }
    }

}
