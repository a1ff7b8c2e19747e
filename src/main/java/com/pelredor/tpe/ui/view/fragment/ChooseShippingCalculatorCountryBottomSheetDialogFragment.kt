/*
 * Shows a bottom sheet with a vertical list of countries and reports the outcome to a listener set
 * by the host. newInstance puts the list in the arguments and sets the listener; onCreate reads
 * the list back; onViewCreated builds the adapter from it and from the private item listener. A
 * row tap passes through that item listener to onConfirm.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.databinding.BottomSheetChooseShippingCalculatorCountryBinding
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.ui.view.adapter.ShippingCalculatorCountryRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the countries the shipping calculator offers; a tap hands the country to the listener
 * and closes the sheet, and closing it without a choice calls onCancel.
 */
class ChooseShippingCalculatorCountryBottomSheetDialogFragment : BottomSheetDialogFragment() {
    interface OnClickListener {
        fun onCancel()
        /**
         * The position is passed on as the adapter reports it, next to the country at that row.
         */
        fun onConfirm(position: Int, countryType: CountryType)
    }

    companion object {
        private const val EXTRA_COUNTRY_TYPE_LIST = "EXTRA_COUNTRY_TYPE_LIST"

        /**
         * The list goes into the arguments, so it survives the system recreating the fragment. The
         * listener cannot go into the arguments; the host sets it again on a recreated fragment.
         */
        fun newInstance(countryTypeList: List<CountryType>, onClickListener: OnClickListener): ChooseShippingCalculatorCountryBottomSheetDialogFragment {
            return ChooseShippingCalculatorCountryBottomSheetDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(EXTRA_COUNTRY_TYPE_LIST, ArrayList(countryTypeList)) }
                // The listener is a plain field, so a recreated fragment holds null until the host
                // sets it again, and every callback is then skipped by the safe calls.
                this.onClickListener = onClickListener
            }
        }
    }

    private lateinit var binding: BottomSheetChooseShippingCalculatorCountryBinding
    private var countryTypeList: List<CountryType> = emptyList()
    var onClickListener: OnClickListener? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance; the unchecked
        // cast relies on the ArrayList stored there.
        countryTypeList = requireArguments().getSerializable(EXTRA_COUNTRY_TYPE_LIST) as List<CountryType>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChooseShippingCalculatorCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // onItemClickListener is a property initialised when the fragment is constructed, so
            // it is set before this runs.
            adapter = ShippingCalculatorCountryRecyclerViewAdapter(countryTypeList, onItemClickListener)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on a back press or a tap outside the sheet, but not on dismiss(), so a confirmed
        // choice never also reports a cancel.
        onClickListener?.onCancel()
    }

    private val onItemClickListener = object : ShippingCalculatorCountryRecyclerViewAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, countryType: CountryType) {
            onClickListener?.onConfirm(position, countryType)
            // The choice goes to the listener first, then dismiss closes the sheet without calling
            // onCancel.
            dismiss()
        }
    }
}
