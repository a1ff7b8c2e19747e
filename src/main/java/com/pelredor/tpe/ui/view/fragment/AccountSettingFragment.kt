/*
 * Runs the account settings screen. It sends taps on its rows to the host activity, reloads member
 * data each time it resumes, and handles logout. The host must implement
 * OnFragmentInteractionListener. That is checked in onAttach and the reference is dropped in
 * onDetach, so every call to the host goes through a nullable reference. Logout gives the server
 * repository a listener that clears the local session on success or on a reported failure, and
 * only shows a snackbar on error.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.databinding.FragmentAccountSettingBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.showDefault
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class AccountSettingFragment : Fragment() {
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Set in onCreateView; the click handler and the logout error snackbar read it, so they must
     * not run before the view is inflated.
     */
    lateinit var binding: FragmentAccountSettingBinding

    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener{
        fun toMemberData()
        fun toMemberAddress()
        fun toPhoneVerify()
        fun toDeleteAccount()
        fun toEzWayIdVerify()
        fun toFinish()
        fun setTitle(title:String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing at attach time exposes a host without the interface at once, instead of having
        // every navigation tap silently do nothing.
        if( context is OnFragmentInteractionListener){
            onFragmentInteractionListener = context
        }else{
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
        binding = FragmentAccountSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so the title comes back when the fragment returns from the
        // back stack with a new view.
        onFragmentInteractionListener?.let {
            it.setTitle(getString(R.string.mem_account_setting))
        }

        binding.viewMemberData.setOnClickListener(onClickListener)
        binding.viewMemberAddress.setOnClickListener(onClickListener)
        binding.viewMemberVerify.setOnClickListener(onClickListener)
        binding.viewEzWayIdVerify.setOnClickListener(onClickListener)
        binding.buttonLogout.setOnClickListener(onClickListener)
        binding.viewDeleteAccount.setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the member data or address screens, so
        // the screen is logged and the member request is sent again each time.
        analyticsRepository.setScreen(ScreenPage.ACCOUNT_SETTING_FRAGMENT,this::class.java.simpleName)
        getMember()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // After detach every host call below becomes a no-op through the safe call, and the
        // finished activity is not kept referenced.
        onFragmentInteractionListener = null
    }

    /**
     * One listener serves all six views and picks the action by comparing the tapped view against
     * each binding view in turn; a view not in the chain does nothing.
     */
    private val onClickListener:View.OnClickListener = View.OnClickListener{view ->

        if( view == binding.viewMemberData ) {
            onFragmentInteractionListener?.toMemberData()
        } else if( view == binding.viewMemberAddress ) {
            onFragmentInteractionListener?.toMemberAddress()
        } else if( view == binding.viewMemberVerify ) {
            onFragmentInteractionListener?.toPhoneVerify()
        } else if( view == binding.viewEzWayIdVerify ) {
            onFragmentInteractionListener?.toEzWayIdVerify()
        }else if( view == binding.viewDeleteAccount ) {
            onFragmentInteractionListener?.toDeleteAccount()
        } else if (view == binding.buttonLogout ) {
            memberLogout()
        }
    }

    private fun getMember(){
        // The request is only made for a logged-in user, so AuthInfo.id is read only when a
        // session exists.
        if( AuthInfo.isLogin()){
            serverApiRepository.getMember(AuthInfo.id) { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {

                }

                override fun onError(message: String) {

                }
            }}
        }
    }

    private fun memberLogout(){
        serverApiRepository.memberLogout { object : OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                clearData()
            }

            /**
             * A server-reported failure still logs the user out locally, so the client never stays
             * stuck in a session the server refused to end.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                clearData()
            }

            override fun onError(message: String) {
                // Only this path keeps the session; the user stays on the screen and can tap
                // logout again.
                Snackbar.make(binding.viewRoot, getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
            }

        }}
    }

    /**
     * Order: auth state is cleared and analytics told before the host is asked to finish, so the
     * next screen sees a logged-out state.
     */
    fun clearData(){
        AuthInfo.logout()
        analyticsRepository.setUserLogout()
        onFragmentInteractionListener?.toFinish()
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads everything it needs from AuthInfo and the
         * injected repositories.
         */
        fun newInstance(): AccountSettingFragment {
            return AccountSettingFragment()
        }
    }
}
