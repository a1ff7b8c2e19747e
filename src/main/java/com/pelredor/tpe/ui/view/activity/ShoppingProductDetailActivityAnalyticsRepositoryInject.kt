/*
 * Function object that fetches an AnalyticsRepository from Koin for a given component, so it can
 * serve as a lazy initializer. Each invoke asks the component's Koin scope for an instance,
 * passing the optional qualifier and parameter factory through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.content.ComponentCallbacks
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShoppingProductDetailActivityAnalyticsRepositoryInject(private val callbacks: ComponentCallbacks,
                                                             private val qualifier: Qualifier?,
                                                             private val parameters: (() -> ParametersHolder)?
)
    : () -> AnalyticsRepository {

    override fun invoke(): AnalyticsRepository = callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
