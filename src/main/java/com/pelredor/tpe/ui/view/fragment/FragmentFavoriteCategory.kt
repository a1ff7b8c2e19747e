/*
 * Shows the user's favorite categories in a pull-to-refresh list and lets them open, annotate or
 * delete them. onViewCreated ties the ViewModel's LiveData to four observers: a loading overlay,
 * an error view with retry, the category list and a Snackbar for failed memo updates. Tapping a
 * row opens an item list for that category, and the edit button opens a memo dialog whose save
 * button calls updateCategory. onDelete opens the delete screen with the ViewModel's current sort
 * type and order, while pull-to-refresh and the error view's retry button both call retry().
 */
package com.pelredor.tpe.ui.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CategoryListEntity.CategoryItem
import com.pelredor.tpe.databinding.FragmentFavoriteCategoryBinding
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.DeleteFavoriteCategoryActivity
import com.pelredor.tpe.ui.view.activity.ItemByCustomCategoryActivity
import com.pelredor.tpe.ui.view.adapter.FavoriteCategoryRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.FavoriteCategoryViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * onDelete and retryClick come from FavoriteFragment.OnItemClickListener; in this class, retries
 * go through the swipe refresh and the error view's button instead of retryClick.
 */
class FragmentFavoriteCategory : BaseFragment(), FavoriteFragment.OnItemClickListener {

	companion object {
		/**
		 * Takes no arguments and sets no arguments bundle, because everything shown comes from the
		 * ViewModel.
		 */
		fun newInstance(): FragmentFavoriteCategory {
			return FragmentFavoriteCategory()
		}
	}

	// binding
	private lateinit var binding: FragmentFavoriteCategoryBinding

	// View Adapter
	private var favoriteCategoryRecyclerViewAdapter: FavoriteCategoryRecyclerViewAdapter? = null

	// ViewModel
	private val favoriteCategoryViewModel: FavoriteCategoryViewModel by viewModel()

	// analytics
	private val analyticsRepository: AnalyticsRepository by inject()

	/**
	 * リスナー
	 */
	// カテゴリアイテムクリックリスナー
	private val onItemClickListener = object : FavoriteCategoryRecyclerViewAdapter.OnItemClickListener {
		// Row tap: the position is only logged, and the CategoryItem alone decides which item list
		// is opened.
		override fun onClick(position: Int, categoryItem: CategoryItem) {
			Timber.d("position: $position, categoryItem id: ${categoryItem.id}")

			// カテゴリアイテム情報を指定して商品一覧画面を表示する
			showCategoryItems(categoryItem)
		}

		// メモ更新ボタンリスナー
		override fun onEdit(position: Int, categoryItem: CategoryItem) {
			Timber.d("position: $position, categoryItem id: ${categoryItem.id}")

			// メモ編集ダイアログを表示
			showUpdateDialog(categoryItem)
		}
	}

	/**
	 * View制御
	 */
	// ロード中の制御
	private val isLoadingObserver: Observer<Boolean> = Observer { isLoading ->
		binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
	}

	// エラーメッセージ表示
	private val failedMessageObserver = Observer<String> { failedMessage ->
		binding.viewError.apply {
			root.visibility = View.VISIBLE
			// The observer's parameter is a platform type, so a null message falls back to the
			// generic system error text.
			tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
			// The listener is set again on each error emission; a later category list emission
			// hides this view again.
			btnDoRetry.setOnClickListener { favoriteCategoryViewModel.retry() }
		}
	}

	// お気に入りカテゴリを画面に表示
	private val categoryItemsObserver = Observer<List<CategoryItem>> {
		// エラーメッセージ消去
		binding.viewError.root.visibility = View.GONE

		// Each non-empty emission builds a new LayoutManager and adapter, so the list always
		// reflects the latest data and the field points at the newest adapter. An empty list shows
		// the no-data message instead.
		if (it.isNotEmpty()) {
			binding.recyclerView.apply {
				// レイアウト指定
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
				// アダプター設定
				favoriteCategoryRecyclerViewAdapter = FavoriteCategoryRecyclerViewAdapter(it, onItemClickListener)
				adapter = favoriteCategoryRecyclerViewAdapter
			}

			// データがない時のView非表示
			binding.viewNoData.root.visibility = View.GONE

		} else {
			// データがない時のView表示
			binding.viewNoData.apply {
				tvNoDataMsg.text = getString(R.string.no_data_favorite_category)
				root.visibility = View.VISIBLE
			}
		}
	}

	// メモ更新のエラーメッセージ表示
	private val failedMessageByUpdateMemoObserver = Observer<String> { failedMessage ->
		Snackbar.make(
			binding.viewRoot,
			failedMessage ?: getString(R.string.common_system_err),
			Snackbar.LENGTH_SHORT
		).showDefault()
	}


