/*
 * Runs the keyword search screen: the user types, dictates or picks a keyword, and the screen
 * starts a search on the platform of the selected tab. The tabs come from a fixed platform list,
 * filtered by the platform ids enabled in app config. The activity forwards input to
 * SearchKeywordViewModel and redraws popular keywords, saved keywords, similar words and the
 * edit/finish mode from that view model's LiveData. When a search is made, searchRule in the view
 * model publishes a SearchRuleState. Its observer then opens either an item detail screen or a
 * result list and closes this screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.SearchKeyword
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.remote.entity.EnablePlatformEntity
import com.pelredor.tpe.data.source.remote.entity.PopularKeywordEntity
import com.pelredor.tpe.databinding.ActivitySearchKeywordBinding
import com.pelredor.tpe.enumeration.KeywordOperate
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.PopularKeywordRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.SearchKeywordRecordRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.SimilarWordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.SearchKeywordViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Each navigation path ends in the overridden finish, which hides the keyboard and plays the
 * slide-down exit animation. That pairs with the slide-up enter animation set in onCreate.
 */
class SearchKeywordActivity : AppCompatActivity() {

    companion object {
        /**
         * The same code tags the speech request in startActivityForResult and is matched in
         * onActivityResult to pick out the recognizer's reply.
         */
        private const val REQUEST_CODE_SPEECH = 2000

        /**
         * Sets the order of the tabs. onCreate copies the entries whose platform id is enabled,
         * keeping this order, so enabled ids alone never reorder the tabs.
         */
        val defaultTabDataList = mutableListOf(
            TabData(PlatformType.YAHOO_AUCTION_JP, R.string.search_keyword_P0001_title),
            TabData(PlatformType.MERCARI_JP, R.string.search_keyword_P0010_title),
            TabData(PlatformType.YAHOO_SHOPPING_JP, R.string.search_keyword_P0003_title),
            TabData(PlatformType.RAKUMA_JP, R.string.search_keyword_P0011_title),
            TabData(PlatformType.RAKUTEN_JP, R.string.search_keyword_P0004_title),
            TabData(PlatformType.AMAZON_JP, R.string.search_keyword_P0005_title),
            TabData(PlatformType.AMAZON_US, R.string.search_keyword_P0012_title),
            TabData(PlatformType.MERCARI_US, R.string.search_keyword_P0013_title)
        )
    }

    private lateinit var binding: ActivitySearchKeywordBinding
    private val searchKeywordViewModel by viewModel<SearchKeywordViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    private var searchKeywordRecordRecyclerViewAdapter: SearchKeywordRecordRecyclerViewAdapter? = null

    /**
     * Holds the enabled subset of defaultTabDataList. Index i is the data for tab i, because
     * onCreate adds one tab per entry in list order; toSearchResult relies on this.
     */
    private val tabDataList = mutableListOf<TabData>()

    /**
     * One shared listener for every clickable view. It is told apart by comparing the clicked view
     * with the binding's views, so a view added here must also get setOnClickListener in onCreate.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.viewSearch.imageViewBack -> {
                finish()
            }
            binding.viewSearch.imageViewClear -> {
                // Clearing the text fires textChangedListener, which swaps the clear icon back to
                // the speech icon and asks for similar words of the empty string.
                binding.viewSearch.editText.setText("")
            }
            binding.viewSearch.imageViewSpeech -> {
                // Starting the recognizer throws ActivityNotFoundException when no app handles
                // ACTION_RECOGNIZE_SPEECH. Catching it lets the tap only log instead of crashing.
                try {
                    hideSoftKeyboard()
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    startActivityForResult(intent, REQUEST_CODE_SPEECH)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            binding.textViewSearchKeywordState -> {
                // The view model flips the mode; the UI change arrives later through
                // keywordOperateObserver, not here.
                searchKeywordViewModel.switchKeywordOperate()
            }
            binding.viewKeywordDelete -> {
                showDeleteAllKeywordDialog()
            }
        }
    }


    /**
     * Runs after every edit, including setText calls from copy, speech and clear. So each of those
     * also refreshes the similar-word list.
     */
    private val textChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            searchKeywordViewModel.getSearchSimilarWord(s.toString())
            val length: Int = s.length
            // With text, the clear icon replaces the speech icon. With empty text it is the other
            // way round, so only one of the two is visible at any time.
            if (length > 0) {
                binding.viewSearch.imageViewClear.visibility = View.VISIBLE
                binding.viewSearch.imageViewSpeech.visibility = View.GONE
            } else {
                binding.viewSearch.imageViewClear.visibility = View.GONE
                binding.viewSearch.imageViewSpeech.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }


