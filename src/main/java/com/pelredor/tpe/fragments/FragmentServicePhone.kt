/*
 * Shows the service and emergency phone numbers from AppConfigInfo plus the app version, and opens
 * a call or a configured link when the matching row is tapped. Calls go through
 * PermissionsDispatcher: @RuntimePermissions and @NeedsPermission make the library generate
 * callPhoneWithCheck, which obtains CALL_PHONE before invoking callPhone, and the permission
 * result is forwarded to the generated handler. The host must implement
 * OnFragmentInteractionListener, which sets the screen title.
 */
package com.pelredor.tpe.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityAppConfig.AppConfigInfo
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_service_phone.*

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class FragmentServicePhone : Fragment(), View.OnClickListener {

    /**
     * Held from onAttach until onDetach; onViewCreated dereferences it with !!, so the view must
     * be created while the fragment is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    companion object {
        fun newInstance(): FragmentServicePhone {
            return FragmentServicePhone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_service_phone, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.mem_hot_line))
        tvServicePhone.text = AppConfigInfo.general_tel
        tvEmergencyPhone.text = AppConfigInfo.emergency_tel
        tvVersion.text = String.format(getString(R.string.mem_version), ToolsUtil.getVersionInfo(context))
        rlServicePhone.setOnClickListener(this)
        rlEmergency.setOnClickListener(this)
        rlLineAcc.setOnClickListener(this)
        rlFbGroup.setOnClickListener(this)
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

    /**
     * Forwards to the two-argument handler generated by PermissionsDispatcher, which runs the
     * pending callPhone once the permission is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Both phone rows go through callPhoneWithCheck so the permission check runs before each call.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rlServicePhone -> {
                callPhoneWithCheck(AppConfigInfo.general_tel)
            }
            R.id.rlEmergency -> {
                callPhoneWithCheck(AppConfigInfo.emergency_tel)
            }
            R.id.rlLineAcc -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigInfo.dgb_line))
                startActivity(intent)
            }
            R.id.rlFbGroup -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("fb://page/" + AppConfigInfo.dgb_fb_id))
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppConfigInfo.dgb_fb))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Invoked through the generated callPhoneWithCheck; ACTION_CALL places the call directly
     * instead of opening the dialer, which is why CALL_PHONE is required.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
        startActivity(intent)

    }

    /**
     * Implemented by the host activity so this fragment can set its title.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title:String)
    }
}
