package com.pelredor.tpe.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.pelredor.tpe.tasks.ClockTask
import java.util.Timer

class ClockTextView : TextView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    var mTimer : Timer? = null
    lateinit var mTimerTask : ClockTask


    fun dispose(){
        mTimer!!.cancel()
        mTimer!!.purge()
    }

    fun setText(endtime: Long) {
        // Each call starts a new Timer that ticks every 1000 ms from now; a timer left from an
        // earlier call is cancelled first.
        mTimer?.cancel()
        mTimer  = Timer()
        mTimerTask = ClockTask()
        mTimerTask.init(context,this, endtime)
        mTimer!!.schedule(mTimerTask, 0, 1000)
    }

    /**
     * Detaching stops the tick so the task no longer updates a view that is off screen; dispose()
     * asserts mTimer non-null, hence the check.
     */
    override fun onDetachedFromWindow() {
        if (mTimer!= null) {
            dispose()
        }
        super.onDetachedFromWindow()
    }
}
