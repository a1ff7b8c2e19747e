/*
 * Presents a menu screen whose two rows hand navigation back to the host activity, after setting
 * the host's title from push_title. The host is captured in onAttach and must implement
 * OnFragmentInteractionListener, or attaching throws; it is cleared in onDetach. So the title call
 * and both click handlers rely on the fragment being attached when they run.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pelredor.tpe.R

class FragmentPushMain : Fragment() {
    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_push_main, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.push_title))

        this.view!!.findViewById<RelativeLayout>(R.id.rlPushSetting).setOnClickListener {
            mListener!!.toSettingFragment()
        }

        this.view!!.findViewById<RelativeLayout>(R.id.rlPushLog).setOnClickListener {
            mListener!!.toLogFragment()
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host without the interface fails here at attach time, instead of at the first title
        // call or tap.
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
        fun toSettingFragment()
        fun toLogFragment()
    }

    companion object {
        fun newInstance() = FragmentPushMain()
    }
}
