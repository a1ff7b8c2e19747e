/*
 * Shows a form that adds or edits one address-book entry, seeded from a serialized list item
 * passed in the fragment arguments. The region (country, province, city and zip code) is picked in
 * a separate chooser activity, and its result lands in onActivityResult. The commit button runs
 * checkInputData, then sends either a create or an update request; the delete link asks for
 * confirmation and then sends a delete request. Each request is an ApiUtil ServerCallback whose
 * onStart shows the shared progress dialog and disables the commit button, and whose onFinish
 * undoes both. A success result asks the host to go back.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityChooseCountry
import com.pelredor.tpe.entities.EntityAddressBook
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ViewUtil

import org.json.JSONException
import org.json.JSONObject

class FragmentMemAddressEdit : Fragment() {

    /**
     * Chooses the button label and title, whether commit updates or creates, and whether
     * checkInputData requires a picked region.
     */
    private var mIsEditMode = false
    /**
     * Only setView reads it when it is null-checked; update and delete dereference it with !!, so
     * they need an item to have been passed.
     */
    private var mAddressItem: EntityAddressBook.ListItem? = null
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * These six region fields and the zip code start empty. setView or onActivityResult fills
     * them, and the requests send them as they stand, names and ids alike.
     */
    private var mSelectedCountryName = ""
    private var mSelectedCountryId = ""
    private var mSelectedProvinceName = ""
    private var mSelectedProvinceId = ""
    private var mSelectedCityName = ""
    private var mSelectedCityId = ""
    private var mSelectedZipCode = ""
    /**
     * Assigned only in onCreate when arguments exist. newInstance always sets arguments, so
     * fragments built through it get a dialog before onDetach or any request touches it.
     */
    private lateinit var mDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mIsEditMode = arguments!!.getBoolean(ARG_IS_EDIT_MODE)
            // The cast keeps null, so an absent item leaves the form empty and the delete link
            // hidden.
            mAddressItem = arguments!!.getSerializable(ARG_ADDRESS_ITEM) as EntityAddressBook.ListItem?
            mDialog = ProgressDialog(context)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this screen logs the screen again, under a name
        // that depends on the mode.
        if (mIsEditMode) {
            FireBaseUtility.logScreenName(requireActivity(), "收件地址：編輯", javaClass.simpleName)
        } else {
            FireBaseUtility.logScreenName(requireActivity(), "收件地址：新增", javaClass.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_mem_address_edit, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mListener is set in onAttach, which runs before the view is created, so the !! here
        // depends on the host passing that check.
        if (mIsEditMode) {
            requireView().findViewById<Button>(R.id.btnAddressCommit).text = getString(R.string.common_save)
            mListener!!.setTitle(getString(R.string.mem_address_edit))
        } else {
            requireView().findViewById<Button>(R.id.btnAddressCommit).text = getString(R.string.common_add)
            mListener!!.setTitle(getString(R.string.mem_address_insert))
        }

        requireView().findViewById<Button>(R.id.btnAddressCommit).visibility = View.VISIBLE

        // setView is the only place that shows the delete link, so without an item there is no way
        // to delete.
        if (mAddressItem != null) {
            setView()
        }

        // Each field gets its matching error text, the same strings checkInputData sets on submit.
        ViewUtil.setTextWatchers(requireView().findViewById(R.id.etReceiverName), requireView().findViewById(R.id.tilReceiverName), getString(R.string.mem_address_name_error))
        ViewUtil.setTextWatchers(requireView().findViewById(R.id.etZipCode), requireView().findViewById(R.id.tilZipCode), getString(R.string.mem_address_zip_code_error))
        ViewUtil.setTextWatchers(requireView().findViewById(R.id.etAddress), requireView().findViewById(R.id.tilAddress), getString(R.string.mem_address_address_error))
        ViewUtil.setTextWatchers(requireView().findViewById(R.id.etMobile), requireView().findViewById(R.id.tilMobile), getString(R.string.mem_address_mobile_error))
        ViewUtil.setTextWatchers(requireView().findViewById(R.id.etPhone), requireView().findViewById(R.id.tilPhone), getString(R.string.mem_address_phone_error))


        // Because the fragment itself starts the chooser, the result comes back to this fragment's
        // onActivityResult under REQUEST_CODE_GET_COUNTRY.
        requireView().findViewById<Button>(R.id.btnChooseCountry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent()
                intent.setClass(context!!, ActivityChooseCountry::class.java)
                startActivityForResult(intent, REQUEST_CODE_GET_COUNTRY)
            }
        })

        requireView().findViewById<Button>(R.id.btnAddressCommit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Nothing is sent unless every check passes, and checkInputData marks all failing
                // fields at once.
                if (checkInputData()) {
                    if (mIsEditMode) {
                        updateAddressBook()
                    } else {
                        createAddressBook()
                    }
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tvAddressDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The negative button has an empty handler, so choosing it only closes the dialog;
                // only the positive button logs the click and starts the delete.
                val alertDialog = AlertDialog.Builder(requireContext()).create()
                alertDialog.setMessage(getString(R.string.mem_address_delete_confirm))
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    requireContext().getString(R.string.common_str_ok),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            val context = requireContext()
                            FireBaseUtility.logClickEvent(context, "刪除：收件地址")
                            deleteAddressBook()
                        }
                    })
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    requireContext().getString(R.string.cancel),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                        }
                    })
                alertDialog.show()
            }
        })
    }

    /**
     * Rejects any host that does not implement the interface, so later calls through mListener can
     * use !!.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context!!.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null

        // A progress dialog still showing when the fragment leaves its activity is closed here
        // rather than left on screen.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    /**
     * Only the request code and non-null data are checked; resultCode is not, so any returned
     * intent is applied. A missing extra becomes an empty string instead of null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GET_COUNTRY && data != null) {

            mSelectedCountryName = data.extras?.getString("country_name") ?: ""

            // Builds the button label from the non-empty parts. For example, country "A", state
            // "B" and an empty city give "A/B"; an empty state and city give just "A".
            var countryText = mSelectedCountryName

            mSelectedCountryId = data.extras?.getString("country_id") ?: ""
            // The zip field is editable for every country id except "8".
            requireView().findViewById<EditText>(R.id.etZipCode).isEnabled = (mSelectedCountryId != "8")

            mSelectedZipCode = (data.extras?.getString("zipcode") ?: "")
            // The chooser's zip code replaces whatever was typed, even when it is empty.
            requireView().findViewById<EditText>(R.id.etZipCode).setText(mSelectedZipCode)

            mSelectedProvinceName = data.extras?.getString("state_name") ?: ""

            if (mSelectedProvinceName.isNotEmpty()) {
                countryText += ("/" + mSelectedProvinceName)
            }

            mSelectedProvinceId = data.extras?.getString("state_id") ?: ""

            mSelectedCityName = data.extras?.getString("city_name") ?: ""

            if (mSelectedCityName.isNotEmpty()) {
                countryText += ("/" + mSelectedCityName)
            }

            mSelectedCityId = data.extras?.getString("city_id") ?: ""


            requireView().findViewById<Button>(R.id.btnChooseCountry).setText(countryText)
        }
    }

    /**
     * Copies the stored region into the selection fields. An update then resends the saved region
     * if the user never reopens the chooser, which is why checkInputData skips the region check in
     * edit mode.
     */
    private fun setView() {
        mSelectedCountryName = mAddressItem!!.address_countryname
        mSelectedCountryId = mAddressItem!!.address_country
        mSelectedProvinceName = mAddressItem!!.address_provincename
        mSelectedProvinceId = mAddressItem!!.address_province
        mSelectedCityName = mAddressItem!!.address_cityname
        mSelectedCityId = mAddressItem!!.address_city
        mSelectedZipCode = mAddressItem!!.address_zipcode


        requireView().findViewById<EditText>(R.id.etReceiverName).setText(mAddressItem!!.address_membername)

        // Joins the label with "/" by the same rule as onActivityResult, skipping an empty
        // province or city.
        var countryStr = mAddressItem!!.address_countryname

        if (mAddressItem!!.address_provincename.isNotEmpty()) {
            countryStr += ("/" + mAddressItem!!.address_provincename)
        }

        if (mAddressItem!!.address_cityname.isNotEmpty()) {
            countryStr += ("/" + mAddressItem!!.address_cityname)
        }

        requireView().findViewById<Button>(R.id.btnChooseCountry).text = countryStr
        // Uses the same country-id rule as onActivityResult, so a stored address keeps the zip
        // field's enabled state consistent.
        requireView().findViewById<EditText>(R.id.etZipCode).isEnabled = (mSelectedCountryId != "8")
        requireView().findViewById<EditText>(R.id.etZipCode).setText(mAddressItem!!.address_zipcode)
        requireView().findViewById<EditText>(R.id.etAddress).setText(mAddressItem!!.address_address)
        requireView().findViewById<EditText>(R.id.etMobile).setText(mAddressItem!!.address_mphone)
        requireView().findViewById<EditText>(R.id.etPhone).setText(mAddressItem!!.address_phone)
        requireView().findViewById<TextView>(R.id.tvAddressDelete).visibility = View.VISIBLE

    }

    /**
     * Checks every field without returning early, so one tap shows every error at once. The result
     * is true only when all checks pass.
     */
    private fun checkInputData(): Boolean {
        var check = true

        if (requireView().findViewById<EditText>(R.id.etReceiverName).text.isEmpty()) {
            check = false
            requireView().findViewById<TextInputLayout>(R.id.tilReceiverName).error = getString(R.string.mem_address_name_error)
        }

        // The region is required only when adding. In edit mode the ids that setView copied stand
        // in for a fresh pick.
        if ((mSelectedCityId.isEmpty() && !mIsEditMode)) {
            check = false
            requireView().findViewById<TextView>(R.id.tvCountryError).visibility = View.VISIBLE
        }

        if (requireView().findViewById<EditText>(R.id.etZipCode).text.isEmpty()) {
            check = false
            requireView().findViewById<TextInputLayout>(R.id.tilZipCode).error = getString(R.string.mem_address_zip_code_error)
        }

        if (requireView().findViewById<EditText>(R.id.etAddress).text.isEmpty()) {
            check = false
            requireView().findViewById<TextInputLayout>(R.id.tilAddress).error = getString(R.string.mem_address_address_error)
        }

        if (requireView().findViewById<EditText>(R.id.etMobile).text.isEmpty()) {
            check = false
            requireView().findViewById<TextInputLayout>(R.id.tilMobile).error = getString(R.string.mem_address_mobile_error)
        }

        if (requireView().findViewById<EditText>(R.id.etPhone).text.isEmpty()) {
            check = false
            requireView().findViewById<TextInputLayout>(R.id.tilPhone).error = getString(R.string.mem_address_phone_error)
        }

        return check
    }

    /**
     * Builds an anonymous ServerCallback and calls its execute, which passes the form values and
     * the selected region to ApiUtil with the same object as callback.
     */
    private fun createAddressBook() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mDialog.setMessage(getString(R.string.common_loading_add))
                mDialog.show()
                // Disabling the button stops a second tap from sending a duplicate request while
                // one is pending; onFinish enables it again.
                requireView().findViewById<Button>(R.id.btnAddressCommit).isEnabled = false
            }

            override fun execute() {
                ApiUtil.CreateAddressBook(requireView().findViewById<EditText>(R.id.etReceiverName).text.toString(), mSelectedCountryId, mSelectedProvinceId, requireView().findViewById<EditText>(R.id.etAddress).text.toString(), requireView().findViewById<EditText>(R.id.etZipCode).text.toString(), requireView().findViewById<EditText>(R.id.etMobile).text.toString(), requireView().findViewById<EditText>(R.id.etPhone).text.toString(), mSelectedCountryName, mSelectedProvinceName, mSelectedCityName, mSelectedCityId, this)
            }

            /**
             * The isAdded guard matters because a reply can arrive after the fragment has left its
             * activity, when requireView or requireContext would throw.
             */
            override fun onSuccess(result: JSONObject) {
                if (!isAdded) {
                    return
                }
                try {
                    // A result of 1 means success: it shows a toast and goes back. Any other value
                    // shows the server's message in a dialog. A missing key raises JSONException,
                    // which becomes a generic error toast.
                    if (result.getInt("result") == 1) {
                        Toast.makeText(activity, R.string.common_add_done, Toast.LENGTH_SHORT).show()
                        mListener!!.onBackPressed()
                    } else {
                        ViewUtil.showMsgDialog(requireContext(), R.string.common_add_fail, result.getString("message"))
                    }
                } catch (e: JSONException) {
                    Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }

            }

            /**
             * errMsg is not shown; the user always sees the same generic system error.
             */
            override fun onFail(errMsg: String) {
                if (!isAdded) {
                    return
                }

                Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
            }

            /**
             * Pairs with onStart: it hides the dialog and re-enables the button, but only while
             * the fragment is still added.
             */
            override fun onFinish() {

                if (!isAdded) {
                    return
                }
                mDialog.dismiss()
                requireView().findViewById<Button>(R.id.btnAddressCommit).isEnabled = true
            }
        }.execute()
    }

    /**
     * Sends the same fields as createAddressBook plus the stored item's address_id, so it needs
     * mAddressItem to be non-null.
     */
    private fun updateAddressBook() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mDialog.setMessage(getString(R.string.common_loading_save))
                mDialog.show()
                requireView().findViewById<Button>(R.id.btnAddressCommit).isEnabled = false
            }

            override fun execute() {
                ApiUtil.UpdateAddressBook(requireView().findViewById<EditText>(R.id.etReceiverName).text.toString(), mSelectedCountryId, mSelectedProvinceId, requireView().findViewById<EditText>(R.id.etAddress).text.toString(), requireView().findViewById<EditText>(R.id.etZipCode).text.toString(), requireView().findViewById<EditText>(R.id.etMobile).text.toString(), requireView().findViewById<EditText>(R.id.etPhone).text.toString(), mSelectedCountryName, mSelectedProvinceName, mAddressItem!!.address_id, mSelectedCityName, mSelectedCityId, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (!isAdded) {
                    return
                }
                // Same success rule as createAddressBook: 1 shows a toast and goes back, any other
                // value shows the server message. This handler has no JSONException catch.
                if (result.getInt("result") == 1) {
                    Toast.makeText(activity, R.string.common_save_done, Toast.LENGTH_SHORT).show()
                    mListener!!.onBackPressed()
                } else {
                    ViewUtil.showMsgDialog(requireContext(), R.string.common_save_fail, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if (!isAdded) {
                    return
                }

                Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (!isAdded) {
                    return
                }
                mDialog.dismiss()
                requireView().findViewById<Button>(R.id.btnAddressCommit).isEnabled = true
            }
        }.execute()
    }

    /**
     * Sends only the stored address_id and reuses the shared dialog and commit-button lock with a
     * delete message.
     */
    internal fun deleteAddressBook() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mDialog.setMessage(getString(R.string.common_loading_delete))
                mDialog.show()
                requireView().findViewById<Button>(R.id.btnAddressCommit).isEnabled = false
            }

            override fun execute() {
                ApiUtil.DeleteAddressBook(mAddressItem!!.address_id, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (!isAdded) {
                    return
                }
                // A result of 1 closes the screen through the host; any other value keeps the form
                // open and shows the server's message.
                if (result.getInt("result") == 1) {
                    Toast.makeText(activity, R.string.common_delete_done, Toast.LENGTH_SHORT).show()
                    mListener!!.onBackPressed()
                } else {
                    ViewUtil.showMsgDialog(requireContext(), R.string.common_delete_fail, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if (!isAdded) {
                    return
                }

                Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (!isAdded) {
                    return
                }
                mDialog.dismiss()
                requireView().findViewById<Button>(R.id.btnAddressCommit).isEnabled = true
            }
        }.execute()
    }

    /**
     * The host activity must implement this. onBackPressed leaves the screen after a successful
     * request, and setTitle receives the mode-specific title.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun setTitle(title: String)
    }

    companion object {
        /**
         * The chooser result is matched against this code in onActivityResult.
         */
        const val REQUEST_CODE_GET_COUNTRY = 652
        private const val ARG_IS_EDIT_MODE = "ARG_IS_EDIT_MODE"
        private const val ARG_ADDRESS_ITEM = "ARG_ADDRESS_ITEM"

        /**
         * Always sets an arguments bundle, even with a null item, so onCreate reads the mode and
         * creates the progress dialog. Pass false with a null item to add, or true with an item to
         * edit.
         */
        fun newInstance(
            isEditMode: Boolean,
            addressItem: EntityAddressBook.ListItem?
        ): FragmentMemAddressEdit {
            val fragment = FragmentMemAddressEdit()
            val args = Bundle()
            args.putBoolean(ARG_IS_EDIT_MODE, isEditMode)
            args.putSerializable(ARG_ADDRESS_ITEM, addressItem)
            fragment.arguments = args
            return fragment
        }
    }

}
