/*
 * Shows a screen where the user types a code sent to a phone number, checks that code with the
 * server, and can ask for it to be sent again. newInstance packs five strings into the arguments,
 * onCreate reads them into fields, and onViewCreated wires the send and resend clicks. Each server
 * call is an anonymous ApiUtil ServerCallback: onStart shows the shared ProgressDialog, onFinish
 * dismisses it, and a reply whose "result" is 1 counts as success. Every UI step checks isAdded
 * first, so a reply that comes after the fragment has left its activity changes nothing on screen.
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ViewUtil

import kotlinx.android.synthetic.main.fragment_verify_code.*

import org.json.JSONObject

/**
 * Bundle keys written by newInstance and read back in onCreate; a key renamed in one place must be
 * renamed in the other.
 */
private const val ARG_PHONE = "phone"
private const val ARG_PWD_OLD = "oldPwd"
private const val ARG_PWD_2 = "pwd2"
private const val ARG_COUNTRY_ID = "countryId"
private const val ARG_COUNTRY_CODE = "countryCode"

class FragmentVerifyCode : Fragment() {

    /**
     * Created once in onCreate and reused by both editMphone and checkPhoneAuthCode; being
     * lateinit, it must not be touched before onCreate.
     */
    private lateinit var mDialog : ProgressDialog
    /**
     * Null until onCreate reads the arguments; editMphone asserts the phone, country id and both
     * password fields with !!, so they must be supplied through newInstance.
     */
    private var mParamPhone: String? = null
    private var mParamPwdOld: String? = null
    private var mParamPwd2 : String? = null
    private var mParamCountryId : String? = null
    private var mParamCountryCode : String? = null
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated and the OK button in showMsgDialog
     * use it with !!, which holds only while the fragment is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDialog = ProgressDialog(context)
        arguments?.let {
            mParamPhone = it.getString(ARG_PHONE)
            mParamPwdOld = it.getString(ARG_PWD_OLD)
            mParamPwd2 = it.getString(ARG_PWD_2)
            mParamCountryId = it.getString(ARG_COUNTRY_ID)
            mParamCountryCode = it.getString(ARG_COUNTRY_CODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_verify_code, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.run {
            setTitle(getString(R.string.mem_ver_code_title))
            setNormalBackIcon()
        }

        ViewUtil.setTextWatchers(etCode,tilCode,getString(R.string.mem_ver_code_title))
        // The format string's placeholders are filled with the country code first and the phone
        // second.
        tvSendPhone.text = String.format(getString(R.string.mem_ver_code_sent_msg),
                mParamCountryCode,mParamPhone)

        //send btn click listener
        btnDoSendSMS.setOnClickListener {
            // An empty field shows the error on the input layout and sends no request.
            if (etCode.text.toString().isEmpty()) {
                tilCode.error = getString(R.string.mem_ver_code_title)
            } else {
                checkPhoneAuthCode()
            }
        }

        //resend click listener
        tvResendSMS.setOnClickListener {
            // Resending repeats the editMphone call with the arguments given at creation.
            editMphone()
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity,"\u6703\u54e1\u8a8d\u8b49\uff1a\u624b\u6a5f\u8a8d\u8b49 \u8f38\u5165\u9a57\u8b49\u78bc",javaClass.simpleName)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Any host that does not implement the listener makes attaching fail with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the activity after detach.
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title:String)
        fun setNormalBackIcon()
        fun finish()
    }

    /**
     * A successful reply shows nothing beyond closing the progress dialog; only a reply whose
     * result is not 1 shows the server's message in a dialog.
     */
    private fun editMphone(){
        object: ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                if( isAdded){
                    mDialog.setMessage(getString(R.string.loading_sms_resend))
                    mDialog.show()
                }
            }
            override fun execute() {
                ApiUtil.editMphone(mParamCountryId!!,mParamPhone!!,mParamPwdOld!!,mParamPwd2!!,this)
            }
            override fun onSuccess(result: JSONObject) {
                if(isAdded){
                    if( result.getInt("result") != 1 ) {
                        ViewUtil.showMsgDialog(context,R.string.err_sms_resend,result.getString("message"))
                    }
                }
            }
            /**
             * errMsg is not shown; the user sees only a generic system error toast.
             */
            override fun onFail(errMsg: String) {
                if( isAdded ) {
                    val toast = Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            override fun onFinish(){
                if( isAdded ) {
                    mDialog.dismiss()
                }
            }
        }.execute()
    }

    /**
     * Sends the code exactly as typed in etCode; the check for an empty field happens in the click
     * listener beforehand.
     */
    private fun checkPhoneAuthCode(){
        object: ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                if(isAdded){
                    mDialog.setMessage(getString(R.string.loading_verify))
                    mDialog.show()
                }
            }
            override fun execute() {
                ApiUtil.CheckPhoneAuthCode(etCode.text.toString(),this)
            }
            override fun onSuccess(result: JSONObject) {
                if( isAdded ) {
                    // getMember is started without waiting for it, so the confirmation dialog
                    // appears at once while the member request runs on its own.
                    if( result.getInt("result") == 1 ) {
                        getMember()
                        showMsgDialog(R.string.mem_account_verify, getString(R.string.mem_ver_done))
                    }
                    else {
                        ViewUtil.showMsgDialog(context,R.string.err_mem_verify, result.getString("message"))
                    }
                }
            }
            override fun onFail(errMsg: String) {
                if( isAdded ) {
                    val toast = Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            override fun onFinish(){
                if( isAdded ) {
                    mDialog.dismiss()
                }
            }
        }.execute()
    }

    /**
     * Has no onStart or onFinish, so no progress dialog appears; the EntityGetMember built from a
     * result-1 reply is not kept, so any effect comes from its constructor.
     */
    private fun getMember(){
        object : ApiUtil.Companion.ServerCallback() {

            override fun execute() {
                ApiUtil.getMember(this)
            }
            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    if (result.getInt("result") == 1) {
                        EntityGetMember(result)

                    }
                }
            }
        }.execute()
    }

    /**
     * Not cancelable, so back and outside taps cannot close it; OK is the only way out and asks
     * the host to finish.
     */
    fun showMsgDialog(titleId:Int, message:String){
        val dialog = AlertDialog.Builder(context).create()
        dialog.setCancelable(false)
        dialog.setTitle(titleId)
        dialog.setMessage(message)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.common_str_ok)) { di, i ->
            mListener!!.finish()
        }
        dialog.show()

    }

    companion object {

        /**
         * All five values are non-null Strings, which the !! assertions in editMphone depend on.
         */
        fun newInstance( phone:String, oldPwd:String, pwd2:String, countryId:String, countryCode:String ) =
                FragmentVerifyCode().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PHONE, phone)
                        putString(ARG_PWD_OLD,oldPwd)
                        putString(ARG_PWD_2, pwd2)
                        putString(ARG_COUNTRY_ID,countryId)
                        putString(ARG_COUNTRY_CODE,countryCode)
                    }
                }
    }
}
