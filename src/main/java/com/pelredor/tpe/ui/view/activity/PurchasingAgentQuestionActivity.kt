/*
 * Shows the questions and answers for one purchasing-agent item and lets the user submit a new
 * question. The platform type and item URL are read from the launching intent and handed to
 * PurchasingAgentQuestionViewModel.init. The activity observes the view model's LiveData for
 * loading, failures, the question list and the result of creating a question, and updates the
 * views from them. A tap on the commit button sends the typed text to createQuestion, and the
 * reply comes back through the createQuestionEntity or failedMessageByCreateQuestion observers.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CreateQuestionEntity
import com.pelredor.tpe.data.source.remote.entity.DeputyQuestionEntity
import com.pelredor.tpe.databinding.ActivityPurchasingAgentQuestionBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.DeputyQuestionRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentQuestionViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PurchasingAgentQuestionActivity : BaseActivity() {

  /**
   * Intent extra keys: the platform type is read as a Serializable cast to PlatformType, and the
   * item URL as a String.
   */
  companion object {
    const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
    const val EXTRA_ITEM_URL = "EXTRA_ITEM_URL"
  }

  private lateinit var binding: ActivityPurchasingAgentQuestionBinding
  private val purchasingAgentQuestionViewModel by viewModel<PurchasingAgentQuestionViewModel>()
  private val analyticsRepository by inject<AnalyticsRepository>()

  // ---------------------------------------------------------------------------------------
  // region Activity Methods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPurchasingAgentQuestionBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Timber.d("onCreate()")

    title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }

    // The empty-state message is set before the extras are checked, so it is in place even when
    // the screen returns early.
    binding.viewNoData.tvNoDataMsg.text = getString(R.string.ask_for_user_question_empty)

    val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
    val itemUrl = intent.getStringExtra(EXTRA_ITEM_URL)

    Timber.d("platformType: $platformType, itemUrl: $itemUrl")

    // If either extra is missing, setup stops here. The commit button then has no listener, no
    // observers are attached and the view model is never initialised, so the screen stays inert.
    if (platformType == null || itemUrl == null) {
      return
    }

    binding.swipeRefreshLayout.apply {
      setColorSchemeResources(R.color.colorPrimary)
      // Pull-to-refresh only stops the spinner and does not reload the questions.
      setOnRefreshListener {
        isRefreshing = false
      }
    }

    binding.buttonCommit.setOnClickListener(onClickListener)

    purchasingAgentQuestionViewModel.apply {
      // The view model is added to the activity lifecycle, so it receives lifecycle events as a
      // LifecycleObserver.
      lifecycle.addObserver(this)
      isLoading.observe(this@PurchasingAgentQuestionActivity, isLoadingObserver)
      failedMessage.observe(this@PurchasingAgentQuestionActivity, failedMessageObserver)
      deputyQuestionEntity.observe(this@PurchasingAgentQuestionActivity, deputyQuestionEntityObserver)
      createQuestionEntity.observe(this@PurchasingAgentQuestionActivity, createQuestionEntityObserver)
      failedMessageByCreateQuestion.observe(
        this@PurchasingAgentQuestionActivity, failedMessageByCreateQuestionObserver
      )

      // All observers are attached before init, so whatever init posts reaches the UI.
      init(platformType, itemUrl)
    }
  }

  override fun onResume() {
    super.onResume()

    analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_QUESTION, this::class.java.simpleName)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")

    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  // endregion
  // ---------------------------------------------------------------------------------------

  // ---------------------------------------------------------------------------------------
  // region View Listener

  private val onClickListener = View.OnClickListener { view ->
    when (view) {
      // The raw text is passed on unchecked, including an empty string.
      binding.buttonCommit -> {
        val question = binding.editTextQuestion.text.toString()
        purchasingAgentQuestionViewModel.createQuestion(question)
      }
    }
  }

  // endregion
  // ---------------------------------------------------------------------------------------

  // ---------------------------------------------------------------------------------------
  // region ViewModel Observer

  private val isLoadingObserver = Observer<Boolean> {
    binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
  }

  /**
   * General failures show a short snackbar, and a null message falls back to the generic system
   * error text.
   */
  private val failedMessageObserver = Observer<String?> { message ->
    Snackbar
      .make(binding.viewRoot, message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
      .showDefault()
  }

  /**
   * Each emission builds a new layout manager and adapter rather than updating the existing ones.
   * Only the no-data view is toggled, and the recycler view's own visibility is left unchanged.
   */
  private val deputyQuestionEntityObserver = Observer<DeputyQuestionEntity?> {
    var visibility = View.GONE

    if (it != null && it.questionAndAnswer.isNotEmpty()) {
      visibility = View.GONE

      binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = DeputyQuestionRecyclerViewAdapter(it.questionAndAnswer)
        // Scrolling to lastIndex shows the final entry. For example, with 5 entries it scrolls to
        // position 4.
        scrollToPosition(it.questionAndAnswer.lastIndex)
      }

    } else {
      visibility = View.VISIBLE
    }

    binding.viewNoData.root.visibility = visibility
  }

  /**
   * After a successful create, the input is cleared and the remaining count stays on screen until
   * the user taps OK.
   */
  private val createQuestionEntityObserver = Observer<CreateQuestionEntity> {
    binding.editTextQuestion.setText("")

    Snackbar
      .make(binding.viewMessage,
        String.format(getString(R.string.purchasing_agent_question_remaining_count), it.remainingCount),
        Snackbar.LENGTH_INDEFINITE)
      .apply {
        setAction(R.string.common_str_ok) { dismiss() }
      }.showDefault()
  }

  /**
   * Create failures use a modal dialog instead of a snackbar, so the user has to dismiss it.
   */
  private val failedMessageByCreateQuestionObserver = Observer<String?> { message ->
    AlertDialog.Builder(this)
      .setMessage(message ?: getString(R.string.common_system_err))
      .setPositiveButton(R.string.common_str_ok) { dialog, _ -> dialog.dismiss() }
      .show()
  }

  // endregion
  // ---------------------------------------------------------------------------------------
}
