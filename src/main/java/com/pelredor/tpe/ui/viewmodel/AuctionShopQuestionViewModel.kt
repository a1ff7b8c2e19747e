/*
 * Keeps a platform type, item id and expiry flag passed to init, and exposes loading and failure
 * LiveData for an observer.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.enumeration.PlatformType

class AuctionShopQuestionViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Both lateinit, so reading platformType or itemId before init throws; isExpire stays false
     * until init sets it.
     */
    lateinit var platformType: PlatformType
    lateinit var itemId: String
    var isExpire: Boolean = false

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()

    override fun onResume(owner: LifecycleOwner) {
    }

    fun init(platformType: PlatformType, itemId: String, isExpire: Boolean) {
        this.platformType = platformType
        this.itemId = itemId
        this.isExpire = isExpire
    }
}
