/*
 * Shows and edits the user's push notification settings, which the server stores as one integer
 * that is the sum of flag values. On view creation it registers the switch listeners and then
 * fetches the stored value; setSwitches splits that value into flags and checks the matching
 * switches and spinner positions, and the switch listeners rebuild the running total in status as
 * a side effect. The content root llRoot stays hidden until that finishes, and its visibility is
 * the gate that lets later user changes send the whole total back through updateSettings. Two
 * switches also carry a time spinner whose choice adds one of three flags. The host activity must
 * implement OnFragmentInteractionListener so that it can receive screen titles.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.databinding.FragmentPushSettingBinding
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentPushSetting : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every listener and server callback, so none of them may
     * run before the view is inflated.
     */
    lateinit var binding: FragmentPushSettingBinding
    /**
     * Set in onAttach and cleared in onDetach; callers use ?. because the server callbacks can
     * arrive after detach.
     */
    var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    // API
    var isCallAPI = false
    /**
     * Only the listeners and setSwitches change this total, and updateSettings sends it as a
     * decimal string.
     */
    private var status = 0 // 各プッシュ通知設定の合計
    /**
     * The time flag (0x01, 0x40 or 0x80) currently counted in status for switch01, kept so it can
     * be subtracted when the switch is turned off or another time is chosen.
     */
    private var tempStatus01 = 0
    /**
     * Same role as tempStatus01 for switch02, holding 0x100, 0x200 or 0x400.
     */
    private var tempStatus02 = 0

    /**
     * Both repositories are resolved lazily through Koin on first use.
     */
    private val serverApiRepository : ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    // プッシュ通知設定のステータスの配列
    private val statusArray = intArrayOf(0x10000, 0x8000, 0x2000, 0x1000, 0x800, 0x400, 0x200, 0x100, 0x80, 0x40, 0x20, 0x8, 0x4, 0x2, 0x1)

    /**
     * Lets the fragment set the host's title: the normal title after a load succeeds, the error
     * title when it fails.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the interface, so a
     * missing title callback shows up at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPushSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set title
        onFragmentInteractionListener?.setTitle(getString(R.string.push_setting))

        // Switch listeners send updates only while llRoot is visible, so hiding it here keeps the
        // switches that setSwitches checks during loading from being sent back to the server.
        binding.llRoot.visibility = View.GONE

        // spinnerの右パディングを半分にする
        binding.spinnerTime01.setPadding(binding.spinnerTime01.paddingLeft, binding.spinnerTime01.paddingTop, binding.spinnerTime01.paddingRight / 2, binding.spinnerTime01.paddingBottom)
        binding.spinnerTime02.setPadding(binding.spinnerTime02.paddingLeft, binding.spinnerTime02.paddingTop, binding.spinnerTime02.paddingRight / 2, binding.spinnerTime02.paddingBottom)

        // The new view starts with every switch off, so the totals start from zero as well.
        status = 0
        tempStatus01 = 0
        tempStatus02 = 0

        // set listeners
        setSwitchListeners()

        // Runs after setSwitchListeners so that the isChecked changes made by setSwitches go
        // through the listeners and fill status.
        getPushSettings()
    }

    override fun onResume() {
        super.onResume()

        // Reports the screen to analytics on every resume, not only when the screen is first
        // created.
        analyticsRepository.setScreen(ScreenPage.PUSH_SETTING, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    companion object {
        fun newInstance(): FragmentPushSetting {
            return FragmentPushSetting()
        }
    }

    /**
     * リスナー設定
     */
    private fun setSwitchListeners() {
        // Checking the switch adds the flag for the spinner's current text, so the spinner must
        // already hold the right item; setSwitches selects it before checking the switch.
        binding.switch01.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.spinnerTime01.visibility = View.VISIBLE

                // 選択中の時間に応じた値を足す
                if (binding.spinnerTime01.selectedItem.toString().contains("15")) {
                    // For example, with a spinner item containing "30", checking the switch stores
                    // 0x40 here and raises status by 0x40; text matching none of the three leaves
                    // both values unchanged.
                    tempStatus01 = 0x01
                    status += 0x01
                } else if (binding.spinnerTime01.selectedItem.toString().contains("30")) {
                    tempStatus01 = 0x40
                    status += 0x40
                } else if (binding.spinnerTime01.selectedItem.toString().contains("60")) {
                    tempStatus01 = 0x80
                    status += 0x80
                }

            } else {
                // Removes whichever time flag was last added for this switch rather than a fixed
                // value, because the spinner may have changed it since.
                status -= tempStatus01
                binding.spinnerTime01.visibility = View.GONE
            }
            // False while a load is in progress, because llRoot stays hidden until setSwitches
            // finishes.
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }

        }

        // Mirrors switch01, using the 0x100, 0x200 and 0x400 flags and tempStatus02.
        binding.switch02.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.spinnerTime02.visibility = View.VISIBLE

                // 選択中の時間に応じた値を足す
                if (binding.spinnerTime02.selectedItem.toString().contains("15")) {
                    tempStatus02 = 0x100
                    status += 0x100
                } else if (binding.spinnerTime02.selectedItem.toString().contains("30")) {
                    tempStatus02 = 0x200
                    status += 0x200
                } else if (binding.spinnerTime02.selectedItem.toString().contains("60")) {
                    tempStatus02 = 0x400
                    status += 0x400
                }
            } else {
                status -= tempStatus02
                binding.spinnerTime02.visibility = View.GONE
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }

        }

        // Each remaining switch owns one fixed flag; for example, turning switch03 on and then off
        // adds and then removes 0x02, leaving status as it was.
        binding.switch03.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x02
            } else {
                status -= 0x02
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switch04.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x04
            } else {
                status -= 0x04
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switch05.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x08
            } else {
                status -= 0x08
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switch06.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x20
            } else {
                status -= 0x20
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switch07.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x800
            } else {
                status -= 0x800
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switchConsumerAnswer.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x1000
            } else {
                status -= 0x1000
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switchPurchasingAgent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x2000
            } else {
                status -= 0x2000
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switchOverseaPaid.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x8000
            } else {
                status -= 0x8000
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

        binding.switchSellerDelivered.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                status += 0x10000
            } else {
                status -= 0x10000
            }
            if (binding.llRoot.visibility == View.VISIBLE) {
                updateSettings()
            }
        }

    }


    /**
     * Push Settingsの取得
     */
    private fun getPushSettings() {
        // On success the stored integer drives setSwitches; on failure or error the content is
        // hidden and the error view with a retry button is shown.
        serverApiRepository.getPushNotificationSettings(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onStart() {
                    isCallAPI = true
                    // Shows the loading overlay only while the fragment is attached, because
                    // binding belongs to its view.
                    if (isAdded && isCallAPI) { binding.viewLoading.root.visibility = View.VISIBLE }
                }

                override fun onSuccessful(result: JSONObject) {
                    // Every callback returns early once the fragment is detached, since getString
                    // and the binding need an attached fragment.
                    if (!isAdded) return

                    onFragmentInteractionListener?.setTitle(getString(R.string.push_setting))

                    binding.viewError.root.visibility = View.GONE

                    // With org.json, getJSONObject and getInt throw JSONException when "data" or
                    // "pnsetting_status" is missing or is not a number.
                    val pushSettingStatus = result.getJSONObject("data").getInt("pnsetting_status")
                    setSwitches(pushSettingStatus)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isAdded) return

                    // Hides the settings content so that only the error view is shown.
                    binding.llRoot.visibility = View.GONE

                    onFragmentInteractionListener?.setTitle(getString(R.string.error_title))

                    showError(message)
                }

                override fun onError(message: String) {
                    if (!isAdded) return

                    binding.llRoot.visibility = View.GONE

                    onFragmentInteractionListener?.setTitle(getString(R.string.error_title))

                    showError(message)
                }

                override fun onFinish() {
                    if (!isAdded) return

                    isCallAPI = false
                    // Runs after both the success and failure paths, hiding the loading overlay in
                    // either case.
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Push Settings更新
     */
    private fun updateSettings() {
        // Sends the whole total, not just the changed flag; for example, a status of 0x1206 goes
        // out as "4614".
        serverApiRepository.updatePushNotificationSettings(AuthInfo.id, status.toString()) {
            object : OnCallServerListener {
                /**
                 * Only failures are reported, by a short toast carrying the server's message;
                 * success does nothing visible.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isAdded) return
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if (!isAdded) return
                    // Unlike onFailed, this shows the generic system error text instead of the
                    // message it receives.
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Called by the retry button that showError sets up, and repeats the initial fetch.
     */
    override fun retryClick() {
        getPushSettings()
    }

    /**
     * 各通知設定の判定
     * @param status ステータス
     */
    internal fun setSwitches(status: Int) {
        // Works on a copy so that the status field keeps being changed only by the switch
        // listeners that fire below.
        var s = status
        for (value in statusArray) {

            // statusArray runs from the largest flag to the smallest, so each flag is taken off
            // when the remainder is at least its value. For example, 0x1206 first matches 0x1000,
            // leaving 0x206, then 0x200 (switch02 with position 1), leaving 0x6, then 0x4 and 0x2,
            // which ends at zero.
            if (s >= value) {
                s -= value
                when (value) {
                    0x01 -> {
                        // The selection is set before isChecked because the switch listener reads
                        // selectedItem to choose which time flag to add; positions 0, 1 and 2 go
                        // with the flags 0x01, 0x40 and 0x80.
                        binding.spinnerTime01.setSelection(0, false)
                        binding.switch01.isChecked = true
                        binding.spinnerTime01.visibility = View.VISIBLE
                    }
                    0x40 -> {
                        binding.spinnerTime01.setSelection(1, false)
                        binding.switch01.isChecked = true
                        binding.spinnerTime01.visibility = View.VISIBLE
                    }
                    0x80 -> {
                        binding.spinnerTime01.setSelection(2, false)
                        binding.switch01.isChecked = true
                        binding.spinnerTime01.visibility = View.VISIBLE
                    }
                    0x100 -> {
                        binding.spinnerTime02.setSelection(0, false)
                        binding.switch02.isChecked = true
                        binding.spinnerTime02.visibility = View.VISIBLE
                    }
                    0x200 -> {
                        binding.spinnerTime02.setSelection(1, false)
                        binding.switch02.isChecked = true
                        binding.spinnerTime02.visibility = View.VISIBLE
                    }
                    0x400 -> {
                        binding.spinnerTime02.setSelection(2, false)
                        binding.switch02.isChecked = true
                        binding.spinnerTime02.visibility = View.VISIBLE
                    }
                    // A single-flag switch only needs to be checked, because its listener adds the
                    // flag value to status.
                    0x02 -> binding.switch03.isChecked = true
                    0x04 -> binding.switch04.isChecked = true
                    0x08 -> binding.switch05.isChecked = true
                    0x20 -> binding.switch06.isChecked = true
                    0x800 -> {
                        binding.switch07.isChecked = true
                    }
                    0x1000 -> {
                        binding.switchConsumerAnswer.isChecked = true
                    }
                    0x2000 -> {
                        binding.switchPurchasingAgent.isChecked = true
                    }
                    0x8000 -> {
                        binding.switchOverseaPaid.isChecked = true
                    }
                    0x10000 -> {
                        binding.switchSellerDelivered.isChecked = true
                    }

                }
            }
        }

        // The spinner listeners are attached only now, so the setSelection calls above run while
        // no listener is set and add nothing to status.
        setSpinnerListeners()
        // From here on the switch listeners see llRoot as visible and send every user change to
        // the server.
        binding.llRoot.visibility = View.VISIBLE
    }

    /**
     * スピナーの選択リスナー設定
     */
    private fun setSpinnerListeners() {
        // Keeps one time flag per switch in status by swapping the previous flag in tempStatus01
        // for the new one.
        binding.spinnerTime01.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // 以前の状態から値を引いて新しい値を足す
                if (parent.selectedItem.toString().contains("15")) {
                    // For example, moving from a "15" item to a "60" item subtracts 0x01 and adds
                    // 0x80; choosing the same item again leaves status unchanged.
                    status -= tempStatus01
                    tempStatus01 = 0x01
                    status += 0x01
                } else if (parent.selectedItem.toString().contains("30")) {
                    status -= tempStatus01
                    tempStatus01 = 0x40
                    status += 0x40
                } else if (parent.selectedItem.toString().contains("60")) {
                    status -= tempStatus01
                    tempStatus01 = 0x80
                    status += 0x80
                }
                // The switch listener keeps this spinner visible only while switch01 is on, so an
                // update is sent only for a time chosen under an enabled switch.
                if (binding.spinnerTime01.visibility == View.VISIBLE) {
                    updateSettings()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Mirrors the spinnerTime01 listener, using tempStatus02 and the 0x100, 0x200 and 0x400
        // flags.
        binding.spinnerTime02.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // 以前の状態から値を引いて新しい値を足す
                if (parent.selectedItem.toString().contains("15")) {
                    status -= tempStatus02
                    tempStatus02 = 0x100
                    status += 0x100
                } else if (parent.selectedItem.toString().contains("30")) {
                    status -= tempStatus02
                    tempStatus02 = 0x200
                    status += 0x200
                } else if (parent.selectedItem.toString().contains("60")) {
                    status -= tempStatus02
                    tempStatus02 = 0x400
                    status += 0x400
                }
                if (binding.spinnerTime02.visibility == View.VISIBLE) {
                    updateSettings()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * エラーメッセージ表示
     */
    internal fun showError(errorMessage: String) {
        // Overlays the server's message and wires the retry button back to retryClick, which
        // fetches again.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }
}
