/*
 * Shows search results for a keyword in a tab pager with one page per platform that the app config
 * enables, plus a search box with suggestions, voice input and a back-to-top button. onCreate
 * reads the keyword and platform extras and wires the listeners. It then builds the tabs,
 * registers the view model observers and starts the view model with the keyword. Typing asks the
 * view model for similar words, and an IME search or a tapped suggestion runs searchRule, whose
 * state may open a detail screen and finish. Scroll data from the view model drives the position
 * label and the button that asks the current page fragment to scroll up.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.remote.entity.EnablePlatformEntity
import com.pelredor.tpe.databinding.ActivityItemsBySearchKeywordBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.ItemBySearchKeywordStateViewPager
import com.pelredor.tpe.ui.view.adapter.SimilarWordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ItemsBySearchKeywordViewModel
import com.pelredor.tpe.ui.viewmodel.SearchKeywordViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Abstract: Show the items found by a search keyword, one tab per enabled platform.
 */
class ItemsBySearchKeywordActivity : AppCompatActivity() {
    /**
     * Callers must supply both extras; if either is missing onCreate returns before any listener,
     * tab or observer is set up.
     */
    companion object {
        const val EXTRA_KEYWORD = "EXTRA_KEYWORD"
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        /**
         * Matched in onActivityResult to pick out results coming back from the speech recognizer.
         */
        private const val REQUEST_CODE_SPEECH = 2000
    }

    private lateinit var binding: ActivityItemsBySearchKeywordBinding
    private val itemsBySearchKeywordViewModel by viewModel<ItemsBySearchKeywordViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Filled once in onCreate; its order gives both the pager page positions and the tab titles
     * set by the mediator.
     */
    private val tabDataList = mutableListOf<SearchKeywordActivity.TabData>()

