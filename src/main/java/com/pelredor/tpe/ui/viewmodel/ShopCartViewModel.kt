/*
 * Holds observable state for a shopping-cart screen: the cart entity, whether a menu is shown and
 * whether edit mode is on. Each setter writes a LiveData value directly, so callers must be on the
 * main thread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity

class ShopCartViewModel : ViewModel(), DefaultLifecycleObserver {
    companion object {
        private const val DEFAULT_EDIT_STATE = false
    }

    val productOnShopCartEntity: MutableLiveData<ProductOnShopCartEntity> =  MutableLiveData()

    val isShowMenu: MutableLiveData<Boolean> =  MutableLiveData(false)
    val isEditState: MutableLiveData<Boolean> =  MutableLiveData(DEFAULT_EDIT_STATE)

    fun setDefaultEditState() {
        isEditState.value = false
    }

    fun setShowMenu(isShow: Boolean) {
        isShowMenu.value = isShow
    }

    fun changeEditState(){
        // Flips the edit flag, so true becomes false and false becomes true; a null value becomes
        // false.
        isEditState.value = isEditState.value?.not() ?: false
    }

    fun setProductsOnShopCart(productOnShopCartEntity: ProductOnShopCartEntity){
        this.productOnShopCartEntity.value = productOnShopCartEntity
    }

    override fun onCreate(owner: LifecycleOwner) {

    }
}
