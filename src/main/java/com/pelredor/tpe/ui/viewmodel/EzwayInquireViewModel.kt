/*
 * Publishes a typed Ezway code to observers, dropping empty input so only non-blank lookups
 * trigger further work.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EzwayInquireViewModel : ViewModel(), DefaultLifecycleObserver {
    val ezwayCode = MutableLiveData<String>()
    fun checkEzwayCode(ezwayCode: String) {
        if (ezwayCode.length  > 0) {
            this.ezwayCode.postValue(ezwayCode)
        }
    }
}
