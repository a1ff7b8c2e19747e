/*
 * Lets the user pick a country and then, when that country has sub-regions, a state or a province
 * and city, and returns the choice to the caller as an activity result. onCreate wires four
 * vertical lists to adapters that share the activity's own mutable lists. It then loads data
 * through three chained server calls (countries, then all state children, then the Taiwan zip-code
 * tree), after which setView fills the country and province lists. Choosing a country leads to the
 * state list, to the province list, or straight to returnData when the country has no states.
 * Tapping a title steps the user back up this path and clears the lower choices.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.data.source.remote.entity.EntityState
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.databinding.ActivityChooseCountryBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.CityRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.CountryRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ProvinceRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.StateRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Selections are kept in nullable fields. All three lateinit entities must be set by the load
 * chain before any selection handler runs, because setSelectedCountryItem reads mEntityState.
 */
class ActivityChooseCountry : AppCompatActivity() {
    internal lateinit var binding: ActivityChooseCountryBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Set only in getCountryList's success callback, and setView reads it, so setView must not run
     * before that callback.
     */
    internal lateinit var mEntityCountry: EntityCountry
    /**
     * The country adapter holds this same list, which is cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private val mCountryList = ArrayList<EntityCountry.CountryItem>()
    private var mSelectedCountryItem: EntityCountry.CountryItem? = null
    private lateinit var  mCountryRecyclerViewAdapter: CountryRecyclerViewAdapter
    /**
     * Passed to the country adapter; onCheckItem forwards the tapped item to
     * setSelectedCountryItem, which decides the next screen.
     */
    private val onItemListener = object : CountryRecyclerViewAdapter.OnItemListener {
        override fun onCheckItem(position: Int, countryItem: EntityCountry.CountryItem  ) {
            Timber.d("position: $position, countryItem: ${countryItem.cnName}")
            setSelectedCountryItem(countryItem)
        }
    }

    private lateinit var mStateRecyclerViewAdapter:StateRecyclerViewAdapter
    /**
     * Built from getAllChildrenList's result; its getListByCountryId decides whether a chosen
     * country has states.
     */
    internal lateinit var mEntityState: EntityState
    private val mStateList = ArrayList<EntityState.Item>()
    private var mSelectedStateItem:EntityState.Item? = null


    private lateinit var mProvinceRecyclerViewAdapter: ProvinceRecyclerViewAdapter
    /**
     * Built in getTaiwanZipCode; a JSONException there leaves it unset and shows a toast instead
     * of the lists.
     */
    internal lateinit var  mEntityTaiwanCities: EntityTaiwanCities
    private val mProvinceList = ArrayList<EntityTaiwanCities.ListItem>()
    private var mSelectedProvinceItem:EntityTaiwanCities.ListItem? = null

