/*
 * Shows one shipped package's details and, when there is one, its self-pickup appointment: a
 * three-step progress bar, a QR code, the pickup code, the appointment time, sharing and
 * cancellation. newInstance packs a ship order id, a packing id and a detail type into the
 * fragment arguments. onViewCreated reads them back, sets up pull-to-refresh, subscribes four
 * observers to the view model's LiveData and then calls init. Each observer rewrites one part of
 * the binding: the loading overlay, the error view with retry, the package list, or the
 * self-pickup section. Share and cancel taps both go through one listener that branches on the
 * clicked view.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.AppointmentInformationOnSelfPickupEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.FragmentPackageDetailBinding
import com.pelredor.tpe.enumeration.SelfPickupProcessStepType
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PackageDetailViewModel
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.koin.android.ext.android.inject
import timber.log.Timber

class PackageDetailFragment : Fragment() {

    companion object {

        /**
         * These keys name the argument entries; newInstance writes them and onViewCreated reads
         * them, so both sides must use these same constants.
         */
        private val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"
        private val EXTRA_SHIP_ORDER_PACKING_ID = "EXTRA_SHIP_ORDER_PACKING_ID"
        private val EXTRA_PACKAGE_DETAIL_TYPE = "EXTRA_PACKAGE_DETAIL_TYPE"

        /**
         * All three values are non-null here, so a fragment built this way passes the null check
         * in onViewCreated. A fragment created without this factory has no arguments and shows
         * only the inflated layout.
         */
        fun newInstance(shipOrderId: String, shipOrderPackingId: String, packageDetailType: PackageDetailRecyclerViewAdapter.PackageDetailType): PackageDetailFragment {
            val fragment = PackageDetailFragment()
            val args = Bundle()
            args.putString(EXTRA_SHIP_ORDER_ID, shipOrderId)
            args.putString(EXTRA_SHIP_ORDER_PACKING_ID, shipOrderPackingId)
            // The type is stored as a Serializable and read back later with a cast, so the stored
            // object and the cast type must match.
            args.putSerializable(EXTRA_PACKAGE_DETAIL_TYPE, packageDetailType)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Both dependencies are resolved through Koin's inject delegate on first access, not when the
     * fragment is constructed.
     */
    private val packageDetailViewModel : PackageDetailViewModel by inject()
    private val analyticsRepository : AnalyticsRepository by inject()

    /**
     * Assigned in onCreateView. The observers and click listeners all read it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding : FragmentPackageDetailBinding

    // region: Event Listener
    private val onClickListener = View.OnClickListener { v ->

        if (v == binding.textViewShareQRCode) {

            // Any exception thrown while formatting the text or launching the chooser is logged
            // and swallowed, so a failed share leaves the screen as it was.
            try {

                // Reads the value the LiveData holds at tap time rather than the one the observer
                // last drew. It is null until the view model has published appointment
                // information.
                val appointmentInformationOnSelfPickupEntity = packageDetailViewModel.appointmentInformationOnSelfPickupEntity.value

                if (appointmentInformationOnSelfPickupEntity != null) {

                    // Share the pickup link, code and appointment time as plain text.
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))

                    // The format string receives four arguments in this order: pickQrCodeUrl,
                    // code, appointmentDate, appointmentTime. Its placeholders must match that
                    // order. The QR image on screen encodes pickUrl instead.
                    val text = String.format(getString(R.string.package_detail_self_pickup_share_title), appointmentInformationOnSelfPickupEntity.pickQrCodeUrl, appointmentInformationOnSelfPickupEntity.code, appointmentInformationOnSelfPickupEntity.appointmentDate, appointmentInformationOnSelfPickupEntity.appointmentTime)

                    sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
                    // Wrapping the intent in a chooser makes the user pick a target app on each
                    // share.
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)))

                }
                else
                    Timber.w("appointmentInformationOnSelfPickupEntity is null.")

            }
            catch (e : Exception) {
                Timber.e(e)
            }

        }
        else if (v == binding.buttonCancelSelfPickup) {
            // Cancelling is never immediate; it always waits for confirmation in the dialog.
            showCancelAppointmentDialog()
        }

    }

    /**
     * When the fragment is detached, context is null and no dialog appears. The cancel result is
     * not handled here; any screen change comes back through the view model's LiveData.
     */
    private fun showCancelAppointmentDialog() {

        val context = this.context

        if (context != null) {

            val dialog = AlertDialog.Builder(context)
            dialog.setMessage(R.string.package_detail_self_pickup_cancel_appointment)
            // Only the positive button calls the view model. Both buttons dismiss the dialog, and
            // the which argument is unused.
            dialog.setPositiveButton(R.string.common_str_ok) { dialog1, which ->

                packageDetailViewModel.cancelAppointmentOnSelfPickup()
                dialog1.dismiss()

            }
            dialog.setNegativeButton(R.string.cancel) { dialog1, which ->
                dialog1.dismiss()
            }

            dialog.show()

        }

    }
    // endregion

    private val isLoadingObserver = Observer<Boolean> {

        // The overlay follows the flag directly: true shows it, false removes it from layout.
        if (it) binding.viewLoading.root.visibility = View.VISIBLE
        else binding.viewLoading.root.visibility = View.GONE

    }

    /**
     * Every emission makes the error view visible, a null one included. The retry listener is set
     * again each time, replacing the previous one.
     */
    private val failedMessageObserver = Observer<String?> {

        binding.viewError.root.visibility = View.VISIBLE
        // The fallback covers a null failedMessage, for which the generic system error text is
        // shown.
        binding.viewError.tvErrorMsg.text = (it ?: getString(R.string.common_system_err))
        binding.viewError.btnDoRetry.setOnClickListener {
            packageDetailViewModel.retry()
        }

    }

    /**
     * A null emission is ignored and the current list stays. A non-null order hides the error view
     * and installs a fresh layout manager and adapter, so each reload rebuilds the list from
     * scratch.
     */
    private val entityShipOrderObserver = Observer<EntityShipOrder?> {
        it ?: return@Observer

        binding.viewError.root.visibility = View.GONE
        
        binding.recyclerView.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // The detail type comes from the view model rather than the arguments, so it is
            // whatever init received.
            recyclerView.adapter = PackageDetailRecyclerViewAdapter(it, packageDetailViewModel.getPackageDetailType())
        }

    }

    /**
     * Draws the self-pickup section. Without appointment information, both panels are hidden.
     * Otherwise each step up to the current one gets its focus icon and the primary colour, and
     * later steps stay grey. For STEP_2, steps 1 and 2 and the 1-to-2 connector are highlighted,
     * while the 2-to-3 connector and step 3 stay grey.
     */
    private val appointmentInformationOnSelfPickupEntityObserver = Observer<AppointmentInformationOnSelfPickupEntity?> {
        it ?: return@Observer

        if (it.hasAppointmentInformation()) {

            // ? Hide self pickup content if self pickup is finished.
            binding.viewSelfPickupContent.visibility = if (it.isFinishPickup) View.GONE else View.VISIBLE
            // The action panel stays visible even after a finished pickup hides the content panel.
            binding.viewSelfPickupAction.visibility = View.VISIBLE

            when (it.selfPickupProcessStepType) {

                // Only the first icon, its label and the 1-to-2 connector are highlighted.
                SelfPickupProcessStepType.STEP_1 -> {

                    binding.imageViewSelfPickupStateStep1.setImageResource(R.drawable.bellring_focus)
                    binding.textViewSelfPickupStateStep1.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.viewSelfPickupStateStep1To2.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.imageViewSelfPickupStateStep2.setImageResource(R.drawable.pickup_normal)
                    binding.textViewSelfPickupStateStep2.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.viewSelfPickupStateStep2To3.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.imageViewSelfPickupStateStep3.setImageResource(R.drawable.finish_normal)
                    binding.textViewSelfPickupStateStep3.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                }

                SelfPickupProcessStepType.STEP_2 -> {

                    binding.imageViewSelfPickupStateStep1.setImageResource(R.drawable.bellring_focus)
                    binding.textViewSelfPickupStateStep1.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.viewSelfPickupStateStep1To2.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.imageViewSelfPickupStateStep2.setImageResource(R.drawable.pickup_focus)
                    binding.textViewSelfPickupStateStep2.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.viewSelfPickupStateStep2To3.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.imageViewSelfPickupStateStep3.setImageResource(R.drawable.finish_normal)
                    binding.textViewSelfPickupStateStep3.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                }

                // Every icon, label and connector is highlighted.
                SelfPickupProcessStepType.STEP_3 -> {

                    binding.imageViewSelfPickupStateStep1.setImageResource(R.drawable.bellring_focus)
                    binding.textViewSelfPickupStateStep1.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.viewSelfPickupStateStep1To2.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.imageViewSelfPickupStateStep2.setImageResource(R.drawable.pickup_focus)
                    binding.textViewSelfPickupStateStep2.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.viewSelfPickupStateStep2To3.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                    binding.imageViewSelfPickupStateStep3.setImageResource(R.drawable.finish_focus)
                    binding.textViewSelfPickupStateStep3.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))

                }

                else -> {

                    // Any other step value greys every element and logs a warning, so the bar
                    // never keeps colours from an earlier emission.
                    binding.imageViewSelfPickupStateStep1.setImageResource(R.drawable.bellring_normal)
                    binding.textViewSelfPickupStateStep1.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.viewSelfPickupStateStep1To2.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.imageViewSelfPickupStateStep2.setImageResource(R.drawable.pickup_normal)
                    binding.textViewSelfPickupStateStep2.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.viewSelfPickupStateStep2To3.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    binding.imageViewSelfPickupStateStep3.setImageResource(R.drawable.finish_normal)
                    binding.textViewSelfPickupStateStep3.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_cccccc))

                    Timber.w("Not define action. selfPickupStep: " + it.selfPickupProcessStepType)

                }

            }

            binding.textViewSelfPickupCode.text = it.code
            binding.textViewSelfPickupId.text = String.format(getString(R.string.package_detail_pickup_self_id), it.id)

            // The QR bitmap, 512 by 512 pixels, is encoded again on every emission that carries
            // appointment information.
            val bitmap = BarcodeEncoder().encodeBitmap(it.pickUrl, BarcodeFormat.QR_CODE, 512, 512)
            binding.imageViewSelfPickupQRCode.setImageBitmap(bitmap)

            // The timeout notice appears only while isOverTime is true.
            binding.textViewSelfPickupQRCodeTimeout.visibility = if (it.isOverTime) View.VISIBLE else View.GONE

            // ? Target name format.
            val selfPickStringRes = if (it.isSelf) R.string.second_payment_item_self_pickup_self else R.string.second_payment_item_self_pickup_non_self
            // The self or non-self wording is resolved first and then placed into the outer format
            // string.
            binding.textViewSelfPickupIsSelf.text = String.format(getString(R.string.second_payment_item_self_pickup_is_self), getString(selfPickStringRes))

            binding.textViewSelfPickupDate.text = it.appointmentDate
            binding.textViewSelfPickupTime.text = it.appointmentTime

            // The share listener is attached on each emission, but it reads the view model's
            // current value when tapped.
            binding.textViewShareQRCode.setOnClickListener(onClickListener)

            // ? Cancel appointment
            binding.buttonCancelSelfPickup.isEnabled = it.enableCancel

            // The enabled state, visibility and listener change together. A hidden button
            // therefore also has no listener and cannot open the cancel dialog.
            if (it.enableCancel) {

                binding.buttonCancelSelfPickup.visibility = View.VISIBLE
                binding.buttonCancelSelfPickup.setOnClickListener(onClickListener)

            }
            else {

                binding.buttonCancelSelfPickup.visibility = View.GONE
                binding.buttonCancelSelfPickup.setOnClickListener(null)

            }

        }
        else {

            // Listeners attached by earlier emissions stay on these views; only their containers
            // are hidden.
            binding.viewSelfPickupContent.visibility = View.GONE
            binding.viewSelfPickupAction.visibility = View.GONE

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPackageDetailBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ? Recover state if trigger system restart.
        val shipOrderId         : String? = this.arguments?.getString(EXTRA_SHIP_ORDER_ID)
        val shipOrderPackingId  : String? = this.arguments?.getString(EXTRA_SHIP_ORDER_PACKING_ID)
        // The cast targets a nullable type, so a missing entry yields null rather than an
        // exception.
        val packageDetailType   : PackageDetailRecyclerViewAdapter.PackageDetailType? = this.arguments?.getSerializable(EXTRA_PACKAGE_DETAIL_TYPE) as PackageDetailRecyclerViewAdapter.PackageDetailType?

        Timber.d("shipOrderId: $shipOrderId, shipOrderPackingId: $shipOrderPackingId, packageDetailType: $packageDetailType")

        // All three values are required. If any is missing, only a warning is logged: no observers
        // are added and nothing is loaded.
        if (shipOrderId != null && shipOrderPackingId != null && packageDetailType != null) {

            // ? Setup pull to refresh layout.
            (binding.swipeRefreshLayout).also {

                it.setColorSchemeResources(R.color.colorPrimary)
                it.setOnRefreshListener {
                    // The spinner is cleared at once; progress during the reload is shown by the
                    // loading overlay driven by isLoading.
                    binding.swipeRefreshLayout.isRefreshing = false
                    packageDetailViewModel.retry()
                }

            }

            // ? Observe view model.
            lifecycle.addObserver(packageDetailViewModel)
            // The view model is added to the fragment's own lifecycle, but the LiveData observers
            // are tied to viewLifecycleOwner and are removed when the view is destroyed.
            packageDetailViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            packageDetailViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            packageDetailViewModel.entityShipOrder.observe(viewLifecycleOwner, entityShipOrderObserver)
            packageDetailViewModel.appointmentInformationOnSelfPickupEntity.observe(viewLifecycleOwner, appointmentInformationOnSelfPickupEntityObserver)

            // init runs last, after every observer is subscribed, with the three argument values
            // already checked to be non-null.
            packageDetailViewModel.init(shipOrderId, shipOrderPackingId, packageDetailType)

        }
        else {
            Timber.w("shipOrderId or shipOrderPackingId or packageDetailType is null.")
        }

    }

    override fun onResume() {
        super.onResume()

        // The screen is reported on every resume, including a return from the share chooser, using
        // this fragment's runtime class name.
        analyticsRepository.setScreen(ScreenPage.PACKAGE_DETAIL, this::class.java.simpleName)

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()

    }

}
