/*
 * A login screen that checks an account and password, sends them to the server through an injected
 * repository, and reports the result to its host activity. The host must implement the nested
 * listener interface, which is captured in onAttach and cleared in onDetach. Input is checked
 * twice: live by text watchers attached in onResume, and again by checkInputData when the login
 * button is pressed. A successful reply goes to EntityMemberLogin; then, if AuthInfo reports a
 * login and a push token is stored, member data is fetched and the device is registered before the
 * host is told the login finished.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityMemberLogin
import com.pelredor.tpe.databinding.FragmentLoginBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ActivityResetPwd
import com.pelredor.tpe.utility.ToolsUtil
import com.pelredor.tpe.utility.ViewUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentLogin : Fragment() {
    private lateinit var binding: FragmentLoginBinding
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Created in onViewCreated and shown or dismissed by the login callbacks, so doLogin must not
     * run before the view exists.
     */
    internal lateinit var mDialog: ProgressDialog
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Built in onViewCreated and attached in onResume, so both must exist before the first resume.
     */
    private lateinit var accWatcher: TextWatcher
    private lateinit var pwdWatcher: TextWatcher

    companion object {
        /**
         * Shortest accepted password: a five-character password fails both the watcher and
         * checkInputData, a six-character one passes.
         */
        const val MINIMUM_PASSWORD_WORD = 6

        fun newInstance(): FragmentLogin {
            return FragmentLogin()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here guarantees that the mListener!! calls in onViewCreated and the click
        // handlers find a listener.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(com.pelredor.tpe.R.string.loading_login))

        accWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val accLength = editable.toString().length

                // Only emptiness is checked; any non-empty text clears the error, with no format
                // check.
                if (accLength == 0) {
                    binding.tilAccount.isErrorEnabled = true
                    binding.tilAccount.error = getString(R.string.check_emailempty)
                } else {
                    binding.tilAccount.isErrorEnabled = false
                }
            }
        }

        pwdWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val pwdLength = editable.toString().length

                // The zero check is already covered by the length test. For example, "abc" (3)
                // shows the error and "abcdef" (6) clears it.
                if (pwdLength == 0 || editable.toString().length < MINIMUM_PASSWORD_WORD) {
                    binding.tilPWD.isErrorEnabled = true
                    binding.tilPWD.error = getString(com.pelredor.tpe.R.string.register_error_pwd_empty)
                } else {
                    binding.tilPWD.isErrorEnabled = false
                }
            }
        }

        // Clears the host's title and sets its close icon for this screen.
        mListener!!.setTitle("")
        mListener!!.setCloseIcon()

        //clickView///////////////////////////////////////////////////
        binding.btnDoLogin.setOnClickListener {
            // The request is sent only when both fields pass checkInputData.
            if (checkInputData(binding.etAccount.text.toString(), binding.etPWD.text.toString())) {
                doLogin(binding.etAccount.text.toString(), binding.etPWD.text.toString())
            }
        }

        binding.btnRegister.setOnClickListener {
            mListener!!.toRegisterFragment()
        }

        binding.tvForgetPWD.setOnClickListener {
            ToolsUtil.changeActivity(it.context, ActivityResetPwd::class.java, null)
        }
    }


    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.LOGIN, javaClass.simpleName)

        // Watchers fire only after an edit, so untouched fields show no error until the login
        // button runs checkInputData.
        binding.etAccount.addTextChangedListener(accWatcher)
        binding.etPWD.addTextChangedListener(pwdWatcher)
    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Both checks always run, so both errors can appear together: email "" and password "abc" set
     * both errors and return false.
     */
    private fun checkInputData(email: String, password: String): Boolean {
        var result = true

        if (email.isEmpty()) {
            result = false
            binding.tilAccount.error = getString(R.string.check_emailempty)
        }

        if (password.isEmpty() || password.length < MINIMUM_PASSWORD_WORD) {
            result = false
            binding.tilPWD.error = getString(R.string.check_passwordempty)
        }

        return result
    }

    private fun doLogin(email: String, password: String) {
        // The trailing lambda returns the listener that receives this request's callbacks; onStart
        // shows the progress dialog and onFinish hides it.
        serverApiRepository.memberLogin(email, password) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    // The reply may arrive after the fragment is detached; the isAdded guard keeps
                    // it from touching the context or the cleared listener.
                    if (this@FragmentLogin.isAdded) {
                        EntityMemberLogin(result)
                        val token = AppInfo.pushToken
                        // With an empty push token, both getMember and device registration are
                        // skipped, but loginFinish below is still called.
                        if (AuthInfo.isLogin() && token.isNotEmpty()) {
                            val memberId = AuthInfo.id

                            getMember(memberId)
                            analyticsRepository.setUserId(memberId)
                            // The empty listener object overrides nothing, so this call relies on
                            // the interface's default callbacks and ignores the result.
                            serverApiRepository.createDeviceData(memberId, token) {
                                object : OnCallServerListener {}
                            }
                        }

                        mListener?.loginFinish()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (this@FragmentLogin.isAdded) {
                        // A server-side failure shows its own message in a dialog, while onError
                        // below shows only a generic toast and drops its message.
                        ViewUtil.showMsgDialog(context!!, R.string.err_login_failed, message)
                    }
                }

                override fun onError(message: String) {
                    if (this@FragmentLogin.isAdded) {
                        Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (this@FragmentLogin.isAdded) {
                        // Without this guard the dialog would be dismissed on a fragment that is
                        // no longer attached.
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Touches no views, so its callback needs no isAdded check; the reply is handed to
     * EntityGetMember.
     */
    internal fun getMember(memberId: String) {
        serverApiRepository.getMember(memberId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }
            }
        }
    }

    /**
     * The host implements this; finish is declared here but not called by this fragment.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)

        fun setCloseIcon()

        fun loginFinish()

        fun finish()

        fun toRegisterFragment()
    }
}
