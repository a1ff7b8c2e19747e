/*
 * Shows a purchasing-agent dashboard with badge counts for the cart, quotation and order stages, a
 * countdown card for a product whose discount is ending, and shortcuts into the related
 * activities. The view model feeds it through LiveData: loading state, tab counts, stats, the
 * offer-ending product and a periodic timer date. The fragment registers the view model on its
 * lifecycle and observes these values with the view lifecycle. Swipe-to-refresh and an expired
 * countdown both call onRefresh on the view model. All taps go through one shared listener, and
 * the manual-add flow opens the cart when it returns a successful result.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.data.source.remote.entity.MyStatsEntity
import com.pelredor.tpe.data.source.remote.entity.ShoppingTabCountEntity
import com.pelredor.tpe.databinding.FragmentPurchasingAgentBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.displayByNumber
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.DeliverManagementActivity
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.activity.ManualAddProductActivity
import com.pelredor.tpe.ui.view.activity.ProductQuestionServiceActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentBuyAgainNextTimeActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentCompletedQuotationPriceActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentDeclarationActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentNotBuyActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentWaitingQuotationPriceActivity
import com.pelredor.tpe.ui.view.activity.ShopCartActivity
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A simple [Fragment] subclass.
 */
class PurchasingAgentFragment : Fragment() {
    /**
     * Assigned in onCreateView; every listener and observer reads it, so none of them may run
     * before the view has been inflated.
     */
    private lateinit var binding: FragmentPurchasingAgentBinding

