package com.pelredor.tpe.enumeration

/**
 * 代購是否為顧客或賣家所問
 */
enum class DeputyQuestionSortType(val state: Int) {

    /** 顧客問 */
    MEMBER_QUESTION(0),
    /** 賣家回覆 */
    SELLER_REPLY(1);

}
