/*
 * Loads one purchasing-agent order and lets the user change the special services on its shipment.
 * init must run before anything else, because the refresh chain reads packageId and submitting
 * reads shipOrderId. Loading is a two-step chain: the order trace is fetched by packageId, then
 * the special-service catalog is fetched for the first product's country type. Catalog entries
 * already on the product matching shipOrderId are marked selected and published.
 * changeSpecialService then sends the ids of the selected entries back with a note. isLoading is
 * shared by both the load chain and the submit flow.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.data.source.remote.entity.input.SpecialServiceTypeEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class EditSpecialServiceByPurchasingAgentOrderViewModel(private val serverApiRepository:ServerApiRepository): ViewModel(), DefaultLifecycleObserver {
    /**
     * Set only by init; reading either before init throws an uninitialized-property exception,
     * including from onResume.
     */
    private lateinit var packageId:String
    private lateinit var shipOrderId:String
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Set to null for network errors and missing product data, and to the server text when a
     * request is rejected. LiveData dispatches every assignment, so a repeated failure still
     * reaches observers.
     */
    val failedMessage = MutableLiveData<String?>()
    val specialServiceData = MutableLiveData<SpecialServiceData>()
    val changeSpecialServiceState = MutableLiveData<ChangeSpecialServiceState>()
    /**
     * When this object is registered as a lifecycle observer, every resume of the owner refetches
     * both the order and the catalog.
     */
    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
    }

    fun init(packageId: String, shipOrderId: String) {
        this.packageId = packageId
        this.shipOrderId = shipOrderId
    }

    fun onRefresh() {
        getOrderTraceInformation()
    }

    /**
     * Reads the isSelected flags on the entity already published in specialServiceData, so
     * selections toggled on those same objects are what gets sent. Nothing happens when logged
     * out, and only a warning is logged when nothing has loaded yet; neither path touches
     * isLoading.
     */
    fun changeSpecialService(note:String) {
        if (AuthInfo.isLogin()) {
            specialServiceData.value?.specialServiceEntity?.let {specialServiceEntity ->
                val specialServiceIds = specialServiceEntity.specialServices.filter {specialServiceEntity ->
                    specialServiceEntity.isSelected
                }.map {specialServiceEntity ->
                    specialServiceEntity.id
                }
                // Example: if the catalog holds ids 1, 2 and 3 and only 2 is selected, type is
                // [2]. With no selection, an empty list is still sent.
                val specialServiceTypeEntity = SpecialServiceTypeEntity(orderId = shipOrderId, type = specialServiceIds, note = note)
                isLoading.value = true
                serverApiRepository.changeSpecialService(AuthInfo.id, listOf(specialServiceTypeEntity), { object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()

                    }

                    override fun onFinish() {
                        super.onFinish()

                    }

                    override fun onSuccessful(result: JSONObject) {
                        isLoading.value = false
                        changeSpecialServiceState.value = ChangeSpecialServiceState(isSuccess = true, message = null)
                    }

                    /**
                     * onFailed passes the server's message, while onError leaves message null, so
                     * observers can tell a rejected change from a network error.
                     */
                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        changeSpecialServiceState.value = ChangeSpecialServiceState(isSuccess = false, message = message)
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        changeSpecialServiceState.value = ChangeSpecialServiceState(isSuccess = false, message = null)
                    }

                } })


            } ?: Timber.w("specialServiceEntity is null.")
        }
    }

    /**
     * First step of the load chain. On success isLoading stays true, because getSpecialService
     * clears it when the second request ends. When logged out, nothing is requested and isLoading
     * is not changed.
     */
    private fun getOrderTraceInformation() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getOrderTraceInformationOnPurchaseOrder(
                AuthInfo.id,
                this.packageId,
                { object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        val orderInformationOnPurchaseOrderEntity =
                            OrderInformationOnPurchaseOrderEntity(result)
                        getSpecialService(
                            orderInformationOnPurchaseOrderEntity = orderInformationOnPurchaseOrderEntity
                        )


                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false

                        failedMessage.value = message

                    }

                    override fun onError(message: String) {
                        isLoading.value = false

                        failedMessage.value = null
                    }

                } })
        }
    }

    /**
     * The catalog request uses the country type of the first product. Selections and the note,
     * however, come from the product whose shipOrderId matches, which may be a different product.
     * Each branch of this chain sets isLoading back to false.
     */
    private fun getSpecialService(orderInformationOnPurchaseOrderEntity: OrderInformationOnPurchaseOrderEntity) {
        orderInformationOnPurchaseOrderEntity.products.firstOrNull()?.let { firstProduct ->
            firstProduct.countryType?.let { countryType ->

                serverApiRepository.getSpecialService(
                    countryType = countryType,
                    { object : OnCallServerListener {
                        override fun onStart() {
                            super.onStart()
                        }

                        override fun onFinish() {
                            super.onFinish()
                        }

                        override fun onSuccessful(result: JSONObject) {
                            val specialServiceEntity = SpecialServiceEntity(result)
                            val product =
                                orderInformationOnPurchaseOrderEntity.products.firstOrNull { product -> product.shipOrderId == shipOrderId }
                            if (product != null) {
                                // Example: if the product lists services 2 and 5 and the catalog
                                // has 1, 2 and 3, only 2 is marked. Service 5 is skipped because
                                // it has no catalog entry.
                                product.specialServices.forEach { orderInformationSpecialService ->
                                    specialServiceEntity.specialServices.firstOrNull { specialService -> specialService.id == orderInformationSpecialService.id }
                                        ?.let { specialService -> specialService.isSelected = true }

                                }

                                specialServiceData.value = SpecialServiceData(
                                    specialServiceEntity = specialServiceEntity,
                                    specialServiceNote = product.specialServiceNote
                                )
                            } else {
                                // Nothing is published and failedMessage is left unchanged here,
                                // so observers only see isLoading turn false.
                                Timber.d("Not find product, shipOrderId: $shipOrderId")
                            }
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false

                            failedMessage.value = message
                        }

                        override fun onError(message: String) {
                            isLoading.value = false

                            failedMessage.value = null
                        }

                    } })
            } ?: run {
                // A missing country type is reported like a network error, with a null message.
                isLoading.value = false

                failedMessage.value = null
                Timber.w("countryType is null.")
            }
        } ?: run {
            isLoading.value = false

            failedMessage.value = null
            Timber.w("product is null.")
        }
    }

    /**
     * Holds the catalog, with the current selections already marked, together with the note stored
     * on the matching product.
     */
    data class SpecialServiceData(
        val specialServiceEntity: SpecialServiceEntity,
        val specialServiceNote: String
        )

    /**
     * message is null on success and after onError; it carries server text only after onFailed.
     */
    data class ChangeSpecialServiceState(
        val isSuccess:Boolean,
        val message:String?
    )




}
