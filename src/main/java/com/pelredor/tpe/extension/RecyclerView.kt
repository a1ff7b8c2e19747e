package com.pelredor.tpe.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param function Recyclerview 重新取得資料時會呼叫的方法
 * @return function 會由 RecyclerView 取得 (LastVisibleItemPosition ,ItemCount)
 */
fun RecyclerView.reloadData(function: (Int, Int) -> Unit) {
    (layoutManager as LinearLayoutManager).let {
        // The cast throws unless the layout manager is a LinearLayoutManager. The position is -1
        // when no item is visible.
        val lastVisibleItemPosition = it.findLastVisibleItemPosition()
        val itemCount = it.itemCount
        function(lastVisibleItemPosition, itemCount)
    }

}
