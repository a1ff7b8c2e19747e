/*
 * Holds the working state of a personal invoice form with three modes: member receiver, digital
 * certificate and phone barcode. init seeds a working params object and routes it through
 * setInvoiceType. Each setter changes that object only when the current mode matches, then reruns
 * checkData, which publishes canSave. getInvoiceParams hands back a separate copy holding only the
 * current mode's fields, or null unless canSave is true. init must run before any other call,
 * because tempInvoiceParams is lateinit.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.enumeration.InvoiceType
import com.pelredor.tpe.extension.checkCitizenDigitalCertificate
import com.pelredor.tpe.extension.checkPhoneBarcode

import timber.log.Timber

class InvoiceOnPersonalViewModel : DefaultLifecycleObserver, ViewModel(), InvoiceViewModel.OnActionOnActionListener {
    /**
     * Every post sends the same tempInvoiceParams instance, so observers get an object that later
     * setters change in place. The name, address, certificate and phone setters change it without
     * posting.
     */
    val invoiceParamsLiveData = MutableLiveData<InvoiceViewModel.InvoiceParams>()
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var tempInvoiceParams: InvoiceViewModel.InvoiceParams
    /**
     * Starts false, so getInvoiceParams returns null until checkData has approved the data.
     */
    val canSave = MutableLiveData(false)

    fun init(invoiceParams: InvoiceViewModel.InvoiceParams) {
        // If receiptType is null or not a personal type, setInvoiceType throws this object away
        // and starts a blank member-mode one.
        tempInvoiceParams = invoiceParams
        setInvoiceType(invoiceParams.receiptType)
    }

    //region On changed data
    fun setInvoiceType(invoiceType: InvoiceType?) {
        // For the three personal types the existing object is reused, so fields typed in another
        // mode stay in it. For example, switching from member to phone keeps memberReceiverName,
        // but getInvoiceParams will not copy it.
        tempInvoiceParams = when (invoiceType) {
            InvoiceType.PERSONAL_ON_MEMBER, InvoiceType.PERSONAL_ON_CERTIFICATE, InvoiceType.PERSONAL_ON_PHONE -> {
                tempInvoiceParams.apply { receiptType = invoiceType }
            }
            else -> {
                Timber.w("Not define. invoiceType: $invoiceType")
                // The fallback drops everything entered so far and defaults to member mode, so
                // checkData will report false until all member fields are filled.
                InvoiceViewModel.InvoiceParams().apply { receiptType = InvoiceType.PERSONAL_ON_MEMBER }
            }
        }
        invoiceParamsLiveData.value = tempInvoiceParams
        checkData()
    }

    /**
     * Honored only in member mode. In any other mode the call is logged and ignored, but canSave
     * is still recomputed.
     */
    fun setSameReceiver(isSame: Boolean) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_MEMBER) {
            tempInvoiceParams.memberSameReceiver = isSame
            invoiceParamsLiveData.value = tempInvoiceParams
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_MEMBER'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }

    /**
     * Unlike the single-field name and address setters, these values are stored without trimming.
     */
    fun setReceiverInfoOnPersonal(receiverName: String, provinceId: String, provinceName: String, cityId: String, cityName: String, zipcode: String, address: String) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_MEMBER) {
            tempInvoiceParams.memberReceiverName = receiverName
            // Province values go into the City fields and city values into the Area fields.
            // checkData and getInvoiceParams read them under those names.
            tempInvoiceParams.memberReceiverCityId = provinceId
            tempInvoiceParams.memberReceiverCityText = provinceName
            tempInvoiceParams.memberReceiverAreaId = cityId
            tempInvoiceParams.memberReceiverAreaText = cityName
            tempInvoiceParams.memberReceiverZipcode = zipcode
            tempInvoiceParams.memberReceiverAddress = address
            invoiceParamsLiveData.value = tempInvoiceParams
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_MEMBER'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }

    fun setReceiverCityOnPersonal(provinceId: String, provinceName: String, cityId: String, cityName: String, zipcode: String) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_MEMBER) {
            tempInvoiceParams.memberReceiverCityId = provinceId
            tempInvoiceParams.memberReceiverCityText = provinceName
            tempInvoiceParams.memberReceiverAreaId = cityId
            tempInvoiceParams.memberReceiverAreaText = cityName
            tempInvoiceParams.memberReceiverZipcode = zipcode
            invoiceParamsLiveData.value = tempInvoiceParams
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_MEMBER'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }

    /**
     * The value is trimmed, so input of only spaces is stored as empty and keeps canSave false.
     * For example, "  Ann " is stored as "Ann".
     */
    fun setReceiverNameOnPersonal(receiverName: String) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_MEMBER) {
            tempInvoiceParams.memberReceiverName = receiverName.trim()
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_MEMBER'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }

    fun setReceiverAddressOnPersonal(address: String) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_MEMBER) {
            tempInvoiceParams.memberReceiverAddress = address.trim()
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_MEMBER'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }

    /**
     * Only the trimmed value is kept. Its format is judged later in checkData by
     * checkCitizenDigitalCertificate.
     */
    fun setPersonalOnCertificate(certificate: String) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_CERTIFICATE) {
            tempInvoiceParams.person_id = certificate.trim()
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_CERTIFICATE'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }

    /**
     * Trimmed here. checkPhoneBarcode decides in checkData whether the value is accepted.
     */
    fun setPersonalOnPhone(phoneCode: String) {
        if (tempInvoiceParams.receiptType == InvoiceType.PERSONAL_ON_PHONE) {
            tempInvoiceParams.phoneNumber = phoneCode.trim()
        } else {
            Timber.w("receiptType is not 'PERSONAL_ON_PHONE'. receiptType: ${tempInvoiceParams.receiptType}")
        }
        checkData()
    }
    //endregion

    private fun checkData() {
        val receiptType = tempInvoiceParams.receiptType
        // The result is recomputed from scratch on every call, so canSave always reflects the
        // latest change rather than a running total.
        canSave.value = when (receiptType) {
            InvoiceType.PERSONAL_ON_MEMBER -> {
                // All seven member fields must be non-empty. memberSameReceiver has no effect on
                // whether the data can be saved.
                tempInvoiceParams.memberReceiverName.isNotEmpty() &&
                        tempInvoiceParams.memberReceiverCityId.isNotEmpty() && tempInvoiceParams.memberReceiverCityText.isNotEmpty() &&
                        tempInvoiceParams.memberReceiverAreaId.isNotEmpty() && tempInvoiceParams.memberReceiverAreaText.isNotEmpty() &&
                        tempInvoiceParams.memberReceiverZipcode.isNotEmpty() && tempInvoiceParams.memberReceiverAddress.isNotEmpty()
            }
            InvoiceType.PERSONAL_ON_CERTIFICATE -> {
                // The emptiness test short-circuits, so the certificate check only runs on
                // non-empty input.
                tempInvoiceParams.person_id.isNotEmpty() && tempInvoiceParams.person_id.checkCitizenDigitalCertificate()
            }
            InvoiceType.PERSONAL_ON_PHONE -> {
                tempInvoiceParams.phoneNumber.isNotEmpty() && tempInvoiceParams.phoneNumber.checkPhoneBarcode()
            }
            else -> {
                Timber.w("Not define. receiptType: $receiptType")
                false
            }
        }
    }

    override fun getInvoiceParams(): InvoiceViewModel.InvoiceParams? {
        // canSave is a Boolean?, so null, false and true together cover every case. Anything other
        // than true returns null before a copy is built.
        when (canSave.value) {
            null -> {
                Timber.w("canSave is null.")
                return null
            }
            false -> {
                Timber.w("canSave is false.")
                return null
            }
            true -> {}
        }

        val receiptType = tempInvoiceParams.receiptType
        // A new InvoiceParams is filled, so the caller gets a snapshot detached from the working
        // object. Fields not belonging to the current mode keep the defaults of a fresh
        // InvoiceParams.
        return InvoiceViewModel.InvoiceParams().apply {

            when (receiptType) {
                InvoiceType.PERSONAL_ON_MEMBER -> {
                    this.receiptType = tempInvoiceParams.receiptType
                    memberReceiverName = tempInvoiceParams.memberReceiverName
                    memberReceiverCityId = tempInvoiceParams.memberReceiverCityId
                    memberReceiverCityText = tempInvoiceParams.memberReceiverCityText
                    memberReceiverAreaId = tempInvoiceParams.memberReceiverAreaId
                    memberReceiverAreaText = tempInvoiceParams.memberReceiverAreaText
                    memberReceiverZipcode = tempInvoiceParams.memberReceiverZipcode
                    memberReceiverAddress = tempInvoiceParams.memberReceiverAddress
                    memberSameReceiver = tempInvoiceParams.memberSameReceiver
                }
                InvoiceType.PERSONAL_ON_CERTIFICATE -> {
                    this.receiptType = tempInvoiceParams.receiptType
                    person_id = tempInvoiceParams.person_id
                }
                InvoiceType.PERSONAL_ON_PHONE -> {
                    this.receiptType = tempInvoiceParams.receiptType
                    phoneNumber = tempInvoiceParams.phoneNumber
                }
                else -> {
                    Timber.w("Not define. receiptType: $receiptType")
                    // apply is inline, so this return leaves getInvoiceParams itself with null
                    // rather than only ending the lambda.
                    return null
                }
            }
        }
    }

    /**
     * This override is empty, so registering this class as a lifecycle observer adds no behavior
     * at creation.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }
}
