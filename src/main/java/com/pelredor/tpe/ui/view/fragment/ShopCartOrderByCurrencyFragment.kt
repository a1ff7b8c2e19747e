/*
 * Shows one currency's part of the shopping cart as a list, with bottom buttons for paying,
 * sending an inquiry or deleting, all driven by a page view model and a view model shared with the
 * host activity. The currency comes in through the fragment arguments. onViewCreated sets up the
 * list, attaches every observer and then calls init on the page view model. Results come back as
 * LiveData and update the list, the loading, error and no-data views, and the button states. The
 * shared edit flag switches between the send and edit bars and clears the selection, while a row
 * tap opens an edit sheet whose confirm calls back into the page view model.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity
import com.pelredor.tpe.databinding.FragmentShopCartOrderByCurrencyBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.ChoosePlatformActivity
import com.pelredor.tpe.ui.view.activity.MainActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentDeclarationActivity
import com.pelredor.tpe.ui.view.activity.ShopCartActivity
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.ShopCartRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShopCartOrderByCurrencyViewModel
import com.pelredor.tpe.ui.viewmodel.ShopCartViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

/**
 * Build this fragment with newInstance so the arguments carry the currency; without them,
 * onViewCreated only logs a warning and sets up no listeners or observers.
 */
class ShopCartOrderByCurrencyFragment : Fragment() {

