/*
 * Binds each repository interface to its implementation as a Koin singleton, so every injection of
 * an interface receives the same shared instance. Only the analytics binding needs outside state:
 * it reads the Android context registered with Koin at startup.
 */
package com.pelredor.tpe.di

import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepositoryImpl
import com.pelredor.tpe.data.repository.local.NotifyChannelRecordRepository
import com.pelredor.tpe.data.repository.local.NotifyChannelRecordRepositoryImpl
import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepository
import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepositoryImpl
import com.pelredor.tpe.data.repository.server.ExternalServerApiRepository
import com.pelredor.tpe.data.repository.server.ExternalServerApiRepositoryImpl
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    single<ServerApiRepository> {
        ServerApiRepositoryImpl()
    }
    single<ExternalServerApiRepository> {
        ExternalServerApiRepositoryImpl()
    }
    single<AnalyticsRepository> {
        // androidContext() fails unless the Koin application was started with an Android context,
        // so this binding must resolve after that setup.
        AnalyticsRepositoryImpl(context = androidContext())
    }
    single<SearchKeywordRecordRepository> {
        SearchKeywordRecordRepositoryImpl()
    }
    single<NotifyChannelRecordRepository> {
        NotifyChannelRecordRepositoryImpl()
    }
}
