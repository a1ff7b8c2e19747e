/*
 * Loads every page of the user's favorite items and deletes the ones the user has selected.
 * Because it is a lifecycle observer, each resume calls refreshData. That cancels any running
 * load, waits for it to end and resets the paging fields, then calls getWishList page by page, 30
 * items per request, until currentPage passes maximumPage. getWishList turns the callback-based
 * repository call into a suspend call and advances the shared page fields when a page succeeds.
 * init sets the sort type and bidding filter used by every later page request, and a successful
 * deleteItem triggers a full reload.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityFavoriteItem
import com.pelredor.tpe.enumeration.BidingType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

// お気に入りアイテム削除画面のViewModel
class DeleteFavoriteItemViewModel(private val serverApiRepository: ServerApiRepository):ViewModel(), DefaultLifecycleObserver{
    // 状態保持用変数
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val favoriteItems = MutableLiveData<MutableList<EntityFavoriteItem.ListItem>>()
    val deleteState = MutableLiveData<DeleteState>()

    // ページ保持用変数
    var currentPage = 1
    var previousPage = 1
    /**
     * Starting at Int.MAX_VALUE lets the first loop check pass before the server has reported the
     * real page count.
     */
    var maximumPage = Int.MAX_VALUE

    // 一覧の取得条件
    private var itemSortType = ""
    private var bidingType = BidingType.TIME_NOT_OVER

    // 実行中の全ページ読み込み
    private var loadJob: Job? = null

    override fun onResume(owner: LifecycleOwner) {
        refreshData()
    }

    fun refreshData(){
        getAllWishList()
    }

    fun init(itemSortType: String, bidingType: BidingType) {
        this.itemSortType = itemSortType
        this.bidingType = bidingType
    }

    fun deleteItem(){
        // Returns quietly when no list has been loaded yet; otherwise keeps only the entries whose
        // isSelected flag is set.
        val selectedItemList = favoriteItems.value?.filter {it.isSelected} ?: return

        if(selectedItemList.isEmpty()){
            Timber.w("selectedItemLists is Empty.")
            return
        }

        isLoading.postValue(true)

        // The id list and the platform list are both mapped from the same filtered list, so index
        // i in each refers to the same item.
        val listID = selectedItemList.map {it.aucorder_itemid}
        val listPlatform = selectedItemList.map { PlatformType.getPlatformType(it.aucorder_platform_id)!! }

        serverApiRepository.deleteWishList(AuthInfo.id, listID, listPlatform ) {
            object : OnCallServerListener{
                override fun onSuccessful(result: JSONObject) {
                    isLoading.postValue(false)
                    deleteState.postValue(DeleteState(true, null))
                    // Reloading from page 1 removes the deleted items from favoriteItems.
                    refreshData()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.postValue(false)
                    deleteState.postValue(DeleteState(false, message))
                }

                override fun onError(message: String) {
                    isLoading.postValue(false)
                    // A null message tells observers this was a transport error rather than a
                    // failure the server reported.
                    deleteState.postValue(DeleteState(false, null))
                }
            }
        }


    }

    // 全ページのお気に入りを順に取得する
    private fun getAllWishList(){
        // 実行中の読み込みを止め、その終了を待ってから最初のページから読み直す
        val previousLoad = loadJob
        previousLoad?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // suspendCoroutine cannot be cancelled, so the old job ends only after its pending
            // request calls back. Joining here keeps that callback from changing the page fields
            // after they are reset below.
            previousLoad?.join()
            currentPage = 1
            previousPage = 1
            maximumPage = Int.MAX_VALUE
            withContext(Dispatchers.Main){
                isLoading.postValue(true)
            }

            val newWishItems = mutableListOf<EntityFavoriteItem.ListItem>()

            while(true){
                // When a newer refresh cancels this job, the loop stops at the next page boundary.
                ensureActive()
                // For example, if the server reports maxPage 3, currentPage becomes 4 after page 3
                // succeeds, and 4 > 3 ends the loop.
                if(currentPage > maximumPage){
                    // ローディング終了
                    break
                }

                val state = getWishList()
                if(state.isSuccess){
                    state.entityFavoriteItem?.let { newWishItems.addAll(it.getItemList()) }
                    // The collected list is posted only with the last page, so observers never see
                    // a partial list.
                    if(state.isEndPage == true){
                        withContext(Dispatchers.Main) {
                            favoriteItems.postValue(newWishItems)
                            isLoading.postValue(false)
                        }
                    }
                }else if(state.failedMessage != null){
                    withContext(Dispatchers.Main) {
                        isLoading.postValue(false)
                        failedMessage.postValue(state.failedMessage!!)
                    }
                    break
                }else{
                    // エラーならローディング終了
                    withContext(Dispatchers.Main) {
                        isLoading.postValue(false)
                        failedMessage.postValue(null)
                    }
                    break
                }
            }
        }
    }

    /**
     * Suspends until exactly one of the three callbacks resumes it. The request uses the current
     * value of currentPage.
     */
    private suspend fun getWishList() = suspendCoroutine<WishItemState> { continuation ->

        serverApiRepository.getWishList(AuthInfo.id, bidingType, currentPage, 30, itemSortType) {
            object : OnCallServerListener{
                override fun onSuccessful(result: JSONObject) {
                    val entityFavoriteItem = EntityFavoriteItem(result)
                    // The maxPage from the response replaces the initial Int.MAX_VALUE and bounds
                    // the loop in getAllWishList.
                    maximumPage = entityFavoriteItem.maxPage
                    previousPage = currentPage
                    currentPage += 1   // 次ページ読み込みのために現在のページを+1する

                    // ローディングを終了するかどうか
                    val isEndPage = currentPage > maximumPage

                    // With maxPage 2, fetching page 2 moves currentPage to 3, so isEndPage is
                    // true.
                    val wishItemState = WishItemState(true, EntityFavoriteItem(result), isEndPage, null)
                    continuation.resume(wishItemState)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    val wishItemState = WishItemState(false, null, null, message)
                    continuation.resume(wishItemState)
                }

                override fun onError(message: String) {
                    val wishItemState = WishItemState(false, null, null,null)
                    continuation.resume(wishItemState)
                }
            }
        }
    }

    /**
     * Only a success carries the entity and isEndPage. On failure both are null, and failedMessage
     * is set only when the server reported the failure.
     */
    data class WishItemState(val isSuccess: Boolean, val entityFavoriteItem: EntityFavoriteItem?, val isEndPage: Boolean?, val failedMessage: String?)
    /**
     * failedMessage is non-null only when the server reported why the delete failed.
     */
    data class DeleteState(val isSuccess: Boolean, val failedMessage: String?)
}
