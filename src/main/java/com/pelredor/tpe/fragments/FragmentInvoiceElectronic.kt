/*
 * Lets the user choose how an electronic invoice is issued: to a member account, to a personal
 * code or to a mobile code, each with or without a donation. It hands that choice back as
 * ActivityInvoice.InvoiceParams. The selection lives in two fields, mInvoiceType (one of six
 * layout codes) and mIsDonate. setInvoiceLayout sets the code, shows the matching input row and
 * calls checkIsDonate, which the donate buttons also call to move the code between its plain and
 * donate forms. Both input fields validate as the user types by toggling error labels, and
 * getInvoiceParams later reads those labels, the fields and the visible rows. The view must exist
 * before setInvoiceLayout, checkIsDonate or getInvoiceParams run, because each dereferences it
 * with !!.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityInvoice

import java.util.regex.Pattern

import org.jetbrains.anko.backgroundDrawable

class FragmentInvoiceElectronic : Fragment() {

    /**
     * Restored from the arguments in onViewCreated when the fragment is rebuilt without
     * newInstance.
     */
    private var sectype: Int = 0

    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Filled directly by newInstance, or rebuilt from the arguments bundle when it is still null
     * at onViewCreated.
     */
    private var mInvoiceParams: ActivityInvoice.InvoiceParams? = null
    /**
     * Current layout code from the companion constants, kept in step by setInvoiceLayout and
     * checkIsDonate; 0 when the dialog is confirmed with no option picked.
     */
    private var mInvoiceType = 0
    private var mIsDonate: Boolean = false


    companion object {



        /**
         * Both arguments are kept in plain fields and also copied into the fragment arguments,
         * so onViewCreated can rebuild them if the system recreates the fragment.
         */
        fun newInstance(sectype: Int, invoiceParams: ActivityInvoice.InvoiceParams): FragmentInvoiceElectronic {
            val fragment = FragmentInvoiceElectronic()
            fragment.sectype = sectype
            fragment.mInvoiceParams = invoiceParams
            val args = Bundle()
            args.putInt("sectype", sectype)
            args.putString("receiptType", invoiceParams.receiptType)
            args.putString("person_id", invoiceParams.person_id)
            args.putString("phoneNumber", invoiceParams.phoneNumber)
            fragment.arguments = args
            return fragment
        }

        /**
         * Plain codes are odd and their donate twins are the next even number; getInvoiceParams
         * stores the chosen code as a decimal string in receiptType, and onViewCreated parses it
         * back with toInt().
         */
        const val LAYOUT_INVOICE_MEMBER = 1
        const val LAYOUT_INVOICE_MEMBER_DONATE = 2
        const val LAYOUT_INVOICE_PINCODE = 3
        const val LAYOUT_INVOICE_PINCODE_DONATE = 4
        const val LAYOUT_INVOICE_MOBILECODE = 5
        const val LAYOUT_INVOICE_MOBILECODE_DONATE = 6

    }


    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_invoice_electronic, container, false)
    }


    override fun onViewCreated(
        view: View?,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The titles go through Html.fromHtml, so markup inside these string resources is rendered
        // rather than shown as text.
        view!!.findViewById<TextView>(R.id.tvInvoiceMemberTitle).text = Html.fromHtml(getString(R.string.invoice_member))
        view.findViewById<TextView>(R.id.tvInvoicePinCodeTitle).text = Html.fromHtml(getString(R.string.pin_code))
        view.findViewById<TextView>(R.id.tvInvoiceMobileCodeTitle).text = Html.fromHtml(getString(R.string.mobile_code))
        view.findViewById<TextView>(R.id.tvInvoiceDonateTitle).text = Html.fromHtml(getString(R.string.invoice_donate))

        view.findViewById<TextView>(R.id.tvInvoiceMember).setOnClickListener {
            showInvoiceDialog()
        }

        view.findViewById<TextView>(R.id.tvInvoiceDonate).setOnClickListener {
            checkIsDonate(true)
        }

        view.findViewById<TextView>(R.id.tvInvoiceUnDonate).setOnClickListener {
            checkIsDonate(false)
        }

        view.findViewById<EditText>(R.id.etPinCode).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only non-empty text is checked; clearing the field leaves tvPinCodeError as it was,
            // and getInvoiceParams then refuses the empty field separately for the personal-code
            // types.
            override fun afterTextChanged(s: Editable) {
                if (s.length != 0) {
                    if (!CheckPersonalId(view.findViewById<EditText>(R.id.etPinCode).text.toString()) ) {
                        view.findViewById<TextView>(R.id.tvPinCodeError).visibility = View.VISIBLE
                    } else {
                        view.findViewById<TextView>(R.id.tvPinCodeError).visibility = View.GONE
                    }
                }
            }
        })
        view.findViewById<EditText>(R.id.etMobileCode).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Same rule as the personal-code watcher, using CheckMobileId; an emptied field keeps
            // its previous error state.
            override fun afterTextChanged(s: Editable) {
                if (s.length != 0) {
                    if (!CheckMobileId(view.findViewById<EditText>(R.id.etMobileCode).text.toString()) ) {
                        view.findViewById<TextView>(R.id.tvMobileCodeError).visibility = View.VISIBLE
                    } else {
                        view.findViewById<TextView>(R.id.tvMobileCodeError).visibility = View.GONE
                    }
                }
            }
        })


        // Both watchers are registered before this restore, so the setText calls below run
        // validation at once and can show an error for a bad saved value.
        if (mInvoiceParams == null && arguments != null) {
            sectype = arguments!!.getInt("sectype")
            mInvoiceParams = ActivityInvoice.InvoiceParams()
            // Missing keys fall back to "0" and empty strings, so a bundle without receiptType
            // opens the member layout.
            mInvoiceParams!!.receiptType = arguments!!.getString("receiptType") ?: "0"
            mInvoiceParams!!.person_id = arguments!!.getString("person_id") ?: ""
            mInvoiceParams!!.phoneNumber = arguments!!.getString("phoneNumber") ?: ""
        }

        if (mInvoiceParams!!.receiptType == "0") {
            setInvoiceLayout(LAYOUT_INVOICE_MEMBER)
        } else {
            // receiptType must hold a decimal integer here; any other non-"0" text makes toInt()
            // throw NumberFormatException.
            setInvoiceLayout(mInvoiceParams!!.receiptType.toInt())
            view.findViewById<EditText>(R.id.etPinCode).setText(mInvoiceParams!!.person_id)
            view.findViewById<EditText>(R.id.etMobileCode).setText(mInvoiceParams!!.phoneNumber)

        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement the listener, otherwise attaching throws; a null
        // context fails on the !! before the message is built.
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
     * Declares no methods, so the host only has to implement it as a marker to pass the check in
     * onAttach.
     */
    interface OnFragmentInteractionListener {

    }


    /**
     * The isAdded guard keeps the dialog from being built with a null activity after the fragment
     * has been detached.
     */
    private fun showInvoiceDialog() {
        if (isAdded) {
            val dialog = AlertDialog.Builder(activity)
            val dialogView = View.inflate(activity, R.layout.dialog_invoice_member, null)
            dialog.setView(dialogView)

            // Holds the radio choice until OK is pressed. If nothing is clicked it stays 0, and
            // setInvoiceLayout(0) falls into the else branch: member layout without donation.
            var type = 0
            // The donate flag is read when a radio button is clicked, not when OK is pressed, so
            // the code reflects mIsDonate as it stood at the click.
            dialogView.findViewById<RadioButton>(R.id.rbInvoiceMember).setOnClickListener {
                if (!mIsDonate) {
                    type = LAYOUT_INVOICE_MEMBER
                } else {
                    type = LAYOUT_INVOICE_MEMBER_DONATE
                }
            }
            dialogView.findViewById<RadioButton>(R.id.rbInvoicePinCode).setOnClickListener {
                if (!mIsDonate) {
                    type = LAYOUT_INVOICE_PINCODE
                } else {
                    type = LAYOUT_INVOICE_PINCODE_DONATE
                }
            }
            dialogView.findViewById<RadioButton>(R.id.rbInvoiceMobileCode).setOnClickListener {
                if (!mIsDonate) {
                    type = LAYOUT_INVOICE_MOBILECODE
                } else {
                    type = LAYOUT_INVOICE_MOBILECODE_DONATE
                }
            }

            // The choice is applied only through this button; dismissing the dialog any other way
            // leaves the layout unchanged.
            dialog.setNegativeButton(R.string.common_str_ok, DialogInterface.OnClickListener { dialog, which ->
                setInvoiceLayout(type)
                dialog.dismiss()

            })

            dialog.create().show()
        }
    }

    /**
     * Each branch sets the title text, shows at most one of the tip, personal-code row or
     * mobile-code row, and then syncs the donate buttons. Because mInvoiceType is set first,
     * checkIsDonate finds it already in the matching form. For example, type 4 stays 4 after
     * checkIsDonate(true).
     */
    private fun setInvoiceLayout(type: Int) {
        mInvoiceType = type
        when (type) {
            LAYOUT_INVOICE_MEMBER -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_member)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.GONE
                checkIsDonate(false)
            }
            LAYOUT_INVOICE_MEMBER_DONATE -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_member)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.GONE
                checkIsDonate(true)
            }
            LAYOUT_INVOICE_PINCODE -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_person)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.GONE
                checkIsDonate(false)
            }
            LAYOUT_INVOICE_PINCODE_DONATE -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_person)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.GONE
                checkIsDonate(true)
            }
            LAYOUT_INVOICE_MOBILECODE -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_mobile)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.VISIBLE
                checkIsDonate(false)
            }
            LAYOUT_INVOICE_MOBILECODE_DONATE -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_mobile)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.VISIBLE
                checkIsDonate(true)
            }
            else -> {
                view!!.findViewById<TextView>(R.id.tvInvoiceMember).text = getString(R.string.e_invoice_type_member)
                view!!.findViewById<TextView>(R.id.tvInvoiceTip).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).visibility = View.GONE
                checkIsDonate(false)
            }
        }

    }

    /**
     * Returns null when an error label is visible or when a personal-code or mobile-code type has
     * an empty field. Otherwise it derives receiptType from which row isShown, checked in the
     * order tip, personal-code row, mobile-code row, so a later visible row overrides an earlier
     * one. isShown also needs every ancestor to be visible, so a hidden parent makes all three
     * checks false.
     */
    fun getInvoiceParams(): ActivityInvoice.InvoiceParams? {
        var params = ActivityInvoice.InvoiceParams()
        if (view!!.findViewById<TextView>(R.id.tvMobileCodeError).isShown) {
            return null
        }

        if (view!!.findViewById<TextView>(R.id.tvPinCodeError).isShown) {
            return null
        }

        // Member types skip the empty-field checks because their input rows are hidden and their
        // text is not read.
        if (mInvoiceType == LAYOUT_INVOICE_PINCODE) {
            if (view!!.findViewById<EditText>(R.id.etPinCode).text.toString() == "") {
                return null
            }
        }
        if (mInvoiceType == LAYOUT_INVOICE_MOBILECODE) {
            if (view!!.findViewById<EditText>(R.id.etMobileCode).text.toString() == "") {
                return null
            }
        }
        if (mInvoiceType == LAYOUT_INVOICE_PINCODE_DONATE) {
            if (view!!.findViewById<EditText>(R.id.etPinCode).text.toString() == "") {
                return null
            }
        }
        if (mInvoiceType == LAYOUT_INVOICE_MOBILECODE_DONATE) {
            if (view!!.findViewById<EditText>(R.id.etMobileCode).text.toString() == "") {
                return null
            }
        }

        // The member tip is visible for codes 1, 2 and any unknown code, so an unknown
        // mInvoiceType still yields receiptType "1" or "2" depending on mIsDonate.
        if (view!!.findViewById<TextView>(R.id.tvInvoiceTip).isShown) {
            if (!mIsDonate) {
                params.receiptType = LAYOUT_INVOICE_MEMBER.toString()
            } else {
                params.receiptType = LAYOUT_INVOICE_MEMBER_DONATE.toString()
            }

        }

        if (view!!.findViewById<LinearLayout>(R.id.llInvoicePinCodeLayout).isShown) {
            if (!mIsDonate) {
                params.receiptType = LAYOUT_INVOICE_PINCODE.toString()
            } else {
                params.receiptType = LAYOUT_INVOICE_PINCODE_DONATE.toString()
            }

            params.person_id = view!!.findViewById<EditText>(R.id.etPinCode).text.toString()
        }

        if (view!!.findViewById<LinearLayout>(R.id.llInvoiceMobileCodeLayout).isShown) {
            if (!mIsDonate) {
                params.receiptType = LAYOUT_INVOICE_MOBILECODE.toString()
            } else {
                params.receiptType = LAYOUT_INVOICE_MOBILECODE_DONATE.toString()
            }
            params.phoneNumber = view!!.findViewById<EditText>(R.id.etMobileCode).text.toString()
        }


        // The donate code is set only from mIsDonate, independent of which row is visible.
        params.donateCode = if (mIsDonate) "9527" else ""


        return params
    }

    /**
     * Upper-cases the input first, so lowercase letters pass, and matches() needs the whole string
     * to fit. "ab12345678901234" becomes "AB12345678901234": two letters, fourteen digits, so it
     * matches.
     */
    fun CheckPersonalId(id: String): Boolean {
        val regex =
            Pattern.compile("[A-Z]{2}[0-9]{14}")
        val matcher = regex.matcher(id.toUpperCase())
        return matcher.matches()
    }

    /**
     * Requires a leading slash followed by exactly seven uppercase letters, digits, '.', '+' or
     * '-', eight characters in all. "/abc1234" upper-cases to "/ABC1234" and matches.
     */
    fun CheckMobileId(id: String): Boolean {
        val regex = Pattern.compile("/[A-Z0-9.+-]{7}")
        val matcher = regex.matcher(id.toUpperCase())
        return matcher.matches()
    }

    /**
     * Updates mIsDonate, swaps the highlighted background between the two buttons and moves
     * mInvoiceType to the matching form. With mInvoiceType 5, tapping Donate gives 6 and tapping
     * Not Donate again gives 5. The visible rows are not changed here, since both forms share the
     * same layout.
     */
    fun checkIsDonate(isDonate: Boolean) {
        if (isDonate) {
            mIsDonate = isDonate
            view!!.findViewById<TextView>(R.id.tvInvoiceDonate).backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_c4eafe)
            view!!.findViewById<TextView>(R.id.tvInvoiceUnDonate).backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_white)

            if (mInvoiceType == LAYOUT_INVOICE_MEMBER) {
                mInvoiceType = LAYOUT_INVOICE_MEMBER_DONATE
            }

            if (mInvoiceType == LAYOUT_INVOICE_PINCODE) {
                mInvoiceType = LAYOUT_INVOICE_PINCODE_DONATE
            }

            if (mInvoiceType == LAYOUT_INVOICE_MOBILECODE) {
                mInvoiceType = LAYOUT_INVOICE_MOBILECODE_DONATE
            }
        } else {
            mIsDonate = isDonate
            view!!.findViewById<TextView>(R.id.tvInvoiceDonate).backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_white)
            view!!.findViewById<TextView>(R.id.tvInvoiceUnDonate).backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_c4eafe)

            // Codes that are already plain, and unknown codes such as 0, pass through these checks
            // unchanged.
            if (mInvoiceType == LAYOUT_INVOICE_MEMBER_DONATE) {
                mInvoiceType = LAYOUT_INVOICE_MEMBER
            }

            if (mInvoiceType == LAYOUT_INVOICE_PINCODE_DONATE) {
                mInvoiceType = LAYOUT_INVOICE_PINCODE
            }

            if (mInvoiceType == LAYOUT_INVOICE_MOBILECODE_DONATE) {
                mInvoiceType = LAYOUT_INVOICE_MOBILECODE
            }
        }
    }
}
