/*
 * Shows and edits the signed-in member's profile: name, birthday, gender, ID number, province/city
 * and street address. onViewCreated fills the form from EntityGetMember.MemberData, attaches
 * validators and click handlers, then starts the Taiwan zip-code request that later lets setView
 * label the city button and reveal the form. Province and city choices come back from
 * ActivityChooseProvince through onActivityResult and are kept in the mSelected* fields. On
 * commit, checkInputData must pass before updateMemberDetail sends the form and field values to
 * ApiUtil, reloads the member and shows a dialog whose OK button leaves the screen.
 */
package com.pelredor.tpe.fragments

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityChooseProvince
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.entities.EntityTaiwanCities
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ViewUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * use FragmentAccData.newInstance() to construct fragment
 */
class FragmentAccData : BaseFragment(), View.OnClickListener {

    //region Variable
    private lateinit var mDialog: ProgressDialog
    /**
     * Host activity callback, set in onAttach and cleared in onDetach; the `!!` uses in
     * onViewCreated and showDialog rely on the fragment being attached at those points.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Selection state filled by setValues from the stored member and overwritten by
     * onActivityResult; empty means nothing chosen, and an empty province id fails checkInputData.
     */
    private var mSelectedProvinceName = ""
    private var mSelectedProvinceId = ""
    private var mSelectedCityName = ""
    private var mSelectedCityId = ""
    private var mSelectedZipCode = ""
    /**
     * Must be assigned before setView runs, because setView reads its itemList and an unassigned
     * lateinit property throws when read.
     */
    internal lateinit var mEntityTaiwanCities: EntityTaiwanCities
    /**
     * Cleared by setView once the city list has been applied.
     */
    internal var mIsCallAPI: Boolean = false
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog is created once here and reused for every save; updateMemberDetail
        // shows it and dismisses it.
        mDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.common_loading_save))
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, so returning from the province picker logs it again.
        FireBaseUtility.logScreenName(requireActivity(), "會員資料", javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_acc_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mListener is non-null here because onAttach either assigns it or throws.
        mListener!!.setTitle(getString(R.string.mem_account_data))
        requireView().findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The error is refreshed after every edit rather than only on submit, so the
                // message disappears as soon as the text becomes valid.
                if (s!!.toString().isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.tilName).apply {
                        isErrorEnabled = true
                        error = getString(R.string.register_error_name_empty)
                    }
                } else {
                    // Accepts only characters in the U+4E00–U+9FA5 range; together with the length
                    // check below, a single such character or any Latin letter shows the error,
                    // while two or more such characters clear it.
                    val pattern = "^[\\u4e00-\\u9fa5]+\$"
                    val r = pattern.toRegex()
                    if (s.toString().length < 2 || !r.matches(s.toString())) {
                        requireView().findViewById<TextInputLayout>(R.id.tilName).apply {
                            isErrorEnabled = true
                            error = getString(R.string.register_error_name_empty)
                        }
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.tilName).isErrorEnabled = false
                    }
                }
            }
        })
        // ViewUtil attaches its own watcher to each of these fields, using the given message for
        // the matching TextInputLayout.
        ViewUtil.setTextWatchers(requireView().findViewById<EditText>(R.id.etBirthday),
                requireView().findViewById<TextInputLayout>(R.id.tilBirthday),
                getString(R.string.mem_data_error_birthday))
        ViewUtil.setTextWatchers(requireView().findViewById<EditText>(R.id.etIdNum),
                requireView().findViewById<TextInputLayout>(R.id.tilIdNum),
                getString(R.string.mem_data_error_id_num))
        ViewUtil.setTextWatchers(requireView().findViewById<EditText>(R.id.etAddress),
                requireView().findViewById<TextInputLayout>(R.id.tilAddress),
                getString(R.string.mem_address_address_error))
        // Fields are filled after the watchers are attached, so setting the stored name already
        // runs the name check above.
        setValues()
        requireView().findViewById<EditText>(R.id.etBirthday).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlGenderMale).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlGenderFemale).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnChooseCity).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCommit).setOnClickListener(this)
        // Started last, once the form is filled; retryClick calls the same method when this
        // request has to be repeated.
        getTaiwanZipCode()
    }

    private fun setValues() {
        requireView().findViewById<EditText>(R.id.etName).setText(EntityGetMember.MemberData.member_name)
        // Moves the cursor to the end of the prefilled name so typing appends to it.
        requireView().findViewById<EditText>(R.id.etName).setSelection(requireView().findViewById<EditText>(R.id.etName)
                .text.length)
        requireView().findViewById<EditText>(R.id.etBirthday).setText(EntityGetMember.MemberData.member_birthday)
        // Gender codes are "1" for male and "2" for female; any other value leaves both options
        // unselected, and checkInputData then shows the gender error until one is tapped.
        when (EntityGetMember.MemberData.member_sexual) {
            "1" -> {
                requireView().findViewById<RelativeLayout>(R.id.rlGenderMale).isSelected = true
                requireView().findViewById<RelativeLayout>(R.id.rlGenderFemale).isSelected = false
            }
            "2" -> {
                requireView().findViewById<RelativeLayout>(R.id.rlGenderMale).isSelected = false
                requireView().findViewById<RelativeLayout>(R.id.rlGenderFemale).isSelected = true
            }
        }
        // The ID number cannot be edited once member_idcardisauth is true, but its stored value is
        // still shown and submitted.
        requireView().findViewById<EditText>(R.id.etIdNum).isEnabled = !EntityGetMember.MemberData.member_idcardisauth
        requireView().findViewById<EditText>(R.id.etIdNum).setText(EntityGetMember.MemberData.member_profilegid)
        // Only the text after the last comma is shown, for example "A,B,Street 5" shows "Street
        // 5"; a value with no comma is shown whole, and an empty value gives one empty piece, so
        // the field stays empty.
        val address = EntityGetMember.MemberData.member_profileaddress.split(",")
        requireView().findViewById<EditText>(R.id.etAddress).setText(address[address.size - 1])
        // The stored province and city values are placed in the id fields, so a member who already
        // has a province passes the province check without opening the picker.
        mSelectedProvinceId = EntityGetMember.MemberData.member_provincename
        mSelectedCityId = EntityGetMember.MemberData.member_cityname
        mSelectedZipCode = EntityGetMember.MemberData.member_profilezipcode
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.etBirthday -> {
                // Tapping the birthday field opens the date picker; the field is filled from the
                // picker result.
                this.showDatePicker()
            }
            R.id.rlGenderMale -> {
                // Choosing either gender hides the error that checkInputData may have shown and
                // keeps the two options mutually exclusive.
                requireView().findViewById<TextView>(R.id.tvGenderError).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rlGenderMale).isSelected = true
                requireView().findViewById<RelativeLayout>(R.id.rlGenderFemale).isSelected = false
            }
            R.id.rlGenderFemale -> {
                requireView().findViewById<TextView>(R.id.tvGenderError).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rlGenderMale).isSelected = false
                requireView().findViewById<RelativeLayout>(R.id.rlGenderFemale).isSelected = true
            }
            R.id.btnChooseCity -> {
                val intent = Intent()
                intent.setClass(context, ActivityChooseProvince::class.java)
                // The request code ties this launch to the matching branch in onActivityResult.
                startActivityForResult(intent, FragmentAccData.REQUEST_CODE_GET_PROVINCE)
            }
            R.id.btnCommit -> {
                // The request is sent only when every check passes; otherwise the errors stay on
                // screen.
                if (checkInputData()) {
                    updateMemberDetail()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Hosts that do not implement the listener fail at attach time instead of at the first
            // `!!` use.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FragmentAccData.REQUEST_CODE_GET_PROVINCE -> {
                // Only the presence of data decides whether a selection is applied; missing extras
                // become empty strings.
                if (data != null) {

                    mSelectedProvinceName = data.extras?.getString("province_name") ?: ""
                    var address = mSelectedProvinceName
                    mSelectedProvinceId = data.extras?.getString("province_id") ?: ""
                    mSelectedCityName = data.extras?.getString("city_name") ?: ""
                    if (mSelectedCityName.isNotEmpty()) {
                        // The button label is "province/city", or just the province when no city
                        // name was returned, for example "P" and "C" give "P/C".
                        address += "/$mSelectedCityName"
                    }
                    mSelectedCityId = data.extras?.getString("city_id") ?: ""
                    requireView().findViewById<Button>(R.id.btnChooseCity).text = address
                    // The zip code is kept apart from the city id; updateMemberDetail passes both
                    // to the API.
                    mSelectedZipCode = data.extras?.getString("zipcode") ?: ""
                }
            }
        }
    }

    private fun checkInputData(): Boolean {
        // All checks run even after one fails, so every invalid field shows its error at the same
        // time.
        var isCorrect = true

        // 檢查姓名
        if (requireView().findViewById<EditText>(R.id.etName).text.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilName).apply {
                error = getString(R.string.alipay_name_hint)
            }
            isCorrect = false
        } else {
            // Same rule as the live name watcher: at least two characters, all within
            // U+4E00–U+9FA5.
            if (requireView()
                            .findViewById<EditText>(R.id.etName).text.toString().matches("^[\u4e00-\u9fa5]+\$".toRegex()) && requireView().findViewById<EditText>(R.id.etName).text.length >= 2) {

            } else {
                requireView().findViewById<TextInputLayout>(R.id.tilName).apply {
                    error = getString(R.string.register_error_name_empty)
                }
                isCorrect = false
            }
        }

        // 檢查生日
        if (requireView().findViewById<EditText>(R.id.etBirthday).text.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilBirthday).apply {
                error = getString(R.string.mem_data_error_birthday)
            }
            isCorrect = false
        }
        // 檢查身分證
        if (requireView().findViewById<EditText>(R.id.etIdNum).text.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilIdNum).apply {
                error = getString(R.string.mem_data_error_id_num)
            }
            isCorrect = false
        }
        // 檢查地址
        if (requireView().findViewById<EditText>(R.id.etAddress).text.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilAddress).apply {
                error = getString(R.string.mem_address_address_error)
            }
            isCorrect = false
        }

        // 檢查城市
        if (mSelectedProvinceId.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvProvinceError).visibility = View.VISIBLE
            isCorrect = false
        } else {
            requireView().findViewById<TextView>(R.id.tvProvinceError).visibility = View.GONE
        }

        // 檢查性別
        if (requireView().findViewById<RelativeLayout>(R.id.rlGenderMale).isSelected || requireView()
                        .findViewById<RelativeLayout>(R.id.rlGenderFemale).isSelected) {
            requireView().findViewById<TextView>(R.id.tvGenderError).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvGenderError).visibility = View.VISIBLE
            isCorrect = false
        }
        // True only if no check above set isCorrect to false.
        return isCorrect
    }

    private fun showDatePicker() {
        val newCalendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The listener's month is zero-based like Calendar's, so picking 5 March 1990 sets month 2
        // and writes "1990-03-05".
        val datePickerDialog = DatePickerDialog(context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    newCalendar.set(year, month, dayOfMonth)
                    requireView().findViewById<EditText>(R.id.etBirthday).setText(format.format(newCalendar.time))
                },
                newCalendar.get(Calendar.YEAR),
                newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH)//預設帶今天日期
        )
        // Dates after the current moment cannot be picked, so a birthday can never lie in the
        // future.
        datePickerDialog.datePicker.maxDate = Date().time//只能選到今天及以前
        datePickerDialog.show()
    }

    private fun showDialog(msg: String) {
        val alertDialog = AlertDialog.Builder(context).create()
        // The dialog cannot be dismissed by tapping outside or by the back key, so OK is the only
        // way out, and it calls the host's onBackPressed.
        alertDialog.setCancelable(false)
        alertDialog.setMessage(msg)
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                mListener!!.onBackPressed()
            }
        })
        alertDialog.show()
    }

    /**
     * Builds the city button label by finding the province whose id equals the member's stored
     * province, then adding "/text" for each child whose id equals the stored city; for example
     * province "P" with matching child "C" gives "P/C". If nothing matches, the button shows the
     * generic choose text.
     */
    internal fun setView() {
        mIsCallAPI = false
        var address = StringBuilder()
        for (i in 0 until mEntityTaiwanCities.itemList.size) {
            if (mEntityTaiwanCities.itemList[i].id == EntityGetMember.MemberData.member_provincename) {
                address.append(mEntityTaiwanCities.itemList[i].text)
                var alAddressChild = ArrayList<Int>()
                for (b in 0 until mEntityTaiwanCities.itemList[i].childrenList.size) {
                    if (mEntityTaiwanCities.itemList[i].childrenList[b].id == EntityGetMember.MemberData.member_cityname) {
                        // Every matching child is collected, so duplicate ids would add more than
                        // one "/text" segment.
                        alAddressChild.add(b)
                    }
                }
                for (p in alAddressChild) {
                    address.append("/" + mEntityTaiwanCities.itemList[i].childrenList[p].text)
                }
            }
        }
        if (address.isEmpty()) {
            requireView().findViewById<Button>(R.id.btnChooseCity).setText(getString(R.string.common_choose))
        } else {
            requireView().findViewById<Button>(R.id.btnChooseCity).setText(address)
        }
        hideError()
        // The form stays hidden behind the loading view until this point.
        requireView().findViewById<RelativeLayout>(R.id.rlDataArea).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
    }

    private fun getTaiwanZipCode() {
        // Passes this fragment to the callback, which can then reach the internal
        // mEntityTaiwanCities, mIsCallAPI and setView members.
        TaiwanZipCodeCallback(this).execute()
    }

    private fun updateMemberDetail() {
        object : ApiUtil.Companion.ServerCallback {
            override fun onStart() {
                // The isAdded checks in these callbacks keep view and resource access from running
                // after the fragment has been detached while the request is in flight.
                if (isAdded) {
                    mDialog.show()
                }
            }

            override fun execute() {
                val name = requireView().findViewById<EditText>(R.id.etName).text.toString()
                // Any state other than male selected is sent as "2"; checkInputData has already
                // required one of the two options.
                val sexual = if (requireView().findViewById<View>(R.id.rlGenderMale).isSelected) "1" else "2"
                val birthday = requireView().findViewById<EditText>(R.id.etBirthday).text.toString()
                val address = requireView().findViewById<EditText>(R.id.etAddress).text.toString()
                val city = mSelectedProvinceId
                val zip = mSelectedCityId
                // Only the ID number is trimmed; the other values are sent exactly as typed.
                val idNum = requireView().findViewById<EditText>(R.id.etIdNum).text.toString().trim()
                ApiUtil.UpdateMemberDetail(name, sexual, birthday, address, city, zip, idNum, mSelectedZipCode, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (!isAdded) {
                    return
                }
                // A result of 1 means success: the member data is reloaded and the confirmation
                // dialog leaves the screen when closed; any other value keeps the user here and
                // shows the server's message.
                if (result.getInt("result") == 1) {
                    getMember()
                    showDialog(getString(R.string.common_save_done))
                } else {
                    ViewUtil.showMsgDialog(requireContext(), R.string.common_save_fail, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if (!isAdded) {
                    return
                }
                // Failures show a generic system error toast, and the form keeps its values so the
                // user can try again.
                Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (!isAdded) {
                    return
                }
                // Dismissal happens in onFinish, so the progress dialog closes after both success
                // and failure.
                mDialog.dismiss()
            }
        }.execute()
    }

    private fun getMember() {
        // Reloads the member after a successful save.
        MemberCallback().execute()
    }

    override fun retryClick() {
        // Retrying only repeats the zip-code request; setView runs again from that request's
        // result.
        getTaiwanZipCode()
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun onBackPressed()
    }

    companion object {
        /**
         * Any fixed value works as long as onClick and onActivityResult use the same one.
         */
        const val REQUEST_CODE_GET_PROVINCE = 6587

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of FragmentAccData.
         */
        fun newInstance(): FragmentAccData = FragmentAccData()
    }
}
