/*
 * Loads one shipment package and then its self-pickup appointment for a detail screen, exposing
 * both, plus loading and failure state, through LiveData. init stores the ids and type and calls
 * retry. retry is also rerun from onResume and after a successful cancellation, so every refresh
 * fetches the ship order first and fetches the appointment only once that succeeds. Every request
 * is skipped while AuthInfo reports no login, and each callback ends by setting isLoading to
 * false.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AppointmentInformationOnSelfPickupEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter

import org.json.JSONObject

class PackageDetailViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {
    /**
     * Set only by init; if a logged-in user reaches retry before init has run, reading these
     * lateinit ids throws.
     */
    lateinit var shipOrderId: String
    lateinit var shipOrderPackingId: String
    /**
     * Stays DELIVER_READY until init supplies another type; the view reads it back through
     * getPackageDetailType.
     */
    private var packageDetailType: PackageDetailRecyclerViewAdapter.PackageDetailType = PackageDetailRecyclerViewAdapter.PackageDetailType.DELIVER_READY
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server message after a failed response and null after an error callback, so a null
     * value marks an error that has no text.
     */
    val failedMessage = MutableLiveData<String?>()
    val entityShipOrder = MutableLiveData<EntityShipOrder?>()
    val appointmentInformationOnSelfPickupEntity = MutableLiveData<AppointmentInformationOnSelfPickupEntity?>()

    /**
     * Refetches on every resume of the observed owner, in addition to the fetch that init starts.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    fun init(shipOrderId: String, shipOrderPackingId: String, packageDetailType: PackageDetailRecyclerViewAdapter.PackageDetailType) {
        this.shipOrderId = shipOrderId
        this.shipOrderPackingId = shipOrderPackingId
        this.packageDetailType = packageDetailType
        retry()
    }

    fun getPackageDetailType(): PackageDetailRecyclerViewAdapter.PackageDetailType {
        return packageDetailType
    }

    fun retry() {
        getMyShipOrder()
    }

    //在港でのお渡し受付予約のキャンセル
    fun cancelAppointmentOnSelfPickup() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            // On success the whole detail is reloaded through retry rather than by editing the
            // cached entities, so both the ship order and the appointment match the server after
            // the cancellation.
            serverApiRepository.cancelAppointmentOnSelfPickup(shipOrderId) {
                object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        retry()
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
        }
    }

    //パッケージの取得
    private fun getMyShipOrder() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            // The order is identified by the stored packing id and ship order id together with the
            // logged-in user's id.
            serverApiRepository.getMyShipOrder(AuthInfo.id, shipOrderPackingId, "", shipOrderId, "") {
                object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        entityShipOrder.value = EntityShipOrder(result)
                        // isLoading briefly drops to false here before the chained appointment
                        // request sets it back to true.
                        isLoading.value = false
                        //続いて在港でのお渡し受付予約情報を取得
                        getAppointmentInformationOnSelfPickup()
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
        }
    }

    //在港でのお渡し受付予約情報の取得
    private fun getAppointmentInformationOnSelfPickup() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getAppointmentInformationOnSelfPickup(shipOrderId) {
                object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        appointmentInformationOnSelfPickupEntity.value = AppointmentInformationOnSelfPickupEntity(result)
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
        }
    }
}
