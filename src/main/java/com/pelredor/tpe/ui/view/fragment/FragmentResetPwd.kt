/*
 * Password-reset screen that takes a mail address from its arguments, collects a verification code
 * and a new password, and submits them through the server repository. The host activity must
 * implement OnFragmentInteractionListener, which is bound in onAttach and cleared in onDetach, and
 * it is used to set the title and back icon and to close the screen after success. Both server
 * calls share one progress dialog, created in onViewCreated, shown in each listener's onStart and
 * dismissed in onFinish. Toasts and dialogs are shown only while the fragment is still added.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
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
import com.pelredor.tpe.databinding.FragmentResetPwdBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.ViewUtil
import org.json.JSONObject
import org.koin.android.ext.android.get
import timber.log.Timber

class FragmentResetPwd : Fragment() {
    private lateinit var binding: FragmentResetPwdBinding
    /**
     * Holds the host activity between onAttach and onDetach and is null outside that window, which
     * is why most calls use the safe operator.
     */
    var mListener: OnFragmentInteractionListener? = null
    private var mMailAdd: String? = null
    /**
     * Created in onViewCreated, so any server callback that reaches onStart must come after the
     * view exists.
     */
    lateinit var mDialog: ProgressDialog

    /**
     * Both repositories are resolved from Koin on first use, under a lock, and then reused for the
     * fragment's lifetime.
     */
    private val serverApiRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ServerApiRepository>() }
    private val analyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsRepository>() }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setNormalBackIcon()
        fun finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener fails at attach time rather than later at a null listener
        // call.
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
    ): View {
        binding = FragmentResetPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_reset))
        // The address is read back from the key written by newInstance; without arguments mMailAdd
        // stays null.
        arguments?.let {
            mMailAdd = it.getString(ARG_MAIL_ADDRESS)
        }
        mListener?.setTitle(getString(R.string.pwd_reset))
        mListener?.setNormalBackIcon()
        // The pwd_send_done string is expected to hold a format slot that receives the mail
        // address.
        binding.tvMailAdd.text = "${String.format(getString(R.string.pwd_send_done), mMailAdd)}"
        // The mail field is filled and locked, so the address that gets submitted is the one
        // passed in, not user input.
        binding.editTextMail.isEnabled = false
        binding.editTextMail.setText(mMailAdd)
        binding.btnResetPwd.setOnClickListener {
            // The reset request is sent only when every field check in checkInputData passes.
            if (checkInputData()) {
                resetPasswordAction()
            }
        }
        binding.btnReSendMail.setOnClickListener {
            sendMail()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so returning to the fragment logs it again.
        analyticsRepository.setScreen(ScreenPage.RESET_PWD, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    companion object {
        private const val ARG_MAIL_ADDRESS = "mail_address"

        /**
         * Factory that stores the mail address in the arguments bundle, which is read back in
         * onViewCreated.
         */
        fun newInstance(mail: String) =
            FragmentResetPwd().apply {
                arguments = Bundle().apply {
                    putString(ARG_MAIL_ADDRESS, mail)
                }
            }
    }

    /**
     * Runs every check without returning early, so each invalid field shows its own error at once;
     * the result is the AND of all checks.
     */
    private fun checkInputData(): Boolean {
        var check = true
        if (binding.editTextMail.text.toString().isEmpty()) {
            binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
            check = false
        }
        if (binding.editTextCode.text.toString().isEmpty()) {
            binding.textInputLayoutCode.error = getString(R.string.pwd_verify_code_error)
            check = false
        }
        // The minimum length is 6, so a five-character password such as "abc12" fails and "abc123"
        // passes.
        if (binding.editTextNewPwd.text.toString().length < 6) {
            binding.textInputLayoutNewPwd.error = getString(R.string.register_error_pwd_empty)
            check = false
        }
        if (binding.editTextNewPwdConfirm.text.toString().length < 6) {
            binding.textInputLayoutNewPwdConfirm.error = getString(R.string.register_error_pwd_confirm_empty)
            check = false
        }
        val pwd = binding.editTextNewPwd.text.toString()
        // The confirmation error can be set twice, once for being too short and once for not
        // matching; the mismatch message is set last and wins.
        if (pwd != binding.editTextNewPwdConfirm.text.toString()) {
            binding.textInputLayoutNewPwdConfirm.error = getString(R.string.register_error_pwd_not_match)
            check = false
        }
        return check
    }

    private fun resetPasswordAction() {
        val mail = binding.editTextMail.text.toString().replace(" ", "")
        val newPwd = binding.editTextNewPwd.text.toString()
        val confirm = binding.editTextNewPwdConfirm.text.toString()
        // The trailing lambda returns an OnCallServerListener whose callbacks drive the dialog and
        // the feedback to the user.
        serverApiRepository.resetPasswordAction(mail, newPwd, confirm, binding.editTextCode.text.toString()) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isAdded guard skips the toast and the finish call if the fragment has
                    // left its activity before the reply arrived, which keeps the non-null
                    // assertion on mListener behind that check.
                    if (isAdded) {
                        Toast.makeText(context, getString(R.string.pwd_reset_done), Toast.LENGTH_SHORT).show()
                        mListener!!.finish()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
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

    private fun sendMail() {
        // Re-sends the reset mail to the same space-stripped address that the reset request uses.
        serverApiRepository.sendResetPwdEmail(binding.editTextMail.text.toString().replace(" ", "")) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        Toast.makeText(
                            context,
                            result.getJSONArray("message").get(0).toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // A failed send opens a message dialog with the server's text instead of a
                        // toast.
                        ViewUtil.showMsgDialog(context!!, R.string.err_mail_failed, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onFinish() {
                    // The dismissal is skipped once the fragment is detached, so the dialog is
                    // only closed while the fragment is attached.
                    if (isAdded) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

}
