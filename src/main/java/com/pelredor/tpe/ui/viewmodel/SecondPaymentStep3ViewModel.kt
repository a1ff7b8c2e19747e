/*
 * Drives the third step of a second payment: it loads zip-code data, then the ship order, and
 * prefills the invoice fields from the order's receipt. The screen then edits couponParams and
 * invoiceParams and calls confirmSecondPayment, whose outcome arrives as a SecondPaymentState.
 * init must come first, because it stores the ship order id and the self-pickup appointment that
 * the later server calls send. isLoading stays true from the zip-code request until the ship-order
 * request ends, so one spinner covers both calls. A failure with a server message is posted to
 * failedMessage, and an error posts null.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.data.source.remote.entity.input.AppointmentOnSelfPickupEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ActivityCoupon

import org.json.JSONObject

import timber.log.Timber

class SecondPaymentStep3ViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()

    val entityShipOrder = MutableLiveData<EntityShipOrder>()
    val secondPaymentState = MutableLiveData<SecondPaymentState>()

    /**
     * Empty until init stores the id; any request sent before that carries an empty ship order id.
     */
    private var shipOrderId = ""
    private var appointmentOnSelfPickupEntity: AppointmentOnSelfPickupEntity? = null

    /**
     * Public and mutable; the reward value and the four coupon slots are read only when the
     * payment is confirmed.
     */
    var couponParams = ActivityCoupon.CouponParams()

    /**
     * Filled from the ship order's receipt when the order loads, and read field by field when the
     * payment is confirmed.
     */
    var invoiceParams = InvoiceViewModel.InvoiceParams()

    fun init(shipOrderId: String, appointmentOnSelfPickupEntity: AppointmentOnSelfPickupEntity?) {
        this.shipOrderId = shipOrderId
        this.appointmentOnSelfPickupEntity = appointmentOnSelfPickupEntity
        getTaiwanZipCode()
    }

    fun confirmSecondPayment(receiptRemember: Boolean) {
        // The combined address is used only when zip code, city, area and street are all
        // non-empty, and otherwise is sent as an empty string. For example, zip "100", city
        // "CityA", area "AreaB" and street "Road 1" give "100CityA+AreaB+Road 1", with no
        // separator between zip and city.
        val fullAddress = if (invoiceParams.memberReceiverZipcode.isNotEmpty() &&
            invoiceParams.memberReceiverCityText.isNotEmpty() &&
            invoiceParams.memberReceiverAreaText.isNotEmpty() &&
            invoiceParams.memberReceiverAddress.isNotEmpty()
        ) {
            invoiceParams.memberReceiverZipcode +
                    invoiceParams.memberReceiverCityText +
                    "+" + invoiceParams.memberReceiverAreaText +
                    "+" + invoiceParams.memberReceiverAddress
        } else {
            ""
        }

        val receiptType = invoiceParams.receiptType

        // With no receipt type chosen, nothing is sent: isLoading is untouched, no state is
        // posted, and only a warning is logged.
        if (receiptType != null) {
            isLoading.value = true
            // The ID number, phone number and company EIN are uppercased before sending, and each
            // empty coupon slot is sent as an empty string.
            serverApiRepository.setSecPayConfirm(
                memberId = AuthInfo.id,
                aucshiporder_oocid = shipOrderId,
                useReward = couponParams.reward,
                receiptType = receiptType.status,
                receiptRemember = receiptRemember,
                person_id = invoiceParams.person_id.uppercase(),
                phoneNumber = invoiceParams.phoneNumber.uppercase(),
                donateCode = invoiceParams.donateCode,
                companyName = invoiceParams.companyName,
                companyEIN = invoiceParams.companyEIN.uppercase(),
                address = invoiceParams.aucshippackage_address,
                recipients = invoiceParams.address_membername,
                recipientsPhone = invoiceParams.address_mphone,

                couponTyp1Id = couponParams.coupon1?.cm_id ?: "",
                couponTyp2Id = couponParams.coupon2?.cm_id ?: "",
                couponTyp3Id = couponParams.coupon3?.cm_id ?: "",
                couponTyp4Id = couponParams.coupon4?.cm_id ?: "",
                wonReceiver = invoiceParams.memberReceiverName,
                wonAddress = fullAddress,
                wonCity = invoiceParams.memberReceiverCityId,
                wonArea = invoiceParams.memberReceiverAreaId,

                wonAsReceiver = invoiceParams.memberSameReceiver,
                appointmentOnSelfPickupEntity = appointmentOnSelfPickupEntity,
                onCallServerListener = {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            isLoading.value = false
                            secondPaymentState.value = SecondPaymentState(true, null)
                        }

                        /**
                         * A handled failure passes the server's message on to the observer.
                         */
                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            secondPaymentState.value = SecondPaymentState(false, message)
                        }

                        /**
                         * An error posts a failed state with a null message, which lets observers
                         * tell it apart from a failure that has a message.
                         */
                        override fun onError(message: String) {
                            isLoading.value = false
                            secondPaymentState.value = SecondPaymentState(false, null)
                        }
                    }
                })
        } else {
            Timber.w("receiptType is null.")
        }
    }

    /**
     * Starts the two-call load chain. On success it leaves isLoading true and hands the parsed
     * cities to getMyShipOrder, which clears isLoading itself.
     */
    private fun getTaiwanZipCode() {
        isLoading.value = true
        serverApiRepository.getTaiwanZipCode({
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val entityTaiwanCities = EntityTaiwanCities(result)
                    getMyShipOrder(entityTaiwanCities)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    isLoading.value = false
                }
            }
        })
    }

    /**
     * Does not set isLoading; it relies on getTaiwanZipCode having set it already.
     */
    fun getMyShipOrder(entityTaiwanCities: EntityTaiwanCities) {
        serverApiRepository.getMyShipOrder(
            AuthInfo.id,
            "",
            "",
            shipOrderId,
            "",
            {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Runs inside also, so invoiceParams is prefilled from the receipt before
                        // entityShipOrder changes, and observers of the order see the updated
                        // invoice fields. An order with no receipt leaves invoiceParams as it was.
                        entityShipOrder.value = EntityShipOrder(result).also {
                            it.receipt?.let { receipt ->
                                invoiceParams.setInvoiceTypeFromReceiptType(receipt, entityTaiwanCities)
                            }
                        }
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * isSuccess is true only on a successful confirm; message is non-null only for a failure the
     * server reported.
     */
    data class SecondPaymentState(val isSuccess: Boolean, val message: String?)

}
