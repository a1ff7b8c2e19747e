/*
 * Hosts the account settings screen. AccountSettingFragment fills one container, and the activity
 * acts as the listener for it and for the address list and edit fragments, either pushing
 * sub-fragments onto a back stack or starting separate activities. Account deletion goes through
 * an activity-result launcher; an OK result logs the user out locally, informs analytics and
 * closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.databinding.ActivityAccountSettingBinding
import com.pelredor.tpe.ui.view.fragment.AccountSettingFragment
import com.pelredor.tpe.ui.view.fragment.FragmentMemAddressEdit
import com.pelredor.tpe.ui.view.fragment.FragmentMemAddressList
import org.koin.android.ext.android.inject
import timber.log.Timber

class AccountSettingActivity : AppCompatActivity(),
    AccountSettingFragment.OnFragmentInteractionListener, FragmentMemAddressList.OnFragmentInteractionListener, FragmentMemAddressEdit.OnFragmentInteractionListener {

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityAccountSettingBinding

    /**
     * The launcher is registered during construction, before the activity starts, as the result
     * API requires. Any result code other than RESULT_OK leaves the user logged in.
     */
    private val deleteAccountActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.d("resultCode: ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            AuthInfo.logout()
            analyticsRepository.setUserLogout()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // This is the slide-in pair; finish() plays the mirrored pair on exit.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        // Clears the action bar title through the CharSequence overload. The visible title lives
        // in textViewTitle and is set by setTitle(String).
        setTitle("" as CharSequence)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The root fragment gets no back stack entry, so pressing Back from it finishes the
        // activity instead of showing an empty container.
        supportFragmentManager.beginTransaction().replace(
            binding.frameContainer.id,
            AccountSettingFragment.newInstance()
        ).commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(
            ScreenPage.ACCOUNT_SETTING,
            this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * 請按返回鍵時要做的動畫
     */
    override fun finish() {
        // The exit transition is set after super.finish() so that it applies to this closing.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as Back: it pops a sub-fragment if one is stacked, and otherwise finishes the
        // activity.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * 進入子 Fragment
     */
    private fun toFragment(fragment: Fragment) {
        // Each sub-fragment replaces the current one and is pushed onto the back stack, so Back
        // returns to the previous screen with the pop animations.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .replace(binding.frameContainer.id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }

    /**
     * The address item may be null; it is passed as is, together with the edit flag.
     */
    override fun toEditAddress(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?) {
        toFragment(FragmentMemAddressEdit.newInstance(isEditMode, addressItem))
    }

    override fun toMemberData() {
        startActivity(Intent(this, MemberInformationActivity::class.java))
    }

    override fun toMemberAddress() {
        toFragment(FragmentMemAddressList.newInstance())
    }

    override fun toPhoneVerify() {
        startActivity(Intent(this, VerifyPhoneActivity::class.java))
    }

    override fun toEzWayIdVerify() {
        startActivity(Intent(this, EzwayVerifyActivity::class.java))
    }

    override fun toDeleteAccount() {
        val intent = Intent(this, DeleteAccountActivity::class.java)
        deleteAccountActivityResult.launch(intent)
    }

    override fun toFinish() {
        finish()
    }
}
