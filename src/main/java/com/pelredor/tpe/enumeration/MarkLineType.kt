/*
 * Turns link spans in styled text into in-app actions by treating each URLSpan's URL as an action
 * code that resolves to one of two link types. makeLinkClickable puts a click handler over the
 * span's range with the same flags; on each click the handler looks up the type and passes the
 * code and the type to the given listener, and unknown codes are only logged. A URLSpan subclass
 * drawn without an underline is added over the same range, and the original span is then removed.
 */
package com.pelredor.tpe.enumeration

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import timber.log.Timber

enum class MarkLineType(val action: String, note: String) {
    PURCHASING_AGENT_DECLARATION_FOR_CANCEL_ORDER("1", "代購委託單，取消訂單"),
    SHIPPING_CALCULATOR("2", "運費試算");

    /**
     * Receives both the raw action string and its resolved type when a converted link is tapped.
     */
    interface OnClickListener {
        fun onClick(action: String, markLineType: MarkLineType)
    }

    companion object {
        fun getMarkLineType(action: String): MarkLineType? {
            return MarkLineType.entries.firstOrNull { it.action == action }
                ?: run {
                    Timber.w("Convert type fail, variable: $action")
                    null
                }
        }

        /**
         * The span must already be attached to strBuilder, because its start, end and flags are
         * read from it and reused for both new spans.
         */
        fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, onClickListener: OnClickListener) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)

            strBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The URL is read at click time and asserted non-null, so a span without a
                        // URL throws here.
                        val url = span.url!!
                        val type = getMarkLineType(url)
                        // getMarkLineType returns null for a code such as "3", which reaches the
                        // else branch and is only logged.
                        when (type) {
                            PURCHASING_AGENT_DECLARATION_FOR_CANCEL_ORDER,
                            SHIPPING_CALCULATOR -> {
                                onClickListener.onClick(url, type)
                            }
                            else -> {
                                Timber.w("Not define action. markLineType: $type")
                            }
                        }
                    }
                }, start, end, flags
            )
            strBuilder.setSpan(URLSpanNoUnderline(span.toString()), start, end, flags)
            // The original span is removed only after its position and flags have been read,
            // because getSpanStart and getSpanEnd return -1 for a span that is no longer attached.
            strBuilder.removeSpan(span)
        }

        /**
         * Keeps the link colouring set by the parent's updateDrawState, then turns off the
         * underline.
         */
        private class URLSpanNoUnderline(url: String) : URLSpan(url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }
}
