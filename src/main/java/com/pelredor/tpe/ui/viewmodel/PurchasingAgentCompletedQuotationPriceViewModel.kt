/*
 * Loads the logged-in user's completed quote orders from the server into editState, and lets the
 * UI switch an edit mode on and off while keeping the loaded data. It sends the ids of selected
 * products to be deleted or moved on for buying, and after either succeeds it reloads the list.
 * Each onResume reloads the list and starts a one-second timer task, which posts to timerUpdate
 * only at second zero of each minute; onPause cancels that task. isLoading covers every server
 * call, and the LiveData results are set through value, which LiveData allows only on the main
 * thread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.enumeration.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class PurchasingAgentCompletedQuotationPriceViewModel(
        private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    companion object {
        private const val DEFAULT_EDIT_STATE = false
        /**
         * The task checks the clock once per second, which is often enough to see each minute's
         * zero-second mark.
         */
        private const val TIME_INTERVAL_MILLIS = 1000L
    }

    /**
     * Keeps the scheduled task so onPause can cancel it. Each onResume makes a new one, because
     * java.util.Timer rejects a TimerTask that has already been cancelled.
     */
    private var timerUpdateTask: TimerUpdateTask? = null
    /**
     * Keeps the edit flag and the loaded entity together so both always change at once;
     * deleteProduct and nextBuyProduct read the selected products from here.
     */
    data class EditState(val isEditState: Boolean, val completeQuoteOrderEntity: CompleteQuoteOrderEntity)

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val editState = MutableLiveData<EditState>()
    val timerUpdate = MutableLiveData<Date>()
    /**
     * The first value is success; the second is the server message on success or failure, and null
     * on error.
     */
    val nextByProductState = MutableLiveData<Pair<Boolean, String?>>()
    val deleteProductState = MutableLiveData<Pair<Boolean, String?>>()

    private val timer = Timer()
    /**
     * The Timer calls this on its own background thread, so the update is moved to Main. It posts
     * a fresh Calendar time instead of the passed date.
     */
    private val onTimerListener = object : TimerUpdateTask.OnTimerListener {
        override fun onUpdateTimer(date: Date) {
            viewModelScope.launch(Dispatchers.Main) {
                timerUpdate.value = Calendar.getInstance().time
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        retry()
        val task = TimerUpdateTask(onTimerListener)
        timerUpdateTask = task
        // A delay of 0 runs the first check straight away, then once every TIME_INTERVAL_MILLIS.
        timer.scheduleAtFixedRate(task, 0, TIME_INTERVAL_MILLIS)
    }

    override fun onPause(owner: LifecycleOwner) {
        timerUpdateTask?.cancel()
    }

    fun retry() {
        getCompleteQuoteOrders()
    }

    /**
     * Flips only the mode and keeps the same entity. Before anything has loaded it just logs a
     * warning.
     */
    fun changeEditState() {
        val completeQuoteOrderEntity = editState.value?.completeQuoteOrderEntity
        if (completeQuoteOrderEntity != null) {
            val isEdit = if (editState.value != null) {
                !editState.value!!.isEditState
            } else {
                DEFAULT_EDIT_STATE
            }
            editState.value = EditState(isEdit, completeQuoteOrderEntity)
        } else {
            Timber.w("completeQuoteOrderEntity is null.")
        }
    }

    fun deleteProduct() {
        if(AuthInfo.isLogin()) {
            val completeQuoteOrderEntity = editState.value?.completeQuoteOrderEntity
            if (completeQuoteOrderEntity != null) {
                // Puts the products of all quote orders into one list, keeps the selected ones and
                // takes their ids. For example, orders holding [a(selected), b] and [c(selected)]
                // give [a, c]. If nothing is selected, the list is empty.
                val productIds = completeQuoteOrderEntity.completeQuoteOrders.let { quoteOrders ->
                    val products = arrayListOf<CompleteQuoteOrderEntity.Product>()
                    quoteOrders.forEach {
                        products.addAll(it.products)
                    }
                    products
                }.filter { it.isSelected }.map { it.id }

                // On success isLoading is not cleared here, because retry starts a reload and that
                // reload clears it when it ends.
                isLoading.value = true
                serverApiRepository.deleteProductByQuoteOrder(AuthInfo.id, productIds) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            deleteProductState.value = Pair(true, BaseEntity(result).originMessage)
                            retry()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            deleteProductState.value = Pair(false, message)
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            deleteProductState.value = Pair(false, null)
                            isLoading.value = false
                        }
                    }
                }
            } else {
                Timber.w("completeQuoteOrderEntity is null.")
            }
        }
    }

    fun nextBuyProduct() {
        if(AuthInfo.isLogin()) {
            val completeQuoteOrderEntity = editState.value?.completeQuoteOrderEntity
            if (completeQuoteOrderEntity != null) {
                // Builds the selected ids the same way as deleteProduct, e.g. [a, c] from the same
                // two orders.
                val productIds = completeQuoteOrderEntity.completeQuoteOrders.let { quoteOrders ->
                    val products = arrayListOf<CompleteQuoteOrderEntity.Product>()
                    quoteOrders.forEach {
                        products.addAll(it.products)
                    }
                    products
                }.filter { it.isSelected }.map { it.id }

                // As in deleteProduct, success leaves isLoading to the reload started by retry.
                isLoading.value = true
                serverApiRepository.buyNextProductOnShopCart(AuthInfo.id, productIds) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            nextByProductState.value = Pair(true, BaseEntity(result).originMessage)
                            retry()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            nextByProductState.value = Pair(false, message)
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            nextByProductState.value = Pair(false, null)
                            isLoading.value = false
                        }
                    }
                }
            } else {
                Timber.w("completeQuoteOrderEntity is null.")
            }
        }
    }

    /**
     * Does nothing when the user is not logged in, so isLoading is not touched then.
     */
    private fun getCompleteQuoteOrders() {
        if(AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getCompleteQuoteOrders(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val completeQuoteOrderEntity = CompleteQuoteOrderEntity(result)
                        // Keeps the current edit mode across reloads, so a refresh does not leave
                        // edit mode; the first load starts with DEFAULT_EDIT_STATE, which is
                        // false.
                        val isEdit = editState.value?.isEditState ?: DEFAULT_EDIT_STATE
                        editState.value = EditState(isEdit, completeQuoteOrderEntity)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        // A server failure exposes its message.
                        failedMessage.value = message
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        // An error posts null so observers can tell it apart from a failure that
                        // has a message.
                        failedMessage.value = null
                    }
                }
            }
        }
    }

    /**
     * Runs on the Timer's thread and only passes each matching tick to the listener; the listener
     * must handle the thread switch itself.
     */
    private class TimerUpdateTask(private val onTimerListener: OnTimerListener) : TimerTask() {
        interface OnTimerListener {
            fun onUpdateTimer(date: Date)
        }

        companion object {
            private const val UPDATE_TIME_ON_SECOND = 0
        }

        override fun run() {
            // Reads the time once, so the seconds check and the reported date come from the same
            // moment.
            val cal = Calendar.getInstance()
            val now = cal.time

            // Notify only once per minute, when the seconds field is zero
            if (cal.get(Calendar.SECOND) == UPDATE_TIME_ON_SECOND) {
                onTimerListener.onUpdateTimer(now)
            }
        }
    }
}
