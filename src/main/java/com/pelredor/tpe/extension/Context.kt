/*
 * Extension helpers on Context that turn server codes into localized resource text; the codes
 * cover item condition, who pays shipping, seller tips, bid status and platform. They also format
 * special-service prices, read telephony, connectivity, notification and Play services state, and
 * build a download file path. The helpers share no state and can be called in any order;
 * getNetworkOperatorName relies on getTelephonyManager, and getConnectNetworkTransportState relies
 * on getConnectivityManager. The system queries wrap their work in try/catch, log through Timber
 * and fall back to an empty string, null or false instead of throwing.
 */
package com.pelredor.tpe.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.DownloadFileType
import com.pelredor.tpe.enumeration.PlatformType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import timber.log.Timber

// 将商品状态代码转换为显示文字
fun Context.convertShipMethodString(key: String) : String {
    // The keys "used" and "item_status_used" share one text, as do "new" and
    // "item_status_wholenew"; any other key resolves to string_empty.
    val result = when (key) {
        "item_status_used" -> R.string.shopping_product_detail_item_state_used
        "used" -> R.string.shopping_product_detail_item_state_used
        "new" -> R.string.shopping_product_detail_item_state_wholenew
        "item_status_noobvold" -> R.string.shopping_product_detail_item_state_noobvold
        "item_status_obvold" -> R.string.shopping_product_detail_item_state_obvold
        "item_status_tattered" -> R.string.shopping_product_detail_item_state_tattered
        "item_status_littleold" -> R.string.shopping_product_detail_item_state_littleold
        "item_status_notgood" -> R.string.shopping_product_detail_item_state_notgood
        "item_status_other" -> R.string.shopping_product_detail_item_state_other
        "item_status_wholenew" -> R.string.shopping_product_detail_item_state_wholenew
        "item_status_nearnew" -> R.string.shopping_product_detail_item_state_nearnew
        else -> R.string.string_empty
    }

    return getString(result).ifEmpty { key }// 找不到则把key传回去...不影响使用
}

/**
 * Maps the buyer-pays and seller-pays shipping-fee codes to text; other codes come back as the raw
 * key through the same empty-text fallback as convertShipMethodString.
 */
fun Context.convertShipCostWayString(key: String) : String {
    val result = when (key) {
        "shippingfee_buyerpay" -> R.string.shopping_product_detail_item_shipping_buyer_pay
        "shippingfee_sellerpay" -> R.string.shopping_product_detail_item_shipping_seller_pay
        else -> R.string.string_empty
    }
    return getString(result).ifEmpty { key }// 找不到则把key传回去...不影响使用
}

/**
 * Only "have_store_tax" is mapped; every other tip code is returned unchanged.
 */
fun Context.convertTipsString(key: String) : String {
    val result = when (key) {
        "have_store_tax" -> R.string.shopping_product_detail_seller_tips_have_store_tax
        else -> R.string.string_empty
    }
    return getString(result).ifEmpty { key }// 找不到则把key传回去...不影响使用
}

fun Context.convertPlatformTag (
    platformType: PlatformType?
) : String {
    // The else branch also catches a null platformType, so null and any type not listed show
    // platform_unknown, and unlike the string converters there is no raw-value fallback.
    val ret = when (platformType) {
        PlatformType.YAHOO_AUCTION_JP -> R.string.platform_p0001
        PlatformType.YAHOO_SHOPPING_JP -> R.string.platform_p0003
        PlatformType.RAKUTEN_JP -> R.string.platform_p0004
        PlatformType.AMAZON_JP -> R.string.platform_p0005
        PlatformType.MERCARI_JP -> R.string.platform_p0010
        PlatformType.RAKUMA_JP -> R.string.platform_p0011
        PlatformType.AMAZON_US -> R.string.platform_p0012
        PlatformType.MERCARI_US -> R.string.platform_p0013
        else -> R.string.platform_unknown
    }

    return getString(ret)
}

