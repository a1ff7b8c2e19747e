/*
 * Lists the buttons tracked as analytics events; toString gives the label that
 * FirebaseAnalyticsRepositoryImpl logs as the parameter value.
 */
package com.pelredor.tpe.data.repository.analytics.parameter

enum class ButtonEvent private constructor(
    private val buttonName: String, private val screenPage: Set<ScreenPage> = emptySet()
) {
    COMMON_BY_ON_BACK("返回"),
    COMMON_BY_REFRESH("刷新"),
    COMMON_BY_RETRY("重試"),

    MAIN_BY_HOME("主頁面-首頁", setOf(ScreenPage.HOME)),

    DIALOG_BY_CONFIRM("確認"),
    DIALOG_BY_CANCEL("取消");

    override fun toString(): String {
        return buttonName
    }
}
