/*
 * Declares two constants, EDIT and FINISH, that carry no data.
 */
package com.pelredor.tpe.enumeration

enum class KeywordOperate {
    EDIT,
    FINISH;
}
