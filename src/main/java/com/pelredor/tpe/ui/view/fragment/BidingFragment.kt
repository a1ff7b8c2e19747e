/*
 * Shows a bidding dashboard whose badges come from BidingViewModel and whose buttons and tiles
 * each open a separate screen. onCreateView inflates the binding, and onViewCreated then attaches
 * one shared click listener and four LiveData observers. Both the listener and the observers
 * depend on that binding. Pull-to-refresh asks the view model to reload, and any isLoading
 * emission stops the spinner. Each onResume reports the screen to the analytics repository.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityOrderCount
import com.pelredor.tpe.data.source.remote.entity.ItemManageNumberEntity
import com.pelredor.tpe.data.source.remote.entity.MyStatsEntity
import com.pelredor.tpe.databinding.FragmentBidingBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.displayByNumber
import com.pelredor.tpe.ui.view.activity.ActivityBidingAll
import com.pelredor.tpe.ui.view.activity.ActivityBidingLose
import com.pelredor.tpe.ui.view.activity.ActivityBidingOverPriced
import com.pelredor.tpe.ui.view.activity.ActivityBidingTop
import com.pelredor.tpe.ui.view.activity.ActivityBidingWait
import com.pelredor.tpe.ui.view.activity.ActivityContactSeller
import com.pelredor.tpe.ui.view.activity.ActivityCreateShipOrder
import com.pelredor.tpe.ui.view.activity.ActivityOverseaPaid
import com.pelredor.tpe.ui.view.activity.ActivitySellerDelivered
import com.pelredor.tpe.ui.view.activity.BidingRecordActivity
import com.pelredor.tpe.ui.view.activity.DeliverManagementActivity
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.activity.ProductQuestionServiceActivity
import com.pelredor.tpe.ui.viewmodel.BidingViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BidingFragment : Fragment() {

    /**
     * Assigned anew in each onCreateView; reading it before the first inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBidingBinding

    /**
     * Koin supplies the view model lazily and scopes it to this fragment, while the analytics
     * repository is injected lazily on first use.
     */
    private val bidingViewModel: BidingViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    companion object {
        fun newInstance(): BidingFragment {
            return BidingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Needed so onPrepareOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBidingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Only starts a reload; the spinner is turned off by isLoadingObserver when the view model
        // posts isLoading.
        binding.swipeRefreshLayout.setOnRefreshListener { bidingViewModel.onRefresh() }

        // All ten views share onClickListener, which picks the target screen by comparing the
        // clicked view with the binding's views.
        binding.btnLoseBiding.setOnClickListener(onClickListener)
        binding.btnBidingRecord.setOnClickListener(onClickListener)

        binding.imgGavelAll.setOnClickListener(onClickListener)
        binding.imgWaitBiding.setOnClickListener(onClickListener)
        binding.imgOverBiding.setOnClickListener(onClickListener)
        binding.imgGreatestBiding.setOnClickListener(onClickListener)
        binding.imgCreateShipOrder.setOnClickListener(onClickListener)
        binding.imgSellerContacted.setOnClickListener(onClickListener)
        binding.imgOverseaPaid.setOnClickListener(onClickListener)
        binding.imgSellerDelivered.setOnClickListener(onClickListener)

        binding.viewDeliverManagement.setOnClickListener(onClickListener)
        binding.viewQuestions.setOnClickListener(onClickListener)

        // Uses the fragment's own lifecycle, not viewLifecycleOwner, so the view model receives
        // the fragment's lifecycle events directly.
        lifecycle.addObserver(bidingViewModel)

        // Observers are tied to viewLifecycleOwner, so updates stop when the view is destroyed and
        // restart on the next onViewCreated.
        bidingViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        bidingViewModel.entityOrderCount.observe(viewLifecycleOwner, entityOrderCountObserver)
        bidingViewModel.itemManageNumberEntity.observe(viewLifecycleOwner, itemManageNumberEntityObserver)
        bidingViewModel.myStatsEntity.observe(viewLifecycleOwner, myStatsEntityObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any of the opened activities logs the screen
        // again.
        analyticsRepository.setScreen(ScreenPage.BIDING, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item already in the menu, so this fragment shows no options menu entries
        // of its own.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The lose count falls back to "0" when empty, for example "" becomes "0" in the button text.
     * The other counts are hidden instead when they are empty.
     */
    private fun setOrderCount(entity: EntityOrderCount) {
        binding.btnLoseBiding.text =
            String.format(getString(R.string.gavel_lose_biding), if (entity.losecnt.isEmpty()) "0" else entity.losecnt)

        setCountView(entity.biddingcnt, binding.tvCountAll)
        setCountView(entity.waitbidcnt, binding.tvCountWaitBiding)
        setCountView(entity.lowbidcnt, binding.tvOverBiding)
        setCountView(entity.highbidcnt, binding.tvGreatestBiding)
        setCountView(entity.won_not_fill, binding.tvCreateShipOrder)
        setCountView(entity.won_fillcnt, binding.tvSellerContacted)
        setCountView(entity.seller_sendcnt, binding.tvSellerDelivered)
        setCountView(entity.overseasPaid, binding.tvOverseaPaid)
    }

    /**
     * Only an empty string hides the badge; "0" is non-empty, so it is shown as "0".
     */
    private fun setCountView(value: String, textView: TextView) {
        if (value.isNotEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = value
        } else {
            textView.visibility = View.GONE
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        // The emitted value is ignored: both true and false clear the refreshing indicator.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private val entityOrderCountObserver = Observer<EntityOrderCount> {
        setOrderCount(it)
    }

    private val itemManageNumberEntityObserver = Observer<ItemManageNumberEntity> {
        // A count of 3 shows "3"; zero or any negative value blanks the label instead of showing a
        // number.
        binding.textViewQuestions.text = if (it.deputyQuestion > 0) it.deputyQuestion.toString() else ""
    }

    private val myStatsEntityObserver = Observer<MyStatsEntity> {
        // If shipment is null the label keeps its previous text. Otherwise four stage counts are
        // summed, for example 1 + 0 + 2 + 0 = 3, and the sum is passed to displayByNumber.
        it.shipment?.let { shipment ->
            binding.textViewDeliverManagement.displayByNumber(
                shipment.receivedGoods
                        + shipment.notifyTransfer
                        + shipment.arrivedAtLocal
                        + shipment.waitingSecPay
            )
        }
    }

    /**
     * when compares the clicked view against each bound view in order. Any view not listed falls
     * to the empty else branch and does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.btnLoseBiding -> {
                ToolsUtil.changeActivity(view.context, ActivityBidingLose::class.java, null)
            }

            binding.btnBidingRecord -> {
                ToolsUtil.changeActivity(view.context, BidingRecordActivity::class.java, null)
            }

            binding.imgGavelAll -> {
                ToolsUtil.changeActivity(view.context, ActivityBidingAll::class.java, null)
            }

            binding.imgWaitBiding -> {
                ToolsUtil.changeActivity(view.context, ActivityBidingWait::class.java, null)
            }

            binding.imgOverBiding -> {
                ToolsUtil.changeActivity(view.context, ActivityBidingOverPriced::class.java, null)
            }

            binding.imgGreatestBiding -> {
                ToolsUtil.changeActivity(view.context, ActivityBidingTop::class.java, null)
            }

            binding.imgCreateShipOrder -> {
                ToolsUtil.changeActivity(view.context, ActivityCreateShipOrder::class.java, null)
            }

            binding.imgSellerContacted -> {
                ToolsUtil.changeActivity(view.context, ActivityContactSeller::class.java, null)
            }

            binding.imgOverseaPaid -> {
                ToolsUtil.changeActivity(view.context, ActivityOverseaPaid::class.java, null)
            }

            binding.imgSellerDelivered -> {
                ToolsUtil.changeActivity(view.context, ActivitySellerDelivered::class.java, null)
            }

            binding.viewDeliverManagement -> {
                // Delivery management needs a logged-in user; without one the click opens
                // LoginActivity instead.
                if (AuthInfo.isLogin()) {
                    val intent = Intent(context, DeliverManagementActivity::class.java).apply {
                        // The page constant is passed under the key "EXTRA_PAGE" so the activity
                        // opens on the overseas-received page.
                        putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.OVER_SEA_RECEIVED)
                    }
                    startActivity(intent)
                } else {
                    ToolsUtil.changeActivity(view.context, LoginActivity::class.java, null)
                }
            }

            // Unlike delivery management, this tile has no login check and always starts the
            // question activity with the platform type under "EXTRA_PLATFORM_TYPE".
            binding.viewQuestions -> {
                val intent = Intent(context, ProductQuestionServiceActivity::class.java).apply {
                    putExtra("EXTRA_PLATFORM_TYPE", PlatformType.YAHOO_AUCTION_JP)
                }
                startActivity(intent)
            }

            else -> {}
        }
    }
}
