/*
 * Shows a list of countries fetched from the server and hands the one the user picks back to the
 * caller as an activity result. onCreate sets up the toolbar and a RecyclerView bound to the
 * shared mCountryList, then requests the list. The server listener either fills that list through
 * setView or shows an error panel with a retry button through setError. setSelectedCountryItem is
 * public so it can be called from outside this class; it stores the item in the result Intent and
 * finishes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.databinding.ActivityChooseRegionBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.RegionRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.Serializable
import timber.log.Timber

class ActivityChooseRegion : AppCompatActivity() {

    private val serverApiRepository by inject<ServerApiRepository>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    private lateinit var binding: ActivityChooseRegionBinding

    private var mSelectedCountryItem: EntityCountry.CountryItem? = null

    private lateinit var mEntityCountry: EntityCountry
    /**
     * Set true in onStart and cleared only in setView, so it stays true after a failed call.
     */
    private var mIsCallAPI = false
    /**
     * The adapter holds this same instance, so it must be changed in place rather than reassigned,
     * or the RecyclerView would keep showing the old list.
     */
    private val mCountryList = ArrayList<EntityCountry.CountryItem>()
    private lateinit var mRegionRecyclerViewAdapter: RegionRecyclerViewAdapter

    companion object {
        val EXTRA_RESULT_COUNTRY_ITEM = "EXTRA_RESULT_COUNTRY_ITEM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Slides this screen up over the previous one; finish plays the reverse slide down.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityChooseRegion,
                R.drawable.color_action_bar))
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // Initial RecyclerView
        binding.rvRegionList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvRegionList.setHasFixedSize(true)
        mRegionRecyclerViewAdapter = RegionRecyclerViewAdapter(this, mCountryList)
        binding.rvRegionList.adapter = mRegionRecyclerViewAdapter

        // Initial List
        getCountryList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the screen view is logged each time, not only
        // on first creation.
        analyticsRepository.setScreen(ScreenPage.CHOOSE_REGION,
            javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Closing through the toolbar icon never calls setResult, so the caller receives
            // RESULT_CANCELED and no country extra.
            onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    private fun getCountryList() {

        serverApiRepository.getCountryList {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The isFinishing checks stop late callbacks from touching the views of a
                    // screen that is already closing.
                    if (!isFinishing && mIsCallAPI) {
                        binding.viewError.root.visibility = View.GONE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        // mEntityCountry is lateinit and setView reads it, so it must be assigned
                        // first or setView would throw.
                        mEntityCountry = EntityCountry(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }
            }
        }
    }

    // Set Error
    private fun setError(errorMsg: String) {

        // Hides the list area; setView makes it visible again after a successful retry.
        binding.llListArea.visibility = View.GONE

        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // setOnClickListener replaces any earlier listener, so repeated errors still trigger one
        // request per click.
        binding.viewError.btnDoRetry.setOnClickListener {
            // Do Retry
            getCountryList()
        }
    }

    // Set View
    private fun setView() {
        mIsCallAPI = false

        binding.viewError.root.visibility = View.GONE

        // Clearing before adding makes a retry replace the rows instead of appending duplicates.
        mCountryList.clear()
        mCountryList.addAll(mEntityCountry.countryList)
        // The whole contents were replaced, so a full refresh is used rather than item-level
        // notifications.
        mRegionRecyclerViewAdapter.notifyDataSetChanged()

        binding.rvRegionList.visibility = View.VISIBLE
        binding.llListArea.visibility = View.VISIBLE
    }

    // On Click Page Item
    fun setSelectedCountryItem(item: EntityCountry.CountryItem) {
        mSelectedCountryItem = item

        val intent = Intent()
        // The cast requires CountryItem to be Serializable, and the caller reads it back under
        // EXTRA_RESULT_COUNTRY_ITEM.
        intent.putExtra(EXTRA_RESULT_COUNTRY_ITEM, mSelectedCountryItem as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // On Finish Activity
    override fun finish() {
        super.finish()
        // Set after super.finish so the exit animation replaces the default transition for every
        // way of closing.
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

}
