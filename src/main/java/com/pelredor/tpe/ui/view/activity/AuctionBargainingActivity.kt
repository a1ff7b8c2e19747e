/*
 * This screen lets the user offer a bargain price on an auction item, identified by two string
 * extras in the launching intent. onCreate reads those extras, attaches observers to the view
 * model's LiveData, and only then calls init. The view model then publishes the loading state, any
 * failure message, the item detail, the minimum bargain price and the outcome of a bargain
 * request. Item detail fills the content views. The minimum price seeds the price field, and a
 * TextWatcher then clamps and rewrites each edit through updateEditTextBargain. Confirm sends the
 * typed price, and a successful request shows a dialog whose dismissal closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.databinding.ActivityAuctionBargainingBinding
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.viewmodel.AuctionBargainingViewModel
import com.pelredor.tpe.utility.ToolsUtil

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class AuctionBargainingActivity : BaseActivity() {

    private lateinit var binding: ActivityAuctionBargainingBinding
    private val auctionBargainingViewModel: AuctionBargainingViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Only the confirm button is handled. Empty text or a value outside the Int range makes toInt
     * throw; the exception is only logged and no request is sent.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.buttonConfirm -> {
                try {
                    val bargainPrice = binding.editTextBargain.text.toString().toInt()
                    auctionBargainingViewModel.createBargainQuestion(bargainPrice)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
        }
    }

    private val textChangedListenerByBargainPrice = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /* do nothing */
        }

        // Input is clamped into 0..Int.MAX_VALUE before being written back. For example,
        // "99999999999" becomes 2147483647, "-5" becomes 0 because its signum is negative, and an
        // empty field becomes 0.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val price =
                if (s.isNotEmpty()) {
                    s.toString().toBigInteger().run {
                        when {
                            this > Int.MAX_VALUE.toBigInteger() -> Int.MAX_VALUE
                            signum() < 0 -> 0
                            else -> toInt()
                        }
                    }
                } else {
                    0
                }
            // Routing the clamped value through updateEditTextBargain replaces the raw input, so
            // the field shows the clamped number rather than what was typed.
            updateEditTextBargain(price.toDouble())
        }

        override fun afterTextChanged(s: Editable) {
            /* do nothing */
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel and falls back to the generic system error text when the message is
     * null. Retry delegates to the view model; the panel is hidden again only when updateView
     * runs.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                auctionBargainingViewModel.retry()
            }
        }
    }

    /**
     * Null emissions are ignored, so the content keeps its last rendered state.
     */
    private val entityShopItemDetailObserver = Observer<EntityShopItemDetail?> { it ->
        it ?: return@Observer
        updateView(it)
    }

    private val minimumBargainPriceObserver = Observer<Double?> { it ->
        it ?: return@Observer
        updateEditTextBargain(it)
    }

    /**
     * A success with a null entity shows nothing. A failure shows a toast, with the generic error
     * text when no message is given.
     */
    private val createBargainQuestionStateObserver = Observer<AuctionBargainingViewModel.CreateBargainQuestionState?> { it ->
        it ?: return@Observer
        if (it.isSuccess) {
            it.createBargainEntity?.let { createBargainEntity ->
                showBargainQuestionByRemainingCountDialog(createBargainEntity.remainingCount)
            }

        } else {
            Toast.makeText(
                this,
                it.failedMessage ?: getString(R.string.common_system_err),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuctionBargainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }
        val aucorderId = intent.getStringExtra(EXTRA_AUCORDER_ID)
        val platformId = intent.getStringExtra(EXTRA_PLATFORM_ID)
        Timber.d("aucorderId: $aucorderId, platformId: $platformId")
        // If either extra is missing, setup stops here: no click listener, no observers and no
        // init, so the screen shows only the inflated layout.
        if (aucorderId == null || platformId == null) {
            Timber.w("aucorderId or platformId is null.")
            return
        }

        binding.buttonConfirm.setOnClickListener(onClickListener)

        // Registers the view model so it receives this activity's lifecycle events.
        lifecycle.addObserver(auctionBargainingViewModel)

        auctionBargainingViewModel.isLoading.observe(this, isLoadingObserver)
        auctionBargainingViewModel.failedMessage.observe(this, failedMessageObserver)
        auctionBargainingViewModel.entityShopItemDetail.observe(this, entityShopItemDetailObserver)
        auctionBargainingViewModel.minimumBargainPrice.observe(this, minimumBargainPriceObserver)
        auctionBargainingViewModel.createBargainQuestionState.observe(this, createBargainQuestionStateObserver)

        // Called after every observer is attached, so the first values the view model publishes
        // already have listeners.
        auctionBargainingViewModel.init(aucorderId, platformId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it to analytics again.
        analyticsRepository.setScreen(
            ScreenPage.AUCTION_BARGAINING,
            this@AuctionBargainingActivity::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button, drawn with the cancel icon, behaves like back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun updateView(entityShopItemDetail: EntityShopItemDetail) {
        binding.viewContent.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE

        // When the item has no images, an empty string is passed to the image view.
        val imgSrc = entityShopItemDetail.item.img.firstOrNull() ?: ""
        binding.simpleDraweeView.setImageFromUri(imgSrc)
        // Reads platformType once, at render time; it is not observed, so a value that arrives
        // later does not update the tag.
        auctionBargainingViewModel.platformType.value?.let {
            binding.textViewPlatformType.platformTag(it)
        }
        binding.textViewAucorderTitle.text = entityShopItemDetail.item.title
        binding.textViewCurrentPrice.text = getString(
            R.string.auction_bargaining_now_price_format,
            entityShopItemDetail.item.currentPrice.numberFormat(),
            entityShopItemDetail.item.currentPriceLocal.numberFormat()
        ).run {
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // The current-price row shows only when bidding is enabled, and the bid-or-buy row only
        // when purchase is enabled.
        binding.viewCurrentPrice.visibility = if (entityShopItemDetail.enableToBid) View.VISIBLE else View.GONE
        binding.viewBidBuy.visibility = if (entityShopItemDetail.enableToPurchase) View.VISIBLE else View.GONE
        binding.textViewBidBuyPrice.text = getString(
            R.string.value_bidorbuy,
            entityShopItemDetail.item.bidorbuy.numberFormat(),
            entityShopItemDetail.item.bidorbuyLocal.numberFormat()
        ).run {
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        binding.textViewQuantity.text =
            getString(R.string.value_reserve, entityShopItemDetail.item.quantity)
        // The remaining time is computed once from the end time and split into a day part and a
        // time part; nothing here refreshes it afterwards.
        val remainingMillis = ToolsUtil.getRemainMillis(entityShopItemDetail.item.endTimeLocal)
        binding.textViewEndTime.text = getString(
            R.string.e_invoice_detail_period_number_format,
            ToolsUtil.formatRemainingDay(remainingMillis),
            ToolsUtil.formatRemainingTimeWithoutDayCountDown(remainingMillis)
        )
        binding.textViewBargainingDiscountDescription.text =
            entityShopItemDetail.minimumBargainDescription
    }

    private fun updateEditTextBargain(bargainPrice: Double) {
        binding.editTextBargain.apply {
            // Detach the watcher so setting the text does not re-enter onTextChanged
            removeTextChangedListener(textChangedListenerByBargainPrice)
            setText(bargainPrice.formatByPrice())
            // Moves the cursor to the end of the newly formatted text so typing continues after
            // the last digit.
            setSelection(bargainPrice.formatByPrice().length)
            addTextChangedListener(textChangedListenerByBargainPrice)
        }
    }

    /**
     * Any dismissal, whether by the confirm button or otherwise, triggers the listener that
     * finishes the activity.
     */
    private fun showBargainQuestionByRemainingCountDialog(remainingCount: Int) {
        AlertDialog.Builder(this).apply {
            // The remaining count is inserted into the resource string with String.format.
            setMessage(getString(R.string.purchasing_agent_question_remaining_count).format(remainingCount.toString()))
            setPositiveButton(R.string.str_confirm) { dialog, _ ->
                dialog.dismiss()
            }
            setOnDismissListener {
                finish()
            }
            show()
        }
    }

    /**
     * Keys for the intent extras; onCreate requires both to be present.
     */
    companion object {
        const val EXTRA_AUCORDER_ID = "EXTRA_AUCORDER_ID"
        const val EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID"
    }
}
