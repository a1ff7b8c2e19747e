/*
 * Shows a registration form, checks each field as the user types and again on submit, then creates
 * a member on the server and logs the new member straight in. The host activity must implement
 * OnFragmentInteractionListener, which supplies the title, back icon and finish calls, and
 * onAttach enforces this. A submit runs checkInputData and then doCreateMember, which first needs
 * READ_PHONE_STATE and starts again through onRequestPermissionsResult once the user grants it.
 * When creation succeeds, doLogin signs in with the form's e-mail and password, then getMember
 * fetches the profile while the host is asked to finish. One progress dialog, built in
 * onViewCreated, is shown and dismissed across these server calls.
 */
package com.pelredor.tpe.ui.view.fragment

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityMemberLogin
import com.pelredor.tpe.databinding.FragmentRegisterBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.WebActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentRegister : Fragment() {

    private lateinit var binding: FragmentRegisterBinding
    /**
     * Built in onViewCreated; it is used only in server callbacks, which can start only after
     * that, so it is always initialised by the time it is used.
     */
    private lateinit var mDialog: ProgressDialog
    /**
     * Set in onAttach and cleared in onDetach. Callbacks check isAdded before using it, which is
     * what lets doLogin assert it is non-null.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Koin resolves both repositories lazily, on first access.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time instead of later, when the title or finish calls would have nowhere
        // to go.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding  =FragmentRegisterBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mListener is already set here, because onAttach runs before the view is created.
        mDialog= ProgressDialog(context).apply {
            setMessage(getString(R.string.loading_register))
        }
        mListener?.setTitle(getString(R.string.register_title))
        mListener?.setNormalBackIcon()

        setTextWatchers()

        // The server call starts only when every field check passes and the agreement box is
        // ticked.
        binding.btnRegister.setOnClickListener {
            if(checkInputData()){
                doCreateMember()
            }
        }
        // Opens the membership terms page from the URL held in AppConfigInfo.
        binding.tvShowTerm.setOnClickListener { v->
            WebActivity.startIntent(v.context,getString(R.string.register_term),AppConfigInfo.membership_terms_url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the terms page in WebActivity reports the
        // screen again.
        analyticsRepository.setScreen(ScreenPage.REGISTER,javaClass.simpleName)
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
     * Each watcher checks its own field again after every edit and switches the error on its
     * TextInputLayout. These watchers are the only place a field's error is turned off, since
     * checkInputData only ever sets errors.
     */
    private fun setTextWatchers(){
        binding.editTextUserName.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // The length test already covers the empty case. For example, "a" (length 1)
                    // shows the error and "ab" clears it.
                    if ((editable.toString().isEmpty()) || (editable.toString().length < 2)) {
                        binding.textInputLayoutUserName.isErrorEnabled = true
                        binding.textInputLayoutUserName.error = getString(R.string.register_error_acc_empty)
                    } else {
                        binding.textInputLayoutUserName.isErrorEnabled = false
                    }
                }

                override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}


                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        binding.editTextName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The name must be at least two characters, all in the range U+4E00 to U+9FA5. A
                // Latin name such as "Al" fails the regex, so the error stays.
                if ((editable.toString().isNotEmpty()) && (editable.toString().matches("^[\\u4e00-\\u9fa5]+\$".toRegex())) && (editable.toString().length >= 2)) {
                    binding.textInputLayoutName.isErrorEnabled = false
                } else {
                    binding.textInputLayoutName.isErrorEnabled = true
                    binding.textInputLayoutName.error = getString(R.string.register_error_name_empty)
                }
            }

            override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.editTextMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Uses Android's built-in e-mail pattern, so a string such as "a@b" without a
                // domain suffix is flagged.
                if ((editable.toString().isEmpty()) || (!android.util.Patterns.EMAIL_ADDRESS.matcher(editable.toString()).matches())) {
                    binding.textInputLayoutMail.isErrorEnabled = true
                    binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
                } else {
                    binding.textInputLayoutMail.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.editTextMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Only the length is counted, so any eight characters pass, digits or not.
                if ((editable.toString().isEmpty()) || (editable.toString().length < 8)) {
                    binding.textInputLayoutMobile.isErrorEnabled = true
                    binding.textInputLayoutMobile.error = getString(R.string.register_error_mobile_empty)
                } else {
                    binding.textInputLayoutMobile.isErrorEnabled = false
                }

            }

            override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        binding.editTextPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if ((editable.toString().isEmpty()) || (editable.toString().length < 6)) {
                    binding.textInputLayoutPwd.isErrorEnabled = true
                    binding.textInputLayoutPwd.error = getString(R.string.register_error_pwd_empty)
                } else {
                    binding.textInputLayoutPwd.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.editTextPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Only the length is checked while typing. Whether it matches the password is
                // checked only on submit, in checkInputData.
                if ((editable.toString().isEmpty()) || (editable.toString().length < 6)) {
                    binding.textInputLayoutPwdConfirm.isErrorEnabled = true
                    binding.textInputLayoutPwdConfirm.error = getString(R.string.register_error_pwd_confirm_empty)
                } else {
                    binding.textInputLayoutPwdConfirm.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show their
     * errors at once. Returns true only when all fields pass and the agreement box is checked.
     */
    private fun checkInputData(): Boolean{
        var isAllData = true
        if ((binding.editTextUserName.text.isEmpty()) || (binding.editTextUserName.text.length < 2)) {
            binding.textInputLayoutUserName.error = getString(R.string.register_error_acc_empty)
            isAllData = false
        }
        if ((binding.editTextName.text.isEmpty()) || (!binding.editTextName.text.matches("^[\\u4e00-\\u9fa5]+\$".toRegex())) || (binding.editTextName.text.length < 2)) {
            binding.textInputLayoutName.error = getString(R.string.register_error_name_empty)
            isAllData = false
        }
        if ((binding.editTextMail.text.isEmpty()) || (!android.util.Patterns.EMAIL_ADDRESS.matcher(binding.editTextMail.text).matches())) {
            binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
            isAllData = false
        }
        // On submit, mobile must be at least 8 characters and the password at least 6, as in the
        // text watchers. The confirm field only needs to be non-empty and match the password.
        if (binding.editTextMobile.text.length < 8) {
            binding.textInputLayoutMobile.error = getString(R.string.register_error_mobile_empty)
            isAllData = false
        }
        if (binding.editTextPwd.text.length < 6) {
            binding.textInputLayoutPwd.error = getString(R.string.register_error_pwd_empty)
            isAllData = false
        }
        if (binding.editTextPwdConfirm.text.isEmpty()) {
            binding.textInputLayoutPwdConfirm.error = getString(R.string.register_error_pwd_confirm_empty)
            isAllData = false
        }
        // Runs after the empty check. With password "abcdef" and an empty confirm field, the
        // mismatch message replaces the empty-field message.
        if (binding.editTextPwd.text.toString() != binding.editTextPwdConfirm.text.toString()) {
            binding.textInputLayoutPwdConfirm.error = getString(R.string.register_error_pwd_not_match)
            isAllData = false
        }

        // Checked last, so field errors are already set when the toast appears. It returns false
        // even when every field is valid.
        if (!binding.cbAgreement.isChecked){
            Toast.makeText(context,R.string.register_error_agreement_not_checked, Toast.LENGTH_SHORT).show()
            return false
        }
        return isAllData
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denial, or an empty result from a cancelled request, does nothing and leaves the user
        // on the form.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            // Read phone state permission has been granted, retry the registration
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doCreateMember()
            }
        }
    }
    /**
     * Needs READ_PHONE_STATE before calling the server. Without it, the permission is requested
     * and onRequestPermissionsResult calls this method again after a grant.
     */
    private fun doCreateMember(){
        // Check if the Read phone state permission is already available.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Permission is missing and must be requested.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                REQUEST_READ_PHONE_STATE
            )
        } else {


            // The arguments go in this order: e-mail, mobile, name, user name, two empty strings,
            // password. The trailing lambda returns the listener that receives the call's start,
            // result and finish events.
            serverApiRepository.memberCreate(
                binding.editTextMail.text.toString(),
                binding.editTextMobile.text.toString(),
                binding.editTextName.text.toString(),
                binding.editTextUserName.text.toString(),
                "",
                "",
                binding.editTextPwd.text.toString()
            ) {
                object : OnCallServerListener {
                    override fun onStart() {
                        mDialog.show()
                    }

                    /**
                     * Logs in with the e-mail field as the user name, not with editTextUserName.
                     */
                    override fun onSuccessful(result: JSONObject) {
                        if (isAdded) {
                            val username = binding.editTextMail.text.toString()
                            val password = binding.editTextPwd.text.toString()
                            doLogin(username, password)
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        if (isAdded) {
                            // The progress dialog is left for onFinish to close here.
                            showErrDialog(R.string.err_register_failed, message)
                        }
                    }

                    override fun onError(message: String) {
                        if (isAdded) {
                            mDialog.dismiss()
                            Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (isAdded) {
                            mDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
    /**
     * Never shows mDialog itself, but its onFinish dismisses it, so the dialog opened for member
     * creation is closed at the end of login too.
     */
    private fun doLogin(email: String, password: String) {

        serverApiRepository.memberLogin(email, password) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        // The constructed object is not kept. Login state and the member id are
                        // read afterwards from AuthInfo.
                        EntityMemberLogin(result)
                        if(AuthInfo.isLogin()){
                            // Not awaited: the success toast and the finish request follow at
                            // once, so the profile fetch can complete after the screen has gone.
                            getMember(AuthInfo.id)
                        }
                        Toast.makeText(context,R.string.register_done, Toast.LENGTH_SHORT).show()
                        // The isAdded check above means onDetach has not yet cleared mListener, so
                        // the assertion holds here.
                        this@FragmentRegister.mListener!!.finish()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        showErrDialog(R.string.err_login_failed, message)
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
    /**
     * The builder is used only to create the dialog. The OK button's empty handler relies on the
     * dialog closing itself when a button is pressed.
     */
    private fun showErrDialog(titleId: Int, message: String) {
        var builder = AlertDialog.Builder(requireContext())
        var dialog = builder.create()
        dialog.setTitle(titleId)
        dialog.setMessage(message)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { dialog, which ->
        }

        dialog.show()
    }
    private fun getMember(memberId: String) {
        serverApiRepository.getMember(memberId){
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Has no isAdded check because it touches no view. It can arrive after the
                    // host has finished.
                    EntityGetMember(result)
                }
            }
        }
    }
    companion object {
        /**
         * Links the permission request in doCreateMember to the result check in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_READ_PHONE_STATE = 1458

        fun newInstance(): FragmentRegister {
            return FragmentRegister()
        }
    }

    /**
     * Must be implemented by the hosting activity. finish is called once registration and login
     * both succeed.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setNormalBackIcon()
        fun finish()
    }
}
