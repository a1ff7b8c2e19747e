/*
 * Lists the ATM transfer entries of one bank account, one row per entry of bankAtmInfoList. Each
 * row shows the creation date, expiry date and amount, plus a transfer button. Dates arrive in the
 * form "yyyy-MM-dd HH:mm:ss" and are shown as "yyyy.MM.dd HH:mm". The divider is hidden only on
 * the last row. Button taps go to the optional OnItemClickListener, and with none set a tap does
 * nothing.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.databinding.ItemBankAtmTransferBinding
import com.pelredor.tpe.extension.numberFormat

import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

class BankAtmTransferRecyclerViewAdapter(
    private val bankInfo: MemberVirtualAccountEntity.BankInfo,
    private val onItemClickListener: OnItemClickListener? = null
) : RecyclerView.Adapter<BankAtmTransferRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemBankAtmTransferBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBankAtmTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Any exception while binding is logged, and the rest of this row's binding is skipped.
        // For example, an unparseable expireDate throws here, and the amount, button and divider
        // keep whatever they held before.
        try {
            val bankAtmInfo = bankInfo.bankAtmInfoList[position]
            viewHolder.apply {
                binding.apply {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
                    //create date
                    textViewTransferCreateDate.text = ""
                    // The field has just been cleared so a recycled row never shows an older date.
                    // An unparseable createDate is logged at this point and leaves the field blank
                    // while binding goes on.
                    runCatching { simpleDateFormat.parse(bankAtmInfo.createDate) }.onFailure { Timber.e(it) }.getOrNull()?.let { date ->
                        dateFormat.format(date).let { dateStr ->
                            textViewTransferCreateDate.text = dateStr
                        }
                    }

                    //limit date
                    simpleDateFormat.parse(bankAtmInfo.expireDate)?.let { date ->
                        dateFormat.format(date).let { dateStr ->
                            textViewTransferLimitDate.text = dateStr
                        }
                    }

                    textViewTransferAmount.text = String.format(binding.root.context.getString(R.string.common_money_str), bankAtmInfo.amount.numberFormat())

                    buttonAtmTransfer.setOnClickListener {
                        // Sends the row position together with the whole bankInfo, not only the
                        // single entry for this row.
                        onItemClickListener?.onItemByAtmTransfer(position, bankInfo)
                    }

                    //線的顯示與否
                    viewGap.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                }

            }

        } catch (exception: Exception) {
            Timber.e(exception)
        }

    }

    override fun getItemCount(): Int {
        return bankInfo.bankAtmInfoList.size
    }

    /**
     * Callback for the transfer button. The position indexes bankAtmInfoList of the bankInfo
     * passed alongside it.
     */
    interface OnItemClickListener {
        fun onItemByAtmTransfer(position: Int, bankInfo: MemberVirtualAccountEntity.BankInfo)
    }
}
