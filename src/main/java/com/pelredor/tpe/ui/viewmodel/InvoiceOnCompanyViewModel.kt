/*
 * Validates the company-invoice form, made of a company number and a company name, and builds
 * BUSINESS InvoiceParams for InvoiceViewModel through OnActionOnActionListener. init seeds both
 * fields from existing params, and the setters update them from user input. Every one of these
 * paths re-runs checkData, so canSave tracks the current values.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.enumeration.InvoiceType
import timber.log.Timber

class InvoiceOnCompanyViewModel : ViewModel(), DefaultLifecycleObserver,
    InvoiceViewModel.OnActionOnActionListener {
    val canSave: MutableLiveData<Boolean> = MutableLiveData(false)
    private var companyNumber: String = ""
    private var companyName: String = ""

    companion object {
        /**
         * Exact length the company number must have.
         */
        const val COMPANY_NUMBER_COUNT = 8
    }

    override fun onCreate(owner: LifecycleOwner) {
    }


    /**
     * Values taken from the params are stored without trimming, unlike the values passed to the
     * setters.
     */
    fun init(invoiceParams: InvoiceViewModel.InvoiceParams) {
        companyNumber = invoiceParams.companyEIN
        companyName = invoiceParams.companyName
        checkData()
    }

    fun setCompanyNumber(companyNumber: String) {
        // Trimmed so surrounding spaces do not count toward the eight-character length; for
        // example " 12345678 " becomes the valid "12345678".
        this.companyNumber = companyNumber.trim()

        checkData()
    }

    fun setCompanyName(companyName: String) {
        this.companyName = companyName.trim()

        checkData()
    }

    private fun checkData() {
        // True only for an exactly eight-character number together with a non-empty name:
        // "12345678" with "Acme" passes, while "1234567" fails.
        canSave.value = companyNumber.isNotEmpty()
                && companyNumber.length == COMPANY_NUMBER_COUNT
                && companyName.isNotEmpty()
    }

    /**
     * Returns null unless canSave is true, so a null result means the form is incomplete.
     */
    override fun getInvoiceParams(): InvoiceViewModel.InvoiceParams? {
        val value = canSave.value
        var params: InvoiceViewModel.InvoiceParams? = null
        if (value != null) {
            if (value) {
                params = InvoiceViewModel.InvoiceParams().apply {
                    this.receiptType = InvoiceType.BUSINESS
                    this.companyEIN = companyNumber
                    this.companyName = this@InvoiceOnCompanyViewModel.companyName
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
