/*
 * Shows and edits the user's push-notification preferences, which are stored as one integer built
 * by adding the flags of seven switches and two time spinners. When the view is created, the
 * content root is hidden and GetPushSettingsCallback fetches the saved value. On success it calls
 * setSwitches, which checks switches so their listeners rebuild mStatus, then attaches the spinner
 * listeners and reveals the root. After that, every switch toggle or spinner change adjusts
 * mStatus and sends the whole value through updateSettings. The root's visibility is what keeps
 * the restore pass from posting updates.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONObject

/**
 * Needs a host activity that implements OnFragmentInteractionListener; onAttach throws otherwise.
 */
class FragmentPushSetting : BaseFragment(){

    /**
     * Host callbacks, set in onAttach and cleared in onDetach; it is public so
     * GetPushSettingsCallback can change the title.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * True while a settings fetch is running; GetPushSettingsCallback sets it in onStart, clears
     * it in onFinish, and reads it to decide whether the delayed loading overlay still appears.
     */
    var mIsCallAPI: Boolean = false
    // Bit flags of the enabled push notifications
    private var mStatus: Int = 0

    /**
     * Flag currently contributed by switch_01's time choice (1, 64 or 128), kept so exactly that
     * amount can be subtracted when the switch turns off or the time changes.
     */
    private var mTempStatus01: Int = 0
    /**
     * Same as mTempStatus01 but for switch_02, holding 256, 512 or 1024.
     */
    private var mTempStatus02: Int = 0

