/*
 * Lists the pages a notification can redirect to.
 */
package com.pelredor.tpe.data.source.local.entity.redirectpage

import timber.log.Timber

enum class ActionPage(note: String) {

    /**
     * 會員中心 > 倉庫已出貨
     */
    MEMBER_CENTER_BY_ORDER_SHIPPED_FROM_WAREHOUSE("會員中心-倉庫已出貨"),
    ;

    companion object {

        /**
         * Matches the exact, case-sensitive enum name, not the note text. If nothing matches, it
         * logs a warning and returns null.
         */
        fun getActionPage(name: String): ActionPage? {
            val value = entries.firstOrNull{ it.name == name }
            if(value == null) {
                Timber.w("Convert type fail, variable: $name")
            }
            return value
        }
    }
}
