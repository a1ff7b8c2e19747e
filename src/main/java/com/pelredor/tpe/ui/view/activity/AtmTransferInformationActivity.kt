/*
 * Displays how to pay by ATM transfer into one bank's virtual account: the amount, a bank-name
 * note, the bank code, the account number and a payment deadline. onCreate reads an entry index
 * and bank info from the intent. Only when both are valid does it register the view model with the
 * lifecycle, subscribe to its LiveData and call init. The observer then fills the views from the
 * chosen entry. Tapping the account number copies it, and each resume reports the screen to
 * analytics.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.databinding.ActivityAtmTransferInformationBinding
import com.pelredor.tpe.ui.viewmodel.AtmTransferInformationViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class AtmTransferInformationActivity : BaseActivity() {

  companion object {
    const val EXTRA_BANK_INFO = "EXTRA_BANK_INFO"
    const val EXTRA_INDEX = "EXTRA_INDEX"
  }

  private lateinit var binding: ActivityAtmTransferInformationBinding
  private val atmTransferInformationViewModel: AtmTransferInformationViewModel by viewModel()
  private val analyticsRepository: AnalyticsRepository by inject()

  /**
   * Only the account-number view is matched; its text is copied and the given string resource is
   * passed along with it.
   */
  private val onClickListener = View.OnClickListener { v ->
    when (v) {
      binding.textViewBackAccount -> {
        ToolsUtil.copyText(binding.textViewBackAccount, v.context, R.string.common_str_copy_text)
      }
    }
  }

  private val atmTransferInformationObserver = Observer<AtmTransferInformationViewModel.AtmTransferInformation> {
    try {
      // The index from the intent selects one entry of bankAtmInfoList; an out-of-range index
      // throws here and is caught below, leaving every view unfilled.
      val bankInfo = it.bankInfo.bankAtmInfoList[it.index]
      binding.textViewTransferAmount.text = String.format(
        getString(R.string.common_money_str),
        bankInfo.amount
      )
      binding.textViewBankName.text = HtmlCompat.fromHtml(
        String.format(
          getString(R.string.atm_transfer_information_virtual_account_note),
          it.bankInfo.name
        ), HtmlCompat.FROM_HTML_MODE_LEGACY
      )
      binding.textViewBankCode.text = it.bankInfo.code
      binding.textViewBackAccount.text = bankInfo.virtualAccount
      // The expiry must arrive as "yyyy-MM-dd HH:mm:ss"; it is shown as "yyyy/MM/dd HH:mm",
      // dropping seconds. A parse failure throws, so the deadline text is left untouched.
      SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
      ).parse(bankInfo.expireDate)?.also { date ->
        val sdfLimitDate = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        binding.textViewLimitDateDescription.text = String.format(
          getString(R.string.atm_transfer_information_limit_date_description),
          sdfLimitDate.format(date)
        )
      }

    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityAtmTransferInformationBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Timber.d("onCreate()")
    // An empty title keeps the toolbar from showing the activity label.
    title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // -1 is the fallback when the extra is absent, so the check below catches a missing index.
    val index = intent.getIntExtra(EXTRA_INDEX, -1)
    val bankInfo = intent.getSerializableExtra(EXTRA_BANK_INFO) as MemberVirtualAccountEntity.BankInfo?

    Timber.d("index: $index, bankInfo: ${bankInfo?.bankType}")
    // With missing data nothing is bound and the view model is never initialized, so the layout's
    // defaults stay on screen.
    if (index < 0 || bankInfo == null) {
      Timber.w("index < 0 or bankInfo is null.")
    } else {
      binding.textViewBackAccount.setOnClickListener(onClickListener)
      lifecycle.addObserver(atmTransferInformationViewModel)
      // The activity is the lifecycle owner, so updates reach the observer only while it is at
      // least started.
      atmTransferInformationViewModel.atmTransferInformation.observe(
        this,
        atmTransferInformationObserver
      )
      atmTransferInformationViewModel.init(index, bankInfo)
    }
  }

  override fun onResume() {
    super.onResume()
    analyticsRepository.setScreen(
      ScreenPage.ATM_TRANSFER_INFORMATION,
      javaClass.simpleName
    )
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's Up arrow acts the same as the back button.
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }
}