    /**
     * Flags setSwitches can decode, listed largest first; the decode subtracts the first value
     * that still fits, so this descending order is required.
     */
    private var mStatusArr: IntArray = intArrayOf(2048, 1024, 512, 256, 128, 64, 32,
        8, 4, 2, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only when the fragment is first created.
        FireBaseUtility.logScreenName(requireActivity(), "推播設定", javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_push_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mListener is non-null here because onAttach, which runs earlier, either sets it or
        // throws.
        mListener!!.setTitle(getString(R.string.push_setting))

        // Stays hidden until settings load; switch listeners also read this visibility to decide
        // whether to post.
        requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE

        // Halves the right padding of each time spinner and keeps the other three sides as
        // inflated.
        requireView().findViewById<Spinner>(R.id.spinnerTime01).setPadding(requireView().findViewById<Spinner>(R.id.spinnerTime01).paddingLeft,requireView().findViewById<Spinner>(R.id.spinnerTime01).paddingTop, requireView().findViewById<Spinner>(R.id.spinnerTime01).paddingRight/2, requireView().findViewById<Spinner>(R.id.spinnerTime01).paddingBottom)
        requireView().findViewById<Spinner>(R.id.spinnerTime02).setPadding(requireView().findViewById<Spinner>(R.id.spinnerTime02).paddingLeft,requireView().findViewById<Spinner>(R.id.spinnerTime02).paddingTop, requireView().findViewById<Spinner>(R.id.spinnerTime02).paddingRight/2, requireView().findViewById<Spinner>(R.id.spinnerTime02).paddingBottom)

        // Switch listeners must be attached before the fetch so that the isChecked changes made by
        // setSwitches run through them and rebuild mStatus.
        setSwitchListeners()
        getPushSettings()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A host without the interface fails here, at attach, rather than at a later
            // mListener!! call.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_balance, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_balance_record -> {
                mListener!!.toLogFragment()
            }
        }
        // Returns true for every item, so the selection counts as handled even for ids not matched
        // above.
        return true
    }

    /**
     * Each switch listener adds its flag to mStatus when turned on and subtracts it when turned
     * off, then posts the new total only if llRoot is visible, which it is not during the restore.
     */
    private fun setSwitchListeners(){

        requireView().findViewById<SwitchCompat>(R.id.switch_01).setOnCheckedChangeListener { _, b ->
            if (b) {
                requireView().findViewById<Spinner>(R.id.spinnerTime01).visibility = View.VISIBLE
                // The flag added depends on the time the spinner shows at that moment; for
                // example, with the 30 item selected, turning on records mTempStatus01 = 64 and
                // adds 64.
                if (requireView().findViewById<Spinner>(R.id.spinnerTime01).selectedItem.toString().contains("15")){
                    mTempStatus01 = 1
                    mStatus += 1
                } else if (requireView().findViewById<Spinner>(R.id.spinnerTime01).selectedItem.toString().contains("30")){
                    mTempStatus01 = 64
                    mStatus += 64
                } else if (requireView().findViewById<Spinner>(R.id.spinnerTime01).selectedItem.toString().contains("60")){
                    mTempStatus01 = 128
                    mStatus += 128
                }
            } else {
                // Subtracts whatever time flag was last recorded (for example 128 after choosing
                // 60); hiding the spinner also stops its listener from posting.
                mStatus -= mTempStatus01
                requireView().findViewById<Spinner>(R.id.spinnerTime01).visibility = View.GONE
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }

        // Same scheme as switch_01, using flags 256, 512 and 1024 tracked in mTempStatus02.
        requireView().findViewById<SwitchCompat>(R.id.switch_02).setOnCheckedChangeListener { _, b ->
            if (b) {
                requireView().findViewById<Spinner>(R.id.spinnerTime02).visibility = View.VISIBLE
                if (requireView().findViewById<Spinner>(R.id.spinnerTime02).selectedItem.toString().contains("15")){
                    mTempStatus02 = 256
                    mStatus += 256
                } else if (requireView().findViewById<Spinner>(R.id.spinnerTime02).selectedItem.toString().contains("30")){
                    mTempStatus02 = 512
                    mStatus += 512
                } else if (requireView().findViewById<Spinner>(R.id.spinnerTime02).selectedItem.toString().contains("60")){
                    mTempStatus02 = 1024
                    mStatus += 1024
                }
            } else {
                mStatus -= mTempStatus02
                requireView().findViewById<Spinner>(R.id.spinnerTime02).visibility = View.GONE
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }

        // Switches 03 to 07 each own one fixed flag: 2, 4, 8, 32 and 2048 respectively.
        requireView().findViewById<SwitchCompat>(R.id.switch_03).setOnCheckedChangeListener { _, b ->
            if (b) {
                mStatus += 2
            } else {
                mStatus -= 2
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.switch_04).setOnCheckedChangeListener { _, b ->
            if (b) {
                mStatus += 4
            } else {
                mStatus -= 4
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.switch_05).setOnCheckedChangeListener { _, b ->
            if (b) {
                mStatus += 8
            } else {
                mStatus -= 8
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.switch_06).setOnCheckedChangeListener { _, b ->
            if (b) {
                mStatus += 32
            } else {
                mStatus -= 32
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.switch_07).setOnCheckedChangeListener { _, b ->
            if (b) {
                mStatus += 2048
            } else {
                mStatus -= 2048
            }
            if (requireView().findViewById<LinearLayout>(R.id.llRoot).visibility == View.VISIBLE){
                updateSettings()
            }
        }
    }

    /**
     * Results come back through GetPushSettingsCallback, leading either to setSwitches or to the
     * error view.
     */
    private fun getPushSettings(){
        GetPushSettingsCallback(this).execute()
    }

    /** Sends the current push status to the server */
    private fun updateSettings() {
        // Sends the entire mStatus as a decimal string rather than a change, so the server always
        // gets the full current state.
        object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                {
                    // The braces build a lambda that is invoked at once, so the API call runs
                    // directly inside execute.
                    ApiUtil.updatePushNotificationSettings(mStatus.toString(), this)
                }()
            }

            override fun onSuccess(result: JSONObject) {
                // Guards the Toast, since the response may arrive after the fragment has left its
                // activity.
                if (isAdded) {
                    val resultState = result.getInt("result")
                    // A result of 1 gets no feedback; any other value shows the server's message.
                    if (resultState == 1) {

                    } else {
                        Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
        }.execute()
    }

    /**
     * Repeats the whole fetch-and-restore sequence.
     */
    override fun retryClick() {
        getPushSettings()
    }

    /**
     * Walks mStatusArr from largest to smallest, subtracting each value that still fits. For
     * example, 2628 takes 2048 (switch_07, leaving 580), then 512 (switch_02 at position 1,
     * leaving 68), then 64 (switch_01 at position 1, leaving 4), then 4 (switch_04, leaving 0).
     * Each isChecked change adds its flag to mStatus through the switch listeners without posting,
     * because llRoot is still hidden.
     */
    internal fun setSwitches(status: Int){
        var tempStatus = status
        for (i in mStatusArr.indices){
            val item = mStatusArr[i]
            if (tempStatus >= item){
                tempStatus -= item
                when(item){
                    4->requireView().findViewById<SwitchCompat>(R.id.switch_04).isChecked = true
                    8->requireView().findViewById<SwitchCompat>(R.id.switch_05).isChecked = true
                    32->requireView().findViewById<SwitchCompat>(R.id.switch_06).isChecked = true
                    64->{
                        // The selection is set before the switch is checked so the switch listener
                        // reads the restored time; false turns off the animation.
                        requireView().findViewById<Spinner>(R.id.spinnerTime01).setSelection(1, false)
                        requireView().findViewById<SwitchCompat>(R.id.switch_01).isChecked = true
                        requireView().findViewById<Spinner>(R.id.spinnerTime01).visibility = View.VISIBLE
                    }
                    128->{
                        requireView().findViewById<Spinner>(R.id.spinnerTime01).setSelection(2, false)
                        requireView().findViewById<SwitchCompat>(R.id.switch_01).isChecked = true
                        requireView().findViewById<Spinner>(R.id.spinnerTime01).visibility = View.VISIBLE
                    }
                    256->{
                        requireView().findViewById<Spinner>(R.id.spinnerTime02).setSelection(0, false)
                        requireView().findViewById<SwitchCompat>(R.id.switch_02).isChecked = true
                        requireView().findViewById<Spinner>(R.id.spinnerTime02).visibility = View.VISIBLE
                    }
                    512->{
                        requireView().findViewById<Spinner>(R.id.spinnerTime02).setSelection(1, false)
                        requireView().findViewById<SwitchCompat>(R.id.switch_02).isChecked = true
                        requireView().findViewById<Spinner>(R.id.spinnerTime02).visibility = View.VISIBLE
                    }

                    1024->{
                        requireView().findViewById<Spinner>(R.id.spinnerTime02).setSelection(2, false)
                        requireView().findViewById<SwitchCompat>(R.id.switch_02).isChecked = true
                        requireView().findViewById<Spinner>(R.id.spinnerTime02).visibility = View.VISIBLE
                    }
                    2048->requireView().findViewById<SwitchCompat>(R.id.switch_07).isChecked = true
                    1->{
                        requireView().findViewById<Spinner>(R.id.spinnerTime01).setSelection(0, false)
                        requireView().findViewById<SwitchCompat>(R.id.switch_01).isChecked = true
                        requireView().findViewById<Spinner>(R.id.spinnerTime01).visibility = View.VISIBLE
                    }

                    2->requireView().findViewById<SwitchCompat>(R.id.switch_03).isChecked = true
                }
            }
        }

        // Attached only after the loop, so the setSelection calls above did not pass through these
        // listeners; if one later reports the same selection, it subtracts and re-adds the same
        // flag, leaving mStatus unchanged.
        setSpinnerListeners()
        // From this point, switch toggles post updates to the server.
        requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.VISIBLE
    }

    private fun setSpinnerListeners(){

        // Logs a click only on finger release, and returns false so the spinner still handles the
        // touch and opens.
        requireView().findViewById<Spinner>(R.id.spinnerTime01).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                FireBaseUtility.logClickEvent(requireContext(), "推播：結標提醒時間")
            }
            false
        }


        requireView().findViewById<Spinner>(R.id.spinnerTime02).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                FireBaseUtility.logClickEvent(requireContext(), "推播：結標提醒時間")
            }
            false
        }


        requireView().findViewById<Spinner>(R.id.spinnerTime01).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(v_: AdapterView<*>) {

            }

            // Swaps the old time flag for the new one; for example, moving from 30 to 60 subtracts
            // 64 and adds 128.
            override fun onItemSelected(v_: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (v_.selectedItem.toString().contains("15")){
                    mStatus -= mTempStatus01
                    mTempStatus01 = 1
                    mStatus += 1
                } else if (v_.selectedItem.toString().contains("30")){
                    mStatus -= mTempStatus01
                    mTempStatus01 = 64
                    mStatus += 64
                } else if (v_.selectedItem.toString().contains("60")){
                    mStatus -= mTempStatus01
                    mTempStatus01 = 128
                    mStatus += 128
                }
                // Posts only while the spinner is shown, which is while switch_01 is on.
                if (requireView().findViewById<Spinner>(R.id.spinnerTime01).visibility == View.VISIBLE){
                    updateSettings()
                }
            }

        }
        requireView().findViewById<Spinner>(R.id.spinnerTime02).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(v_: AdapterView<*>) {

            }

            // Same swap as spinnerTime01, using 256, 512 and 1024 with mTempStatus02; it posts
            // only while switch_02 is on.
            override fun onItemSelected(v_: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (v_.selectedItem.toString().contains("15")){
                    mStatus -= mTempStatus02
                    mTempStatus02 = 256
                    mStatus += 256
                } else if (v_.selectedItem.toString().contains("30")){
                    mStatus -= mTempStatus02
                    mTempStatus02 = 512
                    mStatus += 512
                } else if (v_.selectedItem.toString().contains("60")){
                    mStatus -= mTempStatus02
                    mTempStatus02 = 1024
                    mStatus += 1024
                }
                if (requireView().findViewById<Spinner>(R.id.spinnerTime02).visibility == View.VISIBLE){
                    updateSettings()
                }
            }

        }
    }

    /**
     * Implemented by the host activity; toLogFragment is called from the balance-record menu item.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun toLogFragment()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the server fetch.
         */
        fun newInstance(): FragmentPushSetting {
            return FragmentPushSetting()
        }
    }

}
