/*
 * When invoked, creates or retrieves the PurchasingAgentDetailOrderOnWaitingPaymentViewModel for
 * an activity through Koin's resolveViewModel. The instance is held in that activity's
 * ViewModelStore, and its dependencies come from the activity's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailOrderOnWaitingPaymentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PurchasingAgentDetailOrderOnWaitingPaymentViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Extras from the producer take priority when one is given; otherwise the activity's
        // default creation extras are used. No explicit key is passed, and the qualifier and
        // parameters are forwarded as given.
        return resolveViewModel(
                PurchasingAgentDetailOrderOnWaitingPaymentViewModel::class,
                activity.viewModelStore,
                null,
                extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
                qualifier,
                activity.getKoinScope(),
                parameters
        )
    }
}
