/*
 * Shows a country picker screen that loads the country list from the server and hands the chosen
 * country back to the caller. onCreate sets up two recycler lists backed by the activity's own
 * mutable lists and then calls getCountryList. The server listener shows the loading view, fills
 * the country list through setView on success, or shows the error view through setError, whose
 * retry button sends the request again. Every callback does nothing once the activity is
 * finishing. setSelectedCountryItem either shows the pick in the title when the state list has
 * entries, or returns it with RESULT_OK under the key "country" and closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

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
import com.pelredor.tpe.data.source.remote.entity.EntityState
import com.pelredor.tpe.databinding.ActivityChooseCountryBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.CountryRecyclerViewAdapter2
import com.pelredor.tpe.ui.view.adapter.StateRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.Serializable
import timber.log.Timber

class ActivityChooseCountry2 : AppCompatActivity() {
    lateinit var binding:ActivityChooseCountryBinding

    private val serverApiRepository:ServerApiRepository by inject()
    private val analyticsRepository:AnalyticsRepository by inject()

    /**
     * Only onSuccessful assigns this, and setView reads it, so setView must not run before a
     * successful response or the lateinit access throws.
     */
    lateinit var mEntityCountry:EntityCountry
    /**
     * The same list instance is given to CountryRecyclerViewAdapter2 in onCreate; setView refills
     * it in place rather than replacing it, then notifies the adapter.
     */
    private val mCountryList:ArrayList<EntityCountry.CountryItem> = arrayListOf()
    private var mSelectedCountryItem :EntityCountry.CountryItem? = null
    private lateinit var mCountryRecyclerViewAdapter : CountryRecyclerViewAdapter2

    private val mStateList:ArrayList<EntityState.Item> = arrayListOf()
    private lateinit var mStateRecyclerViewAdapter: StateRecyclerViewAdapter

    /**
     * Set to true in onStart and back to false in onFinish, but onFinish resets it only while the
     * activity is not finishing.
     */
    var mIsCallAPI = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // This slide-up entry pairs with the slide-down exit applied in finish.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            it.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        binding.rvCountryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,  false)
        binding.rvCountryList.setHasFixedSize(true)
        mCountryRecyclerViewAdapter =  CountryRecyclerViewAdapter2(this, mCountryList)
        binding.rvCountryList.adapter = mCountryRecyclerViewAdapter

        binding.rvStateList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,  false)
        binding.rvStateList.setHasFixedSize(true)
        mStateRecyclerViewAdapter =  StateRecyclerViewAdapter(this, mStateList)
        binding.rvStateList.adapter = mStateRecyclerViewAdapter

        // Tapping the title clears the selection and goes back to the country list. The state area
        // becomes INVISIBLE rather than GONE, so it keeps its layout space.
        binding.tvCountryTitle.setOnClickListener{
            binding.tvCountryTitle.text = getString(R.string.common_choose)
            binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))

            mSelectedCountryItem = null
            binding.rvCountryList.visibility = View.VISIBLE
            binding.vCountryLine.visibility = View.VISIBLE
            binding.rvStateList.visibility = View.GONE
            binding.llStateRoot.visibility = View.INVISIBLE
        }

        getCountryList()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.CHOOSE_COUNTRY_2, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The exit transition is set after super.finish, so any close that goes through finish slides
     * down, including the result path in setSelectedCountryItem.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false;
        when (item.itemId) {
            // The up arrow, shown with a cancel icon, acts as back and sets no result here.
            android.R.id.home -> {
                onBackPressed()
                result = true;
            }
            else -> result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    //API
    private fun getCountryList(){
        serverApiRepository.getCountryList {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if(isFinishing == false && mIsCallAPI == true){
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if(isFinishing == false){
                        mEntityCountry = EntityCountry(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isFinishing == false){
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if(isFinishing == false){
                        setError(message)
                    }
                }

                /**
                 * Hides the loading view after either outcome; this step is skipped if the
                 * activity is finishing.
                 */
                override fun onFinish() {
                    if(isFinishing == false){
                        mIsCallAPI = false
                        if(binding.viewLoading.root.visibility == View.VISIBLE){
                            binding.viewLoading.root.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    //VIEW
    fun setView(){
        // Both overlays are cleared, so a retry that succeeds after setError shows the list again.
        binding.viewError.root.visibility = View.GONE
        binding.viewLoading.root.visibility = View.GONE

        mCountryList.clear()
        mCountryList.addAll(mEntityCountry.countryList)
        mCountryRecyclerViewAdapter.notifyDataSetChanged()

        binding.rvCountryList.visibility = View.VISIBLE
        binding.llListArea.visibility = View.VISIBLE
    }

    fun setSelectedCountryItem(item: EntityCountry.CountryItem) {
        mSelectedCountryItem = item

        // With states present, the pick only appears in the title and the screen stays open. With
        // none, the country is returned at once. For example, if mStateList is empty, one tap
        // finishes the screen with RESULT_OK.
        if (mStateList.size > 0) {
            binding.tvCountryTitle.text = item.cnName
            binding.tvCountryTitle.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
        } else {
            val resultIntent = Intent()
            // The item is stored through a Serializable cast, so the caller reads it back under
            // the key "country".
            resultIntent.putExtra("country", mSelectedCountryItem as Serializable)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    fun setError(errorMsg:String){
        // The whole list area is hidden, so the error view replaces it rather than showing on top
        // of stale rows.
        binding.llListArea.visibility = View.GONE

        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Each call replaces any earlier click listener, so repeated failures still leave one
        // retry action, and it restarts the full request.
        binding.viewError.btnDoRetry.setOnClickListener{
            getCountryList()
        }

    }
}
