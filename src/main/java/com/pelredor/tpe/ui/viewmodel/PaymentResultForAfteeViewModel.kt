/*
 * Parses a URI passed to handleDeepLinkFromWebBrowser with the handleDeepLink extension and
 * publishes the parsed payment state to observers.
 */
package com.pelredor.tpe.ui.viewmodel

import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.source.local.entity.deeplink.AfteePaymentStateFromDeepLink
import com.pelredor.tpe.extension.handleDeepLink

class PaymentResultForAfteeViewModel: ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val afteePaymentStateFromDeepLink = MutableLiveData<AfteePaymentStateFromDeepLink?>()

    fun handleDeepLinkFromWebBrowser(uri: Uri?) {
        val deepLink = uri.handleDeepLink()
        // When parsing yields null nothing is posted, and any earlier state stays in place.
        if (deepLink != null) {
            afteePaymentStateFromDeepLink.value = deepLink as AfteePaymentStateFromDeepLink
        }
    }
}
