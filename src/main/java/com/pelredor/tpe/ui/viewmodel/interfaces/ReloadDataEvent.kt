/*
 * Defines paging for list screens: refreshData resets the page counters, signals that shown items
 * should be cleared and starts a fresh load, while reloadData loads the next page only when
 * scrolling nears the end.
 */
package com.pelredor.tpe.ui.viewmodel.interfaces

import androidx.lifecycle.MutableLiveData

interface ReloadDataEvent {
    val defaultPageValue: Int
    val defaultLimitValue: Int
    val maximumPageValue: Int
    var currentPage: Int
    var maximumPage: Int
    var previousPage: Int
    val clearAllItem: MutableLiveData<Boolean>
    val reservedReload: Int
    fun isLoadingState(): Boolean

    fun reloadAction()

    fun refreshData() {
        currentPage = defaultPageValue
        previousPage = defaultPageValue
        maximumPage = maximumPageValue
        clearAllItem.value = true
        reloadAction()
    }

    fun reloadData(lastVisibleItemPosition: Int, itemCount: Int){
        // Loads only when idle, the last visible index is within reservedReload of the end and
        // currentPage has moved past previousPage; for example, itemCount 20, reservedReload 5 and
        // last visible 14 trigger a load because 15 >= 15.
        if (!isLoadingState() &&
            (itemCount - reservedReload) >= 0 &&
            (lastVisibleItemPosition + 1) >= (itemCount - reservedReload) &&
            currentPage < maximumPage &&
            currentPage > previousPage
        ) {
            reloadAction()
        }

    }

}
