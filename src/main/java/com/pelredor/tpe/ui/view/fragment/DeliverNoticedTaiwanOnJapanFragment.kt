/*
 * Shows a list of ship orders from the view model in a selectable RecyclerView, keeps a summary
 * tip and the next button in step with the selection, and shows an optional campaign banner. The
 * view model's LiveData drive the screen: a posted order list rebuilds the adapter, the campaign
 * state fills the banner, and the loading and failure values show progress and toasts. Pressing
 * next checks the selected items' special service, then asks the view model to check oversea
 * transferring, whose result either opens a confirm dialog or continues at once. Before the step 2
 * activity starts, the selected groups and the last formatted weight are stored as JSON in
 * CacheData.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.NoticePackingData
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentDeliverNoticedTaiwanOnJapanBinding
import com.pelredor.tpe.ui.view.activity.DeliverNoticedStep2OfAtTaiwanActivity
import com.pelredor.tpe.ui.view.activity.DeliverNoticedStep2OfAtTaiwanActivityStarter
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.DeliverNoticedTaiwanRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.DeliverNoticedTaiwanOnJapanViewModel
import java.text.DecimalFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws a
 * RuntimeException.
 */
class DeliverNoticedTaiwanOnJapanFragment : Fragment() {

    companion object {
        fun getInstance(): DeliverNoticedTaiwanOnJapanFragment {
            return DeliverNoticedTaiwanOnJapanFragment()
        }
    }

    /**
     * Assigned in onCreateView and read by every observer and click handler, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentDeliverNoticedTaiwanOnJapanBinding

    private val deliverNoticedTaiwanOnJapanViewModel by viewModel<DeliverNoticedTaiwanOnJapanViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Holds the host while attached and is set back to null in onDetach.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Formatted weight of the current selection, written only by setTips and read when the packing
     * data is built, so it is empty until setTips first runs.
     */
    private var totalWeight = ""
    /**
     * Created anew in setViews on each posted list; setTips, checkButtonStatus, selectAll and
     * checkSelectAll throw UninitializedPropertyAccessException if called before the first list
     * arrives.
     */
    private lateinit var deliverNoticedTaiwanRecyclerViewAdapter: DeliverNoticedTaiwanRecyclerViewAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentDeliverNoticedTaiwanOnJapanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener(onClickListener)
        // The button starts disabled; checkButtonStatus enables it once at least one item is
        // selected.
        binding.btnNext.isClickable = false