    companion object {

        /**
         * Key for the currency in the arguments, read again in onCreate, onViewCreated, onResume
         * and when building the edit sheet's tag.
         */
        private const val EXTRA_SHOP_CART_ORDER_BY_CURRENCY = "EXTRA_SHOP_CART_ORDER_BY_CURRENCY"
        /**
         * The currency's string form is added to this prefix, so each currency page looks up only
         * the edit sheet it showed itself.
         */
        private const val TAG_EDIT_PRODUCT = "TAG_EDIT_PRODUCT_"

        fun newInstance(shopCartOrderByCurrency: ShopCartActivity.ShopCartOrderByCurrency): ShopCartOrderByCurrencyFragment {
            val fragment = ShopCartOrderByCurrencyFragment()
            val bundle = Bundle()
            // Stored as a Serializable so the value survives fragment re-creation along with the
            // arguments bundle.
            bundle.putSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY, shopCartOrderByCurrency)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Assigned in onCreateView; the listeners and observers all use it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentShopCartOrderByCurrencyBinding

    /**
     * Created in onViewCreated; showEditProductBottomSheetDialog later reaches it through the
     * RecyclerView rather than through this field.
     */
    private lateinit var shopCartRecyclerViewAdapter: ShopCartRecyclerViewAdapter

    /**
     * Scoped to the host activity, so it is shared with the activity and the other currency pages;
     * it carries the edit flag, menu visibility and the whole cart.
     */
    private val shopCartViewModel: ShopCartViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so each currency page keeps its own cart slice and selection.
     */
    private val shopCartOrderByCurrencyViewModel: ShopCartOrderByCurrencyViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * A single listener serves all five buttons and picks the action by comparing the clicked view
     * with the binding's buttons. Payment, inquiry and delete get this listener only from
     * updateBottomViewUi, and only while something is selected.
     */
    private val onClickListener = View.OnClickListener { v ->

        if (v == binding.buttonSearchProduction) {

            val intent = Intent(context, ChoosePlatformActivity::class.java)
            startActivity(intent)

        } else if (v == binding.buttonGoHome) {

            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("EXTRA_INDEX_PAGE", 0)
            startActivity(intent)

        } else if (v == binding.buttonImmediatePayment) {

            // The confirm dialog counts every selected row in the loaded data, so its number can
            // differ from the payment button's label, which comes from
            // selectedProductsAndCanImmediatePayment. Nothing opens if the data is not loaded yet
            // or nothing is selected; only OK calls immediatePayment.
            shopCartOrderByCurrencyViewModel.shopCartData.value?.let { data ->
                val selectedProducts = data.productsByCurrency.filter { product -> product.isSelected }
                if (selectedProducts.isNotEmpty()) {
                    AlertDialog.Builder(context)
                        .setMessage(String.format(getString(R.string.shopping_product_detail_immediate_check), selectedProducts.size))
                        .setPositiveButton(R.string.common_str_ok) { _, _ ->
                            shopCartOrderByCurrencyViewModel.immediatePayment()
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }

        } else if (v == binding.buttonSendInquiry) {

            // Neither this call nor deleteProduct returns anything here; their outcomes reach the
            // page only through the LiveData observed in onViewCreated.
            shopCartOrderByCurrencyViewModel.createQuoteOrder()

        } else if (v == binding.buttonDelete) {

            shopCartOrderByCurrencyViewModel.deleteProduct()

        }
    }

    /**
     * Given to each edit sheet. Confirm forwards the edited fields unchanged to editProduct, and
     * cancel leaves the cart as it was.
     */
    private val onEditProductClickListener = object : EditProductByShopCartBottomSheetDialogFragment.OnClickListener {
        override fun onConfirm(cartId: String, name: String, spec: String, price: String, currencyType: CurrencyType, quantity: Int, memo: String) {
            Timber.d("cartId: $cartId, name: $name, spec: $spec, price: $price, currencyType: $currencyType, quantity: $quantity, memo: $memo")
            shopCartOrderByCurrencyViewModel.editProduct(cartId, name, spec, price, currencyType, quantity, memo)
        }

        override fun onCancel() {
        }

    }

    /**
     * Adapter callbacks. A change to a row's selection calls getProductSelectState_2, the same
     * call isEditStateObserver makes after clearing the selection.
     */
    private val onItemListener = object : ShopCartRecyclerViewAdapter.OnItemListener {
        override fun onSelected() {
            shopCartOrderByCurrencyViewModel.getProductSelectState_2()
        }

        override fun onClick(cartId: String) {
            Timber.d("cartId: $cartId")
            showEditProductBottomSheetDialog(cartId)
        }

        // Opens the tapped image URL in WebActivity; nothing happens once the fragment is detached
        // and context is null.
        override fun onClickImageContent(url: String) {
            context?.let { context ->
                WebActivity.startIntent(context, null, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lookup must use the same tag that showEditProductBottomSheetDialog builds, so the
        // two must stay in step.
        super.onCreate(savedInstanceState)
        // An edit sheet that this page showed and the system restored with it gets its listener again.
        (activity?.supportFragmentManager?.findFragmentByTag(TAG_EDIT_PRODUCT + arguments?.getSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY)) as? EditProductByShopCartBottomSheetDialogFragment)?.setOnClickListener(onEditProductClickListener)

        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentShopCartOrderByCurrencyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shopCartRecyclerViewAdapter = ShopCartRecyclerViewAdapter(onItemListener)
        // The cast is to a nullable type, so missing arguments yield null and take the warning
        // branch instead of throwing.
        val shopCartOrderByCurrency = arguments?.getSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY) as ShopCartActivity.ShopCartOrderByCurrency?
        Timber.d("shopCartOrderByCurrency: $shopCartOrderByCurrency")

        shopCartOrderByCurrency?.let {
            with(binding.swipeRefreshLayout) {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The swipe spinner is turned off at once, and progress then shows only
                    // through isLoadingObserver's loading view.
                    isRefreshing = false
                    shopCartOrderByCurrencyViewModel.retry()
                }
            }
            binding.buttonSearchProduction.setOnClickListener(onClickListener)
            binding.buttonGoHome.setOnClickListener(onClickListener)

            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = shopCartRecyclerViewAdapter
            }

            shopCartOrderByCurrencyViewModel.run {
                // This registers with the fragment's own lifecycle, not the view's.
                // LifecycleRegistry ignores an observer that is already added, so a re-created
                // view does not register it twice.
                lifecycle.addObserver(this)
                // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
                // none of them touches a binding from an old view.
                isLoading.observe(viewLifecycleOwner, isLoadingObserver)
                failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
                shopCartData.observe(viewLifecycleOwner, shopCartDataObserver)
                editProductState.observe(viewLifecycleOwner, editProductStateObserver)
                createQuoteOrderState.observe(viewLifecycleOwner, createQuoteOrderStateObserver)
                immediatePaymentFailedMessage.observe(viewLifecycleOwner, immediatePaymentFailedMessageObserver)
                completeQuoteOrder.observe(viewLifecycleOwner, completeQuoteOrderObserver)
                deleteProductState.observe(viewLifecycleOwner, deleteProductStateObserver)
                productSelectState.observe(viewLifecycleOwner, productSelectStateObserver)
                // init runs only after every observer is attached, so the results it posts reach
                // this page.
                init(shopCartOrderByCurrency)
            }

            // The shared edit flag; each value it delivers swaps the bottom bars and resets the
            // selection.
            shopCartViewModel.isEditState.observe(viewLifecycleOwner, isEditStateObserver)
        } ?: run {
            Timber.w("shopCartOrderByCurrency is null.")
        }

    }

    override fun onResume() {
        // The screen is reported on every resume, using the currency's string resource as the
        // screen name.
        super.onResume()

        (arguments?.getSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY) as ShopCartActivity.ShopCartOrderByCurrency?)?.let { shopCartOrderByCurrency ->
             getString(shopCartOrderByCurrency.stringResource)?.let { screenName ->
                 analyticsRepository.setScreen(ScreenPage.SHOP_CART_ORDER_BY_CURRENCY, javaClass.simpleName, screenName)
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Toggles the loading overlay; the swipe spinner is never used for this.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Any failure hides the activity menu and shows the error view, with the generic error text
     * when the message is null. The retry button is set up again on each failure, and the error
     * view hides only when new cart data arrives.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        shopCartViewModel.setShowMenu(false)
        binding.viewError.root.apply {
            visibility = View.VISIBLE
            binding.viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            binding.viewError.btnDoRetry.setOnClickListener {
                shopCartOrderByCurrencyViewModel.retry()
            }
        }
    }

    private val shopCartDataObserver = Observer<ShopCartOrderByCurrencyViewModel.ShopCartData> { shopCartData ->
        shopCartViewModel.setProductsOnShopCart(ProductOnShopCartEntity(shopCartData.productOnShopCartEntity.response))
        binding.viewError.root.visibility = View.GONE
        // An empty currency list clears the adapter's rows, hides the activity menu and shows the
        // no-data view.
        if (shopCartData.productsByCurrency.isNotEmpty()) {
            shopCartRecyclerViewAdapter.setProductList(shopCartData.productsByCurrency)
            shopCartViewModel.setShowMenu(true)
            binding.viewNoData.visibility = View.GONE
        } else {
            shopCartRecyclerViewAdapter.setProductList(shopCartData.productsByCurrency)
            shopCartViewModel.setShowMenu(false)
            binding.viewNoData.visibility = View.VISIBLE
        }
    }

    /**
     * A switch in either direction clears isSelected on every product and redraws all rows, so no
     * selection carries over between the send and edit bars. It then asks the view model for the
     * select state again.
     */
    private val isEditStateObserver = Observer<Boolean> { isEditState ->
        if (isEditState) {
            binding.viewSendOrder.visibility = View.GONE
            binding.viewEditOrder.visibility = View.VISIBLE
        } else {
            binding.viewSendOrder.visibility = View.VISIBLE
            binding.viewEditOrder.visibility = View.GONE
        }
        shopCartOrderByCurrencyViewModel.shopCartData.value?.let { value ->
            value.productsByCurrency.forEach { product ->
                product.isSelected = false
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        shopCartOrderByCurrencyViewModel.getProductSelectState_2()
    }

    private val editProductStateObserver = Observer<Pair<Boolean, String?>> { editProductState ->
        Snackbar.make(binding.root, editProductState.second ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    private val createQuoteOrderStateObserver = Observer<Pair<Boolean, String?>> { createQuoteOrderState ->
        Snackbar.make(binding.root, createQuoteOrderState.second ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    private val immediatePaymentFailedMessageObserver = Observer<String?> { failedMessage ->
        Snackbar.make(binding.root, failedMessage ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    /**
     * Opens the declaration screen with only the seller id of the completed quote order.
     */
    private val completeQuoteOrderObserver = Observer<CompleteQuoteOrderEntity.CompleteQuoteOrder> { completeQuoteOrder ->

        val intent = Intent(context, PurchasingAgentDeclarationActivity::class.java)
        intent.putExtra("EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID", completeQuoteOrder.sellerId)
        startActivity(intent)
    }

    private val deleteProductStateObserver = Observer<Pair<Boolean, String?>> { deleteProductState ->
        Snackbar.make(binding.root, deleteProductState.second ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    private val productSelectStateObserver = Observer<ShopCartOrderByCurrencyViewModel.ProductSelectState> { productSelectState ->
        updateBottomViewUi(productSelectState)
    }

    /**
     * Two counts drive the buttons: payment uses selectedProductsAndCanImmediatePayment, while
     * inquiry and delete use selectedProducts. For example, with 3 selected of which 1 can be
     * paid, payment reads 1 and inquiry and delete read 3, and all three are enabled. Disabled
     * buttons get a null listener, so taps on them do nothing.
     */
    private fun updateBottomViewUi(productSelectState: ShopCartOrderByCurrencyViewModel.ProductSelectState) {

        val selectedProductsAndCanImmediatePayment = productSelectState.selectedProductsAndCanImmediatePayment
        binding.buttonImmediatePayment.run {
            text = String.format(Locale.getDefault(), getString(R.string.shop_cart_immediate_payment), selectedProductsAndCanImmediatePayment.size)
            if (selectedProductsAndCanImmediatePayment.isNotEmpty()) {
                setBackgroundResource(R.drawable.selector_cancel_button)
                setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                setOnClickListener(onClickListener)
            } else {
                setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                setOnClickListener(null)
            }
        }

        val selectedProducts = productSelectState.selectedProducts
        binding.buttonSendInquiry.text = String.format(Locale.getDefault(), getString(R.string.shop_cart_send_inquiry), selectedProducts.size)
        binding.buttonDelete.text = String.format(Locale.getDefault(), getString(R.string.shop_cart_delete), selectedProducts.size)
        if (selectedProducts.isNotEmpty()) {
            with(binding.buttonSendInquiry) {
                setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                setOnClickListener(onClickListener)
            }
            with(binding.buttonDelete) {
                setBackgroundResource(R.drawable.selector_address_delete)
                setTextColor(ContextCompat.getColor(context, R.color.color_cc0000))
                setOnClickListener(onClickListener)
            }
        } else {
            // With nothing selected, the payment button is greyed out and its listener removed
            // here again, even though the first block already did so for its own list.
            with(binding.buttonImmediatePayment) {
                setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                setOnClickListener(null)
            }
            with(binding.buttonSendInquiry) {
                setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                setOnClickListener(null)
            }
            with(binding.buttonDelete) {
                setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                setOnClickListener(null)
            }
        }
    }

    /**
     * Finds the row by cartId in the adapter's current list. Nothing opens if the fragment has no
     * activity, the adapter is of another type, or no row matches.
     */
    private fun showEditProductBottomSheetDialog(cartId: String) {
        activity?.let { activity ->
            (binding.recyclerView.adapter as? ShopCartRecyclerViewAdapter)?.let { adapter ->
                adapter.products.find { product ->
                    product.cartId == cartId
                }?.let { product ->
                    val editProductByShopCartBottomSheetDialogFragment = EditProductByShopCartBottomSheetDialogFragment.newInstance(product)
                    editProductByShopCartBottomSheetDialogFragment.setOnClickListener(onEditProductClickListener)
                    // The dialog is shown on the activity's fragment manager, so it is not tied to
                    // this fragment's child fragments. Its tag names this page's currency, so the
                    // page restored with it hands it the listener again in onCreate.
                    editProductByShopCartBottomSheetDialogFragment.show(activity.supportFragmentManager, TAG_EDIT_PRODUCT + arguments?.getSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY))
                }
            }
        }
    }

}
