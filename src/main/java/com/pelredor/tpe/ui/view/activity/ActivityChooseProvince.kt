/*
 * A two-step picker where the user chooses a province and then one of its cities, and the choice
 * is returned to the calling activity as a result. The view model's LiveData supplies loading
 * state, error messages and the city tree. When the tree arrives, the province list is filled.
 * Choosing a province swaps in a second list holding that province's cities. Choosing a city packs
 * both choices into a serializable result and finishes. Tapping the province title clears both
 * choices and goes back to the province step.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.databinding.ActivityChooseProvinceBinding
import com.pelredor.tpe.ui.view.adapter.CityRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ProvinceRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ChooseProvinceViewModel
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * An activity that starts with its own slide-up animation and ends with a slide-down animation,
 * both set in onCreate and finish.
 */
class ActivityChooseProvince : AppCompatActivity() {

    private lateinit var binding: ActivityChooseProvinceBinding
    private val chooseProvinceViewModel by viewModel<ChooseProvinceViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var mProvinceRecyclerViewAdapter: ProvinceRecyclerViewAdapter
    /**
     * The adapter keeps a reference to this list, so it is changed in place and never replaced.
     */
    private val mProvinceList = ArrayList<EntityTaiwanCities.ListItem>()
    /**
     * This is null until a province is tapped, and it is cleared again when the province title is
     * clicked.
     */
    private var mSelectedProvinceItem: EntityTaiwanCities.ListItem? = null
    /**
     * This is shared with the city adapter in the same way and refilled for each province
     * selected.
     */
    private val mCityList = ArrayList<EntityTaiwanCities.Children>()
    private lateinit var mCityRecyclerViewAdapter: CityRecyclerViewAdapter
    private var mSelectedCityItem: EntityTaiwanCities.Children? = null

    /**
     * This is assigned only by the entity observer, just before setView reads it.
     */
    private lateinit var mEntityTaiwanCities: EntityTaiwanCities

