package com.pelredor.tpe.ui.view.customer

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.pelredor.tpe.task.ClockTask

import java.util.Timer

class ClockTextView : AppCompatTextView {

    lateinit var mTimerTask: ClockTask
    var mTimer: Timer? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun dispose(){
        mTimer!!.cancel()
        mTimer!!.purge()
    }

    /**
     * Each call cancels any previous Timer, then starts a fresh Timer and task, so the running
     * timer is the one reached by dispose().
     */
    fun setText(endtime: Long){
        mTimer?.cancel()
        mTimer = Timer()
        mTimerTask = ClockTask()
        mTimerTask.init(context, this, endtime)
        // Runs the task immediately, then every 1000 ms, on the Timer's background thread.
        mTimer!!.schedule(mTimerTask, 0, 1000)
    }

    override fun onDetachedFromWindow() {
        // Guards dispose(), which force-unwraps mTimer and would throw if setText was never
        // called.
        if(mTimer != null){
            dispose()
        }
        super.onDetachedFromWindow()
    }
}
