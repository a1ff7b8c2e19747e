/*
 * Hosts a tabbed pager of eight delivery-stage fragments, and labels each tab from a string
 * resource paired with its fragment. The opening tab comes from a Page passed in the intent.
 * Results returned from child screens move the pager forward. Most results advance it one tab. A
 * self pick-up result jumps it two tabs and then opens the appointment screen, whose own result
 * advances it once more.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityDeliverManagementBinding
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.ui.view.adapter.CommonViewPager
import com.pelredor.tpe.ui.view.fragment.FragmentCaseClosed
import com.pelredor.tpe.ui.view.fragment.FragmentOverSeaReceived
import com.pelredor.tpe.ui.view.fragment.FragmentSecondPayment
import com.pelredor.tpe.ui.view.fragment.ShippingOrderOfAtTaiwanFragment
import com.pelredor.tpe.ui.view.fragment.ShippingOrderOfDeliverReadyFragment
import com.pelredor.tpe.ui.view.fragment.ShippingOrderOfNoticedShipFragment
import com.pelredor.tpe.ui.view.fragment.ShippingOrderOfOverSeaDeliveredFragment
import com.pelredor.tpe.ui.view.fragment.ShippingOrderOfTransferringFragment
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import timber.log.Timber

class DeliverManagementActivity : BaseActivity() {

  /**
   * Assigned in onCreate before any other use, since every later method reads the pager through
   * it.
   */
  private lateinit var binding: ActivityDeliverManagementBinding
  private val analyticsRepository: AnalyticsRepository by inject()

  /**
   * Position in this list is both the pager index and the tab index, and Page.ordinal is used as
   * that index. The order here must therefore match the Page enum. The fragments are built once,
   * when the activity instance is constructed.
   */
  private val deliverManagements: List<DeliverManagement> = listOf(
    DeliverManagement(FragmentOverSeaReceived.newInstance(), R.string.gavel_oversea_received),
    DeliverManagement(ShippingOrderOfTransferringFragment.newInstance(), R.string.gavel_at_japan),
    DeliverManagement(ShippingOrderOfAtTaiwanFragment.newInstance(), R.string.gavel_at_taiwan),
    DeliverManagement(ShippingOrderOfNoticedShipFragment.newInstance(), R.string.gavel_deliver_notified),
    DeliverManagement(FragmentSecondPayment.newInstance(), R.string.gavel_second_payment),
    DeliverManagement(ShippingOrderOfDeliverReadyFragment.newInstance(), R.string.gavel_deliver_ready),
    DeliverManagement(ShippingOrderOfOverSeaDeliveredFragment.newInstance(), R.string.gavel_oversea_delivered),
    DeliverManagement(FragmentCaseClosed.newInstance(), R.string.gavel_biding_done)
  )

  //First tab is index with 0
  enum class Page {
    // Each ordinal is a tab index; for example, AT_TAIWAN has ordinal 2 and opens the third tab.
    OVER_SEA_RECEIVED,
    TRANSFERRING,
    AT_TAIWAN,
    NOTICED_SHIP,
    SECOND_PAYMENT,
    DELIVER_READY,
    OVER_SEA_DELIVERED,
    CASE_CLOSED
  }

  companion object {
    /**
     * Intent key whose value must be a Page; any other serializable type would fail the cast in
     * onCreate.
     */
    const val EXTRA_PAGE = "EXTRA_PAGE"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDeliverManagementBinding.inflate(layoutInflater)
    setContentView(binding.root)
    Timber.d("onCreate()")
    title = ""
    setSupportActionBar(binding.toolbar)
    with(supportActionBar) {
      this?.setDisplayHomeAsUpEnabled(true)
      this?.setHomeButtonEnabled(false)
    }

    // Without the extra, the activity opens on OVER_SEA_RECEIVED, which is index 0.
    val page: Page = if (intent.getSerializableExtra(EXTRA_PAGE) != null) {
      intent.getSerializableExtra(EXTRA_PAGE) as Page
    } else {
      Page.values().first()
    }
    Timber.d("page: $page")

    binding.tvSelfTakeTips.setOnClickListener {
      ToolsUtil.changeActivity(this, ActivityMap::class.java, null)
    }

    binding.viewPager.run {
      adapter = CommonViewPager(this@DeliverManagementActivity, deliverManagements.map { it.fragment })
      // The adapter is set first so the requested index exists, and passing false opens that tab
      // without a scroll animation.
      setCurrentItem(page.ordinal, false) //settings by bundle
    }

    binding.run {
      // Attached after the pager has its adapter; each tab takes its title from the entry at the
      // same position.
      TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        tab.text = getString(
          deliverManagements[position].stringResource
        )
      }.attach()
    }
  }

  override fun onResume() {
    super.onResume()
    // Reported on every resume, so returning from a child screen logs the screen again.
    analyticsRepository.setScreen(ScreenPage.DELIVER_MANAGEMENT, javaClass.simpleName)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("requestCode: $requestCode, resultCode: $resultCode")
    // Results other than RESULT_OK are ignored, and the pager stays where it is.
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        200 -> {
          // Request code 200 advances one tab only when a result intent is returned.
          data?.let {
            advancePage()
          }
        }
        DeliverNoticedStep2OfAtTaiwanActivity.REQUEST_CODE_AT_TAIWAN -> {
          data?.let {
            val shipCodeType = it.getSerializableExtra(
              "EXTRA_SHIP_CODE_TYPE"
            ) as ShipCodeType?
            val shipNumber = it.getStringExtra(
              "EXTRA_SHIP_NUMBER"
            )
            Timber.d("shipCodeType: $shipCodeType, shipNumber: $shipNumber")
            // Both extras are required; if either is missing, only a warning is logged and the
            // pager does not move.
            if (shipCodeType != null && shipNumber != null) {
              when (shipCodeType) {
                ShipCodeType.SELF_PICK_UP_FROM_TAIWAN -> {
                  // Move to self pick up page.
                  binding.viewPager.run {
                    // This skips one tab; for example, from index 2 it lands on index 4.
                    setCurrentItem(currentItem + 2, true)
                  }
                  // Only the self pick-up case opens the appointment screen; its result advances
                  // one more tab.
                  Intent(this, AppointmentOnSelfPickupActivity::class.java).also { intent ->
                    intent.putExtra("EXTRA_SHIP_ORDER_ID", shipNumber)
                    startActivityForResult(intent, AppointmentOnSelfPickupActivity.REQUEST_CODE_APPOINTMENT_ON_SELF_PICKUP)
                  }
                }
                else -> {
                  // Every ship code type other than self pick-up advances by a single tab.
                  advancePage() //Move to next page
                }
              }
            } else {
              Timber.w("shipCodeType or shipNumber is null.")
            }
          }
        }
        // Unlike the other branches, this one does not check the data, so an OK result alone moves
        // the pager. After the earlier jump from 2 to 4, this takes it to 5.
        AppointmentOnSelfPickupActivity.REQUEST_CODE_APPOINTMENT_ON_SELF_PICKUP -> {
          // returned from AppointmentOnSelfPickupActivity
          advancePage() // Move to next page
        }
      }
    }
  }

  private fun advancePage() {
    binding.viewPager.run {
      setCurrentItem(currentItem + 1, true)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar Up arrow behaves the same as the back button.
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  /**
   * Pairs a pager page with the string resource used as its tab title.
   */
  private class DeliverManagement(val fragment: Fragment, @StringRes val stringResource: Int)
}
