/*
 * Shows shipping-fee instructions for a shop item from a JSON string passed as an intent extra.
 * onCreate passes that string to the view model's init and then observes four live values: a
 * loading flag, a failure message, an ExtraShippingState and a DeliveryWayOnShippingEntity. The
 * state observer hides all three shipping sections and fills the location views. It then reveals
 * either the reference-price grid or the free-shipping text, depending on productShippingType. The
 * delivery-way observer reveals a list section on its own. ExtraShippingState converts its fields
 * to and from a JSONObject with fixed keys, so both directions must agree on them.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.DeliveryWayOnShippingEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.databinding.ActivityShippingFeeInstructionBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ProductShippingType
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.adapter.PublicVersionReferencePriceRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ShippingFeeInstructionRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingFeeInstructionViewModel
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShippingFeeInstructionActivity: BaseActivity() {
    companion object {
        /**
         * Intent extra key; onCreate reads its value as a string, and when it is absent nothing is
         * observed and the inflated layout stays unfilled.
         */
        const val EXTRA_JSON_STRING = "EXTRA_JSON_STRING"
        /**
         * Column count of the reference-price grid in the public-version section.
         */
        private const val SPAN_COUNT = 2
    }
    private lateinit var binding : ActivityShippingFeeInstructionBinding

    /**
     * Holds the shipping details this screen renders and converts them to and from JSON; the key
     * strings below are used by both directions, so changing one stops older JSON from being read
     * back into that field.
     */
    class ExtraShippingState {

        private val kayByPlatformType = "kayByPlatformType"
        private val kayByItemId = "kayByItemId"
        private val kayByProductShippingType = "kayByProductShippingType"
        /**
         * The JSON key is the string value, so the last three keys differ from the naming pattern
         * of the first three.
         */
        private val kayByShipFeeOnPublicVersion = "shipFeeOnPublicVersion"
        private val kayByLocation = "location"
        private val kayByLocationUrl = "locationUrl"

        /**
         * Stays null when built from JSON without the platform key, and getConvertToJsonObject
         * then omits that key.
         */
        var platformType: PlatformType? = null
            private set

        var itemId: String = ""
            private set

        /**
         * Default kept when the JSON has no shipping-type key.
         */
        var productShippingType: ProductShippingType = ProductShippingType.PUBLIC_VERSION
            private set

        var shipFeeOnPublicVersion: EntityShopItemDetail.ShipFee = EntityShopItemDetail.ShipFee(JSONObject())
            private set

        var location: String = ""
            private set

        var locationUrl: String = ""
            private set

        /**
         * Cache for getConvertToJsonObject; the JSON constructor sets it to its input object.
         */
        var jsonObject: JSONObject? = null
            private set

        constructor(
            platformType: PlatformType,
            itemId: String,
            productShippingType: ProductShippingType,
            shipFeeOnPublicVersion: EntityShopItemDetail.ShipFee,
            location: String,
            locationUrl: String
        ) {
            this.platformType = platformType
            this.itemId = itemId
            this.productShippingType = productShippingType
            this.shipFeeOnPublicVersion = shipFeeOnPublicVersion
            this.location = location
            this.locationUrl = locationUrl
        }

        /**
         * Builds the JSON once and returns that same instance on later calls; fields only change
         * inside the constructors, so the cache does not go out of date.
         */
        fun getConvertToJsonObject() : JSONObject {
            if(jsonObject == null) {
                jsonObject = JSONObject().also { jsonObject ->
                    platformType?.let {
                        // Writes the id, which the JSON constructor reads back as a string via
                        // getPlatformType.
                        jsonObject.put(kayByPlatformType, it.id)
                    }
                    jsonObject.put(kayByItemId, itemId)
                    // Stored as the enum name and read back through getProductShippingType.
                    jsonObject.put(kayByProductShippingType, productShippingType.name)
                    jsonObject.put(kayByShipFeeOnPublicVersion, shipFeeOnPublicVersion.jsonObject)
                    jsonObject.put(kayByLocation, location)
                    jsonObject.put(kayByLocationUrl, locationUrl)
                }
            }
            // Not null here, since the branch above assigns it whenever it was null.
            return jsonObject!!
        }

        /**
         * A field is only assigned when its key is present, so missing keys keep the defaults
         * above; for example, JSON holding only kayByItemId "A1" gives itemId "A1",
         * PUBLIC_VERSION, an empty location and a null platformType.
         */
        constructor(jsonObject: JSONObject) {
            if(jsonObject.has(kayByPlatformType)) {
                platformType = PlatformType.getPlatformType(JsonConvert.optString(jsonObject, kayByPlatformType, ""))
            }
            if(jsonObject.has(kayByItemId)) {
                itemId = JsonConvert.optString(jsonObject, kayByItemId, "")
            }
            if(jsonObject.has(kayByProductShippingType)) {
                productShippingType = ProductShippingType.getProductShippingType(JsonConvert.optString(jsonObject, kayByProductShippingType, ""))
            }
            if(jsonObject.has(kayByShipFeeOnPublicVersion)) {
                // Unlike the optString reads, getJSONObject throws JSONException when the value
                // under this key is not a JSON object.
                jsonObject.getJSONObject(kayByShipFeeOnPublicVersion).also {
                    shipFeeOnPublicVersion = EntityShopItemDetail.ShipFee(it)
                }
            }
            if(jsonObject.has(kayByLocation)) {
                location = JsonConvert.optString(jsonObject, kayByLocation, "")
            }
            if(jsonObject.has(kayByLocationUrl)) {
                locationUrl = JsonConvert.optString(jsonObject, kayByLocationUrl, "")
            }
            // Keeps the input so that serialising returns it as given, extra keys included, rather
            // than a rebuilt object.
            this.jsonObject = jsonObject
        }
    }
    private val shippingFeeInstructionViewModel: ShippingFeeInstructionViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Shows or hides the loading overlay included in the layout.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if(it) View.VISIBLE else View.GONE
    }
    private val failedMessageObserver = Observer<String?> {
        // A null message falls back to the generic system-error string.
        val message = it ?: run {
            getString(R.string.common_system_err)
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    private val extraShippingStateObserver = Observer<ExtraShippingState?> {
        // A null state leaves every view as it was.
        it ?: return@Observer
        val productShippingType = it.productShippingType
        Timber.d("productShippingType: $productShippingType")
        // Every section starts hidden on each emission, including the delivery-way section, so a
        // state arriving after the delivery-way entity hides that list again.
        binding.viewShippingFeeByPublicVersion.visibility = View.GONE
        binding.viewShippingFeeByIsFreeShipping.visibility = View.GONE
        binding.viewShippingFeeByHaveShippingInfo.visibility = View.GONE
        binding.textViewShippingLocal.text = it.location
        // The warehouse label is the same fixed string whatever the state holds.
        binding.textViewWarehouseLocal.text = getString(R.string.shop_item_detail_warehouse_in_kanagawa)
        binding.simpleDraweeView.setImageFromUri(it.locationUrl)
        when(productShippingType) {
            ProductShippingType.PUBLIC_VERSION -> {
                // The location fills the format string's placeholder; the reference-price line
                // takes the location first and the warehouse second.
                binding.textViewPublicVersionDescription.text = String.format(getString(R.string.shipping_fee_instruction_public_version_description), it.location)
                binding.textViewPublicVersionReferencePrice.text = String.format(getString(R.string.shipping_fee_instruction_public_version_reference_price), it.location, getString(R.string.shop_item_detail_warehouse_in_kanagawa))

                binding.recyclerViewPublicVersionReferencePrice.let { recyclerView ->
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
                    // Lists shipFeeDataList in a grid of SPAN_COUNT columns.
                    recyclerView.adapter = PublicVersionReferencePriceRecyclerViewAdapter(it.shipFeeOnPublicVersion.shipFeeDataList)
                }
                binding.viewShippingFeeByPublicVersion.visibility = View.VISIBLE
            }
            ProductShippingType.IS_FREE_SHIPPING_ON_SELLER_PAY -> {
                binding.textViewIsFreeShipping.text = getString(R.string.shop_item_detail_shipping_shipping_fee_is_free_shipping_on_seller_pay)

                binding.viewShippingFeeByIsFreeShipping.visibility = View.VISIBLE
            }
            else -> {
                Timber.w("Not define action. productShippingType: $productShippingType")
            }
        }
    }
    private val deliveryWayOnShippingEntityObserver = Observer<DeliveryWayOnShippingEntity?> {
        it ?: return@Observer
        // Shown whatever productShippingType is, so it can appear next to either section above.
        binding.viewShippingFeeByHaveShippingInfo.visibility = View.VISIBLE
        binding.recyclerViewHaveShippingInfo.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // A new adapter is created for each emission and replaces the previous one.
            recyclerView.adapter = ShippingFeeInstructionRecyclerViewAdapter(it)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShippingFeeInstructionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // An empty title leaves only the cancel-style up icon on the toolbar.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        val jsonString = intent.getStringExtra(EXTRA_JSON_STRING)
        Timber.d("jsonString: $jsonString")
        if(jsonString != null) {
            // The view model is registered as a lifecycle observer before init, so it receives
            // this activity's lifecycle events.
            lifecycle.addObserver(shippingFeeInstructionViewModel)
            shippingFeeInstructionViewModel.init(jsonString)

            // Observers are attached after init; LiveData still delivers its latest value once the
            // activity is started.
            shippingFeeInstructionViewModel.isLoading.observe(this, isLoadingObserver)
            shippingFeeInstructionViewModel.failedMessage.observe(this, failedMessageObserver)
            shippingFeeInstructionViewModel.extraShippingState.observe(this, extraShippingStateObserver)
            shippingFeeInstructionViewModel.deliveryWayOnShippingEntity.observe(this, deliveryWayOnShippingEntityObserver)
        } else {
            // Without the extra no observer is attached, so the sections stay as inflated.
            Timber.w("jsonString is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, not only on first creation.
        analyticsRepository.setScreen(ScreenPage.SHIPPING_FEE_INSTRUCTION, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar's up button, shown with the cancel icon, behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
