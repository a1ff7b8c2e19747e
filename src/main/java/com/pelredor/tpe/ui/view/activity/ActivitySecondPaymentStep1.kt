/*
 * Runs the first step of a shipment payment flow. For each package of a ship order, the user picks
 * a transport way, then a receive address or a Taiwan convenience store, then a carrier and
 * extras. onCreate registers LiveData observers on SecondPaymentStep1ViewModel and then calls init
 * with the order id. The entityShipOrder observer inflates one block per package into
 * llBlockContainer, and every later observer finds a package's block with getChildAt(index), so
 * block order must match listPackages order. Clicks and activity results go into the view model,
 * which emits (index, list) pairs that update one block at a time. When the fee update is
 * reported, step 2 or step 3 starts with request code 200, and a non-null result for that code
 * closes this screen.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.ReceiveSuperStore
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.EntityShipment
import com.pelredor.tpe.data.source.remote.entity.ManualQuoteListEntity
import com.pelredor.tpe.data.source.remote.entity.ShipDateRangeEntity
import com.pelredor.tpe.data.source.remote.entity.ShipmentFeeLocalEntity
import com.pelredor.tpe.databinding.ActivitySecondPaymentStep1Binding
import com.pelredor.tpe.enumeration.EMapVendor
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.enumeration.ShipmentFromSecondPaymentType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.ui.view.adapter.ChooseSuperStoreRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.SecondPaymentStep1ViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.marcinmoskala.activitystarter.argExtra
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * 集貨出貨流程 步驟1 填寫運送地址 或 台灣超商
 */
class ActivitySecondPaymentStep1 : BaseActivity() {

    /**
     * Ship order id taken from the launching intent through the activity-starter argument. It is
     * passed to the view model's init and sent as EXTRA_SHIP_ORDER_ID when the manual quote screen
     * opens.
     */
    @Arg
    var aucshiporder_oocid: String by argExtra()

    /**
     * Flow type taken from the launching intent. It picks which fee request btnSelectAddress
     * makes, whether the insurance row is shown, and whether step 2 can be skipped.
     */
    @Arg
    var secondPaymentType: SecondPaymentType by argExtra()

    /**
     * Assigned in onCreate before any observer is registered. Observers, click handlers and result
     * callbacks all reach the package blocks through binding.llBlockContainer, so none of them may
     * run before onCreate.
     */
    private lateinit var binding: ActivitySecondPaymentStep1Binding

    /**
     * Resolved through Koin. onCreate also adds it as a lifecycle observer, so it receives this
     * activity's lifecycle events.
     */
    private val secondPaymentStep1ViewModel: SecondPaymentStep1ViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Assigned only in the non-empty branch of showShipmentDialog. Its cancel and confirm handlers
     * belong to the dialog they dismiss, so the field is set before either can fire.
     */
    private lateinit var selectShipmentDialog: androidx.appcompat.app.AlertDialog

