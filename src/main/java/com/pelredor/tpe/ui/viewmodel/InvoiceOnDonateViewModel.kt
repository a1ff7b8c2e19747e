/*
 * Backs the donation-invoice choice by keeping the selected DonateType in LiveData and marking the
 * form savable once a type is set. It turns the selection into DONATE InvoiceParams carrying the
 * type's code. The selection is set only through init, which reads it from existing params.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.enumeration.DonateType
import com.pelredor.tpe.enumeration.InvoiceType
import timber.log.Timber

class InvoiceOnDonateViewModel : ViewModel(), DefaultLifecycleObserver,
    InvoiceViewModel.OnActionOnActionListener {
    val selectDonateType: MutableLiveData<DonateType> = MutableLiveData()
    val canSave: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * When the stored donateCode maps to no DonateType, TAIWAN_FOUNDATION_FOR_RARE_DISORDERS is
     * selected instead, so canSave becomes true after any init call.
     */
    fun init(invoiceParams: InvoiceViewModel.InvoiceParams) {
        val donateCode = invoiceParams.donateCode
        val donateType = DonateType.getDonateType(donateCode)
        setSelectDonateType(donateType ?: DonateType.TAIWAN_FOUNDATION_FOR_RARE_DISORDERS)
    }

    private fun setSelectDonateType(donateType: DonateType) {
        this.selectDonateType.value = donateType

        checkData()
    }

    private fun checkData() {
        // Savable means only that some type is selected; no other condition is checked.
        this.canSave.value = selectDonateType.value != null
    }

    override fun getInvoiceParams(): InvoiceViewModel.InvoiceParams? {
        val value = canSave.value
        var params: InvoiceViewModel.InvoiceParams? = null
        if (value != null) {
            if (value) {

                // selectDonateType is read again because canSave alone does not supply the code to
                // send.
                val donateTypeValue = selectDonateType.value

                if (donateTypeValue != null) {
                    params = InvoiceViewModel.InvoiceParams().apply {
                        this.receiptType = InvoiceType.DONATE
                        // Only receiptType and donateCode are set; all other InvoiceParams fields
                        // keep whatever a fresh InvoiceParams() holds.
                        this.donateCode = donateTypeValue.code
                    }
                } else {
                    Timber.w("selectDonateType is null.")
                }

            } else {
                Timber.w("canSave is false.")
            }
        } else {
            Timber.w("canSave is null.")
        }
        return params
    }
}
