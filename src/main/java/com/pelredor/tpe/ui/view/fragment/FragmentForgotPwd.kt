/*
 * Lets the user ask the server for a password-reset email. The mail field shows an error while it
 * is empty, and the send button checks it again before calling sendMail. sendMail strips the
 * spaces from the address and sends it to the repository. A listener built for that call shows a
 * progress dialog while the call runs. On success it passes the same stripped address to the host
 * activity so it can open the reset step; failures show a dialog or a toast. The host activity
 * must implement the nested interface: onAttach enforces this and onDetach clears the reference.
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
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.databinding.FragmentForgotPwdBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.ViewUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentForgotPwd : Fragment() {

    private lateinit var binding: FragmentForgotPwdBinding

    /**
     * Created in onViewCreated, so sendMail must only run after the view exists; the send button's
     * click listener is the only caller.
     */
    private lateinit var mDialog: ProgressDialog

    /**
     * Set in onAttach and cleared in onDetach. Calls made while it is null are skipped through the
     * safe call, except in onSuccessful.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private val serverApiRepository: ServerApiRepository by inject()

    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Calls the host activity must handle: setTitle and setCloseIcon run once when the view is
     * created, and toResetPwdFragment receives the space-stripped address after the server reports
     * success.
     */
    interface OnFragmentInteractionListener {
        fun setCloseIcon()
        fun setTitle(title: String)
        fun toResetPwdFragment(mail: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Failing at attach time stops the fragment from running without a host to navigate
            // with.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_mail))

        mListener?.setTitle(getString(R.string.register_forget))
        mListener?.setCloseIcon()

        binding.textInputEditTextMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // The error follows the field on every edit, for example typing "a" clears it and
            // deleting that "a" shows it again.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!!.toString().isEmpty()) {
                    binding.textInputLayoutMail.isErrorEnabled = true
                    binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
                } else {
                    binding.textInputLayoutMail.isErrorEnabled = false
                }
            }
        })

        binding.btnSendMail.setOnClickListener {
            // This repeats the empty check because the watcher only runs on edits, so a field
            // never touched has no error shown yet. A value of only spaces passes here and becomes
            // an empty string once sendMail strips it.
            if (binding.textInputEditTextMail.text.toString().isEmpty()) {
                binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
            } else {
                sendMail()
            }
        }

        // Opens the soft keyboard and focuses the mail field so the user can type straight away.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        binding.textInputEditTextMail.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so returning to this fragment is counted again.
        analyticsRepository.setScreen(ScreenPage.FORGOT_PWD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun sendMail() {

        serverApiRepository.sendResetPwdEmail(binding.textInputEditTextMail.text.toString().replace(" ", "")) {
            object : OnCallServerListener {
                override fun onStart() {
                    // Unlike the other callbacks, this shows the dialog without checking isAdded.
                    mDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        // Strips the field the same way as the request, so the next step gets the
                        // address that was sent.
                        mListener!!.toResetPwdFragment(binding.textInputEditTextMail.text.toString().replace(" ", ""))
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        ViewUtil.showMsgDialog(context!!, R.string.err_mail_failed, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // The error message is not shown; the user sees a generic system-error
                        // toast.
                        Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // Skipped once the fragment is removed, so the dialog is only dismissed
                        // while it is still attached.
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance(): FragmentForgotPwd {
            return FragmentForgotPwd()
        }
    }
}
