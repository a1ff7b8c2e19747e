/*
 * Walks a member through EZWAY identity verification and renders the state that
 * EzwayVerifyViewModel publishes. onCreate inflates the layout, shows an HTML note with a tutorial
 * link and hides a bottom sheet. It wires two click targets, registers the view model for
 * lifecycle callbacks and subscribes five LiveData observers. Tapping verify calls verifyEzway,
 * and the view model's verifyState either reveals the already-verified panel or prefills the form,
 * possibly forcing phone or personal-info verification first. The bottom sheet shows each
 * verification result, and hiding it after a success closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.databinding.ActivityEzwayVerifyBinding
import com.pelredor.tpe.ui.viewmodel.EzwayVerifyViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EzwayVerifyActivity : AppCompatActivity() {

    private val ezwayVerifyViewModel: EzwayVerifyViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityEzwayVerifyBinding
    /**
     * Assigned in onCreate before any observer is attached, so showEzwayVerifyMessageObserver can
     * always set its state.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEzwayVerifyBinding.inflate(layoutInflater)

        setContentView(binding.root)

        Timber.d("onCreate()")

        // Slide-up entry, paired with the slide-down exit set in finish.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // Cleared so the toolbar shows only the cancel-style up icon.
        title = ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // Built as HTML so the tutorial link's href comes from AppConfigInfo.ezwayTutorialUrl at
        // runtime, and the pre tag keeps the text's spacing.
        val note =
            "<pre>自2020年5月16日起，海外購物進口前需先下載 EZWAY易利委 App 並依照" +
                " <a style=\"color: #2264a8;\" href=\"" +
                AppConfigInfo.ezwayTutorialUrl + "\">" +
                "EZ WAY 安裝教學</a> 完成實名認證</pre>"

        binding.textViewNote.text = HtmlCompat.fromHtml(note, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod the anchor is drawn but tapping it does nothing.
        binding.textViewNote.movementMethod = LinkMovementMethod.getInstance()

        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.viewBottomSheetEzwayVerifyMessage.bottomSheetEzwayVerifyMessage)
        // Starts hidden; only showEzwayVerifyMessage emitting true expands it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        binding.imageViewGooglePlayDownload.setOnClickListener(onClickListener)
        binding.buttonVerify.setOnClickListener(onClickListener)

        // The view model receives this activity's lifecycle callbacks from here on.
        lifecycle.addObserver(ezwayVerifyViewModel)

        // The activity is the owner, so these observers get updates only while it is started and
        // are removed on destroy.
        ezwayVerifyViewModel.apply {
            isLoading.observe(this@EzwayVerifyActivity, isLoadingObserver)
            failedMessage.observe(this@EzwayVerifyActivity, failedMessageObserver)
            verifyState.observe(this@EzwayVerifyActivity, verifyStateObserver)
            showEzwayVerifyMessage.observe(this@EzwayVerifyActivity, showEzwayVerifyMessageObserver)
            ezwayVerifyMessage.observe(this@EzwayVerifyActivity, ezwayVerifyMessageObserver)
        }
    }

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(
            screenPage = ScreenPage.ACCOUNT_EZWAY_VERIFY,
            screenClass = javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    /**
     * The exit animation is set after super.finish, so every path that finishes, including the
     * dialog buttons, slides down.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when {
            // The up arrow shows a cancel icon, and pressing it behaves like back.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Matches the clicked view by identity against the binding's views, and any other view is
     * ignored.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when {
            view === binding.imageViewGooglePlayDownload -> redirectEzWayDownload()
            view === binding.buttonVerify -> ezwayVerifyViewModel.verifyEzway()
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * The error panel stays visible until verifyStateObserver hides it, and the retry listener is
     * set again on each failure.
     */
    private val failedMessageObserver = Observer<String> { errorMsg ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            // A null message from the view model falls back to the generic system-error text.
            tvErrorMsg.text = errorMsg ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener { ezwayVerifyViewModel.retry() }
        }
    }

    /**
     * Any successful state hides the error panel first. If already verified, only the verified
     * panel is shown. Otherwise the form is prefilled and the panel hidden.
     */
    private val verifyStateObserver = Observer<EzwayVerifyViewModel.VerifyState> {
        binding.viewError.root.visibility = View.GONE

        binding.constraintLayoutHasVerify.visibility = if (it.isVerifyEzway) {
            View.VISIBLE
        } else {
            val ezwayAuthData = it.ezwayAuthData

            binding.editTextName.setText(ezwayAuthData.name)
            binding.editTextIdCard.setText(ezwayAuthData.idCard)
            binding.editTextPhone.setText(ezwayAuthData.phoneNumber)

            // Phone is checked before personal info, so at most one blocking dialog appears. For
            // example, with phone unverified and personal info incomplete, only the phone dialog
            // is shown.
            if (!it.isVerifyPhone) {
                showVerifyPhoneDialog()
            } else if (!it.isCompletedPersonal) {
                showVerifyPersonalDialog()
            }

            View.GONE
        }
    }

    private val showEzwayVerifyMessageObserver = Observer<Boolean> {
        // Example: after a success the message pair is (true, text), and a later false here hides
        // the sheet and finishes. A failure pair (false, text) hides the sheet but keeps the
        // screen open.
        bottomSheetBehavior.state = if (it) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }

        // Close the screen once a successful verification message is dismissed
        if (ezwayVerifyViewModel.ezwayVerifyMessage.value != null && !it && ezwayVerifyViewModel.ezwayVerifyMessage.value?.first == true) {
            finish()
        }
    }

    private val ezwayVerifyMessageObserver = Observer<Pair<Boolean, String>> {
        // A success shows a fixed string and ignores the pair's text, while a failure shows the
        // text from the view model.
        binding.viewBottomSheetEzwayVerifyMessage.textViewEzwayVerifyMessage.text = if (it.first) {
            getString(R.string.mem_ezway_id_verify_success)
        } else {
            it.second
        }
    }

    private fun redirectEzWayDownload() {
        // If no installed app can open the store link, the exception is only logged and the user
        // sees nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(URL_EZWAY))
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Not cancelable, so confirming is the only way out, and it replaces this screen with phone
     * verification.
     */
    private fun showVerifyPhoneDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage(R.string.mem_ezway_id_to_verify_phone)
        builder.setPositiveButton(R.string.str_confirm) { _, _ ->
            startActivity(Intent(builder.context, VerifyPhoneActivity::class.java))
            finish()
        }
        builder.show()
    }

    /**
     * Same blocking pattern as the phone dialog, leading to the member information screen instead.
     */
    private fun showVerifyPersonalDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage(R.string.mem_ezway_id_to_verify_personal)
        builder.setPositiveButton(R.string.str_confirm) { _, _ ->
            startActivity(Intent(builder.context, MemberInformationActivity::class.java))
            finish()
        }
        builder.show()
    }

    companion object {

        private const val URL_EZWAY =
            "https://play.google.com/store/apps/details?id=com.tradevan.android.forms"

        /**
         * Builds a dialog from dialog_invite_verify, and the caller passes which verifications are
         * already done.
         */
        fun showAuthDialog(
            context: Context,
            isPhoneVerify: Boolean,
            isEzwayVerify: Boolean
        ) {

            val view = View.inflate(context, R.layout.dialog_invite_verify, null)
            val builder = AlertDialog.Builder(context)

            builder.setView(view)
            val dialog = builder.create()

            // An already verified phone hides its row. Otherwise tapping it opens phone
            // verification and dismisses the dialog.
            view.findViewById<TextView>(R.id.tvPhoneVerify)
                .apply {
                    when (isPhoneVerify) {
                        false -> setOnClickListener {
                            context.apply {
                                startActivity(Intent(this, VerifyPhoneActivity::class.java))
                                dialog.dismiss()
                            }
                        }
                        true -> visibility = View.GONE
                    }
                }

            // The intent here is built from the tapped view's context, while startActivity is
            // still called on the passed context.
            view.findViewById<TextView>(R.id.tvEzwayVerify)
                .apply {
                    when (isEzwayVerify) {
                        false -> setOnClickListener {
                            context.apply {
                                startActivity(Intent(it.context, EzwayVerifyActivity::class.java))
                                dialog.dismiss()
                            }
                        }
                        true -> visibility = View.GONE
                    }
                }

            // Cancel only dismisses and starts nothing.
            view.findViewById<TextView>(R.id.tvCancel)
                .setOnClickListener {
                    dialog.dismiss()
                }
            dialog.show()
        }
    }
}
