/*
 * Shows a help menu that sets the screen title, sends taps on the FAQ, online-service and
 * service-phone rows to the host activity, and prints the app version. The host must implement
 * OnFragmentInteractionListener, which is enforced in onAttach.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.utils.ToolsUtil

class FragmentHelping : Fragment(){

    /**
     * Set in onAttach and cleared in onDetach, so the click lambdas rely on being fired only while
     * the fragment is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        return inflater!!.inflate(R.layout.fragment_helping, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListener!!.setTitle(getString(R.string.mem_helper))
        // Each row only forwards the tap, and the host decides which screen to open.
        getView().findViewById<RelativeLayout>(R.id.rlFAQ).setOnClickListener { mListener!!.toFAQFragment() }
        getView().findViewById<RelativeLayout>(R.id.rlOnlineService).setOnClickListener { mListener!!.toOnlineServiceFragment() }
        getView().findViewById<RelativeLayout>(R.id.rlServicePhone).setOnClickListener { mListener!!.toServicePhoneFragment() }

        // The version text from ToolsUtil.getVersionInfo fills the format placeholder in the
        // mem_version string.
        getView().findViewById<TextView>(R.id.tvVersion).text = String.format(getString(R.string.mem_version), ToolsUtil.getVersionInfo(context))
    }

    /**
     * A host that does not implement the listener makes attachment throw at once, rather than
     * failing later on a click.
     */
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

    interface OnFragmentInteractionListener {

        fun setTitle(title: String)
        fun toFAQFragment()
        fun toOnlineServiceFragment()
        fun toServicePhoneFragment()

    }

    companion object {

        fun newInstance(): FragmentHelping {
            return FragmentHelping()
        }
    }

}
