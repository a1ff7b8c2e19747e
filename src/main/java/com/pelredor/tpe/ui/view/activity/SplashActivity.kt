/*
 * Shows a startup screen that waits for SplashViewModel to report either a failure message or app
 * update data, then routes the user. The view model gets this activity's lifecycle events, and
 * both of its LiveData streams are observed before init is called. An update dialog sends the user
 * to the store page; a forced update can't be dismissed, while an optional one continues to
 * MainActivity when closed. A failure dialog lets the user retry through the view model or quit.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.AppUpdateData
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.ui.viewmodel.SplashViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : AppCompatActivity() {
    private val splashViewModel: SplashViewModel by viewModel()
    private val analyticsRepository by inject<AnalyticsRepository>()

    private val failedMessageObserver = Observer<String> {
        showFailedDialog(it)
    }

    /**
     * With no upgrade flagged, startup goes straight to the main page; otherwise the dialog
     * decides where to go.
     */
    private val appUpdateDataObserver = Observer<AppUpdateData> {
        if (it.isUpgrade)
            showUpdateAppDialog(it)
        else
            toMainPage()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        Timber.d("Intent data: ${intent.data}")

        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(splashViewModel)
        splashViewModel.failedMessage.observe(this, failedMessageObserver)
        splashViewModel.appUpdateData.observe(this, appUpdateDataObserver)
        splashViewModel.init(this)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not only on first creation.
        analyticsRepository.setScreen(ScreenPage.SPLASH, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun toMainPage() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so pressing back on the main
        // page doesn't return here.
        finish()
    }

    private fun showUpdateAppDialog(appUpdateData: AppUpdateData) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog))
        val title = String.format(getString(R.string.update_title), appUpdateData.version)
        val message = String.format(getString(R.string.update_msg), appUpdateData.description)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.update_now) { _, _ ->
            AppInfo.canShowRating = true
            // The market URI opens a store app; if no activity can handle it, startActivity throws
            // and the catch block tries the web URL.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                // No store app available: fall back to the web page
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
                Timber.e(e)
            }
            // Finishing after either launch makes isFinishing true, so the dismiss listener for an
            // optional update doesn't also open the main page.
            finish()
        }

        if (appUpdateData.isForceUpgrade) {
            // A forced update gets no skip button and ignores back presses, so the update button
            // is the only way out.
            builder.setCancelable(false)
        } else {
            builder.setNegativeButton(R.string.app_update_skip) { dialog, _ -> dialog.dismiss() }
            // Runs on every dismissal, including the skip button and back press, so an optional
            // update continues to the main page unless the store button already finished this activity.
            builder.setOnDismissListener {
                if (!isFinishing) toMainPage()
            }

        }

        builder.show()
    }

    private fun showFailedDialog(errorMessage: String) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog))
        // The user must choose retry or quit; the dialog can't be dismissed silently.
        builder.setCancelable(false)
        val message = String.format(getString(R.string.app_config_error_msg), errorMessage)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.app_config_error_retry) { _, _ ->
            splashViewModel.retry()
        }
        builder.setNegativeButton(R.string.app_config_error_quit) { _, _ ->
            finish()
        }
        builder.show()
    }


}
