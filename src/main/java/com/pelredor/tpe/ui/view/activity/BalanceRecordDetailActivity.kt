/*
 * Shows the detail of one account record, which the activitystarter argExtra delegate reads from
 * the intent. onCreate decides whether the record is money in or out by comparing its checkIn and
 * checkOut amounts. That decision picks the icon, label, amount and colour. It then fills in the
 * text, the date, the fee and the balance rows. The fee and bank rows are shown only when they
 * have content. On each resume the screen is reported to analytics.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.AccountEntity
import com.pelredor.tpe.extension.numberFormat
import com.marcinmoskala.activitystarter.argExtra
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class BalanceRecordDetailActivity : AppCompatActivity() {

  /**
   * Read through the delegate from intent extras; it must be present when onCreate reads it.
   */
  @Arg
  var accountItem: AccountEntity.AccountItem by argExtra()

  private lateinit var binding: com.pelredor.tpe.databinding.ActivityBalanceRecordDetailBinding

  private val analyticsRepository: AnalyticsRepository by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = com.pelredor.tpe.databinding.ActivityBalanceRecordDetailBinding.inflate(layoutInflater)

    setContentView(binding.root)

    Timber.d("onCreate()")

    overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

    title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    Timber.d("accountItem: $accountItem")

    // Equal amounts, including both zero, fall to the out branch; for example, checkIn 500 and
    // checkOut 0 give in.
    val isIn = accountItem.checkIn.toFloat() > accountItem.checkOut.toFloat()

    binding.imageViewBalanceState.setImageResource(if (isIn) R.drawable.balance_in else R.drawable.balance_out)

    binding.textViewBalanceState.setText(if (isIn) R.string.balance_record_in else R.string.balance_record_out)

    binding.textViewBalanceStatePrice.run {
      // Only the side that decided the direction is displayed.
      val price = if (isIn) accountItem.checkIn else accountItem.checkOut
      text = String.format(getString(R.string.common_money_str), price.numberFormat())
      setTextColor(ContextCompat.getColor(context, if (isIn) R.color.colorPrimary else android.R.color.black))
    }

    binding.textViewBalanceAbstract.text = accountItem.abstract

    binding.textViewBalanceDate.text = try {
      // The timestamp is reparsed so dashes become slashes in the output. Text that fails to
      // parse, or an exception, leaves the raw string shown.
      val datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(accountItem.dateTime)
      if (datetime != null) {
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(datetime) ?: accountItem.dateTime
      } else {
        accountItem.dateTime
      }
    } catch (e: Exception) {
      accountItem.dateTime
    }

    binding.run {
      // Hidden when the surcharge as an integer is zero or less; the fee text is still set while
      // hidden.
      viewFee.visibility = if (accountItem.surcharge.toInt() > 0) View.VISIBLE else View.GONE
      textViewBalanceFee.text = String.format(getString(R.string.common_money_str), accountItem.surcharge.numberFormat())

      textViewBalance.text = String.format(getString(R.string.common_money_str), accountItem.balance.numberFormat())

      // An empty bank account hides the row, and its text is then left unset.
      viewBank.visibility = if (accountItem.bankAccount.isEmpty()) View.GONE else View.VISIBLE
      if (accountItem.bankAccount.isNotEmpty()) {
        textViewBalanceBank.text = accountItem.bankAccount
      }
    }
  }

  override fun onResume() {
    super.onResume()

    val screenName = javaClass.simpleName
    // Sent on each resume under the detail page with the class name.
    analyticsRepository.setScreen(ScreenPage.BALANCE_RECORD_DETAIL, screenName)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

  override fun finish() {
    super.finish()
    // Plays the reverse of the enter animation used in onCreate.
    overridePendingTransition(R.anim.stay, R.anim.pop_exit)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // The toolbar up arrow acts the same as the back button.
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
