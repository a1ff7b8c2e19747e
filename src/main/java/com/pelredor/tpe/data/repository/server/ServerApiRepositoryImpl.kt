/*
 * Turns each repository call into one HTTP request to the app's backend and hands the reply to a
 * listener. Every endpoint method packs its arguments into a JSON object through obj. post sends
 * that object to a resolved URL, and get sends an empty object the same way. The URL is rebuilt on
 * every call from the stored api_original_url or the companion's serverAddress, plus the stored
 * api_version, so a setting changed at runtime applies to the next request. send reads the access
 * token at call time and builds a SendResponseListener that carries the whole request, which lets
 * getNewAccessTokenAndRetryApi resend it after a token refresh. Only getAppConfig and downloadFile
 * step outside this path.
 */
package com.pelredor.tpe.data.repository.server

import com.valberen.network.HttpClient
import com.valberen.network.HttpMethod
import com.valberen.network.listener.OnHttpDownloadListener
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.input.AppointmentOnSelfPickupEntity
import com.pelredor.tpe.data.source.remote.entity.input.SpecialServiceDataEntity
import com.pelredor.tpe.data.source.remote.entity.input.SpecialServiceTypeEntity
import com.pelredor.tpe.data.source.remote.entity.input.UpdateInsuranceFeeEntity
import com.pelredor.tpe.data.source.remote.entity.input.UpdateShipmentFeeOnSecondPaymentEntity
import com.pelredor.tpe.enumeration.AfteeFeeType
import com.pelredor.tpe.enumeration.BidingType
import com.pelredor.tpe.enumeration.CategoryOrderType
import com.pelredor.tpe.enumeration.CategorySortType
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.DeputyQuestionReadType
import com.pelredor.tpe.enumeration.DeputyQuestionSortType
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.KeywordOrderType
import com.pelredor.tpe.enumeration.KeywordSortType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.PurchaseOrderType
import com.pelredor.tpe.enumeration.RefundReasonOfMemberType
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.enumeration.ShipmentFeeLocalType
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.enumeration.UnitType
import com.pelredor.tpe.extension.getUuid
import com.pelredor.tpe.extension.latencyTime
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.util.Date

/**
 * The app's own backend. Each call is one request to a path named after it: a POST whose JSON body
 * holds the call's parameters under their own names (enumerations as the values they carry), or a
 * GET for calls that take none. The member's access token goes with every request; the reply goes
 * to SendResponseListener, which refreshes the token and retries on UNAUTHORIZED.
 */
class ServerApiRepositoryImpl : ServerApiRepository {

    /**
     * Companion members are shared by every instance of the repository. Because the server getter
     * reads serverAddress on each call, assigning it changes the target of every instance's next
     * request, and requests already sent are not affected. sendResponseLog is static, so it can
     * build a log line without holding a repository.
     */
    companion object {
        /**
         * The one server-address setting: the stand-in backend on this machine unless the system
         * property "tpe.server" names another address. Once getAppConfig has stored
         * api_original_url, that address takes over for the other calls.
         */
        var serverAddress: String = System.getProperty("tpe.server") ?: "http://127.0.0.1:18700"

        /**
         * This never throws. The body and header values stay out of the log, since they carry
         * passwords and tokens; only their size and names are shown.
         */
        fun sendResponseLog(
            httpMethod: HttpMethod,
            url: String,
            headerDataList: ArrayList<HttpClient.HeaderData>,
            requestBody: String,
            requestDate: Date
        ): String {
            // The outer try makes the result a String in every case. Any failure while building
            // the line is logged and yields an empty string instead of an exception.
            return try {
                val latency = try {
                    " (%sms)".format(requestDate.latencyTime())
                } catch (e: Exception) {
                    // The error is logged here and the empty suffix lets the log line still be
                    // built from the method, URL, header names and body length.
                    Timber.e(e)
                    ""
                }
                "$httpMethod $url$latency, headers: ${headerDataList.joinToString { it.header }}, body: ${requestBody.length} chars"
            } catch (e: Exception) {
                // Reached only if joining the header names or formatting the line itself throws.
                // The caller then gets an empty string.
                Timber.e(e)
                ""
            }
        }
    }

    /**
     * A single client per repository instance. Both the JSON requests made through send and the
     * file downloads go through it.
     */
    private val httpClient = HttpClient()

    /** The address in use: the one the server gave in its app config, else the setting. */
    val server: String
        get() = AppConfigInfo.api_original_url.ifEmpty { serverAddress }

    /** The stored api_version, when there is one, is the first segment of every path. */
    private fun url(path: String) =
        server.trimEnd('/') + AppConfigInfo.api_version.let { if (it.isEmpty()) "" else "/$it" } + path

    /** Sends one request with the member's current access token. */
    fun send(httpMethod: HttpMethod, url: String, requestBody: String, onCallServerListener: () -> OnCallServerListener) {
        // A fresh header list is built for every request, so headers from one call never carry
        // over into another. Accept is always the first entry, which is why it leads the header
        // names in the log line.
        val headerDataList = arrayListOf(HttpClient.HeaderData("Accept", "application/json"))
        // The token is read when the request is sent, not when the repository is created. A token
        // stored by a refresh is therefore picked up by the next send, including the resend. When
        // the token is empty, for example before login, the request goes out with only the Accept
        // header.
        if (AuthInfo.accessToken.isNotEmpty()) {
            headerDataList.add(HttpClient.HeaderData("Authorization", "Bearer ${AuthInfo.accessToken}"))
        }
        // The id is written in the outgoing log line and also handed to the listener, so the reply
        // can be matched to this request in the log.
        val uuid = getUuid()
        // Only the method and the full URL are logged when the request starts. The body, which can
        // hold passwords, is never written here.
        Timber.d("$uuid, --> $httpMethod $url")
        // The Date is taken before the request starts, so any latency measured from it includes
        // the whole round trip. The listener receives everything needed to send the same request
        // again: method, resolved URL, headers, body, the caller's listener factory and this
        // repository.
        val listener = SendResponseListener(onCallServerListener, Date(), uuid, httpMethod, url, headerDataList, requestBody, this)
        // The lambda returns the one listener built above every time it is called. The caller's
        // own factory is only passed into that listener and is not invoked here.
        httpClient.request(httpMethod, url, headerDataList, requestBody) { listener }
    }

    /** Swaps the refresh token for a new access token, then resends the request that was refused. */
    fun getNewAccessTokenAndRetryApi(httpMethod: HttpMethod, url: String, requestBody: String, onCallServerListener: () -> OnCallServerListener) {
        // The refresh token is read when this runs. The refresh request goes through
        // getRefreshToken, then post, then send, so it gets the api_version path prefix and
        // carries the current access token header when one is stored.
        getRefreshToken(AuthInfo.refreshToken) {
            // The retry listener keeps the URL as an already resolved string and the body as
            // already serialised JSON. The resend therefore goes to the same address with the same
            // bytes, even if serverAddress or the stored config changes in between.
            RetryAfterTokenRefreshListener(this, httpMethod, url, requestBody, onCallServerListener)
        }
    }