    /**
     * Handles only the keyboard's search action. Focus is dropped and the keyboard hidden even for
     * empty text, but handled stays false then, so the editor's default action handling still
     * runs.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
        Timber.d("actionId: $actionId")
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (v.isFocused) {
                v.clearFocus()
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            }

            if (binding.viewSearch.editText.text.toString().isNotEmpty()) {
                toSearchResult(binding.viewSearch.editText.text.toString())
                handled = true
            }
        }
        handled
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only logs; the selected tab is read when a search starts, in toSearchResult.
            Timber.d("position: ${tab.position}, tabData: ${tabDataList[tab.position]}")
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    // 热门搜索关键词
    private val onItemListenerByPopularKeyword: PopularKeywordRecyclerViewAdapter.OnItemListener = object : PopularKeywordRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int) {
            Timber.d("position: $position")
            // Reads the keyword from the view model's current value. The adapter was built from
            // that same list in popularKeywordEntityObserver, so positions line up. With no value
            // yet the click does nothing.
            searchKeywordViewModel.popularKeywordEntity.value?.let {
                toSearchResult(it.popularKeywords[position].name)
            }
        }
    }

    // 搜索记录
    private val onItemListenerBySearchKeywordRecord: SearchKeywordRecordRecyclerViewAdapter.OnItemListener =
        object : SearchKeywordRecordRecyclerViewAdapter.OnItemListener {

            override fun onClickItem(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                toSearchResult(keyword)
            }

            override fun onCopy(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                // Copies the saved keyword into the search box and puts the cursor after its last
                // character. For "shoes", the selection is set to 5.
                binding.viewSearch.editText.apply {
                    setText(keyword)
                    setSelection(keyword.length)
                }
            }

            override fun onDelete(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                // Removes one saved keyword. The shorter list comes back through
                // searchKeywordsObserver.
                searchKeywordViewModel.clearSearchKeyword(keyword)
            }
        }

    private val onItemListenerBySimilarWord = object : SimilarWordRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, similarWord: String) {
            Timber.d("position: $position, similarWord: $similarWord")
            toSearchResult(similarWord)
        }
    }


    private val failedMessageObserver = Observer<String> {
        // A null message falls back to the generic system error string, so the snackbar always has
        // text.
        val messageText = it ?: getString(R.string.common_system_err)
        Snackbar.make(binding.viewRoot, messageText, Snackbar.LENGTH_SHORT).showDefault()
    }

    private val popularKeywordEntityObserver = Observer<PopularKeywordEntity> {
        // Hides the whole popular keyword section when the list is empty, instead of showing an
        // empty header.
        binding.viewHotKeyword.visibility = if (it.popularKeywords.isNotEmpty()) View.VISIBLE else View.GONE

        val recyclerView = binding.recyclerViewPopularKeyword
        recyclerView.apply {
            // Each emission builds a new ChipsLayoutManager and adapter, with chips centred in
            // each row.
            layoutManager = ChipsLayoutManager.newBuilder(this@SearchKeywordActivity)
                .setGravityResolver { Gravity.CENTER }
                .build()
            adapter = PopularKeywordRecyclerViewAdapter(it.popularKeywords, onItemListenerByPopularKeyword)
        }
    }

    private val searchKeywordsObserver = Observer<List<SearchKeyword>> {
        binding.viewSearchKeyword.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

        val recyclerView = binding.recyclerViewSearKeywordRecord

        (recyclerView.adapter as SearchKeywordRecordRecyclerViewAdapter).setSearchKeywords(it)
    }

    private val keywordOperateObserver = Observer<KeywordOperate> {
        val recyclerView = binding.recyclerViewSearKeywordRecord

        // EDIT shows the edit label, puts rows in COPY state and hides delete-all. FINISH shows
        // the finish label, puts rows in DELETE state and shows delete-all. So delete-all is
        // visible only while rows can be deleted.
        when (it!!) {
            KeywordOperate.EDIT -> {
                binding.textViewSearchKeywordState.text = getString(R.string.search_keyword_state_edit)

                (recyclerView.adapter as? SearchKeywordRecordRecyclerViewAdapter)
                    ?.setSearchKeywordRecordState(SearchKeywordRecordRecyclerViewAdapter.SearchKeywordRecordState.COPY)

                binding.viewKeywordDelete.visibility = View.GONE
            }
            KeywordOperate.FINISH -> {
                binding.textViewSearchKeywordState.text = getString(R.string.search_keyword_state_finish)

                (recyclerView.adapter as? SearchKeywordRecordRecyclerViewAdapter)
                    ?.setSearchKeywordRecordState(SearchKeywordRecordRecyclerViewAdapter.SearchKeywordRecordState.DELETE)

                binding.viewKeywordDelete.visibility = View.VISIBLE
            }
        }
    }

    private val searchSimilarWordObserver = Observer<List<String>> {
        binding.viewSimilarWord.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

        val recyclerView = binding.recyclerViewSimilarWord
        recyclerView.apply {
            // Like the popular list, this builds a fresh layout manager and adapter for each new
            // list.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = SimilarWordRecyclerViewAdapter(it, onItemListenerBySimilarWord)
        }
    }

    private val searchRuleStateObserver = Observer<SearchKeywordViewModel.SearchRuleState?> { searchRuleState ->
        searchRuleState?.let {
            // When the state marks the word as an item id, the word is passed as EXTRA_ITEM_ID to
            // a detail screen instead of being searched as text.
            if (it.hasItemIdToDetailPage) {
                when (it.platformType) {
                    PlatformType.YAHOO_AUCTION_JP -> {
                        val intent = Intent(this, ActivityShopItemDetail::class.java)
                        intent.putExtra("EXTRA_ITEM_ID", it.word)
                        intent.putExtra("EXTRA_PLATFORM_ID", PlatformType.YAHOO_AUCTION_JP.id)
                        intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                        intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                        intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                        startActivity(intent)

                        finish()
                    }
                    // These three platforms share one detail screen, which receives the platform
                    // type itself rather than its numeric id.
                    PlatformType.YAHOO_SHOPPING_JP, PlatformType.RAKUTEN_JP, PlatformType.MERCARI_JP -> {
                        val intent = Intent(this, ShoppingProductDetailActivity::class.java)
                        intent.putExtra("EXTRA_PLATFORM_TYPE", it.platformType)
                        intent.putExtra("EXTRA_ITEM_ID", it.word)
                        startActivity(intent)

                        finish()
                    }
                    else -> {
                        Timber.w("Not match platformType: ${it.platformType}")
                    }
                }
            } else {
                // Plain keywords go to the result list for the platform carried by the state.
                val intent = Intent(this, ItemsBySearchKeywordActivity::class.java)
                intent.putExtra("EXTRA_KEYWORD", it.word)
                intent.putExtra("EXTRA_PLATFORM_TYPE", it.platformType)
                startActivity(intent)

                finish()
            }
        } ?: run {
            Snackbar.make(binding.viewRoot, getString(R.string.search_keyword_error_message), Snackbar.LENGTH_SHORT).showDefault()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchKeywordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // 设置进入页面的动画
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        binding.viewSearch.imageViewBack.setOnClickListener(onClickListener)
        binding.viewSearch.imageViewClear.setOnClickListener(onClickListener)
        binding.viewSearch.imageViewSpeech.setOnClickListener(onClickListener)
        binding.textViewSearchKeywordState.setOnClickListener(onClickListener)
        binding.viewKeywordDelete.setOnClickListener(onClickListener)
        binding.viewSearch.editText.apply {
            setOnEditorActionListener(onEditorActionListener)
            addTextChangedListener(textChangedListener)
            requestFocus()
        }

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard up so the focused search box can be typed into at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)




        // 配置标签
        val enablePlatformEntity = EnablePlatformEntity(AppConfigInfo.enablePlatformIds)
        // filterTo appends to tabDataList. That list starts empty for each activity instance, so
        // this runs once per instance.
        defaultTabDataList.filterTo(tabDataList) { enablePlatformEntity.platformIds.contains(it.platformType.id) }

        val tabLayout = binding.tabLayout
        tabDataList.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it.textResource))
        }
        // More than four tabs scroll and four or fewer share the width. All eight enabled gives
        // MODE_SCROLLABLE; three enabled gives MODE_FIXED.
        tabLayout.tabMode = if (tabDataList.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // 搜索关键词记录
        binding.recyclerViewSearKeywordRecord.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Starts empty. Rows arrive later through setSearchKeywords in searchKeywordsObserver.
            searchKeywordRecordRecyclerViewAdapter =
                SearchKeywordRecordRecyclerViewAdapter(
                    emptyList(),
                    onItemListenerBySearchKeywordRecord
                )
            adapter = searchKeywordRecordRecyclerViewAdapter
        }



        // Registers the view model as a lifecycle observer of this activity, so it gets this
        // screen's lifecycle callbacks.
        lifecycle.addObserver(searchKeywordViewModel)

        // 观察ViewModel
        searchKeywordViewModel.failedMessage.observe(this, failedMessageObserver)
        // All observers are tied to this activity's lifecycle, so updates stop after it is
        // destroyed.
        searchKeywordViewModel.popularKeywordEntity.observe(this, popularKeywordEntityObserver)
        searchKeywordViewModel.searchKeywords.observe(this, searchKeywordsObserver)
        searchKeywordViewModel.keywordOperate.observe(this, keywordOperateObserver)
        searchKeywordViewModel.searchSimilarWord.observe(this, searchSimilarWordObserver)
        searchKeywordViewModel.searchRuleState.observe(this, searchRuleStateObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, including returns from other screens, not only on
        // first show.
        analyticsRepository.setScreen(ScreenPage.SEARCH_KEYWORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        when (requestCode) {
            REQUEST_CODE_SPEECH -> {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // Only the first recognition candidate is used. setText also fires
                    // textChangedListener, so the similar-word list refreshes for the spoken word.
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.first()?.let {
                        Timber.d("Speech word: $it")
                        binding.viewSearch.editText.setText(it)
                        binding.viewSearch.editText.setSelection(it.length)
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after every finish call: the back button, each navigation branch in
        // searchRuleStateObserver, and any other caller.
        hideSoftKeyboard()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    private fun showDeleteAllKeywordDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.search_delete_content)
            // Cancel just closes the dialog. Delete clears all saved keywords, and the emptied
            // list hides the section through searchKeywordsObserver.
            setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.cancel() })
            setPositiveButton(R.string.common_delete, DialogInterface.OnClickListener { _, _ ->
                searchKeywordViewModel.clearAllSearchKeyword()
            })
            show()
        }
    }

    private fun toSearchResult(word: String) {
        hideSoftKeyboard()

        // selectedTabPosition is -1 when the layout has no tabs, so with no enabled platforms no
        // search is started. Tab positions map one-to-one onto tabDataList because onCreate builds
        // both from the same filtered list.
        val platformType = tabDataList.getOrNull(binding.tabLayout.selectedTabPosition)?.platformType ?: return

        // The result is not returned here. It arrives as a SearchRuleState in
        // searchRuleStateObserver, which decides where to navigate.
        searchKeywordViewModel.searchRule(platformType, word)
    }

    private fun hideSoftKeyboard() {
        // 隐藏软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the content view's window token, so the keyboard closes no matter which view holds
        // focus.
        imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
    }

    /**
     * Pairs a platform with the string resource used as its tab label.
     */
    data class TabData(
        val platformType: PlatformType,
        @StringRes val textResource: Int
    )
}
