/*
 * Runs the login screen: it checks the account and password fields, sends the login request and
 * reports the result to the host activity. The host must implement OnFragmentInteractionListener,
 * which onAttach enforces before any view code runs. onCreate builds the progress dialog and two
 * text watchers, and onResume attaches the watchers so errors appear while the user types. The
 * login button runs checkInputData and then doLogin, whose ServerCallback shows the dialog, calls
 * ApiUtil.memberLogin and, on success, hands control back through loginFinish.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityResetPwd
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil

import org.json.JSONObject

class FragmentLogin : Fragment() {
    /**
     * Created in onCreate, shown by the login callback's onStart and dismissed in its onFinish.
     */
    private lateinit var mDialog : ProgressDialog
    private lateinit var accWatcher : TextWatcher
    private lateinit var pwdWatcher : TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_login))

        accWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // An empty account shows the empty-email error. Any text hides it by turning the
                // error off rather than clearing the message.
                if (editable.toString().isEmpty()){
                    view!!.findViewById<TextInputLayout>(R.id.tilAccount).isErrorEnabled = true
                    view!!.findViewById<TextInputLayout>(R.id.tilAccount).error = getString(R.string.check_emailempty)
                } else {
                    view!!.findViewById<TextInputLayout>(R.id.tilAccount).isErrorEnabled = false
                }
            }
        }
        pwdWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The password needs at least 6 characters: "abc12" (5) shows the error and
                // "abc123" clears it.
                if(editable.toString().isEmpty() || editable.toString().length < 6) {
                    view!!.findViewById<TextInputLayout>(R.id.tilPWD).isErrorEnabled = true
                    view!!.findViewById<TextInputLayout>(R.id.tilPWD).error = getString(R.string.register_error_pwd_empty)
                } else {
                    view!!.findViewById<TextInputLayout>(R.id.tilPWD).isErrorEnabled = false
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()

        FireBaseUtility.logScreenName(activity!!, "登入", javaClass.simpleName)

        // The watchers read the fragment's view through view!!, so they are attached only here,
        // after onCreateView has run.
        view!!.findViewById<EditText>(R.id.etAccount).addTextChangedListener(accWatcher)
        view!!.findViewById<EditText>(R.id.etPWD).addTextChangedListener(pwdWatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mListener was set in onAttach, which runs before onViewCreated, so it is non-null here.
        mListener!!.setTitle("")
        mListener!!.setCloseIcon()

        this.view!!.findViewById<Button>(R.id.btnDoLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val memAcount = this@FragmentLogin.view!!.findViewById<EditText>(R.id.etAccount).text.toString()
                val memPwd = this@FragmentLogin.view!!.findViewById<EditText>(R.id.etPWD).text.toString()
                // Both fields are checked before returning, so errors for both can show after one
                // click.
                if(checkInputData(memAcount, memPwd)){
                    FireBaseUtility.logClickEvent(context!!,"登入")
                    // The fields are read again here, so the values sent are the ones on screen at
                    // click time.
                    doLogin(this@FragmentLogin.view!!.findViewById<EditText>(R.id.etAccount).text.toString(), this@FragmentLogin.view!!.findViewById<EditText>(R.id.etPWD).text.toString())
                }
            }
        })


        this.view!!.findViewById<Button>(R.id.btnRegister).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener!!.toRegisterFragment()
            }
        })

        this.view!!.findViewById<TextView>(R.id.tvForgetPWD).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                ToolsUtil.ChangeActivity(context!!,ActivityResetPwd::class.java,null)
            }
        })

    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement the listener makes attaching fail at once, instead of
        // failing later on a null mListener.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context!!.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the activity once detached.
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun setCloseIcon()
        fun setTitle(title:String)
        fun toRegisterFragment()
        fun loginFinish()
        fun finish()
    }
    private var mListener: OnFragmentInteractionListener? = null

    companion object {
        @JvmStatic
        fun newInstance() = FragmentLogin()
    }

    /**
     * Sets an error on each failing field and returns false if either fails. The password rule
     * matches pwdWatcher's 6-character minimum, but this uses the check_passwordempty message.
     */
    private fun checkInputData(email: String, password:String):Boolean{
        var checkResult = true

        if (email.isEmpty()){
            view!!.findViewById<TextInputLayout>(R.id.tilAccount).error = getString(R.string.check_emailempty)
            checkResult = false
        }
        if (password.isEmpty() || password.length < 6){
            view!!.findViewById<TextInputLayout>(R.id.tilPWD).error = getString(R.string.check_passwordempty)
            checkResult = false
        }

        return checkResult
    }

    private fun doLogin(email: String, password:String){
        // Calling execute passes this callback to ApiUtil.memberLogin, so the response comes back
        // to the methods below.
        val getFacebookToken = object :ApiUtil.Companion.ServerCallback{
            override fun onStart() {
                mDialog.show()
            }

            override fun execute() {
                ApiUtil.memberLogin(email, password, this)
            }

            override fun onSuccess(result: JSONObject) {
                // The response can arrive after the fragment has been detached. context!! and
                // mListener!! would then throw, so the result is ignored.
                if(isAdded) {
                    // A result of 1 means success. Any other value shows the server's "message"
                    // text in an error dialog.
                    if(result.getInt("result") == 1){
                        // The object is built only for what its constructor does with the
                        // response; it is not kept here.
                        EntityMemberLogin(result)
                        FireBaseUtility.createDevice(context!!)
                        mListener!!.loginFinish()
                    } else {
                        ViewUtil.showMsgDialog(context!!, R.string.err_login_failed, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded) {
                    // Network or system failures show a generic toast; errMsg is not shown to the
                    // user.
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                // The dialog is dismissed only while the fragment is still added.
                if (isAdded) {
                    mDialog.dismiss()
                }
            }
        }
        getFacebookToken.execute()
    }
}
