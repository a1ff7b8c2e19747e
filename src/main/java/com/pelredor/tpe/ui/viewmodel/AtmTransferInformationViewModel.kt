/*
 * Holds the index and bank details handed in by the caller for an ATM transfer screen. init wraps
 * both into one AtmTransferInformation value that observers read, and no server call is made here.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity

class AtmTransferInformationViewModel : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val atmTransferInformation = MutableLiveData<AtmTransferInformation>()

    fun init(index: Int, bankInfo: MemberVirtualAccountEntity.BankInfo) {
        atmTransferInformation.value = AtmTransferInformation(index, bankInfo)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    data class AtmTransferInformation(
        val index: Int,
        val bankInfo: MemberVirtualAccountEntity.BankInfo
    )
}
