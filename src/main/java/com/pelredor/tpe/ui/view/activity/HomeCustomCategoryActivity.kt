/*
 * Shows the custom category list fragment under a toolbar with an up arrow, and reports a screen
 * view to analytics each time the screen resumes. onCreate builds the layout, sets up the toolbar
 * and puts the list fragment into the frame container. The screen slides in from the right when
 * created and slides out through finish(). The home arrow goes through the same back handling as
 * the system back button.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityHomeCustomCategoryBinding
import com.pelredor.tpe.ui.view.fragment.FragmentCustomCategoryList
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class HomeCustomCategoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeCustomCategoryBinding

    /**
     * Resolved from the Koin scope on first access, which is the first onResume, and then reused;
     * SYNCHRONIZED makes only one thread run the lookup.
     */
    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsRepository>(qualifier = null, parameters = null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCustomCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // This screen enters from the right while the previous screen stays in place.
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        /** toolbar */
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs on every onCreate, including recreation, so any restored fragment is swapped for a
        // new instance; commitAllowingStateLoss does not throw once state is saved, but the change
        // can then be lost.
        supportFragmentManager.beginTransaction()
            .replace(binding.frameContainer.id, FragmentCustomCategoryList.newInstance())
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the view again.
        analyticsRepository.setScreen(
            screenPage = ScreenPage.HOME_CUSTOM_CATEGORY,
            screenClass = javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit animation replaces the default for every finish
        // path.
        this.overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Handled here and consumed, so the up arrow acts exactly like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