fun Context.convertShopCartString(platform: String) : String {
    // The raw string is first resolved to a PlatformType; any type not listed, including
    // YAHOO_AUCTION_JP, hits else, and ifEmpty then returns the original platform string.
    val platformType = PlatformType.getPlatformTypeByWebInShopCart(platform)
    val result = when(platformType) {

        PlatformType.YAHOO_SHOPPING_JP -> R.string.shop_cart_platform_P0003
        PlatformType.RAKUTEN_JP -> R.string.shop_cart_platform_P0004
        PlatformType.AMAZON_JP -> R.string.platform_p0005
        PlatformType.MERCARI_JP -> R.string.shop_cart_platform_P0010
        PlatformType.RAKUMA_JP -> R.string.platform_p0011
        PlatformType.AMAZON_US -> R.string.platform_p0012
        PlatformType.MERCARI_US -> R.string.platform_p0013
        else -> R.string.string_empty
    }

    return getString(result).ifEmpty { platform }// 找不到则把platform传回去...不影响使用
}

fun Context.convertBidStatusString(status: String) : String {
    // Only statuses 1, 2, 4, 7, 8, 12, 13 and 14 have texts; any other, e.g. "3", logs a warning
    // and leaves stringId null.
    val stringId = when (status) {
        "1" -> R.string.bid_log_type_1
        "2" -> R.string.bid_log_type_2
        "4" -> R.string.bid_log_type_4
        "7" -> R.string.bid_log_type_7
        "8" -> R.string.bid_log_type_8
        "12" -> R.string.bid_log_type_12
        "13" -> R.string.bid_log_type_13
        "14" -> R.string.bid_log_type_14
        else -> null.also { Timber.w("Not define action. status: $status") }
    }

    // A null stringId falls back to R.string.empty, so an unknown status never shows its raw code,
    // unlike the other converters here.
    return stringId?.let {
        getString(it)
    } ?: getString(R.string.empty)
}

fun Context.convertSpecialServicePrice(currency: String, price: String): String {
    // Any parse failure, such as an empty or non-numeric price, is logged and treated as 0.0,
    // which passes the >= 0 check and is shown as a price.
    val priceFloat = try {
        price.toDouble()
    } catch (e: Exception) {
        Timber.e(e)
        0.0
    }

    // A negative price means no fixed price: "-1" shows the warehouse quotation text, while "150"
    // becomes 150.0, is passed through numberFormat with the currency's locale and is inserted
    // together with the currency code.
    return if (priceFloat >= 0) {
        // type is nullable, so the locale handed to numberFormat can be null for an unrecognized
        // currency code.
        val type = CurrencyType.getCurrencyType(currency)
        String.format(
            getString(R.string.special_service_price_value),
            priceFloat.toString().numberFormat(type?.locale), currency
        )
    } else {
        return getString(R.string.special_service_price_form_warehouse_quotation)
    }
}

fun Context.convertSpecialServicePriceByDescription(
    currency: String,
    price: String,
    specialServiceName: String
): String {
    val priceFloat = try {
        price.toDouble()
    } catch (e: Exception) {
        Timber.e(e)
        0.0
    }

    // Same price rule as convertSpecialServicePrice, but the service name leads in both branches,
    // and a negative price embeds the quotation text inside the by-description template.
    return if (priceFloat >= 0) {
        val type = CurrencyType.getCurrencyType(currency)
        String.format(
            getString(R.string.special_service_on_create_order_name),
            specialServiceName,
            priceFloat.toString().numberFormat(type?.locale), currency
        )
    } else {
        String.format(
            getString(R.string.special_service_on_create_order_name_by_description),
            specialServiceName,
            getString(R.string.special_service_price_form_warehouse_quotation)
        )
    }
}

