/*
 * Invoking this object resolves PurchasingAgentDetailOrderViewModel through Koin's
 * resolveViewModel. The instance is stored in the given activity's ViewModelStore, and
 * dependencies are drawn from the activity's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailOrderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PurchasingAgentDetailOrderViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Creation extras come from extrasProducer when it is set, and otherwise from the
        // activity's defaults. The key is null, while the qualifier and parameter producer pass
        // straight through.
        return resolveViewModel(
                PurchasingAgentDetailOrderViewModel::class,
                activity.viewModelStore,
                null,
                extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
                qualifier,
                activity.getKoinScope(),
                parameters
        )
    }
}
