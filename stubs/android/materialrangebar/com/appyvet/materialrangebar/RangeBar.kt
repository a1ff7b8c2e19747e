// Stand-in for appyvet's material RangeBar (not served): a bar of ticks from tickStart to tickEnd with two pins the user drags, reporting the pins' tick indices and values.
package com.appyvet.materialrangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int,
                                  leftPinValue: String, rightPinValue: String)

        fun onTouchStarted(rangeBar: RangeBar)

        fun onTouchEnded(rangeBar: RangeBar)
    }

    private var tickStart = 1f
    private var tickEnd = 5f
    /**
     * Fixed at 1 with no setter, where the real RangeBar lets setTickInterval change the step
     * between ticks.
     */
    private val tickInterval = 1f
    private var drawTicks = true
    private var leftIndex = 0
    private var rightIndex = tickCount() - 1
    private var listener: OnRangeBarChangeListener? = null
    /** The pin being dragged: true for the left one. */
    private var draggingLeft = false

    private val density = resources.displayMetrics.density
    private val pinRadius = 10 * density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFD7D7D7.toInt(); strokeWidth = 2 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor(); strokeWidth = 4 * density }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor() }

    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) value.data
        else 0xFF0A7CEB.toInt()
    }

    private fun tickCount(): Int = ((tickEnd - tickStart) / tickInterval).toInt() + 1

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    fun setDrawTicks(drawTicks: Boolean) {
        this.drawTicks = drawTicks
        invalidate()
    }

    /** A new start moves both pins back to the ends of the range. */
    fun setTickStart(tickStart: Float) {
        this.tickStart = tickStart
        resetPins()
    }

    /** A new end moves both pins back to the ends of the range. */
    fun setTickEnd(tickEnd: Float) {
        this.tickEnd = tickEnd
        resetPins()
    }

    private fun resetPins() {
        leftIndex = 0
        rightIndex = (tickCount() - 1).coerceAtLeast(0)
        notifyRange()
        invalidate()
    }

    /** Puts the pins on the ticks nearest the two values, kept within the range. */
    fun setRangePinsByValue(leftPinValue: Float, rightPinValue: Float) {
        // Values outside the range are clamped to its ends here, where the real RangeBar throws
        // IllegalArgumentException; pins given in reverse order are swapped.
        val left = indexOf(leftPinValue)
        val right = indexOf(rightPinValue)
        leftIndex = minOf(left, right)
        rightIndex = maxOf(left, right)
        notifyRange()
        invalidate()
    }

    private fun indexOf(value: Float): Int =
        ((value - tickStart) / tickInterval).roundToInt().coerceIn(0, (tickCount() - 1).coerceAtLeast(0))

    private fun valueText(index: Int): String {
        val value = tickStart + index * tickInterval
        return if (value == value.toLong().toFloat()) value.toLong().toString() else value.toString()
    }

    private fun notifyRange() {
        listener?.onRangeChangeListener(this, leftIndex, rightIndex, valueText(leftIndex), valueText(rightIndex))
    }

    private fun barLeft() = paddingLeft + pinRadius
    private fun barRight() = width - paddingRight - pinRadius

    private fun xOf(index: Int): Float {
        val last = tickCount() - 1
        return if (last <= 0) barLeft() else barLeft() + (barRight() - barLeft()) * index / last
    }

    private fun indexAt(x: Float): Int {
        val span = barRight() - barLeft()
        if (span <= 0f) return 0
        val fraction = ((x - barLeft()) / span).coerceIn(0f, 1f)
        return (fraction * (tickCount() - 1)).roundToInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (3 * pinRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint)
        val count = tickCount()
        // Ticks closer than a few pixels apart would only blur the bar.
        if (drawTicks && count > 1 && (barRight() - barLeft()) / (count - 1) >= 4 * density) {
            for (i in 0 until count) canvas.drawCircle(xOf(i), y, 2 * density, barPaint)
        }
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint)
        canvas.drawCircle(xOf(leftIndex), y, pinRadius, pinPaint)
        canvas.drawCircle(xOf(rightIndex), y, pinRadius, pinPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer pin follows the finger; on a tie the one that can still move that way.
                val toLeft = abs(event.x - xOf(leftIndex))
                val toRight = abs(event.x - xOf(rightIndex))
                draggingLeft = toLeft < toRight || (toLeft == toRight && event.x < xOf(leftIndex))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchStarted(this)
                moveDraggedPin(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveDraggedPin(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveDraggedPin(event.x)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onTouchEnded(this)
            }
        }
        return true
    }

    private fun moveDraggedPin(x: Float) {
        val index = indexAt(x)
        // A pin can meet the other but not pass it.
        val newLeft = if (draggingLeft) index.coerceAtMost(rightIndex) else leftIndex
        val newRight = if (draggingLeft) rightIndex else index.coerceAtLeast(leftIndex)
        if (newLeft == leftIndex && newRight == rightIndex) return
        leftIndex = newLeft
        rightIndex = newRight
        notifyRange()
        invalidate()
    }
}
