/*
 * Shows a screen for members who are not yet verified. One button opens the verification dialog
 * through EzwayVerifyActivity, and another opens the friends event page in a browser. The event
 * page uses the production host only when BuildConfig's environment is PRODUCTION and the beta
 * host otherwise. newInstance stores two flags as arguments, and onViewCreated reads them back
 * into fields. The screen is reported to analytics on each resume.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.tpe.BuildConfig
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.databinding.FragmentInviteNotAuthBinding
import com.pelredor.tpe.enumeration.EnvironmentType
import com.pelredor.tpe.ui.view.activity.EzwayVerifyActivity
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentInviteNotAuth : Fragment() {

    private lateinit var binding: FragmentInviteNotAuthBinding

    /**
     * False until onViewCreated reads the arguments, and also false when a key is missing.
     */
    private var mIsPhoneAuth: Boolean = false
    private var mIsEzwayAuth: Boolean = false

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentInviteNotAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mIsEzwayAuth = it.getBoolean(ARG_IS_EZWAY)
            mIsPhoneAuth = it.getBoolean(ARG_PHONE)
        }

        binding.btnToVerify.setOnClickListener {
            // The flags come from MemberInfo at click time, not from this fragment's arguments.
            EzwayVerifyActivity.showAuthDialog(
                    it.context,
                    MemberInfo.member_mphoneisauth,
                    MemberInfo.member_ezway)
        }

        binding.llToEventWeb.setOnClickListener {

            // ACTION_VIEW lets the system choose an app that can show the web address.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = if (BuildConfig.EnvironmentType == EnvironmentType.PRODUCTION) {
                Uri.parse("https://tw.proxyshop.example/zh-tw/event/friends")
            } else {
                Uri.parse("https://beta-tw.proxyshop.example/zh-tw/event/friends")
            }

            startActivity(intent)
        }
    }

    companion object {
        /**
         * These keys must match between newInstance and onViewCreated or the flags read back as
         * false.
         */
        private const val ARG_PHONE = "phone"
        private const val ARG_IS_EZWAY = "IS_EZWAY"

        /**
         * Passing values through the arguments bundle keeps them when the system recreates the
         * fragment, which constructor parameters would not.
         */
        fun newInstance(isPhoneAuth: Boolean, isEzwayAuth: Boolean): FragmentInviteNotAuth {
            val fragment = FragmentInviteNotAuth()
            val args = Bundle()
            args.putBoolean(ARG_PHONE, isPhoneAuth)
            args.putBoolean(ARG_IS_EZWAY, isEzwayAuth)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is reported again.
        analyticsRepository.setScreen(ScreenPage.INVITE_NOT_AUTH, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
