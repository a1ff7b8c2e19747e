/*
 * Drives a two-step manual add-to-cart flow. First a shop URL is parsed on the server, then the
 * parsed cart entry is completed with the user's details and added to the cart. Results reach the
 * UI only through LiveData fields: isLoading covers each request, parseShopProductState holds the
 * parse outcome, and addProductByManualState with failedMessage reports the add. recordPages is a
 * page stack shared by parsing and onBack and republished through recordStepPages. Adding needs an
 * earlier successful parse, because it reads that parse's tempId.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CartDataEntity
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class ManualAddProductViewModel (private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    /**
     * A page history stack that starts at FIRST_PAGE. It is published as is, so observers receive
     * this same mutable list every time.
     */
    private val recordPages: ArrayList<ManualAddProductStepPage> = arrayListOf(ManualAddProductStepPage.FIRST_PAGE)
    val recordStepPages : MutableLiveData<List<ManualAddProductStepPage>> = MutableLiveData<List<ManualAddProductStepPage>>()
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val parseShopProductState = MutableLiveData<ParseShopProductState>()
    val addProductByManualState = MutableLiveData<Boolean>()

    /**
     * Publishes the starting stack once the owner is created, so the UI can show the first page
     * before any request.
     */
    override fun onCreate(owner: LifecycleOwner) {
        recordStepPages.value = recordPages
    }

    fun getParseShopProduct(url: String){
        isLoading.value = true
        serverApiRepository.getParseShopProduct(url, { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                isLoading.value = false
                parseShopProductState.value = ParseShopProductState(true, null, CartDataEntity(result))
                // Each successful parse pushes another page, so parsing twice gives [FIRST_PAGE,
                // SECOND_PAGE, SECOND_PAGE].
                recordPages.add(ManualAddProductStepPage.SECOND_PAGE)
                recordStepPages.value = recordPages
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.value = false
                // Keeps the server's message so the UI can show why the parse was rejected.
                parseShopProductState.value = ParseShopProductState(false, message, null)
            }

            override fun onError(message: String) {
                isLoading.value = false
                // Both the message and the entity stay null, which separates this outcome from
                // onFailed.
                parseShopProductState.value = ParseShopProductState(false, null, null)
            }

        } })
    }

    fun addProductByManualOnShopCart(title: String, price: Float, currencyType: CurrencyType, quantity: Int, spec: String, memo :String){
        // When the user is not logged in, nothing happens and no LiveData changes.
        if(AuthInfo.isLogin()) {
            val cartDataEntity = parseShopProductState.value?.cartDataEntity
            if(cartDataEntity != null){
                isLoading.value = true
                // Spec and memo are trimmed before sending, so " red " goes out as "red".
                serverApiRepository.addProductByManualOnShopCart(cartDataEntity.tempId, title, price, currencyType, quantity, spec.trim(), memo.trim(),
                    { object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            isLoading.value = false
                            addProductByManualState.value = true
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            addProductByManualState.value = false
                            failedMessage.value = message
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            addProductByManualState.value = false
                            // A null message tells observers this was an error rather than a
                            // server rejection with text.
                            failedMessage.value = null
                        }

                    } })
            }else{
                Timber.w("cartDataEntity is null.")
            }
        }
    }

    /**
     * Drops the newest page and republishes the list, turning [FIRST_PAGE, SECOND_PAGE] back into
     * [FIRST_PAGE].
     */
    fun onBack(){
        recordPages.removeLast()
        recordStepPages.value = recordPages
    }

    enum class ManualAddProductStepPage{
        FIRST_PAGE,
        SECOND_PAGE
    }

    /**
     * A successful parse sets cartDataEntity and leaves failedMessage null. A failure leaves
     * cartDataEntity null.
     */
    data class ParseShopProductState(val isSuccess : Boolean, val failedMessage : String?, val cartDataEntity : CartDataEntity?)
}
