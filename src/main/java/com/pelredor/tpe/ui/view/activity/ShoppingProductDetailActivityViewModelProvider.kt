/*
 * Function object that resolves ShoppingProductDetailViewModel through Koin for an activity, in
 * the form a lazy delegate can call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelredor.tpe.ui.viewmodel.ShoppingProductDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShoppingProductDetailActivityViewModelProvider(private val activity: ComponentActivity,
                                                     private val qualifier: Qualifier?,
                                                     private val extrasProducer: (() -> CreationExtras)?,
                                                     private val parameters: (() -> ParametersHolder)?)
    : () -> ShoppingProductDetailViewModel {

    override fun invoke(): ShoppingProductDetailViewModel {
        // The ViewModel is created only if the activity's store lacks one; otherwise the stored
        // instance is returned, so it survives configuration changes. Extras from the caller take
        // precedence over the activity's default creation extras.
        return resolveViewModel(
            ShoppingProductDetailViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
