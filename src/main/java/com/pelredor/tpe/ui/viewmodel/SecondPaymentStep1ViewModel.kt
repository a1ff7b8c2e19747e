/*
 * Drives the first step of a second payment, where the user sets up shipping for each package of
 * one ship order. init loads the order, and its success callback sizes five private record lists,
 * one slot per entry of listPackages, with position i standing for package i everywhere. Picking a
 * transport way clears that package's later choices. Picking an address or a super-store way
 * fetches a date range, whose start date becomes the package's expect date.
 * setShipmentFeeDetailInformation then stores the package's final data, and checkShipmentFees
 * sends the data of every package once each slot is filled.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.EntityShipment
import com.pelredor.tpe.data.source.remote.entity.ShipDateRangeEntity
import com.pelredor.tpe.data.source.remote.entity.ShipmentFeeLocalEntity
import com.pelredor.tpe.data.source.remote.entity.input.ShipmentFeePackageEntity
import com.pelredor.tpe.data.source.remote.entity.input.UpdateShipmentFeeOnSecondPaymentEntity
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.ShipmentFeeLocalType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

/**
 * Results reach the UI only through the MutableLiveData fields below; each server callback also
 * clears isLoading.
 */
class SecondPaymentStep1ViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Gets the server message when a call fails, and null when it reports an error, so observers
     * must handle a null value as the error case.
     */
    val failedMessage = MutableLiveData<String?>()
    val entityShipOrder = MutableLiveData<EntityShipOrder>()
    /**
     * The Int in each Pair is the position of the package that changed. For the list-valued fields
     * the second element is the whole record list, posted as the same ArrayList instance each
     * time, not a copy or a single entry.
     */
    val shipmentFeeLocalEntity =
        MutableLiveData<Pair<Int/*index*/, ShipmentFeeLocalEntity>>() // pair<packageIndex, ShipmentFeeLocalEntity>
    val shipmentWeight =
        MutableLiveData<Pair<Int/*index*/, ShipmentWeight>>() // pair<packageIndex, ShipmentWeight>
    val transportWayTypeList =
        MutableLiveData<Pair<Int/*index*/, List<TransportWayType?>>>() // pair<packageIndex, List<TransportWayType>>
    val receiveAddressList =
        MutableLiveData<Pair<Int/*index*/, List<EntityAddressBook.ListItem?>>>() // pair<packageIndex, List<receiveAddress>>
    val shipDateRangeList =
        MutableLiveData<Pair<Int/*index*/, List<ShipDateRangeEntity?>>>() // pair<packageIndex, List<ShipDateRangeEntity>>
    val shipmentFeePackageDataList =
        MutableLiveData<Pair<Int/*index*/, List<ShipmentFeePackageData?>>>() // pair<packageIndex, List<ShipmentFeePackageData>>
    /**
     * Starts false and is recomputed by checkAllFill; it becomes true only when every package has
     * a ShipmentFeePackageData.
     */
    val isAllFill = MutableLiveData<Boolean>(false)
    val shipmentFeeUpdateState =
        MutableLiveData<ShipmentFeeUpdate?>()
    /**
     * Set by init and passed to every server request; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aucShipOrderOocId: String
    /**
     * These five lists stay uninitialized until getMyShipOrder succeeds, so any select, set or
     * update call made earlier throws. A null slot means that package's value is not chosen or not
     * loaded yet.
     */
    private lateinit var recordTransportWayTypeList: ArrayList<TransportWayType?>
    private lateinit var recordReceiveAddressList: ArrayList<EntityAddressBook.ListItem?>
    private lateinit var recordShipDateRangeList: ArrayList<ShipDateRangeEntity?>
    private lateinit var recordShipmentFeePackageDataList: ArrayList<ShipmentFeePackageData?>
    private lateinit var recordExpectDateList: ArrayList<String?>

    enum class TransportWayType {
        SUPER_STORE_PICKUP_BY_TAIWAN, // 超商自取_台湾
        DELIVER_TO_ADDRESS_BY_TAIWAN, // 宅配到台湾
        DELIVER_TO_ADDRESS_BY_JAPAN // 宅配到日本
    }

    /**
     * Calling this again fetches the order again, and on success replaces every record list with
     * fresh nulls, dropping all earlier choices.
     */
    fun init(aucShipOrderOocId: String) {
        this.aucShipOrderOocId = aucShipOrderOocId
        getMyShipOrder()
    }

    /**
     * The choice is stored and posted first. Only the super-store way starts a request here; the
     * two home-delivery ways leave fee lookups to the caller.
     */
    fun selectTransportWayType(index: Int, transportWayType: TransportWayType) {
        Timber.d("index: $index, transportWayType: $transportWayType")
        recordTransportWayTypeList[index] = transportWayType
        transportWayTypeList.value = Pair(index, recordTransportWayTypeList)
        when (transportWayType) {
            TransportWayType.SUPER_STORE_PICKUP_BY_TAIWAN -> {
                // 超商自取_台湾
                getSuperStoreList(index)
            }

            TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN -> {
            }

            TransportWayType.DELIVER_TO_ADDRESS_BY_JAPAN -> {
            }
        }
        // 选择后重置相关信息，a. 收件地址 b. 预计到货时间 c. 是否投保 d. 运输时间
        recordReceiveAddressList[index] = null
        receiveAddressList.value = Pair(index, recordReceiveAddressList)
        recordShipDateRangeList[index] = null
        shipDateRangeList.value = Pair(index, recordShipDateRangeList)
        recordShipmentFeePackageDataList[index] = null
        shipmentFeePackageDataList.value = Pair(index, recordShipmentFeePackageDataList)
        // The expect date has no LiveData, so it is cleared without notice. Until a new date range
        // arrives, setShipmentFeeDetailInformation and both fee queries for this package only log
        // and return.
        recordExpectDateList[index] = null

        // The package's data was just cleared, so this sets isAllFill to false.
        checkAllFill()
    }

    /**
     * Earlier ShipmentFeePackageData for this package is kept. The date range fetched next
     * replaces only its expectDate, through updateExpectDate.
     */
    fun selectReceiveAddress(index: Int, addressItem: EntityAddressBook.ListItem) {
        Timber.d("index: $index, addressItem address_id: ${addressItem.address_id}")
        recordReceiveAddressList[index] = addressItem
        receiveAddressList.value = Pair(index, recordReceiveAddressList)

        // 更新Date range
        getShipDateRange(index)
    }

    /**
     * Does nothing until the order is loaded. Country code, insurance and ship type are written
     * into the package entity in place, without reposting entityShipOrder, and even when no expect
     * date exists; the new record is built only when one does.
     */
    fun setShipmentFeeDetailInformation(
        index: Int,
        addressId: String,
        completeAddress: String,
        shipType: String, // 配送方式
        idByExpectTime: String = "0", // 预计配送时间
        expectTimeTextByDeliver: String = "", // 配送时间
        isInsurance: Boolean = false, // 是否投保
        quotationId: String = "",
        receiverBySuperStore: String = "", // 接收人(超商)
        phoneBySuperStore: String = "", // 联系人(超商)
        nameBySuperStore: String = "", // 门市(超商)
        nameByDeliver: String = "", // 接收人(宅配)
        phoneByDeliver: String = "", // 接收人电话(宅配)
        contactPhoneByDeliver: String = "", // 联系人电话(宅配)
        shipNameByDeliver: String = "", // 送件人(宅配)
        countryCodeByDeliver: String = "" // 国家码(宅配)
    ) {
        Timber.d("index: $index, addressId: $addressId, shipType: $shipType")
        entityShipOrder.value?.let { mShipOrder ->
            // 更新是否投保
            mShipOrder.listPackages[index].countryCodeByDeliver =
                countryCodeByDeliver
            mShipOrder.listPackages[index].needInsurance =
                isInsurance
            // 更新配送方式
            mShipOrder.listPackages[index].shiptype = shipType

            // The date comes from the latest date range (see getShipDateRange), not from the
            // caller.
            recordExpectDateList[index]?.let { expectDate ->
                val addShipData = ShipmentFeePackageData(
                    mShipOrder.listPackages[index].aucshippackage_packageid,
                    addressId,
                    completeAddress,
                    shipType,
                    expectDate,
                    idByExpectTime,
                    expectTimeTextByDeliver,
                    isInsurance,
                    quotationId,
                    receiverBySuperStore,
                    phoneBySuperStore,
                    nameBySuperStore,
                    nameByDeliver,
                    phoneByDeliver,
                    contactPhoneByDeliver,
                    shipNameByDeliver,
                    countryCodeByDeliver
                )
                recordShipmentFeePackageDataList[index] = addShipData

                shipmentFeePackageDataList.value =
                    Pair(index, recordShipmentFeePackageDataList)
                checkAllFill()
            } ?: run {
                Timber.w("expectDate is null.")
            }
        }
    }

    fun resetShipmentFeeDetailInformation(index: Int) {
        // 收件地址 等信息归零
        recordShipmentFeePackageDataList[index] = null
        shipmentFeePackageDataList.value = Pair(index, recordShipmentFeePackageDataList)
        checkAllFill()
    }

    /**
     * Both checks must pass: the date must be non-empty, and a transport way must be chosen for
     * this package. getOrNull turns an out-of-range index into the logged branch. So a date range
     * that arrives before any transport way is chosen never sets the date.
     */
    fun updateExpectDate(index: Int, expectDate: String) {
        Timber.d("index: $index, expectDate: $expectDate")
        if (expectDate.isNotEmpty()) {
            if (recordTransportWayTypeList.getOrNull(index) != null) {
                recordExpectDateList[index] = expectDate

                // 也更新里层的 ShipmentFeePackageData
                recordShipmentFeePackageDataList[index]?.let {
                    // For example, a stored record with expectDate A and update to B becomes an
                    // equal copy except for expectDate B. The record list is not reposted here.
                    val mDateShipData = it.copy(expectDate = expectDate)
                    recordShipmentFeePackageDataList[index] = mDateShipData
                }
            } else {
                Timber.w("transportWayType is null.")
            }
        } else {
            Timber.w("expectDate is empty.")
        }
    }

    /**
     * 计算邮费(宅配 & 包裹大小 & 收货国家)
     * 取得packageId
     * 取得country
     * 取得province
     * 取得cityName
     * 取得expectDate
     */
    fun getShipmentFeeByWeight(index: Int) {
        // Reads the address from the posted LiveData, which holds the same list instance as the
        // record list. This is null until an address or reset has been posted, and get throws for
        // an index past the list size.
        val receiverAddress = receiveAddressList.value?.second?.get(index)
        if (receiverAddress != null) {
            entityShipOrder.value?.let { mShipOrder ->
                val packageId =
                    mShipOrder.listPackages[index].aucshippackage_packageid
                // With an empty address_province, country and city come from address_country and
                // address_cityname. Otherwise address_province and address_provincename are sent
                // in their place.
                val receiverCountry =
                    if (receiverAddress.address_province.isEmpty()) receiverAddress.address_country else receiverAddress.address_province
                val receiverCityName =
                    if (receiverAddress.address_province.isEmpty()) receiverAddress.address_cityname else receiverAddress.address_provincename
                recordExpectDateList[index]?.let { expectDate ->
                    isLoading.value = true
                    // The address captured at request time goes into the result, so the fee stays
                    // paired with the address it was computed for.
                    serverApiRepository.getShipmentFeeByWeight(
                        aucShipOrderOocId,
                        packageId,
                        receiverCountry,
                        receiverCityName,
                        expectDate,
                        { object : OnCallServerListener {
                            override fun onSuccessful(result: JSONObject) {
                                shipmentWeight.value = Pair(
                                    index, ShipmentWeight(
                                        receiverAddress, EntityShipment(result)
                                    )
                                )
                                isLoading.value = false
                            }

                            override fun onFailed(message: String, statusCode: StatusCode) {
                                failedMessage.value = message
                                isLoading.value = false
                            }

                            override fun onError(message: String) {
                                failedMessage.value = null
                                isLoading.value = false
                            }
                        } })
                } ?: run {
                    Timber.w("expectDate is null.")
                }
            }
        } else {
            Timber.w("receiveAddress is null.")
        }
    }

    /**
     * Same flow as getShipmentFeeByWeight, but asks the local fee service with the address id and
     * the DELIVERY type. When not logged in it returns without logging and without touching
     * isLoading.
     */
    fun getShipmentFeeByWeightForHomeDeliveryOnTaiwan(index: Int) {
        val receiverAddress = receiveAddressList.value?.second?.get(index)
        if (receiverAddress != null) {
            entityShipOrder.value?.let { mShipOrder ->
                recordExpectDateList[index]?.let { expectDate ->
                    if (AuthInfo.isLogin()) {
                        // 宅配到台湾
                        isLoading.value = true
                        serverApiRepository.getShipmentFeeLocal(
                            AuthInfo.id,
                            aucShipOrderOocId,
                            mShipOrder.listPackages[index].aucshippackage_packageid,
                            receiverAddress.address_id,
                            expectDate,
                            ShipmentFeeLocalType.DELIVERY,
                            { object : OnCallServerListener {
                                override fun onSuccessful(result: JSONObject) {
                                    shipmentWeight.value = Pair(
                                        index, ShipmentWeight(
                                            receiverAddress, EntityShipment(result)
                                        )
                                    )
                                    isLoading.value = false
                                }

                                override fun onFailed(message: String, statusCode: StatusCode) {
                                    failedMessage.value = message
                                    isLoading.value = false
                                }

                                override fun onError(message: String) {
                                    failedMessage.value = null
                                    isLoading.value = false
                                }
                            } })
                    }
                } ?: run {
                    Timber.w("expectDate is null.")
                }
            }
        } else {
            Timber.w("receiveAddress is null.")
        }
    }

    /**
     * Sends nothing unless the order is loaded, every package has data and the user is logged in.
     */
    fun checkShipmentFees() {
        entityShipOrder.value?.let { mShipOrder ->
            if (recordShipmentFeePackageDataList.any { it == null }) {
                Timber.w("noneNull is false, Not all fill.")
                return
            } else {
                // update shipment fees
                if (AuthInfo.isLogin()) {
                    isLoading.value = true

                    // All slots are non-null here, so filterNotNull keeps the package order and
                    // count. Fields such as nameByDeliver, expectTimeTextByDeliver and
                    // countryCodeByDeliver are not part of the sent entity.
                    val shipmentFeePackageEntityList =
                        recordShipmentFeePackageDataList.filterNotNull().map { shipPackageData ->
                            // 如果名字、收件人、号码都有, 给名字, 没有给地址
                            val completeAddress =
                                if (shipPackageData.nameBySuperStore.isNotEmpty() && shipPackageData.receiverBySuperStore.isNotEmpty() && shipPackageData.phoneBySuperStore.isNotEmpty()) shipPackageData.nameBySuperStore else shipPackageData.completeAddress
                            ShipmentFeePackageEntity(
                                shipPackageData.packageId,
                                shipPackageData.addressId,
                                completeAddress,
                                shipPackageData.shipType,
                                shipPackageData.expectDate,
                                shipPackageData.idByExpectTime,
                                shipPackageData.isInsurance,
                                shipPackageData.quotationId,
                                shipPackageData.receiverBySuperStore,
                                shipPackageData.phoneBySuperStore
                            )
                        }
                    val entity = UpdateShipmentFeeOnSecondPaymentEntity(
                        aucShipOrderOocId,
                        shipmentFeePackageEntityList
                    )
                    serverApiRepository.updateShipmentFeesBySecondPay(
                        AuthInfo.id,
                        entity,
                        { object : OnCallServerListener {
                            override fun onSuccessful(result: JSONObject) {
                                // Carries the mShipOrder captured at call time, including the
                                // in-place edits made by setShipmentFeeDetailInformation.
                                shipmentFeeUpdateState.value =
                                    ShipmentFeeUpdate(mShipOrder, aucShipOrderOocId)
                                isLoading.value = false
                            }

                            override fun onFailed(message: String, statusCode: StatusCode) {
                                failedMessage.value = message
                                isLoading.value = false
                            }

                            override fun onError(message: String) {
                                failedMessage.value = null
                                isLoading.value = false
                            }
                        } })
                }
            }
        }
    }

    /**
     * Ignores packages without data, so it returns false when none are filled. It is true as soon
     * as any filled package's countryCodeByDeliver differs from CountryType.JAPAN.id.
     */
    fun isAddressHasOtherCountry(): Boolean {
        return recordShipmentFeePackageDataList.filterNotNull()
            .map { shipPackageData -> shipPackageData.countryCodeByDeliver }
            .any { countryCode -> countryCode != CountryType.JAPAN.id }
    }

    private fun checkAllFill() {
        // all returns true for an empty list, so an order with no packages counts as filled.
        val notHasNullValue = recordShipmentFeePackageDataList.all { it != null }
        isAllFill.value = notHasNullValue
    }

    /**
     * Passes the order id and the fixed arguments as shown; the record lists are created only on
     * success.
     */
    private fun getMyShipOrder() {
        isLoading.value = true
        serverApiRepository.getMyShipOrder(
            AuthInfo.id,
            "",
            "",
            aucShipOrderOocId,
            "8",
            { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val shipOrder = EntityShipOrder(result)
                    // Each list gets exactly listPackages.size null slots, so indexes line up with
                    // listPackages.
                    recordTransportWayTypeList = ArrayList<TransportWayType?>().apply {
                        shipOrder.listPackages.forEach { _ ->
                            add(null)
                        }
                    }
                    recordReceiveAddressList = ArrayList<EntityAddressBook.ListItem?>().apply {
                        shipOrder.listPackages.forEach { _ ->
                            add(null)
                        }
                    }
                    recordShipDateRangeList = ArrayList<ShipDateRangeEntity?>().apply {
                        shipOrder.listPackages.forEach { _ ->
                            add(null)
                        }
                    }
                    recordShipmentFeePackageDataList = ArrayList<ShipmentFeePackageData?>().apply {
                        shipOrder.listPackages.forEach { _ ->
                            add(null)
                        }
                    }
                    recordExpectDateList = ArrayList<String?>().apply {
                        shipOrder.listPackages.forEach { _ ->
                            add(null)
                        }
                    }

                    // Posted after the lists exist, so observers reacting to the order find them
                    // sized. On failure or error the lists stay uninitialized.
                    entityShipOrder.value = shipOrder
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    isLoading.value = false
                }
            } })
    }

    // 取得门市资讯
    private fun getSuperStoreList(index: Int) {
        entityShipOrder.value?.let { mShipOrder ->
            if (AuthInfo.isLogin()) {
                isLoading.value = true
                serverApiRepository.getShipmentFeeLocal(
                    AuthInfo.id,
                    aucShipOrderOocId,
                    mShipOrder.listPackages[index].aucshippackage_packageid,
                    "",
                    "",
                    ShipmentFeeLocalType.CONVENIENCE,
                    { object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            shipmentFeeLocalEntity.value =
                                Pair(index, ShipmentFeeLocalEntity(result))
                            // A super-store pick needs no address, so the date range, and through
                            // it the expect date, is fetched here rather than after
                            // selectReceiveAddress.
                            getShipDateRange(index)
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessage.value = message
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            failedMessage.value = null
                            isLoading.value = false
                        }
                    } })
            }
        }
    }

    /**
     * Also silently skipped when the order is not loaded or the user is not logged in. The result
     * overwrites the package's slot in the date-range list.
     */
    private fun getShipDateRange(index: Int) {
        entityShipOrder.value?.let { mShipOrder ->
            if (AuthInfo.isLogin()) {
                val packageId =
                    mShipOrder.listPackages[index].aucshippackage_packageid
                isLoading.value = true
                serverApiRepository.getShipDateRange(
                    AuthInfo.id,
                    packageId,
                    { object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val shipDateRangeEntity = ShipDateRangeEntity(result)
                            recordShipDateRangeList[index] = shipDateRangeEntity

                            // Runs before the post below, so observers of shipDateRangeList
                            // already see the new expect date. An empty startDate leaves the old
                            // date in place.
                            updateExpectDate(index, shipDateRangeEntity.startDate)

                            shipDateRangeList.value =
                                Pair(index, recordShipDateRangeList)
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessage.value = message
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            failedMessage.value = null
                            isLoading.value = false
                        }
                    } })
            }
        }
    }

    /**
     * Pairs a fee lookup result with the address it was requested for, posted per package through
     * shipmentWeight.
     */
    data class ShipmentWeight(
        val addressItem: EntityAddressBook.ListItem,
        val entityShipment: EntityShipment
    )

    /**
     * Posted once the server accepts the update. It gives the next screen the order object and its
     * id.
     */
    data class ShipmentFeeUpdate(
        val entityShipOrder: EntityShipOrder,
        val aucShipOrderOocId: String
    )

    /**
     * One package's complete shipping choice. It is immutable, so updateExpectDate swaps in a copy
     * instead of editing it.
     */
    data class ShipmentFeePackageData(
        val packageId: String,
        val addressId: String,
        val completeAddress: String,
        val shipType: String,
        val expectDate: String,
        val idByExpectTime: String,
        val expectTimeTextByDeliver: String,
        val isInsurance: Boolean,
        val quotationId: String,
        val receiverBySuperStore: String,
        val phoneBySuperStore: String,
        val nameBySuperStore: String,
        val nameByDeliver: String,
        val phoneByDeliver: String,
        val contactPhoneByDeliver: String,
        val shipNameByDeliver: String,
        val countryCodeByDeliver: String
    )
}