    /**
     * Receives the address picked in ChooseReceiveAddressFromSecondPaymentStep1Activity. It is
     * launched from the transport-way observer and again after result code 1000 from the manual
     * quote screen. The result reaches selectReceiveAddress only on RESULT_OK with an index other
     * than the -1 default and an extra that casts to EntityAddressBook.ListItem.
     */
    private val selectAddressActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            // Cancelled or other result codes are dropped without a log, so the package keeps its
            // previous address state.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    val index = getIntExtra("EXTRA_INDEX", -1)
                    val selectAddressItems =
                        getSerializableExtra("EXTRA_SELECT_ADDRESS") as? EntityAddressBook.ListItem
                    Timber.d("secondPaymentType: $secondPaymentType, index: $index, selectAddressItems id: ${selectAddressItems?.address_id}")
                    if (index != -1 && selectAddressItems != null) {
                        secondPaymentStep1ViewModel.selectReceiveAddress(
                            index, selectAddressItems
                        )
                    }
                }
            }
        }

    /**
     * Receives the store picked in ChooseSuperStoreActivity. The returned ReceiveSuperStore
     * carries the package index the click handler put into it, and that index locates the matching
     * block.
     */
    private val pickSuperStoreActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            if (result.resultCode == Activity.RESULT_OK) {
                // 將選取的超商 設定進去對應的包裹
                result.data?.apply {
                    val receiveSuperStore =
                        getSerializableExtra("EXTRA_RECEIVE_SUPER_STORE") as? ReceiveSuperStore
                    Timber.d(receiveSuperStore.toString())
                    if (receiveSuperStore != null) {
                        // The index must still match a child of llBlockContainer. Blocks are only
                        // appended in setViews, so an index from an earlier launch still points at
                        // the same package.
                        val recyclerViewSuperStorePickup =
                            binding.llBlockContainer.getChildAt(receiveSuperStore.index)
                                .findViewById<RecyclerView>(R.id.recyclerViewSuperStorePickup)
                        // If the block has no adapter yet, the result is dropped. The adapter is
                        // only set once a shipmentFeeLocalEntity emission arrives for this index.
                        val adapter =
                            recyclerViewSuperStorePickup.adapter as ChooseSuperStoreRecyclerViewAdapter?
                                ?: return@apply
                        // The ship type stored with the store comes from whichever fee row is
                        // selected in this block's adapter at result time. With no selected row,
                        // nothing is stored.
                        val selectShipmentFee =
                            adapter.shipmentFeeLocalEntity.shipmentFeeList.find { shipmentFee ->
                                shipmentFee.isSelected
                            }

                        if (selectShipmentFee != null) {
                            // Arguments are positional: index, store id as the address id, store
                            // address, then the selected row's shipType. The store name, receiver
                            // and phone go in through named parameters.
                            secondPaymentStep1ViewModel.setShipmentFeeDetailInformation(
                                receiveSuperStore.index,
                                receiveSuperStore.superStoreId,
                                receiveSuperStore.superStoreAddress,
                                selectShipmentFee.shipType,
                                nameBySuperStore = receiveSuperStore.superStoreName,
                                receiverBySuperStore = receiveSuperStore.receiveName,
                                phoneBySuperStore = receiveSuperStore.phoneNumber
                            )
                        }
                    } else {
                        Timber.w("receiveSuperStore is null.")
                    }
                } ?: Timber.w("data is null.")
            }
        }

    /**
     * Receives results from ManualQuoteApplyActivity, which uses custom result codes rather than
     * RESULT_OK. Code 1000 asks to pick the address again, and code 1001 returns a chosen quote.
     * Any other code, including a cancel, is ignored.
     */
    private val selectAddressByManualQuoteActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            when (result.resultCode) {
                // 重新選擇地址
                1000 -> {
                    result.data?.apply {
                        val index = getIntExtra("EXTRA_INDEX", -1)
                        Timber.d("index: $index")
                        if (index != -1) {
                            // Without a loaded order the package's shipment type is unknown, so
                            // the address chooser is not relaunched.
                            val entityShipOrder = secondPaymentStep1ViewModel.entityShipOrder.value
                            if (entityShipOrder != null) {
                                // Uses the same extras as the transport-way observer, so the newly
                                // chosen address comes back through selectAddressActivityResult.
                                // From there it follows the normal address, weight and carrier
                                // path again.
                                val intent = Intent(
                                    this@ActivitySecondPaymentStep1,
                                    ChooseReceiveAddressFromSecondPaymentStep1Activity::class.java
                                )
                                intent.putExtra("EXTRA_INDEX", index)
                                intent.putExtra(
                                    "EXTRA_SHIPMENT_FROM_SECOND_PAYMENT_TYPE",
                                    entityShipOrder.listPackages[index].shipmentFromSecondPaymentType
                                )
                                selectAddressActivityResult.launch(intent)
                            }
                        }
                    } ?: Timber.w("resultIntent is null.")
                }
                // 選擇手動詢價結果
                1001 -> {
                    result.data?.apply {
                        val index = getIntExtra("EXTRA_INDEX", -1)
                        val selectManualQuote =
                            getSerializableExtra("EXTRA_SELECT_MANUAL_QUOTE") as? ManualQuoteListEntity.ManualQuote
                        Timber.d("index: $index, selectManualQuote: $selectManualQuote")
                        // Both the index and a quote that casts to ManualQuote are needed.
                        // Otherwise only a warning is logged and the package keeps its previous
                        // details.
                        if (index != -1 && selectManualQuote != null) {
                            val addressId = selectManualQuote.addressId
                            val addressDetail = selectManualQuote.fullAddress
                            // The quote's forwardcode fills the slot that carries shipType on the
                            // other paths.
                            val eMapShipType = selectManualQuote.forwardcode
                            val insurance = selectManualQuote.isInsurance
                            val quoteNo = selectManualQuote.quoteId
                            val nameByQuote = selectManualQuote.recipient
                            val contactPhoneByQuote = selectManualQuote.cellPhone
                            val phoneByQuote = selectManualQuote.phone
                            // The quote's forwardName is formatted into
                            // manual_quote_transport_type. The result is passed as
                            // shipNameByDeliver, so updateWayTypeUI shows it in tvDeliverWay the
                            // same way it shows a carrier name.
                            val transportWay =
                                String.format(getString(R.string.manual_quote_transport_type), selectManualQuote.forwardName)
                            // Positional arguments are index, address id, full address and ship
                            // code. Insurance and the quote id go in as named parameters, so the
                            // view model can tell a quoted package from one priced through the
                            // carrier dialog.
                            secondPaymentStep1ViewModel.setShipmentFeeDetailInformation(
                                index, addressId, addressDetail, eMapShipType, isInsurance = insurance, quotationId = quoteNo,
                                nameByDeliver = nameByQuote, contactPhoneByDeliver = contactPhoneByQuote, phoneByDeliver = phoneByQuote,
                                shipNameByDeliver = transportWay, countryCodeByDeliver = selectManualQuote.countryId
                            )

                        } else {
                            Timber.w("index = -1 or selectManualQuote is null.")
                        }
                    } ?: Timber.w("resultIntent is null.")
                }

            }


        }
    /**
     * Pattern for the dates shown to the user: four-digit year, then month and day, separated by
     * slashes. The view model always receives yyyy-MM-dd instead, built in showDatePickerDialog.
     */
    private val displayDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    /**
     * The order matters. Inflate and set content first, set up the toolbar, register every
     * observer, and call init last, so the first emissions after loading find all observers
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecondPaymentStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // The slide-up enter animation is paired with the slide-down exit that finish() plays.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)
        // Clears the title so the toolbar shows only the cancel-style up indicator and the
        // layout's own content.
        super.setTitle("")
        super.setSupportActionBar(binding.toolbar)
        super.getSupportActionBar()?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        Timber.d("aucshiporder_oocid: $aucshiporder_oocid, secondPaymentType: $secondPaymentType")
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(secondPaymentStep1ViewModel)

        secondPaymentStep1ViewModel.isLoading.observe(this, isLoadingObserver)
        secondPaymentStep1ViewModel.failedMessage.observe(this, failedMessageObserver)

        // The order emission builds all package blocks. Every other per-index observer needs those
        // blocks to exist, or getChildAt returns null.
        secondPaymentStep1ViewModel.entityShipOrder.observe(this, entityShipOrderObserver)

        secondPaymentStep1ViewModel.shipmentFeeLocalEntity.observe(this, shipmentFeeLocalEntityObserver)

        secondPaymentStep1ViewModel.shipmentWeight.observe(this, shipmentWeightObserver)
        secondPaymentStep1ViewModel.transportWayTypeList.observe(this, transportWayTypeListObserver)
        secondPaymentStep1ViewModel.receiveAddressList.observe(this, receiveAddressListObserver)
        secondPaymentStep1ViewModel.shipDateRangeList.observe(this, shipDateRangeListObserver)

        secondPaymentStep1ViewModel.shipmentFeePackageDataList.observe(this, shipmentFeePackageListObserver)
        secondPaymentStep1ViewModel.isAllFill.observe(this, isAllFillObserver)
        secondPaymentStep1ViewModel.shipmentFeeUpdateState.observe(this, shipmentFeeUpdateStateObserver)

        // Starts loading the ship order for this id. Its result arrives through entityShipOrder
        // and then setViews.
        secondPaymentStep1ViewModel.init(aucshiporder_oocid)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to analytics on every resume, including a return from a child
        // screen.
        analyticsRepository.setScreen(ScreenPage.SECOND_PAYMENT_STEP1, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Every exit path goes through here, including the up button and the result for request code
     * 200. The slide-down exit animation is applied right after super.finish.
     */
    override fun finish() {
        super.finish()
        super.overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The up arrow is replaced by a cancel icon in onCreate and behaves like the system
            // back key.
            android.R.id.home -> {
                // Back button pressed.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles results from step 2 or step 3. Both are started through their Starter classes with
     * request code 200.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        when (requestCode) {
            // 填寫完資料
            200 -> {
                // Closes this step whenever the child returned any Intent, whatever the
                // resultCode. A null data leaves the user here to change their choices.
                if (data != null) {
                    finish()
                }
            }

        }
    }

    /**
     * Attached only to btnNext, in setViews. checkShipmentFees reports back through
     * shipmentFeeUpdateState, which decides the next screen.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.btnNext -> {
                secondPaymentStep1ViewModel.checkShipmentFees()
            }
        }
    }

    /**
     * Follows the view model's loading flag one-to-one, so each true emission must be followed by
     * a false one or the progress dialog stays up.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * A null message falls back to the generic common_system_err text, so every emission shows a
     * toast.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        Toast.makeText(this, failedMessage ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each emission calls setViews, which appends one block per package to llBlockContainer.
     */
    private val entityShipOrderObserver = Observer<EntityShipOrder> {
        setViews(it)
    }

    /**
     * The pair is (package index, store fee options). The store pickup section of that block
     * becomes visible and its RecyclerView gets a new adapter. The adapter's selected row is what
     * the store button and the store result read later.
     */
    private val shipmentFeeLocalEntityObserver = Observer<Pair<Int, ShipmentFeeLocalEntity>> {
        val index = it.first
        with(binding.llBlockContainer.getChildAt(index)) {
            findViewById<View>(R.id.viewSelectSuperStorePickup).visibility = View.VISIBLE
            val recyclerViewSuperStorePickup = findViewById<RecyclerView>(R.id.recyclerViewSuperStorePickup)

            recyclerViewSuperStorePickup.layoutManager = LinearLayoutManager(recyclerViewSuperStorePickup.context)
            // Choosing a different fee row asks the view model to reset that package's detail
            // information, so a store picked under the previous row is not kept with the new one.
            recyclerViewSuperStorePickup.adapter = ChooseSuperStoreRecyclerViewAdapter(it.second, object : ChooseSuperStoreRecyclerViewAdapter.OnItemSelectedListener {
                override fun onItemSelected(name: String, position: Int) {
                    Timber.d("name: $name, position: $position")
                    secondPaymentStep1ViewModel.resetShipmentFeeDetailInformation(index)
                }
            })
            // May show a dialog that cannot be cancelled when the selected fee row is flagged
            // overInsurance.
            checkOverInsurance(it.second)
        }
    }

    /**
     * Emitted after getShipmentFeeByWeight or its Taiwan variant. It carries the address chosen
     * for the package and the carriers fetched for it, which open the carrier dialog.
     */
    private val shipmentWeightObserver = Observer<Pair<Int, SecondPaymentStep1ViewModel.ShipmentWeight>> {
        Timber.d("index: ${it.first}")
        showShipmentDialog(it.first, it.second.addressItem, it.second.entityShipment)
    }

    /**
     * The pair is (changed package index, per-package type list), and only the entry at the
     * changed index is applied. The two home delivery types show the address section and open the
     * address chooser at once. Store pickup hides the address section. A null entry is only
     * logged.
     */
    private val transportWayTypeListObserver = Observer<Pair<Int, List<SecondPaymentStep1ViewModel.TransportWayType?>>> {
        val index = it.first
        val transportWayType = it.second[index]
        with(binding.llBlockContainer.getChildAt(index)) {
            val viewSelectSuperStorePickup = findViewById<View>(R.id.viewSelectSuperStorePickup)
            val viewSelectAddress = findViewById<View>(R.id.viewSelectAddress)
            val buttonSelectTransportWay = findViewById<Button>(R.id.buttonSelectTransportWay)
            when (transportWayType) {
                SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN, SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_JAPAN -> {
                    // 送貨到家
                    buttonSelectTransportWay.setText(R.string.choose)
                    viewSelectSuperStorePickup.visibility = View.GONE
                    viewSelectAddress.visibility = View.VISIBLE
                    // If the order has not loaded, the section visibility still changes but the
                    // address chooser is not launched.
                    val entityShipOrder = secondPaymentStep1ViewModel.entityShipOrder.value ?: return@with
                    val intent = Intent(
                            this@ActivitySecondPaymentStep1,
                            ChooseReceiveAddressFromSecondPaymentStep1Activity::class.java
                    )
                    intent.putExtra("EXTRA_INDEX", index)
                    intent.putExtra(
                            "EXTRA_SHIPMENT_FROM_SECOND_PAYMENT_TYPE",
                            entityShipOrder.listPackages[index].shipmentFromSecondPaymentType
                    )
                    // The chosen address returns through selectAddressActivityResult, and the view
                    // model then emits receiveAddressList for this index.
                    selectAddressActivityResult.launch(intent)
                }
                SecondPaymentStep1ViewModel.TransportWayType.SUPER_STORE_PICKUP_BY_TAIWAN -> {
                    // 台灣超商自取
                    buttonSelectTransportWay.setText(R.string.transport_way_by_super_store_pickup)
                    // The store section itself appears later, when shipmentFeeLocalEntity is
                    // emitted for this index.
                    viewSelectAddress.visibility = View.GONE
                }
                else -> {
                    Timber.w("Not define action. transportWayType: ${transportWayType}")
                }
            }
        }
    }

    /**
     * 回傳選取的地址 並更新對應packages的地址
     */
    private val receiveAddressListObserver = Observer<Pair<Int, List<EntityAddressBook.ListItem?>>> {
        // This observer needs the transport-way list to be loaded and to have an entry at this
        // index. A null list returns early, and a null entry throws through the non-null
        // assertion.
        val index = it.first
        val receiveAddress = it.second[index]
        val transportWayData = secondPaymentStep1ViewModel.transportWayTypeList.value ?: return@Observer
        val transportWayType = transportWayData.second[index]!!
        when (transportWayType) {
            SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN, SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_JAPAN -> {
                with(binding.llBlockContainer.getChildAt(index)) {
                    val viewDeliverToAddressDetail = findViewById<View>(R.id.viewDeliverToAddressDetail)
                    val tvReceiver = findViewById<TextView>(R.id.tvReceiver)
                    val tvReceiveAddress = findViewById<TextView>(R.id.tvReceiveAddress)
                    val tvContactPhone = findViewById<TextView>(R.id.tvContactPhone)
                    val viewSelectShipWayResult = findViewById<View>(R.id.viewSelectShipWayResult)
                    // A null address hides the receiver details for this package.
                    if (receiveAddress == null) {
                        viewDeliverToAddressDetail.visibility = View.GONE
                    } else {
                        // The label is set per type: Taiwan home delivery shows the
                        // delivery-to-home text, and Japan delivery keeps the generic choose text.
                        findViewById<Button>(R.id.buttonSelectTransportWay).setText(
                                if (transportWayType == SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN)
                                    R.string.transport_way_by_delivery_to_home
                                else
                                    R.string.choose
                        )
                        viewDeliverToAddressDetail.visibility = View.VISIBLE
                        // The carrier result stays hidden until a carrier is confirmed and
                        // updateWayTypeUI shows it again from the package data.
                        viewSelectShipWayResult.visibility = View.GONE
                        // Joins zipcode, country, province, city and street with no separators. A
                        // field that is an empty string adds nothing.
                        val completeAddress =
                                "${receiveAddress.address_zipcode}${receiveAddress.address_countryname}${receiveAddress.address_provincename}${receiveAddress.address_cityname}${receiveAddress.address_address}"
                        tvReceiver.text = receiveAddress.address_membername
                        tvReceiveAddress.text = completeAddress
                        tvContactPhone.text = receiveAddress.address_phone
                    }
                }

            }
            SecondPaymentStep1ViewModel.TransportWayType.SUPER_STORE_PICKUP_BY_TAIWAN -> {
                // 台灣超商自取
                // 無需處理
            }
        }
    }

    /**
     * Same preconditions as the address observer: the transport-way list must be loaded and have
     * an entry for this index. For home delivery, a null range hides the date section. Otherwise
     * the range's start date is preset and tapping opens a picker limited to the range.
     */
    private val shipDateRangeListObserver = Observer<Pair<Int, List<ShipDateRangeEntity?>>> {
        val index = it.first
        val shipDateRange = it.second[index]
        val transportWayData = secondPaymentStep1ViewModel.transportWayTypeList.value ?: return@Observer
        val transportWayType = transportWayData.second[index]!!
        when (transportWayType) {
            SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN, SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_JAPAN -> {
                with(binding.llBlockContainer.getChildAt(index)) {
                    val viewShipPickDateContent = findViewById<View>(R.id.viewShipPickDateContent)
                    val viewShipPickDate = findViewById<View>(R.id.viewShipPickDate)
                    val textViewShipPickDateDescription = findViewById<TextView>(R.id.textViewShipPickDateDescription)
                    if (shipDateRange == null) {
                        viewShipPickDateContent.visibility = View.GONE
                    } else {
                        viewShipPickDateContent.visibility = View.VISIBLE
                        textViewShipPickDateDescription.text = shipDateRange.description
                        val textViewSelectedDate = viewShipPickDate.findViewById<TextView>(R.id.textViewSelectedDate)

                        // Start and end dates must be yyyy-MM-dd strings. A parse failure is only
                        // logged and leaves the date text as it was.
                        try {
                            val startDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val startDate = startDateFormat.parse(shipDateRange.startDate)!!
                            textViewSelectedDate.text = displayDateFormat.format(startDate)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        // Replaces any earlier listener, so a new range emission for this package
                        // also moves the picker bounds. Both bounds are parsed again on every tap.
                        viewShipPickDate.setOnClickListener {
                            try {
                                val startDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val startDate = startDateFormat.parse(shipDateRange.startDate)!!
                                val endDate = startDateFormat.parse(shipDateRange.endDate)!!
                                showDatePickerDialog(index, startDate, endDate, textViewSelectedDate)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                }

            }
            SecondPaymentStep1ViewModel.TransportWayType.SUPER_STORE_PICKUP_BY_TAIWAN -> {
                // 台灣超商自取
                // 無需處理
            }
        }
    }

    /**
     * Each emission carries the index of the changed package and every package's fee data. Only
     * the changed package's block is redrawn.
     */
    private val shipmentFeePackageListObserver = Observer<Pair<Int, List<SecondPaymentStep1ViewModel.ShipmentFeePackageData?>>> {
        updateWayTypeUI(it)
    }

    /**
     * The button is enabled only when the view model reports every package filled in. The
     * background swaps between the active and the inactive shape.
     */
    private val isAllFillObserver = Observer<Boolean> {
        if (it) {
            binding.btnNext.isEnabled = true
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        }
    }

    /**
     * A null value is skipped. Taiwan home delivery always goes straight to step 3. Other types go
     * to step 2 only when some address is in another country. Every path uses request code 200,
     * which onActivityResult watches.
     */
    private val shipmentFeeUpdateStateObserver = Observer<SecondPaymentStep1ViewModel.ShipmentFeeUpdate?> {
        it ?: return@Observer
        if (secondPaymentType == SecondPaymentType.HOME_DELIVERY_IN_TAIWAN) {
            // 台灣包裹宅配台灣
            ActivitySecondPaymentStep3Starter.startForResult(this, it.aucShipOrderOocId, secondPaymentType, null, 200)
        } else {
            val isAddressHasOtherCountry = secondPaymentStep1ViewModel.isAddressHasOtherCountry()
            Timber.d("isAddressHasOtherCountry: $isAddressHasOtherCountry")
            if (isAddressHasOtherCountry) {
                // Step 2 gets the whole ship order object. Step 3 gets only the order id, with
                // null in the third parameter slot.
                ActivitySecondPaymentStep2Starter.startForResult(this, it.entityShipOrder, secondPaymentType, 200)
            } else {
                ActivitySecondPaymentStep3Starter.startForResult(this, it.aucShipOrderOocId, secondPaymentType, null, 200)
            }
        }
    }

    /**
     * Inflates one block per package and appends it in listPackages order. The index captured by
     * each listener is therefore the block's position in llBlockContainer, which every observer
     * relies on. This holds only while the container starts empty.
     */
    private fun setViews(entityShipOrder: EntityShipOrder) {
        binding.btnNext.setOnClickListener(onClickListener)
        entityShipOrder.listPackages.forEachIndexed { index, aucShipPackage ->
            val view = View.inflate(this, R.layout.item_edit_package_detail, null)
            // The divider shows above every block except the first.
            view.findViewById<View>(R.id.viewDivider).visibility = if (index > 0) View.VISIBLE else View.GONE
            // The number is 1-based: index 0 passes "1" to ToolsUtil.numToChinese before it is
            // formatted into second_payment_box_number.
            view.findViewById<TextView>(R.id.tvPackageNumber).text = String.format(
                    getString(R.string.second_payment_box_number), ToolsUtil.numToChinese((index + 1).toString())
            )
            view.findViewById<TextView>(R.id.tvPackageId).text = aucShipPackage.aucshippackage_packageid
            view.findViewById<TextView>(R.id.tvProductDetail).text = String.format(
                    getString(R.string.value_item),
                    aucShipPackage.itemCount.toString()
            )
            view.findViewById<TextView>(R.id.tvPackageWeight).text = String.format(
                    getString(R.string.second_payment_box_size), aucShipPackage.aucshippackage_volume, aucShipPackage.aucshippackage_weight
            )
            view.findViewById<TextView>(R.id.textViewSelectTransportWayTitle).apply {
                // Packages of type ONLY_TAIWAN_1 or ONLY_TAIWAN_2 are titled with a transport-way
                // choice. All other types are titled with a delivery address.
                val resId = when (aucShipPackage.shipmentFromSecondPaymentType) {
                    ShipmentFromSecondPaymentType.ONLY_TAIWAN_1, ShipmentFromSecondPaymentType.ONLY_TAIWAN_2 -> {
                        R.string.second_payment_item_deliver_transport_way
                    }
                    else -> {
                        R.string.second_payment_item_deliver_transport_address
                    }
                }
                text = getString(resId)
            }
            view.findViewById<Button>(R.id.buttonSelectTransportWay).setOnClickListener {
                // Taiwan-only packages open the transport-way dialog. All other packages are set
                // straight to Japan address delivery, which opens the address chooser through the
                // transport-way observer.
                when (aucShipPackage.shipmentFromSecondPaymentType) {
                    ShipmentFromSecondPaymentType.ONLY_TAIWAN_1, ShipmentFromSecondPaymentType.ONLY_TAIWAN_2 -> {
                        // The package's convenience flag decides whether the store pickup option
                        // can be chosen in the dialog.
                        showChoiceTransportWayDialog(index, aucShipPackage.convenience)
                    }
                    else -> {
                        secondPaymentStep1ViewModel.selectTransportWayType(
                                index,
                                SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_JAPAN
                        )
                    }
                }
            }
            // This needs the store fee adapter and a selected fee row for this block. Without
            // either, the tap does nothing.
            view.findViewById<Button>(R.id.buttonSuperStorePickup).setOnClickListener {
                val adapter = binding.llBlockContainer.getChildAt(index)
                        .findViewById<RecyclerView>(R.id.recyclerViewSuperStorePickup).adapter as ChooseSuperStoreRecyclerViewAdapter?
                        ?: return@setOnClickListener

                val shipmentFee =
                        adapter.shipmentFeeLocalEntity.shipmentFeeList.find { shipmentFee ->
                            shipmentFee.isSelected
                        } ?: return@setOnClickListener

                val intent = Intent(this, ChooseSuperStoreActivity::class.java)
                val packageData = secondPaymentStep1ViewModel.shipmentFeePackageDataList.value?.second?.get(index)
                // When the package already has store data, it pre-fills the ReceiveSuperStore sent
                // to the chooser. Otherwise only the index is sent. Either way the index comes
                // back in the result.
                val receiveSuperStore = if (packageData != null) {
                    ReceiveSuperStore(
                            index,
                            packageData.receiverBySuperStore,
                            packageData.phoneBySuperStore,
                            packageData.addressId,
                            packageData.nameBySuperStore,
                            packageData.completeAddress
                    )
                } else {
                    ReceiveSuperStore(index)
                }

                // The map vendor is derived from the selected fee row's shipType, so changing the
                // row changes which store map opens.
                intent.putExtra("EXTRA_EMAP_VENDOR", EMapVendor.getEMapVendorForShipType(shipmentFee.shipType))
                intent.putExtra("EXTRA_RECEIVE_SUPER_STORE", receiveSuperStore)
                pickSuperStoreActivityResult.launch(intent)
            }
            // Asks for fees by package weight for the chosen address. Taiwan home delivery uses
            // its own request, Japan direct delivery the general one, and other flow types are
            // only logged. Both requests answer through shipmentWeight.
            view.findViewById<Button>(R.id.btnSelectAddress).setOnClickListener {
                when (secondPaymentType) {
                    SecondPaymentType.HOME_DELIVERY_IN_TAIWAN -> {
                        secondPaymentStep1ViewModel.getShipmentFeeByWeightForHomeDeliveryOnTaiwan(index)
                    }
                    SecondPaymentType.JP_DIRECT_DELIVERY -> {
                        secondPaymentStep1ViewModel.getShipmentFeeByWeight(index)
                    }
                    else -> {
                        Timber.w("Not define action. secondPaymentType: $secondPaymentType")
                    }
                }
            }
            view.findViewById<RelativeLayout>(R.id.rlProductDetailLayout).setOnClickListener {
                // The whole order is handed over as JSON through CacheData.extraByShipOrder. Only
                // the package position goes in the Intent.
                CacheData.extraByShipOrder = entityShipOrder.jsonString
                val intent = Intent(it.context, ActivityShowBoxItem::class.java)
                intent.putExtra("EXTRA_POSITION", index)

                it.context.startActivity(intent)
            }
            // Appending is what ties this block's position to index.
            binding.llBlockContainer.addView(view)
        }
    }

    /**
     * 選擇配送方式 無配送方式時進入手動詢價
     */
    private fun showShipmentDialog(index: Int, selectAddressItem: EntityAddressBook.ListItem, entityShipment: EntityShipment) {
        // An empty carrier list opens the manual quote form with the package index, order id, box
        // number and chosen address. The form answers through
        // selectAddressByManualQuoteActivityResult. Otherwise a full-screen dialog lists the
        // carriers.
        if (entityShipment.listItems.isEmpty()) {
            // 沒有配送方式 進入手動詢價
            val entityShipOrder = secondPaymentStep1ViewModel.entityShipOrder.value ?: return
            val intent = Intent(this, ManualQuoteApplyActivity::class.java)
            intent.putExtra("EXTRA_INDEX", index)
            intent.putExtra("EXTRA_SHIP_ORDER_ID", aucshiporder_oocid)
            intent.putExtra("EXTRA_BOX_NO", entityShipOrder.listPackages[index].aucshippackage_packageid)
            intent.putExtra("EXTRA_QUOTE_RECEIVE_ADDRESS_INFORMATION", ManualQuoteApplyActivity.QuoteReceiveAddressInformation(
                    selectAddressItem.address_id, selectAddressItem.address_membername, selectAddressItem.completeAddress
            ))
            selectAddressByManualQuoteActivityResult.launch(intent)
        } else {
            // Captured by the row, hope-time and confirm listeners. It stays null until a row is
            // tapped, and confirming while it is null shows a toast instead.
            var selectShipmentItem: EntityShipment.ListItem? = null
            val deliverItemViews = mutableListOf<View>()
            val dialogView = View.inflate(this, R.layout.dialog_choose_deliver, null)
            val builder = AlertDialog.Builder(this, R.style.FullScreenDialog)
            val llDeliverArea = dialogView.findViewById<LinearLayout>(R.id.llDeliverArea)
            val stringBuilder = StringBuilder()
            val ivNeedInsuranceView = dialogView.findViewById<ImageView>(R.id.ivNeedInsurance)

            //打開選擇運費險的按鈕
            val llEnhanceView = dialogView.findViewById<LinearLayout>(R.id.llEnhance)
            // The image's isSelected flag holds the insurance choice read on confirm. The icon is
            // swapped to match each time it flips.
            llEnhanceView.setOnClickListener {
                if (ivNeedInsuranceView.isSelected) {
                    ivNeedInsuranceView.setImageResource(R.drawable.checkcircle)
                    ivNeedInsuranceView.isSelected = false
                } else {
                    ivNeedInsuranceView.setImageResource(R.drawable.checkradio)
                    ivNeedInsuranceView.isSelected = true
                }
            }

            // Builds one selectable row per carrier and keeps each row in deliverItemViews, so a
            // tap can reset all the others first.
            entityShipment.listItems.forEach { listItem ->
                stringBuilder.setLength(0)
                val deliverResultItem = View.inflate(this, R.layout.item_deliver_way, null)

                deliverResultItem.findViewById<SimpleDraweeView>(R.id.simpleDraweeView).apply {
                    // Carriers with an empty image URL hide the logo view entirely.
                    if (listItem.imageUrl.isNotEmpty()) {
                        setImageURI(listItem.imageUrl)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                deliverResultItem.findViewById<TextView>(R.id.tvDeliverWay).text = listItem.shiptypename

                deliverResultItem.findViewById<TextView>(R.id.tvDeliverDays).apply {


                    // The arrival range "min to max days" is shown only when the item reports it
                    // visible. Otherwise the line is hidden.
                    if (listItem.isArrivalDayRangeVisible()) {
                        text = String.format(
                                getString(R.string.second_payment_deliver_days), listItem.minDay.toString(), listItem.maxDay.toString()
                        )
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // Shows the carrier's currency next to the price formatted by numberFormat.
                deliverResultItem.findViewById<TextView>(R.id.tvDeliverFee).text =
                        String.format(
                                getString(R.string.value_transport_fee),
                                listItem.currency,
                                listItem.price.numberFormat()
                        )
                deliverResultItem.findViewById<TextView>(R.id.tvDeliverMark).apply {
                    if (listItem.remark.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        text = listItem.remark
                        visibility = View.VISIBLE
                    }
                }
                // Only one row can be selected at a time. A carrier without insurance hides the
                // insurance toggle and also clears it, so a choice made under an earlier carrier
                // is not sent on confirm.
                deliverResultItem.setOnClickListener { view ->
                    clearSelection(deliverItemViews)
                    view.isSelected = true
                    view.findViewById<ImageView>(R.id.imageViewSelect).setImageResource(R.drawable.checkradio)
                    //選擇運費險的按鈕
                    if (listItem.canBuyInsurance) {
                        llEnhanceView.visibility = View.VISIBLE
                    } else {
                        llEnhanceView.visibility = View.GONE
                        ivNeedInsuranceView.setImageResource(R.drawable.checkcircle)
                        ivNeedInsuranceView.isSelected = false
                    }
                    //選擇物流商的時候，指定出貨時間
                    selectShipmentItem = listItem
                    // Picking a carrier preselects its first hope-ship time; a carrier with an
                    // empty list hides the layout and clears the previous text and tag.
                    listItem.hopeshiptimes.firstOrNull()?.let { hopeshiptimes ->
                        dialogView.findViewById<LinearLayout>(R.id.llHopeShipTimeLayout).visibility = View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.tvHopeShipTime).apply {
                            text = hopeshiptimes.text
                            tag = hopeshiptimes.id
                        }
                    } ?: run {
                        dialogView.findViewById<LinearLayout>(R.id.llHopeShipTimeLayout).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.tvHopeShipTime).apply {
                            text = ""
                            tag = null
                        }
                    }
                }
                deliverItemViews.add(deliverResultItem)
                llDeliverArea.addView(deliverResultItem)
            }
            // Closing through the cancel icon sends nothing to the view model. The package keeps
            // its earlier state.
            dialogView.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
                selectShipmentDialog.dismiss()
            }
            val tvHopeShipTimeView = dialogView.findViewById<TextView>(R.id.tvHopeShipTime)
            // Tapping the hope-time text does nothing until a carrier row is chosen, because the
            // options come from that carrier.
            tvHopeShipTimeView.setOnClickListener { view ->
                selectShipmentItem?.let { shipmentItem ->
                    showHopeShipTimeDialog(shipmentItem, view as TextView)
                }
            }

            dialogView.findViewById<Button>(R.id.btnConfirmDeliver).setOnClickListener {
                // With a carrier chosen, a missing hope-time tag becomes "0" and an empty label
                // becomes a fixed fallback text. Both are passed to setDeliverInfo together with
                // the address and the insurance choice.
                selectShipmentItem?.let { shipmentItem ->
                    selectShipmentDialog.dismiss()
                    val needInsurance = ivNeedInsuranceView.isSelected
                    val idByExpectTime = tvHopeShipTimeView.tag?.toString() ?: "0"
                    val expectTimeTextByDeliver = tvHopeShipTimeView.text.toString().let {
                        if (it.isEmpty()) "\u4e0d\u6307\u5b9a" else it
                    }
                    Timber.d("index: $index, ivNeedInsurance.isSelected: $needInsurance, tvHopeShipTime.tag: ${tvHopeShipTimeView.tag}, tvHopeShipTime.text: ${tvHopeShipTimeView.text}")
                    setDeliverInfo(
                            index, selectAddressItem, shipmentItem, ivNeedInsuranceView.isSelected,
                            idByExpectTime,
                            expectTimeTextByDeliver
                    )
                } ?: Toast.makeText(this, getString(R.string.second_payment_not_choose_deliver), Toast.LENGTH_SHORT).show()
            }
            dialogView.findViewById<TextView>(R.id.tvTransferTip).setOnClickListener {
                // Opens the page at AppConfigInfo.shippingInsuranceUrl, titled with the
                // transfer_tip string.
                WebActivity.startIntent(
                        this, getString(R.string.transfer_tip),
                        AppConfigInfo.shippingInsuranceUrl
                )
            }
            builder.setView(dialogView)
            // The field is set to the dialog created here before any button in it can be tapped.
            // The window exists once create() returns, which the non-null assertion relies on.
            selectShipmentDialog = builder.create().apply {
                window!!.attributes.windowAnimations = R.style.DialogAnimSlideRightToLeft
                show()
            }
        }
    }

    /**
     * Lists the carrier's hope ship times as radio buttons whose ids are their list positions. The
     * checked id therefore maps straight back to an entry.
     */
    private fun showHopeShipTimeDialog(shipment: EntityShipment.ListItem, tvHopeShipTime: TextView) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this@ActivitySecondPaymentStep1)
        val dialogView = View.inflate(builder.context, R.layout.dialog_hopeshiptime, null)
        builder.setView(dialogView)

        dialogView.findViewById<RadioGroup>(R.id.rgHopeShipTimeLayout).apply {

            shipment.hopeshiptimes.forEachIndexed { index, hopeShipTime ->
                addView(
                    RadioButton(builder.context).apply {
                        // Ids count from 0 in list order. An empty list gives a dialog with no
                        // options.
                        id = index
                        text = hopeShipTime.text
                        tag = hopeShipTime.id
                    }
                )
            }

            // With nothing checked, the id is -1, getOrNull returns null, and the text and tag
            // stay as they were.
            builder.setNegativeButton(R.string.common_str_ok) { dialog, _ ->
                // 未選取時不更新
                shipment.hopeshiptimes.getOrNull(checkedRadioButtonId)?.let { hopeShipTime ->
                    tvHopeShipTime.apply {
                        text = hopeShipTime.text
                        tag = hopeShipTime.id
                    }
                }
                dialog.dismiss()
            }
            builder.show()
        }
    }

    /**
     * 最後顯示配送方詳細資訊
     */
    private fun setDeliverInfo(
        index: Int,
        selectAddressItem: EntityAddressBook.ListItem,
        selectShipmentItem: EntityShipment.ListItem,
        needInsurance: Boolean,
        idByExpectTime: String,
        expectTimeTextByDeliver: String
    ) {
        // Arguments are positional: index, address id, complete address, carrier shiptype,
        // hope-time id, hope-time text, insurance. address_phone fills both the contact phone and
        // the phone, and the address country becomes the country code.
        secondPaymentStep1ViewModel.setShipmentFeeDetailInformation(
            index, selectAddressItem.address_id, selectAddressItem.completeAddress, selectShipmentItem.shiptype,
            idByExpectTime, expectTimeTextByDeliver, needInsurance,
                nameByDeliver = selectAddressItem.address_membername,
                contactPhoneByDeliver = selectAddressItem.address_phone,
                phoneByDeliver = selectAddressItem.address_phone,
                shipNameByDeliver = selectShipmentItem.shiptypename,
                countryCodeByDeliver = selectAddressItem.address_country
        )
    }

    private fun clearSelection(deliverItemViews: MutableList<View>) {
        // Puts every carrier row back to the unselected state and the empty circle icon before the
        // tapped row is marked.
        deliverItemViews.forEach { view ->
            val imageViewDeliverRadio = view.findViewById<ImageView>(R.id.imageViewSelect)
            view.isSelected = false
            imageViewDeliverRadio.setImageResource(R.drawable.circle)
        }
    }

    /**
     * 選擇運送方式
     */
    private fun showChoiceTransportWayDialog(index: Int, enableSuperStorePickup: Boolean) {
        // Offers store pickup or home delivery for a Taiwan-only package. Store pickup is disabled
        // when the package does not allow it. The choice goes to selectTransportWayType and comes
        // back through the transport-way observer.
        val builder = AlertDialog.Builder(this@ActivitySecondPaymentStep1)
        val dialogView = View.inflate(builder.context, R.layout.dialog_transport_way_on_payment, null)
        builder.setView(dialogView)
        val radioGroupTransportWay = dialogView.findViewById<RadioGroup>(R.id.radioGroupTransportWay)
        val radioButtonSuperStorePickup = dialogView.findViewById<RadioButton>(R.id.radioButtonSuperStorePickup)
        val radioButtonDeliveryToHome = dialogView.findViewById<RadioButton>(R.id.radioButtonDeliveryToHome)
        radioButtonSuperStorePickup.isEnabled = enableSuperStorePickup
        builder.setPositiveButton(R.string.common_str_ok) { dialog, _ ->
            when (radioGroupTransportWay.checkedRadioButtonId) {
                radioButtonSuperStorePickup.id -> {
                    secondPaymentStep1ViewModel.selectTransportWayType(
                            index, SecondPaymentStep1ViewModel.TransportWayType.SUPER_STORE_PICKUP_BY_TAIWAN
                    )
                }
                radioButtonDeliveryToHome.id -> {
                    secondPaymentStep1ViewModel.selectTransportWayType(
                            index, SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN
                    )
                }
            }
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showDatePickerDialog(index: Int, startDate: Date, endDate: Date, textViewShipPickDate: TextView) {
        // The picker opens on the range's start date, and its min and max dates come from the same
        // range.
        val calendar = Calendar.getInstance()
        calendar.time = startDate

        val datePickerDialog = DatePickerDialog(
            this, { _, year, monthOfYear, dayOfMonth ->
                Timber.d("year: $year, monthOfYear: $monthOfYear: $dayOfMonth")
                val newDate = Calendar.getInstance()
                // The picker's month is zero-based, the same as Calendar.set, so it is passed on
                // unchanged. The time of day from getInstance stays but is never formatted.
                newDate.set(year, monthOfYear, dayOfMonth)
                val dayOfWeek = newDate.get(Calendar.DAY_OF_WEEK)
                // A Sunday is refused with a toast. The shown date and the view model both keep
                // the previous value.
                if (dayOfWeek == Calendar.SUNDAY) {
                    // 星期天無法選取
                    Toast.makeText(this, R.string.second_payment_deliver_date_sunday, Toast.LENGTH_SHORT).show()
                } else {
                    textViewShipPickDate.text = displayDateFormat.format(newDate.time)
                    // The view model gets yyyy-MM-dd, while the screen shows displayDateFormat.
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(newDate.time)
                    secondPaymentStep1ViewModel.updateExpectDate(index, date)
                }
            }, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.setOnDismissListener(null)
        datePickerDialog.datePicker.minDate = startDate.time
        datePickerDialog.datePicker.maxDate = endDate.time
        datePickerDialog.show()
    }

    private fun updateWayTypeUI(shipmentFeePackageList: Pair<Int, List<SecondPaymentStep1ViewModel.ShipmentFeePackageData?>>) {
        // Reads the current transport-way list to decide which section of the changed block to
        // fill. Without that list, only a warning is logged.
        val wayTypeList = secondPaymentStep1ViewModel.transportWayTypeList.value
        if (wayTypeList != null) {
            val index = shipmentFeePackageList.first
            val shipmentFeePackageData = shipmentFeePackageList.second[index]
            // The changed package must have a transport way set, or the non-null assertion throws.
            val transportWayType = wayTypeList.second[index]!!
            when (transportWayType) {
                SecondPaymentStep1ViewModel.TransportWayType.SUPER_STORE_PICKUP_BY_TAIWAN -> {
                    with(binding.llBlockContainer.getChildAt(index)) {
                        val textViewSuperStorePickupTitle = findViewById<View>(R.id.textViewSuperStorePickupTitle)
                        val viewPickupSuperStore = findViewById<View>(R.id.viewPickupSuperStore)
                        val buttonSuperStorePickup = findViewById<Button>(R.id.buttonSuperStorePickup)
                        val textViewSuperStoreId = findViewById<TextView>(R.id.textViewSuperStoreId)
                        val textViewSuperStoreName = findViewById<TextView>(R.id.textViewSuperStoreName)
                        val textViewSuperStoreAddress = findViewById<TextView>(R.id.textViewSuperStoreAddress)
                        val textViewReceiveName = findViewById<TextView>(R.id.textViewReceiveName)
                        val textViewPhoneNumber = findViewById<TextView>(R.id.textViewPhoneNumber)

                        // With no stored store data, the block shows the select prompt and hides
                        // the store details. With data, the button switches to the reselect label
                        // and the details show the store id, name, address, receiver and phone.
                        if (shipmentFeePackageData == null) {
                            // 無選擇過 超商取貨資料
                            textViewSuperStorePickupTitle.visibility = View.VISIBLE
                            buttonSuperStorePickup.text = context.getString(R.string.second_payment_item_select_super_store)
                            viewPickupSuperStore.visibility = View.GONE
                        } else {
                            // 已選擇過 超商取貨資料
                            textViewSuperStorePickupTitle.visibility = View.GONE
                            buttonSuperStorePickup.text = context.getString(R.string.second_payment_item_reselect_super_store)
                            viewPickupSuperStore.visibility = View.VISIBLE
                            textViewSuperStoreId.text = shipmentFeePackageData.addressId
                            textViewSuperStoreName.text = shipmentFeePackageData.nameBySuperStore
                            textViewSuperStoreAddress.text = shipmentFeePackageData.completeAddress
                            textViewReceiveName.text = shipmentFeePackageData.receiverBySuperStore
                            textViewPhoneNumber.text = shipmentFeePackageData.phoneBySuperStore
                        }
                    }

                }
                SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN, SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_JAPAN -> {
                    with(binding.llBlockContainer.getChildAt(index)) {
                        val viewDeliverToAddressDetail = findViewById<View>(R.id.viewDeliverToAddressDetail)
                        val tvReceiver = findViewById<TextView>(R.id.tvReceiver)
                        val tvReceiveAddress = findViewById<TextView>(R.id.tvReceiveAddress)
                        val tvContactPhone = findViewById<TextView>(R.id.tvContactPhone)
                        val tvDeliverWay = findViewById<TextView>(R.id.tvDeliverWay)
                        val viewSelectShipWayResult = findViewById<View>(R.id.viewSelectShipWayResult)

                        // With no stored delivery data, both the address details and the carrier
                        // result are hidden.
                        if (shipmentFeePackageData == null) {
                            // 無選擇過 送到某地址的資料
                            viewDeliverToAddressDetail.visibility = View.GONE
                            viewSelectShipWayResult.visibility = View.GONE
                        } else {
                            // 已選擇過 送到某地址的資料
                            if (transportWayType == SecondPaymentStep1ViewModel.TransportWayType.DELIVER_TO_ADDRESS_BY_TAIWAN) {
                                // 台灣配送
                                val buttonSelectTransportWay = findViewById<Button>(R.id.buttonSelectTransportWay)
                                buttonSelectTransportWay.setText(R.string.transport_way_by_delivery_to_home)
                            }
                            viewDeliverToAddressDetail.visibility = View.VISIBLE
                            viewSelectShipWayResult.visibility = View.VISIBLE
                            tvReceiver.text = shipmentFeePackageData.nameByDeliver
                            tvReceiveAddress.text = shipmentFeePackageData.completeAddress
                            tvContactPhone.text = shipmentFeePackageData.contactPhoneByDeliver
                            tvDeliverWay.text = shipmentFeePackageData.shipNameByDeliver

                            //運送到日本有運費險 台灣宅配台灣無運費險功能
                            val llInsurance = findViewById<LinearLayout>(R.id.llInsurance)
                            val tvInsurance = findViewById<TextView>(R.id.tvInsurance)
                            // Taiwan home delivery hides the insurance row. Other flows show the
                            // package's insurance choice as the ok or no text, with a matching
                            // selected state.
                            if (secondPaymentType == SecondPaymentType.HOME_DELIVERY_IN_TAIWAN) {
                                //不顯示 是否運送險
                                llInsurance.visibility = View.GONE
                            } else {
                                //顯示 是否運送險
                                llInsurance.visibility = View.VISIBLE

                                if (shipmentFeePackageData.isInsurance) {
                                    tvInsurance.text = getString(R.string.ok)
                                    tvInsurance.isSelected = true
                                } else {
                                    tvInsurance.textSize = 14f
                                    tvInsurance.text = getString(R.string.no)
                                    tvInsurance.isSelected = false
                                }
                            }

                            //台灣宅配台灣 希望收件時間選擇
                            val expectTimeTextByDeliver = shipmentFeePackageData.expectTimeTextByDeliver
                            // The hope-time row appears only for Taiwan home delivery with a
                            // non-empty text. Nothing here hides it again for this block.
                            if (secondPaymentType == SecondPaymentType.HOME_DELIVERY_IN_TAIWAN) {
                                //宅配台灣收件時間
                                if (expectTimeTextByDeliver.isNotEmpty()) {
                                    val llHopeShipTimeLayout = findViewById<LinearLayout>(R.id.llHopeShipTimeLayout)
                                    llHopeShipTimeLayout.visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvHopeShipTime).text = expectTimeTextByDeliver
                                }
                            }
                        }
                    }

                }
            }

        } else {
            Timber.w("transportWayTypeList is null.")
        }
    }

    /**
     * Finds the selected store fee row. When that row is flagged overInsurance, a dialog quotes
     * the insurance value and can only be closed with the agree button. A missing selected row
     * does nothing, and any exception is only logged.
     */
    private fun checkOverInsurance(shipmentFeeLocalEntity: ShipmentFeeLocalEntity) {
        try {
            val shipFeeInfo = shipmentFeeLocalEntity.shipmentFeeList.find {
                it.isSelected
            }

            shipFeeInfo?.apply {
                Timber.d("overInsurance: $overInsurance, insurance: $insurance")
                if (overInsurance) {
                    val builder = AlertDialog.Builder(this@ActivitySecondPaymentStep1)
                    builder.setMessage(String.format(getString(R.string.super_store_over_insurance), insurance.toString()))
                    builder.setCancelable(false)
                    builder.setPositiveButton(R.string.super_store_over_insurance_agree) { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }
                    builder.show()
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