    /**
     * Click event from view.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.viewSearch.imageViewBack -> {
                onBackPressed()
            }
            binding.viewSearch.imageViewClear -> {
                // Clearing fires textChangedListener, so suggestions are requested for the empty
                // string and the speech icon replaces the clear icon.
                binding.viewSearch.editText.setText("")
            }
            binding.viewSearch.imageViewSpeech -> {
                // If no app handles the recognize-speech intent, starting it throws and the error
                // is only logged.
                try {
                    binding.viewSearch.editText.apply {
                        hideSoftKeyboard(this)
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                            // Qualified because inside apply the receiver is the Intent; the
                            // recognized text returns through onActivityResult under
                            // REQUEST_CODE_SPEECH.
                            this@ItemsBySearchKeywordActivity.startActivityForResult(this, REQUEST_CODE_SPEECH)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            binding.floatingActionButtonToTop -> {
                // This branch can only fire while amountAndPositionUi has attached this listener
                // to the button.
                val currentItem = binding.viewPager.currentItem
                Timber.d("currentItem: $currentItem")
                val fragment =
                    (binding.viewPager.adapter as ItemBySearchKeywordStateViewPager).getFragment(
                        currentItem
                    )
                // Only page fragments implementing OnActionListener can scroll; the app bar is
                // expanded first so the tab strip shows again.
                if (fragment is OnActionListener) {
                    binding.appBarLayoutPlatformType.setExpanded(true)
                    fragment.onToTop()
                }
            }
        }
    }

    /**
     * A callback listener for change text from keyword have in edit text.
     */
    private val textChangedListener = object : TextWatcher {
        // Runs on every change, including setText from clearing or speech input, so suggestions
        // and icons follow each of those too.
        override fun afterTextChanged(s: Editable) {
            itemsBySearchKeywordViewModel.getSearchSimilarWord(s.toString())
            updateSearchViewState(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * A callback listener for action on edit text.
     */
    private val onEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, _ ->
            Timber.d("actionId: $actionId")
            // Returning true marks the action as handled; false lets the system apply its default
            // handling.
            when (actionId) {
                // The keyboard and suggestion panel are hidden even when the text is empty, but
                // only non-empty text starts a search.
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideSoftKeyboard(v!!)
                    binding.viewSimilarWord.visibility = View.GONE
                    if (binding.viewSearch.editText.text!!.isNotEmpty()) {
                        itemsBySearchKeywordViewModel.searchRule(binding.viewSearch.editText.text.toString())
                        true
                    } else
                        false
                }
                else -> false
            }
        }

    /**
     * A callback listener for the similar word clicked.
     */
    private val onItemListenerBySimilarWord =
        object : SimilarWordRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int, similarWord: String) {
                Timber.d("position: $position, similarWord: $similarWord")
                binding.viewSearch.editText.apply {
                    hideSoftKeyboard(this)
                    // The watcher is detached around setText, so the chosen word does not call
                    // getSearchSimilarWord or updateSearchViewState and the icons keep their
                    // previous state.
                    removeTextChangedListener(textChangedListener)
                    setText(similarWord)
                    addTextChangedListener(textChangedListener)
                    itemsBySearchKeywordViewModel.searchRule(similarWord)
                    binding.viewSimilarWord.visibility = View.GONE
                }
            }
        }

    /**
     * Observe the failed message when actions request have some error.
     */
    private val failedMessageObserver = Observer<String?> {
        // A null message falls back to the generic system error string.
        Snackbar.make(
            binding.root,
            it ?: this.getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT
        )
            .showDefault()
    }

    /**
     * An observer for similar word and update the similar word view.
     */
    private val searchSimilarWordObserver = Observer<List<String>> {
        // An empty list hides the suggestion panel.
        binding.viewSimilarWord.visibility = if (it.isNotEmpty())
            View.VISIBLE
        else
            View.GONE

        // A new layout manager and adapter are set on every emission, replacing the previous
        // suggestions.
        binding.recyclerViewSimilarWord.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = SimilarWordRecyclerViewAdapter(it, onItemListenerBySimilarWord)
        }
    }

    /**
     * Show the amount of item and current item position on the bottom, and the action for return to top.
     */
    private val scrollByItemDataObserver = Observer<ItemsBySearchKeywordViewModel.ScrollByItemData> {
        amountAndPositionUi(it)
    }

    /**
     * Observe application state when rule execution it.
     */
    private val searchRuleStateObserver = Observer<SearchKeywordViewModel.SearchRuleState?> {
        // A null state shows the error snackbar; a non-null state without hasItemIdToDetailPage
        // does nothing here.
        it?.apply {
            // When the rule resolves the keyword to an item id held in word, the matching detail
            // screen opens and this screen finishes, so back skips past it.
            if (hasItemIdToDetailPage) {
                when (platformType) {
                    // The auction detail screen takes the platform id, while the branch below
                    // passes the PlatformType itself.
                    PlatformType.YAHOO_AUCTION_JP -> {
                        startActivity(Intent(this@ItemsBySearchKeywordActivity, ActivityShopItemDetail::class.java).apply {
                            putExtra("EXTRA_ITEM_ID", word)
                            putExtra("EXTRA_PLATFORM_ID", PlatformType.YAHOO_AUCTION_JP.id)
                            putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                            putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                            putExtra("EXTRA_IS_FORM_RELATED", false)
                        })
                        // Goes through the overridden finish, so the pop_exit animation plays.
                        finish()
                    }
                    PlatformType.YAHOO_SHOPPING_JP, PlatformType.RAKUTEN_JP, PlatformType.MERCARI_JP -> {
                        startActivity(Intent(this@ItemsBySearchKeywordActivity, ShoppingProductDetailActivity::class.java).apply {
                            putExtra("EXTRA_PLATFORM_TYPE", platformType)
                            putExtra("EXTRA_ITEM_ID", word)
                        })
                        finish()
                    }
                    else -> Timber.w("Not match platformType: ${platformType}")
                }
            }
        } ?: run {
            Snackbar.make(
                binding.root,
                getString(R.string.search_keyword_error_message), Snackbar.LENGTH_SHORT
            ).showDefault()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemsBySearchKeywordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Pairs with the exit animation applied in finish.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        title = ""

        val keyWord = intent.getStringExtra(EXTRA_KEYWORD)
        val platformType =
            intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?

        Timber.d("keyWord: $keyWord, platformType: $platformType")
        if (keyWord == null || platformType == null) return

        binding.viewSearch.imageViewBack.setOnClickListener(onClickListener)
        binding.viewSearch.imageViewClear.setOnClickListener(onClickListener)
        binding.viewSearch.imageViewSpeech.setOnClickListener(onClickListener)
        binding.viewSearch.editText.apply {
            setText(keyWord)
            // Puts the cursor after the last character.
            setSelection(keyWord.length)
            // The watcher is added after setText, so the initial keyword triggers no suggestion
            // fetch; the icons are set by the direct call below instead.
            addTextChangedListener(textChangedListener)
            setOnEditorActionListener(onEditorActionListener)
        }

        updateSearchViewState(keyWord)

        val defaultPlatformTypes = SearchKeywordActivity.defaultTabDataList
        val enablePlatforms = EnablePlatformEntity(AppConfigInfo.enablePlatformIds)
        defaultPlatformTypes.forEach {
            // Keeps the default tab order and drops every platform whose id is not in the enabled
            // ids.
            if (it.platformType.id in enablePlatforms.platformIds) {
                tabDataList.add(it)
            }
        }

        // For example, five enabled platforms give scrollable tabs, and four give fixed tabs.
        binding.tabLayout.tabMode =
            if (tabDataList.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED

        binding.viewPager.adapter = ItemBySearchKeywordStateViewPager(this, tabDataList)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabDataList[position].textResource)
        }.attach()

        // indexOfFirst yields -1 when the requested platform is not among the enabled tabs;
        // ViewPager2 clamps that to the first page. false skips the scroll animation.
        val index = tabDataList.indexOfFirst { it.platformType == platformType }
        binding.viewPager.setCurrentItem(index, false)

        itemsBySearchKeywordViewModel.apply {
            failedMessage.observe(this@ItemsBySearchKeywordActivity, failedMessageObserver)
            searchSimilarWord.observe(this@ItemsBySearchKeywordActivity, searchSimilarWordObserver)
            scrollByItemData.observe(this@ItemsBySearchKeywordActivity, scrollByItemDataObserver)
            searchRuleState.observe(this@ItemsBySearchKeywordActivity, searchRuleStateObserver)

            // Observers are registered before init so results it posts reach them. A ViewModel kept
            // across recreation already holds the keyword, so it is not searched a second time.
            if (searchKeyword.value == null) init(keyWord)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from other screens.
        analyticsRepository.setScreen(ScreenPage.ITEMS_BY_SEARCH_KEYWORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        // Only successful speech results that carry data are used.
        if (requestCode == REQUEST_CODE_SPEECH && resultCode == RESULT_OK && data != null) {
            val words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            words?.apply {
                // The recognizer ranks its results, and the first one is taken. setText then runs
                // the text watcher, but it does not search until the user submits.
                val word = first()
                Timber.d("Speech word: $word")
                binding.viewSearch.editText.setText(word)
                binding.viewSearch.editText.setSelection(word.length)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applied after every finish, whether from back, the home button or a jump to a detail
        // page.
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button behaves the same as back.
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    private fun hideSoftKeyboard(view: View) {
        // Focus is cleared first so the field drops its cursor, then the keyboard attached to this
        // view's window is hidden.
        view.clearFocus()
        val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(view.windowToken, 0)
    }


    private fun updateSearchViewState(keyWord: String) {
        // The clear and speech icons never show together: clear with text, speech when empty.
        if (keyWord.isNotEmpty()) {
            binding.viewSearch.imageViewClear.visibility = View.VISIBLE
            binding.viewSearch.imageViewSpeech.visibility = View.GONE
        } else {
            binding.viewSearch.imageViewClear.visibility = View.GONE
            binding.viewSearch.imageViewSpeech.visibility = View.VISIBLE
        }
    }

    private fun amountAndPositionUi(scrollByItemData: ItemsBySearchKeywordViewModel.ScrollByItemData) {
        binding.textViewAmountAndPositionOfItem.apply {
            // post defers the label update to the view's message queue instead of changing it in
            // the observer call.
            post {
                visibility =
                    if (scrollByItemData.itemCount > 0) {
                        // The text is set inside the visibility expression; for example
                        // lastVisibleItemPosition 20 and totalItem 120 are passed in that order to
                        // the category_amount_and_position format.
                        text = String.format(
                            Locale.getDefault(),
                            getString(R.string.category_amount_and_position),
                            scrollByItemData.lastVisibleItemPosition, scrollByItemData.totalItem
                        )
                        View.VISIBLE
                    } else
                        View.GONE
            }
        }

        with(binding.floatingActionButtonToTop) {
            // Shown only once the list has items and its first visible position is past 0. The
            // listener is removed when hidden, so clicks reach onClickListener only while the
            // button is visible.
            if (scrollByItemData.itemCount > 0 && scrollByItemData.findFirstVisibleItemPosition > 0) {
                visibility = View.VISIBLE
                setOnClickListener(onClickListener)
            } else {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }
    }

    /**
     * Abstract: A interface for the element on the view pager action. Action on this view pager by the child action.
     */
    interface OnActionListener {
        /**
         * Implemented by the pager's fragments; the back-to-top button calls it on the current
         * page after expanding the app bar.
         */
        fun onToTop()
    }

}
