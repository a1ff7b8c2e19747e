/*
 * Lists tracked dialogs; toString supplies the label logged with show_dialog and dismiss_dialog
 * events.
 */
package com.pelredor.tpe.data.repository.analytics.parameter

enum class DialogEvent private constructor(
    private val dialogName: String, private val screenPage: Set<ScreenPage> = emptySet()
) {
    ERROR_MESSAGE("錯誤訊息", setOf(ScreenPage.SPLASH));

    override fun toString(): String {
        return dialogName
    }
}
