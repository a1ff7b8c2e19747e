/*
 * Runs a multi-step account deletion screen driven by DeleteAccountViewModel. The activity
 * observes its LiveData: a list of recorded sub-pages picks which step fragment fills the content
 * area, while loading, error and final-state streams drive an overlay, toasts and a success
 * dialog. Back presses, from the toolbar or the system, hand control to the view model until only
 * one page remains. A successful deletion ends the activity with RESULT_OK once the dialog is
 * dismissed.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityDeleteAccountBinding
import com.pelredor.tpe.ui.view.fragment.DeleteAccountStep1Fragment
import com.pelredor.tpe.ui.view.fragment.DeleteAccountStep2Fragment
import com.pelredor.tpe.ui.view.fragment.DeleteAccountStep3Fragment
import com.pelredor.tpe.ui.viewmodel.DeleteAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeleteAccountActivity : BaseActivity() {

    private val deleteAccountViewModel: DeleteAccountViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityDeleteAccountBinding

    /**
     * Shows the included loading layout while the view model reports work in progress, and removes
     * it from layout otherwise.
     */
    private val isLoadingObserver = Observer<Boolean>{
        binding.viewLoading.root.setVisibility(if(it) View.VISIBLE else View.GONE)
    }

    /**
     * Falls back to the generic system error text when a null message is posted.
     */
    private val failedMessageObserver = Observer<String> {
        Toast.makeText(this, (it ?: getString(R.string.common_system_err)), Toast.LENGTH_SHORT).show()
    }

    /**
     * Renders only the last recorded page, so [STEP1, STEP2] shows the step 2 fragment. An empty
     * list routes to onBackPressed, which then leaves the activity because the size is not above
     * 1.
     */
    private val recordDeleteAccountSubPageObserver = Observer<List<DeleteAccountViewModel.DeleteAccountSubPage>> {
        Timber.d(it.joinToString())
        if (it.isEmpty()) {
            onBackPressed()
            return@Observer
        }
        val fragment: Fragment = when (it.last()) {
            DeleteAccountViewModel.DeleteAccountSubPage.DELETE_ACCOUNT_STEP1-> {
                DeleteAccountStep1Fragment.newInstance()
            }
            DeleteAccountViewModel.DeleteAccountSubPage.DELETE_ACCOUNT_STEP2 -> {
                DeleteAccountStep2Fragment.newInstance()
            }
            DeleteAccountViewModel.DeleteAccountSubPage.DELETE_ACCOUNT_STEP3 -> {
                DeleteAccountStep3Fragment.newInstance()
            }
        }
        // Replace keeps exactly one step fragment in the container; allowing state loss lets the
        // swap happen even after state is saved.
        val fragmentTransaction = supportFragmentManager.beginTransaction().replace(binding.viewContent.id, fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * A null state is ignored; a non-null one either opens the success dialog or toasts its
     * message.
     */
    private val deleteAccountStateObserver = Observer<DeleteAccountViewModel.DeleteAccountState?> {
        if(it != null) {
            if(it.isSuccess) showDeleteAccountSuccessDialog()
            else {
                Toast.makeText(
                    this,
                    it.failedMessage ?: getString(R.string.common_system_err),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.leftarrow)
        }

        // Registers the view model as a lifecycle observer before the LiveData subscriptions
        // below.
        lifecycle.addObserver(deleteAccountViewModel)
        deleteAccountViewModel.isLoading.observe(this, isLoadingObserver)
        deleteAccountViewModel.failedMessage.observe(this, failedMessageObserver)
        deleteAccountViewModel.recordDeleteAccountSubPage.observe(this, recordDeleteAccountSubPageObserver)
        deleteAccountViewModel.deleteAccountState.observe(this, deleteAccountStateObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not just on creation.
        analyticsRepository.setScreen(ScreenPage.DELETE_ACCOUNT, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sends the toolbar arrow through the same sub-page stepping as the system back button.
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else{
            super.onOptionsItemSelected(item)
        }
    }

    // Steps back through the recorded sub-pages before leaving the activity
    override fun onBackPressed() {
        val list = deleteAccountViewModel.recordDeleteAccountSubPage.value
        // If no page list has been posted yet, back does nothing.
        if(list != null){
            if(list.size > 1) deleteAccountViewModel.onBack()
            else super.onBackPressed()
        }
    }

    private fun showDeleteAccountSuccessDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.delete_account_step3_delete_account_success)
        builder.setPositiveButton(R.string.common_str_ok) { dialog, _ ->
            dialog.dismiss()
        }
        // Runs on any dismissal, including the OK button, so every way of closing the dialog
        // returns RESULT_OK and finishes.
        builder.setOnDismissListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        builder.show()
    }
}
