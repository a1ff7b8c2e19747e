/*
 * Holds a title and the currently requested sub page as LiveData for a hosting view to observe.
 * init pushes the first sub page with its flag set to true, while addSubPage defaults the flag to
 * false, so an observer can tell the opening page from later navigation. Each call replaces the
 * previous SubPageData rather than keeping a stack.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BalanceViewModel : ViewModel(), DefaultLifecycleObserver {

    // UIタイトル
    val title: MutableLiveData<String> = MutableLiveData()

    // サブページ
    val subPageData: MutableLiveData<SubPageData> = MutableLiveData()

    fun init(
        subPage: SubPage,
        data: Any? = null
    ) {
        addSubPage(subPage, data, true)
    }

    fun setTitle(title: String) {
        // postValue lets callers off the main thread set the title, and observers see it later,
        // not at once.
        this.title.postValue(title)
    }

    fun addSubPage(
        subPage: SubPage,
        data: Any? = null,
        firstSubPage: Boolean? = false
    ) {
        // A null firstSubPage is treated as false. Assigning value directly must happen on the
        // main thread and notifies observers synchronously.
        this.subPageData.value = SubPageData(subPage, data, firstSubPage ?: false)
    }

    enum class SubPage {
        BALANCE_MAIN_PAGE,
        ACCOUNT_UPGRADE_PAGE,
        REFUND_OPERATION_PAGE,
        BALANCE_RECORD_PAGE,
        INVOICE_RECORD_PAGE,
        COUPON_RECORD_PAGE,
        INVOICE_DETAIL_PAGE
    }

    data class SubPageData(
        val subPage: SubPage,
        val data: Any?,
        val firstSubPage: Boolean
    )
}
