/*
 * Drives a purchasing-agent screen from lifecycle events. On each resume it reloads stats and
 * quote orders and starts a one-second clock that publishes the current time; on pause it cancels
 * that clock task. Order stats come from cached JSON first and are then replaced by server
 * results, which go back into the cache. Quote orders are flattened into products, and the product
 * whose discount ends soonest is published. Callback-based server calls are turned into suspending
 * calls so the stats loader can await them in order.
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
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.data.source.remote.entity.MyStatsEntity
import com.pelredor.tpe.data.source.remote.entity.ShoppingTabCountEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * onResume and onPause only run after an instance is added as an observer to a lifecycle.
 */
class PurchasingAgentViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {
    companion object {
        // Timer period in milliseconds
        private const val TIME_INTERVAL_MILLIS: Long = 1000L
    }

    /**
     * The task for the current resumed period. A cancelled TimerTask cannot be scheduled again, so
     * each resume makes a new one, while the single Timer keeps running.
     */
    private var timerUpdateTask: TimerUpdateTask? = null
    val isLoading = MutableLiveData<Boolean>()
    val shoppingTabCountEntity = MutableLiveData<ShoppingTabCountEntity>()
    val myStatsEntity = MutableLiveData<MyStatsEntity>()
    /**
     * Set to null when no product has a parsable discount date that has not yet passed.
     */
    val offerEndsSoonProduct = MutableLiveData<CompleteQuoteOrderEntity.Product>()
    val timerUpdate = MutableLiveData<Date>()

    private class TimerUpdateTask(val onTimerListener: OnTimerListener) : TimerTask() {
        interface OnTimerListener {
            fun onUpdateTimer(date: Date)
        }

        // Runs on the Timer's background thread once per period.
        override fun run() {
            val calendar = Calendar.getInstance()
            onTimerListener.onUpdateTimer(calendar.time)
        }
    }

    private val onTimerListener = object : TimerUpdateTask.OnTimerListener {
        override fun onUpdateTimer(date: Date) {
            // LiveData.value may only be set on the main thread, so the update is posted there.
            // The date passed in is ignored and the time is read again.
            viewModelScope.launch(Dispatchers.Main) {
                val calendar = Calendar.getInstance()
                timerUpdate.value = calendar.time
            }
        }
    }

    private val timer = Timer()

    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
        val task = TimerUpdateTask(onTimerListener)
        timerUpdateTask = task
        // A zero delay gives the first tick at once, then one every 1000 ms. At fixed rate, late
        // ticks are run in quick succession to catch up.
        timer.scheduleAtFixedRate(task, 0, TIME_INTERVAL_MILLIS)
    }

    override fun onPause(owner: LifecycleOwner) {
        timerUpdateTask?.cancel()
    }

    fun onRefresh() {
        getOrderState()
        getCompleteQuoteOrders()
    }

    private fun getOrderState() {
        // Comparing with true treats a null login state as logged out.
        if (AuthInfo.isLogin() == true) {
            val memberId = AuthInfo.id
            isLoading.value = true
            viewModelScope.launch(Dispatchers.IO) {
                // Show cached values first, then refresh them from the server
                val shoppingTabCacheJson = CacheData.cacheByShoppingTabCount
                if (shoppingTabCacheJson.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        shoppingTabCountEntity.value = ShoppingTabCountEntity(JSONObject(shoppingTabCacheJson))
                    }
                }

                val myStatsCacheJson = CacheData.cacheByMyStats
                if (myStatsCacheJson.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        myStatsEntity.value = MyStatsEntity(JSONObject(myStatsCacheJson))
                    }
                }

                // The two calls run one after the other, so the wait is the sum of both. A null
                // result leaves the cached value already shown.
                val shoppingTabCountEntity = getShoppingTabCount(memberId)
                val myStatsEntity = getMyStats(memberId)
                withContext(Dispatchers.Main) {
                    shoppingTabCountEntity?.also { this@PurchasingAgentViewModel.shoppingTabCountEntity.value = it }
                    myStatsEntity?.also { this@PurchasingAgentViewModel.myStatsEntity.value = it }
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Bridges the callback API to a coroutine. Each listener branch resumes exactly once: with the
     * entity on success, or null on failure or error. The cache write is launched on IO and not
     * awaited.
     */
    private suspend fun getShoppingTabCount(memberId: String) =
        suspendCoroutine<ShoppingTabCountEntity?> { continuation ->
            serverApiRepository.getShoppingTabCount(memberId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        viewModelScope.launch(Dispatchers.IO) {
                            CacheData.cacheByShoppingTabCount = result.toString()
                        }
                        continuation.resume(ShoppingTabCountEntity(result))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(null)
                    }

                    override fun onError(message: String) {
                        continuation.resume(null)
                    }
                }
            }
        }

    /**
     * Same pattern as getShoppingTabCount, but for the stats endpoint and its cache.
     */
    private suspend fun getMyStats(memberId: String) =
        suspendCoroutine<MyStatsEntity?> { continuation ->
            serverApiRepository.getMyStats(memberId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        viewModelScope.launch(Dispatchers.IO) {
                            CacheData.cacheByMyStats = result.toString()
                        }
                        continuation.resume(MyStatsEntity(result))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(null)
                    }

                    override fun onError(message: String) {
                        continuation.resume(null)
                    }
                }
            }
        }

    private fun getCompleteQuoteOrders() {
        if (AuthInfo.isLogin() == true) {
            isLoading.value = true
            // Only success is handled here, so a failed call leaves offerEndsSoonProduct as it
            // was.
            serverApiRepository.getCompleteQuoteOrders(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val nowDate = Calendar.getInstance().time
                        val completeQuoteOrders = CompleteQuoteOrderEntity(result).completeQuoteOrders
                        val products = mutableListOf<CompleteQuoteOrderEntity.Product>()
                        completeQuoteOrders.forEach { products.addAll(it.products) }
                        val filterDiscountDate = mutableListOf<CompleteQuoteOrderEntity.Product>()
                        products.forEach {
                            val discountDate = it.discountDate.iso8601FormatConvertToDate()
                            // Keeps discounts ending now or later. With the time now at 10:00, a
                            // 10:00 date is kept and a 09:59 date is dropped. Dates that do not
                            // parse are dropped too.
                            if (discountDate != null && nowDate.time <= discountDate.time) {
                                filterDiscountDate.add(it)
                            }
                        }
                        // Product whose discount ends soonest
                        val findFirstProductByMinDiscountDate =
                            filterDiscountDate.minByOrNull { it.discountDate.iso8601FormatConvertToDate()!! }
                        Timber.d("findFirstProductByMinDiscountDate id: ${findFirstProductByMinDiscountDate?.id}")
                        offerEndsSoonProduct.value = findFirstProductByMinDiscountDate
                    }
                }
            }
        }
    }
}
