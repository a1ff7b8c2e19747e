@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.content.ComponentCallbacks
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Supplies a Koin instance for lazy injection
 * @param thisInject - source Koin component
 * @param qualifier - Koin bean qualifier
 */
class ServerApiRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {

    /**
     * Resolves ServerApiRepository from the Koin scope of thisInject each time it is invoked;
     * qualifier and parameters are passed through and may be null.
     */
    override fun invoke(): Any {

        return thisInject.getKoinScope().get(ServerApiRepository::class, qualifier, parameters)
    }
}
