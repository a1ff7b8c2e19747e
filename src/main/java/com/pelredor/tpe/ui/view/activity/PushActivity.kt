/*
 * Hosts the push settings screen by placing a single FragmentPushSetting in the frame container
 * and sliding in from the right on open and out on finish. It implements the fragment's
 * interaction listener, so the fragment can set the toolbar title text through setTitle.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityPushBinding
import com.pelredor.tpe.ui.view.fragment.FragmentPushSetting
import org.koin.android.ext.android.inject
import timber.log.Timber

class PushActivity : AppCompatActivity(), FragmentPushSetting.OnFragmentInteractionListener {

  private lateinit var binding: ActivityPushBinding
  private val analyticsRepository by inject<AnalyticsRepository>()

  // ---------------------------------------------------------------------------------------
  // region Activity Methods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPushBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Timber.d("onCreate()")

    // The new screen enters from the right while the previous one stays put.
    overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

    // This assigns Activity's CharSequence title, not the setTitle(String) override below, so the
    // toolbar title view is changed only by the fragment.
    title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)

      setBackgroundDrawable(ContextCompat.getDrawable(this@PushActivity, R.drawable.color_action_bar))
    }

    // show first fragment
    supportFragmentManager.beginTransaction()
      .replace(binding.frameContainer.id, FragmentPushSetting.newInstance())
      .commitAllowingStateLoss()
  }

  override fun onResume() {
    super.onResume()

    analyticsRepository.setScreen(ScreenPage.PUSH, this::class.java.simpleName)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")

    super.onDestroy()
  }

  override fun finish() {
    super.finish()

    // Called after super.finish so the exit animation applies to this closing screen.
    overridePendingTransition(R.anim.stay, R.anim.pop_exit)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Treats the toolbar's up arrow the same as the system back action.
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
  // region FragmentPushSetting.OnFragmentInteractionListener

  override fun setTitle(title: String) {
    // Writes to the custom toolbar TextView. The action bar title was blanked in onCreate.
    binding.toolbarTitle.text = title
  }

  // endregion
  // ---------------------------------------------------------------------------------------
}
