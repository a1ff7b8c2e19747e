/*
 * Lets the user search within one category by typing, by speech, or by tapping a popular keyword,
 * a stored history entry or a suggested similar word, and then opens the results screen. onCreate
 * reads the platform type, category id and category name extras, and it wires listeners and starts
 * the view model only when all three are present. The view model's LiveData streams (popular
 * keywords, stored keywords, edit/finish mode and similar words) drive section visibility and the
 * adapters, while user actions call back into the view model. Every search path ends in
 * toSearchResult, which trims the keyword, records it, forwards the same three extras and finishes
 * this screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Context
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
import com.pelredor.tpe.data.source.remote.entity.PopularKeywordEntity
import com.pelredor.tpe.databinding.ActivitySearchKeywordFromCategoryBinding
import com.pelredor.tpe.enumeration.KeywordOperate
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.ui.view.adapter.PopularKeywordRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.SearchKeywordRecordRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.SimilarWordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.SearchKeywordFromCategoryViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchKeywordFromCategoryActivity : AppCompatActivity() {
    private val searchKeywordFromCategoryViewModel: SearchKeywordFromCategoryViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: ActivitySearchKeywordFromCategoryBinding
    /**
     * Kept as a field so it exists before any observer fires, but the observers reach the adapter
     * through the RecyclerView rather than through this field.
     */
    private var searchKeywordRecordRecyclerViewAdapter: SearchKeywordRecordRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchKeywordFromCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // The slide-up entry pairs with the slide-down exit set in finish, so the screen behaves
        // like a sheet.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
        val categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)
        val categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME)
        Timber.d("platformType: $platformType, categoryId: $categoryId, categoryName: $categoryName")

        // If any extra is missing, no listener is attached, the view model is never initialized
        // and nothing is observed, so only the empty layout is shown.
        if (platformType != null &&
            categoryId != null &&
            categoryName != null
        ) {
            binding.viewSearch.imageViewBack.setOnClickListener(onClickListener)
            binding.viewSearch.imageViewClear.setOnClickListener(onClickListener)
            binding.viewSearch.imageViewSpeech.setOnClickListener(onClickListener)
            binding.textViewSearchKeywordState.setOnClickListener(onClickListener)
            binding.viewKeywordDelete.setOnClickListener(onClickListener)
            binding.viewSearch.textViewCategoryTitle.text = categoryName
            // The string resource is used as a format pattern, with the category name as its one
            // argument.
            binding.viewSearch.editText.hint =
                getString(R.string.search_keyword_category_title).format(categoryName)
            binding.viewSearch.editText.setOnEditorActionListener(onEditorActionListener)
            binding.viewSearch.editText.addTextChangedListener(textChangedListener)
            // Focus is requested and the soft keyboard is forced open so the user can type at once
            // without tapping the field.
            binding.viewSearch.editText.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS
            )

            binding.recyclerViewSearKeywordRecord.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter starts with an empty list; searchKeywordsObserver supplies the
                // stored keywords once the view model emits them.
                searchKeywordRecordRecyclerViewAdapter =
                    SearchKeywordRecordRecyclerViewAdapter(
                        listOf(),
                        onItemListenerBySearchKeywordRecord
                    )
                adapter = searchKeywordRecordRecyclerViewAdapter
            }
            // addObserver takes a LifecycleObserver, so the view model also receives this
            // activity's lifecycle events.
            lifecycle.addObserver(searchKeywordFromCategoryViewModel)
            // init runs before any observe call and sets platformType, categoryId and
            // categoryName, which toSearchResult later reads back from the view model.
            searchKeywordFromCategoryViewModel.init(platformType, categoryId, categoryName)
            // Each observer is bound to this activity's lifecycle, so it receives values only
            // while the activity is started and is removed on destroy.
            searchKeywordFromCategoryViewModel.popularKeywordEntity.observe(
                this,
                popularKeywordEntityObserver
            )
            searchKeywordFromCategoryViewModel.searchKeywords.observe(
                this,
                searchKeywordsObserver
            )
            searchKeywordFromCategoryViewModel.keywordOperate.observe(
                this,
                keywordOperateObserver
            )
            searchKeywordFromCategoryViewModel.searchSimilarWord.observe(
                this,
                searchSimilarWordObserver
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again after returning from the speech
        // recognizer.
        analyticsRepository.setScreen(
            ScreenPage.SEARCH_KEYWORD_FROM_CATEGORY,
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
        when (requestCode) {
            REQUEST_CODE_SPEECH -> {
                // Only the first recognition candidate is used. setText fires textChangedListener,
                // which requests similar words and swaps the clear and speech icons, and the
                // cursor is then moved to the end.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    result?.let {
                        val resultWord = it.first()
                        Timber.d("Speech word: $resultWord")
                        binding.viewSearch.editText.setText(resultWord)
                        binding.viewSearch.editText.setSelection(resultWord.length)
                    }
                }
            }
            else -> {
                // No-op
            }
        }
    }

    override fun finish() {
        // The keyboard is hidden and the exit animation set on every close, whether from the back
        // icon or after launching a search.
        super.finish()
        hideSoftKeyboard()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    /**
     * One listener serves all clickable views and picks the action by comparing the clicked view
     * with each bound view.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.viewSearch.imageViewBack -> finish()
            binding.viewSearch.imageViewClear -> binding.viewSearch.editText.setText("")
            binding.viewSearch.imageViewSpeech -> {
                // The launch is wrapped because startActivityForResult throws when no app can
                // handle the recognize-speech intent; the error is only logged and the user sees
                // nothing.
                try {
                    hideSoftKeyboard()
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                    }
                    startActivityForResult(intent, REQUEST_CODE_SPEECH)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            binding.textViewSearchKeywordState -> {
                searchKeywordFromCategoryViewModel.switchKeywordOperate()
            }
            binding.viewKeywordDelete -> {
                showDeleteAllKeywordDialog()
            }
        }
    }

    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /* No-Op */
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            /* No-Op */
        }

        // Runs on every change, including clearing and programmatic setText, and requests similar
        // words for the whole current text. Length 0 shows the speech icon and hides clear; any
        // other length does the opposite, so the two icons are never visible together.
        override fun afterTextChanged(s: Editable) {
            searchKeywordFromCategoryViewModel.getSearchSimilarWord(s.toString())
            when (s.length) {
                0 -> {
                    binding.viewSearch.imageViewClear.visibility = View.GONE
                    binding.viewSearch.imageViewSpeech.visibility = View.VISIBLE
                }
                else -> {
                    binding.viewSearch.imageViewClear.visibility = View.VISIBLE
                    binding.viewSearch.imageViewSpeech.visibility = View.GONE
                }
            }
        }
    }

    private val onEditorActionListener =
        TextView.OnEditorActionListener { editext, actionId, _ ->
            Timber.d("actionId: $actionId")
            // On the IME search action the keyboard is hidden if the field has focus. Non-empty
            // text starts a search and returns true to consume the event, while empty text returns
            // false. Text of only spaces, such as "  ", passes this check and reaches
            // toSearchResult, where trimming turns it into "".
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (editext.isFocused) {
                        editext.clearFocus()
                        val inputMethodManager = getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(editext.windowToken, 0)
                    }
                    if (binding.viewSearch.editText.text.toString().isNotEmpty()) {
                        toSearchResult(binding.viewSearch.editText.text.toString())
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }

    private val onItemListenerByPopularKeyword =
        object : PopularKeywordRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int) {
                Timber.d("position: $position")
                // The keyword is looked up by position in the view model's current value; when
                // that value is null, the click does nothing.
                val keyword = searchKeywordFromCategoryViewModel.popularKeywordEntity.value?.let {
                    it.popularKeywords[position]
                }
                keyword?.let {
                    toSearchResult(it.name)
                }
            }
        }

    private val onItemListenerBySearchKeywordRecord =
        object : SearchKeywordRecordRecyclerViewAdapter.OnItemListener {
            override fun onClickItem(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                toSearchResult(keyword)
            }

            // Copy fills the field with the record without searching and places the cursor at the
            // end, so the user can edit before submitting.
            override fun onCopy(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                binding.viewSearch.editText.setText(keyword)
                binding.viewSearch.editText.setSelection(keyword.length)
            }

            override fun onDelete(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                // The adapter is not changed here; the list on screen updates only when the view
                // model emits a new searchKeywords value.
                searchKeywordFromCategoryViewModel.clearSearchKeyword(keyword)
            }
        }

    private val onItemListenerBySimilarWord =
        object : SimilarWordRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int, similarWord: String) {
                Timber.d("position: $position, similarWord: $similarWord")
                toSearchResult(similarWord)
            }
        }

    /**
     * Each emission builds a new centred chips layout manager and a new adapter, and hides the
     * whole section when there are no popular keywords.
     */
    private val popularKeywordEntityObserver = Observer<PopularKeywordEntity> {
        binding.viewHotKeyword.visibility = when {
            it.popularKeywords.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        binding.recyclerViewPopularKeyword.apply {
            layoutManager = ChipsLayoutManager.newBuilder(this@SearchKeywordFromCategoryActivity)
                .setGravityResolver { Gravity.CENTER }
                .build()
            adapter = PopularKeywordRecyclerViewAdapter(
                it.popularKeywords,
                onItemListenerByPopularKeyword
            )
        }
    }

    private val searchKeywordsObserver = Observer<List<SearchKeyword>> {
        binding.viewSearchKeyword.visibility = when {
            it.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        (binding.recyclerViewSearKeywordRecord.adapter as SearchKeywordRecordRecyclerViewAdapter).apply {
            setSearchKeywords(it)
        }
    }

    /**
     * In EDIT mode the rows are set to COPY and the delete-all view is hidden. In FINISH mode the
     * rows are set to DELETE and delete-all is shown. Each mode also gets its own label on the
     * toggle.
     */
    private val keywordOperateObserver = Observer<KeywordOperate> {
        val adapter = binding.recyclerViewSearKeywordRecord.adapter as
            SearchKeywordRecordRecyclerViewAdapter?
        when (it) {
            KeywordOperate.EDIT -> {
                binding.textViewSearchKeywordState.text = getString(R.string.search_keyword_state_edit)
                adapter?.setSearchKeywordRecordState(SearchKeywordRecordRecyclerViewAdapter.SearchKeywordRecordState.COPY)
                binding.viewKeywordDelete.visibility = View.GONE
            }
            KeywordOperate.FINISH -> {
                binding.textViewSearchKeywordState.text = getString(R.string.search_keyword_state_finish)
                adapter?.setSearchKeywordRecordState(SearchKeywordRecordRecyclerViewAdapter.SearchKeywordRecordState.DELETE)
                binding.viewKeywordDelete.visibility = View.VISIBLE
            }
        }
    }

    private val searchSimilarWordObserver = Observer<List<String>> {
        binding.viewSimilarWord.visibility = when {
            it.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }

        // A new layout manager and adapter are set on every emission, so each list of suggestions
        // fully replaces the previous one.
        binding.recyclerViewSimilarWord.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = SimilarWordRecyclerViewAdapter(it, onItemListenerBySimilarWord)
        }
    }

    private fun showDeleteAllKeywordDialog() {
        // Cancel only closes the dialog. Delete asks the view model to clear every stored keyword,
        // and the list refreshes through the searchKeywords observer if the view model emits the
        // change.
        val materialAlertDialogBuilder = AlertDialog.Builder(this).apply {
            setMessage(R.string.search_delete_content)
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            setPositiveButton(R.string.common_delete) { _, _ ->
                searchKeywordFromCategoryViewModel.clearAllSearchKeyword()
            }
        }
        materialAlertDialogBuilder.show()
    }

    private fun toSearchResult(keyword: String) {
        // The trimmed form is both stored and sent; for example, " shoes " becomes "shoes" in the
        // history and in the results request.
        val trimmedKeyword = keyword.trim()
        searchKeywordFromCategoryViewModel.addNewKeyword(trimmedKeyword)
        hideSoftKeyboard()
        val intent = Intent(this, ItemsBySearchKeywordFromCategoryActivity::class.java).apply {
            // The keyword key is a literal rather than a companion constant, so the results
            // activity must read exactly "EXTRA_KEYWORD".
            putExtra("EXTRA_KEYWORD", trimmedKeyword)
            putExtra(EXTRA_PLATFORM_TYPE, searchKeywordFromCategoryViewModel.platformType)
            putExtra(EXTRA_CATEGORY_ID, searchKeywordFromCategoryViewModel.categoryId)
            putExtra(EXTRA_CATEGORY_NAME, searchKeywordFromCategoryViewModel.categoryName)
        }
        startActivity(intent)
        // Finishing here means going back from the results skips this screen, and the overridden
        // finish plays the slide-down exit.
        finish()
    }

    private fun hideSoftKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The content root's window token is used so the keyboard is hidden no matter which view
        // currently has focus.
        val view = findViewById<View>(android.R.id.content)
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
        /**
         * Used to match the speech recognizer's reply in onActivityResult; other request codes are
         * ignored there.
         */
        private const val REQUEST_CODE_SPEECH: Int = 2000
    }
}
