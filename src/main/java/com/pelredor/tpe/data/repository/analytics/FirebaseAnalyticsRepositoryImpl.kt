/*
 * Sends app analytics to Firebase Analytics by implementing AnalyticsRepository. User id and
 * collection switches pass straight through to Firebase. Each event method opens a Firebase
 * logEvent block, first copies the common properties into it, then adds its own parameters. Event
 * names come from EventAction's text, and the button, item or dialog enum's text is stored under
 * the key returned by getDefineByActionName. Both getCommonProperties and getDefineByActionName
 * only forward to the interface's own versions, so their values are set there.
 */
package com.pelredor.tpe.data.repository.analytics

import com.pelredor.tpe.data.repository.analytics.parameter.ButtonEvent
import com.pelredor.tpe.data.repository.analytics.parameter.DialogEvent
import com.pelredor.tpe.data.repository.analytics.parameter.EventAction
import com.pelredor.tpe.data.repository.analytics.parameter.ItemEvent
import com.pelredor.tpe.data.repository.analytics.parameter.ParamData
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import org.json.JSONObject

class FirebaseAnalyticsRepositoryImpl : AnalyticsRepository {

    /**
     * Obtained once per instance; every method below writes through this same Firebase Analytics
     * handle.
     */
    private val firebaseAnalytics = Firebase.analytics

    override fun getCommonProperties(): JSONObject {
        return super.getCommonProperties()
    }

    override fun getDefineByActionName(): String {
        return super.getDefineByActionName()
    }

    override fun setCollectionEnabled(isEnable: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnable)
    }

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserLogout() {
        // Passing null to setUserId clears the user id for events logged after this call.
        firebaseAnalytics.setUserId(null)
    }

    override fun setScreen(screenPage: ScreenPage, screenClass: String, vararg string: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            setCommonProperty()
            // Builds the screen name by joining the page text and each extra string with hyphens:
            // a page printing as X with extras a and b gives X-a-b, and no extras leave just X.
            val screenName = StringBuilder(screenPage.toString())
            string.forEach {
                screenName.append("-$it")
            }
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName.toString())
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
    }

    override fun setOnBackPressedEvent(buttonEvent: ButtonEvent) {
        firebaseAnalytics.logEvent(EventAction.ON_BACK_PRESSED.toString()) {
            setCommonProperty()
            param(getDefineByActionName(), buttonEvent.toString())
        }
    }

    override fun setButtonEvent(buttonEvent: ButtonEvent) {
        firebaseAnalytics.logEvent(EventAction.ON_CLICK_BUTTON.toString()) {
            setCommonProperty()
            param(getDefineByActionName(), buttonEvent.toString())
        }
    }

    override fun setItemEvent(itemEvent: ItemEvent, vararg paramData: ParamData) {
        firebaseAnalytics.logEvent(EventAction.ON_CLICK_ITEM.toString()) {
            setCommonProperty()
            param(getDefineByActionName(), itemEvent.toString())
            // Extra parameters go in after the common ones, so one with the same key as a common
            // property replaces it in the event's bundle.
            for (paramDatum in paramData) {
                param(paramDatum.param.toString(), paramDatum.value)
            }
        }
    }

    override fun setSelectItemEvent(itemEvent: ItemEvent, vararg paramData: ParamData) {
        firebaseAnalytics.logEvent(EventAction.ON_SELECT_ITEM.toString()) {
            setCommonProperty()
            param(getDefineByActionName(), itemEvent.toString())
            for (paramDatum in paramData) {
                param(paramDatum.param.toString(), paramDatum.value)
            }
        }
    }

    override fun setDialogEvent(isShow: Boolean, dialogEvent: DialogEvent) {
        // true logs show_dialog and false logs dismiss_dialog, both with the dialog's text as the
        // value.
        val action = when (isShow) {
            true -> EventAction.ON_SHOW_DIALOG
            false -> EventAction.ON_DISMISS_DIALOG
        }
        firebaseAnalytics.logEvent(action.toString()) {
            setCommonProperty()
            param(getDefineByActionName(), dialogEvent.toString())
        }
    }

    /**
     * Re-reads getCommonProperties on every event and adds each key with its value read as a
     * string, so changes to the properties show up on the next event.
     */
    private fun ParametersBuilder.setCommonProperty() {
        val properties = getCommonProperties()
        properties.keys().forEach {
            param(it, properties.getString(it))
        }
    }
}
