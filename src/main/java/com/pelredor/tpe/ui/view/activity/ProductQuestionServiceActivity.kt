/*
 * Shows a paged list of question-and-answer entries for the platform type passed in the launching
 * intent, and opens a detail or web screen when an entry is tapped. onCreate reads the platform
 * type, sets up the toolbar, swipe refresh and RecyclerView, registers the view model as a
 * lifecycle observer, subscribes to its four LiveData streams and then calls init. Data flows from
 * that LiveData into observers that toggle the loading, error and empty views and append rows to
 * the adapter. Scrolling and pull-to-refresh call back into the view model. Without a platform
 * type, only a warning is logged and the list is never set up.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.AllDeputyQuestionEntity
import com.pelredor.tpe.databinding.ActivityProductQuestionServiceBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.adapter.QuestionServiceRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ProductQuestionServiceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProductQuestionServiceActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
    }

    private lateinit var binding: ActivityProductQuestionServiceBinding
    private val productQuestionServiceViewModel by viewModel<ProductQuestionServiceViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    private lateinit var questionServiceRecyclerViewAdapter: QuestionServiceRecyclerViewAdapter


    /**
     * On every scroll event, the reloadData extension on the RecyclerView is given the view
     * model's reloadData as the callback. The extension supplies the page and limit values.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.reloadData { page, limit ->
                productQuestionServiceViewModel.reloadData(page, limit)
            }
        }
    }

    private val onItemListener = object : QuestionServiceRecyclerViewAdapter.OnItemListener {
        override fun onClick(
            position: Int,
            questionAndAnswer: AllDeputyQuestionEntity.QuestionAndAnswer
        ) {
            Timber.d("position: $position")
            // Taps on entries with a null platformType do nothing. The chosen platform category
            // decides which screen opens.
            questionAndAnswer.platformType?.apply {
                when (platformCategory) {
                    PlatformCategory.AUCTION -> {
                        val intent = Intent(
                            this@ProductQuestionServiceActivity,
                            ActivityShopItemDetail::class.java
                        )
                            .apply {
                                putExtra("EXTRA_ITEM_ID", questionAndAnswer.itemId)
                                putExtra("EXTRA_PLATFORM_ID", questionAndAnswer.platformId)
                                putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                                putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                                putExtra("EXTRA_IS_FORM_RELATED", false)
                            }
                        startActivity(intent)
                    }
                    PlatformCategory.SHOPPING -> {
                        // A shopping entry without an item id cannot open the native detail
                        // screen. Its url is shown in WebActivity instead.
                        if (questionAndAnswer.itemId.isNotEmpty()) {
                            val intent = Intent(this@ProductQuestionServiceActivity, ShoppingProductDetailActivity::class.java).apply {
                                putExtra("EXTRA_PLATFORM_TYPE", questionAndAnswer.platformType)
                                putExtra("EXTRA_ITEM_ID", questionAndAnswer.itemId)
                            }
                            startActivity(intent)
                        } else {
                            WebActivity.startIntent(this@ProductQuestionServiceActivity, getString(R.string.shopping_product_detail_item_original_page), questionAndAnswer.url)
                        }
                    }
                }
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error text. The retry listener is reassigned
     * on every emission. This observer never hides the error view; that happens in
     * allDeputyQuestionEntityObserver when data arrives.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                productQuestionServiceViewModel.getAllDeputyQuestion()
            }
        }
    }

    /**
     * Each emission first hides the error and empty views, so a later successful load clears an
     * earlier error. A null entity shows the empty view. Otherwise the title count becomes
     * pagination.totalRow and the entries are appended, not replaced. Old rows are removed only
     * through clearAllItem.
     */
    private val allDeputyQuestionEntityObserver = Observer<AllDeputyQuestionEntity?> {
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = View.GONE
        if (it == null) {
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            binding.toolbarTitle.text = getTitleText(productQuestionServiceViewModel.platformType, it.pagination.totalRow)
            questionServiceRecyclerViewAdapter.add(it.questionAndAnswer)
        }
    }

    private val clearAllItemObserver = Observer<Boolean> {
        when {
            // Only a true value clears the adapter; false is ignored.
            it -> questionServiceRecyclerViewAdapter.clear()
            else -> {
                // なにもしない
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductQuestionServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // This entry animation pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        // The title is blanked because the custom toolbarTitle view shows the title text.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
        Timber.d("platformType: $platformType")
        platformType?.apply {
            // The title starts with a count of 0 until the first page arrives.
            binding.toolbarTitle.text = getTitleText(this, 0)
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.ask_for_user_question_empty)

            binding.swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The swipe spinner is hidden at once, so progress is shown only by the
                    // isLoading observer's loading view.
                    isRefreshing = false
                    productQuestionServiceViewModel.refreshData()
                }
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@ProductQuestionServiceActivity, LinearLayoutManager.VERTICAL, false)
                // The adapter is lateinit and is assigned only in this branch. The observers that
                // use it are registered afterwards, so they must stay below this point.
                questionServiceRecyclerViewAdapter =
                    QuestionServiceRecyclerViewAdapter(onItemListener)
                adapter = questionServiceRecyclerViewAdapter
                addOnScrollListener(onScrollListener)
            }
            // ViewModel
            lifecycle.addObserver(productQuestionServiceViewModel)

            productQuestionServiceViewModel.apply {
                isLoading.observe(this@ProductQuestionServiceActivity, isLoadingObserver)
                failedMessage.observe(this@ProductQuestionServiceActivity, failedMessageObserver)
                allDeputyQuestionEntity.observe(this@ProductQuestionServiceActivity, allDeputyQuestionEntityObserver)
                clearAllItem.observe(this@ProductQuestionServiceActivity, clearAllItemObserver)
                // init is called last, after all four streams are observed.
                init(platformType)
            }
        } ?: kotlin.run {
            Timber.w("platformType is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail or web screen reports this screen
        // again.
        analyticsRepository.setScreen(ScreenPage.PRODUCT_QUESTION_SERVICE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        // The exit animation is set after super.finish so it applies to this closing transition.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Picks the category's title template and formats the count into it. For example, count 12 on
     * an auction platform formats 12 into product_question_service_title_auction.
     */
    private fun getTitleText(
        platformType: PlatformType,
        count: Int
    ): String = platformType.run {
            return@run when (platformCategory) {
                PlatformCategory.AUCTION -> {
                    String.format(getString(R.string.product_question_service_title_auction), count)
                }
                PlatformCategory.SHOPPING -> {
                    String.format(getString(R.string.product_question_service_title_shopping), count)
                }
            }
    }
}
