/*
 * Records a search keyword with its creation time in epoch milliseconds.
 */
package com.pelredor.tpe.data.source.local.entity

import java.util.Date

data class SearchKeyword(
    val keyword:String,
    val date: Long = Date().time
)
