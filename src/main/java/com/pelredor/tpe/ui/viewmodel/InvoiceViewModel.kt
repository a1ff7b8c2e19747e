/*
 * Holds the state of an invoice selection screen: the fetched ship order, a default Taiwan address
 * and the invoice parameters the user chose. init starts a chain of two requests. getMyShipOrder
 * hands its result to MyShipOrderListener, which stores the order and calls getAllAddressBook, and
 * AllAddressBookListener then sets defaultAddress and clears isLoading. Both requests are skipped
 * when AuthInfo reports no login. InvoiceParams is a mutable holder: it is filled from server
 * receipt data or by the user, then validated by checkData.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.enumeration.InvoiceType
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.extension.checkCitizenDigitalCertificate
import com.pelredor.tpe.extension.checkPhoneBarcode

import java.io.Serializable

import timber.log.Timber

class InvoiceViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set true at the start of each request and false only by a listener's failure or error path
     * or by the address-book success, so it stays true between the two chained requests.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server message on failure and null on a transport error, so null does not mean
     * that nothing went wrong.
     */
    val failedMessage = MutableLiveData<String?>()
    val entityShipOrder = MutableLiveData<EntityShipOrder>()
    /**
     * Null when the address book holds no Taiwan address at all.
     */
    val defaultAddress = MutableLiveData<EntityAddressBook.ListItem?>()
    /**
     * Emits each time saveInvoiceParams is called; its value is the same object as
     * selectInvoiceParams, not a copy.
     */
    val saveInvoiceParams = MutableLiveData<InvoiceParams>()

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if they are read before init
     * has run.
     */
    lateinit var secondPaymentType: SecondPaymentType
    lateinit var selectInvoiceParams: InvoiceParams

    /**
     * The ship order request is started before the two fields are assigned.
     */
    fun init(shipOrderId: String, selectInvoiceParams: InvoiceParams, secondPaymentType: SecondPaymentType) {
        getMyShipOrder(shipOrderId)
        this.selectInvoiceParams = selectInvoiceParams
        this.secondPaymentType = secondPaymentType
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Stores the given reference, so later changes to that object show through both
     * selectInvoiceParams and the LiveData value.
     */
    fun saveInvoiceParams(invoiceParams: InvoiceParams) {
        selectInvoiceParams = invoiceParams
        saveInvoiceParams.value = selectInvoiceParams
    }

    /**
     * When the user is not logged in nothing happens: isLoading keeps its value and no listener
     * runs.
     */
    private fun getMyShipOrder(shipOrderId: String) {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            // The lambda builds a new listener per call; empty strings leave packing id, auction id and
            // type unset.
            serverApiRepository.getMyShipOrder(
                memberId = AuthInfo.id,
                aucshiporder_packingid = "",
                auctionid = "",
                aucshiporder_oocid = shipOrderId,
                type = ""
            ) { MyShipOrderListener(this) }
        }
    }

    /**
     * Internal so that MyShipOrderListener can start this second request after the ship order
     * arrives; isLoading is set true again although it is already true.
     */
    internal fun getAllAddressBook() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getAllAddressBook(
                memberId = AuthInfo.id
            ) { AllAddressBookListener(this) }
        }
    }

    /**
     * Every field starts empty or false and receiptType starts null, so a new instance fails
     * checkData until a type and its fields are set.
     */
    class InvoiceParams : Serializable {
        var receiptType: InvoiceType? = null
        var person_id: String = ""
        var phoneNumber: String = ""
        var donateCode: String = ""
        var companyName: String = ""
        var companyEIN: String = ""
        var aucshippackage_address: String = ""
        var address_membername: String = ""
        var address_mphone: String = ""
        var memberReceiverName = ""
        var memberReceiverCityId = ""
        var memberReceiverCityText = ""
        var memberReceiverAreaId = ""
        var memberReceiverAreaText = ""
        var memberReceiverZipcode = ""
        var memberReceiverAddress = ""
        var memberSameReceiver = false

        override fun toString(): String {
            return " receiptType: $receiptType, " +
                    "person_id: $person_id, " +
                    "phoneNumber: $phoneNumber, " +
                    "donateCode: $donateCode, " +
                    "companyName: $companyName, " +
                    "companyEIN: $companyEIN, " +
                    "aucshippackage_address: $aucshippackage_address, " +
                    "address_membername: $address_membername, " +
                    "address_mphone: $address_mphone, " +
                    "memberReceiverName: $memberReceiverName, " +
                    "memberReceiverCityId: $memberReceiverCityId, " +
                    "memberReceiverCityText: $memberReceiverCityText, " +
                    "memberReceiverAreaId: $memberReceiverAreaId, " +
                    "memberReceiverAreaText: $memberReceiverAreaText, " +
                    "memberReceiverZipcode: $memberReceiverZipcode, " +
                    "memberReceiverAddress: $memberReceiverAddress, " +
                    "memberSameReceiver: $memberSameReceiver"
        }

        /**
         * Clears every field and sets only the type; for example, switching from BUSINESS to
         * DONATE drops companyName and companyEIN.
         */
        fun reset(invoiceType: InvoiceType) {
            this.receiptType = invoiceType
            this.person_id = ""
            this.phoneNumber = ""
            this.donateCode = ""
            this.companyName = ""
            this.companyEIN = ""
            this.aucshippackage_address = ""
            this.address_membername = ""
            this.address_mphone = ""
            this.memberReceiverName = ""
            this.memberReceiverCityId = ""
            this.memberReceiverCityText = ""
            this.memberReceiverAreaId = ""
            this.memberReceiverAreaText = ""
            this.memberReceiverZipcode = ""
            this.memberReceiverAddress = ""
            this.memberSameReceiver = false
        }

        /**
         * Each branch sets receiptType and only the fields of that type, and all other fields keep
         * their previous values.
         */
        fun setInvoiceTypeFromReceiptType(receipt: EntityShipOrder.Receipt, entityTaiwanCities: EntityTaiwanCities?) {
            val invoiceType = InvoiceType.getInvoiceType(receipt.type)
            when (invoiceType) {
                InvoiceType.PERSONAL_ON_MEMBER -> {
                    this.receiptType = invoiceType
                    // The address fields are copied only when both the city and the area are
                    // found; otherwise receiptType is still PERSONAL_ON_MEMBER but the address
                    // keeps its old values, and checkData may then fail.
                    if (entityTaiwanCities != null) {

                        val city = entityTaiwanCities.findCity(receipt.woncity)
                        if (city != null) {
                            val area = entityTaiwanCities.findArea(receipt.woncity, receipt.wonarea)
                            if (area != null) {
                                this.memberReceiverName = receipt.wonreceiver
                                this.memberReceiverCityId = city.id
                                this.memberReceiverCityText = city.text
                                this.memberReceiverAreaId = area.id
                                this.memberReceiverAreaText = area.text
                                this.memberReceiverZipcode = area.zipcode
                                this.memberReceiverAddress = receipt.wonaddress
                            }
                        }

                    } else {
                        Timber.w("entityTaiwanCities is null.")
                    }
                }
                InvoiceType.PERSONAL_ON_CERTIFICATE -> {
                    this.receiptType = invoiceType
                    this.person_id = receipt.personId
                }
                InvoiceType.PERSONAL_ON_PHONE -> {
                    this.receiptType = invoiceType
                    this.phoneNumber = receipt.phone
                }
                InvoiceType.DONATE -> {
                    this.receiptType = invoiceType
                    this.donateCode = receipt.donateCode
                }
                InvoiceType.BUSINESS -> {
                    this.receiptType = invoiceType
                    this.companyName = receipt.companyName
                    this.companyEIN = receipt.companyEIN
                }
                else -> {
                    receiptType = null
                    Timber.w("Not define action.")
                }
            }
        }

        /**
         * Checks only the fields of the current receiptType, and a null or unmatched type yields
         * false.
         */
        fun checkData(): Boolean {
            return when (receiptType) {
                InvoiceType.PERSONAL_ON_MEMBER -> {
                    memberReceiverName.isNotEmpty()
                        && memberReceiverCityId.isNotEmpty()
                        && memberReceiverCityText.isNotEmpty()
                        && memberReceiverAreaId.isNotEmpty()
                        && memberReceiverAreaText.isNotEmpty()
                        && memberReceiverZipcode.isNotEmpty()
                        && memberReceiverAddress.isNotEmpty()
                }
                InvoiceType.PERSONAL_ON_CERTIFICATE -> {
                    // The format check is done by the checkCitizenDigitalCertificate extension; an
                    // empty id fails before that check is reached.
                    person_id.isNotEmpty() && person_id.checkCitizenDigitalCertificate()
                }
                InvoiceType.PERSONAL_ON_PHONE -> {
                    phoneNumber.isNotEmpty() && phoneNumber.checkPhoneBarcode()
                }
                InvoiceType.DONATE -> {
                    donateCode.isNotEmpty()
                }
                InvoiceType.BUSINESS -> {
                    // Only the length is checked, not the characters: "12345678" with any
                    // non-empty name passes, while a 7-character EIN fails.
                    companyEIN.isNotEmpty() && companyEIN.length == 8 && companyName.isNotEmpty()
                }
                // FREE needs no fields at all.
                InvoiceType.FREE -> {
                    true
                }
                else -> {
                    // The message includes the whole toString output, which lists every field.
                    Timber.w("Not define. receiptType: $receiptType, $this")
                    false
                }
            }
        }
    }

    interface OnActionOnActionListener {
        /**
         * The result may be null, so callers must handle having no params.
         */
        fun getInvoiceParams(): InvoiceParams?
    }
}
