/*
 * Drives a phone-verification screen where the user picks a country, enters a password, requests
 * an SMS code and submits it. Every click and text edit is forwarded to VerifyPhoneViewModel. The
 * screen is then redrawn from that view model's LiveData streams through one Observer per stream.
 * The country comes back from ActivityChooseRegion through an activity-result launcher, and only
 * its id is handed on. onCreate must inflate the binding before any listener or observer can fire,
 * because all of them read it.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.databinding.ActivityVerifyPhoneBinding
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.ui.viewmodel.VerifyPhoneViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Holds no form values of its own: typed text, button presses and the chosen country id are all
 * pushed into verifyPhoneViewModel.
 */
class VerifyPhoneActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; every listener and observer below dereferences it, and they are only
     * attached after the inflate.
     */
    private lateinit var binding: ActivityVerifyPhoneBinding
    /**
     * Koin's viewModel() delegate resolves lazily and scopes the instance to this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val verifyPhoneViewModel: VerifyPhoneViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val chooseCountryActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.d("resultCode: ${result.resultCode}")
        // Any other result code, such as a cancel, is ignored, so the current country stays
        // selected.
        if (result.resultCode == Activity.RESULT_OK) {
            val bundle = result.data?.extras
            if (bundle != null) {
                // Typed lookup that yields null when the key is missing or holds another type;
                // both null cases are only logged.
                val countryItem = BundleCompat.getSerializable(bundle, ActivityChooseRegion.EXTRA_RESULT_COUNTRY_ITEM, EntityCountry.CountryItem::class.java)
                if (countryItem != null) {
                    Timber.d("countryItem: $countryItem")
                    verifyPhoneViewModel.setSelectCountry(countryItem.id)
                } else {
                    Timber.w("countryItem is null.")
                }
            } else {
                Timber.w("bundle is null.")
            }
        }
    }

    /**
     * One listener is shared by four buttons and dispatches by view identity; any other view falls
     * through silently.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.buttonCountry) {
            val intent = Intent(view.context, ActivityChooseRegion::class.java)
            chooseCountryActivityResult.launch(intent)

        } else if (view == binding.buttonSubmitSms) {
            // The password field loses focus and the keyboard is hidden before the code is
            // requested.
            binding.editTextUserPassword.clearFocusAndHideSoftInput(binding.root)
            verifyPhoneViewModel.sendSmsAuthCode()

        } else if (view == binding.buttonVerifyCode) {
            // Sends the same request as buttonSubmitSms. This button is enabled only once the
            // countdown observer sees isFinish.
            verifyPhoneViewModel.sendSmsAuthCode()

        } else if (view == binding.buttonSubmitVerifyCode) {
            binding.editTextVerifyCode.clearFocusAndHideSoftInput(binding.root)
            verifyPhoneViewModel.submitSmsAuthCode()
        }
    }

    /**
     * Pushes the whole field text after every edit, so the view model tracks the current content,
     * including an empty value when the field is cleared.
     */
    private val textWatcherByUserPassword = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val password = s.toString()
            verifyPhoneViewModel.setUserPassword(password)
        }
    }

    private val textWatcherBySmsAuthCode = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val smsAuthCode = s.toString()
            verifyPhoneViewModel.setSmsAuthCode(smsAuthCode)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel on every emission, and a null message falls back to the generic system
     * error. The retry listener is replaced each time, and only phoneIsAuthDataObserver hides the
     * panel again.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        val viewError = binding.viewError
        viewError.root.visibility = View.VISIBLE
        viewError.tvErrorMsg.text = message ?: getString(R.string.common_system_err)
        viewError.btnDoRetry.setOnClickListener {
            verifyPhoneViewModel.retry()
        }
    }

    /**
     * The two panels are exclusive. In the verified branch a null country leaves the previous text
     * in textViewPhoneAuth unchanged.
     */
    private val phoneIsAuthDataObserver = Observer<VerifyPhoneViewModel.PhoneIsAuthData> { phoneIsAuth ->
        binding.viewError.root.visibility = View.GONE

        val cellPhoneNumber = phoneIsAuth.phoneNumber
        val country = phoneIsAuth.selectCountry

        if (phoneIsAuth.isAuth) { //已完成驗證

            binding.viewPhoneAuth.visibility = View.VISIBLE
            if (country != null) {
                binding.textViewPhoneAuth.text = String.format(getString(R.string.verify_phone_is_auth), country.enName, country.cnName, country.phoneCode, cellPhoneNumber)
            }
            binding.viewPhoneNotAuth.visibility = View.GONE

        } else { //尚未驗證

            binding.viewPhoneAuth.visibility = View.GONE
            binding.viewPhoneNotAuth.visibility = View.VISIBLE
            // With no country selected, the button shows the hint string instead of a name.
            binding.buttonCountry.text = country?.displayName ?: getString(R.string.verify_phone_country_hint)
            binding.textViewPhoneCode.text = if (country != null) {
                String.format(getString(R.string.verify_phone_cell_phone_number_format), country.phoneCode, cellPhoneNumber)
            } else {
                // The format still receives two arguments, with string_empty in the phone-code
                // slot.
                String.format(getString(R.string.verify_phone_cell_phone_number_format), getString(R.string.string_empty), cellPhoneNumber)
            }
            // Enablement is recomputed on every emission from canSubmitSms().
            binding.buttonSubmitSms.isEnabled = phoneIsAuth.canSubmitSms()
        }
    }

    /**
     * On success the password field is locked and the submit button removed, so later requests can
     * only go through buttonVerifyCode. A failure shows a dialog when a message exists, and a
     * toast otherwise.
     */
    private val sendSmsAuthCodeStateObserver = Observer<VerifyPhoneViewModel.SendSmsAuthCodeState> { state ->
        if (state.isSuccess) {
            binding.textInputLayoutUserPassword.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ededed_stroke_1dp_8e8e93)
            binding.editTextUserPassword.isEnabled = false
            binding.buttonSubmitSms.visibility = View.GONE
        } else {
            if (state.message != null) {
                showMessageDialog(state.message)
            } else {
                Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The code panel becomes visible on the first emission and is never hidden here. For example,
     * seconds = 30 formats "30" into the label and disables the button, while isFinish switches to
     * the retry label and enables it.
     */
    private val retrySmsCountDownObserver = Observer<VerifyPhoneViewModel.RetrySmsCountDown> { countDown ->
        binding.viewVerifyCode.visibility = View.VISIBLE
        if (countDown.isFinish) {
            binding.buttonVerifyCode.text = getString(R.string.verify_phone_retry_submit_verify_code)
            binding.buttonVerifyCode.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.buttonVerifyCode.isEnabled = true

        } else {
            val buttonText = String.format(getString(R.string.verify_phone_count_down_verify_code), countDown.seconds.toString())
            binding.buttonVerifyCode.text = buttonText
            binding.buttonVerifyCode.setBackgroundResource(R.drawable.shape_corner_4dp_solid_cccccc)
            binding.buttonVerifyCode.isEnabled = false
        }
    }

    /**
     * The final submit button follows canSubmitSmsAuthCode() on each emission.
     */
    private val checkPhoneAuthCodeDataObserver = Observer<VerifyPhoneViewModel.CheckPhoneAuthCodeData> { data ->
        binding.buttonSubmitVerifyCode.isEnabled = data.canSubmitSmsAuthCode()
    }

    /**
     * Only failures are handled here; a successful result triggers nothing in this observer.
     */
    private val submitCheckPhoneAuthCodeObserver = Observer<VerifyPhoneViewModel.SubmitCheckPhoneAuthCode> { state ->
        if (!state.isSuccess) {
            if (state.message != null) {
                showMessageDialog(state.message)
            } else {
                Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Slide-up entry animation, paired with the slide-down in finish().
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // Cleared before setSupportActionBar so the toolbar shows no activity label.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // The labels are HTML string resources rendered in legacy mode.
        binding.textViewCountry.text = HtmlCompat.fromHtml(getString(R.string.verify_phone_country), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewCellPhoneNumber.text = HtmlCompat.fromHtml(getString(R.string.verify_phone_cell_phone_number), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewUserPassword.text = HtmlCompat.fromHtml(getString(R.string.verify_phone_user_password), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewVerifyCode.text = HtmlCompat.fromHtml(getString(R.string.verify_phone_verify_code), HtmlCompat.FROM_HTML_MODE_LEGACY)

        //監聽事件
        binding.buttonCountry.setOnClickListener(onClickListener)
        binding.buttonSubmitSms.setOnClickListener(onClickListener)
        binding.buttonVerifyCode.setOnClickListener(onClickListener)
        binding.buttonSubmitVerifyCode.setOnClickListener(onClickListener)
        binding.editTextUserPassword.addTextChangedListener(textWatcherByUserPassword)
        binding.editTextVerifyCode.addTextChangedListener(textWatcherBySmsAuthCode)

        // The view model must be a LifecycleObserver for this call, and it then receives this
        // activity's lifecycle events.
        lifecycle.addObserver(verifyPhoneViewModel)

        // With this activity as owner, each observer fires only while the activity is at least
        // started and is removed on destroy.
        verifyPhoneViewModel.isLoading.observe(this, isLoadingObserver)
        verifyPhoneViewModel.failedMessage.observe(this, failedMessageObserver)
        verifyPhoneViewModel.phoneIsAuthData.observe(this, phoneIsAuthDataObserver)
        verifyPhoneViewModel.sendSmsAuthCodeState.observe(this, sendSmsAuthCodeStateObserver)
        verifyPhoneViewModel.retrySmsCountDown.observe(this, retrySmsCountDownObserver)
        verifyPhoneViewModel.checkPhoneAuthCodeData.observe(this, checkPhoneAuthCodeDataObserver)
        verifyPhoneViewModel.submitCheckPhoneAuthCode.observe(this, submitCheckPhoneAuthCodeObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again after returning from
        // ActivityChooseRegion.
        analyticsRepository.setScreen(ScreenPage.ACCOUNT_VERIFY_PHONE, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Called after super.finish() so the slide-down exit animation replaces the default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar's up button, shown as a cancel icon, acts like the back action.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows a plain dialog whose OK button only dismisses it.
     */
    private fun showMessageDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_str_ok) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
