/*
 * Loads three dashboard figures for the logged-in member (order count, item manage number and
 * stats) and publishes them as LiveData. getOrderState first posts any cached JSON from CacheData,
 * then fetches each figure from ServerApiRepository in turn and overwrites the LiveData with the
 * fresh results. The callback-based repository calls are wrapped by three suspend helpers that
 * return null on failure. isLoading covers the whole cycle, from before the cache read until after
 * the server results are applied.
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
import com.pelredor.tpe.data.source.remote.entity.EntityOrderCount
import com.pelredor.tpe.data.source.remote.entity.ItemManageNumberEntity
import com.pelredor.tpe.data.source.remote.entity.MyStatsEntity
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Registered as a lifecycle observer so that every resume of the owner triggers a refresh.
 */
class BidingViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Set true on the calling thread before the coroutine starts, and set false on Main only after
     * all three server calls have returned.
     */
    val isLoading = MutableLiveData<Boolean>()

    val entityOrderCount = MutableLiveData<EntityOrderCount>()
    val itemManageNumberEntity = MutableLiveData<ItemManageNumberEntity>()
    val myStatsEntity = MutableLiveData<MyStatsEntity>()

    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
    }

    /**
     * Does nothing when AuthInfo reports no login, so isLoading and the entities stay as they
     * were.
     */
    fun onRefresh() {
        if (AuthInfo.isLogin()) {
            getOrderState(AuthInfo.id)
        }
    }

    private fun getOrderState(memberId: String) {
        isLoading.value = true
        // Cache reads and server waits run on IO, while each LiveData write is switched to Main
        // because setValue must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Show cached data first, then replace it with fresh server data
            CacheData.cacheByOrderCount.let {
                // An empty string means nothing is cached, so JSON parsing is skipped and the
                // LiveData keeps its current value.
                if (it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        entityOrderCount.value = EntityOrderCount(JSONObject(it))
                    }
                }
            }
            CacheData.cacheByItemManageNumber.let {
                if (it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        itemManageNumberEntity.value = ItemManageNumberEntity(JSONObject(it))
                    }
                }
            }
            CacheData.cacheByMyStats.let {
                if (it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        myStatsEntity.value = MyStatsEntity(JSONObject(it))
                    }
                }
            }
            // The three requests run one after another, and each suspends until its listener
            // resumes, so the total wait is the sum of all three.
            val myOrderCount = getMyOrderCount(memberId)

            val itemManageNumber = getItemManageNum(memberId)
            val myStats = getMyStats(memberId)
            withContext(Dispatchers.Main) {
                // A null result means the call failed or errored, so the cached value posted
                // earlier stays visible instead of being cleared.
                myOrderCount?.let {
                    entityOrderCount.value = it
                }
                itemManageNumber?.let {
                    itemManageNumberEntity.value = it
                }
                myStats?.let {
                    myStatsEntity.value = it
                }
                // Reached even when all three results are null, so the loading indicator always
                // ends after a refresh.
                isLoading.value = false
            }
        }
    }

    private suspend fun getMyOrderCount(memberId: String): EntityOrderCount? {
        // suspendCoroutine turns the listener into a suspend result: success resumes with the
        // parsed entity, and both onFailed and onError resume with null.
        return suspendCoroutine {
            serverApiRepository.getMyOrderCount(memberId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        it.resume(EntityOrderCount(result))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        it.resume(null)
                    }

                    override fun onError(message: String) {
                        it.resume(null)
                    }
                }
            }
        }
    }

    private suspend fun getItemManageNum(memberId: String): ItemManageNumberEntity? {
        return suspendCoroutine {
            serverApiRepository.getItemManageNumber(memberId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        it.resume(ItemManageNumberEntity(result))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        it.resume(null)
                    }

                    override fun onError(message: String) {
                        it.resume(null)
                    }

                }
            }
        }
    }

    private suspend fun getMyStats(memberId: String): MyStatsEntity? {
        return suspendCoroutine {
            serverApiRepository.getMyStats(memberId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // The raw JSON string is stored in a separate IO coroutine, so resuming
                        // the caller does not wait on the cache write, and the next refresh can
                        // show it from cacheByMyStats.
                        viewModelScope.launch(Dispatchers.IO) {
                            CacheData.cacheByMyStats = result.toString()
                        }
                        it.resume(MyStatsEntity(result))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        it.resume(null)
                    }

                    override fun onError(message: String) {
                        it.resume(null)
                    }
                }
            }
        }
    }
}
