/*
 * Shows the auction items that EntityMyAuctionDetail.createOrderAndRetryPayment keeps for
 * AuthInfo.id, reloading them from the server each time the screen resumes. getMyAuctionDetail
 * asks ServerApiRepository for the data. Its listener converts the JSON into mList and calls
 * setViews to rebuild the list, or shows a toast or the error view instead. The loading overlay
 * and the swipe spinner are shown while a call runs and cleared when it finishes. Tapping an item
 * opens its detail, the order screen or the retry-payment screen; the last two get the item
 * through CacheData, and a successful retry moves on to ActivityContactSeller.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ActivityCreateshiporderBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.CreateShipOrderRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import android.widget.Toast

class ActivityCreateShipOrder : BaseBidingActivity() {

    lateinit var binding : ActivityCreateshiporderBinding
    private val serverApiRepository : ServerApiRepository by inject()
    private val analyticsRepository : AnalyticsRepository by inject()

    private lateinit var mCreateShipOrderRecyclerViewAdapter: CreateShipOrderRecyclerViewAdapter

    lateinit var mEntityMyAuctionDetail : EntityMyAuctionDetail
    /**
     * Set to true in the listener's onStart and back to false in onFinish or setViews.
     */
    var mIsCallAPI : Boolean = false

    /**
     * The list the adapter is built from; each successful load replaces the whole list rather than
     * adding to it.
     */
    @JvmField
    var mList: ArrayList<EntityMyAuctionDetail.ListItem> = ArrayList<EntityMyAuctionDetail.ListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //View binding
        binding = ActivityCreateshiporderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        setTitle("");
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityCreateShipOrder, R.drawable.color_action_bar))
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.CREATE_SHIP_ORDER, javaClass.simpleName)
        // Loading here rather than in onCreate also refreshes the list after returning from the
        // detail or payment screens.
        getMyAuctionDetail()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    //For ActionBar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after every successful load. It hides any earlier error, re-registers the refresh
     * listener and builds a new adapter for the new mList.
     */
    fun setViews(){
        mIsCallAPI = false
        binding.viewError.tvErrorMsg.setText("")
        binding.viewError.getRoot().setVisibility(View.GONE)

        //Swipe
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Pulling to refresh starts the same request; onFinish stops the spinner.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        if (mList.isNotEmpty()) {
            binding.viewNoData.getRoot().setVisibility(View.GONE)
            binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.setHasFixedSize(true)
            mCreateShipOrderRecyclerViewAdapter = CreateShipOrderRecyclerViewAdapter(mList, onItemListener)
            binding.rvList.adapter = mCreateShipOrderRecyclerViewAdapter

        } else {
            binding.viewNoData.tvNoDataMsg.setText(getString(R.string.common_no_data))
            binding.viewNoData.getRoot().setVisibility(View.VISIBLE)
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. On RESULT_OK this screen is replaced by
     * ActivityContactSeller; any other result just returns here, and onResume reloads the list.
     */
    private val retryPaymentActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Timber.d("resultCode: ${result.resultCode}")
        if(result.resultCode == RESULT_OK){
            startActivity(Intent(this@ActivityCreateShipOrder, ActivityContactSeller::class.java))
            finish()
        }
    }

    private val onItemListener = object: CreateShipOrderRecyclerViewAdapter.OnItemListener{
        override fun onClickForOrderDetail(
            position: Int,
            item: EntityMyAuctionDetail.ListItem
        ) {
            Timber.d("position: $position, item: $item")
            // The item's id and platform id go as intent extras, and the three false flags are
            // passed as they stand.
            val buyShopOrderDetailIntent = Intent(this@ActivityCreateShipOrder, ActivityShopItemDetail::class.java)
            buyShopOrderDetailIntent.putExtra("EXTRA_ITEM_ID", item.aucorder_itemid)
            buyShopOrderDetailIntent.putExtra("EXTRA_PLATFORM_ID", item.aucorder_platform_id)
            buyShopOrderDetailIntent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
            buyShopOrderDetailIntent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
            buyShopOrderDetailIntent.putExtra("EXTRA_IS_FORM_RELATED", false)
            startActivity(buyShopOrderDetailIntent)
        }

        override fun onClickPayment(position: Int, item: EntityMyAuctionDetail.ListItem) {
            Timber.d("position: $position, item: $item")

            //Data transfer
            CacheData.extraByItemOfMyAuctionDetail = item.jsonObject.toString()
            val buyShopOrderDetailIntent = Intent(this@ActivityCreateShipOrder, CreateBidingOrderDetailActivity::class.java)
            startActivity(buyShopOrderDetailIntent)
        }

        override fun onClickRetryPayment(position: Int, item: EntityMyAuctionDetail.ListItem) {
            Timber.d("position: $position, item: $item")

            //Data transfer
            CacheData.extraByItemOfMyAuctionDetail = item.jsonObject.toString()
            val buyShopOrderDetailIntent = Intent(this@ActivityCreateShipOrder, CreateBidingOrderDetailOnWaitingPaymentActivity::class.java)
            // Launched through the result launcher so that the returned result code can be
            // checked.
            retryPaymentActivityResult.launch(buyShopOrderDetailIntent)
        }

    }

    //region API
    fun getMyAuctionDetail(){
        // The lambda returns the listener that receives the call's callbacks. "3" and
        // "endtime_DESC" are passed unchanged.
        serverApiRepository.getMyAuctionDetail(AuthInfo.id, "3", "endtime_DESC") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Every callback checks isFinishing, so views are not updated after the
                    // activity has started to close.
                    if(!this@ActivityCreateShipOrder.isFinishing && mIsCallAPI) binding.viewLoading.getRoot().setVisibility(View.VISIBLE)
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        // Only the entries returned by createOrderAndRetryPayment are kept, copied
                        // into a new ArrayList.
                        mList = mEntityMyAuctionDetail.createOrderAndRetryPayment().toCollection(ArrayList())
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@ActivityCreateShipOrder.isFinishing) {
                        // A failed call only shows a toast, leaving the previous list on screen,
                        // while onError shows the error panel with a retry button.
                        Toast.makeText(this@ActivityCreateShipOrder, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!this@ActivityCreateShipOrder.isFinishing) {
                        setError(message)
                    }
                }

                /**
                 * The loading overlay and the refresh spinner are cleared here, so they are reset
                 * after any outcome.
                 */
                override fun onFinish() {
                    if (!this@ActivityCreateShipOrder.isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.getRoot().setVisibility(View.GONE)
                        binding.swipe.isRefreshing = false
                    }
                }

            }
        }
    }
    //endregion

    fun setError(errorMsg : String){
        binding.viewError.apply {
            getRoot().setVisibility(View.VISIBLE)
            tvErrorMsg.setText(errorMsg)
            btnDoRetry.setOnClickListener {
                getMyAuctionDetail()
            }
        }
    }
}
