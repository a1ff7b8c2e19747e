/*
 * Holds the main screen's selected tab and app-update data, and starts server calls tied to the
 * lifecycle. On create it registers the device's push token. On every resume it reloads the app
 * config and, for a logged-in user, the member record. Notification channel choices are written to
 * the local repository away from the main thread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.local.NotifyChannelRecordRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.AppUpdateData
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AppConfigEntity
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.enumeration.MainTab
import com.pelredor.tpe.extension.getAppUpdateData

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    private val serverApiRepository: ServerApiRepository,
    private val notifyChannelRecordRepositoryImpl: NotifyChannelRecordRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts on HOME so observers have a tab before any setMainTab call.
     */
    val mainTab = MutableLiveData<MainTab>(MainTab.HOME)
    val appUpdateData = MutableLiveData<AppUpdateData>()

    override fun onCreate(owner: LifecycleOwner) {
        createDeviceData()
    }

    override fun onResume(owner: LifecycleOwner) {
        this.getAppConfig()

        if (AuthInfo.isLogin()) {
            getMember(AuthInfo.id)
        }
    }

    fun setMainTab(mainTab: MainTab) {
        // Assigns through value rather than postValue, so this must be called on the main thread.
        this.mainTab.value = mainTab
    }

    fun saveNotifyChannelState(channelId: String, isEnabled: Boolean) {
        // Runs on the IO dispatcher inside viewModelScope, so the coroutine is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            notifyChannelRecordRepositoryImpl.putChannelId(channelId, isEnabled)
        }
    }

    private fun createDeviceData() {
        val pushToken: String = AppInfo.pushToken

        // Skips registration when no user is logged in or no push token is stored yet.
        if (AuthInfo.isLogin() && pushToken.isNotEmpty()) {
            serverApiRepository.createDeviceData(AuthInfo.id, pushToken) { object : OnCallServerListener {} }
        }
    }

    private fun getAppConfig() {
        serverApiRepository.getAppConfig {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The config response is parsed into AppConfigEntity before getAppUpdateData()
                    // is read and posted.
                    AppConfigEntity(result)
                    appUpdateData.postValue(getAppUpdateData())
                }
            }
        }
    }

    private fun getMember(memberId: String) {
        serverApiRepository.getMember(memberId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }
            }
        }
    }
}
