/*
 * Opens the help center as a screen that slides in from the right, with an up arrow in the
 * toolbar, and places a new FragmentServicePhone in frameContainer. The GOTOPAGE extra picks the
 * page, but a missing extra (0), GOTO_SERVICEPHONE and any other value all lead to the same
 * fragment. The fragment reports back through the listener's setTitle, which fills the custom
 * toolbar title. Each resume records the screen with the analytics repository.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityHelpingCenterBinding
import com.pelredor.tpe.ui.view.fragment.FragmentServicePhone
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityHelpingCenter : AppCompatActivity(),
    FragmentServicePhone.OnFragmentInteractionListener {
    private lateinit var binding: ActivityHelpingCenterBinding
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpingCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.stay
        )

        title = ""
        // toolbar
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.color_action_bar
                )
            )
        }


        // Defaults to 0 when the extra is absent, which falls to the else branch.
        val gotoPage = intent.getIntExtra(
            PARAMS_GOTOPAGE,
            0
        )

        when (gotoPage) {
            GOTO_SERVICEPHONE -> {
                // replace runs on every onCreate, so after recreation the restored fragment is
                // swapped for a new one; commitAllowingStateLoss lets the commit go through even
                // if the state was already saved.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        binding.frameContainer.id, FragmentServicePhone
                            .newInstance()
                    )
                    .commitAllowingStateLoss()
            }

            else -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        binding.frameContainer.id, FragmentServicePhone
                            .newInstance()
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            ScreenPage.HELPING_CENTER,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()

        // Applied after super.finish so that closing plays pop_exit while the screen below stays
        // still.
        overridePendingTransition(
            R.anim.stay,
            R.anim.pop_exit
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked; go back.
                onBackPressed()
            }

            else -> {
                result = super.onOptionsItemSelected(item)
            }
        }
        return result
    }

    /**
     * The String overload from the listener writes the toolbar's TextView; the action bar's own
     * title stays empty, as set in onCreate.
     */
    override fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    companion object {
        /**
         * Intent extra key read in onCreate; 100 is the value that asks for the service phone
         * page.
         */
        const val PARAMS_GOTOPAGE = "GOTOPAGE"
        const val GOTO_SERVICEPHONE = 100
    }

}
