/*
 * Displays one announcement whose data arrives as a serializable intent extra. Only when that
 * extra is present does the activity attach AnnounceDetailViewModel to its lifecycle, observe its
 * loading, failure and content LiveData, and call init. Without the extra, the screen keeps just
 * the toolbar. The three observers switch between the loading overlay, the error view with a retry
 * button, and the filled title and content.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.AnnounceDetailData
import com.pelredor.tpe.databinding.ActivityNotificationDetailBinding
import com.pelredor.tpe.ui.viewmodel.AnnounceDetailViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AnnounceDetailActivity : BaseActivity() {
    companion object {
        const val EXTRA_ANNOUNCE_DETAIL_DATA = "EXTRA_ANNOUNCE_DETAIL_DATA"
    }
    private lateinit var binding: ActivityNotificationDetailBinding
    private val announceDetailViewModel by viewModel<AnnounceDetailViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Toggles only the loading overlay; the error view is hidden solely when content arrives.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to common_system_err. The retry listener is set again on each
     * failure, replacing the earlier one, and calls onRefresh. The error view stays visible until
     * new information is delivered.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                announceDetailViewModel.onRefresh()
            }
        }
    }

    private val announceInformationObserver =
        Observer<AnnounceDetailViewModel.AnnounceInformation> { information ->
            binding.viewError.root.visibility = View.GONE
            // Focusable and selected state let a single-line title scroll when its view uses
            // marquee ellipsizing.
            binding.textViewTitle.apply {
                text = information.title
                isFocusable = true
                isSelected = true
            }
            binding.textViewContent.text = information.content
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用ViewBinding设置布局
        binding = ActivityNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 获取传入的announceDetailData
        val announceDetailData = intent.getSerializableExtra(EXTRA_ANNOUNCE_DETAIL_DATA) as AnnounceDetailData?
        Timber.d("announceDetailData: $announceDetailData")

        // 初始化ViewModel
        if (announceDetailData != null) {
            // 将ViewModel绑定到Activity生命周期
            lifecycle.addObserver(announceDetailViewModel)

            // 观察ViewModel中的数据变化
            announceDetailViewModel.isLoading.observe(this, isLoadingObserver)
            // Each observer is tied to this activity, so updates stop once it is destroyed.
            announceDetailViewModel.failedMessage.observe(this, failedMessageObserver)
            announceDetailViewModel.announceInformation.observe(this, announceInformationObserver)

            // 初始化ViewModel并传入数据
            announceDetailViewModel.init(announceDetailData)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.ANNOUNCE_DETAIL, this.javaClass.simpleName)
    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow is handled as Back and closes the detail screen.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


}
