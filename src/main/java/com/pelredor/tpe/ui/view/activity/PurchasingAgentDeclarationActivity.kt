/*
 * Shows a declaration the user must agree to before creating a purchasing agent order. Ticking the
 * checkbox styles the confirm button as active and attaches its click handler, and unticking
 * undoes both. Confirming passes the seller id extra this screen received on to
 * CreatePurchasingAgentOrderActivity and closes this screen. The toolbar's cancel icon acts as
 * back, and every resume reports the screen to analytics.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityPurchasingAgentDeclarationBinding
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class PurchasingAgentDeclarationActivity: BaseActivity() {

    private lateinit var binding: ActivityPurchasingAgentDeclarationBinding

    /**
     * Resolved from the Koin scope on first use, which is the first onResume, and then kept for
     * the activity's lifetime.
     */
    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasingAgentDeclarationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // The listener field is already set here because property initializers run when the
        // activity is constructed, before onCreate.
        binding.checkBoxAgree.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_DECLARATION, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is drawn as a cancel icon, so tapping it is handled the same as the back
            // action.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // The confirm button only becomes active once the declaration is agreed to
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val buttonConfirm = binding.buttonConfirm
        if(isChecked) {
            buttonConfirm.setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
            buttonConfirm.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            // Attaching the handler only while the box is checked is what stops confirming
            // otherwise. The lambda can use onClickListener, which is declared below, because it
            // only runs after construction has finished.
            buttonConfirm.setOnClickListener(onClickListener)
        } else {
            buttonConfirm.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
            buttonConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            buttonConfirm.setOnClickListener(null)
        }
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.buttonConfirm -> {
                // This reads the activity's own launch intent, because the local intent below is
                // not declared yet. If the extra is missing, the tap is ignored and the screen
                // stays open.
                val id = intent.getStringExtra(EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID)?: return@OnClickListener
                val intent = Intent(this, CreatePurchasingAgentOrderActivity::class.java)
                intent.putExtra(EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID, id)
                startActivity(intent)
                // Closing this screen means that going back from the order screen skips the
                // declaration.
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID = "EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID"
    }
}
