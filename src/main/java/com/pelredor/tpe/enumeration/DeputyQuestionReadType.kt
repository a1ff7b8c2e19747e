package com.pelredor.tpe.enumeration

/**
 * 代購是否已讀型態
 */
enum class DeputyQuestionReadType(val state: Int) {

    /** 未讀 */
    NOT_READY(0),
    /** 已讀 */
    HAS_READY(1)

}
