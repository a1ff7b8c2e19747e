/*
 * Lets the user pick one coupon for each of four fee categories and a reward amount against the
 * service fee, then hands the choices back to the caller as a CouponParams result. Fee totals, the
 * reward balance and the member's coupon lists arrive as intent arguments; setMemberCoupon builds
 * the rows once in onCreate, and onResume replays any coupons and reward already held in
 * mCouponParams. Each selection flows through updateCouponLayout to updatePrice, which writes the
 * fee left after discount into the tvCouponType*Price views, and for category 1 on to
 * updateReward, which subtracts the reward as well. Those price views are shared state:
 * updateReward, updateInvoiceStatus and calcCouponPriceTotal all parse them back as numbers, so
 * they must hold plain numeric text. finish() turns them into the total discount and returns it
 * with RESULT_OK.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.ActivityCouponBinding
import com.pelredor.tpe.enumeration.CouponType
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.extension.formatByPrice
import com.marcinmoskala.activitystarter.argExtra
import java.io.Serializable
import kotlin.math.abs
import org.koin.android.ext.android.inject
import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivityCoupon : BaseActivity() {
    companion object {
        const val REQUEST_CODE_GET_COUPON_FINISH = 1001
        /**
         * Extra key under which finish() puts the updated CouponParams in the result intent.
         */
        const val RETURN_COUPON_PARAMS = "RETURN_COUPON_PARAMS"
    }

    /**
     * Injected lazily by Koin; it is first touched in onResume to record the screen view.
     */
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding : ActivityCouponBinding

    // Intent Input
    @get:Arg var secondPaymentType : SecondPaymentType? by argExtra()
    /**
     * Brings in coupons and a reward chosen on an earlier visit, is changed in place while the
     * screen is open, and is handed back in finish(); its coupon fields drive what onResume
     * replays.
     */
    @get:Arg var mCouponParams: CouponParams by argExtra()
    /**
     * Reward points the member can spend; the edit dialog and updateRewardLayout both cap the
     * entered reward at this value, and 0 disables the reward entry.
     */
    @get:Arg var member_rewardbalance : Int by argExtra()
    @get:Arg var servicefee_total : String by argExtra()
    @get:Arg var osShippingFeeTotal: String by argExtra()
    @get:Arg var twPackagingFeeTotal: String by argExtra()
    @get:Arg var twShippingFeeTotal: String by argExtra()
    /**
     * Only compared as text with "0.00" in updateInvoiceStatus; any other string, including "0",
     * counts there as a charged custom fee.
     */
    @get:Arg var aucshiporder_custom_servicefee : String by argExtra()
    /**
     * Holds the four candidate coupon lists, one per fee category, that back the selection
     * dialogs.
     */
    @get:Arg var mMemberCoupon: EntityShipOrder.MemberCoupon by argExtra()
    @get:Arg var mOrderCoupon : ArrayList<EntityShipOrder.OrderCoupon> by argExtra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay) // 開開的動畫效果

        title = ""
        setSupportActionBar(binding.toolbar)// 設定成ActionBar
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)// 顯示 xml 中設定的 NavigationIcon
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))// 使用自己定義的 Drawable 來設定 ActionBar 的背景

        }

        Timber.d("secondPaymentType: $secondPaymentType, servicefee_total: $servicefee_total, osShippingFeeTotal: $osShippingFeeTotal, twPackagingFeeTotal: $twPackagingFeeTotal, twShippingFeeTotal: $twShippingFeeTotal, aucshiporder_custom_servicefee: $aucshiporder_custom_servicefee")

        // setMemberCoupon must run first because updateInvoiceStatus reads the price views that it
        // fills.
        setMemberCoupon()
        updateInvoiceStatus()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            ScreenPage.COUPON,
            javaClass.simpleName)

        // The reward is read before coupon 1 is replayed because updateCouponLayout for TYPE_1
        // resets mCouponParams.reward to "0"; restoring it last also lets updateRewardLayout cap
        // it against the service fee left after coupon 1.
        val reward = mCouponParams.reward
        updateCouponLayout(mCouponParams.coupon1)
        updateCouponLayout(mCouponParams.coupon2)
        updateCouponLayout(mCouponParams.coupon3)
        updateCouponLayout(mCouponParams.coupon4)
        updateRewardLayout(reward)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        // tvUseReward shows the reward negated, such as "-300", and abs turns it back into 300
        // before it is stored; the text must parse as an Int, which holds for what
        // updateRewardLayout and updateCouponLayout write.
        mCouponParams.reward = abs(Integer.parseInt(binding.tvUseReward.text.toString())).toString()
        // The total is read from the price views, so it includes the reward deduction already
        // folded into the category 1 price.
        mCouponParams.couponPriceTotal = calcCouponPriceTotal()
        val intent = Intent()
        intent.putExtra(RETURN_COUPON_PARAMS, mCouponParams)
        // The result is set before super.finish() so it reaches the caller; any exit through
        // finish(), including the back arrow, returns the current selection as RESULT_OK.
        setResult(Activity.RESULT_OK, intent)

        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down) // 關閉的動畫效果

        super.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) { // 系統預設給 Toolbar 加的返回鍵
            // Sends the toolbar back arrow through onBackPressed, which by default finishes the
            // activity, so the result is packed the same way as with the system back key.
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    /**
     * Sets up the four category rows in one pattern: a button is shown when its fee is not "0",
     * then hidden again when its coupon list is empty, so an empty list always wins; with a "0"
     * fee and a non-empty list the button keeps the visibility the layout gives it.
     */
    private fun setMemberCoupon() {
        // 優惠券1
        if (servicefee_total != "0") {
            binding.btnCouponType1.visibility = View.VISIBLE
        }

        if (mMemberCoupon.type1List.isEmpty()) {
            binding.btnCouponType1.visibility = View.GONE
            binding.tvSelectedCoupon1Title.text = getString(R.string.empty_coupon)
            binding.tvSelectedCoupon1Content.text = "0"
        }
        else {
            binding.tvSelectedCoupon1Title.text = getString(R.string.unuse_coupon)
            binding.tvSelectedCoupon1Content.text = "0"
        }
        // Here the title shows the whole balance; updateRewardLayout later rewrites it to the
        // balance left after the reward.
        binding.tvUseRewardTitle.text = String.format(getString(R.string.use_reward_value), member_rewardbalance.toString())
        // With no balance the reward entry is disabled and greyed out; calcCoupon toggles
        // isClickable and the colour, separately from this isEnabled.
        if (member_rewardbalance == 0) {
            binding.tvUseReward.isEnabled = false
            binding.tvUseReward.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
        }

        binding.tvCouponType1Title.text = getString(R.string.coupon_type_1)
        binding.tvCouponType1Content.text = servicefee_total
        binding.btnCouponType1.setOnClickListener {
            val couponTitle = getString(R.string.coupon_type_1)
            showCouponsDialog(couponTitle, mMemberCoupon.type1List)
        }
        binding.tvUseReward.setOnClickListener {
            showEditRewardDialog()
        }

        // 優惠券2
        if (osShippingFeeTotal != "0") {
            binding.btnCouponType2.visibility = View.VISIBLE
        }
        if (mMemberCoupon.type2List.isEmpty()) {
            binding.btnCouponType2.visibility = View.GONE
            binding.tvSelectedCoupon2Title.text = getString(R.string.empty_coupon)
            binding.tvSelectedCoupon2Content.text = "0"
        }
        else {
            binding.tvSelectedCoupon2Title.text = getString(R.string.unuse_coupon)
            binding.tvSelectedCoupon2Content.text = "0"
        }
        binding.tvCouponType2Title.text = getString(R.string.coupon_type_2)
        binding.tvCouponType2Content.text = osShippingFeeTotal
        binding.btnCouponType2.setOnClickListener {
            val couponTitle = getString(R.string.coupon_type_2)
            showCouponsDialog(couponTitle, mMemberCoupon.type2List)
        }

        // 優惠券3
        if (twPackagingFeeTotal != "0") {
            binding.btnCouponType3.visibility = View.VISIBLE
        }
        if (mMemberCoupon.type3List.isEmpty()) {
            binding.btnCouponType3.visibility = View.GONE
            binding.tvSelectedCoupon3Title.text = getString(R.string.empty_coupon)
            binding.tvSelectedCoupon3Content.text = "0"
        }
        else {
            binding.tvSelectedCoupon3Title.text = getString(R.string.unuse_coupon)
            binding.tvSelectedCoupon3Content.text = "0"
        }
        binding.tvCouponType3Title.text = getString(R.string.coupon_type_3)
        binding.tvCouponType3Content.text = twPackagingFeeTotal
        binding.btnCouponType3.setOnClickListener {
            val couponTitle = getString(R.string.coupon_type_3)
            showCouponsDialog(couponTitle, mMemberCoupon.type3List)
        }

        // 優惠券4
        if (twShippingFeeTotal != "0") {
            binding.btnCouponType4.visibility = View.VISIBLE
        }
        if (mMemberCoupon.type4List.isEmpty()) {
            binding.btnCouponType4.visibility = View.GONE
            binding.tvSelectedCoupon4Title.text = getString(R.string.empty_coupon)
            binding.tvSelectedCoupon4Content.text = "0"
        }
        else {
            binding.tvSelectedCoupon4Title.text = getString(R.string.unuse_coupon)
            binding.tvSelectedCoupon4Content.text = "0"
        }
        binding.tvCouponType4Title.text = getString(R.string.coupon_type_4)
        binding.tvCouponType4Content.text = twShippingFeeTotal
        binding.btnCouponType4.setOnClickListener {
            val couponTitle = getString(R.string.coupon_type_4)
            showCouponsDialog(couponTitle, mMemberCoupon.type4List)
        }

        // The price views start at the full fee of each category, so calcCouponPriceTotal returns
        // 0 until a coupon or reward is applied.
        binding.tvCouponType1Price.text = servicefee_total
        binding.tvCouponType2Price.text = osShippingFeeTotal
        binding.tvCouponType3Price.text = twPackagingFeeTotal
        binding.tvCouponType4Price.text = twShippingFeeTotal
    }

    /**
     * Lists the given coupons as radio buttons; tapping one applies it at once through
     * updateCouponLayout, and the OK button only closes the dialog. The isFinishing check keeps a
     * dialog from being shown on an activity that is already closing.
     */
    private fun showCouponsDialog(
            couponTitle: String,
            coupons: ArrayList<EntityShipOrder.CouponDef>
    ) {
        if (!isFinishing) {
            val adb = AlertDialog.Builder(this)

            val view = View.inflate(this, R.layout.dialog_coupons, null)
            adb.setView(view)

            val tvCouponTitle = view.findViewById<TextView>(R.id.tvCouponTitle)
            val rgCouponsLayout = view.findViewById<RadioGroup>(R.id.rgCouponsLayout)

            tvCouponTitle.text = couponTitle

            coupons.forEach { coupon ->
                val radioButton = RadioButton(this)
                radioButton.text = coupon.c_name
                // The coupon id is kept as the tag, while the click handler uses the captured
                // coupon object itself.
                radioButton.tag = coupon.cm_id
                radioButton.setOnClickListener {
                    updateCouponLayout(coupon)
                }
                rgCouponsLayout.addView(radioButton)
            }

            adb.setNegativeButton(R.string.common_str_ok) { dialog, _ -> dialog.dismiss() }
            adb.create().show()
        }
    }

    /**
     * Asks for a reward amount and passes the raw text to updateRewardLayout on OK, where the
     * remaining caps are applied. The watcher caps typed values at the balance: with a balance of
     * 500, typing 800 replaces the text with "500"; that setText re-enters afterTextChanged, but
     * the value now equals the balance, so the second pass changes nothing.
     */
    private fun showEditRewardDialog() {
        if (!isFinishing) {
            val adb = AlertDialog.Builder(this)

            val view = View.inflate(this, R.layout.dialog_edit_reward, null)
            adb.setView(view)

            val tvRewardMsg = view.findViewById<TextView>(R.id.tvRewardMsg)
            val etReward = view.findViewById<EditText>(R.id.etReward)

            etReward.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable) {
                    // An empty field is skipped because parseInt would throw on it;
                    // updateRewardLayout treats an empty string as 0.
                    if (s.isNotEmpty()) {
                        val price = Integer.parseInt(etReward.text.toString())
                        if (price > member_rewardbalance) {
                            etReward.setText(member_rewardbalance.toString())
                        }
                    }
                }
            })

            adb.setTitle(R.string.use_reward)
            tvRewardMsg.text = String.format(getString(R.string.use_reward_msg), member_rewardbalance.toString())
            adb.setNegativeButton(R.string.common_str_ok) { dialog, _ ->
                updateRewardLayout(etReward.text.toString())
                dialog.dismiss()
            }
            adb.create().show()
        }
    }

    /**
     * 更新coupon layout狀態
     */
    private fun updateCouponLayout(coupon: EntityShipOrder.CouponDef?) {
        // A null coupon or a null couponType is only logged. Otherwise the matching row shows the
        // coupon name, keeps cm_id as the tag, shows the discount through calcCoupon and stores
        // the coupon in its mCouponParams slot, replacing any earlier pick for that category.
        if (coupon != null) {
            val couponType = coupon.couponType
            Timber.d("couponType: $couponType")
            couponType?.let {
                Timber.d("c_name: ${coupon.c_name}, coupon.cm_id: ${coupon.cm_id}")
                when (it) {
                    CouponType.TYPE_1 -> {
                        binding.tvSelectedCoupon1Title.text = coupon.c_name
                        binding.tvSelectedCoupon1Title.tag = coupon.cm_id
                        val tvSelectedCoupon1Content = binding.tvSelectedCoupon1Content
                        calcCoupon(coupon, tvSelectedCoupon1Content)
                        // Choosing coupon 1 clears the reward, which is capped by the service fee
                        // that coupon 1 leaves and so has to be entered again; tvUseReward must
                        // read "0" before updatePrice runs so that updateReward subtracts nothing.
                        binding.tvUseReward.text = "0"
                        mCouponParams.reward = "0"

                        mCouponParams.coupon1 = coupon
                    }
                    CouponType.TYPE_2 -> {
                        binding.tvSelectedCoupon2Title.text = coupon.c_name
                        binding.tvSelectedCoupon2Title.tag = coupon.cm_id
                        val tvSelectedCoupon2Content = binding.tvSelectedCoupon2Content
                        calcCoupon(coupon, tvSelectedCoupon2Content)

                        mCouponParams.coupon2 = coupon
                    }
                    CouponType.TYPE_3 -> {
                        binding.tvSelectedCoupon3Title.text = coupon.c_name
                        binding.tvSelectedCoupon3Title.tag = coupon.cm_id
                        val tvSelectedCoupon3Content = binding.tvSelectedCoupon3Content
                        calcCoupon(coupon, tvSelectedCoupon3Content)

                        mCouponParams.coupon3 = coupon
                    }
                    CouponType.TYPE_4 -> {
                        binding.tvSelectedCoupon4Title.text = coupon.c_name
                        binding.tvSelectedCoupon4Title.tag = coupon.cm_id
                        val tvSelectedCoupon4Content = binding.tvSelectedCoupon4Content
                        calcCoupon(coupon, tvSelectedCoupon4Content)

                        mCouponParams.coupon4 = coupon
                    }
                }
                // Only this category's remaining price is recomputed, then the invoice tip is
                // re-evaluated because the category may now have dropped to 0.
                updatePrice(it)
                updateInvoiceStatus()
            } ?: run {
                Timber.w("couponType is null.")
            }
        }
        else {
            Timber.w("coupon is null.")
        }
    }

    /**
     * 更新reward layout狀態
     */
    private fun updateRewardLayout(reward : String) {
        Timber.d("reward: $reward")
        // Minus signs are stripped, so the "-300" shown in tvUseReward and the "300" stored in
        // mCouponParams both read as 300, and an empty string means 0.
        var rewardValue = when (reward) {
            "" -> 0
            else -> Integer.parseInt(reward.replace("-", ""))
        }

        if (rewardValue >= 0) {
            // First cap is the member's balance: with a balance of 500, a request of 800 becomes
            // 500 before the fee cap below.
            if (rewardValue > member_rewardbalance) {
                rewardValue = member_rewardbalance
            }

            // This is the service fee left after coupon 1 is applied, floored at 0. With no coupon
            // 1 it is the full fee, so finalPrice below becomes the whole service fee.
            val couponValue = mCouponParams.coupon1?.let { coupon1 ->
                if (servicefee_total.toDouble() - coupon1.availableDiscount > 0) {
                    servicefee_total.toDouble() - coupon1.availableDiscount
                }
                else
                    0.0
            } ?: run {
                servicefee_total.toDouble()
            }

            // The reward may cover only what coupon 1 leaves of the service fee. With a fee of
            // 1000 and a discount of 400, couponValue is 600, finalPrice is 600, and a reward of
            // 700 is cut to 600.
            val finalPrice = if (couponValue > 0) {
                couponValue
            }
            else 0.0

            Timber.d("price: $rewardValue, discountPrice: $couponValue, finalPrice: $finalPrice")
            if (rewardValue > finalPrice) {
                // toInt truncates a fractional remainder, so a remainder of 599.5 caps the reward
                // at 599.
                rewardValue = finalPrice.toInt()
            }

            // This negative text is what updateReward adds to the category 1 price and what
            // finish() takes the absolute value of.
            binding.tvUseReward.text = "-$rewardValue"
            mCouponParams.reward = rewardValue.toString()
            // The title now shows the balance left: a balance of 1000 and a reward of 300 give
            // 1000 + (-300) = 700.
            binding.tvUseRewardTitle.text = String.format(getString(R.string.use_reward_value), (member_rewardbalance + Integer.parseInt(binding.tvUseReward.text.toString())).toString())

            // updatePrice recomputes from servicefee_total rather than from the current price
            // text, which keeps a second reward edit from being subtracted on top of the first.
            updatePrice(CouponType.TYPE_1)
        }
    }

    /**
     * 計算元件值
     */
    private fun calcCoupon(
            coupon: EntityShipOrder.CouponDef,
            tvPrice: TextView
    ) {

        // Writes the coupon's discount into tvPrice: a positive discount is formatted and wrapped
        // in the coupon_discount_by_price template, while zero or less is shown just formatted.
        // Only TYPE_1 also changes the reward entry.
        val couponType = coupon.couponType
        Timber.d("couponType: $couponType")
        couponType?.let {
            when (it) {
                CouponType.TYPE_1 -> {
                    val priceString = if (coupon.availableDiscount > 0) {
                        val discountPrice = coupon.availableDiscount.toString().formatByPrice()
                        String.format(getString(R.string.coupon_discount_by_price), discountPrice)
                    }
                    else {
                        coupon.availableDiscount.toString().formatByPrice()
                    }
                    tvPrice.text = priceString

                    // If coupon 1 covers the whole service fee or more, nothing is left for a
                    // reward, so the reward entry is greyed out and made non-clickable.
                    if (coupon.availableDiscount >= servicefee_total.toDouble()) {
                        binding.tvUseReward.isClickable = false
                        binding.tvUseReward.setTextColor(
                                ContextCompat.getColor(this, R.color.color_9a9a9a))
                    }
                    else {
                        binding.tvUseReward.isClickable = true
                        binding.tvUseReward.setTextColor(
                                ContextCompat.getColor(this, R.color.colorPrimary))
                    }
                }
                CouponType.TYPE_2 -> {
                    val priceString = if (coupon.availableDiscount > 0) {
                        val discountPrice = coupon.availableDiscount.toString().formatByPrice()
                        String.format(getString(R.string.coupon_discount_by_price), discountPrice)
                    }
                    else {
                        coupon.availableDiscount.toString().formatByPrice()
                    }
                    tvPrice.text = priceString
                }
                CouponType.TYPE_3 -> {
                    val priceString = if (coupon.availableDiscount > 0) {
                        val discountPrice = coupon.availableDiscount.toString().formatByPrice()
                        String.format(getString(R.string.coupon_discount_by_price), discountPrice)
                    }
                    else {
                        coupon.availableDiscount.toString().formatByPrice()
                    }
                    tvPrice.text = priceString
                }
                CouponType.TYPE_4 -> {
                    val priceString = if (coupon.availableDiscount > 0) {
                        val discountPrice = coupon.availableDiscount.toString().formatByPrice()
                        String.format(getString(R.string.coupon_discount_by_price), discountPrice)
                    }
                    else {
                        coupon.availableDiscount.toString().formatByPrice()
                    }
                    tvPrice.text = priceString
                }
            }
        } ?: run {
            Timber.w("couponType is null.")
        }
    }

    /**
     * Writes the fee left in one category after its coupon: fee minus discount floored at 0, or
     * the full fee when no coupon is chosen. A fee of 1000 with a discount of 400.5 leaves 599.5,
     * shown as "599" by toInt; updateReward, updateInvoiceStatus and calcCouponPriceTotal parse
     * this text again.
     */
    private fun updatePrice(couponType: CouponType) {
        when (couponType) {
            CouponType.TYPE_1 -> {
                val couponValue = mCouponParams.coupon1?.let { coupon1 ->
                    if (servicefee_total.toDouble() - coupon1.availableDiscount > 0) {
                        servicefee_total.toDouble() - coupon1.availableDiscount
                    }
                    else
                        0.0
                } ?: run {
                    servicefee_total.toDouble()
                }
                binding.tvCouponType1Price.text = couponValue.toInt().toString()

                // Only category 1 carries the reward, so only this branch goes on to subtract it.
                updateReward()
            }
            CouponType.TYPE_2 -> {
                val couponValue = mCouponParams.coupon2?.let { coupon2 ->
                    if (osShippingFeeTotal.toDouble() - coupon2.availableDiscount > 0) {
                        osShippingFeeTotal.toDouble() - coupon2.availableDiscount
                    }
                    else
                        0.0
                } ?: run {
                    osShippingFeeTotal.toDouble()
                }
                binding.tvCouponType2Price.text = couponValue.toInt().toString()
            }
            CouponType.TYPE_3 -> {
                val couponValue = mCouponParams.coupon3?.let { coupon3 ->
                    if (twPackagingFeeTotal.toDouble() - coupon3.availableDiscount > 0) {
                        twPackagingFeeTotal.toDouble() - coupon3.availableDiscount
                    }
                    else
                        0.0
                } ?: run {
                    twPackagingFeeTotal.toDouble()
                }
                binding.tvCouponType3Price.text = couponValue.toInt().toString()
            }
            CouponType.TYPE_4 -> {
                val couponValue = mCouponParams.coupon4?.let { coupon4 ->
                    if (twShippingFeeTotal.toDouble() - coupon4.availableDiscount > 0) {
                        twShippingFeeTotal.toDouble() - coupon4.availableDiscount
                    }
                    else
                        0.0
                } ?: run {
                    twShippingFeeTotal.toDouble()
                }
                binding.tvCouponType4Price.text = couponValue.toInt().toString()
            }
        }
    }

    /**
     * Adds the reward text, which is negative, to the category 1 price and floors the sum at 0:
     * "600" plus "-300" gives "300", and "200" plus "-300" gives "0". It must run right after
     * updatePrice has written the price before the reward, or the reward would be subtracted
     * twice.
     */
    private fun updateReward() {
        val couponValue = binding.tvCouponType1Price.text.toString()
        val rewardValue = binding.tvUseReward.text.toString()

        val finalPrice = couponValue.toDouble() + rewardValue.toDouble()
        if (finalPrice < 0) {
            binding.tvCouponType1Price.text = "0"
        }
        else {
            binding.tvCouponType1Price.text = finalPrice.toInt().toString()
        }

        updateInvoiceStatus()
    }

    /**
     * 計算各項費用總折扣
     */
    private fun calcCouponPriceTotal(): Double {
        // Sums, per category, the full fee minus the price still shown, which covers both coupon
        // discounts and the reward: a service fee of 1000 shown as 300 and a shipping fee of 200
        // shown as 200 give 700 + 0 = 700.
        var couponPriceTotal = 0.0

        couponPriceTotal += servicefee_total.toDouble() - binding.tvCouponType1Price.text.toString().toDouble()
        couponPriceTotal += osShippingFeeTotal.toDouble() - binding.tvCouponType2Price.text.toString().toDouble()
        couponPriceTotal += twPackagingFeeTotal.toDouble() - binding.tvCouponType3Price.text.toString().toDouble()
        couponPriceTotal += twShippingFeeTotal.toDouble() - binding.tvCouponType4Price.text.toString().toDouble()

        return couponPriceTotal
    }

    /**
     * 依配送方式與折抵後費用決定是否顯示發票欄位及提示
     */
    private fun updateInvoiceStatus() {
        // Sets isShowInvoiceLayout from what is still charged: if any checked amount remains, the
        // tip is hidden and the flag set to true; if none does, a tip chosen by delivery type is
        // shown and the flag set to false. The checks compare text, so a fully covered category
        // has to read exactly "0", as updatePrice writes it.
        when (secondPaymentType) {
            // For this delivery type only the service fee left after coupon 1 and the reward
            // counts.
            SecondPaymentType.JP_DIRECT_DELIVERY -> {
                if (servicefee_total != "0") {
                    if (binding.tvCouponType1Price.text.toString() != "0") {
                        mCouponParams.isShowInvoiceLayout = true
                        binding.rlTipLayout.visibility = View.GONE
                        binding.tvTip.text = ""
                        return
                    }
                }

                binding.rlTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = getString(R.string.coupon_tip_1)
                mCouponParams.isShowInvoiceLayout = false
            }
            SecondPaymentType.HOME_DELIVERY_IN_TAIWAN
            -> {
                if (servicefee_total != "0") {
                    if (binding.tvCouponType1Price.text.toString() != "0") {
                        mCouponParams.isShowInvoiceLayout = true
                        binding.rlTipLayout.visibility = View.GONE
                        binding.tvTip.text = ""
                        return
                    }
                }

                // Home delivery also counts the Taiwan shipping fee left after coupon 4, then the
                // custom service fee.
                if (twShippingFeeTotal != "0") {
                    if (binding.tvCouponType4Price.text.toString() != "0") {
                        mCouponParams.isShowInvoiceLayout = true
                        binding.rlTipLayout.visibility = View.GONE
                        binding.tvTip.text = ""
                        return
                    }
                }

                if (aucshiporder_custom_servicefee != "0.00") {
                    mCouponParams.isShowInvoiceLayout = true
                    binding.rlTipLayout.visibility = View.GONE
                    binding.tvTip.text = ""
                    return
                }

                binding.rlTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = getString(R.string.coupon_tip_3)
                mCouponParams.isShowInvoiceLayout = false
            }
            SecondPaymentType.SELF_TAKE_IN_TAIWAN
            -> {
                if (servicefee_total != "0") {
                    if (binding.tvCouponType1Price.text.toString() != "0") {
                        mCouponParams.isShowInvoiceLayout = true
                        binding.rlTipLayout.visibility = View.GONE
                        binding.tvTip.text = ""
                        return
                    }
                }

                if (aucshiporder_custom_servicefee != "0.00") {
                    mCouponParams.isShowInvoiceLayout = true
                    binding.rlTipLayout.visibility = View.GONE
                    binding.tvTip.text = ""
                    return
                }

                binding.rlTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = getString(R.string.coupon_tip_2)
                mCouponParams.isShowInvoiceLayout = false
            }
            else -> {
                // Any other delivery type, or a null one, only logs and leaves the flag and the
                // tip as they were.
                Timber.w("Not define action.")
            }
        }
    }

    /**
     * Serializable bundle passed in and out through intent extras: the chosen coupon per category,
     * the reward as a positive number string, whether the invoice fields should show, and the
     * total discount.
     */
    class CouponParams : Serializable {
        var reward : String = "0"

        var coupon1 : EntityShipOrder.CouponDef? = null
        var coupon2 : EntityShipOrder.CouponDef? = null
        var coupon3 : EntityShipOrder.CouponDef? = null
        var coupon4 : EntityShipOrder.CouponDef? = null
        /**
         * Defaults to true; updateInvoiceStatus overwrites it only for the three delivery types it
         * handles.
         */
        var isShowInvoiceLayout = true
        var couponPriceTotal = 0.0

        /**
         * Computes the total from the stored coupons alone, each discount capped at its own fee,
         * with the reward left out. A service fee of 1000 with a 400 discount adds 400; with a
         * 1200 discount the difference is -200, so only the 1000 fee is added; a null coupon adds
         * 0.
         */
        fun calculateCouponPriceTotal(
                totalServiceFee: Double,
                totalShippingFee: Double,
                totalPackagingFee: Double,
                totalShippingFeeOnTw: Double) {
            var totalDiscountPrice = 0.0
            var totalServiceFeeByDiscount = 0.0
            var totalShippingFeeByDiscount = 0.0
            var totalPackagingFeeByDiscount = 0.0
            var shippingFeeOnTwByDiscount = 0.0

            //優惠券1
            coupon1?.let { coupon1 ->
                val diffDiscount = totalServiceFee - coupon1.availableDiscount
                Timber.d("diffDiscount: $diffDiscount, totalServiceFee: $totalServiceFee, availableDiscount: ${coupon1.availableDiscount}")
                if (diffDiscount >= 0) {
                    totalServiceFeeByDiscount = coupon1.availableDiscount
                }
                else {
                    totalServiceFeeByDiscount = totalServiceFee
                }
            }
            coupon2?.let { coupon2 ->
                val diffDiscount = totalShippingFee - coupon2.availableDiscount
                Timber.d("diffDiscount: $diffDiscount, totalShippingFee: $totalShippingFee, availableDiscount: ${coupon2.availableDiscount}")
                if (diffDiscount >= 0) {
                    totalShippingFeeByDiscount = coupon2.availableDiscount
                }
                else {
                    totalShippingFeeByDiscount = totalShippingFee
                }
            }
            coupon3?.let { coupon3 ->
                val diffDiscount = totalPackagingFee - coupon3.availableDiscount
                Timber.d("diffDiscount: $diffDiscount, totalPackagingFee: $totalPackagingFee, availableDiscount: ${coupon3.availableDiscount}")
                if (diffDiscount >= 0) {
                    totalPackagingFeeByDiscount = coupon3.availableDiscount
                }
                else {
                    totalPackagingFeeByDiscount = totalPackagingFee
                }
            }
            coupon4?.let { coupon4 ->
                val diffDiscount = totalShippingFeeOnTw - coupon4.availableDiscount
                Timber.d("diffDiscount: $diffDiscount, totalShippingFeeOnTw: $totalShippingFeeOnTw, availableDiscount: ${coupon4.availableDiscount}")
                if (diffDiscount >= 0) {
                    shippingFeeOnTwByDiscount = coupon4.availableDiscount
                }
                else {
                    shippingFeeOnTwByDiscount = totalShippingFeeOnTw
                }
            }

            totalDiscountPrice = totalServiceFeeByDiscount + totalShippingFeeByDiscount + totalPackagingFeeByDiscount + shippingFeeOnTwByDiscount
            Timber.d("totalDiscountPrice: $totalDiscountPrice, totalServiceFeeByDiscount: $totalServiceFeeByDiscount, totalShippingFeeByDiscount:$totalShippingFeeByDiscount, totalPackagingFeeByDiscount: $totalPackagingFeeByDiscount, shippingFeeOnTwByDiscount: $shippingFeeOnTwByDiscount")

            // Replaces, rather than adds to, any total stored earlier, such as the one finish()
            // sets from the price views.
            couponPriceTotal = totalDiscountPrice
        }
    }
}
