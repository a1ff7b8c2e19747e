/*
 * Lets the user choose how a paper invoice is received, either with the goods or by self-take, and
 * which of the order's distinct package addresses it goes to. newInstance packs a section type,
 * the previous InvoiceParams and the package items into arguments, and onCreate unpacks them.
 * onViewCreated then deduplicates the items by address, wires the option views and restores the
 * earlier choice through setInvoiceReceive. mInvoiceReceive and mSelectInvoiceAddress hold the
 * current choice, which taps, the address dialog and setInvoiceReceive change and getInvoiceParams
 * reads back into a new InvoiceParams. getInvoiceParams and setInvoiceReceive touch the view, so
 * onViewCreated must have run first.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityInvoice
import com.pelredor.tpe.entities.EntityShipOrder
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentInvoicePaper.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentInvoicePaper : Fragment() {
    /**
     * Section type from the arguments. Only 1001, 2001 and 3001 change how the options are shown,
     * and only when the saved receiptType matches neither option.
     */
    private var sectype = 0
    private var mListener: FragmentInvoicePaper.OnFragmentInteractionListener? = null
    /**
     * Current receive option, one of the two companion constants. It starts as with-commodity and
     * is written as text into getInvoiceParams' result.
     */
    private var mInvoiceReceive = INVOICE_RECEIVE_WITHCOMMODITY
    private var mInvoiceParams: ActivityInvoice.InvoiceParams? = null
    /**
     * onViewCreated replaces this with a copy that keeps one item per distinct address, and the
     * dialog and setInvoiceReceive read only that copy.
     */
    private var mPackageItems : ArrayList<EntityShipOrder.PackageItem>? = null
    /**
     * Address chosen for the invoice, taken from mPackageItems. It stays null until it is
     * restored, defaulted by setInvoiceReceive or confirmed in the dialog.
     */
    private var mSelectInvoiceAddress : EntityShipOrder.PackageItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments != null){
            sectype         = arguments!!.getInt(ARG_SECTYPE)
            mInvoiceParams  = arguments!!.getSerializable(ARG_INVOICE_PARAMS) as ActivityInvoice.InvoiceParams?
            @Suppress("UNCHECKED_CAST")
            mPackageItems   = arguments!!.getSerializable(ARG_PACKAGE_ITEMS) as ArrayList<EntityShipOrder.PackageItem>?
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_invoice_paper, container, false)
    }



    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Deduplication must run before the code below, so the restore loop, the size check in
        // setInvoiceReceive and the dialog all see one entry per address.
        mPackageItems   = getRemovedSameAddress()

        getView().findViewById<TextView>(R.id.tvInvoiceReceiveTitle).text = Html.fromHtml(getString(R.string.invoice_receive))
        getView().findViewById<TextView>(R.id.tvInvoiceReceiveWithCommodity).setOnClickListener({setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)})
        getView().findViewById<TextView>(R.id.tvInvoiceReceiveSelfTake).setOnClickListener({setInvoiceReceive(INVOICE_RECEIVE_SELFTAKE)})
        getView().findViewById<TextView>(R.id.tvInvoiceAddress).setOnClickListener( {
            showInvoiceAddressDialog()
        })



        // receiptType holds one of the companion constants as text, as getInvoiceParams writes it.
        // A non-numeric value makes parseInt throw, and any other number falls to the sectype
        // branch. mInvoiceParams must have been passed in, or the assertion fails.
        when(Integer.parseInt(mInvoiceParams!!.receiptType)){
            INVOICE_RECEIVE_WITHCOMMODITY ->{
                setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)
                // setInvoiceReceive may already have defaulted the selection to the first item.
                // This loop replaces it with the item whose address equals the saved one, and the
                // last match wins. Example: saved address B among [A, B] selects B.
                for(i in 0 until mPackageItems!!.size){
                    if(mPackageItems!![i].aucshippackage_address == mInvoiceParams!!.aucshippackage_address){
                        mSelectInvoiceAddress   = mPackageItems!![i]
                        getView().findViewById<TextView>(R.id.tvInvoiceAddress).text = mSelectInvoiceAddress!!.aucshippackage_address
                    }
                }
            }
            INVOICE_RECEIVE_SELFTAKE ->{
                setInvoiceReceive(INVOICE_RECEIVE_SELFTAKE)
                // The selection is restored even though the address row is hidden, so switching
                // back to with-commodity shows the earlier address instead of the first item.
                for(i in 0 until mPackageItems!!.size){
                    if(mPackageItems!![i].aucshippackage_address == mInvoiceParams!!.aucshippackage_address){
                        mSelectInvoiceAddress   = mPackageItems!![i]
                        getView().findViewById<TextView>(R.id.tvInvoiceAddress).text = mSelectInvoiceAddress!!.aucshippackage_address
                    }
                }
            }
            else ->{

                // Self-take gets a new label, becomes the only visible option and is selected.
                if(sectype == 3001){
                    getView().findViewById<TextView>(R.id.tvInvoiceReceiveSelfTake).text = getString(R.string.selftake)
                    getView().findViewById<TextView>(R.id.tvInvoiceReceiveWithCommodity).visibility = View.GONE
                    setInvoiceReceive(INVOICE_RECEIVE_SELFTAKE)
                }

                // 1001 and 2001 both select with-commodity and differ only in its label. Any other
                // sectype leaves no option highlighted and mInvoiceReceive at its initial value.
                if(sectype == 1001){
                    setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)
                    getView().findViewById<TextView>(R.id.tvInvoiceReceiveWithCommodity).text = getString(R.string.sent_separately)
                }
                if(sectype == 2001){
                    setInvoiceReceive(INVOICE_RECEIVE_WITHCOMMODITY)
                    getView().findViewById<TextView>(R.id.tvInvoiceReceiveWithCommodity).text = getString(R.string.invoice_receive_with_commodity)
                }
            }

        }
    }



    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host context must implement the listener interface, or attaching throws.
        if (context is FragmentInvoicePaper.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun showInvoiceAddressDialog(){
        // Returns early when the fragment is not attached, because the dialog is built from its
        // context.
        if(isAdded == false){
            return
        }

        val dialogBuilder = AlertDialog.Builder(context)
        val dialogLayout = View.inflate(context,R.layout.dialog_address,null)
        dialogBuilder.setView(dialogLayout)
        val rgAddressLayout = dialogLayout.findViewById<RadioGroup>(R.id.rgInvoiceAddressLayout)
        var pendingAddress : EntityShipOrder.PackageItem? = null
        // Adds one radio button per distinct address, with none checked at the start. The tag
        // holds the item's address id object, and each click closure captures its own index i.
        for(i in 0 until mPackageItems!!.size){
            val radioButton = RadioButton(context)
            radioButton.text = mPackageItems!![i].aucshippackage_address
            radioButton.tag  = mPackageItems!![i].aucshippackage_addressid
            radioButton.setOnClickListener( {
                // The tapped choice is kept as pending and only applied when the dialog is
                // confirmed; closing the dialog by other means keeps the old address.
                pendingAddress    = mPackageItems!![i]
            })
            rgAddressLayout.addView(radioButton)
        }

        // Applies the pending choice if a button was tapped, then refreshes the address text.
        // Confirming without a tap keeps the current selection.
        dialogBuilder.setNegativeButton(R.string.common_str_ok,DialogInterface.OnClickListener { p0, p1 ->
            if(pendingAddress != null) {
                mSelectInvoiceAddress = pendingAddress
            }
            if(mSelectInvoiceAddress != null) {
                getView().findViewById<TextView>(R.id.tvInvoiceAddress).text = mSelectInvoiceAddress!!.aucshippackage_address
            }
            p0!!.dismiss()
        })

        dialogBuilder.create().show()
    }

    fun getInvoiceParams() : ActivityInvoice.InvoiceParams?{
        val invoiceParams = ActivityInvoice.InvoiceParams()

        val tvInvoiceAddress : TextView = getView().findViewById<TextView>(R.id.tvInvoiceAddress)
        // Returns null when the address row is visible but nothing is selected, so callers must
        // treat null as an incomplete form. isShown is false while the row is GONE in self-take
        // mode.
        if(tvInvoiceAddress.isShown && mSelectInvoiceAddress == null){
            return null
        }

        // Example: self-take gives receiptType "10" and leaves the address fields at the defaults
        // of a new InvoiceParams.
        invoiceParams.receiptType        = mInvoiceReceive.toString()

        if(mSelectInvoiceAddress != null){
            // The address, member name and phone are copied only while the address row is shown,
            // so a self-take choice drops a restored address.
            if(tvInvoiceAddress.isShown){
                invoiceParams.aucshippackage_address        = mSelectInvoiceAddress!!.aucshippackage_address
                invoiceParams.address_membername            = mSelectInvoiceAddress!!.address_membername
                invoiceParams.address_mphone                = mSelectInvoiceAddress!!.address_mphone
            }
        }

       return invoiceParams
    }



    /**
     * Records the option, swaps the two option backgrounds to highlight it, and shows or hides the
     * address row. Callers outside the fragment can also switch the option this way.
     */
    fun setInvoiceReceive(invoiceReceive : Int){

        when(invoiceReceive){
            INVOICE_RECEIVE_WITHCOMMODITY ->{
                mInvoiceReceive = INVOICE_RECEIVE_WITHCOMMODITY
                getView().findViewById<TextView>(R.id.tvInvoiceReceiveWithCommodity).backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_c4eafe)
                getView().findViewById<TextView>(R.id.tvInvoiceReceiveSelfTake).backgroundDrawable       = resources.getDrawable(R.drawable.shape_solid_color_white)
                getView().findViewById<TextView>(R.id.tvInvoiceAddress).visibility               = View.VISIBLE
                // With more than one distinct address the row acts as a picker: it keeps an
                // existing selection or else takes the first item. With a single address that
                // address is forced and the row stops responding to taps. An empty list makes
                // index 0 throw.
                if(mPackageItems!!.size > 1){
                    if(mSelectInvoiceAddress == null) mSelectInvoiceAddress   = mPackageItems!![0]
                    getView().findViewById<TextView>(R.id.tvInvoiceAddress).text = mSelectInvoiceAddress!!.aucshippackage_address
                    getView().findViewById<TextView>(R.id.tvInvoiceAddress).textColor = resources.getColor(R.color.colorAccent)
                    getView().findViewById<TextView>(R.id.tvInvoiceAddress).isClickable = true
                }else{
                    mSelectInvoiceAddress   = mPackageItems!![0]
                    getView().findViewById<TextView>(R.id.tvInvoiceAddress).text = mSelectInvoiceAddress!!.aucshippackage_address
                    getView().findViewById<TextView>(R.id.tvInvoiceAddress).isClickable = false
                }
            }
            INVOICE_RECEIVE_SELFTAKE ->{
                mInvoiceReceive = INVOICE_RECEIVE_SELFTAKE
                getView().findViewById<TextView>(R.id.tvInvoiceReceiveWithCommodity).backgroundDrawable = resources.getDrawable(R.drawable.shape_solid_color_white)
                getView().findViewById<TextView>(R.id.tvInvoiceReceiveSelfTake).backgroundDrawable       = resources.getDrawable(R.drawable.shape_solid_color_c4eafe)
                getView().findViewById<TextView>(R.id.tvInvoiceAddress).visibility               = View.GONE
            }
        }
    }

    /**
     * Keeps the first item for each distinct addressid.address_address value, in the original
     * order, by checking each item against those already kept. Example: addresses A, B, A give [A,
     * B]. mPackageItems must be non-null.
     */
    private fun getRemovedSameAddress() : ArrayList<EntityShipOrder.PackageItem>{
        val temp = ArrayList<EntityShipOrder.PackageItem>()

        for(i in 0 until mPackageItems!!.size){
            var contain = false
            for(j in 0 until temp.size){
                if(temp[j].aucshippackage_addressid.address_address == mPackageItems!![i].aucshippackage_addressid.address_address){
                    contain = true
                }
            }

            if(contain == false){
                temp.add(mPackageItems!![i])
            }
        }


        return temp
    }
    /**
     * Hosts implement this to pass the check in onAttach; it declares no methods.
     */
    interface OnFragmentInteractionListener {
    }

    companion object {

        /**
         * These values are stored as text in receiptType and parsed back in onViewCreated, so
         * changing them breaks the restoring of saved params.
         */
        const val INVOICE_RECEIVE_WITHCOMMODITY  : Int = 8
        const val INVOICE_RECEIVE_SELFTAKE       : Int = 10


        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_SECTYPE         = "sectype"
        private const val ARG_INVOICE_PARAMS  = "invoice_params"
        private const val ARG_PACKAGE_ITEMS   = "package_items"

        /**
         * Arguments are kept in a Bundle that onCreate reads back, so they survive the system
         * recreating the fragment and the null assertions in onViewCreated hold.
         */
        fun newInstance(sectype: Int,invoiceParams: ActivityInvoice.InvoiceParams, packageItems : ArrayList<EntityShipOrder.PackageItem>): FragmentInvoicePaper {
            val fragment = FragmentInvoicePaper()
            val args = Bundle()
            args.putInt(ARG_SECTYPE, sectype)
            args.putSerializable(ARG_INVOICE_PARAMS, invoiceParams)
            args.putSerializable(ARG_PACKAGE_ITEMS, packageItems)
            fragment.arguments = args
            return fragment
        }
    }
}
