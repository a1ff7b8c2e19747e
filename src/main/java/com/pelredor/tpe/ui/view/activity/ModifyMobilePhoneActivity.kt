/*
 * Drives the screen for replacing the account's mobile phone number: the user picks a country in
 * ActivityChooseRegion, types a new number and password, requests an SMS code, then types and
 * submits that code. User input flows into ModifyMobilePhoneViewModel through text watchers and
 * one shared click listener. The view model's LiveData streams flow back through one observer per
 * stream, and each observer redraws its own part of the layout. The binding must be inflated in
 * onCreate before any listener or observer touches it, and every observer is registered there with
 * this activity as lifecycle owner. A successful code check closes the screen with RESULT_OK.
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
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.databinding.ActivityModifyMobilePhoneBinding
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.ui.viewmodel.ModifyMobilePhoneViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ModifyMobilePhoneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityModifyMobilePhoneBinding

    /**
     * Resolved through Koin's viewModel delegate, so the instance is tied to this activity's
     * ViewModelStore; onCreate also adds it as a lifecycle observer.
     */
    private val modifyMobilePhoneViewModel: ModifyMobilePhoneViewModel by viewModel()
    private val analyticsRepository by inject<AnalyticsRepository>()


    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * the Activity Result API requires; it receives the country picked in ActivityChooseRegion.
     */
    private val chooseCountryActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            // Any result code other than RESULT_OK, such as a cancelled picker, is ignored and the
            // current country selection stays as it was.
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val bundle = data?.extras
                if (bundle != null) {
                    val countryItem =
                        BundleCompat.getSerializable(
                            bundle,
                            ActivityChooseRegion.EXTRA_RESULT_COUNTRY_ITEM,
                            EntityCountry.CountryItem::class.java
                        )
                    // Only the id is forwarded; the button label and phone code shown on screen
                    // are read from the selectCountry field of phoneIsAuthData.
                    if (countryItem != null) {
                        Timber.d("countryItem: $countryItem")
                        modifyMobilePhoneViewModel.setSelectCountry(countryId = countryItem.id)
                    } else {
                        Timber.w("countryItem is null.")
                    }
                } else {
                    Timber.w("bundle is null.")
                }
            }
        }


    /**
     * One listener shared by four buttons; it tells them apart by reference identity against the
     * binding's views, so a view not listed here does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        val button = view
        if (button === binding.buttonCountry) {
            val intent = Intent(button.context, ActivityChooseRegion::class.java)
            chooseCountryActivityResult.launch(intent)
        } else if (button === binding.buttonSubmitSms) {
            binding.editTextModifyPhoneNumber.clearFocusAndHideSoftInput(binding.root)
            binding.editTextUserPassword.clearFocusAndHideSoftInput(binding.root)
            modifyMobilePhoneViewModel.modifyPhoneNumber()
        } else if (button === binding.buttonVerifyCode) {
            // The resend button sends the same request as the first submit; it is enabled only
            // after retrySmsCountDown reports isFinish.
            modifyMobilePhoneViewModel.modifyPhoneNumber()
        } else if (button === binding.buttonSubmitVerifyCode) {
            binding.editTextVerifyCode.clearFocusAndHideSoftInput(binding.root)
            modifyMobilePhoneViewModel.submitSmsAuthCode()
        }


    }

    /**
     * Each watcher pushes the whole field text into the view model after every edit, so the view
     * model holds the current value without reading the views; the before and on callbacks do
     * nothing.
     */
    private val textWatcherByModifyPhoneNumber = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            modifyMobilePhoneViewModel.setNewPhoneNumber(text)
        }
    }

    private val textWatcherByUserPassword = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            modifyMobilePhoneViewModel.setUserPassword(text)
        }
    }

    private val textWatcherBySmsAuthCode = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            modifyMobilePhoneViewModel.setSmsAuthCode(text)
        }
    }
    /**
     * Shows the loading overlay while the view model reports work in progress and hides it
     * otherwise.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.isVisible = isLoading
    }

    /**
     * Any emission, including null, reveals the error panel; a null message falls back to the
     * generic system error text.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        with(binding.viewError) {
            root.isVisible = true
            tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            // The retry handler is set again on each failure, but setOnClickListener replaces the
            // previous one, so a tap triggers a single retry call.
            btnDoRetry.setOnClickListener {
                modifyMobilePhoneViewModel.retry()
            }
        }
    }


    /**
     * Hides the error panel first, so a new phone data emission clears an earlier failure state.
     */
    private val phoneIsAuthDataObserver =
        Observer<ModifyMobilePhoneViewModel.PhoneIsAuthData> { phoneIsAuthData ->
            binding.viewError.root.isVisible = false
            val selectCountry = phoneIsAuthData.selectCountry
            binding.buttonCountry.text =
                selectCountry?.displayName ?: getString(R.string.verify_phone_country_hint)

            // The current number line is written only while it is empty, so it keeps the text from
            // the first emission and later country changes do not rewrite it.
            if (binding.textViewPhoneCode.text.isEmpty()) {
                val originalPhoneNumber = phoneIsAuthData.originalPhoneNumber
                val format =
                    if (selectCountry != null) getString(R.string.verify_phone_cell_phone_number_format) else getString(
                        R.string.verify_phone_cell_phone_number_format
                    )
                // With no country selected the phone code slot is filled with
                // R.string.string_empty, so the format still receives both arguments.
                val text =
                    if (selectCountry != null) String.format(
                        format,
                        selectCountry.phoneCode,
                        originalPhoneNumber
                    ) else String.format(
                        format,
                        getString(R.string.string_empty),
                        originalPhoneNumber
                    )
                binding.textViewPhoneCode.text = text
            }
            // The code prefix beside the new number field follows the selected country on every
            // emission and is blank when none is selected.
            binding.textViewNewPhoneCode.text =
                if (selectCountry != null) String.format(
                    getString(R.string.modify_mobile_phone_phone_code_format),
                    selectCountry.phoneCode
                ) else getString(R.string.string_empty)
            // The SMS request button is enabled only when canSubmitSms() on the emitted data
            // allows it.
            binding.buttonSubmitSms.isEnabled = phoneIsAuthData.canSubmitSms()
        }

    /**
     * On success the new number and password fields are greyed out and disabled and the SMS button
     * is hidden, so the request cannot be edited or sent again from here; on failure the server
     * message is shown in a dialog, or a toast when there is none.
     */
    private val editPhoneStateObserver =
        Observer<ModifyMobilePhoneViewModel.EditPhoneState> { editPhoneState ->
            if (editPhoneState.isSuccess) {
                binding.viewModifyPhoneNumber.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ededed_stroke_1dp_8e8e93)

                with(binding.editTextModifyPhoneNumber) {
                    isEnabled = false
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_8e8e93
                        )
                    )
                }

                binding.textInputLayoutUserPassword.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ededed_stroke_1dp_8e8e93)
                with(binding.editTextUserPassword) {
                    isEnabled = false
                }

                binding.buttonSubmitSms.isVisible = false
            } else {
                if (editPhoneState.message != null) {
                    showMessageDialog(editPhoneState.message)
                } else {
                    Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }

    /**
     * Every countdown emission reveals the verification section, so that section stays hidden
     * until the first emission arrives.
     */
    private val retrySmsCountDownObserver =
        Observer<ModifyMobilePhoneViewModel.RetrySmsCountDown> { retrySmsCountDown ->
            binding.viewVerifyCode.isVisible = true
            if (retrySmsCountDown.isFinish) {
                binding.buttonVerifyCode.text =
                    getString(R.string.verify_phone_retry_submit_verify_code)
                binding.buttonVerifyCode.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
                binding.buttonVerifyCode.isEnabled = true
            } else {
                // While counting, the button shows the remaining seconds and stays disabled; for
                // example, a seconds value of 42 is passed as "42" into the countdown format.
                binding.buttonVerifyCode.text = String.format(
                    getString(R.string.verify_phone_count_down_verify_code),
                    retrySmsCountDown.seconds.toString()
                )
                binding.buttonVerifyCode.setBackgroundResource(R.drawable.shape_corner_4dp_solid_cccccc)
                binding.buttonVerifyCode.isEnabled = false
            }
        }

    /**
     * Enables code submission only when canSubmitSmsAuthCode() allows the entered code.
     */
    private val checkPhoneAuthCodeDataObserver =
        Observer<ModifyMobilePhoneViewModel.CheckPhoneAuthCodeData> { checkPhoneAuthCodeData ->
            binding.buttonSubmitVerifyCode.isEnabled = checkPhoneAuthCodeData.canSubmitSmsAuthCode()
        }

    /**
     * Success shows a completion toast, returns RESULT_OK to the caller and closes the screen;
     * failure uses the same dialog-or-toast handling as editPhoneStateObserver and leaves the
     * screen open.
     */
    private val submitCheckPhoneAuthCodeObserver =
        Observer<ModifyMobilePhoneViewModel.SubmitCheckPhoneAuthCode> { submitCheckPhoneAuthCode ->
            if (submitCheckPhoneAuthCode.isSuccess) {
                // 成功
                Toast.makeText(
                    this,
                    getString(R.string.modify_mobile_phone_modify_completed),
                    Toast.LENGTH_SHORT
                ).show()
                // setResult must be called before finish so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                if (submitCheckPhoneAuthCode.message != null) {
                    showMessageDialog(submitCheckPhoneAuthCode.message)
                } else {
                    Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }


    /**
     * The binding is inflated and set as content before any listener or observer uses it, and the
     * observers are attached last so their first emissions reach a fully wired layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyMobilePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // Pairs with finish(), which plays the reverse slide-down animation when the screen
        // closes.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)
        // Clears the activity title so the toolbar shows no text once it becomes the action bar.
        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // These labels are parsed as HTML so markup inside the string resources is rendered rather
        // than shown as raw text.
        binding.textViewCountry.text =
            HtmlCompat.fromHtml(getString(R.string.verify_phone_country), FROM_HTML_MODE_LEGACY)
        binding.textViewCellPhoneNumber.text =
            HtmlCompat.fromHtml(
                getString(R.string.verify_phone_cell_phone_number),
                FROM_HTML_MODE_LEGACY
            )
        binding.textViewModifyPhoneNumber.text = HtmlCompat.fromHtml(
            getString(R.string.modify_mobile_phone_modify_phone_number),
            FROM_HTML_MODE_LEGACY
        )
        binding.textViewUserPassword.text =
            HtmlCompat.fromHtml(
                getString(R.string.verify_phone_user_password),
                FROM_HTML_MODE_LEGACY
            )
        binding.textViewVerifyCode.text =
            HtmlCompat.fromHtml(getString(R.string.verify_phone_verify_code), FROM_HTML_MODE_LEGACY)

        binding.buttonCountry.setOnClickListener(onClickListener)
        binding.buttonSubmitSms.setOnClickListener(onClickListener)
        binding.buttonVerifyCode.setOnClickListener(onClickListener)
        binding.buttonSubmitVerifyCode.setOnClickListener(onClickListener)
        binding.editTextModifyPhoneNumber.addTextChangedListener(textWatcherByModifyPhoneNumber)
        binding.editTextUserPassword.addTextChangedListener(textWatcherByUserPassword)
        binding.editTextVerifyCode.addTextChangedListener(textWatcherBySmsAuthCode)

        // Registers the view model as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(modifyMobilePhoneViewModel)
        // Observers use this activity as owner, so updates are delivered only while it is at least
        // STARTED and stop once it is destroyed.
        modifyMobilePhoneViewModel.isLoading.observe(this, isLoadingObserver)
        modifyMobilePhoneViewModel.failedMessage.observe(this, failedMessageObserver)
        modifyMobilePhoneViewModel.phoneIsAuthData.observe(this, phoneIsAuthDataObserver)
        modifyMobilePhoneViewModel.editPhoneState.observe(this, editPhoneStateObserver)
        modifyMobilePhoneViewModel.retrySmsCountDown.observe(this, retrySmsCountDownObserver)
        modifyMobilePhoneViewModel.checkPhoneAuthCodeData.observe(this, checkPhoneAuthCodeDataObserver)
        modifyMobilePhoneViewModel.submitCheckPhoneAuthCode.observe(this, submitCheckPhoneAuthCodeObserver)
    }

    /**
     * Reports the screen to analytics on every resume, so returning from the country picker logs
     * it again.
     */
    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            ScreenPage.ACCOUNT_MEMBER_INFORMATION_OF_MODIFY_MOBILE_PHONE,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The exit animation is set after super.finish() so it replaces the default closing
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    /**
     * The toolbar's up button, shown with a cancel icon, behaves like the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows a one-button dialog; when function is given it runs before the dialog is dismissed,
     * and both callers here pass none.
     */
    private fun showMessageDialog(message: String, function: (() -> Unit)? = null) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(
            R.string.common_str_ok
        ) { dialog, _ ->
            function?.invoke()
            dialog.dismiss()
        }
        builder.show()
    }

}