        with(deliverNoticedTaiwanOnJapanViewModel) {
            lifecycle.addObserver(this)
            // Observers are tied to viewLifecycleOwner, so they stop with the view and attach
            // again to a new view after recreation.
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
            campaignState.observe(viewLifecycleOwner, campaignStateObserver)
            overseaTransferring.observe(viewLifecycleOwner, overseaTransferringObserver)
        }
    }

    /**
     * One listener serves the next button and the campaign rule view; the target is chosen by
     * comparing the clicked view with the current binding's views.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // The rule view only receives this listener after a successful campaign state has been
            // applied.
            binding.viewCampaign.viewActivityRule -> {
                val campaignEntity =
                    deliverNoticedTaiwanOnJapanViewModel.campaignState.value?.campaignEntity
                if (campaignEntity != null) {
                    WebActivity.startIntent(
                        view.context,
                        getString(R.string.shipping_order_of_at_taiwan_activity_rule),
                        campaignEntity.url
                    )
                } else {
                    Timber.w("campaignEntity is null.")
                }
            }
            binding.btnNext -> {
                // The selection is checked locally before the view model is asked for anything.
                checkSpecialServiceFinished()
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Falls back to the generic system error text when the posted message is null.
     */
    private val failedMessageObserver = Observer<String> { message ->
        Toast.makeText(context, message ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    private val entityShipOrderListObserver = Observer<EntityShipOrderList> {
        setViews(it)
    }

    private val campaignStateObserver =
        Observer<DeliverNoticedTaiwanOnJapanViewModel.CampaignState> {
            with(binding.viewCampaign) {
                if (it.isSuccess) {
                    // A success state without an entity throws IllegalStateException here, outside
                    // the try block.
                    val campaignEntity = checkNotNull(it.campaignEntity)
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string; the catch then hides the whole banner rather than showing it half
                    // styled.
                    try {
                        // Visibility is set first, so a later parse failure is overridden by the
                        // catch hiding the banner.
                        root.visibility = if (campaignEntity.isActivity) View.VISIBLE else View.GONE
                        cardViewTitle.setCardBackgroundColor(
                            Color.parseColor(
                                campaignEntity.backgroundColor
                            )
                        )
                        imageViewTitle.setColorFilter(Color.parseColor(campaignEntity.backgroundColor))
                        textViewTitle.text = campaignEntity.title
                        textViewTitle.setTextColor(Color.parseColor(campaignEntity.titleColor))
                        textViewTitleActivityRule.setTextColor(Color.parseColor(campaignEntity.titleColor))
                        viewActivityRule.setOnClickListener(onClickListener)
                        textViewContent.text = HtmlCompat.fromHtml(
                            campaignEntity.content,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    } catch (e: Exception) {
                        this.root.visibility = View.GONE
                        Timber.e(e)
                    }
                } else {
                    root.visibility = View.GONE
                }
            }
        }

    /**
     * A positive count makes the user confirm before continuing; zero or a negative value goes
     * straight to step 2.
     */
    private val overseaTransferringObserver = Observer<Int> {
        if (it > 0) {
            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx)
                builder.setTitle(R.string.deliver_noticed_taiwan_on_japan_remind)
                // For example a count of 2 with 5 selected items fills the text's two placeholders
                // with "2" and "5".
                builder.setMessage(
                    String.format(
                        getString(R.string.deliver_noticed_taiwan_on_japan_check),
                        it.toString(), deliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem().size.toString()
                    )
                )
                builder.setPositiveButton(R.string.deliver_noticed_taiwan_on_japan_check_yes) { dialog, _ ->
                    startDeliverNoticedStep2Taiwan()
                    dialog.dismiss()
                }
                builder.setNegativeButton(R.string.deliver_noticed_taiwan_on_japan_check_wait) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }
        } else {
            startDeliverNoticedStep2Taiwan()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reports the screen each time the fragment resumes, including on return from step 2.
        analyticsRepository.setScreen(
            ScreenPage.DELIVER_NOTICED_TAIWAN_JAPAN,
            this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Builds a fresh adapter from the posted list, then greys out and disables the next button
     * until a selection is made again.
     */
    private fun setViews(entityShipOrderList: EntityShipOrderList) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            deliverNoticedTaiwanRecyclerViewAdapter =
                DeliverNoticedTaiwanRecyclerViewAdapter(
                    this@DeliverNoticedTaiwanOnJapanFragment,
                    entityShipOrderList
                )
            adapter = deliverNoticedTaiwanRecyclerViewAdapter
        }
        binding.btnNext.isClickable = false
        binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        // Recomputes the tip from the new adapter's selection and refreshes totalWeight.
        setTips()
    }

    private fun checkSpecialServiceFinished() {
        // Any single selected item without finished special service triggers the warning; the user
        // can still continue from that dialog.
        for (item in deliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem()) {
            if (!item.hasSpecialServiceFinished) {
                showSpecialServiceNotFinishDialog()
                return
            }
        }

        deliverNoticedTaiwanOnJapanViewModel.checkOverseaTransferring()
    }

    private fun showSpecialServiceNotFinishDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.deliver_noticed_special_service_not_ready_alert)
        // Continuing here runs the same oversea check as when every item is finished.
        builder.setPositiveButton(R.string.deliver_noticed_special_service_positive) { dialog, _ ->
            deliverNoticedTaiwanOnJapanViewModel.checkOverseaTransferring()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Fills the tip with the selected package count, selected item count and formatted weight, in
     * that argument order.
     */
    fun setTips() {
        val packages = deliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem().size
        val products = deliverNoticedTaiwanRecyclerViewAdapter.getSelectedPackage().size
        // The pattern always gives at least one integer digit and exactly two decimals, so a
        // weight of 3.5 becomes "3.50" and 0 becomes "0.00".
        val formatter = DecimalFormat("#####0.00")
        totalWeight =
            formatter.format(deliverNoticedTaiwanRecyclerViewAdapter.getSelectedItemWeight())

        binding.tvDeliverNoticedTip.text = String.format(
            getString(R.string.deliver_noticed_tip),
            products.toString(),
            packages.toString(),
            totalWeight
        )
    }

    /**
     * Zero or fewer selected items leaves the button grey and not clickable; any selection enables
     * it with the blue background.
     */
    fun checkButtonStatus() {
        val packages = deliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem().size
        if (packages <= 0) {
            binding.btnNext.isClickable = false
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        } else {
            binding.btnNext.isClickable = true
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
        }
    }

    /**
     * Hands the select-all choice to the adapter; the tip and button are not refreshed here.
     */
    fun selectAll(selectAll: Boolean) {
        deliverNoticedTaiwanRecyclerViewAdapter.selectAll(selectAll)
    }

    fun checkSelectAll(): Boolean {
        return deliverNoticedTaiwanRecyclerViewAdapter.checkSelectAll()
    }

    /**
     * Uses the latest posted list from the view model; if none has been posted, it only logs a
     * warning and nothing starts.
     */
    private fun startDeliverNoticedStep2Taiwan() {
        val entityShipOrderList = deliverNoticedTaiwanOnJapanViewModel.entityShipOrderList.value
        if (entityShipOrderList != null) {
            // The packing data must be in CacheData before the step 2 activity is started.
            setExtraByNoticePackingData(entityShipOrderList)
            // The request code identifies this result when it returns to the host activity.
            DeliverNoticedStep2OfAtTaiwanActivityStarter.startForResult(
                activity,
                DeliverNoticedStep2OfAtTaiwanActivity.REQUEST_CODE_AT_TAIWAN
            )
        } else {
            Timber.w("entityShipOrderList is null.")
        }
    }

    /**
     * Keeps only the selected groups and flattens their items in order; for example two selected
     * groups with 3 and 1 items give a pack count of "2" and a four-item list.
     */
    private fun setExtraByNoticePackingData(entityShipOrderList: EntityShipOrderList) {
        val groupList = entityShipOrderList.groups.filter { group ->
            group.isSelected
        }
        val packCount = groupList.size
        val itemList = ArrayList<EntityShipOrderList.ListItem>()
        for (group in groupList) {
            for (item in group.items) {
                itemList.add(item)
            }
        }
        // Uses totalWeight from the last setTips call, so the stored weight matches the tip shown
        // to the user.
        CacheData.extraByNoticePackingData = (
            NoticePackingData(totalWeight, packCount.toString(), itemList).getJsonObject().toString()
        )
    }

    /**
     * This interface must be implemented by activities that contain this
     * Fragment to allow an interaction in this Fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        /**
         * Lets the host update its select-all menu state.
         */
        fun updateSelectAllMenu(isSelectAll: Boolean)
    }

}