    /**
     * Because the parameters are a vararg, the listener must be passed by name as l. A null l is
     * replaced by an anonymous OnCallServerListener that overrides nothing. For example,
     * post("/member/login", "email" to "a@b", "password" to "x") sends a POST to server + "/" +
     * version + "/member/login" with the body {"email":"a@b","password":"x"}.
     */
    private fun post(path: String, vararg params: Pair<String, Any?>, l: (() -> OnCallServerListener)?) =
        send(HttpMethod.POST, url(path), obj(*params).toString(), l ?: { object : OnCallServerListener {} })

    /**
     * A GET still carries a body, the string "{}", rather than an empty one. The token header and
     * the retry on refusal work exactly as they do for POST.
     */
    private fun get(path: String, l: (() -> OnCallServerListener)?) =
        send(HttpMethod.GET, url(path), JSONObject().toString(), l ?: { object : OnCallServerListener {} })

    /** Lists and maps become JSON arrays and objects; null stays JSON null. */
    private fun obj(vararg params: Pair<String, Any?>) =
        JSONObject().apply { params.forEach { (key, value) -> put(key, JSONObject.wrap(value)) } }

    /**
     * Each PlatformType becomes its id, in list order. An empty list becomes an empty JSON array.
     * The list sent next to it is not checked against this one, so their lengths are not compared
     * here.
     */
    private fun platforms(list: List<PlatformType>) = list.map { it.id }

    /**
     * Builds a nested object such as {"paymentType": …, "installment": …}. The installment comes
     * from the payment method's bundleItem. createShipOrder and createPurchaseOrder send it under
     * "paymentMethod".
     */
    private fun payment(paymentMethod: PaymentMethod) =
        obj("paymentType" to paymentMethod.paymentType.paymentType, "installment" to paymentMethod.bundleItem.installment)

    // Member and session