    private lateinit var mCityRecyclerViewAdapter: CityRecyclerViewAdapter
    /**
     * Refilled from the chosen province's childrenList in setSelectedProvince.
     */
    private val mCityList = ArrayList<EntityTaiwanCities.Children>()
    private var mSelectedCityItem:EntityTaiwanCities.Children? = null
    /**
     * Set true when a load starts and false in getAllChildrenList's onFinish.
     */
    internal var mIsCallAPI = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)


        Timber.d("onCreate()")
        // Slide-up entry, paired with the slide-down exit played in finish.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // Clears the title so the toolbar shows no text beside the cancel icon.
        title = ""
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        val ctx = this

        binding.rvCountryList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        binding.rvCountryList.setHasFixedSize(true)
        mCountryRecyclerViewAdapter = CountryRecyclerViewAdapter(mCountryList, onItemListener)
        binding.rvCountryList.adapter = mCountryRecyclerViewAdapter

        binding.rvStateList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        binding.rvStateList.setHasFixedSize(true)
        mStateRecyclerViewAdapter = StateRecyclerViewAdapter(ctx, mStateList)
        binding.rvStateList.adapter = mStateRecyclerViewAdapter


        binding.rvtTaiwanProvinceList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        binding.rvtTaiwanProvinceList.setHasFixedSize(true)
        mProvinceRecyclerViewAdapter = ProvinceRecyclerViewAdapter(ctx, mProvinceList)
        binding.rvtTaiwanProvinceList.adapter = mProvinceRecyclerViewAdapter

        mCityRecyclerViewAdapter  = CityRecyclerViewAdapter(ctx, mCityList)
        binding.rvCityList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        binding.rvCityList.adapter = mCityRecyclerViewAdapter

        // Tapping the country title resets to the first step. The country, province and city
        // choices are cleared, the country list is shown again, and the state and city areas are
        // hidden.
        binding.tvCountryTitle.setOnClickListener {
            binding.tvCountryTitle.text = getString(R.string.common_choose)
            binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            mSelectedCountryItem = null

            binding.tvStateTitle.text = getString(R.string.common_choose)
            binding.tvCityTitle.text = getString(R.string.common_choose)
            binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            mSelectedProvinceItem = null
            mSelectedCityItem = null

            binding.rvCountryList.visibility = View.VISIBLE
            binding.vCountryLine.visibility = View.VISIBLE

            binding.rvStateList.visibility = View.GONE
            binding.rvtTaiwanProvinceList.visibility = View.GONE
            binding.llCityRoot.visibility = View.INVISIBLE
            binding.llStateRoot.visibility = View.INVISIBLE
            binding.tvCityTitle.visibility = View.GONE
            binding.vCityLine.visibility = View.GONE
        }

        // Tapping the state title drops the province and city choice and goes back to the province
        // or state list. The country choice is kept.
        binding.tvStateTitle.setOnClickListener {

            binding.tvStateTitle.text = getString(R.string.common_choose)
            binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            binding.llCityRoot.visibility = View.INVISIBLE
            mSelectedProvinceItem = null
            mSelectedCityItem = null


            // Same country-id test as in setSelectedCountryItem, so going back returns to
            // whichever second-level list that country used.
            if (mSelectedCountryItem?.id == "8") {
                showProvinceList()
            } else {
                showStateList()
            }
        }

        // Starts the load chain; the lists stay empty and hidden until setView runs at its end.
        getCountryList()

    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so coming back from another screen is reported
        // again.
        analyticsRepository.setScreen(ScreenPage.CHOOSE_COUNTRY, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Overridden so every close, including through returnData and the up button, plays the
     * slide-down exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    /**
     * The home button shows the cancel icon. It goes through onBackPressed and not returnData, so
     * no data extras are returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    }

    /**
     * First step of the load chain: success builds mEntityCountry and starts getAllChildrenList,
     * while failure or error shows the error view. The listener is supplied as the value of a
     * lambda passed to the repository.
     */
    private fun getCountryList() {
        serverApiRepository.getCountryList {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true

                    // mIsCallAPI was just set true, so this test reduces to the activity not
                    // finishing.
                    if (!isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isFinishing checks skip parsing and view changes once the activity is
                    // closing.
                    if (!isFinishing) {
                        mEntityCountry = EntityCountry(result)
                        getAllChildrenList()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing){
                        setError(message)
                    }
                }
            }
        }
    }

    /**
     * Second step: stores the state data and starts getTaiwanZipCode. Its onFinish clears
     * mIsCallAPI and hides the loading view, and the third call's onStart then shows it again.
     */
    internal fun getAllChildrenList() {
        serverApiRepository.getAllChildrenList {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityState = EntityState(result)
                        getTaiwanZipCode()
                    }

                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing){
                        setError(message)
                    }
                }
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false

                        if (binding.viewLoading.root.visibility == View.VISIBLE) {
                            binding.viewLoading.root.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Last step: builds the Taiwan city tree and then calls setView, which needs all three
     * entities.
     */
    internal fun getTaiwanZipCode() {
        serverApiRepository.getTaiwanZipCode {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true

                    if (!isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        // Only JSONException from building the entity or from setView is caught;
                        // the user then sees a toast and the lists stay hidden.
                        try {
                            mEntityTaiwanCities = EntityTaiwanCities(result)

                            setView()

                        } catch (e: JSONException) {
                            Toast.makeText(this@ActivityChooseCountry, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing){
                        setError(message)
                    }
                }

                /**
                 * Hides the loading view whatever the outcome, while an error view shown by
                 * setError stays visible.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Hides the loading and error views, copies the countries into the adapter's list and shows
     * the list area.
     */
    internal fun setView() {
        binding.viewError.root.visibility = View.GONE
        binding.viewLoading.root.visibility = View.GONE

        mCountryList.clear()
        mCountryList.addAll(mEntityCountry.countryList)

        mCountryRecyclerViewAdapter.notifyDataSetChanged()

        binding.rvCountryList.visibility = View.VISIBLE
        binding.llListArea.visibility = View.VISIBLE

        // The province list is filled here but stays hidden until showProvinceList makes it
        // visible.
        mProvinceList.addAll(mEntityTaiwanCities.itemList)
        mProvinceRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Example: if mEntityState holds two states for item.id "3", mStateList gets those two, the
     * title shows the country name and the state list appears. With zero states, returnData sends
     * the country alone with empty state fields.
     */
    fun setSelectedCountryItem(item: EntityCountry.CountryItem){
        mStateList.clear()
        mStateList.addAll(mEntityState.getListByCountryId(item.id))
        mStateRecyclerViewAdapter.notifyDataSetChanged()

        // Stored before the branch because returnData reads it with !!.
        mSelectedCountryItem = item
        if (mStateList.size > 0){
            binding.tvCountryTitle.text = item.cnName
            binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.color_303030))

            // Country id "8" uses the Taiwan province/city lists instead of states
            if(item.id == "8"){
                showProvinceList()
            }else{
                showStateList()
            }
        }else{
            returnData()
        }
    }

    /**
     * Second step of the province path: records the province, shows its name as the state title,
     * hides the province list and shows that province's cities.
     */
    fun setSelectedProvince(province: EntityTaiwanCities.ListItem){
        mSelectedProvinceItem = province

        binding.tvStateTitle.text = province.text
        binding.tvStateTitle.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        binding.vStateLine.visibility = View.GONE

        binding.tvCityTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.tvCityTitle.visibility = View.VISIBLE
        binding.vCityLine.visibility = View.VISIBLE

        mCityList.clear()
        mCityList.addAll(province.childrenList)
        mCityRecyclerViewAdapter.notifyDataSetChanged()

        binding.rvtTaiwanProvinceList.visibility = View.GONE
        binding.rvCityList.visibility = View.VISIBLE

        binding.llCityRoot.visibility = View.VISIBLE
    }

    /**
     * Ends the province path; returnData sends the province as the state, plus the city's name, id
     * and zipcode.
     */
    fun setSelectedCity(city:EntityTaiwanCities.Children) {
        mSelectedCityItem = city

        returnData()
    }

    /**
     * Ends the state path; in returnData a chosen state takes precedence over any province.
     */
    fun setSelectedStateItem(item:EntityState.Item){
        mSelectedStateItem = item

        returnData()
    }

    /**
     * Replaces the country list with the state list. The province list's visibility is not changed
     * here.
     */
    private fun showStateList() {
        binding.rvCountryList.visibility = View.GONE
        binding.vCountryLine.visibility = View.GONE

        binding.vStateLine.visibility = View.VISIBLE
        binding.llStateRoot.visibility = View.VISIBLE

        binding.rvStateList.visibility = View.VISIBLE

    }

    /**
     * Like showStateList, but shows the province list and hides the state list.
     */
    private fun showProvinceList() {
        binding.rvCountryList.visibility = View.GONE
        binding.vCountryLine.visibility = View.GONE

        binding.llStateRoot.visibility = View.VISIBLE
        binding.vStateLine.visibility = View.VISIBLE
        binding.rvStateList.visibility = View.GONE
        binding.rvtTaiwanProvinceList.visibility = View.VISIBLE
    }

    /**
     * Hides the lists and shows the message. The retry button reruns the whole chain from
     * getCountryList, and setting the listener again replaces the previous one, so repeated errors
     * do not stack retries.
     */
    internal fun setError(errorMsg: String) {
        binding.llListArea.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE

        binding.viewError.tvErrorMsg.text = errorMsg

        binding.viewError.btnDoRetry.setOnClickListener {
            getCountryList()
        }
    }

    /**
     * Precondition: a country has been chosen, or the !! throws. Example: country "3" with state
     * item id "12" and no city gives state_id "12", city_name "", city_id "0" and zipcode "",
     * followed by RESULT_OK and finish.
     */
    private fun returnData() {
        val so = Intent()
        so.putExtra("country_name", mSelectedCountryItem!!.cnName)
        so.putExtra("country_id", mSelectedCountryItem!!.id)

        // A state wins over a province; with neither chosen, both state extras are empty strings.
        if (mSelectedStateItem != null){
            so.putExtra("state_name", mSelectedStateItem!!.cnName)
            so.putExtra("state_id", mSelectedStateItem!!.id)
        }else if (mSelectedProvinceItem != null) {
            so.putExtra("state_name", mSelectedProvinceItem!!.text)
            so.putExtra("state_id", mSelectedProvinceItem!!.id)
        }else{
            so.putExtra("state_name", "")
            so.putExtra("state_id", "")
        }

        so.putExtra("city_name", mSelectedCityItem?.text ?: "")
        // With no city chosen, city_id becomes "0" rather than the empty string used by the other
        // fields.
        so.putExtra("city_id", mSelectedCityItem?.id ?: "0")
        so.putExtra("zipcode", mSelectedCityItem?.zipcode ?: "")
        setResult(Activity.RESULT_OK, so)
        finish()
    }

}