    /**
     * The Koin viewModel delegate scopes this view model to the fragment.
     */
    private val purchasingAgentViewModel: PurchasingAgentViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        // Opts in to options-menu callbacks; the menu this screen actually shows is the popup
        // built in onClickListener.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPurchasingAgentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // A pull only asks the view model to reload; the spinner is turned off later by
        // isLoadingObserver, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            purchasingAgentViewModel.onRefresh()
        }

        // Every tappable view shares one listener that dispatches by comparing the clicked view
        // with binding fields, so a view added here also needs its own branch in onClickListener.
        binding.viewMenu.setOnClickListener(onClickListener)
        binding.viewActionShopCart.setOnClickListener(onClickListener)
        binding.viewActionWaitingQuotationPrice.setOnClickListener(onClickListener)
        binding.viewActionBuyAgainNextTime.setOnClickListener(onClickListener)
        binding.viewActionCompletedQuotationPrice.setOnClickListener(onClickListener)
        binding.buttonOfferEndsSoonProductGoPayment.setOnClickListener(onClickListener)
        binding.textViewAllOrderTitle.setOnClickListener(onClickListener)
        binding.viewActionSellerContacted.setOnClickListener(onClickListener)
        binding.viewActionOverseaPaid.setOnClickListener(onClickListener)
        binding.viewActionSellerDelivered.setOnClickListener(onClickListener)
        binding.viewDeliverManagement.setOnClickListener(onClickListener)
        binding.viewQuestions.setOnClickListener(onClickListener)
        binding.buttonManualAddShopCart.setOnClickListener(onClickListener)

        // The view model observes the fragment lifecycle, while the LiveData observers below use
        // viewLifecycleOwner, so they are removed when the view is destroyed.
        lifecycle.addObserver(purchasingAgentViewModel)
        purchasingAgentViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        purchasingAgentViewModel.shoppingTabCountEntity.observe(
            viewLifecycleOwner,
            shoppingTabCountEntityObserver
        )
        purchasingAgentViewModel.myStatsEntity.observe(viewLifecycleOwner, myStatsEntityObserver)
        purchasingAgentViewModel.offerEndsSoonProduct.observe(
            viewLifecycleOwner,
            offerEndsSoonProductObserver
        )
        // Each timer emission redraws the countdown text from the current product.
        purchasingAgentViewModel.timerUpdate.observe(viewLifecycleOwner, timerUpdateObserver)
    }

    override fun onResume() {
        super.onResume()

        // Reports the screen to analytics on every resume, tagged with this class's simple name.
        analyticsRepository.setScreen(
            ScreenPage.PURCHASING_AGENT,
            this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        // The cart is opened only when the manual-add flow returns RESULT_OK; any other request or
        // result code is just logged.
        if (requestCode == REQUEST_CODE_MANUAL_ADD_PRODUCT_IN_SHOP_CAR
            && resultCode == Activity.RESULT_OK
        ) {
            val intent = Intent(context, ShopCartActivity::class.java)
            startActivity(intent)
        }
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            // The popup is built on each tap, and its item clicks go to onMenuItemClickListener.
            binding.viewMenu -> {
                val popupMenu = PopupMenu(requireContext(), binding.viewMenu)
                popupMenu.menuInflater.inflate(R.menu.menu_purchasing_agent, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(onMenuItemClickListener)
                popupMenu.show()
            }
            binding.viewActionShopCart -> {
                val intent = Intent(context, ShopCartActivity::class.java)
                startActivity(intent)
            }
            binding.viewActionWaitingQuotationPrice -> {
                val intent =
                    Intent(context, PurchasingAgentWaitingQuotationPriceActivity::class.java)
                startActivity(intent)
            }
            binding.viewActionBuyAgainNextTime -> {
                val intent = Intent(context, PurchasingAgentBuyAgainNextTimeActivity::class.java)
                startActivity(intent)
            }
            binding.viewActionCompletedQuotationPrice -> {
                val intent =
                    Intent(context, PurchasingAgentCompletedQuotationPriceActivity::class.java)
                startActivity(intent)
            }
            binding.buttonOfferEndsSoonProductGoPayment -> {
                // This reads the product currently held by the view model; when none has been
                // loaded, the tap only logs a warning. The product's sellerId is passed to the
                // declaration screen.
                purchasingAgentViewModel.offerEndsSoonProduct.value?.let {
                    val intent =
                        Intent(v.context, PurchasingAgentDeclarationActivity::class.java).apply {
                            putExtra(
                                "EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID",
                                it.sellerId
                            )
                        }
                    startActivity(intent)
                } ?: run {
                    Timber.w("offerEndsSoonProduct is null.")
                }
            }
            // All four views open the same order list, and the inner when chooses the order-type
            // filter; for example, tapping viewActionOverseaPaid passes OVER_SEA_PAID.
            binding.textViewAllOrderTitle,
            binding.viewActionSellerContacted,
            binding.viewActionOverseaPaid,
            binding.viewActionSellerDelivered -> {
                val intent = Intent(context, PurchasingAgentOrderActivity::class.java)

                when (v) {
                    binding.textViewAllOrderTitle -> {
                        intent.putExtra(
                            "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                            PurchasingAgentOrderActivity.PurchasingAgentOrderType.ALL
                        )
                    }
                    binding.viewActionSellerContacted -> {
                        intent.putExtra(
                            "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                            PurchasingAgentOrderActivity.PurchasingAgentOrderType.CONTACT_SELLER
                        )
                    }
                    binding.viewActionOverseaPaid -> {
                        intent.putExtra(
                            "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                            PurchasingAgentOrderActivity.PurchasingAgentOrderType.OVER_SEA_PAID
                        )
                    }
                    binding.viewActionSellerDelivered -> {
                        intent.putExtra(
                            "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                            PurchasingAgentOrderActivity.PurchasingAgentOrderType.SELLER_DELIVERED
                        )
                    }
                }

                startActivity(intent)
            }
            binding.viewDeliverManagement -> {
                // The delivery-management page opens only for a logged-in user; otherwise the user
                // is sent to the login screen instead.
                if (AuthInfo.isLogin()) {
                    val intent = Intent(context, DeliverManagementActivity::class.java)
                    intent.putExtra(
                        "EXTRA_PAGE",
                        DeliverManagementActivity.Page.OVER_SEA_RECEIVED
                    )
                    startActivity(intent)
                } else {
                    ToolsUtil.changeActivity(v.context, LoginActivity::class.java, null)
                }
            }
            // The question service is always opened with a fixed platform type.
            binding.viewQuestions -> {
                val intent =
                    Intent(context, ProductQuestionServiceActivity::class.java).apply {
                        putExtra(
                            "EXTRA_PLATFORM_TYPE",
                            PlatformType.YAHOO_SHOPPING_JP
                        )
                    }
                startActivity(intent)
            }
            binding.buttonManualAddShopCart -> {
                val intent = Intent(context, ManualAddProductActivity::class.java)
                // Started for a result with the request code that onActivityResult checks.
                startActivityForResult(intent, REQUEST_CODE_MANUAL_ADD_PRODUCT_IN_SHOP_CAR)
            }
        }
    }

    private val onMenuItemClickListener = PopupMenu.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.action_not_buy -> {
                val intent = Intent(context, PurchasingAgentNotBuyActivity::class.java)
                startActivity(intent)
            }
        }
        // Every click, including the one handled above, is reported to the popup as not consumed.
        return@OnMenuItemClickListener false
    }

    /**
     * The emitted value is ignored: any emission, true or false, stops the refresh spinner.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private val shoppingTabCountEntityObserver = Observer<ShoppingTabCountEntity> {
        binding.textViewShopCartBadge.displayByNumber(it.cart)
        binding.textViewWaitingQuotationPriceBadge.displayByNumber(it.waitingForQuotes)
        binding.textViewBuyAgainNextTimeBadge.displayByNumber(it.nextTimeToBuy)
        binding.textViewCompletedQuotationPriceBadge.displayByNumber(it.completeForQuotes)
        // The question count appears only when it is positive; for example, 3 shows "3", while 0
        // clears the text.
        binding.textViewQuestions.text =
            if (it.deputyQuestion > 0) it.deputyQuestion.toString() else ""
    }

    private val myStatsEntityObserver = Observer<MyStatsEntity> {
        // Both stats sections are nullable, and a missing section leaves its badges showing
        // whatever they showed before.
        it.shopping?.let { shopping ->
            binding.textViewSellerContactedBadge.displayByNumber(shopping.contactingSeller)
            binding.textViewOverseaPaidBadge.displayByNumber(shopping.paidToSeller)
            binding.textViewSellerDeliveredBadge.displayByNumber(shopping.sellerShipped)
        }

        it.shipment?.let { shipment ->
            val sum =
                shipment.receivedGoods + shipment.notifyTransfer + shipment.arrivedAtLocal + shipment.waitingSecPay
            // The delivery badge shows the total of four shipment stages; for example, 2 received
            // + 1 notify + 0 arrived + 3 waiting gives 6.
            binding.textViewDeliverManagement.displayByNumber(sum)
        }
    }

    private val offerEndsSoonProductObserver =
        Observer<CompleteQuoteOrderEntity.Product?> { product ->
            product?.let {
                // The image is set only for a non-null product; for a null product the call below
                // hides the card.
                binding.simpleDraweeViewByOfferEndsSoonProduct.setImageFromUri(it.imageUrl)
            }
            updateOfferEndsSoonProductUi(product)
        }

    private val timerUpdateObserver = Observer<Date> {
        // The emitted Date is unused; the remaining time is recomputed from the device clock and
        // the product the view model currently holds.
        updateOfferEndsSoonProductUi(purchasingAgentViewModel.offerEndsSoonProduct.value)
    }

    /**
     * Starts from GONE and shows the card only when the product exists, its discountDate parses,
     * and that date has not yet passed. Once the deadline has passed, it asks the view model to
     * refresh and leaves the card hidden. Any exception, such as the non-null assertion failing on
     * an unparseable date, is logged and also leaves the card hidden.
     */
    private fun updateOfferEndsSoonProductUi(product: CompleteQuoteOrderEntity.Product?) {
        var visibility = View.GONE

        product?.let {
            try {
                val nowCalendar = Calendar.getInstance()
                val now = nowCalendar.time
                val discountDate = it.discountDate.iso8601FormatConvertToDate()!!
                // Only a strictly later "now" triggers a refresh; an exactly equal time falls
                // through and shows 00:00:00.
                if (now.time > discountDate.time) {
                    purchasingAgentViewModel.onRefresh()
                } else {
                    // The difference is split into whole hours, then leftover minutes, then
                    // leftover seconds. For example, 3,723,000 ms gives 1 hour, leaves 123,000 ms
                    // for 2 minutes, and leaves 3 seconds, shown as 01, 02 and 03. Hours are not
                    // wrapped at 24, so 26 hours displays as 26.
                    val diff = discountDate.time - now.time
                    val hours = TimeUnit.MILLISECONDS.toHours(diff)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff - TimeUnit.HOURS.toMillis(
                        hours
                    ))
                    val sec =
                        TimeUnit.MILLISECONDS.toSeconds(diff - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                            minutes
                        ))

                    // The string resource is filled with the three zero-padded parts in order, and
                    // the result is rendered through HtmlCompat in legacy mode.
                    val js = String.format(
                        getString(R.string.purchasing_agent_offer_ends_soon_product),
                        String.format("%02d", hours),
                        String.format("%02d", minutes),
                        String.format("%02d", sec)
                    )
                    binding.textViewByOfferEndsSoonProduct.text = HtmlCompat.fromHtml(
                        js, HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                    visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Visibility is applied once at the end, so every path, including null, expired and
        // failed, sets it.
        binding.cardViewOfferEndsSoonProduct.visibility = visibility
    }

    companion object {
        /**
         * The request code that lets onActivityResult recognise a return from the manual-add
         * screen.
         */
        private const val REQUEST_CODE_MANUAL_ADD_PRODUCT_IN_SHOP_CAR = 1100

        /**
         * A factory that takes no arguments and sets nothing on the fragment.
         */
        fun newInstance(): PurchasingAgentFragment {
            return PurchasingAgentFragment()
        }
    }
}
