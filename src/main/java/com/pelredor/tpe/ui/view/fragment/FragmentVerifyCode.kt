/*
 * Runs the screen where the user types the code sent to their phone: the code and the stored
 * account id go to the server, and success ends with a dialog whose OK button closes the host.
 * newInstance packs phone, passwords and country data into the arguments, and onViewCreated reads
 * them back for the sent-to text and for resending. Both requests share one progress dialog, shown
 * in onStart and dismissed in onFinish. Every callback checks isAdded before touching the UI,
 * because replies can arrive after the fragment has left its host.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.databinding.FragmentVerifyCodeBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.ViewUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentVerifyCode : Fragment() {

    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Filled from arguments in onViewCreated and null before that; editMphone asserts four of them
     * non-null, so a resend throws if the fragment was built without newInstance.
     */
    private var mParamPhone: String? = null
    private var mParamPwdOld: String? = null
    private var mParamPwd2: String? = null
    private var mParamCountryId: String? = null
    private var mParamCountryCode: String? = null

    /**
     * Held only between onAttach and onDetach, so most calls use ?. to skip the host once it is
     * gone.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Created in onViewCreated, before any click can start a request that would show it.
     */
    internal lateinit var mDialog: ProgressDialog

    private lateinit var binding: FragmentVerifyCodeBinding

    /**
     * Fails at attach time if the host lacks the callbacks, rather than failing later on a null
     * listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVerifyCodeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDialog = ProgressDialog(context)

        // With no arguments every parameter stays null, which the sent-to text and editMphone then
        // receive.
        arguments?.run {
            mParamPhone = getString(ARG_PHONE)
            mParamPwdOld = getString(ARG_PWD_OLD)
            mParamPwd2 = getString(ARG_PWD_2)
            mParamCountryId = getString(ARG_COUNTRY_ID)
            mParamCountryCode = getString(ARG_COUNTRY_CODE)
        }

        //Toolbar
        mListener?.setTitle(getString(R.string.mem_ver_code_title))
        mListener?.setNormalBackIcon()

        //EditText watchers
        ViewUtil.setTextWatchers(binding.etCode, binding.tilCode, getString(R.string.mem_ver_code_title))

        //default text
        binding.tvSendPhone.text = String.format(getString(R.string.mem_ver_code_sent_msg), mParamCountryCode, mParamPhone)

        binding.btnDoSendSMS.setOnClickListener {
            // An empty code only marks the input layout with an error and never reaches the
            // server.
            if (binding.etCode.text.isEmpty()) {
                binding.tilCode.error = getString(R.string.mem_ver_code_title)
            } else {
                checkPhoneAuthCode()
            }
        }

        // A resend is done by submitting the same phone edit again, not by a separate resend
        // request.
        binding.tvResendSMS.setOnClickListener {
            editMphone()
        }
    }

    override fun onResume() {
        super.onResume()
        // The class's simple name is passed as the screen class reported with
        // ScreenPage.VERIFY_CODE.
        val screenClassOverride = javaClass.simpleName
        analyticsRepository.setScreen(ScreenPage.VERIFY_CODE, screenClassOverride)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops referring to the activity after detach.
        mListener = null
    }

    /**
     * Must be implemented by the activity hosting this fragment.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setNormalBackIcon()
        fun finish()
    }


    /**
     * No onSuccessful is handled here, so a successful resend only ends with onFinish dismissing
     * the progress dialog.
     */
    private fun editMphone() {
        serverApiRepository.editPhone(AuthInfo.id, mParamCountryId!!, mParamPhone!!, mParamPwdOld!!, mParamPwd2!!) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (isAdded) {
                        mDialog.setMessage(getString(R.string.loading_sms_resend))
                        mDialog.show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // The isAdded check above means context is attached when it is asserted
                        // non-null here.
                        ViewUtil.showMsgDialog(context!!, R.string.err_sms_resend, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // The server's message is dropped here; the user sees only the generic
                        // system error.
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (isAdded) mDialog.dismiss()
                }
            }
        }
    }

    /**
     * Sends the code exactly as typed, with no trimming, together with AuthInfo.id.
     */
    private fun checkPhoneAuthCode() {
        serverApiRepository.checkPhoneAuthCode(AuthInfo.id, binding.etCode.text.toString()) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (isAdded) {
                        mDialog.setMessage(getString(R.string.loading_verify))
                        mDialog.show()
                    }
                }

                /**
                 * getMember runs asynchronously, so the success dialog appears without waiting for
                 * the member reply.
                 */
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        getMember()
                        showMsgDialog(R.string.mem_account_verify, getString(R.string.mem_ver_done))
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        ViewUtil.showMsgDialog(context!!, R.string.err_mem_verify, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Only a successful reply is handled; the built EntityGetMember is discarded at once, so any
     * effect comes from its constructor alone.
     */
    internal fun getMember() {
        serverApiRepository.getMember(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        EntityGetMember(result)
                    }
                }
            }
        }
    }

    /**
     * Not cancelable, so OK is the only way out and it always calls the host's finish; the !!
     * throws if the fragment has been detached by the time OK is pressed.
     */
    fun showMsgDialog(titleId: Int, message: String) {

        val mAlertDialog = AlertDialog.Builder(requireContext()).create()
        mAlertDialog.setCancelable(false)
        mAlertDialog.setTitle(titleId)
        mAlertDialog.setMessage(message)
        mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.common_str_ok)) { dialog, which -> mListener!!.finish() }
        mAlertDialog.show()
    }

    companion object {

        /**
         * These keys must match those read in onViewCreated, or the fields stay null.
         */
        private const val ARG_PHONE = "phone"
        private const val ARG_PWD_OLD = "oldPwd"
        private const val ARG_PWD_2 = "pwd2"
        private const val ARG_COUNTRY_ID = "countryId"
        private const val ARG_COUNTRY_CODE = "countryCode"

        /**
         * Builds the fragment with all five values in its arguments, so they survive the fragment
         * being recreated.
         */
        fun newInstance(phone: String, oldPwd: String, pwd2: String, countryId: String, countryCode: String): FragmentVerifyCode {
            val fragment = FragmentVerifyCode()
            val args = Bundle()
            args.putString(ARG_PHONE, phone)
            args.putString(ARG_PWD_OLD, oldPwd)
            args.putString(ARG_PWD_2, pwd2)
            args.putString(ARG_COUNTRY_ID, countryId)
            args.putString(ARG_COUNTRY_CODE, countryCode)
            fragment.arguments = args
            return fragment
        }
    }
}
