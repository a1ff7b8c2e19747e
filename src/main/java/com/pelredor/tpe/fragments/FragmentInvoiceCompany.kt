/*
 * Builds a form for how a company invoice is delivered: with the goods or by self-take, with
 * company code and name fields and an address picker fed from package items. onCreate reads the
 * arguments that newInstance writes. onViewCreated then trims the package list to one entry per
 * address, wires the listeners and restores earlier values from the passed InvoiceParams.
 * setInvoiceReceive keeps both mode fields and the look of the views in step, and the dialog and
 * the restore loops both write mSelectInvoiceAddress. The host reads the form back through
 * getInvoiceParams, which returns null while the form is incomplete.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams
import com.pelredor.tpe.entities.EntityShipOrder

import kotlinx.android.synthetic.main.fragment_invoice_company.*

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class FragmentInvoiceCompany : Fragment() {

    /**
     * Replaced in onViewCreated by its copy with one entry per address. It must hold at least one
     * item whenever with-commodity mode is set, because setInvoiceReceive reads index 0.
     */
    private var mPackageItems: ArrayList<EntityShipOrder.PackageItem>? = null
    /**
     * Written into receiptType as its number text, so 7 becomes "7". It starts at 7 and changes
     * only through setInvoiceReceive.
     */
    private var mInvoiceReceive = INVOICE_RECEIVE_WITHCOMMODITY
    private var mSelectInvoiceAddress: EntityShipOrder.PackageItem? = null
    /**
     * getInvoiceParams checks this copy of the mode. It stays 0 until setInvoiceReceive runs.
     */
    private var mInvoiceType = 0
    private var mInvoiceParams: InvoiceParams? = null
    /**
     * Only consulted when the passed params hold neither receive constant.
     */
    private var sectype =0

    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, sectype stays 0 and both objects stay null.
        if (arguments != null) {
            sectype = arguments!!.getInt(ARG_SECTYPE)
            // The nullable cast lets a missing key give null instead of throwing.
            mInvoiceParams = arguments!!.getSerializable(ARG_INVOICE_PARAMS) as InvoiceParams?
            @Suppress("UNCHECKED_CAST")
            mPackageItems = arguments!!.getSerializable(ARG_PACKAGE_ITEMS) as ArrayList<EntityShipOrder.PackageItem>?
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_invoice_company, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before any setInvoiceReceive call below, so that its size check and the
        // restore loops see one entry per address. For example, three packages to two addresses
        // leave two items, which keeps the picker clickable.
        mPackageItems = getRemovedSameAddress()
        // The strings are parsed as HTML, so markup in the resources shows as styling.
        tvInvoiceReceiveTitle.text = Html.fromHtml(getString(R.string.invoice_receive))
        tvCompanyUniformNumberTitle.text = Html.fromHtml(getString(R.string.company_uniform_number))

        tvInvoiceReceiveWithCommodity.setOnClickListener {
            setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)
        }
        tvInvoiceReceiveSelfTake.setOnClickListener {
            setInvoiceReceive(INVOICE_RECEIVE_SELFTAKE)
        }
        tvInvoiceAddress.setOnClickListener {
            showInvoiceAddressDialog()
        }

        // The check runs after each edit. An empty field returns early and leaves the label as it
        // was. Any length other than 8 shows the label: 7 characters show it, 8 hide it.
        // getInvoiceParams refuses to build params while the label is visible.
        etCompanyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) return
                if (etCompanyCode.text.toString().length != 8) {
                    tvCompanyCodeError.visibility = View.VISIBLE
                } else {
                    tvCompanyCodeError.visibility = View.GONE
                }
            }
        })

        // receiptType is text and is parsed here, so a non-numeric value throws. Values matching
        // neither constant fall to the sectype branch.
        when (mInvoiceParams!!.receiptType.toInt()) {
            INVOICE_RECEIVE_WITHCOMMODITY -> {
                setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)
                etCompanyCode.setText(mInvoiceParams!!.companyEIN)
                etCompanyName.setText(mInvoiceParams!!.companyName)
                // setInvoiceReceive has already picked a default address. This loop overrides it
                // with the item whose address text equals the stored one. If several items match,
                // the last one wins, and if none match the default stays.
                for ((i, packageItem) in mPackageItems!!.withIndex()) {
                    if (packageItem.aucshippackage_address == mInvoiceParams!!.aucshippackage_address) {
                        mSelectInvoiceAddress = mPackageItems!![i]
                        tvInvoiceAddress.text = mSelectInvoiceAddress!!.aucshippackage_address
                    }
                }
            }
            INVOICE_RECEIVE_SELFTAKE -> {
                setInvoiceReceive(INVOICE_RECEIVE_SELFTAKE)
                etCompanyCode.setText(mInvoiceParams!!.companyEIN)
                etCompanyName.setText(mInvoiceParams!!.companyName)
                // The address is restored even though self-take hides the address view.
                // getInvoiceParams leaves it out while the view is hidden, but it reappears if the
                // user switches to with-commodity.
                for ((i, packageItem) in mPackageItems!!.withIndex()) {
                    if (packageItem.aucshippackage_address == mInvoiceParams!!.aucshippackage_address) {
                        mSelectInvoiceAddress = mPackageItems!![i]
                        tvInvoiceAddress.text = mSelectInvoiceAddress!!.aucshippackage_address
                    }
                }
            }
            else -> {
                // Hides the with-commodity option, leaving self-take as the only choice. This
                // check is separate from the if/else below.
                if (sectype==3001){
                    tvInvoiceReceiveSelfTake.setText(getString(R.string.selftake))
                    tvInvoiceReceiveWithCommodity.visibility = View.GONE
                    setInvoiceReceive(INVOICE_RECEIVE_SELFTAKE)
                }
                // Both 1001 and 2001 start in with-commodity mode and differ only in that option's
                // label. Any sectype besides these and 3001 sets no mode. mInvoiceType then stays
                // 0 and mInvoiceReceive stays 7, so getInvoiceParams skips the address check.
                if (sectype == 1001){
                    setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)
                    tvInvoiceReceiveWithCommodity.setText(getString(R.string.sent_separately))
                } else if(sectype == 2001){
                    setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)

                    tvInvoiceReceiveWithCommodity.setText(getString(R.string.invoice_receive_with_commodity))
                }
            }
        }
    }

    /**
     * Attaching fails with a RuntimeException unless the host implements the interface, which
     * declares no methods.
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

    private fun showInvoiceAddressDialog() {
        // Returns early when the fragment is not added, because the builder and the buttons need
        // its context.
        if (!isAdded) return

        val builder = AlertDialog.Builder(context)
        val view = View.inflate(context, R.layout.dialog_address, null)
        builder.setView(view)
        val rgInvoiceAddressLayout = view.findViewById<RadioGroup>(R.id.rgInvoiceAddressLayout)
        var pendingAddress: EntityShipOrder.PackageItem? = null

        // Each address gets one radio button. The click lambda captures the loop index and looks
        // up the item later.
        for ((i, packageItem) in mPackageItems!!.withIndex()) {
            val rb = RadioButton(context)
            rb.text = packageItem.aucshippackage_address
            rb.tag = packageItem.aucshippackage_addressid
            // A tapped radio button is kept as pending and becomes the selection only when OK is
            // pressed, together with the label.
            rb.setOnClickListener { pendingAddress = mPackageItems!![i] }
            rgInvoiceAddressLayout.addView(rb)
        }

        // The negative button carries the OK text. Tapping outside the dialog keeps the old
        // selection and label.
        builder.setNegativeButton(R.string.common_str_ok) { dialog, _ ->
            if (pendingAddress != null) mSelectInvoiceAddress = pendingAddress
            if (mSelectInvoiceAddress != null) tvInvoiceAddress.text = mSelectInvoiceAddress!!.aucshippackage_address
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Returns null in three cases: the code error label is shown, the code is empty, or
     * with-commodity mode has no address. The address, member name and phone are copied only while
     * the address view is on screen, so self-take results carry none of them.
     */
    fun getInvoiceParams(): InvoiceParams? {
        val params = InvoiceParams()
        if (tvCompanyCodeError.isShown) return null
        if (etCompanyCode.text.toString() == "") return null
        if (mInvoiceType == INVOICE_RECEIVE_WITHCOMMODITY && mSelectInvoiceAddress == null) return null
        params.receiptType = mInvoiceReceive.toString()
        params.companyEIN = etCompanyCode.text.toString()
        params.companyName = etCompanyName.text.toString()
        if (mSelectInvoiceAddress != null && tvInvoiceAddress.isShown) {
            params.aucshippackage_address = mSelectInvoiceAddress!!.aucshippackage_address
            params.address_membername = mSelectInvoiceAddress!!.address_membername
            params.address_mphone = mSelectInvoiceAddress!!.address_mphone
        }
        return params
    }

    /**
     * Sets both mode fields, highlights the chosen option and shows or hides the address view. A
     * value other than the two constants changes only mInvoiceType.
     */
    fun setInvoiceReceive(invoiceReceive: Int) {
        mInvoiceType = invoiceReceive
        when (invoiceReceive) {
            INVOICE_RECEIVE_WITHCOMMODITY -> {
                mInvoiceReceive = INVOICE_RECEIVE_WITHCOMMODITY
                tvInvoiceReceiveWithCommodity.backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_c4eafe)
                tvInvoiceReceiveSelfTake.backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_white)
                tvInvoiceAddress.visibility = View.VISIBLE
                // A picker is only useful with more than one distinct address. In that case the
                // first address is pre-selected only when none was chosen yet, and the field stays
                // clickable. Otherwise the only item is selected and the field is locked.
                if (mPackageItems!!.size > 1) {
                    if (mSelectInvoiceAddress == null) mSelectInvoiceAddress = mPackageItems!![0]
                    tvInvoiceAddress.text = mSelectInvoiceAddress!!.aucshippackage_address
                    tvInvoiceAddress.textColor = resources.getColor(R.color.colorAccent)
                    tvInvoiceAddress.isClickable = true
                } else {
                    mSelectInvoiceAddress = mPackageItems!![0]
                    tvInvoiceAddress.text = mSelectInvoiceAddress!!.aucshippackage_address
                    tvInvoiceAddress.isClickable = false
                }
            }
            INVOICE_RECEIVE_SELFTAKE -> {
                mInvoiceReceive = INVOICE_RECEIVE_SELFTAKE
                tvInvoiceReceiveWithCommodity.backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_white)
                tvInvoiceReceiveSelfTake.backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_c4eafe)
                // The selection is kept while the view is hidden, so switching back to
                // with-commodity shows the same address.
                tvInvoiceAddress.visibility = View.GONE
            }
        }
    }

    // Keeps only the first package for each distinct address.
    private fun getRemovedSameAddress(): ArrayList<EntityShipOrder.PackageItem> {
        // Items are compared by address_address inside aucshippackage_addressid, not by the
        // aucshippackage_address text that the dialog and the restore loops use. Each item is
        // checked against every kept item, so order is preserved: addresses A, B, A give A, B.
        val packageItem = arrayListOf<EntityShipOrder.PackageItem>()
        for (i in mPackageItems!!.indices) {
            var isAdd = false
            for (item in packageItem) {
                if (item.aucshippackage_addressid.address_address == mPackageItems!![i].aucshippackage_addressid.address_address) isAdd = true
            }
            if (!isAdd) packageItem.add(mPackageItems!![i])

        }

        return packageItem
    }

    interface OnFragmentInteractionListener

    companion object {
        /**
         * Stored as text in receiptType and parsed back in onViewCreated.
         */
        const val INVOICE_RECEIVE_WITHCOMMODITY = 7
        const val INVOICE_RECEIVE_SELFTAKE = 9

        private const val ARG_SECTYPE = "sectype"
        private const val ARG_INVOICE_PARAMS = "invoice_params"
        private const val ARG_PACKAGE_ITEMS = "package_items"

        /**
         * The values go into the arguments, which onCreate reads back, so they survive the system
         * recreating the fragment. onViewCreated requires invoiceParams and packageItems.
         */
        fun newInstance(sectype: Int,invoiceParams: InvoiceParams, packageItems: ArrayList<EntityShipOrder.PackageItem>): FragmentInvoiceCompany {
            val fragmentInvoiceCompany = FragmentInvoiceCompany()
            val args = Bundle()
            args.putInt(ARG_SECTYPE, sectype)
            args.putSerializable(ARG_INVOICE_PARAMS, invoiceParams)
            args.putSerializable(ARG_PACKAGE_ITEMS, packageItems)
            fragmentInvoiceCompany.arguments = args
            return fragmentInvoiceCompany
        }
    }
}
