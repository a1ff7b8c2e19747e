/*
 * Forwards each analytics call to every backend in analyticsRepositoryList, so callers use one
 * repository however many backends exist. Event methods first check that the event's toString is
 * non-empty and drop the call silently if it is not. setCollectionEnabled, setUserId and
 * setUserLogout are forwarded without any check.
 */
package com.pelredor.tpe.data.repository.analytics

import android.content.Context
import com.pelredor.tpe.data.repository.analytics.parameter.ButtonEvent
import com.pelredor.tpe.data.repository.analytics.parameter.DialogEvent
import com.pelredor.tpe.data.repository.analytics.parameter.ItemEvent
import com.pelredor.tpe.data.repository.analytics.parameter.ParamData
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage

open class AnalyticsRepositoryImpl(context: Context) : AnalyticsRepository {
    /**
     * The backends are created once together with this repository. Any entry added here receives
     * every forwarded call, in list order.
     */
    private val analyticsRepositoryList = listOf(
        FirebaseAnalyticsRepositoryImpl()
    )

    override fun setCollectionEnabled(isEnable: Boolean) {
        for (analyticsRepository in analyticsRepositoryList) {
            analyticsRepository.setCollectionEnabled(isEnable)
        }
    }

    override fun setUserId(userId: String) {
        for (analyticsRepository in analyticsRepositoryList) {
            analyticsRepository.setUserId(userId)
        }
    }

    override fun setUserLogout() {
        for (analyticsRepository in analyticsRepositoryList) {
            // Logout is done by setting an empty user id on each backend, not through a separate
            // call.
            analyticsRepository.setUserId("")
        }
    }

    override fun setScreen(
        screenPage: ScreenPage,
        screenClass: String,
        vararg string: String
    ) {
        // Both the screen name and the class must be non-empty. For example, setScreen(page, "")
        // reaches no backend.
        if (screenPage.toString().isNotEmpty() && screenClass.isNotEmpty()) {
            for (analyticsRepository in analyticsRepositoryList) {
                // The spread passes the received vararg array on to each backend unchanged.
                analyticsRepository.setScreen(screenPage, screenClass, *string)
            }
        }
    }

    override fun setOnBackPressedEvent(buttonEvent: ButtonEvent) {
        // The interface's COMMON_BY_ON_BACK default applies when the caller passes no argument.
        if (buttonEvent.toString().isNotEmpty()) {
            for (analyticsRepository in analyticsRepositoryList) {
                analyticsRepository.setOnBackPressedEvent(buttonEvent)
            }
        }
    }

    override fun setButtonEvent(buttonEvent: ButtonEvent) {
        if (buttonEvent.toString().isNotEmpty()) {
            for (analyticsRepository in analyticsRepositoryList) {
                analyticsRepository.setButtonEvent(buttonEvent)
            }
        }
    }

    override fun setItemEvent(itemEvent: ItemEvent, vararg paramData: ParamData) {
        if (itemEvent.toString().isNotEmpty()) {
            for (analyticsRepository in analyticsRepositoryList) {
                analyticsRepository.setItemEvent(itemEvent, *paramData)
            }
        }
    }

    override fun setSelectItemEvent(itemEvent: ItemEvent, vararg paramData: ParamData) {
        if (itemEvent.toString().isNotEmpty()) {
            for (analyticsRepository in analyticsRepositoryList) {
                analyticsRepository.setSelectItemEvent(itemEvent, *paramData)
            }
        }
    }

    override fun setDialogEvent(isShow: Boolean, dialogEvent: DialogEvent) {
        // Only the dialog event is checked; isShow is passed through as given.
        if (dialogEvent.toString().isNotEmpty()) {
            for (analyticsRepository in analyticsRepositoryList) {
                analyticsRepository.setDialogEvent(isShow, dialogEvent)
            }
        }
    }
}
