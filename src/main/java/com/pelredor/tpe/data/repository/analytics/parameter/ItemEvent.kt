/*
 * Lists tracked items; toString gives the label logged with click_item and select_item events.
 */
package com.pelredor.tpe.data.repository.analytics.parameter

enum class ItemEvent(
    private val itemName: String,
    private val screenPage: Set<ScreenPage> = emptySet()
) {

    HOME_BY_BANNER("主頁面-首頁-廣告", setOf(ScreenPage.HOME));

    override fun toString(): String {
        return itemName
    }
}
