/*
 * Runs a continuous barcode scanner over the camera preview and hands each decoded text to
 * LoginByQrCodeViewModel, which does the server work. The activity only reacts to the view model's
 * LiveData: isLoading toggles the progress dialog, and memberLoginByCodeState either closes the
 * screen with RESULT_OK or shows a toast and resets the view model. Camera use follows the
 * lifecycle: onResume starts the preview once CAMERA is granted or asks for it, and onPause stops
 * it.
 */
package com.pelredor.tpe.ui.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ViewQrCodeScannerBinding
import com.pelredor.tpe.ui.viewmodel.LoginByQrCodeViewModel
import com.journeyapps.barcodescanner.BarcodeCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Scans the QR code shown on the website or another device and logs that device in with this
 * member. Ends with RESULT_OK once the server accepts the code.
 */
class LoginByQrCodeActivity : BaseActivity() {

    private lateinit var binding: ViewQrCodeScannerBinding
    private val loginByQrCodeViewModel: LoginByQrCodeViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val requestPermissionLauncherByCamera =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Timber.d("isGranted: $isGranted")
            // Without the camera there is nothing to scan with.
            if (isGranted) binding.zxingBarcodeSurface.resume() else finish()
        }

    private val barcodeCallback = BarcodeCallback { result ->
        // The view model drops scans that come too fast and codes after the first one.
        loginByQrCodeViewModel.scanResult(result.text)
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) progressDialog.show() else progressDialog.dismiss()
    }

    private val memberLoginByCodeStateObserver = Observer<LoginByQrCodeViewModel.MemberLoginByCodeState> { state ->
        if (state.isSuccess) {
            setResult(RESULT_OK)
            finish()
        } else {
            // When the state has no failedMessage, the generic system error string is shown
            // instead.
            Toast.makeText(this, state.failedMessage ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            // Lets the next scan through, so the user can try again without leaving the screen.
            loginByQrCodeViewModel.initValue()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scanner layout is a <merge>, so it is inflated into a plain container.
        val container = FrameLayout(this)
        setContentView(container)
        // Passing the container as parent attaches the merged views to it, which a merge root
        // needs in order to be inflated at all.
        binding = ViewQrCodeScannerBinding.inflate(layoutInflater, container)
        Timber.d("onCreate()")

        binding.zxingViewfinderView.setCameraPreview(binding.zxingBarcodeSurface)
        // decodeContinuous keeps calling barcodeCallback for every decode instead of stopping
        // after the first result.
        binding.zxingBarcodeSurface.decodeContinuous(barcodeCallback)

        // The view model gets its own lifecycle callbacks. The two observers below are tied to
        // this activity, so they stop receiving updates once it is destroyed.
        lifecycle.addObserver(loginByQrCodeViewModel)
        loginByQrCodeViewModel.isLoading.observe(this, isLoadingObserver)
        loginByQrCodeViewModel.memberLoginByCodeState.observe(this, memberLoginByCodeStateObserver)
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics on each resume, not only on the first one.
        analyticsRepository.setScreen(ScreenPage.LOGIN_BY_QR_CODE, javaClass.simpleName)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // This starts the camera preview and decoding, which onPause stops again.
            binding.zxingBarcodeSurface.resume()
        } else if (!isFinishing) {
            // A refusal finishes the screen, which must not ask again on its way out.
            requestPermissionLauncherByCamera.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        // The camera is released while the screen is not in front.
        binding.zxingBarcodeSurface.pause()
        // The scanner is paused before the superclass call, so the camera is released while the
        // activity is still in its resumed-to-paused transition.
        super.onPause()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
