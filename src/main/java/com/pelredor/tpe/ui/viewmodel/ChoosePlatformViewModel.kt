/*
 * Publishes which platforms are enabled, built from the ids stored in AppConfigInfo, when the
 * observing lifecycle is created.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.remote.entity.EnablePlatformEntity

class ChoosePlatformViewModel : ViewModel(), DefaultLifecycleObserver {

    val enablePlatformEntity = MutableLiveData<EnablePlatformEntity>()

    override fun onCreate(owner: LifecycleOwner) {
        // The ids are read once per creation, so a later change to the stored ids only appears
        // after the owner is created again.
        enablePlatformEntity.value = EnablePlatformEntity(AppConfigInfo.enablePlatformIds)
    }
}
