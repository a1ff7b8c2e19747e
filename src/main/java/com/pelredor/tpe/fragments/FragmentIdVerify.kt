/*
 * Runs an identity-verification form for the member in the cached member record. If that record
 * already marks the ID card as authorised, the fragment only shows the done panel. Otherwise it
 * loads form options from the server and builds the captcha image and selectable reason rows. The
 * user's picks are then held in the fragment's fields and on the location button's tag. checkData
 * checks them in a fixed order and only then calls validId, whose success refreshes the member
 * record through getMember and swaps to the done panel, while a rejection loads a fresh captcha.
 */
package com.pelredor.tpe.fragments

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityFormData
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView

import java.util.Calendar

import org.jetbrains.anko.textColor
import org.json.JSONException
import org.json.JSONObject

class FragmentIdVerify : BaseFragment() {
    /**
     * Set in onAttach from the host and cleared in onDetach; the !! uses in onViewCreated,
     * onSuccess and hasError rely on the fragment being attached at that moment.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Issue date parts as sent to validId: the year is already converted and the month is
     * one-based. All three stay 0 until a date is picked, which checkData reads as "no date yet".
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0

    /**
     * Built in onCreate, so it exists before onDetach checks isShowing.
     */
    private lateinit var mDialog: ProgressDialog
    private var mSiteIdList = ArrayList<EntityFormData.SiteIds>()
    private var mReasonList = ArrayList<EntityFormData.Reasons>()
    /**
     * Assigned only on a successful getFormData response; showLocations and
     * setTextViewSelectedBackground read it, and reading it before then throws because it is
     * lateinit.
     */
    private lateinit var mEntityFormData:EntityFormData
    /**
     * One TextView per reason row, kept in the same order as mEntityFormData.reasons, so an index
     * into this list is also an index into reasons.
     */
    private val mTextViews=ArrayList<TextView>()

