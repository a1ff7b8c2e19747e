/*
 * Loads one ship order, finds the package whose id equals boxNo, then loads the manual quote list
 * and picks the quote for the chosen receive address. init stores the ids and starts that chain
 * through retry; createManualQuote sends a new quote request and, on success, reruns the same
 * chain. isLoading is shared by all three requests and is cleared only where a chain ends. Loading
 * errors go to failedMessageByManualQuoteListEntity and creation errors to failedMessage.
 * selectManualQuote needs a loaded list, and confirmManualQuote reads what it last posted.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.ManualQuoteListEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ManualQuoteApplyActivity

import org.json.JSONObject

import timber.log.Timber

class ManualQuoteApplyViewModel constructor(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Stays -1 until init runs; getIndex returns it unchanged.
     */
    private var index = -1
    /**
     * Must be set by init first, because retry and getManualQuoteList read it and an unset
     * lateinit throws.
     */
    private lateinit var aucShipOrderOocId: String
    internal lateinit var boxNo: String
    lateinit var quoteReceiveAddressInformation: ManualQuoteApplyActivity.QuoteReceiveAddressInformation
        private set
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val failedMessageByManualQuoteListEntity = MutableLiveData<String>()
    val packageItem = MutableLiveData<EntityShipOrder.PackageItem>()
    val manualQuoteListEntity = MutableLiveData<ManualQuoteListEntity>()
    val manualQuoteByAddressId = MutableLiveData<ManualQuoteListEntity.ManualQuote>()
    val selectManualQuote = MutableLiveData<ManualQuoteListEntity.ManualQuote>()

    fun init(
        index: Int,
        aucShipOrderOocId: String,
        boxNo: String,
        quoteReceiveAddressInformation: ManualQuoteApplyActivity.QuoteReceiveAddressInformation
    ) {
        this.index = index
        this.aucShipOrderOocId = aucShipOrderOocId
        this.boxNo = boxNo
        this.quoteReceiveAddressInformation = quoteReceiveAddressInformation
        // Runs last because getMyShipOrder reads the ids and boxNo set above.
        retry()
    }

    fun getIndex(): Int {
        return index
    }

    fun retry() {
        getMyShipOrder()
    }

    fun createManualQuote() {
        isLoading.postValue(true)
        serverApiRepository.createManualQuote(
            boxNo,
            quoteReceiveAddressInformation.receiveAddressId, {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // isLoading is left true here; the reload chain clears it when it ends.
                        retry()
                    }

                    override fun onFailed(
                        message: String,
                        statusCode: StatusCode
                    ) {
                        isLoading.postValue(false)
                        failedMessage.postValue(message)
                    }

                    override fun onError(message: String) {
                        isLoading.postValue(false)
                        // Posts null rather than a text, so observers can tell an error apart from
                        // a failure with a server message.
                        failedMessage.postValue(null)
                    }
                }
            })
    }

    /**
     * Posts the first quote flagged isSelected, or null if none is flagged; with no loaded list it
     * only logs.
     */
    fun selectManualQuote() {
        manualQuoteListEntity.value?.let { entity ->
            selectManualQuote.postValue(entity.manualQuoteList.firstOrNull { it.isSelected })
        } ?: run {
            Timber.w("manualQuoteListEntity is null.")
        }
    }

    /**
     * Reads the value held now, so a selection just posted by selectManualQuote may not be visible
     * yet.
     */
    fun confirmManualQuote(): ManualQuoteListEntity.ManualQuote? {
        return selectManualQuote.value ?: run {
            Timber.w("selectManualQuote is null.")
            null
        }
    }

    private fun getMyShipOrder() {
        isLoading.postValue(true)
        serverApiRepository.getMyShipOrder(
            AuthInfo.id,
            "",
            "",
            this.aucShipOrderOocId,
            "8",
            {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entityShipOrder = EntityShipOrder(result)
                        // Keeps only the package whose id equals boxNo; when one matches, the
                        // chain goes on to the quote list and isLoading stays true.
                        entityShipOrder.listPackages.firstOrNull { it.aucshippackage_packageid == boxNo }?.let {
                            packageItem.value = it
                            getManualQuoteList()
                        } ?: run {
                            Timber.w("packageItem is null.")
                            // Sends a missing package through the error path, which posts a null
                            // failure and clears isLoading.
                            onError("")
                        }
                    }

                    override fun onFailed(
                        message: String,
                        statusCode: StatusCode
                    ) {
                        // onFailed and onError here match the ones in getManualQuoteList, so
                        // loading failures from either step reach the same observers.
                        failedMessageByManualQuoteListEntity.postValue(message)
                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        failedMessageByManualQuoteListEntity.postValue(null)
                        isLoading.postValue(false)
                    }
                }
            })
    }

    internal fun getManualQuoteList() {
        isLoading.postValue(true)
        serverApiRepository.getManualQuoteList(
            this.aucShipOrderOocId,
            {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // The new list replaces any earlier one, so a selection flag from the old
                        // list no longer counts.
                        manualQuoteListEntity.value = ManualQuoteListEntity(boxNo, result)
                        manualQuoteListEntity.value?.manualQuoteList?.firstOrNull {
                            it.addressId == quoteReceiveAddressInformation.receiveAddressId
                        }.apply {
                            manualQuoteByAddressId.value = this
                        }
                        // Ends the load chain, including the reload that follows
                        // createManualQuote.
                        isLoading.postValue(false)
                    }

                    override fun onFailed(
                        message: String,
                        statusCode: StatusCode
                    ) {
                        failedMessageByManualQuoteListEntity.postValue(message)
                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        failedMessageByManualQuoteListEntity.postValue(null)
                        isLoading.postValue(false)
                    }
                }
            })
    }
}