	/**
	 * Lifecycle
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("onCreate()")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		binding = FragmentFavoriteCategoryBinding.inflate(inflater, container, false)
		// The binding is lateinit and assigned here, and every observer reads it, so they are
		// registered only in onViewCreated, after this has run.
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// プルリフレッシュ設定
		binding.swipeRefreshLayout.apply {
			setColorSchemeResources(R.color.colorPrimary)
			// The swipe spinner is cleared at once; progress is then shown by the loading overlay
			// driven by isLoading.
			setOnRefreshListener {
				// 残っていると処理時に邪魔になるのでアニメーションを潰す
				isRefreshing = false
				// お気に入り取得
				favoriteCategoryViewModel.retry()
			}
		}

		// ViewModel
		favoriteCategoryViewModel.apply {
			// Inside apply, this is the ViewModel, so it is added as an observer of the fragment's
			// own lifecycle rather than the view's.
			lifecycle.addObserver(this)
			// Observing with viewLifecycleOwner detaches these observers when the view is
			// destroyed, so they never write to a binding whose view has gone.
			isLoading.observe(viewLifecycleOwner, isLoadingObserver)
			failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
			categoryItems.observe(viewLifecycleOwner, categoryItemsObserver)
			failedMessageByUpdateMemo.observe(viewLifecycleOwner, failedMessageByUpdateMemoObserver)
		}
	}

	override fun onResume() {
		super.onResume()
		// Sent on every resume, so returning from the item list or delete screen reports this
		// screen again, with the class's simple name.
		analyticsRepository.setScreen(ScreenPage.FAVORITE_CATEGORY, this::class.java.simpleName)
	}

	override fun onDestroy() {
		Timber.d("onDestroy()")
		super.onDestroy()
	}

	override fun retryClick() {
	}

	/**
	 * The current sort type and order are passed on so the delete screen can list categories in
	 * the same order.
	 */
	override fun onDelete() {
		// カテゴリ削除Activityを表示
		Intent(context, DeleteFavoriteCategoryActivity::class.java).apply {
			// ソートタイプ渡す
			putExtra(
				"EXTRA_CATEGORY_SORT_TYPE",
				favoriteCategoryViewModel.categorySortType
			)
			// ソートオーダーも渡す
			putExtra(
				"EXTRA_CATEGORY_ORDER_TYPE",
				favoriteCategoryViewModel.categoryOrderType
			)
		}.let {
			startActivity(it)
		}
	}

	/**
	 * メモ編集ダイアログの表示処理
	 */
	@SuppressLint("InflateParams")
	fun showUpdateDialog(categoryItem: CategoryItem) {
		// When the fragment is not attached, activity is null and no dialog is shown. The builder
		// and the inflated view both use a ContextThemeWrapper with the Material theme so the
		// TextInputLayout inflates with that theme.
		activity?.also {
			// ActivityContexからdialog生成
			val builder = AlertDialog.Builder(
				ContextThemeWrapper(
					it,
					R.style.AppThemeByMaterial
				)
			)
			// レイアウトを設定
			val view = View.inflate(
				ContextThemeWrapper(
					it,
					R.style.AppThemeByMaterial
				), R.layout.dialog_update_category_memo, null
			)

			// メモ編集用のEditTextの設定
			view.findViewById<TextInputEditText>(R.id.textInputEditTextMemo).also { edittext ->
				// メモのInputFilterを設定
				edittext.setInputFilter()
				// メモを設定
				edittext.setText(categoryItem.memo)
				// カーソル位置を指定
				edittext.setSelection(categoryItem.memo.length)
				// エディットテキストにフォーカス
				edittext.requestFocus()
				// キーボード表示
				(it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
					edittext,
					InputMethodManager.SHOW_IMPLICIT
				);

				// Hintをセット
				view.findViewById<TextInputLayout>(R.id.textInputLayoutMemo)
					.setHint(R.string.favorite_category_memo_hint)

				// ダイアログにレイアウトをセット
				builder.setView(view)

				// OKボタン（仮置き）
				builder.setPositiveButton(R.string.common_save) { _, _ -> }

				// キャンセルボタン
				builder.setNegativeButton(
					android.R.string.cancel
				) { dialog, _ -> dialog.cancel() }

				// The save button was given an empty listener above only so that the dialog
				// creates the button; its real action is attached after show.
				val dialog = builder.create()

				// ソフトキーボード表示
				dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

				// AlertDialog buttons are only reachable through getButton after show, which is
				// why the listener below is replaced here and not in the builder.
				dialog.show()

				// 標準のボタンのクリックイベントを無効化
				val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
				// Replacing the button's listener keeps the default click handling from running,
				// so this code alone decides when the dialog closes.
				positiveButton.setOnClickListener {

					// メモ更新をするViewModelのメソッドを起動
					favoriteCategoryViewModel.updateCategory(categoryItem, edittext.text.toString())
					// The dialog closes whether or not the update succeeds; a failure comes back
					// through failedMessageByUpdateMemo and is shown as a Snackbar.
					dialog.dismiss()
				}

			}
		}
	}

	/**
	 * カテゴリアイテム情報を指定して商品一覧画面を表示する
	 */
	private fun showCategoryItems(categoryItem: CategoryItem) {
		// カテゴリアイテムで商品一覧を表示するActivityを表示
		Intent(context, ItemByCustomCategoryActivity::class.java).apply {
			// The platform id, id and name all come from the tapped CategoryItem, and the keyword
			// is always empty, so the list is filtered by category alone.
			putExtra("EXTRA_PLATFORM_ID", categoryItem.platform_id)
			putExtra("EXTRA_CATEGORY_ID", categoryItem.id)
			putExtra("EXTRA_CATEGORY_NAME", categoryItem.name)
			// キーワードは空で指定
			putExtra("EXTRA_QUERY_KEYWORD", "")
		}.let {
			startActivity(it)
		}
	}


}
