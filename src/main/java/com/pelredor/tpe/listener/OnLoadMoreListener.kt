/*
 * Single-method callback interface whose onLoadMore receives an Int position.
 */
package com.pelredor.tpe.listener

interface OnLoadMoreListener {
    fun onLoadMore(position: Int)
}
