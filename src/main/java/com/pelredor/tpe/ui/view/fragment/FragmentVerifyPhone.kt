/*
 * Lets a member confirm or change their mobile number before an SMS code is sent. A verified
 * member sees only a summary built from a bundled country JSON. Everyone else gets a phone form:
 * the server country list is loaded, then a country is preselected through setView and
 * getCountryCode, and the region picker's result also flows through getCountryCode. Pressing send
 * hashes the old and new numbers with the typed password when the number changed, calls editPhone,
 * and on success passes the number, hashes, country id and dial code to the host, which must
 * implement OnFragmentInteractionListener.
 */
package com.pelredor.tpe.ui.view.fragment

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
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.databinding.FragmentVerifyPhoneBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ActivityChooseRegion
import com.pelredor.tpe.utility.ToolsUtil
import com.pelredor.tpe.utility.ViewUtil
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

class FragmentVerifyPhone : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentVerifyPhoneBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    //countrys
    private var mDisplayCountry = ""
    /**
     * Country id sent to the server; seeded from MemberInfo and overwritten by every
     * getCountryCode call, including calls for ids missing from the JSON.
     */
    var mCountryId = ""
    /**
     * Dial code with a leading "+", or empty when the chosen country's JSON entry has no "code".
     */
    var mCountryCode = ""

    lateinit var mDialog: ProgressDialog
    /**
     * The stored number that edits are compared against; mOriCountryCode below keeps the first
     * dial code resolved and is never reassigned after that.
     */
    private var mOriPhoneNum = ""
    private var mOriCountryCode = ""

    /**
     * Hashes sent to editPhone and passed on to toInputCodeFragment; both are empty strings when
     * the number is unchanged.
     */
    var passwordOld = ""
    var password2 = ""
    /**
     * True while the country list request is in flight; cleared again by setView and by onFinish.
     */
    var mIsCallAPI = false
    /**
     * Maintained by the text watcher; it decides whether the password field is shown and whether
     * editMphone computes hashes.
     */
    private var mHasPhoneNumberChange = false
    /**
     * Raw text of the bundled country JSON, keyed by country id with "code", "name" and "cn_name"
     * fields; getCountryCode and setVerifyInfo parse it afresh on each call.
     */
    private var mJsonContent = ""
    var mListener: OnFragmentInteractionListener? = null
    private var mSelectedCountryItem: EntityCountry.CountryItem? = null
    /**
     * Assigned only when the country list request succeeds, and setView reads it, so setView must
     * run after that success.
     */
    lateinit var mEntityCountry: EntityCountry

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; if it does not, attaching throws a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentVerifyPhoneBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here and shown only while the editPhone request runs.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_sms))
        mListener?.setCloseIcon()
        mListener?.setTitle(getString(R.string.mem_account_verify))
        // Must be loaded before setVerifyInfo or getCountryCode runs, because both parse this
        // text.
        mJsonContent = ToolsUtil.loadJSONFile(requireContext())

        if (MemberInfo.member_countryid.isNotEmpty()) {
            mCountryId = MemberInfo.member_countryid
        }

        // A verified member skips the form entirely; the verify block is hidden and no country
        // list is fetched.
        if (MemberInfo.member_mphoneisauth) {
            binding.llVerifyBlock.visibility = View.GONE
            binding.llHasVerify.visibility = View.VISIBLE
            setVerifyInfo()
        } else {
            binding.llHasVerify.visibility = View.GONE
            // Used by setView to guess a country when no country id is stored.
            mDisplayCountry = Locale.getDefault().displayCountry
            mOriPhoneNum = MemberInfo.member_mphone
            binding.etPhone.setText(MemberInfo.member_mphone)
            // Puts the caret after the prefilled number.
            binding.etPhone.setSelection(binding.etPhone.getText().toString().length)
            binding.btnCountry.setOnClickListener(this)
            binding.btnDoSendSMS.setOnClickListener(this)
            ViewUtil.setTextWatchers(binding.etPhone, binding.tilPhone, getString(R.string.register_error_mobile_empty))
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable) {
                    // Example: with a stored "0912", typing "09123" sets the flag and expands the
                    // password field, and deleting back to "0912" collapses it; the visibility
                    // checks keep the animation from replaying on every keystroke.
                    mHasPhoneNumberChange = p0.toString() != mOriPhoneNum
                    if (mHasPhoneNumberChange) {
                        if (binding.tilPWD.visibility == View.GONE) {
                            ViewUtil.expandView(binding.tilPWD)
                        }
                    } else {
                        if (binding.tilPWD.visibility != View.GONE) {
                            ViewUtil.collapseView(binding.tilPWD)
                        }
                    }
                }
            })
            this.getCountryList()
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = ScreenPage.VERIFY_PHONE
        analyticsRepository.setScreen(screen, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCountry -> {
                val intent = Intent()
                intent.setClass(v.context, ActivityChooseRegion::class.java)
                // The chosen country comes back through onActivityResult under the same request
                // code.
                startActivityForResult(intent, REQUEST_CODE_GET_COUNTRY)
            }
            R.id.btnDoSendSMS -> {
                // An empty number only shows the field error; editMphone runs only when text is
                // present.
                if (binding.etPhone.getText().toString().isEmpty()) {
                    binding.tilPhone.error = getString(R.string.register_error_mobile_empty)
                } else {
                    editMphone()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for this request code that carries an Intent is handled; the "country"
        // extra is cast to a CountryItem, and its id goes through getCountryCode, which updates
        // mCountryId and the dial-code label.
        if (requestCode == REQUEST_CODE_GET_COUNTRY && data != null) {
            val b = data.extras
            val obj = b?.get("country")
            mSelectedCountryItem = obj as EntityCountry.CountryItem?
            getCountryCode(mSelectedCountryItem!!.id)
            binding.btnCountry.text = (mSelectedCountryItem!!.enName + " " + mSelectedCountryItem!!.cnName)
        }
    }

    /**
     * The host implements this; toInputCodeFragment receives everything the code-input step needs
     * after editPhone succeeds.
     */
    interface OnFragmentInteractionListener {
        fun setCloseIcon()
        fun setTitle(title: String)
        fun toInputCodeFragment(phone: String, oldPwd: String, pwd2: String, countryId: String, countryCode: String)
    }

    fun setView() {
        // Called from the country list success callback, so the form is revealed only once the
        // list has loaded.
        mIsCallAPI = false
        binding.llVerifyBlock.visibility = View.VISIBLE

        // With no stored id, the first country whose displayName contains the locale's display
        // country wins. Example: a locale display country of "Japan" selects the first entry whose
        // displayName contains "Japan".
        if (mCountryId.isEmpty()) {
            for (i in 0 until mEntityCountry.countryList.size) {
                if (mEntityCountry.countryList[i].displayName.contains(mDisplayCountry)) {
                    binding.btnCountry.text = mEntityCountry.countryList[i].displayName
                    getCountryCode(mEntityCountry.countryList[i].id)
                    mCountryId = mEntityCountry.countryList[i].id
                    break
                }
            }
        } else {
            // With a stored id, getCountryCode returns the JSON name in lowercase, and that is
            // compared with each entry's lowercased enName; the button label changes only on a
            // match.
            val countryName = this.getCountryCode(mCountryId)
            for (i in 0 until mEntityCountry.countryList.size) {
                val chkName = mEntityCountry.countryList[i].enName.lowercase(Locale.getDefault())
                if (chkName == countryName) {
                    binding.btnCountry.text = mEntityCountry.countryList[i].displayName
                    break
                }
            }
        }
    }
    /**
     * Always sets mCountryId first. It returns the lowercase JSON name, or "" when the id is
     * absent, the entry has no "code", or parsing fails. A missing "code" also clears the code
     * label and the phone field.
     */
    private fun getCountryCode(id: String): String {
        mCountryId = id

        try {
            val list = JSONObject(mJsonContent)
            if (list.has(mCountryId)) {
                val countryJO = list.getJSONObject(mCountryId)
                if (countryJO.has("code")) {
                    mCountryCode = "+" + countryJO.getString("code")
                    binding.tvCountryCode.visibility = View.VISIBLE
                    binding.tvCountryCode.text = mCountryCode
                    // Only the first dial code resolved is kept as the original.
                    if (mOriCountryCode.isEmpty()) {
                        mOriCountryCode = mCountryCode
                    }
                    return countryJO["name"].toString().lowercase(Locale.getDefault())
                } else {
                    mCountryCode = ""
                    binding.tvCountryCode.visibility = View.GONE
                    binding.tvCountryCode.text = ""
                    binding.etPhone.setText("")
                    return ""
                }
            } else {
                return ""
            }
        } catch (e: JSONException) {
            Timber.e(e)
            return ""
        }
    }

    /**
     * Fills the verified message from the name, cn_name, "+"-prefixed code and stored phone; if
     * the id or its "code" is missing, the text is left unchanged.
     */
    private fun setVerifyInfo() {
        try {
            val list = JSONObject(mJsonContent)
            if (list.has(MemberInfo.member_countryid)) {
                val c = list.getJSONObject(MemberInfo.member_countryid)
                if (c.has("code")) {
                    binding.tvVerifyMsg.text = String.format(getString(R.string.mem_verify_done_msg), c.getString("name"), c.getString("cn_name"), ("+" + c.getString("code")), MemberInfo.member_mphone)
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * onStart shows the loading view, success builds the country entity and calls setView, failure
     * and error hide the form and show the error panel, and onFinish hides the loading view. Every
     * callback checks isAdded because it may arrive after the fragment has left its activity.
     */
    private fun getCountryList() {
        serverApiRepository.getCountryList({ object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                // mIsCallAPI was set on the previous line, so in practice only isAdded decides
                // here.
                if (isAdded && mIsCallAPI) {
                    binding.viewLoading.root.visibility = View.VISIBLE
                }
            }
            override fun onSuccessful(data: JSONObject) {
                if (isAdded) {
                    mEntityCountry = EntityCountry(data)
                    mListener?.setTitle(getString(R.string.mem_account_verify))
                    setView()
                }
            }
            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    binding.llVerifyBlock.visibility = View.GONE
                    mListener?.setTitle(getString(R.string.error_title))
                    showError(message)
                }
            }
            override fun onError(message: String) {
                if (isAdded) {
                    mListener?.setTitle(getString(R.string.error_title))
                    binding.llVerifyBlock.visibility = View.GONE
                    showError(message)
                }
            }
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        }})
    }

    /**
     * Hides the error panel and repeats the country list request, which brings back the loading
     * view.
     */
    override fun retryClick() {
        binding.viewError.root.visibility = View.GONE
        getCountryList()
    }
    /**
     * When the number changed, each hash is md5 of a number, the typed password and a fixed
     * suffix: passwordOld uses the original number and password2 uses the new one. Example: old
     * "0912", new "0934" and password "abc" hash "0912abc" and "0934abc", each followed by the
     * suffix.
     */
    private fun editMphone() {
        if (mHasPhoneNumberChange) {
            passwordOld = ToolsUtil.md5(mOriPhoneNum + binding.etPWD.text + "buy4uTW")
            password2 = ToolsUtil.md5(binding.etPhone.getText().toString() + binding.etPWD.text + "buy4uTW")
        } else {
            passwordOld = ""
            password2 = ""
        }
        // Sends the member's AuthInfo.id, the current country id and the typed number along with
        // both hashes.
        serverApiRepository.editPhone(AuthInfo.id, mCountryId, binding.etPhone.getText().toString(), passwordOld, password2, object : OnCallServerListener {
            override fun onStart() {
                if (isAdded) {
                    mDialog.show()
                }
            }
            override fun onSuccessful(data: JSONObject) {
                if (isAdded) {
                    // Only success moves on to the code-input step; the number is read from the
                    // field again at this point.
                    mListener!!.toInputCodeFragment(binding.etPhone.getText().toString(), passwordOld, password2, mCountryId, mCountryCode)
                }
            }
            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    // A server rejection shows its message in a dialog, while the error callback
                    // below shows only a generic toast.
                    ViewUtil.showMsgDialog(getContext()!!, R.string.err_sms, message)
                }
            }
            override fun onError(message: String) {
                if (isAdded) {
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFinish() {
                if (isAdded) {
                    // The progress dialog is dismissed on finish whatever the outcome.
                    mDialog.dismiss()
                }
            }
        })
    }

    /**
     * Reveals the error panel with the message and rebinds the retry button each time it is shown.
     */
    fun showError(errorMessage: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        binding.viewError.btnDoRetry.setOnClickListener {
            retryClick()
        }
    }

    companion object {

        /**
         * Ties the region picker launch in onClick to its result in onActivityResult.
         */
        private const val REQUEST_CODE_GET_COUNTRY = 3254

        fun newInstance(): FragmentVerifyPhone {
            return FragmentVerifyPhone()
        }
    }
}
