/*
 * Shows the screen for a user who has not finished verification. It offers a dialog with phone and
 * ID verification options, plus a link to the friends event web page. Two flags, passed through
 * newInstance arguments and read in onCreate, hide any option that is already done. Phone
 * verification goes through the host listener, while ID verification starts ActivityAccVerify
 * directly. The dialog is kept in mVerifyDialog so its click handlers and onDetach can dismiss it.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityAccVerify
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

class FragmentInviteNotAuth : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null
    private var mVerifyDialog : AlertDialog? = null
    /**
     * True means phone verification is already done, and its dialog option is hidden.
     */
    private var mIsPhoneAuth : Boolean = false
    private var mIsIdAuth : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both flags stay false, so both verification options appear.
        arguments?.let {
            mIsIdAuth = it.getBoolean(ARG_ID)
            mIsPhoneAuth = it.getBoolean(ARG_PHONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_invite_not_auth, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView().findViewById<Button>(R.id.btnToVerify).setOnClickListener {
            showVerifyDialog()
        }
        getView().findViewById<LinearLayout>(R.id.llToEventWeb).setOnClickListener {
            // The page is opened through an implicit ACTION_VIEW intent. DEVELOPMENT opens the
            // beta event page, while PRODUCTION and any other environment open the live page.
            val intent = Intent(Intent.ACTION_VIEW)
            when (ApiUtil.ENV_API){
                ApiUtil.Companion.ENV.DEVELOPMENT -> {
                    intent.data = Uri.parse("https://beta-tw.shop.example/zh-tw/event/friends")
                }
                ApiUtil.Companion.ENV.PRODUCTION -> {
                    intent.data = Uri.parse("https://tw.shop.example/zh-tw/event/friends")
                }
                else -> {
                    intent.data = Uri.parse("https://tw.shop.example/zh-tw/event/friends")
                }
            }
            startActivity(intent)
        }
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
        // This closes a dialog that is still showing when the fragment leaves its activity, and it
        // does nothing if the dialog was never opened.
        if (mVerifyDialog != null)
            mVerifyDialog!!.dismiss()
    }

    private fun showVerifyDialog(){

        // The layout is inflated with no parent, because the AlertDialog takes it as its content
        // view.
        val myView = View.inflate(context,R.layout.dialog_invite_verify,null)

        myView.findViewById<TextView>(R.id.tvPhoneVerify).also {
            // For example, newInstance(true, false) hides this row and keeps ID verification and
            // cancel.
            if (!mIsPhoneAuth) {
                it.setOnClickListener {
                    // mVerifyDialog is assigned before show() is called, so it is non-null by the
                    // time any row can be tapped.
                    mListener!!.toMemVerify()
                    mVerifyDialog!!.dismiss()
                }
            } else {
                it.visibility = View.GONE
            }
        }
        myView.findViewById<TextView>(R.id.tvIdVerify).also {
            if (!mIsIdAuth) {
                it.setOnClickListener {

                    val bundle = Bundle()
                    // ActivityAccVerify receives this fixed PAGE value through the bundle.
                    bundle.putInt("PAGE", 6987)

                    ToolsUtil.ChangeActivity(context, ActivityAccVerify::class.java, bundle)
                    mVerifyDialog!!.dismiss()
                }
            } else {
                it.visibility = View.GONE
            }
        }
        myView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mVerifyDialog!!.dismiss()
        }

        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(myView)
        // Each call builds a new dialog and overwrites the stored reference.
        mVerifyDialog = alertDialogBuilder.create()

        mVerifyDialog!!.show()
    }

    interface OnFragmentInteractionListener {
        fun toMemVerify()
    }

    companion object {

        private const val ARG_PHONE = "phone"
        private const val ARG_ID = "id"

        /**
         * The flags are stored in the arguments Bundle, which the framework keeps when it
         * recreates the fragment, and onCreate reads them back.
         */
        fun newInstance(isPhoneAuth : Boolean, isIdAuth : Boolean): FragmentInviteNotAuth {
            val fragment = FragmentInviteNotAuth()
            val args = Bundle()
            args.putBoolean(ARG_PHONE, isPhoneAuth)
            args.putBoolean(ARG_ID, isIdAuth)
            fragment.arguments = args
            return fragment
        }
    }
}
