/*
 * Declares the analytics calls the app uses: turning collection on or off, setting or clearing the
 * user, and recording screens, back presses, buttons, items and dialogs. It also supplies defaults
 * for a shared action-name key and the common event properties.
 */
package com.pelredor.tpe.data.repository.analytics

import com.pelredor.tpe.data.repository.analytics.parameter.ButtonEvent
import com.pelredor.tpe.data.repository.analytics.parameter.DialogEvent
import com.pelredor.tpe.data.repository.analytics.parameter.ItemEvent
import com.pelredor.tpe.data.repository.analytics.parameter.ParamData
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import org.json.JSONException
import org.json.JSONObject

interface AnalyticsRepository {
    fun setCollectionEnabled(isEnable: Boolean)
    fun setUserId(userId: String)
    fun setUserLogout()
    fun setScreen(
        screenPage: ScreenPage,
        screenClass: String,
        vararg string: String
    )
    fun setOnBackPressedEvent(buttonEvent: ButtonEvent = ButtonEvent.COMMON_BY_ON_BACK)
    fun setButtonEvent(buttonEvent: ButtonEvent)
    fun setItemEvent(itemEvent: ItemEvent, vararg paramData: ParamData)
    fun setSelectItemEvent(itemEvent: ItemEvent, vararg paramData: ParamData)
    fun setDialogEvent(isShow: Boolean, dialogEvent: DialogEvent)

    /**
     * A fixed key name, shared by every implementation that does not override it.
     */
    fun getDefineByActionName(): String = "action_name"

    /**
     * Each call builds a new object holding only the environment property; put may throw
     * JSONException, which callers must handle.
     */
    @Throws(JSONException::class)
    fun getCommonProperties() = JSONObject().apply {
        put(ParamData.Param.PROPERTY_ENVIRONMENT.toString(), "com.pelredor.tpe")
    }
}
