/*
 * Shows a service contact screen with business hours, the hotline number and the app version, and
 * turns taps on three rows into a phone call, a view of the URI in AppConfigInfo.dgb_line, or a
 * Facebook page. All contact values are read from AppConfigInfo. A call goes through
 * callPhoneWithPermissionCheck, which either calls callPhone at once or asks for CALL_PHONE and
 * completes the call when the platform hands the result back to onRequestPermissionsResult. The
 * hosting activity must implement OnFragmentInteractionListener to receive the screen title.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.databinding.FragmentServicePhoneBinding
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentServicePhone : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; onViewCreated and onClick read it, so they must run only after the
     * view has been inflated.
     */
    private lateinit var binding: FragmentServicePhoneBinding
    /**
     * Held only between onAttach and onDetach, so the fragment keeps no reference to its activity
     * after detaching.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException rather than silently losing title updates.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d( "onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentServicePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener?.setTitle(getString(R.string.mem_hot_line))

        // The business-hours format string gets AppConfigInfo.businessHours as its argument; the
        // hotline shown below is the same number that onClick dials.
        binding.textViewBusinessHours.text = String.format(getString( R.string.service_phone_time), AppConfigInfo.businessHours)
        binding.tvServicePhone.text = AppConfigInfo.general_tel
        binding.tvVersion.text = String.format(getString(R.string.mem_version), ToolsUtil.getVersionInfo(view.context))

        binding.rlServicePhone.setOnClickListener(this)
        binding.rlLineAcc.setOnClickListener(this)
        binding.rlFbGroup.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen reports it again, not only on first
        // display.
        analyticsRepository.setScreen(ScreenPage.SERVICE_PHONE, this.javaClass.simpleName)
    }


    override fun onDestroy() {
        Timber.d( "onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the result to the two-argument extension in the dispatcher file, dropping the
        // permissions array, which that extension does not use.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onClick(view: View) {
        if (view == binding.rlServicePhone) {
            callPhoneWithPermissionCheck(AppConfigInfo.general_tel)
        } else if (view == binding.rlLineAcc) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigInfo.dgb_line)))
        } else if (view == binding.rlFbGroup) {
            // Try the Facebook app first, fall back to the web page
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + AppConfigInfo.dgb_fb_id)))
            } catch (e: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigInfo.dgb_fb)))
            }
        }
    }

    fun callPhone(phoneNum: String) {
        // ACTION_CALL places the call directly instead of opening the dialer, so CALL_PHONE must
        // already be granted; it is reached through callPhoneWithPermissionCheck or from the
        // pending request after a grant.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum")))
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    companion object {
        fun newInstance(): FragmentServicePhone {
            return FragmentServicePhone()
        }
    }


}
