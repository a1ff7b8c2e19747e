/*
 * Drives a member sign-up screen: each field is checked live by a text watcher and again on
 * submit. A create-member request is then sent and, on success, the same email and password are
 * used to log in. Submitting needs the READ_PHONE_STATE permission; if it is missing, the request
 * is deferred and onRequestPermissionsResult re-enters doCreateMember once it is granted. The host
 * activity must implement OnFragmentInteractionListener, which is set in onAttach, cleared in
 * onDetach, and used for the title, the back icon and closing the screen. A shared progress dialog
 * created in onCreate is shown while requests run, and each network callback returns early once
 * the fragment is no longer added.
 */
package com.pelredor.tpe.fragments

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.WebActivityStarter
import com.pelredor.tpe.entities.EntityAppConfig
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil

import kotlinx.android.synthetic.main.fragment_register.*

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [FragmentRegister.OnFragmentInteractionListener] interface
 * to handle interaction events.
 * Use the [FragmentRegister.Companion.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentRegister : Fragment() {

    /**
     * Progress dialog built once in onCreate and reused by both the create and login requests, so
     * it must exist before any request starts.
     */
    private lateinit var mDialog: ProgressDialog
    /**
     * Host activity callbacks; non-null only between onAttach and onDetach, so the !! uses below
     * assume the fragment is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than per request so the create and login callbacks all dismiss the
        // same dialog.
        mDialog = ProgressDialog(context)
        mDialog!!.setMessage(getString(R.string.loading_register))
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view to analytics every time the fragment resumes, so returning to it
        // logs it again.
        FireBaseUtility.logScreenName(activity as Activity,"註冊",javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach runs before view creation and has already set mListener, so the non-null
        // assertion holds here.
        with(mListener!!) {
            setTitle(getString(R.string.register_title))
            setNormalBackIcon()
        }

        setTextWatchers()

        // Submission runs only when checkInputData passes; it marks every failing field rather
        // than stopping at the first.
        btnRegister.setOnClickListener {
            if(checkInputData())doCreateMember()
        }

        tvShowTerm.setOnClickListener {
            // Opens the terms page from a URL held in the shared app config, so that config must
            // be loaded before this is tapped.
            WebActivityStarter.start(context, EntityAppConfig.AppConfigInfo.membership_terms_url,getString(R.string.register_term))
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Fails at attach time so a host that lacks the interface is caught before any listener
        // call is made.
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


    /**
     * Each watcher re-validates its own field after every edit and turns the wrapping layout's
     * error on or off; beforeTextChanged and onTextChanged are required by the interface and left
     * empty.
     */
    private fun setTextWatchers() {
        et_user_name.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Example: one typed character shows the error and a second clears it; the isEmpty
                // test is already covered by the length test.
                if (editable!!.toString().isEmpty() || editable.toString().length < 2) {
                    til_et_user_name.isErrorEnabled = true
                    til_et_user_name.error = getString(R.string.register_error_acc_empty)
                } else {
                    til_et_user_name.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })

        et_name.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Needs at least two characters, all within the character range in the regex; a
                // two-character entry with one Latin letter fails the match and keeps the error.
                if (editable!!.toString().isEmpty() || !editable.toString().matches("^[\\u4e00-\\u9fa5]+$".toRegex()) || editable.toString().length < 2) {
                    til_et_name.isErrorEnabled = true
                    til_et_name.error = getString(R.string.register_error_name_empty)
                } else {
                    til_et_name.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })

        et_mail.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Uses the platform email pattern, so for example a string with no @ keeps the
                // error.
                if (editable!!.toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(editable.toString()).matches()) {
                    til_et_mail.isErrorEnabled = true
                    til_et_mail.error = getString(R.string.register_error_mail_empty)
                } else {
                    til_et_mail.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })

        et_mobile.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only the length is checked, not the kind of characters; eight characters of any
                // kind clear the error.
                if (editable!!.toString().isEmpty() || editable.toString().length < 8) {
                    til_et_mobile.isErrorEnabled = true
                    til_et_mobile.error = getString(R.string.register_error_mobile_empty)
                } else {
                    til_et_mobile.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })

        et_pwd.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Example: five characters show the error and six clear it.
                if (editable!!.toString().isEmpty() || editable.toString().length < 6) {
                    til_et_pwd.isErrorEnabled = true
                    til_et_pwd.error = getString(R.string.register_error_pwd_empty)
                } else {
                    til_et_pwd.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })

        et_pwd_confirm.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only the length is checked live; whether it equals the password is checked on
                // submit.
                if (editable!!.toString().isEmpty() || editable.toString().length < 6) {
                    til_et_pwd_confirm.isErrorEnabled = true
                    til_et_pwd_confirm.error = getString(R.string.register_error_pwd_confirm_empty)
                } else {
                    til_et_pwd_confirm.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })
    }

    /**
     * 檢查表單輸入資料
     *
     * @return true 表示合法
     */
    private fun checkInputData(): Boolean {
        // Collects the outcome of all checks instead of returning early so every invalid field
        // shows its error at once.
        var pass = true
        if (et_user_name.text.isEmpty() || et_user_name.text.length < 2) {
            til_et_user_name.error = getString(R.string.register_error_acc_empty)
            pass = false
        }
        if (et_name.text.isEmpty() || !et_name.text.matches("^[\\u4e00-\\u9fa5]+$".toRegex()) || et_name.text.length < 2) {
            til_et_name.error = getString(R.string.register_error_name_empty)
            pass = false
        }
        if (et_mail.text.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(et_mail.text).matches()) {
            til_et_mail.error = getString(R.string.register_error_mail_empty)
            pass = false
        }
        // On submit, mobile must be at least 8 characters and the password at least 6, as in the
        // live watchers. The confirm field only needs to be non-empty and match the password.
        if (et_mobile.text.isEmpty() || et_mobile.text.length < 8) {
            til_et_mobile.error = getString(R.string.register_error_mobile_empty)
            pass = false
        }
        if (et_pwd.text.isEmpty() || et_pwd.text.length < 6) {
            til_et_pwd.error = getString(R.string.register_error_pwd_empty)
            pass = false
        }
        if (et_pwd_confirm.text.isEmpty()) {
            til_et_pwd_confirm.error = getString(R.string.register_error_pwd_confirm_empty)
            pass = false
        }
        // Runs after the empty check, so whenever the two differ, including an empty confirm
        // against a non-empty password, the not-match message replaces the previous one; if both
        // are empty they compare equal and the empty message stays.
        if (et_pwd.text.toString() != et_pwd_confirm.text.toString()) {
            til_et_pwd_confirm.error = getString(R.string.register_error_pwd_not_match)
            pass = false
        }
        // The agreement checkbox has no field error to show, so a toast reports it instead.
        if (!cbAgreement.isChecked) {
            val toast = Toast.makeText(activity,R.string.register_error_agreement_not_checked,Toast.LENGTH_SHORT)
            toast.show()
            pass = false
        }
        return pass
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a grant for this fragment's own request code retries submission; a denial or an
        // empty result (a cancelled prompt) does nothing, and the user must tap register again.
        if (requestCode == REQUEST_READ_PHONE_STATE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doCreateMember()
        }
    }

    private fun doCreateMember() {
        // When the permission is missing, the prompt is requested and this call returns without
        // sending anything; onRequestPermissionsResult calls back in once it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),REQUEST_READ_PHONE_STATE)
        } else {
            // The anonymous callback sends the request in execute, passing itself to ApiUtil, and
            // also receives the results; calling execute() on the new object sends the request.
            object : ApiUtil.Companion.ServerCallback() {
                override fun onStart() {
                    mDialog!!.show()
                }

                override fun execute() {
                    // Field values are read when the request is sent; two positional arguments are
                    // passed as empty strings.
                    ApiUtil.memberCreate(context, et_mail.text.toString(),
                            et_mobile.text.toString(), et_name.text.toString(),
                            et_user_name.text.toString(), "", "", et_pwd.text.toString(), this)
                }

                override fun onSuccess(result: JSONObject) {
                    // The response can arrive after the user has left; isAdded stops the code from
                    // touching views or resources on a detached fragment.
                    if(!isAdded)return
                    // A result of 1 means the account was created, and the credentials typed into
                    // the form are used to log in; any other value shows the server's message in a
                    // dialog.
                    if (result.getInt("result") == 1) {
                        doLogin(et_mail.text.toString(), et_pwd.text.toString())
                    } else {
                        showErrDialog(R.string.err_register_failed, result.getString("message"))
                    }
                }

                override fun onFail(errMsg: String) {
                    if(!isAdded)return
                    mDialog.dismiss()
                    Toast.makeText(activity,getString(R.string.common_system_err),Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {
                    super.onFinish()
                    if(!isAdded)return
                    mDialog!!.dismiss()
                }
            }.execute()
        }
    }

    /**
     * Logs in with the supplied credentials straight after registration; on a result of 1 it
     * builds EntityMemberLogin from the response, registers the device through FireBaseUtility,
     * shows a success toast and asks the host to finish, and otherwise shows the server message.
     */
    private fun doLogin(email: String, password: String) {
        object: ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.memberLogin(email, password, this)
            }

            override fun onSuccess(result: JSONObject) {
                if(!isAdded)return
                if (result.getInt("result") == 1) {
                    EntityMemberLogin(result)
                    FireBaseUtility.createDevice(context)
                    Toast.makeText(activity,R.string.register_done,Toast.LENGTH_SHORT).show()
                    // Closes the hosting screen through the listener once the new member is logged
                    // in.
                    mListener!!.finish()
                } else {
                    showErrDialog(R.string.err_login_failed, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if(!isAdded)return
                Toast.makeText(activity,getString(R.string.common_system_err),Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if(!isAdded)return
                mDialog!!.dismiss()
            }
        }.execute()
    }

    /**
     * Shows a one-button dialog with a localized title and the server-supplied message; the OK
     * button only closes it.
     */
    private fun showErrDialog(titleId: Int, message: String) {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setTitle(titleId)
        dialog.setMessage(message)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ -> }
        dialog.show()
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        /**
         * Called after a successful login to close the host; setNormalBackIcon and setTitle are
         * called from onViewCreated.
         */
        fun finish()
        fun setNormalBackIcon()
        fun setTitle(title:String)
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragmentRegister.
     */
    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult;
         * only this code triggers a retry.
         */
        private const val REQUEST_READ_PHONE_STATE = 1458
        /**
         * Takes no arguments and sets none, so it gives the same result as calling the constructor
         * directly.
         */
        fun newInstance(): FragmentRegister {
            val fragment = FragmentRegister()
            return fragment
        }
    }

}
