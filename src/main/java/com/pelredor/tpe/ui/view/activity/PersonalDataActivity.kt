/*
 * Shows and edits the signed-in member's personal data: name, birthday, gender, ID number, region
 * and street address. onCreate fills the form from MemberInfo, attaches watchers and click
 * handling, then asks ServerApiRepository for the region list; when that arrives, setView labels
 * the region button from the stored ids and reveals the form. Picking a region opens
 * ActivityChooseProvince, and its result updates the selected ids and zip code kept in fields.
 * Commit runs checkInputData over every field, sends the values through updateMemberDetail, and on
 * success refreshes the member and shows a dialog whose OK button closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.databinding.ActivityPersonalDataBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.ViewUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonalDataActivity : AppCompatActivity() {

    companion object {
        /**
         * Sent with the chooser intent and matched in onActivityResult to recognise the region
         * picker's reply.
         */
        const val REQUEST_CODE_GET_PROVINCE = 6587
    }

    lateinit var binding: ActivityPersonalDataBinding
    lateinit var mDialog: ProgressDialog

    private val mServerApiRepository: ServerApiRepository by inject()
    private val mAnalyticsRepository: AnalyticsRepository by inject()

    /**
     * Region selection state sent on commit; seeded from MemberInfo in setValues and replaced when
     * the chooser returns.
     */
    private var mSelectedProvinceName = ""
    private var mSelectedProvinceId = ""
    private var mSelectedCityName = ""
    private var mSelectedCityId = ""

    /**
     * Set true when the region request starts and back to false in setView; the only read is the
     * check in that same onStart.
     */
    var mIsCallAPI: Boolean = false
    /**
     * Assigned only in the region request's onSuccessful, so setView must not run before that
     * callback or the lateinit read throws.
     */
    lateinit var mEntityTaiwanCities: EntityTaiwanCities
    /**
     * Seeded from the stored profile zip code and replaced by the chooser's zip code, then sent
     * unchanged on commit.
     */
    private var mSelectedZipCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view access below, including the click listener that
        // compares views against binding fields.
        binding = ActivityPersonalDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Shared progress dialog, shown when the update request starts and dismissed when it
        // finishes.
        mDialog = ProgressDialog(this)
        mDialog.setMessage(getString(R.string.common_loading_save))

        // Added before setValues so that filling in the stored name also runs this check, flagging
        // a saved name that does not pass.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Both failing branches show the same message; a name passes only with two or more
                // characters, each inside the Unicode range in the pattern.
                when {
                    editable!!.toString().isEmpty() -> {
                        binding.tilName.isErrorEnabled = true
                        binding.tilName.error = getString(R.string.register_error_name_empty)
                    }
                    editable.toString().length < 2 || !editable.toString()
                        .matches(Regex("^[\\u4e00-\\u9fa5]+\$")) -> {
                        binding.tilName.isErrorEnabled = true
                        binding.tilName.error = getString(R.string.register_error_name_empty)
                    }
                    else -> {
                        binding.tilName.isErrorEnabled = false
                    }
                }
            }
        })
        ViewUtil.setTextWatchers(
            binding.etBirthday,
            binding.tilBirthday,
            getString(R.string.mem_data_error_birthday)
        )
        ViewUtil.setTextWatchers(
            binding.etIdNum,
            binding.tilIdNum,
            getString(R.string.mem_data_error_id_num)
        )
        ViewUtil.setTextWatchers(
            binding.etAddress,
            binding.tilAddress,
            getString(R.string.mem_address_address_error)
        )
        // Filling the form after the watchers are attached means the stored values pass through
        // the name watcher as well.
        setValues()
        // One shared listener handles every tappable view; it picks the action by comparing the
        // clicked view against binding fields.
        binding.etBirthday.setOnClickListener(onClickListener)
        binding.rlGenderMale.setOnClickListener(onClickListener)
        binding.rlGenderFemale.setOnClickListener(onClickListener)
        binding.btnChooseCity.setOnClickListener(onClickListener)
        binding.btnCommit.setOnClickListener(onClickListener)

        // Starts the region list request; the form area is revealed by setView or hidden on
        // failure.
        getTaiwanZipCode()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the region chooser, so the screen is
        // reported again each time.
        mAnalyticsRepository.setScreen(
            ScreenPage.ACCOUNT_MEMBER_INFORMATION,
            this@PersonalDataActivity::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the back button.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; any reply with data for this request code is read.
        if (requestCode == REQUEST_CODE_GET_PROVINCE && data != null) {
            val serializableData =
                data.getSerializableExtra("EXTRA_CHOOSE_PROVINCE_DATA")
            if (serializableData != null) {
                // The extra is cast to ActivityChooseProvince.ChooseProvinceData, so a value of
                // any other type would throw here.
                val chooseProvinceData: ActivityChooseProvince.ChooseProvinceData =
                    serializableData as ActivityChooseProvince.ChooseProvinceData
                Timber.d("chooseProvinceData: $chooseProvinceData")

                mSelectedProvinceName = chooseProvinceData.provinceName
                mSelectedProvinceId = chooseProvinceData.provinceId
                mSelectedCityName = chooseProvinceData.cityName
                // Builds the button label, e.g. province "A" with city "B" gives "A/B", and with
                // an empty city name just "A".
                var result = mSelectedProvinceName
                if (mSelectedCityName.isNotEmpty()) {
                    result += ("/" + mSelectedCityName)
                }
                mSelectedCityId = chooseProvinceData.cityId
                binding.btnChooseCity.text = result
                mSelectedZipCode = chooseProvinceData.zipcode

            } else {
                Timber.w("serializableData is null.")
            }
        }
    }

    private fun setValues() {
        binding.etName.setText(MemberInfo.member_name)
        // Places the cursor after the last character of the prefilled name.
        binding.etName.setSelection(binding.etName.text.length)
        binding.etBirthday.setText(MemberInfo.member_birthday)
        // "1" selects male and "2" female; any other stored value leaves both unselected, so
        // checkInputData shows the gender error until one is tapped.
        when (MemberInfo.member_sexual) {
            "1" -> {
                binding.rlGenderMale.isSelected = true
                binding.rlGenderFemale.isSelected = false
            }
            "2" -> {
                binding.rlGenderMale.isSelected = false
                binding.rlGenderFemale.isSelected = true
            }
        }
        // The ID field can only be edited when member_ezway is false.
        binding.etIdNum.isEnabled = !MemberInfo.member_ezway
        binding.etIdNum.setText(MemberInfo.member_profilegid)
        // Only the text after the last comma is shown, e.g. "A,B,C" puts "C" in the address field.
        val addressStringArray = MemberInfo.member_profileaddress.split(",")
        binding.etAddress.setText(addressStringArray[addressStringArray.size - 1])

        // The member_provincename and member_cityname values are used as ids here, matching how
        // setView compares them with item ids.
        mSelectedProvinceId = MemberInfo.member_provincename
        mSelectedCityId = MemberInfo.member_cityname
        mSelectedZipCode = MemberInfo.member_profilezipcode
    }

    /**
     * Every check runs instead of stopping at the first failure, so all invalid fields show their
     * errors together; the result is true only if none failed.
     */
    private fun checkInputData(): Boolean {
        var correct = true
        if (binding.etName.text.isEmpty()) {
            binding.tilName.error = getString(R.string.alipay_name_hint)
            correct = false
        } else if (!binding.etName.text.toString().matches(Regex("^[\\u4e00-\\u9fa5]+\$")) || binding.etName.text.length < 2) {
            binding.tilName.error = getString(R.string.register_error_name_empty)
            correct = false
        }

        if (binding.etBirthday.text.isEmpty()) {
            binding.tilBirthday.error = getString(R.string.mem_data_error_birthday)
            correct = false
        }
        if (binding.etIdNum.text.isEmpty()) {
            binding.tilIdNum.error = getString(R.string.mem_data_error_id_num)
            correct = false
        }
        if (binding.etAddress.text.isEmpty()) {
            binding.tilAddress.error = getString(R.string.mem_address_address_error)
            correct = false
        }
        // Only the province id is required; an empty city id still passes.
        if (mSelectedProvinceId.isEmpty()) {
            binding.tvProvinceError.visibility = View.VISIBLE
            correct = false
        } else {
            binding.tvProvinceError.visibility = View.GONE
        }
        if (binding.rlGenderMale.isSelected || binding.rlGenderFemale.isSelected) {
            binding.tvGenderError.visibility = View.GONE
        } else {
            binding.tvGenderError.visibility = View.VISIBLE
            correct = false
        }
        return correct
    }

    /**
     * The picker opens on today's date, and maxDate set to the current time prevents choosing a
     * future birthday.
     */
    private fun showDatePicker() {
        val calendar: Calendar = Calendar.getInstance()
        val sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                binding.etBirthday.setText(sdfDate.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Not cancelable, so the only way out is OK, which finishes the activity; used after a
     * successful save.
     */
    private fun showDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)
        ) { dialogInterface, i ->
            finish()
        }
        alertDialog.show()
    }

    /**
     * Builds the region label from the stored member ids: the matching province's text, then "/"
     * and the matching child city's text, e.g. "A/B". If the province id matches nothing, the
     * builder stays empty and the button shows the generic choose text. It then hides the error
     * and loading views and reveals the form.
     */
    fun setView() {
        mIsCallAPI = false
        val stringBuilder: StringBuilder = StringBuilder()
        for (i in 0 until mEntityTaiwanCities.itemList.size) {
            if (mEntityTaiwanCities.itemList[i].id == MemberInfo.member_provincename) {
                stringBuilder.append(mEntityTaiwanCities.itemList[i].text)
                val arrayList = mEntityTaiwanCities.itemList[i].childrenList
                for (j in 0 until arrayList.size) {
                    if (arrayList[j].id == MemberInfo.member_cityname) {
                        stringBuilder.append("/" + arrayList[j].text)
                    }
                }
            }
        }
        if (stringBuilder.isEmpty()) {
            binding.btnChooseCity.text = getString(R.string.common_choose)
        } else {
            binding.btnChooseCity.text = stringBuilder
        }
        binding.viewError.root.visibility = View.GONE
        binding.rlDataArea.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE
    }

    /**
     * The lambda returns the listener object used for this request's callbacks; each callback
     * first checks isFinishing so views are not touched while the activity is closing.
     */
    private fun getTaiwanZipCode() {
        mServerApiRepository.getTaiwanZipCode {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (!this@PersonalDataActivity.isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!this@PersonalDataActivity.isFinishing) {
                        // Parses the response into the region list and stores it before setView
                        // reads it.
                        mEntityTaiwanCities = EntityTaiwanCities(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@PersonalDataActivity.isFinishing) {
                        // On either failure path the form is hidden and the error view with its
                        // retry button is shown instead.
                        binding.rlDataArea.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!this@PersonalDataActivity.isFinishing) {
                        binding.rlDataArea.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onFinish() {
                    if (!this@PersonalDataActivity.isFinishing) {
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Created while the activity is constructed, before onCreate runs; binding is read only inside
     * the lambda, at click time, when it has already been set.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        when (v) {
            binding.etBirthday -> {
                showDatePicker()
            }
            // The two gender rows behave as a radio pair: selecting one clears the other and hides
            // the gender error.
            binding.rlGenderMale -> {
                binding.tvGenderError.visibility = View.GONE
                binding.rlGenderFemale.isSelected = false
                binding.rlGenderMale.isSelected = true
            }
            binding.rlGenderFemale -> {
                binding.tvGenderError.visibility = View.GONE
                binding.rlGenderMale.isSelected = false
                binding.rlGenderFemale.isSelected = true
            }
            binding.btnChooseCity -> {
                val intent = Intent()
                intent.setClass(v.context, ActivityChooseProvince::class.java)
                // The reply is handled in onActivityResult under REQUEST_CODE_GET_PROVINCE.
                startActivityForResult(intent, REQUEST_CODE_GET_PROVINCE)
            }
            binding.btnCommit -> {
                // Nothing is sent unless every field passes validation.
                if (checkInputData()) {
                    updateMemberDetail()
                }
            }
        }
    }

    private fun updateMemberDetail() {
        mServerApiRepository.updateMemberDetail(
            AuthInfo.id,
            binding.etName.text.toString(),
            if (binding.rlGenderMale.isSelected) "1" else "2",
            binding.etBirthday.text.toString(),
            binding.etAddress.text.toString(),
            mSelectedProvinceId,
            mSelectedCityId,
            binding.etIdNum.text.toString().trim(),
            mSelectedZipCode
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (!this@PersonalDataActivity.isFinishing) {
                        mDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!this@PersonalDataActivity.isFinishing) {
                        // Re-fetches the member after the save, then shows the done dialog, which
                        // closes the screen when dismissed.
                        getMember()
                        showDialog(getString(R.string.common_save_done))
                    }
                }

                /**
                 * A rejected save shows the message in a dialog, while a request error only shows
                 * a generic toast; in both cases the form stays open for another try.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@PersonalDataActivity.isFinishing) {
                        ViewUtil.showMsgDialog(
                            this@PersonalDataActivity,
                            R.string.common_save_fail,
                            message
                        )
                    }
                }

                override fun onError(message: String) {
                    if (!this@PersonalDataActivity.isFinishing) {
                        Toast.makeText(
                            this@PersonalDataActivity,
                            getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFinish() {
                    if (!this@PersonalDataActivity.isFinishing) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Requests the member record with the stored auth id; on success the response is passed to the
     * EntityGetMember constructor, and the object is not stored here.
     */
    fun getMember() {
        mServerApiRepository.getMember(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }
            }
        }
    }

    /**
     * Shows the message in the error view; each retry press starts the region request again.
     */
    fun showError(errorMessage: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        binding.viewError.btnDoRetry.setOnClickListener {
            getTaiwanZipCode()
        }
    }
}
