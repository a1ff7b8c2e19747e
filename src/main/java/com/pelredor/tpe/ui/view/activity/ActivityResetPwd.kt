/*
 * Hosts the password-recovery flow in one container: it starts on the forgot-password fragment
 * and, when that fragment reports a mail address through toResetPwdFragment, swaps in the
 * reset-password fragment on the back stack. Both fragments drive the activity through their
 * listener interfaces, which it implements to set the toolbar title and to switch the up indicator
 * between a close icon and a back arrow. The screen slides up on entry and slides down on finish,
 * and the soft keyboard is hidden before each fragment change and whenever the activity pauses.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityResetPwdBinding
import com.pelredor.tpe.ui.view.fragment.FragmentForgotPwd
import com.pelredor.tpe.ui.view.fragment.FragmentResetPwd
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity

class ActivityResetPwd : AppCompatActivity(), FragmentResetPwd.OnFragmentInteractionListener, FragmentForgotPwd.OnFragmentInteractionListener {

    private lateinit var binding: ActivityResetPwdBinding
    private val analyticsRepository by inject<AnalyticsRepository>()

    override fun onResume() {
        super.onResume()
        // Reported on each resume, not only on creation, so coming back from another screen logs
        // this screen again.
        analyticsRepository.setScreen(ScreenPage.RESET_PWD_MAIN, javaClass.simpleName)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish() so the exit plays the slide-down animation, mirroring the
        // slide-up entry set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // Clears the framework title so only the custom toolbar text view, filled by
        // setTitle(String), shows a title.
        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityResetPwd, R.drawable.color_action_bar))
        }

        // The first fragment is not added to the back stack, so back from it closes the activity.
        // Replace runs only on a fresh start, so a recreated activity keeps its restored step.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.frameContainer.id, FragmentForgotPwd.newInstance()).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routes the up button through back handling, so on the reset step it pops back to the
            // forgot-password step and only on the first step closes the activity.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun onPause() {
        super.onPause()
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when the input method is active and some view holds focus,
        // since the focused view's window token is needed.
        if (imm.isActive && currentFocus != null){
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    override fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun setCloseIcon() {
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
    }

    override fun setNormalBackIcon() {
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.leftarrow)
    }

    override fun toResetPwdFragment(mail: String) {
        toFragment(FragmentResetPwd.newInstance(mail))
    }

    private fun toFragment(fragment: Fragment) {
        ToolsUtil.hideSoftKeyboard(this)
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
            replace(binding.frameContainer.id, fragment)
            // This back-stack entry is what lets back or the up button return to the
            // forgot-password fragment.
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }
}
