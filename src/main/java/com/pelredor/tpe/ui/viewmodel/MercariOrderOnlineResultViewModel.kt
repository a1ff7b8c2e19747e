/*
 * Takes a deep link URI from the web browser, runs it through handleDeepLink and publishes any
 * non-null result as the Mercari order state for observers.
 */
package com.pelredor.tpe.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.source.local.entity.deeplink.MercariOrderOnlineStateFromDeepLink
import com.pelredor.tpe.extension.handleDeepLink

class MercariOrderOnlineResultViewModel : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val mercariOrderOnlineStateFromDeepLink = MutableLiveData<MercariOrderOnlineStateFromDeepLink>()

    fun handleDeepLinkFromWebBrowser(uri: Uri) {
        uri.handleDeepLink()?.let {
            // The cast throws if handleDeepLink returns a different type.
            mercariOrderOnlineStateFromDeepLink.value = it as MercariOrderOnlineStateFromDeepLink
        }
    }
}
