/*
 * Lets the user pick a receive address for one second-payment shipment and hands the pick back to
 * the calling screen. onCreate reads an index and a shipment type from the intent. Only when both
 * are valid does it attach observers to the view model's loading, failure and address-book
 * LiveData and call init. Each address-book emission rebuilds the list and its buttons through
 * showSelectReceiveAddressDialog. Opening the address book screen uses request code 1001, and the
 * index that comes back makes the view model load the book again. Next returns the index and the
 * selected item with RESULT_OK.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.databinding.ActivityChooseReceiveAddressFromSecondPaymentStep1Binding
import com.pelredor.tpe.enumeration.ShipmentFromSecondPaymentType
import com.pelredor.tpe.ui.view.adapter.ChooseAddressBookRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ChooseReceiveAddressSecondPaymentStep1ViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChooseReceiveAddressFromSecondPaymentStep1Activity : BaseActivity() {
    companion object {
        /**
         * Key for the slot index in both directions: it is read on start, sent to the address book
         * screen, and put back into every result.
         */
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val EXTRA_SHIPMENT_FROM_SECOND_PAYMENT_TYPE = "EXTRA_SHIPMENT_FROM_SECOND_PAYMENT_TYPE"
        const val EXTRA_SELECT_ADDRESS = "EXTRA_SELECT_ADDRESS"
    }

    private lateinit var binding: ActivityChooseReceiveAddressFromSecondPaymentStep1Binding
    private val chooseReceiveAddressSecondPaymentStep1ViewModel by viewModel<ChooseReceiveAddressSecondPaymentStep1ViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Only logs the position; Next finds the choice by reading each item's isSelected flag from
     * the adapter, not by tracking clicks here.
     */
    private val onItemClickListener = object : ChooseAddressBookRecyclerViewAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            Timber.d("position: $position")
        }
    }

    /**
     * Mirrors the view model's loading flag onto the inherited progress dialog, so each true must
     * later be followed by a false.
     */
    private val isLoadingObserver = androidx.lifecycle.Observer<Boolean> {
        if (it) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * A null failure message falls back to the generic system error text instead of showing an
     * empty toast.
     */
    private val failedMessageObserver = androidx.lifecycle.Observer<String?> {
        val message = it ?: getString(R.string.common_system_err)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * first is the slot index, which is passed through to the result and to address book requests;
     * second is the book to show.
     */
    private val entityAddressBookObserver = androidx.lifecycle.Observer<Pair<Int, EntityAddressBook>> {
       showSelectReceiveAddressDialog(it.first, it.second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseReceiveAddressFromSecondPaymentStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // animation
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // -1 marks a missing index, and the safe cast gives null for a missing or wrong-typed
        // extra; either case skips all view model setup and the screen stays empty.
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        val shipmentFromSecondPaymentType = (intent.getSerializableExtra(EXTRA_SHIPMENT_FROM_SECOND_PAYMENT_TYPE)
                as? ShipmentFromSecondPaymentType)
        Timber.d("index: $index, shipmentFromSecondPaymentType: $shipmentFromSecondPaymentType")
        if (index != -1 && shipmentFromSecondPaymentType != null) {
            // init view model
            chooseReceiveAddressSecondPaymentStep1ViewModel.run {
                // Registered as a lifecycle observer so the view model receives this activity's
                // lifecycle events.
                lifecycle.addObserver(this)
                this.isLoading.observe(this@ChooseReceiveAddressFromSecondPaymentStep1Activity, isLoadingObserver)
                this.failedMessage.observe(this@ChooseReceiveAddressFromSecondPaymentStep1Activity, failedMessageObserver)
                this.entityAddressBook.observe(this@ChooseReceiveAddressFromSecondPaymentStep1Activity, entityAddressBookObserver)
                // init runs after the observers are attached, so its loading, failure and data
                // results reach this screen.
                this.init(index, shipmentFromSecondPaymentType)
            }
        }
    }

    /**
     * resultCode is not checked here: any returned intent that carries an index triggers a reload,
     * while a cancel with null data maps to -1 and does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        when(requestCode) {
            1001 -> {
                // get address book
                val index = data?.getIntExtra(EXTRA_INDEX, -1) ?: -1
                Timber.d("index: $index")
                if (index != -1) {
                    // getting address book
                    chooseReceiveAddressSecondPaymentStep1ViewModel.getAddressBook(index)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again after returning from the address
        // book.
        analyticsRepository.setScreen(ScreenPage.CHOOSE_RECEIVE_ADDRESS_FROM_SECOND_PAYMENT_STEP1, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The slide-down exit matches the slide-up entry set in onCreate, and it also applies after
     * Next calls finish.
     */
    override fun finish() {
        super.finish()
        // animation
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    /**
     * Called on every entityAddressBook emission, so each reload rebinds all click listeners and
     * replaces the adapter with one built on the new list.
     */
    private fun showSelectReceiveAddressDialog(index: Int, entityAddressBook: EntityAddressBook) {
        // auto select address if only one item
        if (entityAddressBook.itemList.size == 1) {
            // Mutates the entity in place before the adapter is built, so a single address shows
            // as selected and Next works without a tap.
            entityAddressBook.itemList.first().isSelected = true
        }

        // set listener
        binding.tvSubtitle.run {
            this.text = getString(R.string.second_payment_address_dialog_subtitle)
            this.setOnClickListener {
                // The index travels with the request so the address book screen can return it on
                // code 1001.
                val intent = Intent(this@ChooseReceiveAddressFromSecondPaymentStep1Activity, AddressbookListActivity::class.java)
                intent.putExtra(EXTRA_INDEX, index)
                this@ChooseReceiveAddressFromSecondPaymentStep1Activity.startActivityForResult(intent, 1001)
            }
        }
        // recycler view
        binding.recyclerView.run {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = ChooseAddressBookRecyclerViewAdapter(
                addressItems = entityAddressBook.itemList,
                onItemClickListener = onItemClickListener)
        }
        // btn next
        binding.btnNext.setOnClickListener {
            // The cast holds because the adapter is set just above, before any click can arrive;
            // if several items are flagged, the first one wins.
            val selectAddressItem = (binding.recyclerView.adapter as ChooseAddressBookRecyclerViewAdapter).addressItems.firstOrNull {
                    item ->  item.isSelected
            }
            // check select address item
            if (selectAddressItem == null) {
                Toast.makeText(it.context, getString(R.string.error_notchoose_address), Toast.LENGTH_SHORT).show()
            } else {
                // Pass data into previous screen by set result code
                val intent = Intent().apply {
                    putExtra(EXTRA_INDEX, index)
                    putExtra(EXTRA_SELECT_ADDRESS, selectAddressItem)
                }
                // The result must be set before finish so the caller receives RESULT_OK with the
                // index and the chosen item.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // no data view
        binding.viewCrateAddress.run {
            // An empty book shows the no-data message and the create-address path; a non-empty
            // book hides the whole create-address container.
            if (entityAddressBook.itemList.isEmpty()) {
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.mem_address_no_data)
                binding.viewNoData.root.visibility = View.VISIBLE
                binding.btnCreateAddress.setOnClickListener {
                    val bundle = Bundle()
                    // GOTOPAGE 100 opens the address book's new-address form; the index comes back with
                    // the result on request code 1001.
                    bundle.putInt("GOTOPAGE", 100)
                    bundle.putInt(EXTRA_INDEX, index)
                    ToolsUtil.changeActivityForResult(
                        this@ChooseReceiveAddressFromSecondPaymentStep1Activity,
                        AddressbookListActivity::class.java,
                        bundle,
                        1001
                    )
                }
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }
}
