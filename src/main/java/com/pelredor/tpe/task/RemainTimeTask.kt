/*
 * A timer task that refreshes an item-detail screen's end-date and end-time labels from an
 * end-time string, and flags the activity as expired once less than a second remains. init() must
 * be called first; until then each run only logs an error. Each tick moves onto the activity's UI
 * thread and skips work if the activity is finishing.
 */
package com.pelredor.tpe.task

import android.view.View
import android.widget.TextView
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.utility.ToolsUtil
import java.util.TimerTask
import timber.log.Timber

class RemainTimeTask : TimerTask() {
    var tvEndDate: TextView? = null
    var tvEndTime: TextView? = null
    var mActivity: ActivityShopItemDetail? = null
    var endtime: String? = null
    var isInit = false
    var tvIsAutomaticExtension: TextView? = null
    var IsAutomaticExtension: String = "0"
    var tvLose: TextView? = null

    fun init(
        activity: ActivityShopItemDetail,
        tvEndDate: TextView,
        tvEndTime: TextView,
        tvIsAutomaticExtension: TextView,
        endtime: String,
        IsAutomaticExtension: String,
        tvLose: TextView
    ) {
        this.mActivity = activity
        this.tvEndDate = tvEndDate
        this.tvEndTime = tvEndTime
        this.tvIsAutomaticExtension = tvIsAutomaticExtension
        this.endtime = endtime
        this.IsAutomaticExtension = IsAutomaticExtension
        this.tvLose = tvLose
        isInit = true
    }

    override fun run() {
        // Only tvEndDate and isInit are checked. The other views and mActivity are dereferenced
        // with !! later, so init() has to set them all together.
        if (tvEndDate != null && isInit) {
            mActivity!!.runOnUiThread {
                if (!mActivity!!.isFinishing) {
                    calcRemainTime()
                }
            }
        } else {
            Timber.e("You need to call RemainTimeTask.init() first.")
        }
    }

    private fun calcRemainTime() {
        val remainMillis = ToolsUtil.getRemainMillis(endtime)

        tvIsAutomaticExtension!!.visibility =
            if (IsAutomaticExtension == "1") View.VISIBLE else View.GONE
        // Under one second counts as expired. For example, at 999 ms this shows the lose label and
        // hides the auto-extension label set just above. The date and time texts keep their last
        // values.
        if (remainMillis < 1000) {
            tvLose!!.visibility = View.VISIBLE
            tvIsAutomaticExtension!!.visibility = View.GONE
            mActivity!!.mIsExpire = true
        } else {
            mActivity!!.mIsExpire = false
            tvEndDate!!.text = ToolsUtil.formatRemainingDay(remainMillis)
            tvEndTime!!.text = ToolsUtil.formatRemainingTimeWithoutDayCountDown(remainMillis)
        }
    }

}
