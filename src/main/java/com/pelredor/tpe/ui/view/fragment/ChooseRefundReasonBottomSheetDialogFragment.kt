/*
 * A bottom sheet that lists refund reasons through RefundReasonRecyclerViewAdapter. A tapped row
 * goes to the stored listener's onConfirm with its position and reason, and then the sheet
 * dismisses itself. A cancel, such as back or a tap outside, reaches onCancel, which is forwarded
 * to the listener. Calling dismiss does not trigger the fragment's onCancel, so a choice is
 * reported only through onConfirm.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.BottomSheetChooseRefundReasonBinding
import com.pelredor.tpe.enumeration.RefundReasonOfMemberType
import com.pelredor.tpe.ui.view.adapter.RefundReasonRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * Lists the refund reasons; a tap hands the reason to the listener and closes the sheet, and
 * closing it without a choice calls onCancel.
 */
class ChooseRefundReasonBottomSheetDialogFragment : BottomSheetDialogFragment() {
    interface OnClickListener {
        fun onCancel()
        fun onConfirm(position: Int, refundReasonOfMemberType: RefundReasonOfMemberType)
    }

    companion object {
        /**
         * The listener is set on the instance rather than in arguments, as in the other bottom
         * sheets, so it is lost if the system recreates the fragment.
         */
        fun newInstance(onClickListener: OnClickListener): ChooseRefundReasonBottomSheetDialogFragment {
            return ChooseRefundReasonBottomSheetDialogFragment().apply { this.onClickListener = onClickListener }
        }
    }

    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: BottomSheetChooseRefundReasonBinding
    /**
     * Null when the sheet is built without newInstance. Every call on it is null-checked, so a tap
     * then only closes the sheet.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChooseRefundReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter is given onItemClickListener, which is declared further down. It is
            // already set by now because property initializers run when the fragment is
            // constructed, before onViewCreated.
            adapter = RefundReasonRecyclerViewAdapter(onItemClickListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen analytics are sent on every resume, so they fire again each time the sheet comes
        // back to the front.
        analyticsRepository.setScreen(ScreenPage.CHOOSE_REFUND_REASON_BOTTOM_SHEET_DIALOG, javaClass.simpleName)
    }

    /**
     * Runs when the dialog is cancelled, not when the fragment calls dismiss itself, so a
     * confirmed choice never reaches this.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClickListener?.onCancel()
    }

    private val onItemClickListener = object : RefundReasonRecyclerViewAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, refundReasonOfMemberType: RefundReasonOfMemberType) {
            onClickListener?.onConfirm(position, refundReasonOfMemberType)
            dismiss()
        }
    }
}
