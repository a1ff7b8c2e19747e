/*
 * Shows a loading view, an error view with a retry button, or a tabbed pager of bank transfer
 * pages, driven by three LiveData streams from BankTransferViewModel. onCreate inflates the
 * binding, sets up the toolbar, registers the view model as a lifecycle observer and only then
 * subscribes the observers, so binding exists before any of them fires. When an account entity
 * arrives, one page is built per bank info entry and the tabs are bound to the pager. A failure
 * message reveals the error view instead, and its retry button asks the view model to refresh.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.databinding.ActivityBankTransferBinding
import com.pelredor.tpe.ui.view.adapter.ViewPagerAdapter
import com.pelredor.tpe.ui.view.fragment.FragmentTransferBank
import com.pelredor.tpe.ui.view.fragment.FragmentTransferBankByCreateVirtualAccount
import com.pelredor.tpe.ui.viewmodel.BankTransferViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BankTransferActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBankTransferBinding
    private val bankTransferViewModel by viewModel<BankTransferViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankTransferBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Timber.d("onCreate()")
        // Slides in from the right while the previous screen stays put; finish plays the matching
        // exit animation.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The view model receives this activity's lifecycle callbacks, and is registered before
        // the LiveData observers are attached.
        lifecycle.addObserver(bankTransferViewModel)
        setObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one reports the screen
        // again.
        analyticsRepository.setScreen(ScreenPage.BANK_TRANSFER, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    private fun setObserver() {
        bankTransferViewModel.isLoading.observe(this, isLoadingObserver)
        bankTransferViewModel.failedMessage.observe(this, failedMessageObserver)
        bankTransferViewModel.memberVirtualAccountEntity.observe(this, memberVirtualAccountEntityObserver)
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> { it ->
        binding.viewError.root.visibility = View.VISIBLE
        // A null message falls back to the generic system error text; the retry listener is
        // reassigned on each failure and replaces the previous one.
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            bankTransferViewModel.onRefresh()
        }
    }

    private val memberVirtualAccountEntityObserver = Observer<MemberVirtualAccountEntity> { it ->
        binding.viewError.root.visibility = View.GONE
        // A new adapter on each emission replaces the pages from any earlier result, and the error
        // view is hidden first so a successful retry clears it.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        if (it.getBankInfoList().isNotEmpty()) {
            for (bankInfo in it.getBankInfoList()) {
                // Entries marked disposable get the page that creates a virtual account, and all
                // others get the plain transfer page; each tab is titled with the bank name, so
                // two entries give two tabs in list order.
                if (bankInfo.disposable) {
                    adapter.addFrag(
                        bankInfo.let { it1 ->
                            FragmentTransferBankByCreateVirtualAccount.newInstance(it1)
                        },
                        bankInfo.name
                    )
                } else {
                    adapter.addFrag(
                        bankInfo.let { it1 ->
                            FragmentTransferBank.newInstance(it1)
                        },
                        bankInfo.name
                    )
                }
            }
        }
        // With an empty bank list the adapter has no pages, and the pager and tabs are left empty.
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