    companion object {
        /**
         * The result Intent key under which a ChooseProvinceData is stored.
         */
        const val EXTRA_CHOOSE_PROVINCE_DATA = "EXTRA_CHOOSE_PROVINCE_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseProvinceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // The observer properties are initialized in the constructor, so they already exist when
        // they are registered here.
        chooseProvinceViewModel.apply {
            lifecycle.addObserver(this)
            isLoading.observe(this@ActivityChooseProvince, isLoadingObserver)
            failedMessage.observe(this@ActivityChooseProvince, failedMessageObserver)
            entityTaiwanCities.observe(this@ActivityChooseProvince, entityTaiwanCitiesObserver)
        }

        binding.rvProvinceList.apply {
            layoutManager = LinearLayoutManager(this@ActivityChooseProvince, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            mProvinceRecyclerViewAdapter = ProvinceRecyclerViewAdapter(this@ActivityChooseProvince, mProvinceList)
            adapter = mProvinceRecyclerViewAdapter
        }

        mCityRecyclerViewAdapter = CityRecyclerViewAdapter(this@ActivityChooseProvince, mCityList)
        binding.rvCityList.apply {
            layoutManager = LinearLayoutManager(this@ActivityChooseProvince, RecyclerView.VERTICAL, false)
            adapter = mCityRecyclerViewAdapter
        }

        // This returns to the first step by clearing both selections and showing the province list
        // again, with the city title, city line and city list hidden.
        binding.tvProvinceTitle.setOnClickListener {
            binding.tvProvinceTitle.text = getString(R.string.common_choose)
            binding.tvCityTitle.text = getString(R.string.common_choose)
            binding.tvProvinceTitle.setTextColor(ContextCompat.getColor(this@ActivityChooseProvince, R.color.colorPrimaryDark))

            mSelectedProvinceItem = null
            mSelectedCityItem = null

            binding.rvProvinceList.visibility = View.VISIBLE
            binding.vProvinceLine.visibility = View.VISIBLE
            binding.rvCityList.visibility = View.GONE
            binding.tvCityTitle.visibility = View.GONE
            binding.vCityLine.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        analyticsRepository.setScreen(ScreenPage.CHOOSE_PROVINCE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home button, shown as a cancel icon, goes back without setting a result, so the
        // caller receives the platform default of RESULT_CANCELED.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //region Observer
    private val isLoadingObserver : Observer<Boolean> = Observer{isLoading ->
        binding.viewLoading.root.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message is shown as the generic system error, and Retry asks the view model to load
     * again.
     */
    private val failedMessageObserver : Observer<String?> = Observer{message ->
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.apply {
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                chooseProvinceViewModel.retry()
            }
        }
    }

    /**
     * New data hides any earlier error before the lists are rebuilt.
     */
    private val entityTaiwanCitiesObserver : Observer<EntityTaiwanCities> = Observer{entityTaiwanCities ->
        binding.viewError.root.visibility = View.GONE
        mEntityTaiwanCities = entityTaiwanCities
        setView()
    }

    //endregion

    fun setSelectedProvince(province: EntityTaiwanCities.ListItem) {
        // This is public so that code outside the activity can report a province tap; the adapters
        // receive this activity in their constructors.
        mSelectedProvinceItem = province
        binding.tvProvinceTitle.text = province.text
        binding.tvProvinceTitle.setTextColor(ContextCompat.getColor(this@ActivityChooseProvince, android.R.color.black))
        binding.vProvinceLine.visibility = View.GONE

        binding.tvCityTitle.setTextColor(ContextCompat.getColor(this@ActivityChooseProvince, R.color.colorPrimaryDark))
        binding.tvCityTitle.visibility = View.VISIBLE
        binding.vCityLine.visibility = View.VISIBLE

        // The city list is replaced rather than added to, so switching provinces never leaves
        // cities from the previous province.
        mCityList.clear()
        mCityList.addAll(province.childrenList)
        mCityRecyclerViewAdapter.notifyDataSetChanged()

        binding.rvProvinceList.visibility = View.GONE
        binding.rvCityList.visibility = View.VISIBLE
    }

    /**
     * A city tap ends the screen immediately, with no confirmation step.
     */
    fun setSelectedCity(city: EntityTaiwanCities.Children) {
        mSelectedCityItem = city
        returnData()
    }

    /**
     * The province list is rebuilt from the latest data, and the list area is revealed while the
     * loading and error views are hidden.
     */
    private fun setView() {
        mProvinceList.clear()
        mProvinceList.addAll(mEntityTaiwanCities.itemList)
        mProvinceRecyclerViewAdapter.notifyDataSetChanged()

        binding.viewError.root.visibility = View.GONE

        binding.llListArea.visibility = View.VISIBLE
        binding.rvProvinceList.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE
    }

    /**
     * This expects a province to have been chosen first, because the province fields are read with
     * !!. Missing city fields fall back to an empty name, a cityId of "0" and an empty zipcode.
     */
    private fun returnData() {
        Intent().apply {
            val chooseProvinceData = ChooseProvinceData().apply {
                provinceName = mSelectedProvinceItem!!.text
                provinceId = mSelectedProvinceItem!!.id
                cityName = mSelectedCityItem?.text ?: ""
                cityId = mSelectedCityItem?.id ?: "0"
                zipcode = mSelectedCityItem?.zipcode ?: ""
            }
            // ChooseProvinceData implements Serializable, so it is sent through the Intent with
            // putExtra's Serializable overload.
            putExtra(EXTRA_CHOOSE_PROVINCE_DATA, chooseProvinceData)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * Every field defaults to an empty string, so a new instance carries no selection until
     * returnData fills it.
     */
    class ChooseProvinceData : Serializable {
        var provinceName = ""
        var provinceId = ""
        var cityName = ""
        var cityId = ""
        var zipcode = ""

        override fun toString(): String {
            // Gives a single line such as "provinceName: A, provinceId: 1, cityName: B, cityId: 2,
            // zipcode: 100".
            return ("provinceName: $provinceName, " +
                    "provinceId: $provinceId, " +
                    "cityName: $cityName, " +
                    "cityId: $cityId, " +
                    "zipcode: $zipcode")
        }
    }
}
