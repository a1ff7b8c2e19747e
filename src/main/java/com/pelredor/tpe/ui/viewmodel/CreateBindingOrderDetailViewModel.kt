/*
 * Drives a screen that creates a shipping order for one auction item. init stores the item and
 * starts a chain of three server calls: transfer ways, then the auction order, then the Aftee
 * service fee. Each step starts the next only on success, and any failure ends the chain and
 * clears isLoading. User choices change the objects already held in the LiveData fields and then
 * reassign them so observers update. createBindingOrder reads those selections and sends the
 * order, so init must run first and the chain must have filled the transfer ways and payment
 * methods.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AfteeForSystemServiceFeeEntity
import com.pelredor.tpe.data.source.remote.entity.CreateBindingOrderEntity
import com.pelredor.tpe.data.source.remote.entity.EntityDescription
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.data.source.remote.entity.EntityTransferWay
import com.pelredor.tpe.enumeration.AfteeFeeType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class CreateBindingOrderDetailViewModel(private val serverApiRepository: ServerApiRepository) :
    ViewModel(), DefaultLifecycleObserver {
    var isFromShoppingOfPurchaseType = false
    /**
     * Set only by init, so getAucOrderById and createBindingOrder throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var item: EntityMyAuctionDetail.ListItem
    /**
     * Goes true when the load chain or createBindingOrder starts, and false at the chain's last
     * success or on any failure.
     */
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityTransferWay = MutableLiveData<EntityTransferWay>()
    val bindingOrderInfo = MutableLiveData<BindingOrderInfo>()
    val entityDescription = MutableLiveData<EntityDescription>()
    /**
     * Starts false so the non-null assertion in createBindingOrder holds even if the user never
     * toggles it.
     */
    val selectPayDelay = MutableLiveData(false)
    val paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val createBindingOrder = MutableLiveData<CreateBindingOrder>()
    val specialServiceData = MutableLiveData(SpecialServiceData())

    fun init(
        isFromShoppingOfPurchaseType: Boolean,
        item: EntityMyAuctionDetail.ListItem
    ) {
        this.isFromShoppingOfPurchaseType = isFromShoppingOfPurchaseType
        this.item = item
        getShipOrderTransferWay()
    }

    /**
     * Marks exactly the items whose id equals the argument as selected. An id that matches nothing
     * leaves every item unselected.
     */
    fun selectTransferWayById(transferWayById: Int) {
        val entity = entityTransferWay.value
        if (entity == null) {
            Timber.w("entityTransferWay is null.")
            return
        }

        entity.listItems.forEach { listItem ->
            listItem.isSelected = listItem.id == transferWayById
        }
        // The same instance is reassigned because its items were changed in place, and setting the
        // value notifies observers again.
        entityTransferWay.value = entity
    }

    fun setDirectlyPack() {
        val entity = entityTransferWay.value
        if (entity == null) {
            Timber.w("entityTransferWay is null.")
            return
        }

        val findSelectItem = entity.listItems.find { it.isSelected }
        if (findSelectItem == null) {
            Timber.w("findSelectItem is null.")
            return
        }

        // Only transport types that allow direct packing can be toggled. Otherwise the flag stays
        // as it is.
        if (!findSelectItem.transportMethodType.optionalDirectlyPack) {
            Timber.w("optionalDirectlyPack is false. findSelectItem: $findSelectItem")
            return
        }

        findSelectItem.isDirectlyPack = !findSelectItem.isDirectlyPack
        entityTransferWay.value = entity
    }

    fun changePayDelay() {
        // Flips the flag. A null value becomes false.
        selectPayDelay.value = selectPayDelay.value?.not() ?: false
    }

    fun updateSpecialService(
        specialServiceIds: List<String>,
        note: String
    ) {
        specialServiceData.value = SpecialServiceData(
            specialServiceIds = specialServiceIds,
            note = if (specialServiceIds.isEmpty() || note.count() <= 0) "" else note
        )
    }

    fun selectPaymentMethod(position: Int) {
        val methods = paymentMethods.value
        if (methods == null) {
            Timber.w("paymentMethods is null.")
            return
        }

        // Selects only the entry at position. A position outside the list leaves nothing selected.
        methods.forEachIndexed { index, paymentMethod ->
            paymentMethod.isSelected = index == position
        }

        paymentMethods.value = methods
    }

    fun getDescription() {
        // Loaded on demand outside the init chain, and it does not touch isLoading.
        serverApiRepository.getDescription({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                entityDescription.value = EntityDescription(result)
            }

            override fun onFailed(
                              message: String,
                              statusCode: StatusCode
            ) {
                failedMessage.value = message
            }

            override fun onError(message: String) {
                // The error path sets null instead of the message.
                failedMessage.value = null
            }
        } })
    }

    fun createBindingOrder() {
        // Requires a selected transfer way. The assertion on the next line throws if none is
        // selected, for example when no item was a default and the user chose none.
        val transferWay = entityTransferWay.value?.listItems?.find { it.isSelected }
        transferWay!!
        val isChange = selectPayDelay.value
        isChange!!
        // The server takes the pay-delay choice as 1 or 0.
        val isChangeInt = if (isChange) 1 else 0
        val paymentMethod = paymentMethods.value?.find { it.isSelected }
        val specialServiceData = specialServiceData.value

        // Without a selected payment method no request is sent.
        if (paymentMethod == null || specialServiceData == null) {
            Timber.w("paymentMethod or specialServiceData is null. paymentMethod: $paymentMethod, specialServiceData: $specialServiceData")
            return
        }

        val specialServiceIdsBuilder = StringBuilder()
        // Joins the ids with commas. For example, ["3","7"] gives "3,7" and an empty list gives
        // "".
        specialServiceData.specialServiceIds.forEachIndexed { index, id ->
            if (index > 0) {
                specialServiceIdsBuilder.append(",")
            }
            specialServiceIdsBuilder.append(id)
        }

        val specialServiceIds = specialServiceIdsBuilder.toString()
        val note =
            if (specialServiceData.specialServiceIds.isEmpty()) "" else specialServiceData.note
        isLoading.value = true
        serverApiRepository.createShipOrder(
            AuthInfo.id,
            item.aucorder_id,
            item.aucshiporder_packingid,
            transferWay.id.toString(),
            transferWay.isDirectlyPack,
            specialServiceIds,
            note,
            isChangeInt,
            paymentMethod,
            { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Carries the payment type chosen at submit time, so the observer knows which
                    // payment flow the created order needs.
                    createBindingOrder.value = CreateBindingOrder(
                        selectedPaymentType = paymentMethod.paymentType,
                        createBindingOrderEntity = CreateBindingOrderEntity(result)
                    )
                    isLoading.value = false
                }

                override fun onFailed(
                                      message: String,
                                      statusCode: StatusCode
                ) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    isLoading.value = false
                }
            } }
        )
    }

    private fun getShipOrderTransferWay() {
        isLoading.value = true
        serverApiRepository.getShipOrderTransferWay({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                val entityTransferWay = EntityTransferWay(result)
                // Preselects the first default transfer way. If no item is a default, nothing is
                // selected until selectTransferWayById runs.
                entityTransferWay.listItems.find { it.isDefault }?.isSelected = true
                this@CreateBindingOrderDetailViewModel.entityTransferWay.value = entityTransferWay
                // The chain goes on with isLoading still true, and the later steps clear it.
                getAucOrderById()
            }

            override fun onFailed(
                                  message: String,
                                  statusCode: StatusCode
            ) {
                failedMessage.value = message
                isLoading.value = false
            }

            override fun onError(message: String) {
                failedMessage.value = null
                isLoading.value = false
            }
        } })
    }

    private fun getAucOrderById() {
        // Read once so the same order id goes to both this request and the fee request.
        val aucOrderId = this@CreateBindingOrderDetailViewModel.item.aucorder_id
        serverApiRepository.getAucOrderById(
            AuthInfo.id,
            aucOrderId,
            { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The parsed order info is passed forward instead of published here, so
                    // bindingOrderInfo appears only after the fee call succeeds.
                    getSystemServiceFeeForAftee(aucOrderId, EntityShipOrderInfo(result))
                }

                override fun onFailed(
                                      message: String,
                                      statusCode: StatusCode
                ) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    isLoading.value = false
                }
            } }
        )
    }

    private fun getSystemServiceFeeForAftee(
        aucOrderId: String,
        entityShipOrderInfo: EntityShipOrderInfo
    ) {
        try {
            // step1shouldpay must be an integer string. A NumberFormatException is caught below,
            // which ends loading without setting failedMessage.
            val value = Integer.parseInt(entityShipOrderInfo.step1shouldpay)
            serverApiRepository.getSystemServiceFeeForAftee(
                value.toString(), aucOrderId, AfteeFeeType.AUCTION,
                { object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entityAfteeForSystemServiceFeeEntity =
                            AfteeForSystemServiceFeeEntity(result)
                        bindingOrderInfo.value = BindingOrderInfo(entityShipOrderInfo)
                        // Card payment is always offered first and preselected, priced with the
                        // parsed amount. For example, "1500" gives totalPrice 1500.
                        val paymentMethods =
                            arrayListOf(
                                PaymentMethod(
                                    paymentType = PaymentType.VALUE_CARD,
                                    bundleItem = PaymentMethod.BundleItem(totalPrice = value),
                                    isSelected = true
                                )
                            )
                        // Aftee is added only when the fee response reports it enabled, and it is
                        // added unselected with the total from that response.
                        if (entityAfteeForSystemServiceFeeEntity.isEnable) {
                            paymentMethods.add(
                                PaymentMethod(
                                    paymentType = PaymentType.AFTEE,
                                    bundleItem = PaymentMethod.BundleItem(
                                        totalPrice = entityAfteeForSystemServiceFeeEntity.totalAmount,
                                        event = entityAfteeForSystemServiceFeeEntity.eventMessage,
                                        systemServiceFeeMessage = entityAfteeForSystemServiceFeeEntity.systemServiceFeeMessage
                                    )
                                )
                            )
                        }
                        this@CreateBindingOrderDetailViewModel.paymentMethods.value =
                            paymentMethods
                        isLoading.value = false
                    }

                    override fun onFailed(
                                          message: String,
                                          statusCode: StatusCode
                    ) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                        isLoading.value = false
                    }
                } }
            )
        } catch (ex: Exception) {
            // Catches exceptions thrown while parsing or starting the request. Only isLoading is
            // reset.
            Timber.e(ex)
            isLoading.value = false
        }
    }

    /**
     * Wraps the order info published once the load chain succeeds.
     */
    data class BindingOrderInfo(
        val entityShipOrderInfo: EntityShipOrderInfo
    )

    /**
     * Pairs the server's response with the payment type chosen at submit time.
     */
    data class CreateBindingOrder(
        val selectedPaymentType: PaymentType,
        val createBindingOrderEntity: CreateBindingOrderEntity
    )

    /**
     * The defaults, no ids and an empty note, are the state before any special service is chosen.
     */
    data class SpecialServiceData(
        val specialServiceIds: List<String> = emptyList(),
        val note: String = ""
    )
}
