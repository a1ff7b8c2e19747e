/*
 * Shared field names for the log metadata that CrashlyticsTree and SemaTextTree attach, so both
 * log sinks use the same names. It also holds the N/A placeholder, which only SemaTextTree
 * substitutes for empty values.
 */
package com.pelredor.tpe.log

object CommonLogKey {
    //<editor-fold desc="key">
    const val KEY_BY_ENVIRONMENT = "environment"
    const val KEY_BY_DEVICE_BRAND = "device_brand"
    const val KEY_BY_DEVICE_MODEL = "device_model"
    const val KEY_BY_ANDROID_ID = "android_id"
    const val KEY_BY_IS_ROOTED = "is_rooted"
    const val KEY_BY_IS_GMS = "is_gms"
    const val KEY_BY_NETWORK_OPERATOR = "network_operator"
    const val KEY_BY_CONNECT_NETWORK_TRANSPORT = "connect_network_transport"
    const val KEY_BY_IP = "ip"
    const val KEY_BY_LAST_OPENED_DATE = "last_opened_date"
    const val KEY_BY_LAST_ACTIVITY_RUNNING = "last_activity_running"
    const val KEY_BY_NOTIFY_CHANNEL = "notify_channel"
    /**
     * Both trees fill this key from AuthInfo.id, and CrashlyticsTree also passes that id to
     * setUserId.
     */
    const val KEY_BY_USER_ID = "user_id"
    const val KEY_BY_USER_NAME = "user_name"
    const val KEY_BY_USER_CELL_PHONE = "user_cell_phone"
    const val KEY_BY_USER_MAIL = "user_mail"
    const val KEY_BY_USER_BIRTHDAY = "user_birthday"
    const val KEY_BY_USER_GENDER = "user_gender"
    const val KEY_BY_PUSH_TOKEN = "push_token"
    const val KEY_BY_ACCESS_TOKEN = "access_token"
    const val KEY_BY_REFRESH_TOKEN = "refresh_token"

    /**
     * Only CrashlyticsTree sets this key, using the tag that DebugTree formats as
     * class|method|line.
     */
    const val KEY_BY_STACK_ELEMENT_TAG = "stack_element_tag"
    //</editor-fold>

    //<editor-fold desc="value">
    const val VALUE_BY_NOT_APPLICABLE = "N/A"
    //</editor-fold>
}
