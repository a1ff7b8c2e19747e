/*
 * A timer task that, once init() has run, lowers a stored end-time counter on each tick and posts
 * the formatted remaining time to a TextView. Ticks before init() change nothing.
 */
package com.pelredor.tpe.task

import android.content.Context
import android.widget.TextView
import com.pelredor.tpe.utility.ToolsUtil
import java.util.TimerTask

class ClockTask() : TimerTask() {

    var mContext: Context? = null
    var tvRemainTime: TextView? = null
    var mEndtime: Long = 0
    var isInit = false

    fun init(context: Context, tvRemainTime: TextView, endtime: Long) {
        mContext = context
        this.tvRemainTime = tvRemainTime
        mEndtime = endtime
        isInit = true
    }

    override fun run() {
        if (tvRemainTime != null && isInit) {
            calcRemainTime()
        }
    }

    private fun calcRemainTime() {
        // The decrement runs on the timer thread. The posted lambda reads mEndtime when it runs
        // and does not capture a copy.
        mEndtime--
        tvRemainTime?.let {
            it.post {
                it.setText(
                    ToolsUtil.calcRemainTimeLast48(
                        mEndtime
                    )
                )
            }
        }
    }

}