    override fun memberLogout(onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/logout", l = onCallServerListener)

    /**
     * The password travels in the JSON body. Any stored access token is still attached, because
     * send adds it whenever it is non-empty.
     */
    override fun memberLogin(email: String, password: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/login", "email" to email, "password" to password, l = onCallServerListener)

    /**
     * Sends only the code. The reply listener decides what is stored from the result.
     */
    override fun memberLoginByCode(code: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/login/code", "code" to code, l = onCallServerListener)

    /**
     * All seven values are sent verbatim as strings under their parameter names, including the key
     * "instant_messager" as it is spelled.
     */
    override fun memberCreate(member_email: String, phone: String, name: String, member_username: String, messenger_type: String, instant_messager: String, password: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/create", "member_email" to member_email, "phone" to phone, "name" to name, "member_username" to member_username,
            "messenger_type" to messenger_type, "instant_messager" to instant_messager, "password" to password, l = onCallServerListener)

    /**
     * This is the request that getNewAccessTokenAndRetryApi uses. It takes the normal path through
     * url(), so the api_version prefix applies and the current access token header is added if
     * present.
     */
    override fun getRefreshToken(refreshToken: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/token/refresh", "refreshToken" to refreshToken, l = onCallServerListener)

    /**
     * Only the member id is sent. The member details come back through the listener.
     */
    override fun getMember(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/get", "memberId" to memberId, l = onCallServerListener)

    /**
     * Nine strings are sent exactly as given. Empty strings stay "" in the JSON and do not become
     * null or a missing key.
     */
    override fun updateMemberDetail(memberId: String, member_name: String, member_sexual: String, member_birthday: String, member_profileaddress: String, member_provincename: String, member_cityname: String, member_profilegid: String, member_profilezipcode: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/update", "memberId" to memberId, "member_name" to member_name, "member_sexual" to member_sexual, "member_birthday" to member_birthday,
            "member_profileaddress" to member_profileaddress, "member_provincename" to member_provincename, "member_cityname" to member_cityname,
            "member_profilegid" to member_profilegid, "member_profilezipcode" to member_profilezipcode, l = onCallServerListener)

    /**
     * level_id and type are passed through as strings. No check is made here on which values are
     * allowed.
     */
    override fun updateMemberLevel(memberId: String, level_id: String, type: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/level/update", "memberId" to memberId, "level_id" to level_id, "type" to type, l = onCallServerListener)

    /**
     * The same endpoint serves both a password check and a real delete. The boolean goes out as
     * JSON true or false under "onlyCheckPassword".
     */
    override fun deleteAccount(memberId: String, password: String, onlyCheckPassword: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/delete", "memberId" to memberId, "password" to password, "onlyCheckPassword" to onlyCheckPassword, l = onCallServerListener)

    /**
     * Only the email is sent. Whether an account exists is left to the reply.
     */
    override fun sendResetPwdEmail(email: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/password/reset/email", "email" to email, l = onCallServerListener)

    /**
     * password and password2 are both sent. They are not compared here, so any match check happens
     * on the server or in the caller.
     */
    override fun resetPasswordAction(email: String, password: String, password2: String, reset_code: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/password/reset", "email" to email, "password" to password, "password2" to password2, "reset_code" to reset_code, l = onCallServerListener)

    /**
     * The password goes into the body together with the phone and country id. Only its length
     * shows up in sendResponseLog.
     */
    override fun sendSMSAuthCode(memberId: String, countryId: String, phone: String, password: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/phone/code/send", "memberId" to memberId, "countryId" to countryId, "phone" to phone, "password" to password, l = onCallServerListener)

    /**
     * Sends the code the member typed for the phone number given in sendSMSAuthCode.
     */
    override fun checkPhoneAuthCode(memberId: String, authCode: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/phone/code/check", "memberId" to memberId, "authCode" to authCode, l = onCallServerListener)

    /**
     * Only the member id is sent, in a POST body.
     */
    override fun getEzwayVerify(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/ezway/verify", "memberId" to memberId, l = onCallServerListener)

    /**
     * The push token is sent as a plain string under "pushToken".
     */
    override fun createDeviceData(memberId: String, pushToken: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/device/create", "memberId" to memberId, "pushToken" to pushToken, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun inviteInfo(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/invite", "memberId" to memberId, l = onCallServerListener)

    /**
     * Only the member id is sent. The stats come back in the reply.
     */
    override fun getMyStats(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/stats", "memberId" to memberId, l = onCallServerListener)

    /**
     * Only the member id is sent. The counts come back in the reply.
     */
    override fun getMyOrderCount(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/order/count", "memberId" to memberId, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getItemManageNumber(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/item/manage/number", "memberId" to memberId, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getShoppingTabCount(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/member/shopping/tab/count", "memberId" to memberId, l = onCallServerListener)

    // Address book

    override fun getAllAddressBook(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/address/list", "memberId" to memberId, l = onCallServerListener)

    /**
     * Country, province and city are each sent twice, once as an id or code and once as a display
     * name. isDefault goes out as a JSON boolean.
     */
    override fun createAddressBook(memberId: String, memName: String, country: String, provinceId: String, address: String, zipcode: String, phone: String, country_name: String, province_name: String, city_name: String, city: String, isDefault: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/address/create", "memberId" to memberId, "memName" to memName, "country" to country, "provinceId" to provinceId, "address" to address,
            "zipcode" to zipcode, "phone" to phone, "country_name" to country_name, "province_name" to province_name, "city_name" to city_name,
            "city" to city, "isDefault" to isDefault, l = onCallServerListener)

    /**
     * Takes the same fields as create plus address_id. The keys are written in a different order,
     * which does not matter because a JSON object's keys are unordered.
     */
    override fun updateAddressBook(memberId: String, memName: String, country: String, provinceId: String, address: String, zipcode: String, phone: String, country_name: String, province_name: String, address_id: String, city_name: String, city: String, isDefault: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/address/update", "memberId" to memberId, "memName" to memName, "country" to country, "provinceId" to provinceId, "address" to address,
            "zipcode" to zipcode, "phone" to phone, "country_name" to country_name, "province_name" to province_name, "address_id" to address_id,
            "city_name" to city_name, "city" to city, "isDefault" to isDefault, l = onCallServerListener)

    /**
     * The id is sent as "addressId" here, while update sends it as "address_id".
     */
    override fun deleteAddressBook(memberId: String, addressId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/address/delete", "memberId" to memberId, "addressId" to addressId, l = onCallServerListener)

    // App, regions and content

    /** The app config always comes from the setting's address: it is where a stale stored address gets replaced. */
    override fun getAppConfig(onCallServerListener: (() -> OnCallServerListener)?) =
        send(HttpMethod.GET, serverAddress.trimEnd('/') + "/app/config", JSONObject().toString(), onCallServerListener ?: { object : OnCallServerListener {} })

    /**
     * A POST with the member id, unlike the parameterless app calls below, which use GET.
     */
    override fun appIndex(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/app/index", "memberId" to memberId, l = onCallServerListener)

    /**
     * No parameters, so this uses get: a GET with the body "{}", the token header and the same
     * retry.
     */
    override fun getCampaign(onCallServerListener: (() -> OnCallServerListener)?) = get("/app/campaign", onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun getDescription(onCallServerListener: (() -> OnCallServerListener)?) = get("/app/description", onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun getIsBusinessHours(onCallServerListener: (() -> OnCallServerListener)?) = get("/app/business/hours", onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun getTaiwanZipCode(onCallServerListener: (() -> OnCallServerListener)?) = get("/region/taiwan/zipcode", onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun getCountryList(onCallServerListener: (() -> OnCallServerListener)?) = get("/region/country/list", onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun getAllChildrenList(onCallServerListener: (() -> OnCallServerListener)?) = get("/region/children/list", onCallServerListener)

    /**
     * The vendor string is passed through unchanged.
     */
    override fun getMapURL(vendor: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/region/map/url", "vendor" to vendor, l = onCallServerListener)

    /**
     * orderByNoticeTop, page and count go out as a JSON boolean and numbers, not strings.
     */
    override fun getAnnouncement(orderByNoticeTop: Boolean, page: Int, count: Int, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/announcement/list", "orderByNoticeTop" to orderByNoticeTop, "page" to page, "count" to count, l = onCallServerListener)

    /**
     * The ids become a JSON array. With readAll true, an empty list still sends "announcementIds":
     * [].
     */
    override fun setReadOnAnnouncement(announcementIds: List<String>, readAll: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/announcement/read", "announcementIds" to announcementIds, "readAll" to readAll, l = onCallServerListener)

    /**
     * Paging uses page and count as numbers.
     */
    override fun getPushNotificationLog(memberId: String, page: Int, count: Int, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/push/log", "memberId" to memberId, "page" to page, "count" to count, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getPushNotificationSettings(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/push/settings", "memberId" to memberId, l = onCallServerListener)

    /**
     * The setting goes out as a single string under "pnsetting_status".
     */
    override fun updatePushNotificationSettings(memberId: String, pnsetting_status: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/push/settings/update", "memberId" to memberId, "pnsetting_status" to pnsetting_status, l = onCallServerListener)

    /**
     * previous and limit are numbers. dateTime is sent as the string given, with no parsing or
     * formatting here.
     */
    override fun getMyMessage(memberId: String, previous: Int, limit: Int, dateTime: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/message/list", "memberId" to memberId, "previous" to previous, "limit" to limit, "dateTime" to dateTime, l = onCallServerListener)

    /**
     * createUser is a separate field from memberId, and both are sent.
     */
    override fun leaveMessage(memberId: String, message: String, createUser: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/message/create", "memberId" to memberId, "message" to message, "createUser" to createUser, l = onCallServerListener)

    /**
     * Marks all messages read with only the member id.
     */
    override fun allReadOnLeaveMessage(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/message/read/all", "memberId" to memberId, l = onCallServerListener)

    /**
     * The dimensions, price, fee and tax are sent as the strings given and are not parsed or
     * checked. The two enums go out as countryType.id and unitType.state.
     */
    override fun getCalculateCost(depth: String, width: String, height: String, weight: String, price: String, shipFee: String, taxOfPercentage: String, countryType: CountryType, unitType: UnitType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/calculator/cost", "depth" to depth, "width" to width, "height" to height, "weight" to weight, "price" to price, "shipFee" to shipFee,
            "taxOfPercentage" to taxOfPercentage, "countryType" to countryType.id, "unitType" to unitType.state, l = onCallServerListener)

    /**
     * Bypasses send entirely. There is no Accept or Authorization header, no request log and no
     * token-refresh retry. The URL is used exactly as given, with neither the server address nor
     * the api_version added.
     */
    override fun downloadFile(url: String, file: File, onHttpDownloadListener: (() -> OnHttpDownloadListener)?) =
        httpClient.downloadFile(url, file, onHttpDownloadListener ?: {
            // Used when the caller passes null. All five callbacks do nothing, so the download
            // still runs but its progress and result are dropped.
            object : OnHttpDownloadListener {
                override fun onStart(url: String, file: File) {}
                override fun onProgress(url: String, file: File, progress: Int) {}
                override fun onSuccess(url: String, file: File) {}
                override fun onFail(url: String, file: File, message: String) {}
                override fun onFinish(url: String, file: File) {}
            }
        })

    // Search, categories and items

    override fun getSearchSimilarWord(word: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/search/similar/word", "word" to word, l = onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun listPopularKeywords(onCallServerListener: (() -> OnCallServerListener)?) = get("/search/popular/keywords", onCallServerListener)

    /**
     * Most filters are strings sent as given, so an empty string means "" in the JSON and not an
     * absent key. The sort value is itemCategorySortType.toString(), not an id field the way
     * platformType is sent.
     */
    override fun getItemByKeyword(memberId: String, page: Int, keyword: String, platformType: PlatformType, categoryId: String, itemCategorySortType: ItemCategorySortType, item_status: String, seller_type: String, price_type: String, price_min: String, price_max: String, buyNow: String, offer: String, condition: String, sellerId: String, availability: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/search/keyword", "memberId" to memberId, "page" to page, "keyword" to keyword, "platformType" to platformType.id, "categoryId" to categoryId,
            "sort" to itemCategorySortType.toString(), "item_status" to item_status, "seller_type" to seller_type, "price_type" to price_type,
            "price_min" to price_min, "price_max" to price_max, "buyNow" to buyNow, "offer" to offer, "condition" to condition, "sellerId" to sellerId,
            "availability" to availability, l = onCallServerListener)

    /**
     * The parameter cid goes out under "categoryId", the same key the keyword search uses.
     */
    override fun getItemByCategory(memberId: String, page: Int, cid: String, platformType: PlatformType, itemCategorySortType: ItemCategorySortType, item_status: String, seller_type: String, price_type: String, price_min: String, price_max: String, buyNow: String, offer: String, condition: String, availability: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/search/category", "memberId" to memberId, "page" to page, "categoryId" to cid, "platformType" to platformType.id,
            "sort" to itemCategorySortType.toString(), "item_status" to item_status, "seller_type" to seller_type, "price_type" to price_type,
            "price_min" to price_min, "price_max" to price_max, "buyNow" to buyNow, "offer" to offer, "condition" to condition,
            "availability" to availability, l = onCallServerListener)

    /**
     * seller goes out as "sellerId" and buynow as "buyNow", matching the keys of the other two
     * item searches.
     */
    override fun getItemBySeller(memberId: String, seller: String, platformType: PlatformType, itemCategorySortType: ItemCategorySortType, page: Int, item_status: String, seller_type: String, price_type: String, price_min: String, price_max: String, buynow: String, offer: String, condition: String, availability: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/search/seller", "memberId" to memberId, "sellerId" to seller, "platformType" to platformType.id, "sort" to itemCategorySortType.toString(),
            "page" to page, "item_status" to item_status, "seller_type" to seller_type, "price_type" to price_type, "price_min" to price_min,
            "price_max" to price_max, "buyNow" to buynow, "offer" to offer, "condition" to condition, "availability" to availability, l = onCallServerListener)

    /**
     * Sends a category id with a platform id, under "id" and "platformType".
     */
    override fun getCategory(id: String, platformType: PlatformType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/category/children", "id" to id, "platformType" to platformType.id, l = onCallServerListener)

    /**
     * The key keeps its mixed case, "auctionID".
     */
    override fun getItem(memberId: String, auctionID: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/get", "memberId" to memberId, "auctionID" to auctionID, l = onCallServerListener)

    /**
     * The platform is sent as its id.
     */
    override fun getShoppingProductDetail(memberId: String, platformType: PlatformType, itemId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/shopping/detail", "memberId" to memberId, "platformType" to platformType.id, "itemId" to itemId, l = onCallServerListener)

    /**
     * The URL is sent as data in the body. The app itself does not fetch it.
     */
    override fun getItemFromUrl(url: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/from/url", "url" to url, l = onCallServerListener)

    /**
     * The product URL is sent as data in the body and is not fetched here.
     */
    override fun getParseShopProduct(url: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/parse/shop/product", "url" to url, l = onCallServerListener)

    /**
     * Sends "cataid" as given.
     */
    override fun getRelated(memberId: String, cataid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/related", "memberId" to memberId, "cataid" to cataid, l = onCallServerListener)

    /**
     * A null limit is still sent, as JSON null under "limit", rather than being left out.
     */
    override fun getProductRecommend(memberId: String, limit: Int?, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/recommend", "memberId" to memberId, "limit" to limit, l = onCallServerListener)

    /**
     * The platform is sent as its id.
     */
    override fun getDeliveryWayOnShipping(platformType: PlatformType, itemId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/delivery/way", "platformType" to platformType.id, "itemId" to itemId, l = onCallServerListener)

    /**
     * Only the item id is sent, without a member id.
     */
    override fun getItemQNA(auctionID: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/qna", "auctionID" to auctionID, l = onCallServerListener)

    /**
     * The platform is sent as its id.
     */
    override fun recentReview(memberId: String, platformType: PlatformType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/recent/review", "memberId" to memberId, "platformType" to platformType.id, l = onCallServerListener)

    /**
     * Null offset or count become JSON null. Otherwise they go out as strings, not numbers.
     */
    override fun getViewLogHistory(memberId: String, offset: String?, count: String?, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/view/log", "memberId" to memberId, "offset" to offset, "count" to count, l = onCallServerListener)

    /**
     * Every field, including bidCount and the current price, is sent as a string exactly as the
     * caller formatted it.
     */
    override fun createHistoryViewProduct(memberId: String, aucorder_itemid: String, aucorder_title: String, aucorder_img: String, aucorder_categoryid: String, aucorder_endtime: String, bidCount: String, aucorder_currentprice: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/item/view/log/create", "memberId" to memberId, "aucorder_itemid" to aucorder_itemid, "aucorder_title" to aucorder_title,
            "aucorder_img" to aucorder_img, "aucorder_categoryid" to aucorder_categoryid, "aucorder_endtime" to aucorder_endtime,
            "bidCount" to bidCount, "aucorder_currentprice" to aucorder_currentprice, l = onCallServerListener)

    // Favourites: items, keywords, categories, sellers and the blacklist

    override fun getWishList(memberId: String, bidingType: BidingType, page: Int, limit: Int, sort: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/wish/list", "memberId" to memberId, "bidingType" to bidingType.type, "page" to page, "limit" to limit, "sort" to sort, l = onCallServerListener)

    /**
     * The item id is sent as "pid".
     */
    override fun addWishList(memberId: String, pid: String, platformType: PlatformType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/wish/add", "memberId" to memberId, "pid" to pid, "platformType" to platformType.id, l = onCallServerListener)

    /**
     * The item ids and the platform ids are sent as two separate arrays.
     */
    override fun deleteWishList(memberId: String, itemIds: List<String>, platformTypeList: List<PlatformType>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/wish/delete", "memberId" to memberId, "itemIds" to itemIds, "platformTypes" to platforms(platformTypeList), l = onCallServerListener)

    /**
     * All three filters may be null, and each null goes out as JSON null under its key. Non-null
     * values use the enum's sort, order and id fields.
     */
    override fun getSearchKeywords(memberId: String, platformType: PlatformType?, keywordSortType: KeywordSortType?, keywordOrderType: KeywordOrderType?, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/keyword/list", "memberId" to memberId, "platformType" to platformType?.id, "sort" to keywordSortType?.sort,
            "order" to keywordOrderType?.order, l = onCallServerListener)

    /**
     * The platform is sent as its id.
     */
    override fun createSearchKeyword(memberId: String, platformType: PlatformType, keyword: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/keyword/create", "memberId" to memberId, "platformType" to platformType.id, "keyword" to keyword, l = onCallServerListener)

    /**
     * The keyword and memo are both sent. An empty memo stays "".
     */
    override fun updateSearchKeyword(memberId: String, keywordId: String, keyword: String, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/keyword/update", "memberId" to memberId, "keywordId" to keywordId, "keyword" to keyword, "memo" to memo, l = onCallServerListener)

    /**
     * Only the keyword id is sent to identify the entry.
     */
    override fun removeSearchKeyword(memberId: String, keywordId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/keyword/delete", "memberId" to memberId, "keywordId" to keywordId, l = onCallServerListener)

    /**
     * Paging uses pageStart and pageTotal as numbers. A null platformType becomes JSON null.
     */
    override fun getCategoryList(memberId: String, category: String, platformType: PlatformType?, categorySortType: CategorySortType, categoryOrderType: CategoryOrderType, pageStart: Int, pageTotal: Int, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/category/list", "memberId" to memberId, "category" to category, "platformType" to platformType?.id,
            "sort" to categorySortType.sort, "order" to categoryOrderType.order, "pageStart" to pageStart, "pageTotal" to pageTotal, l = onCallServerListener)

    /**
     * platform is a free string sent alongside the platformType id.
     */
    override fun createCategory(memberId: String, category: String, platform: String, platformType: PlatformType, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/category/create", "memberId" to memberId, "category" to category, "platform" to platform, "platformType" to platformType.id,
            "memo" to memo, l = onCallServerListener)

    /**
     * The parameter categoryId is sent under the key "category", the same key create uses for the
     * category itself.
     */
    override fun updateCategory(memberId: String, categoryId: String, platform: String, platformType: PlatformType, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/category/update", "memberId" to memberId, "category" to categoryId, "platform" to platform, "platformType" to platformType.id,
            "memo" to memo, l = onCallServerListener)

    /**
     * Three arrays are sent: category ids, platform strings and platform ids. Each is converted in
     * its own order.
     */
    override fun removeCategory(memberId: String, categoryIds: List<String>, platforms: List<String>, platformTypeList: List<PlatformType>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/category/delete", "memberId" to memberId, "categoryIds" to categoryIds, "platforms" to platforms,
            "platformTypes" to platforms(platformTypeList), l = onCallServerListener)

    /**
     * A null platformType becomes JSON null. Sort and order come from the enums' sort and order
     * fields.
     */
    override fun getSellerList(memberId: String, platformType: PlatformType?, sellerSortType: SellerSortType, sellerOrderType: SellerOrderType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/seller/list", "memberId" to memberId, "platformType" to platformType?.id, "sort" to sellerSortType.sort,
            "order" to sellerOrderType.order, l = onCallServerListener)

    /**
     * The platform is sent as its id.
     */
    override fun createSellerList(memberId: String, seller: String, platformType: PlatformType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/seller/create", "memberId" to memberId, "seller" to seller, "platformType" to platformType.id, l = onCallServerListener)

    /**
     * Same keys as create plus memo.
     */
    override fun updateSeller(memberId: String, seller: String, platformType: PlatformType, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/seller/update", "memberId" to memberId, "seller" to seller, "platformType" to platformType.id, "memo" to memo, l = onCallServerListener)

    /**
     * The seller ids and the platform ids are sent as two separate arrays.
     */
    override fun removeSeller(memberId: String, sellerIds: List<String>, platformTypeList: List<PlatformType>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/favorite/seller/delete", "memberId" to memberId, "sellerIds" to sellerIds, "platformTypes" to platforms(platformTypeList), l = onCallServerListener)

    /**
     * Same parameters and keys as getSellerList. Only the path differs.
     */
    override fun getSellerByBlockList(memberId: String, platformType: PlatformType?, sellerSortType: SellerSortType, sellerOrderType: SellerOrderType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/blacklist/seller/list", "memberId" to memberId, "platformType" to platformType?.id, "sort" to sellerSortType.sort,
            "order" to sellerOrderType.order, l = onCallServerListener)

    /**
     * Create and update send identical keys. They differ only in the path.
     */
    override fun createSellerByBlackList(memberId: String, seller: String, platformType: PlatformType, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/blacklist/seller/create", "memberId" to memberId, "seller" to seller, "platformType" to platformType.id, "memo" to memo, l = onCallServerListener)

    /**
     * Identical body to createSellerByBlackList, posted to the update path.
     */
    override fun updateSellerByBlackList(memberId: String, seller: String, platformType: PlatformType, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/blacklist/seller/update", "memberId" to memberId, "seller" to seller, "platformType" to platformType.id, "memo" to memo, l = onCallServerListener)

    /**
     * The seller ids and the platform ids are sent as two separate arrays.
     */
    override fun removeSellerByBlackList(memberId: String, sellerIds: List<String>, platformTypeList: List<PlatformType>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/blacklist/seller/delete", "memberId" to memberId, "sellerIds" to sellerIds, "platformTypes" to platforms(platformTypeList), l = onCallServerListener)

    /**
     * The two custom category ids are sent as given.
     */
    override fun createCustomCategory(memberId: String, customcategory_cid: String, customcategory_cpid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/custom/category/create", "memberId" to memberId, "customcategory_cid" to customcategory_cid, "customcategory_cpid" to customcategory_cpid,
            l = onCallServerListener)

    /**
     * Adds customcategory_scid to the two ids used by create.
     */
    override fun deleteCustomCategory(memberId: String, customcategory_cid: String, customcategory_cpid: String, customcategory_scid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/custom/category/delete", "memberId" to memberId, "customcategory_cid" to customcategory_cid, "customcategory_cpid" to customcategory_cpid,
            "customcategory_scid" to customcategory_scid, l = onCallServerListener)

    /**
     * Same three ids as delete, posted to the order path.
     */
    override fun updateCustomCategoryOrder(memberId: String, customcategory_cid: String, customcategory_cpid: String, customcategory_scid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/custom/category/order", "memberId" to memberId, "customcategory_cid" to customcategory_cid, "customcategory_cpid" to customcategory_cpid,
            "customcategory_scid" to customcategory_scid, l = onCallServerListener)

    // Questions to sellers and bargains

    override fun getDeputyQuestion(memberId: String, platformType: PlatformType, itemId: String, page: Int?, limit: Int?, sort: String?, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/question/list", "memberId" to memberId, "platformType" to platformType.id, "itemId" to itemId, "page" to page, "limit" to limit,
            "sort" to sort, l = onCallServerListener)

    /**
     * The category goes out as platformCategory.apiParameter, and sort and read use the enums'
     * state fields. A null platformType becomes JSON null.
     */
    override fun getAllDeputyQuestion(memberId: String, platformType: PlatformType?, platformCategory: PlatformCategory, page: Int?, limit: Int?, deputyQuestionSortType: DeputyQuestionSortType, deputyQuestionReadType: DeputyQuestionReadType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/question/all", "memberId" to memberId, "platformType" to platformType?.id, "platformCategory" to platformCategory.apiParameter,
            "page" to page, "limit" to limit, "sort" to deputyQuestionSortType.state, "read" to deputyQuestionReadType.state, l = onCallServerListener)

    /**
     * The message is sent unchanged with the item and platform id.
     */
    override fun createQuestion(memberId: String, platformType: PlatformType, itemId: String, message: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/question/create", "memberId" to memberId, "platformType" to platformType.id, "itemId" to itemId, "message" to message, l = onCallServerListener)

    /**
     * The amount is an Int, so it goes out as a JSON number.
     */
    override fun createBargainQuestion(memberId: String, platformType: PlatformType, itemId: String, amount: Int, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/question/bargain/create", "memberId" to memberId, "platformType" to platformType.id, "itemId" to itemId, "amount" to amount, l = onCallServerListener)

    // Auctions: bids and won orders

    override fun placeAuctionPrice(memberId: String, aucorder_itemid: String, aucorder_bidtype: String, aucorder_maxbid: String, aucorder_quantity: String, platformType: PlatformType, confirmedToBuy: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/auction/bid/place", "memberId" to memberId, "aucorder_itemid" to aucorder_itemid, "aucorder_bidtype" to aucorder_bidtype,
            "aucorder_maxbid" to aucorder_maxbid, "aucorder_quantity" to aucorder_quantity, "platformType" to platformType.id,
            "confirmedToBuy" to confirmedToBuy, l = onCallServerListener)

    /**
     * Sends the item id and updater string with the platform id.
     */
    override fun cancelAuctionPrice(memberId: String, aucorder_itemid: String, aucorder_updateuser: String, platformType: PlatformType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/auction/bid/cancel", "memberId" to memberId, "aucorder_itemid" to aucorder_itemid, "aucorder_updateuser" to aucorder_updateuser,
            "platformType" to platformType.id, l = onCallServerListener)

    /**
     * type and sort are strings passed through unchanged.
     */
    override fun getMyAuctionDetail(memberId: String, type: String, sort: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/auction/order/list", "memberId" to memberId, "type" to type, "sort" to sort, l = onCallServerListener)

    /**
     * The date bounds are strings sent as given. page and limit are numbers.
     */
    override fun getMyAuctionPrice(memberId: String, page: Int, limit: Int, sDate: String, eDate: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/auction/bid/history", "memberId" to memberId, "page" to page, "limit" to limit, "sDate" to sDate, "eDate" to eDate, l = onCallServerListener)

    /**
     * Looks up one order by its id.
     */
    override fun getAucOrderById(memberId: String, auctionId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/auction/order/get", "memberId" to memberId, "auctionId" to auctionId, l = onCallServerListener)

    /**
     * amount is a string. The fee type goes out as afteeFeeType.type.
     */
    override fun getSystemServiceFeeForAftee(amount: String, id: String, afteeFeeType: AfteeFeeType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/payment/aftee/fee", "amount" to amount, "id" to id, "afteeFeeType" to afteeFeeType.type, l = onCallServerListener)

    // Ship orders

    override fun getShipOrderTransferWay(onCallServerListener: (() -> OnCallServerListener)?) = get("/ship/order/transfer/way", onCallServerListener)

    /**
     * A parameterless GET through the shared send path.
     */
    override fun getInformShipTransferWay(onCallServerListener: (() -> OnCallServerListener)?) = get("/ship/inform/transfer/way", onCallServerListener)

    /**
     * payDelay is a number. The payment method is sent as the nested object built by payment().
     */
    override fun createShipOrder(memberId: String, aucorder_id: String, aucshiporder_packingid: String, aucshiporder_shiptolocal: String, isDirectlyPack: Boolean, aucshiporder_servicetype: String, serviceNote: String, payDelay: Int, paymentMethod: PaymentMethod, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/create", "memberId" to memberId, "aucorder_id" to aucorder_id, "aucshiporder_packingid" to aucshiporder_packingid,
            "aucshiporder_shiptolocal" to aucshiporder_shiptolocal, "isDirectlyPack" to isDirectlyPack, "aucshiporder_servicetype" to aucshiporder_servicetype,
            "serviceNote" to serviceNote, "payDelay" to payDelay, "paymentMethod" to payment(paymentMethod), l = onCallServerListener)

    /**
     * Only the member and ship order ids are sent.
     */
    override fun remitShipOrder(memberId: String, shipOrderId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/remit", "memberId" to memberId, "shipOrderId" to shipOrderId, l = onCallServerListener)

    /**
     * Here the payment type is a flat value under "paymentType", not the nested paymentMethod
     * object used when creating orders.
     */
    override fun retryPayment(shipOrderId: String, paymentType: PaymentType, directlyPurchaseByMercari: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/payment/retry", "shipOrderId" to shipOrderId, "paymentType" to paymentType.paymentType,
            "directlyPurchaseByMercari" to directlyPurchaseByMercari, l = onCallServerListener)

    /**
     * The boolean goes out as JSON true or false.
     */
    override fun updateIsDirectlyPack(shipOrderId: String, isDirectlyPack: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/directly/pack", "shipOrderId" to shipOrderId, "isDirectlyPack" to isDirectlyPack, l = onCallServerListener)

    /**
     * Each entry becomes an object {"orderId","type","note"}, and all of them are sent under
     * "services". An empty list sends [].
     */
    override fun changeSpecialService(memberId: String, specialServiceTypeEntityList: List<SpecialServiceTypeEntity>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/special/service", "memberId" to memberId,
            "services" to specialServiceTypeEntityList.map { obj("orderId" to it.orderId, "type" to it.type, "note" to it.note) }, l = onCallServerListener)

    /**
     * The country is sent as countryType.id.
     */
    override fun getSpecialService(countryType: CountryType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/special/service/list", "countryType" to countryType.id, l = onCallServerListener)

    /**
     * The filter strings are sent as given. page and limit are numbers.
     */
    override fun getMyShipOrderList(memberId: String, page: Int, limit: Int, type: String, aucshiporder_shiptolocal: String, sort: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/list", "memberId" to memberId, "page" to page, "limit" to limit, "type" to type, "aucshiporder_shiptolocal" to aucshiporder_shiptolocal,
            "sort" to sort, l = onCallServerListener)

    /**
     * All lookup keys are sent, including empty ones as "".
     */
    override fun getMyShipOrder(memberId: String, aucshiporder_packingid: String, auctionid: String, aucshiporder_oocid: String, type: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/get", "memberId" to memberId, "aucshiporder_packingid" to aucshiporder_packingid, "auctionid" to auctionid,
            "aucshiporder_oocid" to aucshiporder_oocid, "type" to type, l = onCallServerListener)

    /**
     * Looks up a ship order by auction id.
     */
    override fun getMyShipOrderByAuctionId(memberId: String, auctionid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/by/auction", "memberId" to memberId, "auctionid" to auctionid, l = onCallServerListener)

    /**
     * aucshiporder_receiveids is already a JSONArray and is placed into the body as it is. The
     * other ids arrive as one string in aucshiporder_ids.
     */
    override fun getInformShip(memberId: String, aucshiporder_ids: String, aucshiporder_status: String, aucshiporder_enhancecharge: String, aucshiporder_receivertransportoversea: String, send_countryid: String, send_country: String, aucshiporder_mmsmemo: String, aucshiporder_receiveids: JSONArray, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/inform", "memberId" to memberId, "aucshiporder_ids" to aucshiporder_ids, "aucshiporder_status" to aucshiporder_status,
            "aucshiporder_enhancecharge" to aucshiporder_enhancecharge, "aucshiporder_receivertransportoversea" to aucshiporder_receivertransportoversea,
            "send_countryid" to send_countryid, "send_country" to send_country, "aucshiporder_mmsmemo" to aucshiporder_mmsmemo,
            "aucshiporder_receiveids" to aucshiporder_receiveids, l = onCallServerListener)

    /**
     * The receive ids are sent as an array, without a member id.
     */
    override fun conformCampaign(receiveIds: List<String>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/campaign/conform", "receiveIds" to receiveIds, l = onCallServerListener)

    /**
     * Only the member and ship order ids are sent.
     */
    override fun setInformTransfer(memberId: String, aucshiporder_id: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/inform/transfer", "memberId" to memberId, "aucshiporder_id" to aucshiporder_id, l = onCallServerListener)

    /**
     * The path is "/ship/order/received", and the package is identified by aucshiporder_oocid.
     */
    override fun updateShipOrder(memberId: String, aucshiporder_oocid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/received", "memberId" to memberId, "aucshiporder_oocid" to aucshiporder_oocid, l = onCallServerListener)

    /**
     * r2shiptype is passed through as a string.
     */
    override fun backReceived(memberId: String, oocid: String, r2shiptype: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/back/received", "memberId" to memberId, "oocid" to oocid, "r2shiptype" to r2shiptype, l = onCallServerListener)

    /**
     * This posts the member's rating: the comment and point are sent as strings.
     */
    override fun getCustomerPoint(memberId: String, aucshiporder_oocid: String, comment: String, point: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/order/rating", "memberId" to memberId, "aucshiporder_oocid" to aucshiporder_oocid, "comment" to comment, "point" to point, l = onCallServerListener)

    /**
     * The hawb string is sent as given.
     */
    override fun getEzwayProduct(memberId: String, hawb: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/ezway/product", "memberId" to memberId, "hawb" to hawb, l = onCallServerListener)

    /**
     * Only the oocId is sent.
     */
    override fun getPrintReceiptInfo(oocId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/ship/receipt/print", "oocId" to oocId, l = onCallServerListener)

    // Second payment: fees, shipment and confirmation

    override fun getShipDateRange(memberId: String, boxNo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/ship/date/range", "memberId" to memberId, "boxNo" to boxNo, l = onCallServerListener)

    /**
     * No member id is sent. The request relies on r2s_no and box_no plus the province and date.
     */
    override fun getShipmentFeeByWeight(r2s_no: String, box_no: String, provinceId: String, province: String, expectDate: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/shipment/fee/weight", "r2s_no" to r2s_no, "box_no" to box_no, "provinceId" to provinceId, "province" to province,
            "expectDate" to expectDate, l = onCallServerListener)

    /**
     * The fee type goes out as shipmentFeeLocalType.state.
     */
    override fun getShipmentFeeLocal(memberId: String, oocid: String, packageId: String, addressId: String, expectDate: String, shipmentFeeLocalType: ShipmentFeeLocalType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/shipment/fee/local", "memberId" to memberId, "oocid" to oocid, "packageId" to packageId, "addressId" to addressId,
            "expectDate" to expectDate, "shipmentFeeLocalType" to shipmentFeeLocalType.state, l = onCallServerListener)

    /**
     * orderId is taken out of the entity to the top level, and its package list becomes the
     * "packages" array.
     */
    override fun updateShipmentFeesBySecondPay(memberId: String, updateShipmentFeeOnSecondPaymentEntity: UpdateShipmentFeeOnSecondPaymentEntity, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/shipment/fee/update", "memberId" to memberId, "orderId" to updateShipmentFeeOnSecondPaymentEntity.orderId,
            "packages" to updateShipmentFeeOnSecondPaymentEntity.shipmentFeePackageList.map {
                // Each package becomes one object with ten keys, copied field by field from the
                // entity. Empty values stay as they are.
                obj("packageId" to it.packageId, "addressId" to it.addressId, "completeAddress" to it.completeAddress, "shipType" to it.shipType,
                    "expectDate" to it.expectDate, "idByExpectTime" to it.idByExpectTime, "isInsurance" to it.isInsurance,
                    "quotationId" to it.quotationId, "receiver" to it.receiver, "phone" to it.phone)
            }, l = onCallServerListener)

    /**
     * Each fee entity becomes one object, and all of them are sent under "fees".
     */
    override fun getInsuranceFees(memberId: String, updateInsuranceFeeEntityList: List<UpdateInsuranceFeeEntity>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/insurance/fee", "memberId" to memberId, "fees" to updateInsuranceFeeEntityList.map {
            // The customs fee and quantity are sent with the package and ship order ids.
            obj("packageId" to it.packageId, "shipOrderId" to it.shipOrderId, "customsFee" to it.customsFee, "customsQuantity" to it.customsQuantity)
        }, l = onCallServerListener)

    /**
     * The four coupon ids always form a four-entry array in type order 1 to 4, so an unused coupon
     * stays as an entry. A null appointment sends "appointment": null. Otherwise it sends an
     * object with appointmentDate and isSelf.
     */
    override fun setSecPayConfirm(memberId: String, aucshiporder_oocid: String, useReward: String, receiptType: String, receiptRemember: Boolean, person_id: String, phoneNumber: String, donateCode: String, companyName: String, companyEIN: String, address: String, recipients: String, recipientsPhone: String, couponTyp1Id: String, couponTyp2Id: String, couponTyp3Id: String, couponTyp4Id: String, wonReceiver: String, wonAddress: String, wonCity: String, wonArea: String, wonAsReceiver: Boolean, appointmentOnSelfPickupEntity: AppointmentOnSelfPickupEntity?, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/confirm", "memberId" to memberId, "aucshiporder_oocid" to aucshiporder_oocid, "useReward" to useReward,
            "receiptType" to receiptType, "receiptRemember" to receiptRemember, "person_id" to person_id, "phoneNumber" to phoneNumber,
            "donateCode" to donateCode, "companyName" to companyName, "companyEIN" to companyEIN, "address" to address, "recipients" to recipients,
            "recipientsPhone" to recipientsPhone, "coupons" to listOf(couponTyp1Id, couponTyp2Id, couponTyp3Id, couponTyp4Id),
            "wonReceiver" to wonReceiver, "wonAddress" to wonAddress, "wonCity" to wonCity, "wonArea" to wonArea, "wonAsReceiver" to wonAsReceiver,
            "appointment" to appointmentOnSelfPickupEntity?.let { obj("appointmentDate" to it.appointmentDate, "isSelf" to it.isSelf) },
            l = onCallServerListener)

    /**
     * Sends the box number and address id.
     */
    override fun createManualQuote(boxNo: String, addressId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/manual/quote/create", "boxNo" to boxNo, "addressId" to addressId, l = onCallServerListener)

    /**
     * Only the oocid is sent.
     */
    override fun getManualQuoteList(oocid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/second/payment/manual/quote/list", "oocid" to oocid, l = onCallServerListener)

    // Self pickup

    override fun getAppointmentInformationOnSelfPickup(oocid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/pickup/appointment", "oocid" to oocid, l = onCallServerListener)

    /**
     * Only the oocid is sent.
     */
    override fun getAvailableRangeOnSelfPickup(oocid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/pickup/available", "oocid" to oocid, l = onCallServerListener)

    /**
     * Date and time are separate strings. isMySelf goes out as a JSON boolean.
     */
    override fun setAppointmentOnSelfPickup(oocid: String, date: String, time: String, isMySelf: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/pickup/appointment/set", "oocid" to oocid, "date" to date, "time" to time, "isMySelf" to isMySelf, l = onCallServerListener)

    /**
     * Only the oocid is sent.
     */
    override fun cancelAppointmentOnSelfPickup(oocid: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/pickup/appointment/cancel", "oocid" to oocid, l = onCallServerListener)

    // Shop cart, quotes and purchase orders

    override fun addItemByShopCart(memberId: String, itemId: String, quantity: Int, memo: String, productSpec: String, platformType: PlatformType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/add", "memberId" to memberId, "itemId" to itemId, "quantity" to quantity, "memo" to memo, "productSpec" to productSpec,
            "platformType" to platformType.id, l = onCallServerListener)

    /**
     * A tempId is sent in place of a member id. The price is a Float here, and the currency goes
     * out as currencyType.state.
     */
    override fun addProductByManualOnShopCart(tempId: String, title: String, price: Float, currencyType: CurrencyType, quantity: Int, spec: String, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/add/manual", "tempId" to tempId, "title" to title, "price" to price, "currencyType" to currencyType.state, "quantity" to quantity,
            "spec" to spec, "memo" to memo, l = onCallServerListener)

    /**
     * Here the price is a String, unlike the Float taken by the manual add.
     */
    override fun editProductOnShopCart(memberId: String, cartId: String, name: String, spec: String, price: String, currencyType: CurrencyType, quantity: Int, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/edit", "memberId" to memberId, "cartId" to cartId, "name" to name, "spec" to spec, "price" to price,
            "currencyType" to currencyType.state, "quantity" to quantity, "memo" to memo, l = onCallServerListener)

    /**
     * sort and order are free strings here, not enums.
     */
    override fun getProductsOnShopCart(memberId: String, sort: String, order: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/list", "memberId" to memberId, "sort" to sort, "order" to order, l = onCallServerListener)

    /**
     * Only the cart id is sent.
     */
    override fun addProductAgainOnShopCart(memberId: String, cartId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/add/again", "memberId" to memberId, "cartId" to cartId, l = onCallServerListener)

    /**
     * The cart ids become a JSON array.
     */
    override fun buyNextProductOnShopCart(memberId: String, cartIds: List<String>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/buy/next", "memberId" to memberId, "cartIds" to cartIds, l = onCallServerListener)

    /**
     * The order type goes out under the key "state".
     */
    override fun getCartsOnPurchaseOrder(memberId: String, purchaseOrderType: PurchaseOrderType, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/cart/by/state", "memberId" to memberId, "state" to purchaseOrderType.state, l = onCallServerListener)

    /**
     * The cart ids become a JSON array.
     */
    override fun createQuickQuotation(memberId: String, cartIds: List<String>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/quote/quick/create", "memberId" to memberId, "cartIds" to cartIds, l = onCallServerListener)

    /**
     * web is sent as a string next to the cart id array.
     */
    override fun createQuoteOrder(memberId: String, web: String, cartIds: List<String>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/quote/create", "memberId" to memberId, "web" to web, "cartIds" to cartIds, l = onCallServerListener)

    /**
     * The cart ids become a JSON array.
     */
    override fun deleteProductByQuoteOrder(memberId: String, cartIds: List<String>, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/quote/product/delete", "memberId" to memberId, "cartIds" to cartIds, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getCompleteQuoteOrders(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/quote/complete/list", "memberId" to memberId, l = onCallServerListener)

    /**
     * Sends the seller id with the member id.
     */
    override fun getProductsOnPurchaseOrder(memberId: String, sellerId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/purchase/order/products", "memberId" to memberId, "sellerId" to sellerId, l = onCallServerListener)

    /**
     * serviceType becomes a JSON object with the map's keys. A null entry becomes JSON null, and
     * any other entry becomes {"ids","note"}. Both enums go out as their state.
     */
    override fun createPurchaseOrder(memberId: String, sellerId: String, transportMethodType: TransportMethodType, isDirectlyPack: Boolean, purchaseAgentOutOfStockMethodType: PurchaseAgentOutOfStockMethodType, serviceType: MutableMap<String, SpecialServiceDataEntity?>, paymentMethod: PaymentMethod, directlyPurchaseByMercari: Boolean, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/purchase/order/create", "memberId" to memberId, "sellerId" to sellerId, "transportMethodType" to transportMethodType.state,
            "isDirectlyPack" to isDirectlyPack, "outOfStockMethod" to purchaseAgentOutOfStockMethodType.state,
            "serviceType" to serviceType.mapValues { (_, data) -> data?.let { obj("ids" to it.specialServiceIds, "note" to it.specialServiceNote) } },
            "paymentMethod" to payment(paymentMethod), "directlyPurchaseByMercari" to directlyPurchaseByMercari, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getPurchaseOrders(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/purchase/order/list", "memberId" to memberId, l = onCallServerListener)

    /**
     * Only the package id is sent with the member id.
     */
    override fun getOrderTraceInformationOnPurchaseOrder(memberId: String, packageId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/purchase/order/trace", "memberId" to memberId, "packageId" to packageId, l = onCallServerListener)

    // Money: balance, deposits, coupons, invoices and refunds

    override fun getAccount(memberId: String, startDate: String, endDate: String, searchMemo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/account/list", "memberId" to memberId, "startDate" to startDate, "endDate" to endDate, "searchMemo" to searchMemo, l = onCallServerListener)

    /**
     * type is a string filter passed through unchanged.
     */
    override fun getDepositList(memberId: String, type: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/deposit/list", "memberId" to memberId, "type" to type, l = onCallServerListener)

    /**
     * A POST with the body "{}" rather than a GET. The member is identified only by the token
     * header.
     */
    override fun getMemberVirtualAccount(onCallServerListener: (() -> OnCallServerListener)?) =
        post("/virtual/account/get", l = onCallServerListener)

    /**
     * The amount is an Int sent as a JSON number.
     */
    override fun createVirtualAccount(bankType: String, amount: Int, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/virtual/account/create", "bankType" to bankType, "amount" to amount, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getAllMemberCoupon(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/coupon/list", "memberId" to memberId, l = onCallServerListener)

    /**
     * page and limit are numbers.
     */
    override fun getReceiptListByMid(memberId: String, page: Int, limit: Int, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/receipt/list", "memberId" to memberId, "page" to page, "limit" to limit, l = onCallServerListener)

    /**
     * Only the member id is sent.
     */
    override fun getRefundFromMember(memberId: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/refund/get", "memberId" to memberId, l = onCallServerListener)

    /**
     * A null refund reason sends "reason": null, and reasonOfOther is sent either way. price is an
     * Int, while extra and surcharge are strings.
     */
    override fun applyRefundFromMember(memberId: String, country: String, bankName: String, bankAccount: String, bankOwner: String, branchBank: String, price: Int, refundReasonOfMemberType: RefundReasonOfMemberType?, reasonOfOther: String, extra: String, surcharge: String, memo: String, onCallServerListener: (() -> OnCallServerListener)?) =
        post("/refund/apply", "memberId" to memberId, "country" to country, "bankName" to bankName, "bankAccount" to bankAccount, "bankOwner" to bankOwner,
            "branchBank" to branchBank, "price" to price, "reason" to refundReasonOfMemberType?.state, "reasonOfOther" to reasonOfOther,
            "extra" to extra, "surcharge" to surcharge, "memo" to memo, l = onCallServerListener)
}
