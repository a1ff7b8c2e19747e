/*
 * Shows the balance sub-pages inside one frame layout, driven by BalanceViewModel. onCreate reads
 * the starting SubPage from the intent, hands it to the view model's init, and then observes two
 * LiveData values. The title goes to the toolbar text. Each SubPageData emission is turned into a
 * fragment that replaces the frame content. Every sub-page except the first is put on the back
 * stack, so back and the toolbar up arrow step back through earlier pages before the activity
 * closes.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ReceiptEntity
import com.pelredor.tpe.ui.view.fragment.BalanceRecordFragment
import com.pelredor.tpe.ui.view.fragment.FragmentAccUpgrade
import com.pelredor.tpe.ui.view.fragment.FragmentBalanceMain
import com.pelredor.tpe.ui.view.fragment.FragmentCouponRecord
import com.pelredor.tpe.ui.view.fragment.FragmentReceiptInfo
import com.pelredor.tpe.ui.view.fragment.InvoiceRecordFragment
import com.pelredor.tpe.ui.view.fragment.RefundOperationFragment
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel.SubPage.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BalanceActivity : AppCompatActivity() {
  companion object {
    /**
     * Key for the Serializable SubPage extra; if it is absent, nothing is observed and the frame
     * stays empty.
     */
    const val EXTRA_SUB_PAGE = "EXTRA_SUB_PAGE"
  }

  private lateinit var binding: com.pelredor.tpe.databinding.ActivityBalanceBinding

  private val balanceViewModel by viewModel<BalanceViewModel>()

  private val analyticsRepository: AnalyticsRepository by inject()
  /**
   * Writes into the custom title view, since the action bar title is cleared in onCreate.
   */
  private val titleObserver = Observer<String> {
    binding.textViewTitle.text = it
  }

  private val subPageDataObserver = Observer<BalanceViewModel.SubPageData> {
    val fragment: Fragment? = when (it.subPage) {
      BALANCE_MAIN_PAGE -> {
        FragmentBalanceMain.newInstance()
      }
      ACCOUNT_UPGRADE_PAGE -> {
        // Missing data defaults to true, so a null payload opens the upgrade page with upgraded =
        // true.
        val upgraded: Boolean = it.data as Boolean? ?: true
        FragmentAccUpgrade.newInstance(upgraded)
      }
      REFUND_OPERATION_PAGE -> {
        RefundOperationFragment.newInstance()
      }
      BALANCE_RECORD_PAGE -> {
        BalanceRecordFragment.newInstance()
      }
      INVOICE_RECORD_PAGE -> {
        InvoiceRecordFragment.newInstance()
      }
      COUPON_RECORD_PAGE -> {
        FragmentCouponRecord.newInstance()
      }
      INVOICE_DETAIL_PAGE -> {
        val receipt = it.data

        // Without a receipt no transaction is made, so the page already on screen stays.
        if (receipt != null) {
          FragmentReceiptInfo.newInstance(receipt as ReceiptEntity.Receipt)
        } else {
          Timber.w("data is null.")
          null
        }
      }
    }
    if (fragment != null) {
      supportFragmentManager.beginTransaction().apply {
        // The first pair animates forward navigation; the pop pair plays when the back stack is
        // popped.
        setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
        replace(binding.frameLayout.id, fragment)
        if (!it.firstSubPage) { // 不是首頁再加入回上一頁
          addToBackStack(null)
        }
        // The transaction still commits if an emission arrives after state is saved, but it may be
        // lost on restore.
        commitAllowingStateLoss()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = com.pelredor.tpe.databinding.ActivityBalanceBinding.inflate(layoutInflater)

    setContentView(binding.root)

    Timber.d("onCreate()")

    // The new screen slides in from the right while the caller stays in place.
    overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

    title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // A missing extra casts to null and skips all view model setup below.
    val subPage = intent.getSerializableExtra(EXTRA_SUB_PAGE) as BalanceViewModel.SubPage?

    Timber.d("subPage: $subPage")

    if (subPage != null) {
      balanceViewModel.run {
        // Observers use the activity as lifecycle owner, so updates reach the views only while it
        // is started and stop on destroy.
        init(subPage)
        title.observe(this@BalanceActivity, titleObserver)
        subPageData.observe(this@BalanceActivity, subPageDataObserver)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    val screenName: String = javaClass.simpleName

    // Reports the screen on every resume, including a return from a pushed screen.
    analyticsRepository.setScreen(ScreenPage.BALANCE, screenName)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

  override fun finish() {
    super.finish()
    // Must run after super.finish() so the closing animation replaces the default one.
    overridePendingTransition(R.anim.stay, R.anim.pop_exit)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // Routed through back handling so fragment back stack entries are popped before the activity
      // finishes.
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
