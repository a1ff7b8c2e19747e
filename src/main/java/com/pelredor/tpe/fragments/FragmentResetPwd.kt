/*
 * Lets the user finish a password reset for a mail address handed in through newInstance. The
 * address is shown read-only, the verification code and new password fields are checked locally,
 * and then posted to the server; a second button asks the server to resend the reset mail. The
 * host activity must implement OnFragmentInteractionListener, which sets the title and back icon
 * and is asked to finish after a successful reset. Both requests share one ProgressDialog, shown
 * in a ServerCallback's onStart and dismissed in its onFinish, and their results are handled only
 * while the fragment is still added.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ViewUtil
import org.json.JSONObject

class FragmentResetPwd : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so the !! uses below hold only while the fragment
     * is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Built in onCreate and reused by both requests; touching it before onCreate throws for an
     * uninitialized lateinit.
     */
    private lateinit var mDialog: ProgressDialog
    /**
     * Stays null if the fragment was created without an arguments bundle, that is, not through
     * newInstance.
     */
    private var mMailAdd: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_reset))
        if (arguments != null) {
            mMailAdd = arguments!!.getString(ARG_MAIL_ADDRESS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        FireBaseUtility.logScreenName(activity as Activity, "重置密碼", javaClass.simpleName)
    }

    override fun onCreateView(
            inflater: LayoutInflater?, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater!!.inflate(R.layout.fragment_reset_pwd, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.pwd_reset))
        mListener!!.setNormalBackIcon()
        requireView().findViewById<TextView>(R.id.tvMailAdd).text = String.format(getString(R.string.pwd_send_done), mMailAdd)
        // The field is disabled so the address from the arguments is the one submitted, yet
        // checkInputData still checks it for emptiness.
        requireView().findViewById<EditText>(R.id.et_mail).isEnabled = false
        requireView().findViewById<EditText>(R.id.et_mail).setText(mMailAdd)

        // The reset request is sent only when every check in checkInputData passes.
        requireView().findViewById<Button>(R.id.btnResetPwd).setOnClickListener {
            if (checkInputData())
                resetPasswordAction()
        }

        // Resending skips checkInputData and uses whatever the disabled mail field holds.
        requireView().findViewById<Button>(R.id.btnReSendMail).setOnClickListener {
            sendMail()
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field gets its error
     * shown at once; the result is false if any check failed.
     */
    private fun checkInputData(): Boolean {
        var checkFlag = true
        if (requireView().findViewById<EditText>(R.id.et_mail).text.toString().isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.til_et_mail).error = getString(R.string.register_error_mail_empty)
            checkFlag = false
        }

        if (requireView().findViewById<EditText>(R.id.et_code).text.toString().isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.til_et_code).error = getString(R.string.pwd_verify_code_error)
            checkFlag = false
        }

        // A password needs at least 6 characters, so "abc12" (5 characters) fails here.
        if (requireView().findViewById<EditText>(R.id.et_new_pwd).text.toString().length < 6) {
            requireView().findViewById<TextInputLayout>(R.id.til_et_new_pwd).error = getString(R.string.register_error_pwd_empty)
            checkFlag = false
        }

        if (requireView().findViewById<EditText>(R.id.et_new_pwd_confirm).text.toString().length < 6) {
            requireView().findViewById<TextInputLayout>(R.id.til_et_new_pwd_confirm).error = getString(R.string.register_error_pwd_confirm_empty)
            checkFlag = false
        }

        // This check writes to the same confirm layout as the length check above. For example, new
        // "abcdef" and confirm "abc" show the mismatch message, which replaces the too-short
        // message.
        if (requireView().findViewById<EditText>(R.id.et_new_pwd).text.toString() != requireView().findViewById<EditText>(R.id.et_new_pwd_confirm).text.toString()) {
            requireView().findViewById<TextInputLayout>(R.id.til_et_new_pwd_confirm).error = getString(R.string.register_error_pwd_not_match)
            checkFlag = false
        }

        return checkFlag
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement the listener makes attaching fail with a
        // RuntimeException.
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

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setNormalBackIcon()
        fun finish()
    }

    private fun resetPasswordAction() {
        // The anonymous callback is started by the execute() call at its end and passes itself to
        // ApiUtil so the server reply comes back to its onSuccess or onFail.
        object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mDialog.show()
            }

            override fun execute() {
                // Spaces are stripped from the mail address only; the password and code are sent
                // exactly as typed.
                ApiUtil.resetPasswordAction(
                        requireView().findViewById<EditText>(R.id.et_mail).text.toString().replace(" ", ""),
                        requireView().findViewById<EditText>(R.id.et_new_pwd).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_new_pwd_confirm).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_code).text.toString(),
                        this
                )
            }

            override fun onSuccess(result: JSONObject) {
                // The reply can arrive after the fragment is removed, when getString and activity
                // would no longer work.
                if (isAdded) {
                    // A result of 1 means success and closes the screen through the listener; any
                    // other value shows the server's "message" string.
                    if (result.getInt("result") == 1) {
                        Toast.makeText(activity as Context, getString(R.string.pwd_reset_done), Toast.LENGTH_SHORT).show()
                        mListener!!.finish()
                    } else
                        Toast.makeText(activity as Context, result.getString("message"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded)
                    Toast.makeText(activity as Context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (isAdded)
                    // The dialog is left open if the fragment is no longer added when the request
                    // ends.
                    mDialog.dismiss()
            }
        }.execute()
    }

    private fun sendMail() {
        object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mDialog.show()
            }

            override fun execute() {
                ApiUtil.sendResetPwdEmail(requireView().findViewById<EditText>(R.id.et_mail).text.toString().replace(" ", ""), this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    if (result.getInt("result") == 1) {
                        // On success "message" is read as a JSON array and its first element is
                        // shown; on failure it is read as a plain string.
                        Toast.makeText(activity as Context, result.getJSONArray("message").get(0).toString(), Toast.LENGTH_SHORT).show()
                    } else
                        ViewUtil.showMsgDialog(context!!, R.string.err_mail_failed, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded)
                    Toast.makeText(activity as Context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (isAdded)
                    mDialog.dismiss()
            }
        }.execute()
    }

    companion object {
        private const val ARG_MAIL_ADDRESS = "mail_address"

        /**
         * Stores the mail address under ARG_MAIL_ADDRESS, where onCreate reads it back.
         */
        fun newInstance(mail: String): FragmentResetPwd {
            val fragment = FragmentResetPwd()
            val args = Bundle()
            args.putString(ARG_MAIL_ADDRESS, mail)
            fragment.arguments = args
            return fragment
        }
    }
}
