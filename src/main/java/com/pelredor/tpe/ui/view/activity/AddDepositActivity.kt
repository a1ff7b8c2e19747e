/*
 * Lets the user enter a deposit amount for the bank passed in the intent, confirm it, and then
 * opens the ATM transfer information screen. onCreate reads the BankInfo extra, wires the web
 * description, the amount field's watcher and the confirm button, attaches observers to
 * AddDepositViewModel, and only then calls init. The watcher normalizes each edit and stores the
 * text in the view model's depositValueByTwd. Confirming in the dialog calls createVirtualAccount.
 * Its outcome arrives through two LiveData streams: a failure shows a blocking dialog that closes
 * the screen, and a returned bank account opens the next activity.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.databinding.ActivityAddDepositBinding
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.ui.viewmodel.AddDepositViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AddDepositActivity : BaseActivity() {
    companion object {
        /**
         * The same key is used to read the bank info here and to pass the returned bank account on
         * to AtmTransferInformationActivity.
         */
        const val EXTRA_BANK_INFO = "EXTRA_BANK_INFO"
    }

    private lateinit var binding: ActivityAddDepositBinding
    private val addDepositViewModel by viewModel<AddDepositViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives null, and then nothing below runs: the button gets no listener, no
        // observers are attached and the view model is never initialized.
        val bankInfo = intent.getSerializableExtra(EXTRA_BANK_INFO) as MemberVirtualAccountEntity.BankInfo?
        Timber.d("bankInfo: ${bankInfo?.bankType}")
        bankInfo?.let { bankInfo ->
            binding.buttonConfirm.setOnClickListener(onClickListener)

            binding.webViewDescription.apply {
                setBackgroundColor(Color.TRANSPARENT)
                // With an empty description the web view is hidden rather than left blank.
                if (bankInfo.description.isNotEmpty()) {
                    settings.apply {
                        javaScriptEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        domStorageEnabled = true
                        // The dimension resource is converted to an Int, which truncates any
                        // fractional part.
                        defaultFontSize = resources.getDimension(R.dimen.webview_text_size).toInt()
                    }
                    // The HTML is loaded as inline data with no base URL and no history URL.
                    binding.webViewDescription.loadDataWithBaseURL(null, bankInfo.description, "text/html", "utf-8", null)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            binding.editTextDepositValueByTwd.addTextChangedListener(textWatcherByProductAmount)

            lifecycle.addObserver(addDepositViewModel)
            addDepositViewModel.isLoading.observe(this, isLoadingObserver)
            addDepositViewModel.failedMessage.observe(this, failedMessageObserver)
            addDepositViewModel.bankInfo.observe(this, bankInfoObserver)
            addDepositViewModel.isConfirm.observe(this, isConfirmObserver)
            addDepositViewModel.addVirtualAccountState.observe(this, addVirtualAccountStateObserver)
            addDepositViewModel.bankAccountByAddVirtualAccount.observe(this, bankAccountByAddVirtualAccountObserver)
            // Every observer is attached before init, so values the view model sets during init
            // reach the views.
            addDepositViewModel.init(bankInfo)
        } ?: run {
           Timber.w("bankInfo is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.ADD_DEPOSIT, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden after super.finish, which keeps it from lingering over the next
        // screen.
        ToolsUtil.hideSoftKeyboard(this)
    }

    /**
     * The amount is passed through numberFormat and inserted into an HTML string resource. Only
     * the OK button starts createVirtualAccount, and its result comes back through the observers,
     * not through this dialog.
     */
    private fun confirmDepositValueDialog(bankInfo: MemberVirtualAccountEntity.BankInfo, depositValue: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val viewDialog = View.inflate(dialogBuilder.context, R.layout.view_confirm_deposit_value, null)
        viewDialog.findViewById<TextView>(R.id.textViewBankName).text = bankInfo.name
        viewDialog.findViewById<TextView>(R.id.textViewDepositValue).text =
            HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.add_deposit_confirm_deposit_value_twd),
                    depositValue.numberFormat()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        dialogBuilder.setNegativeButton(R.string.common_previous) { di: DialogInterface, i: Int ->
            di.dismiss()
        }
        dialogBuilder.setPositiveButton(R.string.common_str_ok) { di: DialogInterface, i: Int ->
            addDepositViewModel.createVirtualAccount()
            di.dismiss()
        }
        dialogBuilder.setView(viewDialog)
        dialogBuilder.show()
    }

    private fun showErrorMessageDialog(errorMessage: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(errorMessage)
        // The dialog cannot be cancelled, so the OK button is the only way out, and it also closes
        // the activity.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.common_str_ok) { di: DialogInterface, i: Int ->
            di.dismiss()
            finish()
        }
        dialogBuilder.show()
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            // This takes the bank info from the view model rather than from the intent, so a null
            // value there makes the button do nothing.
            binding.buttonConfirm -> addDepositViewModel.bankInfo.value?.let { confirmDepositValueDialog(it, addDepositViewModel.depositValueByTwd) }
        }
    }

    private val textWatcherByProductAmount = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The listener is removed first because setText would otherwise call this method
            // again. It is added back at the end.
            binding.editTextDepositValueByTwd.removeTextChangedListener(this)

            val value = s.toString()
            if (value.isNotEmpty()) {
                // 若輸入大於Int的最大值會出現例外
                try {
                    // Parsing and printing again drops leading zeros: "007" becomes "7", and the
                    // cursor moves to the end of the text.
                    val data = value.toInt().toString()
                    binding.editTextDepositValueByTwd.setText(data)
                    binding.editTextDepositValueByTwd.setSelection(data.length)
                } catch (e: Exception) {
                    // Any failed parse is replaced by the Int maximum. For example, "3000000000"
                    // becomes "2147483647".
                    binding.editTextDepositValueByTwd.setText(Int.MAX_VALUE.toString())
                    binding.editTextDepositValueByTwd.setSelection(Int.MAX_VALUE.toString().length)
                    Timber.e(e)
                }
            } else {
                // Empty input stays empty, so the view model receives an empty string.
                binding.editTextDepositValueByTwd.setText("")
                binding.editTextDepositValueByTwd.setSelection("".length)
            }
            // The value is read back from the field after it has been rewritten, so the view model
            // always gets the normalized text.
            addDepositViewModel.depositValueByTwd = binding.editTextDepositValueByTwd.text.toString()

            binding.editTextDepositValueByTwd.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        // Shows or hides the shared loading overlay in the layout.
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String> {
        // A null message falls back to the generic system error string.
        Toast.makeText(this, it ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT)
            .show()
    }

    private val bankInfoObserver = Observer<MemberVirtualAccountEntity.BankInfo> {
        binding.textViewBankName.text = it.name
    }

    private val isConfirmObserver = Observer<Boolean> {
        // The view model decides when the confirm button is enabled. This activity never sets it
        // directly.
        binding.buttonConfirm.isEnabled = it
    }

    private val addVirtualAccountStateObserver = Observer<AddDepositViewModel.AddVirtualAccountState> { addVirtualAccountState ->
        if (!addVirtualAccountState.isSuccess) {
            showErrorMessageDialog(addVirtualAccountState.message ?: getString(R.string.common_system_err))
        }
    }

    private val bankAccountByAddVirtualAccountObserver = Observer<MemberVirtualAccountEntity.BankInfo> { bankInfo ->
        bankInfo.bankAtmInfoList.firstOrNull()?.let {
            val intent = Intent(this, AtmTransferInformationActivity::class.java)
            intent.putExtra("EXTRA_INDEX", 0)
            intent.putExtra(EXTRA_BANK_INFO, bankInfo)
            startActivity(intent)
        } ?: run {
           Timber.w("firstByBankInfo is null.")
        }
        finish()
    }
}