fun Context.getTelephonyManager() : TelephonyManager?{
    return try {
        // The result of getSystemService is cast with as, so a null or wrongly typed service
        // throws; the exception is caught and becomes null.
        getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun Context.getNetworkOperatorName() : String {
    return try {
        val telephonyManager = getTelephonyManager()
        telephonyManager?.networkOperatorName ?: ""
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }
}

fun Context.getConnectivityManager() : ConnectivityManager? {
    return try {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun Context.getConnectNetworkTransportState() : String {
    return try {
        val connectivityManager = getConnectivityManager()
        val activeNetwork = connectivityManager?.activeNetwork
        var networkTransportState = ""
        if (activeNetwork != null) {
            val activeNetworkCapabilities = getConnectivityManager()?.getNetworkCapabilities(activeNetwork)
            if (activeNetworkCapabilities != null) {
                // Transports are tested cellular, then Wi-Fi, then VPN, so a network with several
                // reports the first match. VPN appears only when neither of the others is present,
                // and other transports such as Ethernet leave the string empty.
                if (activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                    networkTransportState = "CELLULAR"// 蜂巢式網路
                } else if (activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkTransportState = "WIFI"
                } else if (activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    networkTransportState = "VPN"
                }
            }
        }
        return networkTransportState
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }
}

fun Context.getDownloadFilePath(downloadFileType: DownloadFileType): String {

    // The preferred location is the Download subfolder of the app's internal files directory, with
    // downloadFileType.fileName appended; only the path is built, and no file is created.
    var path = filesDir.path + File.separator + Environment.DIRECTORY_DOWNLOADS
    val downloadDirectory = File(path)
    if (!downloadDirectory.exists()) {// 若目录不存在 建立一个目录
        Timber.w("Not find download directory. path: ${downloadDirectory.path}")

        // If mkdirs fails, the file name is appended directly under filesDir instead, so callers
        // always get a path but must not assume it lies inside Download.
        if (downloadDirectory.mkdirs()) {
            path += File.separator + downloadFileType.fileName
        } else {
            Timber.e(Exception("Create directory fail."))
            path = filesDir.path + File.separator + downloadFileType.fileName// 建立目录失败 存files目录
        }
    } else {
        path += File.separator + downloadFileType.fileName
    }
    return path
}

fun Context.checkNotificationsEnabled(channelId: String) : Boolean {
    return try {
        // android 8.0版本推出channel概念，设置了通知请求开启channel通知后还需检测该channel通知开关是否是开启状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, both the app-wide switch and the channel must be on; an
            // empty channelId or an unknown channel leaves enabled false.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {// 开启了通知权限后
                var enabled = false // 默认关闭 等到channel.importance不为 NotificationManager.IMPORTANCE_NONE 才为true
                if (!TextUtils.isEmpty(channelId)) {
                    val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channel: NotificationChannel? = manager.getNotificationChannel(channelId)
                    // apply returns the channel itself, so inside also, it is null exactly when
                    // getNotificationChannel found no channel.
                    channel?.apply {
                        enabled = importance != NotificationManager.IMPORTANCE_NONE
                        if (!enabled) {
                            Timber.w("channelId: $channelId, channel.importance: $importance")
                        }
                    }.also {
                        if (it == null) {
                            Timber.w("channelById is null. channelId: $channelId")
                        }
                    }
                } else {
                    Timber.w("channelId is empty.")
                }
                return enabled
            } else {
                Timber.w("areNotificationsEnabled is false.")
                return false
            }
        } else {
            // Below 8.0 there are no channels, so channelId is ignored and only the app-wide
            // setting counts.
            val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (!areNotificationsEnabled) {
                Timber.w("areNotificationsEnabled is false.")
            }
            return areNotificationsEnabled
        }
    } catch (e: Exception) {
        // Any exception, for example from the NotificationManager cast, reports notifications as
        // disabled.
        Timber.e(e)
        false
    }
}

fun Context.isGooglePlayServicesAvailable() : Boolean {
    return try {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Every result other than SUCCESS counts as unavailable and is logged as an error, even
        // one the user could resolve by updating Play services.
        if (resultCode == ConnectionResult.SUCCESS) {// 0
            true
        } else {
            Timber.e(Exception("resultCode is not ConnectionResult.SUCCESS. resultCode: $resultCode"))
            false
        }
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}
