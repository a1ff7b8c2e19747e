/*
 * Runs the screen where a member either bids on an auction item or buys it at the fixed buy-now
 * price, using item details passed in as activity-starter arguments. onCreate attaches watchers to
 * the quantity and bid fields so calcBidingPrice recomputes the totals on every edit. It then
 * picks the buy-now layout, or the bidding layout plus a server fetch of the member's auction
 * detail, and only after that calls setViews. Buttons pass through checkData, and for bids also
 * checkBiding, before placeAuctionPrice sends the request. Server replies go to listener objects
 * built with this activity, which is why setBidingButtons, the result dialogs and
 * toCreateBidingOrderPage are public. The shared field mBidingType is set by the layout and type
 * methods and is sent as the bid type.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.PlaceAuctionPriceEntity
import com.pelredor.tpe.databinding.ActivityBidingBinding
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PurchaseType
import com.pelredor.tpe.extension.calculatePriceIncludeTax
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.marcinmoskala.activitystarter.argExtra
import java.text.NumberFormat
import kotlin.math.ceil
import org.json.JSONException
import org.koin.android.ext.android.inject
import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivityBiding : BaseActivity() {

    companion object {
        /**
         * Used both as the default quantity text and, through toInt(), as the cursor position 1,
         * which places the cursor right after the single digit.
         */
        private const val INIT_QUANTITY = "1"

        /** 下標成功 */
        const val BID_SUCCESSFUL = 200

        const val EXTRA_SHOPPING_SUCCESSFUL = 1001
    }

    /**
     * Assigned in onCreate before any other method touches a view, so every later access depends
     * on onCreate having run first.
     */
    private lateinit var binding: ActivityBidingBinding

    /**
     * Both repositories are injected lazily by Koin on first use.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Selects the buy-now layout in onCreate and setBidingButtons. In calcBidingPrice it also
     * switches the tax-included total to taxInBidorBuy.
     */
    @Arg(optional = false)
    var fromBidorbuy: Boolean by argExtra(false)

    /**
     * The tax and tax-included rows appear only when this is true and taxRate is non-zero.
     */
    @Arg(optional = false)
    var fromIsStore: Boolean by argExtra(false)

    /**
     * Chooses the confirm-dialog text and becomes the isShoppingType flag sent with the bid and
     * handed to its listener.
     */
    @Arg
    var purchaseType: PurchaseType by argExtra()

    /** 競標編號 */
    @Arg
    var aucorder_id: String by argExtra()

    /** 直接購買價 */
    @Arg
    var Bidorbuy: String by argExtra()

    @Arg
    var Bids: String by argExtra()

    /** 最低出價 */
    @Arg
    var mintobid: String by argExtra()

    /** 直接購買價在地幣別價 */
    @Arg
    var BidorbuyLocal: String by argExtra()

    /** 目前價格 */
    @Arg
    var CurrentPrice: String by argExtra()

    /** 目前價格在地幣別價 */
    @Arg
    var CurrentPriceLocal: String by argExtra()

    /**
     * The maximum quantity allowed. The quantity watcher and the plus button both parse it with
     * toInt, so it must be integer text.
     */
    @Arg
    var Quantity: String by argExtra()

    /** 截標時間在地時間 */
    @Arg
    var EndTimeLocal: String by argExtra()

    /** 商品名稱 */
    @Arg
    @get:JvmName("getTitle_2") // Activity.getTitle is final; the starter reads it under this name
    var Title: String by argExtra()

    /**
     * Loaded into sdvImage by setShopItemInfo.
     */
    @Arg
    var Img: String by argExtra()

    /** 網站平台名稱(ex: yahoou japan, ebay...) */
    @Arg
    var aucorder_platform_id: String by argExtra()

    /**
     * Together with bidstatus, this decides in setBidingLayout whether the bid type is locked to
     * "1".
     */
    @Arg
    var bidtype: String by argExtra()

    @Arg
    var bidstatus: String by argExtra()

    @Arg
    var exrate: String by argExtra()

    /**
     * A whole-number percentage. A value of 5 gives the multiplier 1.05 in calcBidingPrice, and 0
     * hides the tax rows.
     */
    @Arg
    var taxRate: Int by argExtra()

    /**
     * The tax-included price per unit, used instead of a computed value when fromBidorbuy is true.
     */
    @Arg
    var taxInBidorBuy: String by argExtra()

    /**
     * Empty until a layout method runs. setBidType stores "1" or "2", setBidorbuyLayout stores
     * "4", and placeAuctionPrice sends whichever value is current as the bid type.
     */
    var mBidingType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Paired with the slide-down transition in finish, so the screen enters from below and
        // leaves the same way.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        Timber.d("fromBidorbuy: $fromBidorbuy, fromIsStore: $fromIsStore, purchaseType: $purchaseType, aucorder_id: $aucorder_id, Bidorbuy: $Bidorbuy, Bids: $Bids, mintobid: $mintobid, BidorbuyLocal: $BidorbuyLocal, CurrentPrice: $CurrentPrice, CurrentPriceLocal: $CurrentPriceLocal, Quantity: $Quantity, EndTimeLocal: $EndTimeLocal, Title: $Title")

        // Keeps the quantity between 1 and Quantity. Each setText inside this watcher runs the
        // watcher again, so every reset value must pass validation on that nested pass, and it
        // does.
        binding.etQuantity.addTextChangedListener(object : TextWatcher {
            @SuppressLint("StringFormatInvalid", "StringFormatMatches")
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    // Early return for the reset value. This stops the nested pass started by
                    // setText(INIT_QUANTITY) from validating and resetting again.
                    if (it.toString() == INIT_QUANTITY) {
                        calcBidingPrice()
                        return
                    }

                    val sizeText = it.length
                    if (sizeText > 0) {
                        // toInt throws NumberFormatException for text that is not an integer or
                        // that exceeds the Int range.
                        val setNumber = it.toString().toInt()
                        // Zero or less resets the field to "1" and warns. The code then falls
                        // through to the upper-bound check and recalculates.
                        if (setNumber <= 0) {
                            binding.etQuantity.setText(INIT_QUANTITY)
                            binding.etQuantity.setSelection(INIT_QUANTITY.toInt())
                            Toast.makeText(
                                    this@ActivityBiding,
                                    getString(R.string.quantitytooless),
                                    Toast.LENGTH_SHORT
                            ).show()
                        }

                        // Example: with Quantity "3", typing 5 replaces the text with "3", puts
                        // the cursor after it and shows the maximum in a toast.
                        if (setNumber > Quantity.toInt()) {
                            binding.etQuantity.setText(Quantity)
                            binding.etQuantity.setSelection(Quantity.length)
                            Toast.makeText(
                                    this@ActivityBiding,
                                    String.format(getString(R.string.quantitytoomore), Quantity),
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Deleting every digit puts "1" back, so the quantity field never stays
                        // empty after an edit.
                        binding.etQuantity.setText(INIT_QUANTITY)
                        binding.etQuantity.setSelection(INIT_QUANTITY.toInt())

                        Toast.makeText(
                                this@ActivityBiding,
                                getString(R.string.quantitytooless), Toast.LENGTH_SHORT
                        ).show()
                    }

                    // This runs on every edit, and plain "1" recalculates above, so totals follow
                    // the quantity as it is typed.
                    calcBidingPrice()
                }
            }

            override fun beforeTextChanged(charts: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Each change to the bid amount recomputes the totals. calcBidingPrice itself skips the
        // work while either field is empty.
        binding.etMyBiding.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                calcBidingPrice()
            }

            override fun beforeTextChanged(charts: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // 將出價狀態作判斷
        if (fromBidorbuy) {
            // Buy-now mode fixes the amount to Bidorbuy and locks the field, so no server fetch is
            // needed.
            setBidorbuyLayout()
        } else {
            // The request is asynchronous. Its listener gets this activity and can call
            // setBidingButtons after the layout below is already in place.
            getMyAuctionDetail()
            setBidingLayout()
        }

        // setViews writes "1" into the quantity field. The explicit calcBidingPrice after it also
        // fills the totals on first show.
        setViews()

        calcBidingPrice()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, not only on first creation.
        analyticsRepository.setScreen(ScreenPage.BIDING_BUY, this::class.java.simpleName)

        // Shows the warning banner for member levels below 499, and hides it when the level is
        // empty. The banner's link opens the account-upgrade page. A non-numeric non-empty level
        // makes toInt throw.
        if (MemberInfo.member_level.isNotEmpty()) {
            if (MemberInfo.member_level.toInt() < 499) {
                binding.llWarningMsg.visibility = View.VISIBLE
            } else {
                binding.llWarningMsg.visibility = View.GONE
            }
        } else {
            binding.llWarningMsg.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()

        // Closing the shared progress dialog here keeps it from outliving the activity window and
        // leaking it.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    fun setViews() {
        binding.ivCancel.setOnClickListener { onBackPressed() }

        with(binding) {
            // setText fires the quantity watcher, which returns early for "1" after recalculating.
            etQuantity.setText(INIT_QUANTITY)
            etQuantity.setSelection(INIT_QUANTITY.toInt())

            tvSubQuantity.setOnClickListener {
                // The minus button stops at 1. The plus button below stops at Quantity, so the
                // buttons never trigger the watcher's reset toasts.
                if (etQuantity.text.toString().toInt() > 1) {
                    etQuantity.setText(
                            (etQuantity.text.toString().toInt() - 1).toString()
                    )
                }
            }

            tvAddQuantity.setOnClickListener {
                if (etQuantity.text.toString()
                                .toInt() < Quantity.toInt()
                ) {
                    etQuantity.setText(
                            (etQuantity.text.toString().toInt() + 1).toString()
                    )
                }
            }

            setShopItemInfo()

            // Rebid and confirm share one path. checkBiding validates the typed amount before
            // anything is sent.
            btnBidingRebid.setOnClickListener {
                checkBiding(etMyBiding.text.toString())
            }
            btnBidingCancel.setOnClickListener { cancelAuctionPrice() }
            btnBidingConfirm.setOnClickListener {
                checkBiding(etMyBiding.text.toString())
            }
            // Buy-now skips the over-price comparison and asks for confirmation instead, because
            // the amount is fixed to Bidorbuy.
            btnBidOrBuy.setOnClickListener {
                if (checkData()) {
                    showConfirmDialog()
                }
            }

            // Opens BalanceActivity directly on its account-upgrade sub page, using the extra key
            // and value it reads.
            tvWarningMsgLink.setOnClickListener {
                val intent = Intent(it.context, BalanceActivity::class.java)

                intent.putExtra(
                        "EXTRA_SUB_PAGE",
                        BalanceViewModel.SubPage.ACCOUNT_UPGRADE_PAGE
                )

                startActivity(intent)
            }
        }
    }

    /**
     * Confirmation for buy-now. On OK it sends the current field values with mBidingType, which is
     * "4" once setBidorbuyLayout has run.
     */
    private fun showConfirmDialog() {
        val view = View.inflate(this@ActivityBiding, R.layout.dialog_message, null)
        val builder = AlertDialog.Builder(this@ActivityBiding)
        val dialogTvTitle = view.findViewById<TextView>(R.id.tvMsgTitle)
        dialogTvTitle.visibility = View.GONE
        val dialogTvContent = view.findViewById<TextView>(R.id.tvMsgContent)
        // This when is used as an expression, so adding a PurchaseType value without a branch here
        // fails to compile.
        dialogTvContent.text = when (purchaseType) {
            PurchaseType.NORMAL -> getString(R.string.buy_now_confirm_msg)
            PurchaseType.SHOPPING -> getString(R.string.purchase_shopping_confirm)
        }

        builder.setPositiveButton(
                R.string.common_str_ok
        ) { dialog, _ ->
            placeAuctionPrice(
                    aucorder_id,
                    mBidingType,
                    ToolsUtil.priceformat(binding.etMyBiding.text.toString()),
                    binding.etQuantity.text.toString(),
                    aucorder_platform_id
            )
            dialog.dismiss()
        }

        builder.setNegativeButton(
                R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }

        builder.setView(view)

        builder.show()
    }

    private fun setBidingLayout() {
        title = ""
        binding.toolbarTitle.text = getString(R.string.bidnow)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBiding, R.drawable.color_action_bar))
        }

        // Starting bid. For example, Bids "0" and CurrentPrice "1200" put the formatted 1200 in
        // the field, and the field's watcher recalculates the totals.
        binding.etMyBiding.setText(ToolsUtil.priceformat(if (Bids.toDouble() > 0) mintobid else CurrentPrice))

        // 顯示競標金額的遞增金額
        if (ToolsUtil.priceformat(CurrentPrice).toInt() < 1000) {
            // Increment tip tiers: below 1000 gives 10, 1000–4999 gives 100, 5000–9999 gives 250,
            // 10000–49999 gives 500, and 50000 or more gives 1000. The ranges don't overlap, so
            // exactly one branch sets the text; 7500, for example, shows 250. This sets the tip
            // only and does not validate the bid.
            binding.tvBidingOffset.text = String.format(
                    getString(R.string.biding_offset_tip),
                    10
            )
        }
        if (ToolsUtil.priceformat(CurrentPrice).toInt() in 1000..4999) {
            binding.tvBidingOffset.text = String.format(
                    getString(R.string.biding_offset_tip),
                    100
            )
        }
        if (ToolsUtil.priceformat(CurrentPrice).toInt() in 5000..9999) {
            binding.tvBidingOffset.text = String.format(
                    getString(R.string.biding_offset_tip),
                    250
            )
        }
        if (ToolsUtil.priceformat(CurrentPrice).toInt() in 10000..49999) {
            binding.tvBidingOffset.text = String.format(
                    getString(R.string.biding_offset_tip),
                    500
            )
        }
        if (ToolsUtil.priceformat(CurrentPrice).toInt() >= 50000) {
            binding.tvBidingOffset.text = String.format(
                    getString(R.string.biding_offset_tip),
                    1000
            )
        }

        // For these statuses combined with bidtype "1", the type is fixed to "1" and the other
        // option is hidden so it can't be clicked. Any other combination starts on type "2".
        if ((bidstatus == "1" || bidstatus == "2" || bidstatus == "3" || bidstatus == "255") && bidtype == "1") {
            setBidType("1")
            binding.tvBidingTypeLastBiding.visibility = View.GONE
        } else {
            setBidType("2")
        }

        binding.tvBidingTypeRightNow.setOnClickListener { setBidType("1") }
        binding.tvBidingTypeLastBiding.setOnClickListener { setBidType("2") }
    }

    /**
     * Called from onCreate, setBidingButtons and the over-price dialog. The last call turns an
     * open bidding screen into buy-now mode in place.
     */
    private fun setBidorbuyLayout() {
        title = ""
        binding.toolbarTitle.text = getString(R.string.bid_log_type_4)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBiding, R.drawable.color_action_bar_ff8822))
        }

        // Marks later requests as buy-now. showConfirmDialog sends this value.
        mBidingType = "4"
        binding.tvBidingTypeRightNow.background = ContextCompat.getDrawable(
                this@ActivityBiding,
                R.drawable.shape_solid_color_c4eafe
        )
        binding.tvBidingTypeLastBiding.background = ContextCompat.getDrawable(
                this@ActivityBiding,
                R.drawable.shape_corner_6dp_solid_ffffff_stroke_1dp_d7d7d7
        )
        binding.tvTip.text = getText(R.string.bidingtype_rightnow_tip)

        // The field's watcher recalculates the totals with this price. Disabling the field keeps
        // the amount fixed at Bidorbuy.
        binding.etMyBiding.setText(ToolsUtil.priceformat(Bidorbuy))
        binding.tvBidingOffset.visibility = View.GONE
        binding.etMyBiding.isEnabled = false
        binding.etMyBiding.setBackgroundResource(0)
        binding.etMyBiding.setTextColor(
                ContextCompat.getColor(
                        this@ActivityBiding,
                        R.color.color_000000
                )
        )
        // Leaves btnBidOrBuy as the only action button and hides the bid-type selector along with
        // the tip.
        binding.btnBidOrBuy.visibility = View.VISIBLE
        binding.btnBidingConfirm.visibility = View.GONE
        binding.btnBidingRebid.visibility = View.GONE
        binding.btnBidingCancel.visibility = View.GONE
        binding.rlBidingType.visibility = View.GONE
        binding.tvTip.visibility = View.GONE
        binding.tvBidingTip.visibility = View.VISIBLE
    }

    /**
     * Highlights the chosen option, greys the other and swaps the tip text. Values other than "1"
     * and "2" leave everything unchanged, including mBidingType.
     */
    private fun setBidType(bidtype: String) {
        if (bidtype == "1") {
            mBidingType = "1"
            binding.tvBidingTypeRightNow.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvBidingTypeRightNow.setTextColor(
                    ContextCompat.getColor(
                            this@ActivityBiding,
                            R.color.color_303030
                    )
            )
            binding.tvBidingTypeLastBiding.setBackgroundResource(R.drawable.shape_solid_color_grey)
            binding.tvBidingTypeLastBiding.setTextColor(
                    ContextCompat.getColor(
                            this@ActivityBiding,
                            R.color.color_5d5d5d
                    )
            )
            binding.tvTip.text = getText(R.string.bidingtype_rightnow_tip)
        } else if (bidtype == "2") {
            mBidingType = "2"
            binding.tvBidingTypeRightNow.setBackgroundResource(R.drawable.shape_solid_color_grey)
            binding.tvBidingTypeRightNow.setTextColor(
                    ContextCompat.getColor(
                            this@ActivityBiding,
                            R.color.color_5d5d5d
                    )
            )
            binding.tvBidingTypeLastBiding.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvBidingTypeLastBiding.setTextColor(
                    ContextCompat.getColor(
                            this@ActivityBiding,
                            R.color.color_303030
                    )
            )
            binding.tvTip.text = getText(R.string.bidingtype_last_tip)
        }
    }

    private fun setShopItemInfo() {
        // Only the exact string "0" hides these rows. A value like "0.00" still shows them.
        if (CurrentPrice == "0") {
            binding.llCurrentPriceLayout.visibility = View.GONE
        }

        if (Bidorbuy == "0") {
            binding.llAucorderBidOrBuyLayout.visibility = View.GONE
        }

        binding.sdvImage.setImageFromUri(Img)
        binding.tvAucorderPlatform.platformTag(
                PlatformType.getPlatformType(
                        aucorder_platform_id
                )
        )
        binding.tvAucorderTitle.text = Title
        binding.tvCurrentPrice.text = HtmlCompat.fromHtml(
                String.format(
                        getString(R.string.auction_bargaining_now_price_format),
                        CurrentPrice.numberFormat(),
                        CurrentPriceLocal.numberFormat()
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvAucorderBidOrBuy.text = String.format(
                getString(R.string.value_bidorbuy),
                Bidorbuy.numberFormat(),
                BidorbuyLocal.numberFormat()
        )
        binding.tvQuantity.text = String.format(
                getString(R.string.value_reserve),
                Quantity
        )
        binding.tvEndTimeLocal.text = EndTimeLocal
    }

    /**
     * Public so a server-response listener can pass in the fetched detail. In buy-now mode it only
     * reapplies that layout. Otherwise it enables the bid field and sets the buttons from the
     * matching item's status.
     */
    @Throws(JSONException::class)
    fun setBidingButtons(entity: EntityMyAuctionDetail) {
        if (fromBidorbuy) {
            setBidorbuyLayout()
        } else {
            binding.etMyBiding.isEnabled = true
            binding.etMyBiding.setBackgroundResource(R.drawable.shape_corner_6dp_solid_ffffff_stroke_1dp_d7d7d7)

            val items = entity.items
            if (items.isNotEmpty()) {
                for (item in items) {
                    // Items whose aucorder_itemid differs from aucorder_id are ignored, and if
                    // none matches the buttons keep their current state. If several match, each is
                    // applied in turn and the last one wins.
                    if (aucorder_id == item.aucorder_itemid) {
                        // 隱藏下標、延長確認鈕
                        binding.btnBidingConfirm.visibility = View.GONE

                        val typeStatus = AuctionOrderType.getAuctionOrderType(
                                item.aucorder_status
                        )

                        // Rebid is shown for waiting, highest and exceeded bids. Cancel is shown
                        // only while waiting, or when the server's button list includes it.
                        when (typeStatus) {
                            AuctionOrderType.WAITING_BID -> {
                                binding.btnBidingRebid.visibility = View.VISIBLE
                                binding.btnBidingCancel.visibility = View.VISIBLE
                            }

                            AuctionOrderType.HIGHEST_BID -> {
                                binding.btnBidingRebid.visibility = View.VISIBLE
                                binding.btnBidingCancel.visibility = View.GONE
                            }

                            AuctionOrderType.BID_EXCEEDED -> {
                                binding.btnBidingRebid.visibility = View.VISIBLE
                                // Scans the server's button list for "cancel_bid". If it is
                                // absent, cancel keeps whatever visibility it already had.
                                val cdbl = item.button_lang_index.length()
                                for (i in 0 until cdbl) {
                                    if (item.button_lang_index[i] == "cancel_bid") {
                                        binding.btnBidingCancel.visibility = View.VISIBLE
                                    }
                                }
                            }

                            AuctionOrderType.SYSTEM_BUSY -> {
                                // Rebid is disabled and greyed while the system reports busy, and
                                // cancel is hidden.
                                binding.btnBidingRebid.isEnabled = false
                                binding.btnBidingRebid.setBackgroundColor(
                                        Color.parseColor("#939498")
                                )
                                binding.btnBidingCancel.visibility = View.GONE
                            }

                            else -> {
                                Timber.w("Not define action.")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only after checkData passes. When a buy-now price exists and the bid equals or exceeds
     * it, the member is offered buy-now instead. For example, a Bidorbuy of "5,000" and a bid of
     * "5,000" open the over-price dialog. Both strings are compared as integers after the thousand
     * separators are removed.
     */
    private fun checkBiding(price: String) {
        if (checkData()) {
            if (Bidorbuy != "0") {
                if (ToolsUtil.removeThousandSeparatorForString(price).toInt() >=
                        ToolsUtil.removeThousandSeparatorForString(Bidorbuy).toInt()
                ) {
                    showBidingOverPriceDialog()
                } else {
                    placeAuctionPrice(
                            aucorder_id,
                            mBidingType,
                            ToolsUtil.priceformat(binding.etMyBiding.text.toString()),
                            binding.etQuantity.text.toString(),
                            aucorder_platform_id
                    )
                }
            } else {
                placeAuctionPrice(
                        aucorder_id,
                        mBidingType,
                        ToolsUtil.priceformat(binding.etMyBiding.text.toString()),
                        binding.etQuantity.text.toString(),
                        aucorder_platform_id
                )
            }
        }
    }

    /**
     * OK ends the screen through finish, which also closes the progress dialog and plays the exit
     * transition.
     */
    fun showBidingSuccessfulDialog(title: String, message: String) {
        val dialog = AlertDialog.Builder(this@ActivityBiding)
        dialog.setTitle(title)
        dialog.setMessage(message)

        dialog.setPositiveButton(
                android.R.string.ok
        ) { _, _ -> finish() }
        dialog.show()
    }

    /**
     * Behaves the same as the success dialog: OK ends the screen.
     */
    fun showBidingFailedfulDialog(title: String, message: String) {
        val dialog = AlertDialog.Builder(this@ActivityBiding)
        dialog.setTitle(title)
        dialog.setMessage(message)

        dialog.setPositiveButton(
                android.R.string.ok
        ) { _, _ -> finish() }
        dialog.show()
    }

    private fun showBidingOverPriceDialog() {
        val dialog = AlertDialog.Builder(this@ActivityBiding)
        dialog.setTitle(getString(R.string.overprice_title))
        dialog.setMessage(getString(R.string.overprice_tip))

        // Accepting switches to the buy-now layout. Cancelling changes nothing, so the member can
        // lower the bid.
        dialog.setPositiveButton(
                R.string.goto_bidorbuy
        ) { _, _ -> setBidorbuyLayout() }
        dialog.setNegativeButton(
                android.R.string.cancel
        ) { _, _ -> }
        dialog.show()
    }

    /**
     * Asks for the member's auction detail with fixed query arguments. The response goes to a
     * listener that holds this activity.
     */
    private fun getMyAuctionDetail() {
        serverApiRepository.getMyAuctionDetail(
                AuthInfo.id,
                "2",
                "endtime_DESC"
        ) {
            MyAuctionDetailListener(this@ActivityBiding)
        }
    }

    /**
     * The !! throws NullPointerException if getPlatformType yields null for aucorder_platform_id.
     */
    private fun cancelAuctionPrice() {
        serverApiRepository.cancelAuctionPrice(
                AuthInfo.id,
                aucorder_id,
                "system",
                PlatformType.getPlatformType(aucorder_platform_id)!!
        ) { CancelAuctionPriceListener(this@ActivityBiding) }
    }

    /**
     * The parameter aucorder_platform_id shadows the property of the same name, and every caller
     * passes that property. The amount is sent as ToolsUtil.priceformat output of the bid field.
     */
    private fun placeAuctionPrice(
            aucorder_itemid: String,
            aucorder_bidtype: String,
            aucorder_maxbid: String,
            aucorder_quantity: String,
            aucorder_platform_id: String
    ) {
        // The same flag is sent with the request and given to the listener, so the reply can be
        // handled per purchase type.
        val isShoppingType = purchaseType == PurchaseType.SHOPPING
        val platformType = PlatformType.getPlatformType(aucorder_platform_id)

        serverApiRepository.placeAuctionPrice(
                AuthInfo.id,
                aucorder_itemid,
                aucorder_bidtype,
                aucorder_maxbid,
                aucorder_quantity,
                platformType!!,
                isShoppingType
        ) {
            PlaceAuctionPriceListener(
                    this@ActivityBiding, isShoppingType
            )
        }
    }

    /**
     * Returns false and repairs the input when either field is empty. The member must press the
     * button again after the field is refilled.
     */
    @SuppressLint("StringFormatInvalid")
    private fun checkData(): Boolean {
        if (binding.etQuantity.text.isEmpty()) {
            binding.etQuantity.setText(INIT_QUANTITY)

            Toast.makeText(
                    this@ActivityBiding,
                    getString(R.string.quantitytooless),
                    Toast.LENGTH_SHORT
            ).show()

            return false
        }

        if (binding.etMyBiding.text.isEmpty()) {
            // Refills the starting bid the same way setBidingLayout does, except that Bids is
            // parsed with toInt here. It then toasts the same increment tier.
            binding.etMyBiding.setText(
                    ToolsUtil.priceformat(
                            if (Bids.toInt() > 0) mintobid else CurrentPrice
                    )
            )

            // 顯示競標金額的遞增金額
            if (ToolsUtil.priceformat(CurrentPrice).toInt() < 1000) {
                Toast.makeText(
                        this@ActivityBiding,
                        String.format(
                                getString(R.string.biding_offset_tip),
                                10
                        ),
                        Toast.LENGTH_SHORT
                ).show()
            }
            if (ToolsUtil.priceformat(CurrentPrice).toInt() in 1000..4999) {
                Toast.makeText(
                        this@ActivityBiding,
                        String.format(
                                getString(R.string.biding_offset_tip),
                                100
                        ),
                        Toast.LENGTH_SHORT
                ).show()
            }
            if (ToolsUtil.priceformat(CurrentPrice).toInt() in 5000..9999) {
                Toast.makeText(
                        this@ActivityBiding,
                        String.format(
                                getString(R.string.biding_offset_tip),
                                250
                        ),
                        Toast.LENGTH_SHORT
                ).show()
            }
            if (ToolsUtil.priceformat(CurrentPrice).toInt() in 10000..49999) {
                Toast.makeText(
                        this@ActivityBiding,
                        String.format(
                                getString(R.string.biding_offset_tip),
                                500
                        ),
                        Toast.LENGTH_SHORT
                ).show()
            }
            if (ToolsUtil.priceformat(CurrentPrice).toInt() >= 50000) {
                Toast.makeText(
                        this@ActivityBiding,
                        String.format(
                                getString(R.string.biding_offset_tip),
                                1000
                        ),
                        Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }

        return true
    }

    /**
     * Does nothing unless both fields have text. Example: bid 1200 and quantity 3 give totalPrice
     * "3600". With exrate 0.27 the local price is 972.0, and ceil keeps it at 972.
     */
    @SuppressLint("StringFormatMatches")
    private fun calcBidingPrice() {
        if (binding.etMyBiding.text.toString() != "") {
            if (binding.etQuantity.text.toString() != "") {
                val nf = NumberFormat.getInstance()
                nf.isGroupingUsed = false
                val totalPrice = nf.format(
                        binding.etMyBiding.text.toString().toDouble()
                                * binding.etQuantity.text.toString().toDouble()
                )

                // format returns a platform type, and checkNotNull turns a null into an
                // IllegalStateException before it is parsed.
                checkNotNull(totalPrice)
                val totalPriceLocal =
                        totalPrice.toDouble() * exrate.toDouble()

                binding.textViewBidingPrice.text = String.format(
                        getString(R.string.value_bidorbuy),
                        totalPrice.numberFormat(),
                        nf.format(
                                ceil(totalPriceLocal)
                        ).numberFormat()
                )

                // 稅金及總計金額的顯示與隱藏
                val viewVisible = if (fromIsStore && taxRate != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Both tax rows share a single visibility value, so they are shown or hidden
                // together.
                binding.viewTaxPrice.visibility = viewVisible
                binding.viewTotalPriceInclude.visibility = viewVisible

                if (viewVisible == View.VISIBLE) {
                    // 稅金
                    binding.textViewTaxPriceTitle.text = String.format(
                            getString(R.string.tax_title), taxRate
                    )

                    // 總金額(包含稅金)
                    val taxRateValue = (taxRate / 100.0) + 1.0

                    // 直接購買時使用傳入的含稅價，否則以總價試算
                    val totalPriceIncludeTax = if (fromBidorbuy)
                        // Buy-now uses the supplied tax-included unit price times the quantity, so
                        // "1050" × 2 gives 2100.0. Bids pass totalPrice and the multiplier, for
                        // example 1.05, to calculatePriceIncludeTax.
                        taxInBidorBuy.toDouble() * binding.etQuantity.text.toString().toDouble()
                    else
                        totalPrice.toDouble().calculatePriceIncludeTax(taxRateValue)

                    // The local tax-included total is rounded up, the same way as the local
                    // subtotal above.
                    val totalPriceIncludeTaxLocal = ceil(exrate.toDouble() * totalPriceIncludeTax)

                    binding.textViewTotalPriceInclude.text = String.format(
                            getString(R.string.value_bidorbuy),
                            totalPriceIncludeTax.toString().numberFormat(),
                            nf.format(
                                    totalPriceIncludeTaxLocal
                            ).numberFormat()
                    )

                    // The tax shown is the difference between the two totals. With 2100.0 included
                    // and a subtotal of "2000", that is 100.0.
                    val priceIncludeTax = totalPriceIncludeTax - totalPrice.toDouble()
                    binding.textViewTaxPrice.text = String.format(
                            getString(R.string.init_price_format), priceIncludeTax.toString().numberFormat()
                    )

                    Timber.d("totalPrice: $totalPrice, taxRate: $taxRate, taxRateValue: $taxRateValue, priceIncludeTax: $priceIncludeTax, totalPriceIncludeTax: $totalPriceIncludeTax, exRate: $exrate, totalPriceIncludeTaxLocal: $totalPriceIncludeTaxLocal")
                }
            }
        }
    }

    /**
     * Public so the bid result handler can call it. It fetches the auction detail again with
     * different fixed arguments and gives the listener the placed-bid entity so the order page can
     * use it.
     */
    fun toCreateBidingOrderPage(placeAuctionPriceEntity: PlaceAuctionPriceEntity) {
        serverApiRepository.getMyAuctionDetail(
                AuthInfo.id,
                "3",
                "endtime_DESC"
        ) {
            CreateBidingOrderPageListener(
                    this@ActivityBiding, placeAuctionPriceEntity
            )
        }
    }
}
