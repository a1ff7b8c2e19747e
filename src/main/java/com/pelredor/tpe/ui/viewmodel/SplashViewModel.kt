/*
 * Gathers device and session details into AppInfo while the splash screen shows, and fetches the
 * app config used to decide on an update. When the observed lifecycle is created, onCreate starts
 * the config request and the IP, date and push-token steps. The UI calls init separately with a
 * Context, and each device check there runs in its own IO coroutine in viewModelScope. The UI
 * hears back through two LiveData fields: appUpdateData on success and failedMessage on any config
 * failure. retry repeats only the config request.
 */
package com.pelredor.tpe.ui.viewmodel

import android.content.Context
import android.provider.Settings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.server.ExternalServerApiRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.AppUpdateData
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.remote.entity.AppConfigEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.getAppUpdateData
import com.pelredor.tpe.extension.getConnectNetworkTransportState
import com.pelredor.tpe.extension.getNetworkOperatorName
import com.pelredor.tpe.extension.isGooglePlayServicesAvailable
import com.pelredor.tpe.extension.iso8601Format
import com.pelredor.tpe.utility.JsonConvert
import com.google.firebase.messaging.FirebaseMessaging
import com.scottyab.rootbeer.RootBeer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

import java.util.Calendar

class SplashViewModel(
    private val serverApiRepository: ServerApiRepository,
    private val externalServerApiRepository: ExternalServerApiRepository,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Receives the text from both onFailed and onError of the config request, so the screen can
     * show it and offer retry.
     */
    val failedMessage = MutableLiveData<String>()
    /**
     * Set only after a successful config response. It is posted rather than set because the thread
     * the listener runs on is not fixed here.
     */
    val appUpdateData = MutableLiveData<AppUpdateData>()

    /**
     * Runs once when the observed lifecycle reaches CREATED. None of these calls need a Context,
     * unlike those in init.
     */
    override fun onCreate(owner: LifecycleOwner) {
        retry()
        setLastOpenedDate()
        getPublicIpAddress()
        getPushTokenFromFirebase()
    }

    /**
     * Each step launches its own coroutine, so they run at the same time and finish in no set
     * order. The Context is held by those coroutines until they complete.
     */
    fun init(context: Context) {
        setAndroidId(context)
        rootCheck(context)
        isGooglePlayServicesAvailable(context)
        setNetworkState(context)
    }

    /**
     * Public entry for retrying after failedMessage. It does not repeat the IP, push-token or
     * device lookups.
     */
    fun retry() {
        getAppConfig()
    }

    private fun getAppConfig() {
        // The lambda builds the listener that the repository reports back to.
        serverApiRepository.getAppConfig {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The response is parsed into AppConfigEntity first, and getAppUpdateData() is
                    // read only after that.
                    AppConfigEntity(result)
                    appUpdateData.postValue(getAppUpdateData())
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(message)
                }
            }
        }
    }

    /**
     * Only onSuccessful is overridden, so this method writes publicIpAddress only on success and
     * never touches failedMessage. If the response has no "ip" key, an empty string is stored.
     */
    private fun getPublicIpAddress() {
        externalServerApiRepository.getPublicIpAddress {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    AppInfo.publicIpAddress = JsonConvert.optString(result, "ip", "")
                }
            }
        }
    }

    private fun getPushTokenFromFirebase() {
        // The token arrives later through a Task callback. On failure, pushToken is not written
        // and only the exception is logged.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    Timber.d("Push token: $token")
                    AppInfo.pushToken = token
                } else {
                    Timber.e(task.exception)
                }
            }
    }

    /**
     * Written as ISO 8601 text on every onCreate, so it records this launch.
     */
    private fun setLastOpenedDate() {
        viewModelScope.launch(Dispatchers.IO) {
            AppInfo.lastOpenedDate = Calendar.getInstance().time.iso8601Format()
        }
    }

    private fun setAndroidId(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the lookup yields an empty string, so androidId is always
            // assigned.
            val androidId = try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (ex: Exception) {
                Timber.e(ex)
                ""
            }

            AppInfo.androidId = androidId
            Timber.d("androidId: $androidId")
        }
    }

    private fun rootCheck(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val isRooted = RootBeer(context).isRooted
            AppInfo.isRooted = isRooted
            Timber.d("isRooted: $isRooted")
        }
    }

    private fun isGooglePlayServicesAvailable(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val isGms = context.isGooglePlayServicesAvailable()
            AppInfo.isGms = isGms
            Timber.d("isGooglePlayServicesAvailable: $isGms")
        }
    }

    /**
     * The operator name and transport state are read once, when init runs. Later network changes
     * are not tracked by this view model.
     */
    private fun setNetworkState(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val networkOperatorName = context.getNetworkOperatorName()
            val connectNetworkTransportState = context.getConnectNetworkTransportState()
            AppInfo.networkOperator = networkOperatorName
            AppInfo.connectNetworkTransport = connectNetworkTransportState
            Timber.d("networkOperatorName: $networkOperatorName, connectNetworkTransportState: $connectNetworkTransportState")
        }
    }
}
