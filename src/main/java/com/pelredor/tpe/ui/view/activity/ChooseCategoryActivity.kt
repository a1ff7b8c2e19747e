/*
 * Lets the user walk down one platform's category tree and then act on the chosen category in one
 * of three ways: ask the view model to create a custom category, return the category to the
 * calling screen as a result, or open ItemsByCategoryActivity for it. Launch extras set the
 * platform, the confirm button's label and which of those actions it takes. Tapping a list row
 * records that category, appends a breadcrumb view for it and asks the view model for its
 * children. The view model's LiveData then refills the list behind the adapter, toggles the
 * loading, error and confirm views, and reports how custom-category creation went.
 * selectedCategoryEntity, categoryEntityItems and the breadcrumb LinearLayout together describe
 * the current path, and each reset or selection updates them together.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CategoryEntity
import com.pelredor.tpe.databinding.ActivityChooseCategoryBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.ui.view.adapter.CategoryRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ChooseCategoryViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChooseCategoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChooseCategoryBinding
    private val chooseCategoryViewModel: ChooseCategoryViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var progressDialog: ProgressDialog
    /**
     * These two launch flags pick what the confirm button does. Custom-category creation is
     * checked first, so when both flags are true the category is created rather than returned.
     */
    private var isCreateCustomCategory = false
    private var isFromCommodityFilterActivity = false
    private lateinit var categoryRecyclerViewAdapter: CategoryRecyclerViewAdapter
    /**
     * The adapter receives this same list instance, and every refresh mutates it in place and then
     * calls notifyDataSetChanged. Assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    private val categoryEntityItems: ArrayList<CategoryEntity.ListItem> = arrayListOf()

    /** 選択したカテゴリ **/
    private var selectedCategoryEntity: CategoryEntity.ListItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // The slide-up entry here pairs with the slide-down exit set in finish().
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading_update))
        }

        // Every caller passes the platform whose categories are chosen; without one there is
        // nothing to load, so no listener, adapter or observer is set up. onResume still reads the
        // view model's platformType, so any failure there is caught and logged.
        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
        isCreateCustomCategory =
            intent.getBooleanExtra(EXTRA_IS_CREATE_CUSTOM_CATEGORY, false)
        isFromCommodityFilterActivity =
            intent.getBooleanExtra(EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY, false)
        Timber.d("platformType: $platformType, isCreateCustomCategory: $isCreateCustomCategory, isFromCommodityFilterActivity: $isFromCommodityFilterActivity")
        if (platformType == null) {
            return
        }

        binding.viewAllCategory.setOnClickListener(onClickListener)
        binding.buttonConfirm.setOnClickListener(onClickListener)

        // Three outcomes for the label: creating a custom category shows "add", having neither
        // flag shows "search", and coming only from the commodity filter keeps the layout's own
        // text.
        if (isCreateCustomCategory) {
            binding.buttonConfirm.text = getString(R.string.common_add)
        }
        if (!isCreateCustomCategory && !isFromCommodityFilterActivity) {
            binding.buttonConfirm.text = getString(R.string.common_search)
        }

        // A platform missing from this when gets an empty title but still loads its categories.
        binding.textViewTitle.text = when (platformType) {
            PlatformType.YAHOO_AUCTION_JP -> getString(R.string.category_P0001_title)
            PlatformType.YAHOO_SHOPPING_JP -> getString(R.string.category_P0003_title)
            PlatformType.RAKUTEN_JP -> getString(R.string.category_P0004_title)
            PlatformType.AMAZON_JP -> getString(R.string.category_P0005_title)
            PlatformType.MERCARI_JP -> getString(R.string.category_P0010_title)
            PlatformType.RAKUMA_JP -> getString(R.string.category_P0011_title)
            PlatformType.AMAZON_US -> getString(R.string.category_P0012_title)
            PlatformType.MERCARI_US -> getString(R.string.category_P0013_title)
            else -> ""
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@ChooseCategoryActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(true)
            categoryRecyclerViewAdapter =
                CategoryRecyclerViewAdapter(
                    categoryEntityItems,
                    onItemClickListener
                )
            adapter = categoryRecyclerViewAdapter
        }

        // The platform is stored on the view model before the observers are attached and before
        // the first load. onResume and the plain "search" branch of the confirm button read it
        // back from there.
        chooseCategoryViewModel.apply {
            this.platformType = platformType
            isLoading.observe(this@ChooseCategoryActivity, isLoadingObserver)
            categoryEntity.observe(this@ChooseCategoryActivity, categoryEntityObserver)
            failedMessage.observe(this@ChooseCategoryActivity, failedMessageObserver)
            isRootLevel.observe(this@ChooseCategoryActivity, isRootLevelObserver)
            isProgressByCreateCustomCategory.observe(
                this@ChooseCategoryActivity,
                isProgressByCreateCustomCategoryObserver
            )
            stateByCreateCustomCategory.observe(
                this@ChooseCategoryActivity,
                stateByCreateCustomCategoryObserver
            )
            // Called with no itemId, the same call the "all categories" reset and the error retry
            // make.
            getCategory()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The platform name is sent as the third argument alongside the screen page and class
            // name.
            analyticsRepository.setScreen(
                screenPage = ScreenPage.CUSTOM_CATEGORY,
                screenClass = this::class.java.simpleName,
                chooseCategoryViewModel.platformType.name
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Every exit from this screen goes through here, including the result path and a successful
     * custom-category creation, so each one plays the matching slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // 戻るを押下時
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only reached at root level (see failedMessageObserver), so the retry reloads the starting
     * level without an itemId.
     */
    private fun setErrorView(errorMessage: String) {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage
            btnDoRetry.setOnClickListener {
                chooseCategoryViewModel.getCategory()
            }
        }
    }

    /**
     * Picking a row makes it the selection and adds a breadcrumb for it. The current list is
     * cleared straight away, so the old level cannot be tapped while its children load.
     */
    private fun setSelectedCategoryUi(categoryEntityItem: CategoryEntity.ListItem) {
        // 選択済みのカテゴリを保持
        selectedCategoryEntity = categoryEntityItem
        categoryEntityItems.clear()
        categoryRecyclerViewAdapter.notifyDataSetChanged()

        val selectedCategoryView =
            View.inflate(this, R.layout.item_selected_category, null)
        val textViewCategoryName: TextView =
            selectedCategoryView.findViewById(R.id.textViewCategoryName)

        // 1-based position of the new breadcrumb, taken before it is added. With two breadcrumbs
        // already shown, the new one gets position 3 and ends up as child index 2.
        categoryEntityItem.position = binding.llSelectedCategoryBlock.childCount + 1
        textViewCategoryName.text = categoryEntityItem.name

        val viewItem: View = selectedCategoryView.findViewById(R.id.viewItem)
        // Tapping a breadcrumb goes back to that level. Its own view sits at index position-1, so
        // removeViewFromLayout(position) drops only the breadcrumbs after it. For example, tapping
        // position 2 of 3 removes the third, and that level's children are then loaded again.
        viewItem.setOnClickListener {
            selectedCategoryEntity = categoryEntityItem
            selectedCategoryView.findViewById<ImageView>(R.id.imageViewChecked).visibility =
                View.VISIBLE
            textViewCategoryName.apply {
                setTextColor(ContextCompat.getColor(this@ChooseCategoryActivity,
                    R.color.colorPrimary))
            }
            removeViewFromLayout(categoryEntityItem.position)
            chooseCategoryViewModel.getCategory(
                itemId = categoryEntityItem.id
            )
        }
        binding.llSelectedCategoryBlock.addView(selectedCategoryView)

        // Clears the highlight on every earlier breadcrumb. In the position-3 example, i runs
        // 0..2, and i = 1 and 2 reset children 0 and 1. The new view at index 2 is not touched by
        // this loop.
        for (i in 0 until binding.llSelectedCategoryBlock.childCount) {
            if (i > 0 && i < categoryEntityItem.position) {
                val childView = binding.llSelectedCategoryBlock.getChildAt(i - 1)
                childView.findViewById<ImageView>(R.id.imageViewChecked).visibility = View.GONE
                childView.findViewById<TextView>(R.id.textViewCategoryName)
                    .setTextColor(ContextCompat.getColor(this, android.R.color.black))
            }
        }

        // Loads the children of the category just picked. The categoryEntityObserver later fills
        // the list that was cleared above.
        chooseCategoryViewModel.getCategory(
            itemId = categoryEntityItem.id
        )
    }

    private fun removeViewFromLayout(index: Int) {
        // If the tapped breadcrumb is the last one, index equals childCount and nothing follows
        // it, so nothing is removed.
        if (index >= binding.llSelectedCategoryBlock.childCount) {
            return
        }
        binding.llSelectedCategoryBlock.removeViews(
            index,
            binding.llSelectedCategoryBlock.childCount - index
        )
    }

    /**
     * onClickListener
     ***/
    private val onClickListener = View.OnClickListener {
        // "All categories" empties the whole path: the selection, every breadcrumb and the list.
        // It then reloads the starting level.
        if (it == binding.viewAllCategory) {
            selectedCategoryEntity = null
            binding.llSelectedCategoryBlock.removeAllViews()
            categoryEntityItems.clear()
            categoryRecyclerViewAdapter.notifyDataSetChanged()
            chooseCategoryViewModel.getCategory()

        } else if (it == binding.buttonConfirm) {
            // A selection is required. After that, the launch flags decide the action in order:
            // create the custom category, return the result, or search.
            if (selectedCategoryEntity == null) {
                Toast.makeText(
                    this,
                    getString(R.string.category_not_choose),
                    Toast.LENGTH_SHORT
                ).show()

            } else if (isCreateCustomCategory) {
                // The selected category's parent_id is sent along with its id.
                chooseCategoryViewModel.createCustomCategory(
                    selectedCategoryEntity!!.id,
                    selectedCategoryEntity!!.parent_id
                )

            } else if (isFromCommodityFilterActivity) {
                // The result carries only the category id and name. The caller already knows the
                // platform.
                val intent = Intent().apply {
                    putExtra(EXTRA_CATEGORY_ID, selectedCategoryEntity!!.id)
                    putExtra(EXTRA_CATEGORY_NAME, selectedCategoryEntity!!.name)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()

            } else {
                // This screen stays open after starting the items screen, so coming back finds the
                // breadcrumbs and selection unchanged.
                val intent = Intent(this, ItemsByCategoryActivity::class.java).apply {
                    putExtra(EXTRA_PLATFORM_TYPE, chooseCategoryViewModel.platformType)
                    putExtra(EXTRA_CATEGORY_ID, selectedCategoryEntity!!.id)
                    putExtra(EXTRA_CATEGORY_NAME, selectedCategoryEntity!!.name)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * onItemClickListener
     ***/
    private val onItemClickListener = object : CategoryRecyclerViewAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, categoryEntityItem: CategoryEntity.ListItem) {
            Timber.d("position: $position, name: ${categoryEntityItem.name}, id: ${categoryEntityItem.id}")
            setSelectedCategoryUi(categoryEntityItem)
        }
    }

    /**
     * LiveData一覧
     ***/
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    private val categoryEntityObserver = Observer<CategoryEntity> {
        // エラービューを非表示化
        binding.viewError.root.visibility = View.GONE

        categoryEntityItems.apply {
            clear()
            // Replaces the current level with the level just received, in place, for the reason
            // given at the list's declaration.
            addAll(it.itemList)
        }

        // The root-level flag is read at the moment the list arrives. While it is still null, the
        // adapter keeps the flag it had before.
        chooseCategoryViewModel.isRootLevel.value?.let { isRootLevel ->
            categoryRecyclerViewAdapter.isRootLevel = isRootLevel
        }
        categoryRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * A null message falls back to the generic system error. At root level there is nothing to
     * fall back to, so the full error view with retry is shown. Deeper down, a toast is used so
     * the breadcrumbs and current list stay usable.
     */
    private val failedMessageObserver = Observer<String?> {
        val message = it ?: getString(R.string.common_system_err)
        if (chooseCategoryViewModel.isRootLevel.value == true) {
            setErrorView(message)
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private val isRootLevelObserver = Observer<Boolean> {
        // At root level the header check mark is shown and the confirm area is hidden, so a
        // category can only be confirmed after moving below the top level.
        binding.imageViewChecked.visibility = if (it) View.VISIBLE else View.GONE
        binding.viewConfirm.visibility = if (it) View.GONE else View.VISIBLE
    }

    private val isProgressByCreateCustomCategoryObserver = Observer<Boolean> {
        // This blocking dialog covers only custom-category creation. Ordinary loads use
        // viewLoading instead.
        if (it) progressDialog.show() else progressDialog.dismiss()
    }

    private val stateByCreateCustomCategoryObserver = Observer<Pair<Boolean, String?>> {
        // first tells whether creation succeeded, and success closes the screen. second is the
        // failure message, and a null falls back to the generic error.
        if (it.first) {
            finish()
        } else {
            Toast.makeText(
                this,
                it.second ?: getString(R.string.common_system_err),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Keys for this screen's launch extras and result. EXTRA_PLATFORM_TYPE, EXTRA_CATEGORY_ID and
     * EXTRA_CATEGORY_NAME are also used for the extras sent to ItemsByCategoryActivity.
     */
    companion object {
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        const val EXTRA_IS_CREATE_CUSTOM_CATEGORY = "EXTRA_IS_CREATE_CUSTOM_CATEGORY"
        const val EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY =
            "EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
    }
}
