/*
 * Hosts the login and registration fragments in one container and tells the rest of the app when a
 * login succeeds. onCreate registers a LoginStatusWatcher with the shared LoginStatusChange
 * observable and shows FragmentLogin on a fresh start. The fragments call back through their
 * listener interfaces to open registration, change the toolbar, or end the flow. loginFinish
 * publishes a logged-in status, sets RESULT_OK and finishes, and finish removes the watcher.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityLoginBinding
import com.pelredor.tpe.helper.LoginStatusChange
import com.pelredor.tpe.helper.LoginStatusWatcher
import com.pelredor.tpe.ui.view.fragment.FragmentLogin
import com.pelredor.tpe.ui.view.fragment.FragmentRegister
import com.pelredor.tpe.utility.ToolsUtil
import android.view.inputmethod.InputMethodManager
import org.koin.android.ext.android.inject
import timber.log.Timber

class LoginActivity : BaseActivity(), FragmentLogin.OnFragmentInteractionListener, FragmentRegister.OnFragmentInteractionListener {

    private lateinit var binding: ActivityLoginBinding
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Kept as a single instance so that deleteObserver in finish removes the same object that
     * addObserver registered in onCreate.
     */
    private val mLoginStatusWatcher: LoginStatusWatcher
            = LoginStatusWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        Timber.d("onCreate()")

        // Add observer delete observer
        LoginStatusChange.instance.addObserver(mLoginStatusWatcher)

        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // Cleared so the default title stays empty; text is shown in the custom toolbarTitle view
        // instead.
        title = ""
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(false)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // After recreation the fragment manager restores the shown fragment and back stack itself,
        // and replacing here would reset it to login.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.frameContainer.id,  FragmentLogin.newInstance()).commitAllowingStateLoss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow acts like back: it pops the register fragment, or closes
            // the activity when login is showing.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(ScreenPage.LOGIN_MAIN, javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding the keyboard needs a focused view's window token, so this is skipped when nothing
        // has focus.
        if (imm.isActive && currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    override fun onDestroy() {
        Timber.d( "onDestroy()")
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ToolsUtil.hideSoftKeyboard(this)
    }


    override fun finish() {
        super.finish()
        // Add observer delete observer
        LoginStatusChange.instance.deleteObserver(mLoginStatusWatcher)
        // Called after super.finish so the slide-down animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun toRegisterFragment() {
        toFragment(FragmentRegister.newInstance())
    }

    override fun loginFinish() {
        // Observers are notified with isLogin true before finishing. RESULT_OK only reaches a
        // caller that launched this activity for a result.
        val loginStatus = LoginStatusChange.LoginStatus()
        loginStatus.isLogin = true
        LoginStatusChange.instance.notifyDataChange(loginStatus)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun toFragment(fragment: Fragment) {

        ToolsUtil.hideSoftKeyboard(this)

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
            replace(binding.frameContainer.id, fragment)
            // With the back stack entry, back returns to the login fragment using the pop
            // animations.
            addToBackStack(null)
        }.commitAllowingStateLoss()
    }

    override fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun setCloseIcon() {
        val actionBar = supportActionBar
        // Swaps the home indicator to a cancel icon; the arrow still triggers onBackPressed.
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_action_cancel)

    }

    override fun setNormalBackIcon() {
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.leftarrow)
    }




}
