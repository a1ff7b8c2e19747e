/*
 * Shows the items of one package of a shipment order in a vertical list. onCreate reads a package
 * index from the launching intent and parses the cached order JSON from CacheData into an
 * EntityShipOrder. It then turns that package's item string into EntityBoxItemList entries and
 * hands them, with the order's full item list, to ShowBoxItemRecyclerViewAdapter. Any parsing or
 * indexing failure is only logged, and the list is then left without an adapter. onResume reports
 * the screen to analytics.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityBoxItemList
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.ActivityShowboxitemBinding
import com.pelredor.tpe.ui.view.adapter.ShowBoxItemRecyclerViewAdapter
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityShowBoxItem : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the zero-based index into the cached order's listPackages.
         */
        const val EXTRA_POSITION = "EXTRA_POSITION"
    }

    private lateinit var binding: ActivityShowboxitemBinding
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowboxitemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        try {
            // An absent extra gives the default -1 and a null intent gives null, so both lead to
            // the warning branch instead of the list.
            val position = intent?.getIntExtra(EXTRA_POSITION, -1)
            Timber.d("position: $position")

            if (position != null && position != -1) {
                // The order JSON must be cached before this screen opens; text that is not a valid
                // JSON object makes the JSONObject constructor throw, and the catch below logs it.
                val cacheData = CacheData.extraByShipOrder
                val jsonLightShip = JSONObject(cacheData)
                val lightShip = EntityShipOrder(jsonLightShip)

                val listFilterBoxItem: ArrayList<EntityBoxItemList> = arrayListOf()
                // An index past the end of listPackages throws, for example position 2 when the
                // order has two packages, and is caught below.
                val boxItemStr = lightShip.listPackages[position].infoListStr
                val jsonArray = JSONArray(boxItemStr)
                for (i in 0 until jsonArray.length()) {
                    val data = jsonArray.getJSONObject(i)
                    listFilterBoxItem.add(EntityBoxItemList(data))
                }

                binding.recyclerView.apply {
                    layoutManager =
                        LinearLayoutManager(this@ActivityShowBoxItem, RecyclerView.VERTICAL, false)
                    adapter =
                        ShowBoxItemRecyclerViewAdapter(listFilterBoxItem, ArrayList(lightShip.listItems))
                }
            } else {
                Timber.w("position is null or defaultValue: -1.")
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        analyticsRepository.setScreen(ScreenPage.SHOW_BOX_ITEM, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Makes the toolbar's up arrow act like the system back action.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
