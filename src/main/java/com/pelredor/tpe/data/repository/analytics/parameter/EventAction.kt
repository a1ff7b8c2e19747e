/*
 * Names the Firebase events this app logs; toString returns the event name, such as click_button,
 * and the note is not part of that text.
 */
package com.pelredor.tpe.data.repository.analytics.parameter

enum class EventAction private constructor(private val eventName: String, private val note: String) {
    ON_BACK_PRESSED("go_back", "返回"),
    ON_CLICK_BUTTON("click_button", "點擊按鈕"),
    ON_CLICK_ITEM("click_item", "點擊項目"),
    ON_SELECT_ITEM("select_item", "點選項目"),
    ON_SHOW_DIALOG("show_dialog", "顯示彈跳視窗"),
    ON_DISMISS_DIALOG("dismiss_dialog", "關閉彈跳視窗");
    override fun toString(): String {
        return eventName
    }
}
