/*
 * Shows the user's favorite categories with checkboxes and lets them delete the ones they select.
 * onCreate reads a sort type and an order type from the intent, registers observers on the
 * injected view model's LiveData, and then calls init. If either extra is missing, it returns
 * before any of that, so the screen stays empty. Loading changes, single-item checks and the
 * select-all box all lead to updateBottomViewUi, which recomputes the bottom bar from the view
 * model's categoryItems. The delete button starts deletion, and the result comes back through
 * deleteState as a snackbar.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CategoryListEntity
import com.pelredor.tpe.databinding.ActivityDeleteFavoriteBinding
import com.pelredor.tpe.enumeration.CategoryOrderType
import com.pelredor.tpe.enumeration.CategorySortType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.FavoriteCategoryDeleteRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteCategoryViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

class DeleteFavoriteCategoryActivity : AppCompatActivity() {

    /** 変数 */
    private lateinit var binding: ActivityDeleteFavoriteBinding
    /**
     * Besides serving data, this view model is added as a lifecycle observer in onCreate, so it
     * also receives this activity's lifecycle events.
     */
    private val deleteFavoriteCategoryViewModel: DeleteFavoriteCategoryViewModel by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * クリックリスナー
     */
    private val onClickListener = View.OnClickListener { v ->
        binding.apply {
            when (v) {
                buttonDelete -> {
                    // The button only has this listener while at least one item is selected,
                    // because updateBottomViewUi removes it otherwise.
                    deleteFavoriteCategoryViewModel.deleteCategory()
                }
            }
        }
    }

    /**
     * チェックボックス全選択リスナー
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        binding.recyclerView.adapter?.let {
            (it as FavoriteCategoryDeleteRecyclerViewAdapter).setAllSelect(isChecked)
            // The let returns the adapter, so the elvis exits early only when no adapter exists
            // yet, and then updateBottomViewUi is skipped.
            it
        }?: return@OnCheckedChangeListener

        // The bottom bar counts selections from the view model's categoryItems, not from the
        // adapter.
        updateBottomViewUi()
    }

    /**
     * 個別チェックボックスリスナー
     */
    private val onItemClickListener = object:
        FavoriteCategoryDeleteRecyclerViewAdapter.OnItemListener {
        // The position and checked state are ignored, because updateBottomViewUi recounts every
        // item anyway.
        override fun onCheck(position: Int, isChecked: Boolean) {
            updateBottomViewUi()
        }
    }




    /**
     * ローディングオブザーバー
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if(it){
            View.VISIBLE
        }else{
            View.GONE
        }
        // The bottom bar is also refreshed here, so it shows the current selection once loading
        // finishes.
        updateBottomViewUi()
    }


    /**
     * 失敗メッセージオブザーバー
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            // A null message falls back to the generic system error string.
            val message = it?: getString(R.string.common_system_err)
            tvErrorMsg.text = message

            // Each failure replaces the previous retry listener instead of adding a second one.
            btnDoRetry.setOnClickListener {
                deleteFavoriteCategoryViewModel.retry()
            }
        }
    }


    /**
     * カテゴリーアイテムオブザーバー
     */
    private val categoryItemsObserver = Observer<List<CategoryListEntity.CategoryItem>> { its ->
        binding.viewNoData.root.visibility = if(its.isNotEmpty()){
            // Every non-empty emission builds a fresh layout manager and adapter, which resets
            // scrolling. The adapter gets a new mutable list that holds the same item objects.
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DeleteFavoriteCategoryActivity,
                    LinearLayoutManager.VERTICAL, false
                )
                adapter = FavoriteCategoryDeleteRecyclerViewAdapter(its.toMutableList(), onItemClickListener)
            }
            View.GONE
        }else{
            // An empty list shows the no-data view and leaves any earlier adapter in place.
            View.VISIBLE
        }
    }


    /**
     * 削除ステートオブザーバー
     */
    private val deleteStateObserver = Observer<DeleteFavoriteCategoryViewModel.DeleteState> {
        // Both outcomes are reported only as a short snackbar. A failure with no message uses the
        // generic error string.
        if(it.isSuccess){
            //成功
            val snackbar = Snackbar.make(
                binding.viewRoot,
                getString(R.string.favorite_delete_done),
                Snackbar.LENGTH_SHORT
            )
            snackbar.showDefault()
        }else{
            //失敗
            val message = it.failedMessage?: getString(R.string.common_system_err)
            val snackbar = Snackbar.make(
                binding.viewRoot, message, Snackbar.LENGTH_SHORT
            )
            snackbar.showDefault()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeleteFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // The slide-up entry here pairs with the slide-down exit set in finish.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.setText(R.string.favorite_delete_category_title)

        //データ取得
        @Suppress("DEPRECATION")
        val categorySortType = intent.getSerializableExtra(EXTRA_CATEGORY_SORT_TYPE)
                as CategorySortType?
        @Suppress("DEPRECATION")
        val keywordOrderType = intent.getSerializableExtra(EXTRA_CATEGORY_ORDER_TYPE)
                as CategoryOrderType?
        Timber.d("categorySortType: $categorySortType, keywordOrderType: $keywordOrderType")
        // Returning here skips the refresh setup, observer registration and init. Only the toolbar
        // stays configured.
        if(categorySortType == null || keywordOrderType == null){
            //データ無し
            return
        }

        //SwipeRefreshLayout
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The refresh spinner is cleared at once, and progress is shown through the isLoading
            // overlay instead.
            setOnRefreshListener {
                //更新アニメーションを非表示
                isRefreshing = false
                deleteFavoriteCategoryViewModel.retry()
            }
        }

        //ライフサイクルの検知を追加
        lifecycle.addObserver(deleteFavoriteCategoryViewModel)
        //オブザーバー登録
        deleteFavoriteCategoryViewModel.apply {
            isLoading.observe(this@DeleteFavoriteCategoryActivity, isLoadingObserver)
            failedMessage.observe(this@DeleteFavoriteCategoryActivity, failedMessageObserver)
            categoryItems.observe(this@DeleteFavoriteCategoryActivity, categoryItemsObserver)
            deleteState.observe(this@DeleteFavoriteCategoryActivity, deleteStateObserver)
        }

        //カテゴリー取得
        deleteFavoriteCategoryViewModel.init(categorySortType, keywordOrderType)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.DELETE_FAVORITE_CATEGORY, javaClass.simpleName)
    }




    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it applies to this closing transition.
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                // The toolbar's home arrow behaves the same as the back action.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Private
     */

    /**
     * 下に表示しているView（すべて選択、削除ボタン）のUI変更
     */
    private fun updateBottomViewUi(){
        val items = deleteFavoriteCategoryViewModel.categoryItems.value
        // The value is null before the first load, so there is nothing to count yet.
        if(items == null){
            Timber.w("categoryItems is null.")
            return
        }
        val selectedItems = items.filter { it.isSelected }

        binding.apply {
            checkBoxAll.apply {
                // The listener is detached so that setting isChecked in code does not call
                // setAllSelect. For example, with 3 items and 2 selected, the box becomes
                // unchecked. Without detaching, that change would call setAllSelect(false) and
                // clear both selections.
                setOnCheckedChangeListener(null)
                // An empty list gives 0 == 0, so the box shows as checked.
                isChecked = selectedItems.size == items.size
                setOnCheckedChangeListener(onCheckedChangeListener)
            }

            buttonDelete.apply {
                // The selected count fills the single format argument of the string resource, for
                // example 2 selected items.
                text = String.format(Locale.getDefault(), getString(R.string.purchasing_agent_buy_again_next_time_delete), selectedItems.size)

                // With nothing selected, the button gets a grey style and loses its click
                // listener, so tapping it does nothing.
                if(selectedItems.isNotEmpty()){
                    //処理できる
                    setBackgroundResource(R.drawable.selector_address_delete)
                    setTextColor(ContextCompat.getColor(this@DeleteFavoriteCategoryActivity, R.color.color_cc0000))
                    setOnClickListener(onClickListener)

                }else{
                    //処理できない
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(this@DeleteFavoriteCategoryActivity, R.color.color_8e8e93))
                    setOnClickListener(null)
                }
            }
        }

    }



    /**
     * 静的フィールド
     */
    companion object {
        /**
         * Both extras must be present and of these enum types, or onCreate stops early.
         */
        const val EXTRA_CATEGORY_SORT_TYPE = "EXTRA_CATEGORY_SORT_TYPE"
        const val EXTRA_CATEGORY_ORDER_TYPE = "EXTRA_CATEGORY_ORDER_TYPE"

    }
}