    /**
     * Id of the tapped reason row, empty until a row is tapped; checkData rejects an empty value.
     */
    private var mSelectedIdType:String = ""
    /**
     * Server key paired with the captcha image on screen; it is replaced whenever a new image is
     * loaded, so the typed answer is sent with the key of the picture the user saw.
     */
    private var mCaptchaKey:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_verify))
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_id_verify, container, false)
    }

    /**
     * Reads member_idcardisauth from the cached member data, so that data must be filled before
     * this fragment is shown; a null value throws at the !!.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setCloseIcon()
        mListener!!.setTitle(getString(R.string.mem_id_verify))

        if(EntityGetMember.MemberData.member_idcardisauth!!){
            this.view.findViewById<RelativeLayout>(R.id.rlDataArea).visibility = View.GONE
            this.view.findViewById<LinearLayout>(R.id.llHasVerify).visibility = View.VISIBLE
        }
        else {
            // Tapping the captcha image requests a new one.
            this.view.findViewById<SimpleDraweeView>(R.id.sdvCaptcha).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    getCaptcha()
                }
            })

            this.view.findViewById<Button>(R.id.btnChooseIssueDate).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The same button is handed to showDateDialog so the picked date is written
                    // onto it.
                    showDateDialog(this@FragmentIdVerify.view.findViewById<Button>(R.id.btnChooseIssueDate))
                }
            })
            this.view.findViewById<Button>(R.id.btnChooseIssueLocation).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showLocations()
                }
            })

            this.view.findViewById<Button>(R.id.btnIdVerifyCommit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    checkData()
                }
            })

            // Form data is fetched only for members not yet verified.
            getFormData()
        }

    }

    /**
     * Logs a different screen name on each resume depending on the current verification state.
     */
    override fun onResume() {
        super.onResume()
        if(EntityGetMember.MemberData.member_idcardisauth!!){
            FireBaseUtility.logScreenName(activity,"會員已認證：實名認證",javaClass.simpleName)
        }
        else{
            FireBaseUtility.logScreenName(activity,"會員認證：實名認證",javaClass.simpleName)
        }
    }

    /**
     * A host that does not implement the listener fails at attach time rather than later at the
     * first !! use.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        // Keeps the progress dialog from outliving the fragment if it detaches while validId is
        // running.
        if(mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    interface OnFragmentInteractionListener {
        fun setCloseIcon()
        fun setTitle(title: String)
    }

    /**
     * True from onStart until onFinish of getFormData. The delayed runnable checks it, so the
     * loading overlay appears only if the call is still running after 600 ms and fast responses
     * cause no flash.
     */
    internal var mIsCallAPI = false
    private fun getFormData() {
        val serverCallback = object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed(object : Runnable {
                    override fun run() {
                        if (isAdded && mIsCallAPI) {
                            view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                        }
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.getFormData(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        // A result of 1 means success; any other value carries a message that is
                        // shown in the error state.
                        if (result.getInt("result") == 1) {
                            mListener!!.setTitle(getString(R.string.mem_id_verify))
                            mSiteIdList.clear()
                            mReasonList.clear()

                            // Parses the response; setView then reads the captcha and reasons from
                            // this object.
                            mEntityFormData = EntityFormData(result)

                            setView()
                            hideError()
                        } else {
                            hasError()
                            val msg = result.getString("message")
                            setError(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        mIsCallAPI = false
                        hasError()
                        setError(getString(R.string.common_system_err))
                    }

                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    hasError()
                    setError(errMsg)
                }
            }

            // Runs after both success and failure, hiding the overlay and clearing the flag so a
            // still-pending delayed runnable does nothing.
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }
        }
        serverCallback.execute()
    }

    /**
     * Has no onStart or onFail, so a captcha refresh shows no loading state and a failed request
     * leaves the old image in place.
     */
    private fun getCaptcha(){
        val serverCallback = object : ApiUtil.Companion.ServerCallback() {

            override fun execute() {
                ApiUtil.getCaptcha(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        if (result.getInt("result") == 1) {
                            // Key and image come from the same data object, so they stay paired.
                            mCaptchaKey = result.getJSONObject("data").getString("key")
                            view.findViewById<SimpleDraweeView>(R.id.sdvCaptcha).setImageURI(result.getJSONObject("data").getString("image"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }
        serverCallback.execute()
    }

    /**
     * Sends every form value; the location id is read from the button tag set in showLocations,
     * which checkData has already confirmed is not null.
     */
    private fun validId(){
        val serverCallback = object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mDialog.show()
            }

            override fun execute() {
                ApiUtil.validId(
                    view.findViewById<EditText>(R.id.etIdNum).text.toString(),
                    mYear,
                    mMonth,
                    mDay,
                    view.findViewById<Button>(R.id.btnChooseIssueLocation).tag.toString(),
                    mSelectedIdType,
                    mCaptchaKey,
                    view.findViewById<EditText>(R.id.etCaptcha).text.toString(),this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        // On success the member record is refreshed in the background while the
                        // done panel is shown at once.
                        if (result.getInt("result") == 1) {
                            getMember()
                            view.findViewById<RelativeLayout>(R.id.rlDataArea).visibility = View.GONE
                            view.findViewById<LinearLayout>(R.id.llHasVerify).visibility = View.VISIBLE

                        } else {
                            // A rejected attempt loads a new captcha before the server's message
                            // is shown, so the next try uses a fresh key.
                            getCaptcha()
                            showSimpleDialog(result.getString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        mIsCallAPI = false
                        hasError()
                        setError(getString(R.string.common_system_err))
                    }

                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    showSimpleDialog(getString(R.string.common_system_err))
                }
            }

            // Dismisses the progress dialog after both success and failure.
            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()
                }
            }
        }
        serverCallback.execute()
    }

    private fun getMember() {
        val serverCallback = object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.getMember(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded && result.getInt("result") == 1) {
                    // Constructing EntityGetMember from the response is how the cached member data
                    // is refreshed; the instance itself is not kept.
                    EntityGetMember(result)
                }
            }
        }
        serverCallback.execute()
    }

    /**
     * Called after each successful getFormData; mTextViews is rebuilt so its indexes line up with
     * mEntityFormData.reasons.
     */
    fun setView(){
        mCaptchaKey = mEntityFormData.captchaKey

        var sdvCaptcha = view.findViewById<SimpleDraweeView>(R.id.sdvCaptcha)
        sdvCaptcha.setImageURI(mEntityFormData.captchaImage)

        mTextViews.clear()
        if(mEntityFormData.reasons.size > 0){
            var size = mEntityFormData.reasons.size
            for (i in 0 until size){
                var itemView = View.inflate(context,(R.layout.item_id_reason), null)
                var textView = itemView.findViewById<TextView>(R.id.tvIdReason)
                textView.setText(mEntityFormData.reasons.get(i).name)
                // Each row's listener captures its own index i, so tapping the third row selects
                // reasons[2].
                textView.setOnClickListener {
                    setTextViewSelectedBackground(i)
                }
                mTextViews.add(textView)

                view.findViewById<LinearLayout>(R.id.llIdReasons).addView(itemView)
            }

        }

        view.findViewById<RelativeLayout>(R.id.rlDataArea).visibility = View.VISIBLE
    }

    /**
     * Switches the title to the error title and hides the form; the error text itself is set
     * separately through setError.
     */
    fun hasError() {
        mListener!!.setTitle(getString(R.string.error_title))
        view.findViewById<RelativeLayout>(R.id.rlDataArea).visibility = View.GONE
    }

    /**
     * Retrying from the error state reloads the whole form.
     */
    override fun retryClick() {
        getFormData()
    }

    companion object {
        fun newInstance(): FragmentIdVerify {
            return FragmentIdVerify()
        }
    }

    /**
     * The picker opens on today, which is also set as its max date, so a future issue date cannot
     * be chosen; the earliest selectable day is the one set on calendar_min.
     */
    private fun showDateDialog(button: Button){
        var calendar = Calendar.getInstance()

        var dialog = DatePickerDialog(context, object: DatePickerDialog.OnDateSetListener{
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // Issue date is sent as a Republic of China (Minguo) year
                mYear = year - 1911
                // DatePicker months are zero-based, so a picked January (0) is stored and sent as
                // 1.
                mMonth = month + 1
                mDay = dayOfMonth

                calendar.set(year, month, dayOfMonth)
                // The format gets the converted year rather than the picked one, so the button
                // shows the same values that validId will send.
                val bodyPart = String.format(getString(R.string.mem_verify_id_year_format), mYear.toString(), mMonth.toString(), mDay.toString())

                button.setText(bodyPart)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        var calendar_min = Calendar.getInstance()
        calendar_min.set(2005, 0, 1)
        dialog.datePicker.minDate = calendar_min.timeInMillis
        dialog.datePicker.maxDate = calendar.timeInMillis

        dialog.show()
    }


    /**
     * Adds site names in siteids order, so the clicked position `which` maps straight back to the
     * same siteids entry.
     */
    private fun showLocations(){
        var alert = AlertDialog.Builder(context)
        alert.setTitle(R.string.mem_verify_id_location)
        var arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        var size = mEntityFormData.siteids.size
        for (i in 0 until size){
            arrayAdapter.add(mEntityFormData.siteids.get(i).name)
        }

        alert.setNegativeButton(R.string.cancel, { dialog, _ -> dialog.dismiss() })
        alert.setAdapter(arrayAdapter, object: DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface?, which: Int) {
                view.findViewById<Button>(R.id.btnChooseIssueLocation).setText(mEntityFormData.siteids.get(which).name)
                // The id goes into the tag; checkData treats a null tag as "no location picked".
                view.findViewById<Button>(R.id.btnChooseIssueLocation).tag = mEntityFormData.siteids.get(which).id
            }
        })
        alert.show()
    }

    /**
     * Walks every row so exactly one is highlighted: the tapped row gets black text and the
     * highlighted background and sets mSelectedIdType, and all others return to grey text on
     * white.
     */
    private fun setTextViewSelectedBackground(index:Int){
        var size = mTextViews.size
        for (i in 0 until size){
            if(i == index){
                mSelectedIdType = mEntityFormData.reasons.get(index).id
                mTextViews.get(i).textColor = Color.BLACK
                mTextViews.get(i).setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            }
            else
            {
                mTextViews.get(i).textColor = ContextCompat.getColor(context, R.color.color_8e8e93)
                mTextViews.get(i).setBackgroundResource(R.drawable.shape_corner_solid_white)
            }
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure with its message. For example, a
     * filled and accepted ID number with no date picked fails the date check and never reaches the
     * location check. The ID number is tested for emptiness untrimmed, then trimmed before
     * ToolsUtil.isValidTWPID.
     */
    private fun checkData(){
        if(view.findViewById<EditText>(R.id.etIdNum).text.toString().length == 0){
            showSimpleDialog(getString(R.string.mem_verify_id_err_id_num_empty))
        }
        else if(!ToolsUtil.isValidTWPID(view.findViewById<EditText>(R.id.etIdNum).text.toString().trim())){
            showSimpleDialog(getString(R.string.mem_verify_id_err_id_num_empty))
        }
        else if(mYear == 0 || mMonth == 0 || mDay == 0){
            showSimpleDialog(getString(R.string.mem_verify_id_err_date))
        }
        else if(view.findViewById<Button>(R.id.btnChooseIssueLocation).tag == null){
            showSimpleDialog(getString(R.string.mem_verify_id_err_location))
        }
        else if(mSelectedIdType.length == 0){
            showSimpleDialog(getString(R.string.mem_verify_id_err_type))
        }
        else if(view.findViewById<EditText>(R.id.etCaptcha).text.toString().length == 0){
            showSimpleDialog(getString(R.string.mem_verify_id_err_captcha))
        }
        else{
            // Reached only when every check above has passed.
            validId()
        }
    }
}
