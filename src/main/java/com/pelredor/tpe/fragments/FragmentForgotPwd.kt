/*
 * Lets a user request a password-reset email for an address typed into a text field. The progress
 * dialog is built in onCreate, and the text watcher and send button are wired in onViewCreated; a
 * valid click runs sendMail. sendMail uses an ApiUtil ServerCallback whose hooks show and dismiss
 * that dialog around ApiUtil.sendResetPwdEmail and handle its JSON reply. The host activity must
 * implement OnFragmentInteractionListener, which is checked in onAttach and used to set the title
 * and icon and to move on to the reset screen. Every network hook first checks isAdded, because a
 * reply can arrive after the fragment has left its activity.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ViewUtil

import org.json.JSONObject

class FragmentForgotPwd : Fragment() {

    /**
     * Holds the host activity from onAttach until onDetach, and is null outside that window.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * It is lateinit because it needs a context, so it is built in onCreate; sendMail can only run
     * from the view's button, after onCreate has set it.
     */
    private lateinit var mDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_mail))
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_forgot_pwd, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is non-null here because the fragment lifecycle runs onAttach before any
        // view callback.
        mListener!!.setTitle(getString(R.string.register_forget))
        mListener!!.setCloseIcon()

        getView().findViewById<TextInputEditText>(R.id.et_mail).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This runs on each edit: an empty field shows the empty-mail error on the wrapping
            // layout, and any other text turns the error display off.
            override fun afterTextChanged(editable: Editable?) {

                if (editable!!.toString().isEmpty()){
                    getView().findViewById<TextInputLayout>(R.id.til_et_mail).isErrorEnabled = true
                    getView().findViewById<TextInputLayout>(R.id.til_et_mail).error = getString(R.string.register_error_mail_empty)
                } else {
                    getView().findViewById<TextInputLayout>(R.id.til_et_mail).isErrorEnabled = false
                }
            }
        })

        // The click checks the field again because the watcher only fires after an edit, so an
        // untouched empty field would otherwise reach sendMail.
        getView().findViewById<Button>(R.id.btnSendMail).setOnClickListener {

            if (getView().findViewById<TextInputEditText>(R.id.et_mail).text.toString().isEmpty()){
                getView().findViewById<TextInputLayout>(R.id.til_et_mail).error = getString(R.string.register_error_mail_empty)
            } else {
                sendMail()
            }
        }

        // Bring up the keyboard on the mail field once the screen has settled
        Handler().postDelayed({
            if (!isAdded || getView() == null) return@postDelayed
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY)
            // Runs one second after the view is created; if the view is gone by then, nothing is
            // done.
            getView().findViewById<TextInputEditText>(R.id.et_mail).requestFocus()
        },1000)
    }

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
    }

    private fun sendMail() {
        object: ApiUtil.Companion.ServerCallback(){
            override fun onStart() {
                mDialog.show()
            }

            override fun execute() {
                ApiUtil.sendResetPwdEmail(view.findViewById<TextInputEditText>(R.id.et_mail).text.toString().replace(" ",""),this)
            }

            override fun onSuccess(result: JSONObject) {
                // Once the fragment is detached, mListener and context are gone, so the reply is
                // dropped.
                if (isAdded){
                    // A "result" of 1 moves to the reset screen with the same space-stripped
                    // address; any other value shows the server's "message" in a dialog.
                    when (result.getInt("result")){
                        1 -> {
                            mListener!!.toResetPwdFragment(view.findViewById<TextInputEditText>(R.id.et_mail).text.toString().replace(" ",""))
                        }
                        else -> {
                            ViewUtil.showMsgDialog(context,R.string.err_mail_failed,result.getString("message"))
                        }
                    }
                }
            }

            /**
             * The user sees a generic system-error toast, and errMsg is not displayed.
             */
            override fun onFail(errMsg: String) {
                if (isAdded)
                    Toast.makeText(activity,getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }

            /**
             * The dialog is dismissed only while the fragment is still added.
             */
            override fun onFinish() {
                if (isAdded){
                    mDialog.dismiss()
                }
            }

        }.execute()
    }

    /**
     * This is the contract the host activity must meet for onAttach to accept it.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setCloseIcon()
        fun toResetPwdFragment(mail : String)
    }

    companion object {
        fun newInstance(): FragmentForgotPwd {
            return FragmentForgotPwd()
        }
    }
}
