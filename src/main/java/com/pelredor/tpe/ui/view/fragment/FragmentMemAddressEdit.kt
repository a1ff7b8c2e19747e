/*
 * Screen for adding a new member address or editing an existing one. newInstance puts the mode and
 * an optional address item into the arguments, and onViewCreated reads them back to set the button
 * label and the host title, wire the click listener and observe three LiveData streams from
 * MemberAddressEditViewModel. The region choice is held in the mSelected* fields. They are filled
 * either by the country picker result in onActivityResult or by addressItemObserver for an
 * existing address. The commit button runs checkInputData and then createAddressBook or
 * updateAddressBook, and operatingAddressStateObserver shows the outcome and sends the host back
 * on success. The host activity must implement OnFragmentInteractionListener or onAttach throws.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.databinding.FragmentMemAddressEditBinding
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.ui.view.activity.ActivityChooseCountry
import com.pelredor.tpe.ui.viewmodel.MemberAddressEditViewModel
import com.pelredor.tpe.utility.ViewUtil
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentMemAddressEdit : Fragment() {
    companion object {
        /**
         * Request code passed to startActivityForResult when opening the country picker;
         * onActivityResult handles only results that carry this code.
         */
        const val REQUEST_CODE_GET_COUNTRY = 652
        private const val EXTRA_IS_EDIT_MODE: String = "EXTRA_IS_EDIT_MODE"
        private const val EXTRA_ADDRESS_ITEM: String = "EXTRA_ADDRESS_ITEM"
        /**
         * Both values go into the argument Bundle, which the system keeps when it recreates the
         * fragment. addressItem may be null, and putSerializable only compiles here because
         * EntityAddressBook.ListItem is Serializable.
         */
        fun newInstance(
            isEditMode: Boolean,
            addressItem: EntityAddressBook.ListItem?
        ): FragmentMemAddressEdit {
            val fragment = FragmentMemAddressEdit()

            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_EDIT_MODE, isEditMode)
            bundle.putSerializable(EXTRA_ADDRESS_ITEM, addressItem)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    private lateinit var binding: FragmentMemAddressEditBinding
    /**
     * Read from the arguments in onViewCreated and false until then. It picks update over create
     * on commit and skips the city check in checkInputData.
     */
    private var isEditMode: Boolean = false
    /**
     * Set in onAttach and cleared in onDetach, so every call goes through ?. and does nothing
     * while detached.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener?= null
    private val memberAddressEditViewModel: MemberAddressEditViewModel by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * The mSelected* fields hold the chosen region as names and ids, with an empty string meaning
     * nothing has been chosen. onActivityResult and addressItemObserver both overwrite them, so
     * whichever ran last wins. createAddressBook and updateAddressBook read them.
     */
    private var mSelectedCountryName: String = ""
    private var mSelectedCountryId: String = ""

    private var mSelectedProvinceName: String = ""
    private var mSelectedProvinceId: String = ""


    private var mSelectedCityName: String = ""
    private var mSelectedCityId: String = ""

    private var mSelectedZipCode: String = ""


    /**
     * The context passed here is the host activity, so a host that does not implement the listener
     * fails at attach time instead of later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement ${OnFragmentInteractionListener::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before this line throws. The click listener and
        // observers only touch it once the view exists.
        binding = FragmentMemAddressEditBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, the run block is skipped: isEditMode keeps false and addressItem
        // is null. The nullable cast gives null for a missing key instead of throwing.
        val addressItem = arguments?.run {
            isEditMode = getBoolean(EXTRA_IS_EDIT_MODE)
            getSerializable(EXTRA_ADDRESS_ITEM) as EntityAddressBook.ListItem?
        }

        Timber.d("isEditMode: $isEditMode, addressItem id: ${addressItem?.address_id}")
        if (isEditMode) {
            binding.btnAddressCommit.text = getString(R.string.common_save)
            onFragmentInteractionListener?.setTitle(getString(R.string.mem_address_edit))
        } else {
            binding.btnAddressCommit.text = getString(R.string.common_add)
            onFragmentInteractionListener?.setTitle(getString(R.string.mem_address_insert))
        }

        // Each required text field gets the same error text that checkInputData sets when that
        // field is empty.
        ViewUtil.setTextWatchers(
            binding.etReceiverName,
            binding.tilReceiverName,
            getString(R.string.mem_address_name_error)
        )

        ViewUtil.setTextWatchers(
            binding.etZipCode,
            binding.tilZipCode,
            getString(R.string.mem_address_zip_code_error)
        )

        ViewUtil.setTextWatchers(
            binding.etAddress,
            binding.tilAddress,
            getString(R.string.mem_address_address_error)
        )

        ViewUtil.setTextWatchers(
            binding.etPhone,
            binding.tilPhone,
            getString(R.string.mem_address_phone_error)
        )

        // All three views share one listener, which branches on which view was clicked.
        binding.btnChooseCountry.setOnClickListener(onClickListener)
        binding.btnAddressCommit.setOnClickListener(onClickListener)
        binding.tvAddressDelete.setOnClickListener(onClickListener)

        // The view model is tied to the fragment's own lifecycle, while the LiveData observers use
        // viewLifecycleOwner so they are removed when the view is destroyed.
        lifecycle.addObserver(memberAddressEditViewModel)
        memberAddressEditViewModel.apply {
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            this.addressItem.observe(viewLifecycleOwner, addressItemObserver)
            operatingAddressState.observe(viewLifecycleOwner, operatingAddressStateObserver)
            // This addressItem is the local value read from the arguments, not the view model's
            // LiveData named with this. above. init runs only when an item was passed.
            addressItem?.let { init(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the country picker reports the screen again.
        analyticsRepository.setScreen(ScreenPage.MEM_ADDRESS_EDIT, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    /**
     * Built when the fragment is constructed, but it reads binding only when a click happens,
     * which is after onCreateView.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.btnChooseCountry) {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with REQUEST_CODE_GET_COUNTRY.
            startActivityForResult(Intent(view.context, ActivityChooseCountry::class.java), REQUEST_CODE_GET_COUNTRY)
        } else if (view == binding.btnAddressCommit) {
            // No request is sent unless every check passes; checkInputData has no early exit, so
            // all missing fields show their errors together.
            if (checkInputData()) {
                if (isEditMode) {
                    updateAddressBook()
                } else {
                    createAddressBook()
                }
            }
        } else if (view == binding.tvAddressDelete) {
            // Deleting needs confirmation. Only the positive button calls deleteAddress, and both
            // buttons dismiss the dialog.
            val builder = AlertDialog.Builder(view.context).apply {
                setMessage(getString(R.string.mem_address_delete_confirm))
                setPositiveButton(R.string.common_str_ok, DialogInterface.OnClickListener { dialogInterface, i ->
                    memberAddressEditViewModel.deleteAddress()

                    dialogInterface.dismiss()

                })
                setNegativeButton(R.string.cancel) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
            }
            builder.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        if (requestCode == REQUEST_CODE_GET_COUNTRY) {
            data?.run {
                // Builds the picker button label from the country, state and city names, skipping
                // empty parts. Country "A", state "B" and an empty city give "A/B".
                var addressText = data.extras?.getString("country_name") ?: ""
                mSelectedCountryName = addressText
                mSelectedCountryId = data.extras?.getString("country_id") ?: ""

                // The lower form section is shown only once a country id has come back.
                binding.viewBottomContent.visibility =
                    if (mSelectedCountryId.isNotEmpty()) View.VISIBLE else View.GONE


                // Taiwan switches the phone field to the mobile hints and shows the extra hint
                // text. addressItemObserver repeats this branch, so both copies must change
                // together.
                if (mSelectedCountryId == CountryType.TAIWAN.id) {
                    binding.tilPhone.apply {
                        setHint(R.string.mem_address_mobile_phone)
                        placeholderText = getString(R.string.mem_address_mobile_phone_hint)
                    }
                    binding.textViewPhoneNumberHintByTaiwan.visibility = View.VISIBLE
                } else {
                    binding.tilPhone.apply {
                        setHint(R.string.mem_address_phone)
                        placeholderText = getString(R.string.mem_address_phone_hint)
                    }
                    binding.textViewPhoneNumberHintByTaiwan.visibility = View.GONE
                }

                binding.etZipCode.isEnabled = mSelectedCountryId != CountryType.TAIWAN.id // 台灣自動帶

                // Always written, even when the extra is missing, so a region without a zipcode
                // clears whatever the user had typed.
                mSelectedZipCode = data.extras?.getString("zipcode") ?: ""
                binding.etZipCode.setText(mSelectedZipCode)

                mSelectedProvinceName = data.extras?.getString("state_name") ?: ""
                if (mSelectedProvinceName.isNotEmpty())
                    addressText += "/$mSelectedProvinceName"
                mSelectedProvinceId = data.extras?.getString("state_id") ?: ""

                mSelectedCityName = data.extras?.getString("city_name") ?: ""
                if (mSelectedCityName.isNotEmpty())
                    addressText += "/$mSelectedCityName"
                mSelectedCityId = data.extras?.getString("city_id") ?: ""

                // Holds the display label only; the ids stay in the mSelected* fields.
                binding.btnChooseCountry.text = addressText
            }
        }
    }

    /**
     * Toggles the root view of the included loading layout.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Fills the same mSelected* fields and form views as onActivityResult, building the label the
     * same way. A non-null item also shows the delete link and the bottom section.
     */
    private val addressItemObserver = Observer<EntityAddressBook.ListItem?> { addressItem ->
        addressItem?.run {
            mSelectedCountryName = address_countryname
            mSelectedCountryId = address_country
            mSelectedProvinceName = address_provincename
            mSelectedProvinceId = address_province
            mSelectedCityName = address_cityname
            mSelectedCityId = address_city
            mSelectedZipCode = address_zipcode
            binding.etReceiverName.setText(address_membername)
            var countryName = address_countryname
            if (address_provincename.isNotEmpty())
                countryName += "/$address_provincename"
            if (address_cityname.isNotEmpty())
                countryName += "/$address_cityname"
            binding.btnChooseCountry.text = countryName
            binding.viewBottomContent.visibility = View.VISIBLE

            if (mSelectedCountryId == CountryType.TAIWAN.id) {
                binding.tilPhone.apply {
                    setHint(R.string.mem_address_mobile_phone)
                    placeholderText = getString(R.string.mem_address_mobile_phone_hint)
                }
                binding.textViewPhoneNumberHintByTaiwan.visibility = View.VISIBLE
            } else {
                binding.tilPhone.apply {
                    setHint(R.string.mem_address_phone)
                    placeholderText = getString(R.string.mem_address_phone_hint)
                }
                binding.textViewPhoneNumberHintByTaiwan.visibility = View.GONE
            }

            binding.etZipCode.isEnabled = mSelectedCountryId != CountryType.TAIWAN.id // 台灣自動帶
            binding.etZipCode.setText(address_zipcode)

            binding.etAddress.setText(address_address)
            binding.etPhone.setText(address_phone)
            binding.switchIsDefault.isChecked = isDefault

            binding.tvAddressDelete.visibility = View.VISIBLE

        }
        // Runs for null items too, so any emission makes the commit button visible.
        binding.btnAddressCommit.visibility = View.VISIBLE
    }

    /**
     * Success shows a toast matched to the operation and then asks the host to go back. Failure
     * shows the server message, or common_system_err when it is null, and stays on the screen.
     */
    private val operatingAddressStateObserver = Observer<MemberAddressEditViewModel.OperatingAddressState> { operatingAddressState ->
        if (operatingAddressState.isSuccess) {
            when (operatingAddressState.addressState) {
                MemberAddressEditViewModel.AddressState.CREATE -> {
                    Toast.makeText(
                            context,
                            R.string.common_add_done,
                            Toast.LENGTH_SHORT).show()
                }
                MemberAddressEditViewModel.AddressState.UPDATE -> {
                    Toast.makeText(
                            context,
                            R.string.common_save_done,
                            Toast.LENGTH_SHORT).show()
                }
                MemberAddressEditViewModel.AddressState.DELETE -> {
                    Toast.makeText(
                            context,
                            R.string.common_delete_done,
                            Toast.LENGTH_SHORT).show()
                }
            }
            // Sent after every successful create, update or delete, so this screen closes itself.
            onFragmentInteractionListener?.onBackPressed()

        } else {
            Toast.makeText(
                    context,
                    operatingAddressState.message ?: getString(R.string.common_system_err),
                    Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns false if any required input is missing, setting each matching error message as it
     * goes. Add mode with no region picked turns on tvCountryError; edit mode skips that check.
     */
    private fun checkInputData(): Boolean {
        var isPass = true

        if (binding.etReceiverName.text.isEmpty()) {
            binding.tilReceiverName.error = getString(R.string.mem_address_name_error)
            isPass = false
        }

        if (mSelectedCityId.isEmpty() && !isEditMode) {
            binding.tvCountryError.visibility = View.VISIBLE
            isPass = false
        }

        if (binding.etZipCode.text.isEmpty()) {
            binding.tilZipCode.error = getString(R.string.mem_address_zip_code_error)
            isPass = false
        }

        if (binding.etAddress.text.isEmpty()) {
            binding.tilAddress.error = getString(R.string.mem_address_address_error)
            isPass = false
        }

        // The phone error text depends on the country: Taiwan uses the mobile-number hint text.
        if (binding.etPhone.text.isEmpty()) {
            isPass = false
            if (mSelectedCountryId ==  CountryType.TAIWAN.id) {
                // 台灣地址需填手機號碼，錯誤提示使用手機號碼提示
                binding.tilPhone.error = getString(R.string.mem_address_mobile_phone_hint)
            } else {
                binding.tilPhone.error = getString(R.string.mem_address_phone_error)
            }
        }

        return isPass
    }

    /**
     * Arguments are passed by position, so their order must match the view model's signature
     * exactly: city name comes before city id here, unlike country and province, whose ids come
     * first.
     */
    private fun createAddressBook() {
        memberAddressEditViewModel.createAddress(
                binding.etReceiverName.text.toString(),
                mSelectedCountryId,
                mSelectedProvinceId,
                binding.etAddress.text.toString(),
                binding.etZipCode.text.toString(),
                binding.etPhone.text.toString(),
                mSelectedCountryName,
                mSelectedProvinceName,
                mSelectedCityName,
                mSelectedCityId,
            binding.switchIsDefault.isChecked
        )
    }

    /**
     * Same argument list and order as createAddressBook; no address id is passed from this
     * fragment.
     */
    private fun updateAddressBook() {
        memberAddressEditViewModel.updateAddress(
                binding.etReceiverName.text.toString(),
                mSelectedCountryId,
                mSelectedProvinceId,
                binding.etAddress.text.toString(),
                binding.etZipCode.text.toString(),
                binding.etPhone.text.toString(),
                mSelectedCountryName,
                mSelectedProvinceName,
                mSelectedCityName,
                mSelectedCityId,
            binding.switchIsDefault.isChecked
        )
    }

    /**
     * Contract the host activity must implement: setTitle is called from onViewCreated, and
     * onBackPressed runs after a successful operation.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun onBackPressed()
    }
}
