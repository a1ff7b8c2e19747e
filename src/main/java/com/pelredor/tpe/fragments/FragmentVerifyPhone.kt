/*
 * Drives the phone verification screen. If the member's phone is already authenticated, it only
 * shows a summary built from a bundled country JSON. Otherwise it loads the country list from the
 * server, preselects a country and lets the user edit the number and request an SMS. onAttach
 * binds the host listener, onViewCreated loads the JSON and picks the branch, the country-list
 * callback calls setView, and getCountryCode keeps mCountryId, mCountryCode and the code label in
 * step. Sending the SMS hashes the old and new credentials and, on server success, passes
 * everything to the listener's toInputCodeFragment.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityChooseRegion
import com.pelredor.tpe.entities.EntityCountry
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_verify_phone.*

import org.json.JSONException
import org.json.JSONObject

class FragmentVerifyPhone : BaseFragment(), View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach. The code dereferences it with !!, so anything that
     * uses it must run while the fragment is attached.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Created in onCreate and shown only while an editMphone request is running.
     */
    private lateinit var mDialog: ProgressDialog
    /**
     * True while the country-list request is running. The delayed loading view checks it, so a
     * fast response never shows the loading view; setView also resets it.
     */
    internal var mIsCallAPI = false
    /**
     * Set by the phone field watcher whenever the text differs from mOriPhoneNum. editMphone uses
     * it to choose between hashed values and empty strings.
     */
    private var mHasPhoneNumberChange = false
    /**
     * Assigned only on a successful country-list response, so setView must not run before that.
     */
    lateinit var mEntityCountry: EntityCountry
    private var mSelectedCountryItem: EntityCountry.CountryItem? = null
    /**
     * Country name of the default locale, matched as a substring against displayName_2 to
     * preselect a country.
     */
    private var mDisplayCountry = ""
    /**
     * Country id sent to the server. It starts from the member record and is overwritten by every
     * getCountryCode call.
     */
    private var mCountryId = ""
    /**
     * Dialling code prefixed with "+", or empty when the chosen country's JSON block has no code.
     */
    private var mCountryCode = ""
    /**
     * Number from the member record. It is the baseline for change detection and for the old hash.
     */
    private var mOriPhoneNum = ""
    /**
     * Holds the first dialling code resolved; getCountryCode never changes it after that.
     */
    private var mOriCountryCode = ""
    private var passwordOld = ""
    private var password2 = ""

    /**
     * Raw text of the bundled country JSON, parsed again on each lookup. Keys are country ids
     * whose objects carry code, name and cn_name.
     */
    private var mJsonContent = ""

    companion object {

        fun newInstance(): FragmentVerifyPhone {
            return FragmentVerifyPhone()
        }

        /**
         * Matched in onActivityResult to recognise the result coming back from
         * ActivityChooseRegion.
         */
        private const val REQUEST_CODE_GET_COUNTRY = 3254
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the view exists, so it is ready by the time an SMS request starts.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_sms))
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_verify_phone, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The screen name logged depends on whether the member's phone is already authenticated.
        if (EntityGetMember.MemberData.member_mphoneisauth) {
            FireBaseUtility.logScreenName(
                    activity as Activity,
                    "會員已認證：手機認證",
                    javaClass.simpleName
            )
        } else {
            FireBaseUtility.logScreenName(
                    activity as Activity,
                    "會員認證：手機認證",
                    javaClass.simpleName
            )
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach runs before onViewCreated, so mListener is already set here.
        mListener!!.setCloseIcon()
        mListener!!.setTitle(getString(R.string.mem_account_verify))

        // Must be loaded before setVerifyInfo or getCountryCode parse it. Both catch
        // JSONException, so an unparsable file just leaves the labels unchanged.
        mJsonContent = ToolsUtil.loadJSONFile(context)

        if (EntityGetMember.MemberData.member_countryid.isNotEmpty()) {
            mCountryId = EntityGetMember.MemberData.member_countryid
        }

        // Verified members only see the summary. The country request and the click listeners are
        // never set up on this branch.
        if (EntityGetMember.MemberData.member_mphoneisauth) {
            llVerifyBlock.visibility = View.GONE
            llHasVerify.visibility = View.VISIBLE
            setVerifyInfo()
        } else {
            llHasVerify.visibility = View.GONE

            val current = Locale.getDefault()
            mDisplayCountry = current.displayCountry
            mOriPhoneNum = EntityGetMember.MemberData.member_mphone
            etPhone.setText(EntityGetMember.MemberData.member_mphone)
            // Places the cursor after the prefilled number.
            etPhone.setSelection(etPhone.text.toString().length)
            btnCountry.setOnClickListener(this)
            btnDoSendSMS.setOnClickListener(this)

            // Besides this shared watcher for the empty-number error, a second watcher below
            // toggles the password field.
            ViewUtil.setTextWatchers(
                    etPhone,
                    tilPhone,
                    getString(R.string.register_error_mobile_empty)
            )

            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // For example, with an original number of 123, typing 1234 marks a change and
                    // expands tilPWD. Deleting back to 123 clears the flag and collapses it.
                    when (s.toString() != mOriPhoneNum) {

                        true -> {
                            mHasPhoneNumberChange = true

                            //密碼欄位
                            if (tilPWD.visibility == View.GONE) {
                                ViewUtil.expandView(tilPWD)
                            }

                        }//end true

                        else -> {
                            mHasPhoneNumberChange = false

                            //密碼欄位
                            if (tilPWD.visibility != View.GONE) {
                                ViewUtil.collapseView(tilPWD)
                            }
                        }//end else

                    }

                }//end afterTextChanged

            })

            // The list arrives asynchronously, and setView runs from its success callback.
            getCountryList()
        }//end else
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement the interface, or attaching fails with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context


        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The async callbacks check isAdded before touching mListener, which stays null after this
        // point.
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun setCloseIcon()
        fun setTitle(title: String)
        /**
         * Receives the number, the two hashes (empty when the number is unchanged), the country id
         * and the dialling code once the server accepts the request.
         */
        fun toInputCodeFragment(
            phone: String,
            oldPwd: String,
            pwd2: String,
            countryId: String,
            countryCode: String
        )
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnCountry -> {
                // 跳轉選擇國家頁面
                val intent = Intent()
                intent.setClass(
                        context,
                        ActivityChooseRegion::class.java
                )
                startActivityForResult(
                        intent,
                        REQUEST_CODE_GET_COUNTRY
                )
            }

            R.id.btnDoSendSMS -> {
                // An empty number shows an error on the layout and sends nothing. Any non-empty
                // text goes straight to editMphone.
                if (etPhone.text.toString().isEmpty()) {
                    tilPhone.error = getString(R.string.register_error_mobile_empty)
                } else {
                    editMphone()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a returned Intent is used. Its "country" extra is the picked item, whose id goes to
        // getCountryCode; that updates mCountryId and the code label, and may clear the phone
        // field.
        if (requestCode == REQUEST_CODE_GET_COUNTRY && data != null) {
            mSelectedCountryItem =
                    data.extras?.get("country") as EntityCountry.CountryItem?

            getCountryCode(mSelectedCountryItem!!.id)
            // The button shows enName and cnName joined by a space.
            val selectedCountry =
                (mSelectedCountryItem?.enName!!) + " " + (mSelectedCountryItem?.cnName!!)

            btnCountry.text = selectedCountry

        }
    }

    /**
     * Runs after the country list loads. With no stored id, it picks the first entry whose
     * displayName_2 contains the locale's country name. With a stored id, it resolves that id
     * through getCountryCode and matches the returned lowercased name against each lowercased
     * enName. Both loops stop at the first match; if nothing matches, the button text is left as
     * it was.
     */
    internal fun setView() {
        mIsCallAPI = false

        llVerifyBlock.visibility = View.VISIBLE

        if (mCountryId.isEmpty()) {
            for (i in 0 until mEntityCountry.countryList.size) {
                if (mEntityCountry.countryList[i].displayName_2!!.contains(mDisplayCountry)) {
                    btnCountry.text = mEntityCountry.countryList[i].displayName_2

                    getCountryCode(mEntityCountry.countryList[i].id)

                    mCountryId = mEntityCountry.countryList[i].id
                    return
                }
            }

        } else {
            // The returned value is the block's lowercased "name", or "" when the id or its code
            // is missing from the JSON.
            val code =
                getCountryCode(mCountryId)
            for (i in 0 until mEntityCountry.countryList.size) {
                if (mEntityCountry.countryList[i].enName!!.toLowerCase() == code) {
                    btnCountry.text = mEntityCountry.countryList[i].displayName_2
                    return
                }
            }
        }
    }

    /**
     * Resolves a country id against the bundled JSON and always stores it in mCountryId, even when
     * the id is absent. For example, a block with code 44 and name United Kingdom sets
     * mCountryCode to "+44", shows it in the label and returns "united kingdom".
     */
    private fun getCountryCode(countryStr: String): String {
        mCountryId = countryStr

        try {
            val blocksRoot = JSONObject(mJsonContent)
            if (blocksRoot.has(mCountryId)) {

                val block = blocksRoot.getJSONObject(mCountryId)

                if (block.has("code")) {
                    mCountryCode =
                            "+" + block.getString("code")

                    tvCountryCode.visibility = View.VISIBLE
                    tvCountryCode.text = mCountryCode

                    if (mOriCountryCode.isEmpty()) {
                        mOriCountryCode = mCountryCode
                    }

                    return block.get("name").toString()?.toLowerCase()
                } else {
                    // A block without a code clears the dialling code, hides the label and empties
                    // the phone field. Emptying the field also fires the change watcher.
                    mCountryCode = ""
                    tvCountryCode.visibility = View.GONE
                    tvCountryCode.text = ""

                    etPhone.setText("")
                }
            }//end has

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Fills the verified message from the member's country block. The format arguments are name,
     * cn_name, the code prefixed with "+", and the phone number. Nothing is set if the id or its
     * code is missing.
     */
    private fun setVerifyInfo() {
        try {
            val blocksRoot = JSONObject(mJsonContent)
            if (blocksRoot.has(EntityGetMember.MemberData.member_countryid)) {

                val block = blocksRoot.getJSONObject(EntityGetMember.MemberData.member_countryid)

                if (block.has("code")) {
                    tvVerifyMsg.text = String.format(
                            getString(R.string.mem_verify_done_msg),
                            block.getString("name"),
                            block.getString("cn_name"),
                            "+" + block.getString("code"),
                            EntityGetMember.MemberData.member_mphone
                    )
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 取得國家清單
     * */
    private fun getCountryList() {

        // Anonymous callback whose execute passes the callback itself to ApiUtil, so the
        // overridden handlers receive the response.
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true

                // Show the loading view only if the call is still running after a short delay
                rlLoadingRoot.postDelayed({
                    // Runs 600 ms later and shows the loading view only if the fragment is still
                    // attached and the request has not finished.
                    if (isAdded && mIsCallAPI) {
                        rlLoadingRoot.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.GetCountryList(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A result of 1 means success. Any other value hides the form and shows the
                    // server message through setError; retryClick then reloads the list.
                    if (result.getInt("result") == 1) {
                        mEntityCountry = EntityCountry(result)
                        mListener!!.setTitle(getString(R.string.mem_account_verify))
                        setView()
                    } else {
                        llVerifyBlock.visibility = View.GONE

                        mListener!!.setTitle(getString(R.string.error_title))
                        setError(result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mListener!!.setTitle(getString(R.string.error_title))

                    llVerifyBlock.visibility = View.GONE
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Clearing the flag here also cancels the effect of a still-pending delayed
                    // show.
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                }
            }

        }.execute()

    }

    /**
     * Requests the list again; setView runs again on success.
     */
    override fun retryClick() {
        getCountryList()
    }

    /**
     * 手機號碼--更換
     * */
    private fun editMphone() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                if (isAdded) {
                    mDialog.show()
                }
            }

            override fun execute() {
                // When the number changed, passwordOld is md5 of the original number, the entered
                // password and a fixed suffix, and password2 is md5 of the new number with the
                // same password and suffix. When the number is unchanged, both are empty strings.
                if (mHasPhoneNumberChange) {
                    passwordOld =
                        ToolsUtil.md5(mOriPhoneNum + etPWD.text.toString() + "SALT_PLACEHOLDER")
                    password2 =
                        ToolsUtil.md5(etPhone.text.toString() + etPWD.text.toString() + "SALT_PLACEHOLDER")
                } else {
                    passwordOld = ""
                    password2 = ""
                }

                ApiUtil.editMphone(
                    mCountryId,
                    etPhone.text.toString(),
                    passwordOld,
                    password2,
                    this
                )
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    if (result.getInt("result") == 1) { //成功

                        // The same hashes sent to the server are forwarded, so the next step works
                        // with identical values.
                        mListener!!.toInputCodeFragment(
                            etPhone.text.toString(),
                            passwordOld,
                            password2,
                            mCountryId,
                            mCountryCode
                        )

                    } else {
                        // A result other than 1 keeps the user on this screen and shows the server
                        // message in a dialog.
                        ViewUtil.showMsgDialog(context, R.string.err_sms, result.getString("message"))
                    }//end else
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Dismissed after every request, whether it succeeded or failed.
                    mDialog.dismiss()
                }
            }

        }.execute()
    }
}
