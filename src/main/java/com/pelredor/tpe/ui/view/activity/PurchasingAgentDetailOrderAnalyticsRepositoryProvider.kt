/*
 * Supplies an AnalyticsRepository on demand. Each invoke looks it up in the Koin scope of the
 * given component and passes the stored qualifier and parameter producer through unchanged. As a
 * Function0, it fits anything that expects a no-argument factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.content.ComponentCallbacks
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PurchasingAgentDetailOrderAnalyticsRepositoryProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<AnalyticsRepository> {
    override fun invoke(): AnalyticsRepository {
        return callbacks.getKoinScope().get(AnalyticsRepository::class, qualifier, parameters)
    }
}
