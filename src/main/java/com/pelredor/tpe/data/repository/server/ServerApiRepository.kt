/*
 * Declares the set of remote calls the app can make, covering member accounts, item search, wish
 * lists, sellers, categories, ship and purchase orders, payments, address books, announcements and
 * self-pickup appointments. Each method returns Unit, so no result comes back from the call
 * itself. The only channel in each signature is the listener argument, which arrives as a nullable
 * function yielding the listener rather than as an instance. Code that depends on a response
 * therefore belongs inside that listener, not after the call. The exception is downloadFile, which
 * takes an OnHttpDownloadListener along with a URL and a target File.
 */
package com.pelredor.tpe.data.repository.server

import com.valberen.network.listener.OnHttpDownloadListener
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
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

import java.io.File

import org.json.JSONArray
import org.json.JSONException

/**
 * Contract only: request building, threading and response parsing are left to implementations.
 * Every listener parameter is nullable, so the type lets a caller pass null.
 */
interface ServerApiRepository {
    /**
     * Takes no member id, only the listener.
     */
    fun memberLogout(onCallServerListener: (() -> OnCallServerListener)?)
    fun appIndex(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    @Throws(JSONException::class)
    fun getSystemServiceFeeForAftee(
        amount: String,
        id: String,
        afteeFeeType: AfteeFeeType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * offset and count are nullable Strings, so paging can be left out entirely. Numbers must be
     * converted to text before the call.
     */
    fun getViewLogHistory(
        memberId: String,
        offset: String?,
        count: String?,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getParseShopProduct(
        url: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes a whole list of entities in one call. An empty list is allowed by the type.
     */
    fun getInsuranceFees(
        memberId: String,
        updateInsuranceFeeEntityList: List<UpdateInsuranceFeeEntity>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    @Throws(JSONException::class)
    fun getDeliveryWayOnShipping(
        platformType: PlatformType,
        itemId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getEzwayVerify(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * limit is nullable, so callers may omit a cap and leave the count to the implementation.
     */
    fun getProductRecommend(
        memberId: String,
        limit: Int?,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Needs no member id or filter, only the listener.
     */
    fun getTaiwanZipCode(onCallServerListener: (() -> OnCallServerListener)?)

    fun memberLogin(
        email: String,
        password: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * An alternative to memberLogin that takes a single code in place of an email and password.
     */
    fun memberLoginByCode(
        code: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Seven String parameters in a row, with mixed snake_case and camelCase names. A positional
     * call that swaps two of them still compiles, so named arguments keep them in their intended
     * slots.
     */
    fun memberCreate(
        member_email: String,
        phone: String,
        name: String,
        member_username: String,
        messenger_type: String,
        instant_messager: String,
        password: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getMember(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getSearchSimilarWord(
        word: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Both identifiers are Strings, so passing them in the wrong order is not caught at compile
     * time.
     */
    fun getItem(
        memberId: String,
        auctionID: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getItemFromUrl(
        url: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Identifies the keyword by keywordId and supplies the new keyword text and memo as separate
     * Strings.
     */
    fun updateSearchKeyword(
        memberId: String,
        keywordId: String,
        keyword: String,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * password and password2 are both passed through. Nothing in this signature compares them, so
     * any match check belongs to the caller or the implementation.
     */
    fun resetPasswordAction(
        email: String,
        password: String,
        password2: String,
        reset_code: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun sendResetPwdEmail(
        email: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Removes by keywordId, the same id that updateSearchKeyword takes.
     */
    fun removeSearchKeyword(
        memberId: String,
        keywordId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * The platform, sort and order filters are all nullable, so any combination can be left unset.
     */
    fun getSearchKeywords(
        memberId: String,
        platformType: PlatformType?,
        keywordSortType: KeywordSortType?,
        keywordOrderType: KeywordOrderType?,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Pairs a member id with a push token as plain Strings.
     */
    fun createDeviceData(
        memberId: String,
        pushToken: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getCategory(
        id: String,
        platformType: PlatformType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * platformType is nullable here, but the sort and order types are required. Paging uses Int
     * values pageStart and pageTotal.
     */
    fun getCategoryList(
        memberId: String,
        category: String,
        platformType: PlatformType?,
        categorySortType: CategorySortType,
        categoryOrderType: CategoryOrderType,
        pageStart: Int,
        pageTotal: Int,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes three separate lists: categoryIds, platform strings and PlatformType values. Nothing
     * in the signature ties their lengths together, so callers must build them consistently.
     */
    fun removeCategory(
        memberId: String,
        categoryIds: List<String>,
        platforms: List<String>,
        platformTypeList: List<PlatformType>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Paging is an Int page, while every filter, including price_min and price_max, is a String.
     * Numeric bounds must be rendered as text first. Unlike getItemByCategory, this method also
     * takes a sellerId.
     */
    fun getItemByKeyword(
        memberId: String,
        page: Int,
        keyword: String,
        platformType: PlatformType,
        categoryId: String,
        itemCategorySortType: ItemCategorySortType,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buyNow: String,
        offer: String,
        condition: String,
        sellerId: String,
        availability: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * sort is a free String here, not one of the sort enums used elsewhere.
     */
    fun getWishList(
        memberId: String,
        bidingType: BidingType,
        page: Int,
        limit: Int,
        sort: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes no argument but the listener, yet is still declared to throw JSONException.
     */
    @Throws(JSONException::class)
    fun getAllChildrenList(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * Has the same shape as createCategory. The second String is an existing categoryId here, but
     * a category value in createCategory.
     */
    fun updateCategory(
        memberId: String,
        categoryId: String,
        platform: String,
        platformType: PlatformType,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun createCategory(
        memberId: String,
        category: String,
        platform: String,
        platformType: PlatformType,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Has the same signature as getSellerByBlockList. The two are told apart only by which method
     * is called.
     */
    fun getSellerList(
        memberId: String,
        platformType: PlatformType?,
        sellerSortType: SellerSortType,
        sellerOrderType: SellerOrderType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getSellerByBlockList(
        memberId: String,
        platformType: PlatformType?,
        sellerSortType: SellerSortType,
        sellerOrderType: SellerOrderType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Sellers are removed as a list of ids with a separate list of PlatformType. The signature
     * does not require equal lengths.
     */
    fun removeSeller(
        memberId: String,
        sellerIds: List<String>,
        platformTypeList: List<PlatformType>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Has the same parameter shape as removeSeller, for the block list.
     */
    fun removeSellerByBlackList(
        memberId: String,
        sellerIds: List<String>,
        platformTypeList: List<PlatformType>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getInformShipTransferWay(onCallServerListener: (() -> OnCallServerListener)?)

    fun getIsBusinessHours(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * Pairs the member id with a hawb String.
     */
    fun getEzwayProduct(
        memberId: String,
        hawb: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Mirrors getItemByKeyword, with a category id cid in place of keyword and categoryId, and
     * with no sellerId.
     */
    fun getItemByCategory(
        memberId: String,
        page: Int,
        cid: String,
        platformType: PlatformType,
        itemCategorySortType: ItemCategorySortType,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buyNow: String,
        offer: String,
        condition: String,
        availability: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    @Throws(JSONException::class)
    fun getManualQuoteList(
        oocid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getItemQNA(
        auctionID: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Paging is by Int page and count.
     */
    fun getPushNotificationLog(
        memberId: String,
        page: Int,
        count: Int,
        onCallServerListener: (() -> OnCallServerListener)?
    )


    @Throws(JSONException::class)
    fun getRefundFromMember(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * orderByNoticeTop is a Boolean switch on ordering. page and count are Ints.
     */
    fun getAnnouncement(
        orderByNoticeTop: Boolean,
        page: Int,
        count: Int,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Carries both an explicit id list and a readAll flag. How the two combine when both are set
     * is decided by the implementation.
     */
    fun setReadOnAnnouncement(
        announcementIds: List<String>,
        readAll: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getCountryList(onCallServerListener: (() -> OnCallServerListener)?)

    fun getShoppingTabCount(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getItemManageNumber(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getMyStats(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Adds a single item by pid. deleteWishList removes many at once.
     */
    fun addWishList(
        memberId: String,
        pid: String,
        platformType: PlatformType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Item ids and PlatformType values travel as two separate lists, as in removeSeller.
     */
    fun deleteWishList(
        memberId: String,
        itemIds: List<String>,
        platformTypeList: List<PlatformType>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * previous and limit are Ints. dateTime is a String whose format is not fixed by this type.
     */
    fun getMyMessage(
        memberId: String,
        previous: Int,
        limit: Int,
        dateTime: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * createUser is passed separately from memberId.
     */
    fun leaveMessage(
        memberId: String,
        message: String,
        createUser: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun allReadOnLeaveMessage(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Records a viewed product from eight Strings, including numeric values such as bidCount and
     * the current price. Callers must convert numbers to text.
     */
    @Throws(JSONException::class)
    fun createHistoryViewProduct(
        memberId: String,
        aucorder_itemid: String,
        aucorder_title: String,
        aucorder_img: String,
        aucorder_categoryid: String,
        aucorder_endtime: String,
        bidCount: String,
        aucorder_currentprice: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Paging is by Int page and limit. Type, local shipping and sort are free Strings.
     */
    fun getMyShipOrderList(
        memberId: String,
        page: Int,
        limit: Int,
        type: String,
        aucshiporder_shiptolocal: String,
        sort: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Looks up one ship order by packing id, auction id and oocid, all as Strings in that order.
     */
    fun getMyShipOrder(
        memberId: String,
        aucshiporder_packingid: String,
        auctionid: String,
        aucshiporder_oocid: String,
        type: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * The only method here that takes an OnHttpDownloadListener instead of an
     * OnCallServerListener. The destination is the File argument.
     */
    fun downloadFile(url: String, file: File, onHttpDownloadListener: (() -> OnHttpDownloadListener)?)

    fun getAllMemberCoupon(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Nine profile Strings follow the member id. Birthday and zip code are text, so their format
     * is the caller's concern.
     */
    fun updateMemberDetail(
        memberId: String,
        member_name: String,
        member_sexual: String,
        member_birthday: String,
        member_profileaddress: String,
        member_provincename: String,
        member_cityname: String,
        member_profilegid: String,
        member_profilezipcode: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Filters match getItemByCategory, but page is placed after itemCategorySortType rather than
     * second, and the buy-now flag is spelled buynow. Positional calls copied from the other
     * search methods will misplace arguments.
     */
    fun getItemBySeller(
        memberId: String,
        seller: String,
        platformType: PlatformType,
        itemCategorySortType: ItemCategorySortType,
        page: Int,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buynow: String,
        offer: String,
        condition: String,
        availability: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Has the same shape as updateSellerByBlackList. Only the method chosen selects the list.
     */
    fun updateSeller(
        memberId: String,
        seller: String,
        platformType: PlatformType,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun updateSellerByBlackList(
        memberId: String,
        seller: String,
        platformType: PlatformType,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes no member id. The lookup rests on r2s_no, box_no, the province fields and expectDate.
     */
    fun getShipmentFeeByWeight(
        r2s_no: String,
        box_no: String,
        provinceId: String,
        province: String,
        expectDate: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * level_id and type are both Strings.
     */
    fun updateMemberLevel(
        memberId: String,
        level_id: String,
        type: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getMapURL(
        vendor: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getRelated(
        memberId: String,
        cataid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getMyShipOrderByAuctionId(
        memberId: String,
        auctionid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )


    /**
     * Needs only the listener.
     */
    fun getAppConfig(onCallServerListener: (() -> OnCallServerListener)?)

    fun getCampaign(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * amount is an Int and no member id is passed, unlike most account calls here.
     */
    fun createVirtualAccount(
        bankType: String,
        amount: Int,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Selects by CountryType enum rather than a country String.
     */
    fun getSpecialService(
        countryType: CountryType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getPrintReceiptInfo(
        oocId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Creates a keyword for one PlatformType. getSearchKeywords reads them back with optional
     * filters.
     */
    fun createSearchKeyword(
        memberId: String,
        platformType: PlatformType,
        keyword: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * isDefault is the only non-String field.
     */
    fun createAddressBook(
        memberId: String,
        memName: String,
        country: String,
        provinceId: String,
        address: String,
        zipcode: String,
        phone: String,
        country_name: String,
        province_name: String,
        city_name: String,
        city: String,
        isDefault: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes no memo, while createSellerByBlackList adds a memo String.
     */
    fun createSellerList(
        memberId: String,
        seller: String,
        platformType: PlatformType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun createSellerByBlackList(
        memberId: String,
        seller: String,
        platformType: PlatformType,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Dimensions, weight, price, ship fee and tax percentage are all Strings, so callers format
     * each number. Country and unit are enums.
     */
    fun getCalculateCost(
        depth: String,
        width: String,
        height: String,
        weight: String,
        price: String,
        shipFee: String,
        taxOfPercentage: String,
        countryType: CountryType,
        unitType: UnitType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * platformType, page and limit are nullable. platformCategory and the two deputy question
     * enums are required.
     */
    fun getAllDeputyQuestion(
        memberId: String,
        platformType: PlatformType?,
        platformCategory: PlatformCategory,
        page: Int?,
        limit: Int?,
        deputyQuestionSortType: DeputyQuestionSortType,
        deputyQuestionReadType: DeputyQuestionReadType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * page, limit and sort are nullable, while platformType and itemId are required.
     */
    fun getDeputyQuestion(
        memberId: String,
        platformType: PlatformType,
        itemId: String,
        page: Int?,
        limit: Int?,
        sort: String?,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * The onlyCheckPassword flag lets the same call either just verify the password or go ahead
     * with deletion.
     */
    fun deleteAccount(
        memberId: String,
        password: String,
        onlyCheckPassword: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Matches createAddressBook, except that address_id sits between province_name and city_name.
     * Positional arguments copied from the create call shift by one.
     */
    fun updateAddressBook(
        memberId: String,
        memName: String,
        country: String,
        provinceId: String,
        address: String,
        zipcode: String,
        phone: String,
        country_name: String,
        province_name: String,
        address_id: String,
        city_name: String,
        city: String,
        isDefault: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getAllAddressBook(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Sends a code that checkPhoneAuthCode later verifies. The password travels with the country
     * and phone.
     */
    fun sendSMSAuthCode(
        memberId: String,
        countryId: String,
        phone: String,
        password: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun checkPhoneAuthCode(
        memberId: String,
        authCode: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes a refresh token String and may throw JSONException.
     */
    @Throws(JSONException::class)
    fun getRefreshToken(
        refreshToken: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes no member id.
     */
    fun getMemberVirtualAccount(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * Identifies the custom category by cid, cpid and scid. createCustomCategory takes only cid
     * and cpid.
     */
    fun deleteCustomCategory(
        memberId: String,
        customcategory_cid: String,
        customcategory_cpid: String,
        customcategory_scid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun createCustomCategory(
        memberId: String,
        customcategory_cid: String,
        customcategory_cpid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Uses the same four identifiers as deleteCustomCategory.
     */
    fun updateCustomCategoryOrder(
        memberId: String,
        customcategory_cid: String,
        customcategory_cpid: String,
        customcategory_scid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Mixes Strings, Booleans, an Int payDelay and a PaymentMethod from the local entity package.
     */
    fun createShipOrder(
        memberId: String,
        aucorder_id: String,
        aucshiporder_packingid: String,
        aucshiporder_shiptolocal: String,
        isDirectlyPack: Boolean,
        aucshiporder_servicetype: String,
        serviceNote: String,
        payDelay: Int,
        paymentMethod: PaymentMethod,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Acts on a ship order by shipOrderId, not by the oocid that other ship-order calls use.
     */
    fun remitShipOrder(
        memberId: String,
        shipOrderId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * The fee change travels as one entity object rather than as loose fields.
     */
    fun updateShipmentFeesBySecondPay(
        memberId: String,
        updateShipmentFeeOnSecondPaymentEntity: UpdateShipmentFeeOnSecondPaymentEntity,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun updateShipOrder(
        memberId: String,
        aucshiporder_oocid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Carries receipt, coupon and receiver data as many Strings plus two Booleans.
     * appointmentOnSelfPickupEntity is nullable, so it can be omitted when no pickup appointment
     * applies. Four coupon ids sit side by side, which makes named arguments the way to keep them
     * straight.
     */
    fun setSecPayConfirm(
        memberId: String,
        aucshiporder_oocid: String,
        useReward: String,
        receiptType: String,
        receiptRemember: Boolean,
        person_id: String,
        phoneNumber: String,
        donateCode: String,
        companyName: String,
        companyEIN: String,
        address: String,
        recipients: String,
        recipientsPhone: String,
        couponTyp1Id: String,
        couponTyp2Id: String,
        couponTyp3Id: String,
        couponTyp4Id: String,
        wonReceiver: String,
        wonAddress: String,
        wonCity: String,
        wonArea: String,
        wonAsReceiver: Boolean,
        appointmentOnSelfPickupEntity: AppointmentOnSelfPickupEntity?,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun setInformTransfer(
        memberId: String,
        aucshiporder_id: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Identifies the order by oocid with an r2shiptype String.
     */
    fun backReceived(
        memberId: String,
        oocid: String,
        r2shiptype: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * point is a String even though it names a score.
     */
    fun getCustomerPoint(
        memberId: String,
        aucshiporder_oocid: String,
        comment: String,
        point: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getDepositList(
        memberId: String, type: String, onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * startDate and endDate are Strings whose format is set by the implementation.
     */
    fun getAccount(
        memberId: String,
        startDate: String,
        endDate: String,
        searchMemo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    @Throws(JSONException::class)
    fun getShipOrderTransferWay(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * Takes only a list of receive ids and the listener, with no member id.
     */
    fun conformCampaign(
        receiveIds: List<String>, onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Paging is by Int page and limit.
     */
    fun getReceiptListByMid(
        memberId: String,
        page: Int,
        limit: Int,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * The only method here that takes an org.json JSONArray directly. Callers build
     * aucshiporder_receiveids as JSON, while the ship order ids travel as one String.
     */
    fun getInformShip(
        memberId: String,
        aucshiporder_ids: String,
        aucshiporder_status: String,
        aucshiporder_enhancecharge: String,
        aucshiporder_receivertransportoversea: String,
        send_countryid: String,
        send_country: String,
        aucshiporder_mmsmemo: String,
        aucshiporder_receiveids: JSONArray,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getMyAuctionDetail(
        memberId: String,
        type: String,
        sort: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * sDate and eDate bound the range as Strings alongside Int paging.
     */
    fun getMyAuctionPrice(
        memberId: String,
        page: Int,
        limit: Int,
        sDate: String,
        eDate: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    @Throws(JSONException::class)
    fun getAucOrderById(
        memberId: String,
        auctionId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getMyOrderCount(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Cancels by item id and updating user, scoped to a PlatformType.
     */
    fun cancelAuctionPrice(
        memberId: String,
        aucorder_itemid: String,
        aucorder_updateuser: String,
        platformType: PlatformType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun createQuestion(
        memberId: String,
        platformType: PlatformType,
        itemId: String,
        message: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Like createQuestion, but sends an Int amount instead of a message, and is declared to throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun createBargainQuestion(
        memberId: String,
        platformType: PlatformType,
        itemId: String,
        amount: Int,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getPushNotificationSettings(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes the whole status as a single String.
     */
    fun updatePushNotificationSettings(
        memberId: String,
        pnsetting_status: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun deleteAddressBook(
        memberId: String,
        addressId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * quantity is an Int, and productSpec and memo are free text.
     */
    fun addItemByShopCart(
        memberId: String,
        itemId: String,
        quantity: Int,
        memo: String,
        productSpec: String,
        platformType: PlatformType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun inviteInfo(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun recentReview(
        memberId: String,
        platformType: PlatformType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * maxbid and quantity are Strings, unlike the Int quantity in addItemByShopCart.
     * confirmedToBuy is a separate Boolean.
     */
    fun placeAuctionPrice(
        memberId: String,
        aucorder_itemid: String,
        aucorder_bidtype: String,
        aucorder_maxbid: String,
        aucorder_quantity: String,
        platformType: PlatformType,
        confirmedToBuy: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun listPopularKeywords(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * Cart ids travel as a list. An empty list is allowed by the type.
     */
    fun createQuickQuotation(
        memberId: String,
        cartIds: List<String>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun deleteProductByQuoteOrder(
        memberId: String,
        cartIds: List<String>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Adds a web String in front of the cart ids compared with createQuickQuotation.
     */
    fun createQuoteOrder(
        memberId: String,
        web: String,
        cartIds: List<String>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getCompleteQuoteOrders(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes a box number and an address id, with no member id.
     */
    fun createManualQuote(
        boxNo: String,
        addressId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * The self-pickup calls here are all keyed by oocid alone.
     */
    @Throws(JSONException::class)
    fun getAppointmentInformationOnSelfPickup(
        oocid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * date and time are separate Strings. isMySelf marks whether the member collects in person.
     */
    fun setAppointmentOnSelfPickup(
        oocid: String,
        date: String,
        time: String,
        isMySelf: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun cancelAppointmentOnSelfPickup(
        oocid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getAvailableRangeOnSelfPickup(
        oocid: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Price is a Float with a CurrencyType. Keyed by tempId, with no member id.
     */
    fun addProductByManualOnShopCart(
        tempId: String,
        title: String,
        price: Float,
        currencyType: CurrencyType,
        quantity: Int,
        spec: String,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Sends the whole list of special service entities in one call.
     */
    fun changeSpecialService(
        memberId: String,
        specialServiceTypeEntityList: List<SpecialServiceTypeEntity>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    @Throws(JSONException::class)
    fun getProductsOnPurchaseOrder(
        memberId: String,
        sellerId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * serviceType is a MutableMap with nullable values, so the callee's type allows it to change
     * the caller's map.
     */
    fun createPurchaseOrder(
        memberId: String,
        sellerId: String,
        transportMethodType: TransportMethodType,
        isDirectlyPack: Boolean,
        purchaseAgentOutOfStockMethodType: PurchaseAgentOutOfStockMethodType,
        serviceType: MutableMap<String, SpecialServiceDataEntity?>,
        paymentMethod: PaymentMethod,
        directlyPurchaseByMercari: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun addProductAgainOnShopCart(
        memberId: String,
        cartId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * price is a String here, while addProductByManualOnShopCart takes a Float. Callers convert
     * differently for the two.
     */
    fun editProductOnShopCart(
        memberId: String,
        cartId: String,
        name: String,
        spec: String,
        price: String,
        currencyType: CurrencyType,
        quantity: Int,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Keyed by shipOrderId with a PaymentType enum, not the PaymentMethod entity used by
     * createShipOrder.
     */
    fun retryPayment(
        shipOrderId: String,
        paymentType: PaymentType,
        directlyPurchaseByMercari: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Changes only the isDirectlyPack flag on an existing ship order.
     */
    fun updateIsDirectlyPack(
        shipOrderId: String,
        isDirectlyPack: Boolean,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getCartsOnPurchaseOrder(
        memberId: String,
        purchaseOrderType: PurchaseOrderType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * sort and order are free Strings rather than enums.
     */
    fun getProductsOnShopCart(
        memberId: String,
        sort: String,
        order: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getPurchaseOrders(
        memberId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Takes a list of cart ids for the member.
     */
    fun buyNextProductOnShopCart(
        memberId: String, cartIds: List<String>,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getDescription(onCallServerListener: (() -> OnCallServerListener)?)

    /**
     * price is an Int. refundReasonOfMemberType is nullable, with reasonOfOther as a free-text
     * field beside it.
     */
    fun applyRefundFromMember(
        memberId: String,
        country: String,
        bankName: String,
        bankAccount: String,
        bankOwner: String,
        branchBank: String,
        price: Int,
        refundReasonOfMemberType: RefundReasonOfMemberType?,
        reasonOfOther: String,
        extra: String,
        surcharge: String,
        memo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getShipDateRange(
        memberId: String,
        boxNo: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Combines the order, package and address ids with an expectDate and a ShipmentFeeLocalType
     * enum.
     */
    fun getShipmentFeeLocal(
        memberId: String,
        oocid: String,
        packageId: String,
        addressId: String,
        expectDate: String,
        shipmentFeeLocalType: ShipmentFeeLocalType,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    fun getOrderTraceInformationOnPurchaseOrder(
        memberId: String,
        packageId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

    /**
     * Requires platformType and itemId together to identify the product.
     */
    fun getShoppingProductDetail(
        memberId: String,
        platformType: PlatformType,
        itemId: String,
        onCallServerListener: (() -> OnCallServerListener)?
    )

}
