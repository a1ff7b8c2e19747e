/*
 * Shows and edits the signed-in member's profile: name, birthday, gender, personal ID,
 * province/city and street address. Values are read from `MemberInfo` and sent through
 * `MemberInformationViewModel`. The form is filled and the click listeners are attached only when
 * the ViewModel publishes the city list. After that, every edit, radio change, date pick and
 * province pick re-runs `checkInputData`, which repaints each field's error state. Submit sends
 * the collected values to the ViewModel, and the activity finishes after the save is confirmed or
 * after the phone number is changed successfully.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.databinding.ActivityMemberInformationBinding
import com.pelredor.tpe.ui.viewmodel.MemberInformationViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class MemberInformationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMemberInformationBinding
    private val memberInformationViewModel by viewModel<MemberInformationViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * Holds the unmasked personal ID that gets submitted. It is kept apart from the edit text
     * because that field may show a masked copy.
     */
    private var personalId = ""
    private var mSelectedProvinceName = ""
    /**
     * An empty province ID makes `checkInputData` fail, even though no widget is highlighted for
     * it.
     */
    private var mSelectedProvinceId = ""
    private var mSelectedCityName = ""
    private var mSelectedCityId = ""
    private var mSelectedZipCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Set support action bar
        title = ""
        setSupportActionBar(binding.toolbar)
        // With the up arrow enabled, `onOptionsItemSelected` routes its `android.R.id.home` click
        // to back navigation.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Set title text
        binding.textViewNameTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_name), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewBirthdayTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_birthday), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewGenderTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_gender), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewPersonalIdTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_personal_id), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewMobilePhoneNumberTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_mobile_phone_number), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewProvinceTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_province), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewAddressTitle.text = HtmlCompat.fromHtml(getString(R.string.member_information_address), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Registers the ViewModel as a lifecycle observer, so it receives this activity's
        // lifecycle events along with the LiveData subscriptions below.
        lifecycle.addObserver(memberInformationViewModel)
        memberInformationViewModel.run {
            isLoading.observe(this@MemberInformationActivity, isLoadingObserver)
            failedMessage.observe(this@MemberInformationActivity, failedMessageObserver)
            entityTaiwanCities.observe(this@MemberInformationActivity, entityTaiwanCitiesObserver)
            updateMemberDetail.observe(this@MemberInformationActivity, updateMemberDetailObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a child screen logs this screen again.
        analyticsRepository.setScreen(ScreenPage.ACCOUNT_MEMBER_INFORMATION, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Views are matched by identity (`===`) against the binding. This listener is attached only in
     * `entityTaiwanCitiesObserver`, so nothing reacts to clicks before the city list arrives.
     */
    private val onClickListener = View.OnClickListener { view ->
        when {
            view === binding.textViewBirthday -> {
                showDatePicker()
            }
            view === binding.buttonModifyMobilePhoneNumber -> {
                val intent = Intent(view.context, ModifyMobilePhoneActivity::class.java)
                modifyMobilePhoneActivityResult.launch(intent)
            }
            view === binding.buttonChooseCity -> {
                val intent = Intent(view.context, ActivityChooseProvince::class.java)
                chooseProvinceActivityResult.launch(intent)
            }
            view === binding.buttonSubmit -> {
                // `checkInputData` both validates and repaints, so a failed submit also highlights
                // every missing field before the toast appears.
                if (checkInputData()) {
                    updateMemberDetail()
                } else {
                    Toast.makeText(this, getString(R.string.member_information_not_fill), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Both gender buttons only re-validate. The chosen value is read later from
     * `checkedRadioButtonId` in `updateMemberDetail`.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (group) {
            binding.radioGroupGender -> {
                when (checkedId) {
                    binding.radioButtonMale.id -> {
                        checkInputData()
                    }
                    binding.radioButtonFemale.id -> {
                        checkInputData()
                    }
                    else -> {
                        Timber.w("Not define action.")
                    }
                }
            }
            else -> {
                Timber.w("Not define action.")
            }
        }
    }

    private val textChangedListenerByName = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkInputData()
        }
    }

    private val textChangedListenerByPersonalId = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // The typed text becomes the submitted ID. This watcher is removed while the field is
        // filled programmatically, so a masked display value is not copied here.
        override fun afterTextChanged(s: Editable) {
            personalId = s.toString()
            checkInputData()
        }
    }

    private val textChangedListenerByAddress = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkInputData()
        }
    }

    /**
     * Result launchers are registered as property initializers because `registerForActivityResult`
     * must run before the activity reaches STARTED.
     */
    private val modifyMobilePhoneActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: " + result.resultCode)
            // A successful phone change closes this screen as well. Any other result code leaves
            // the form as it is.
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Runs every check without stopping early, so all invalid fields are marked at once, and
     * returns true only if each one passed. Valid fields get a black title, a grey border and a
     * hidden hint. Invalid fields get a red title, a red border and a visible hint.
     */
    private fun checkInputData(): Boolean {
        var isDataCheckPassed = true

        if (binding.editTextName.text.toString().trim().isNotEmpty()) {
            // Every character must fall in the range U+4E00 to U+9FA5. The match is run on the
            // untrimmed text, so a name with a leading or trailing space, a Latin letter or a
            // digit fails with the Chinese-name hint.
            val pattern = "^[\\u4e00-\\u9fa5]+$"
            val chineseMatches = binding.editTextName.text.toString().matches(pattern.toRegex())
            if (chineseMatches) {
                binding.textViewNameTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, android.R.color.black))
                binding.editTextName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
                binding.textViewNameHint.visibility = View.GONE
            } else {
                isDataCheckPassed = false
                binding.textViewNameTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, R.color.color_ff0000))
                binding.editTextName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
                binding.textViewNameHint.text = getString(R.string.member_information_chinese_name_hint)
                binding.textViewNameHint.visibility = View.VISIBLE
            }
        } else {
            isDataCheckPassed = false
            binding.textViewNameTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, R.color.color_ff0000))
            binding.editTextName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
            binding.textViewNameHint.text = getString(R.string.member_information_name_hint)
            binding.textViewNameHint.visibility = View.VISIBLE
        }

        if (binding.textViewBirthday.text.toString().trim().isNotEmpty()) {
            binding.textViewBirthdayTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, android.R.color.black))
            binding.textViewBirthday.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
            binding.textViewBirthdayHint.visibility = View.GONE
        } else {
            isDataCheckPassed = false
            binding.textViewBirthdayTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, R.color.color_ff0000))
            binding.textViewBirthday.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
            binding.textViewBirthdayHint.visibility = View.VISIBLE
        }

        // Fails when neither button is checked, for example while `checkedRadioButtonId` is -1 on
        // a fresh form.
        when (binding.radioGroupGender.checkedRadioButtonId) {
            binding.radioButtonMale.id, binding.radioButtonFemale.id -> binding.textViewGenderHint.visibility = View.GONE
            else -> {
                isDataCheckPassed = false
                binding.textViewGenderHint.visibility = View.VISIBLE
            }
        }

        if (binding.editTextPersonalId.text.toString().trim().isNotEmpty()) {
            binding.editTextPersonalId.apply {
                // When `member_ezway` is set, the field is given the greyed read-only look and the
                // description text. The field itself is disabled in `entityTaiwanCitiesObserver`.
                if (MemberInfo.member_ezway) {
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_ededed_stroke_1dp_8e8e93)
                    binding.textViewPersonalIdDescription.visibility = View.VISIBLE
                } else {
                    setTextColor(ContextCompat.getColor(context, android.R.color.black))
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
                    binding.textViewPersonalIdDescription.visibility = View.GONE
                }
            }
            binding.textViewPersonalIdTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, android.R.color.black))
            binding.textViewPersonalIdHint.visibility = View.GONE
        } else {
            isDataCheckPassed = false
            binding.textViewPersonalIdTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, R.color.color_ff0000))
            binding.editTextPersonalId.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
            binding.textViewPersonalIdHint.visibility = View.VISIBLE
        }

        // Only the province ID is required here. The city ID and zip code may stay empty.
        if (mSelectedProvinceId.isEmpty()) {
            isDataCheckPassed = false
        }

        if (binding.editTextAddress.text.toString().trim().isNotEmpty()) {
            binding.textViewAddressTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, android.R.color.black))
            binding.editTextAddress.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
            binding.textViewAddressHint.visibility = View.GONE
        } else {
            isDataCheckPassed = false
            binding.textViewAddressTitle.setTextColor(ContextCompat.getColor(this@MemberInformationActivity, R.color.color_ff0000))
            binding.editTextAddress.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
            binding.textViewAddressHint.visibility = View.VISIBLE
        }
        return isDataCheckPassed
    }

    private fun showDatePicker() {
        // The dialog opens on today's date. `Calendar.MONTH` is zero-based and is passed through
        // unchanged, both into the dialog and back into `calendar.set`.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        
        // Stored birthdays are formatted as yyyy-MM-dd, e.g. year 1990, month index 0, day 5
        // becomes "1990-01-05".
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                calendar.set(year, month, day)
                val formattedDate = dateFormat.format(calendar.time)
                binding.textViewBirthday.text = formattedDate
                checkInputData()
            },
            currentYear,
            currentMonth,
            currentDay
        )
        
        val currentDate = Date()
        // Capping the picker at the current time means a future birthday cannot be chosen.
        datePickerDialog.datePicker.maxDate = currentDate.time
        datePickerDialog.show()
    }

    private val chooseProvinceActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val serializableData =
                        data.getSerializableExtra("EXTRA_CHOOSE_PROVINCE_DATA")
                    if (serializableData != null) {
                        // The extra is cast directly to `ChooseProvinceData`, so any other
                        // serializable type under this key would throw here.
                        val chooseProvinceData =
                            serializableData as ActivityChooseProvince.ChooseProvinceData
                        Timber.d("chooseProvinceData: $chooseProvinceData")

                        var provinceName = chooseProvinceData.provinceName
                        mSelectedProvinceName = provinceName
                        mSelectedProvinceId = chooseProvinceData.provinceId
                        mSelectedCityName = chooseProvinceData.cityName
                        if (mSelectedCityName.isNotEmpty()) {
                            // The button shows "province/city" when a city was chosen, e.g. "A/B",
                            // and only the province name otherwise.
                            provinceName += "/$mSelectedCityName"
                        }
                        mSelectedCityId = chooseProvinceData.cityId
                        binding.buttonChooseCity.text = provinceName
                        mSelectedZipCode = chooseProvinceData.zipcode
                    } else {
                        Timber.w("serializableData is null.")
                    }
                } else {
                    Timber.w("data is null.")
                }
                checkInputData()
            }
        }

    private fun showMessageDialog(message: String, function: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        // The optional callback runs before the dialog is dismissed. The success path uses it to
        // finish the activity.
        builder.setPositiveButton(R.string.common_str_ok) { dialog, _ ->
            function?.invoke()
            dialog.dismiss()
        }
        builder.show()
    }

    private fun updateMemberDetail() {
        val memberNewName = binding.editTextName.text.toString().trim()
        var memberNewGender: String? = null
        // Male maps to "1" and female to "2", the same codes `entityTaiwanCitiesObserver` reads
        // from `member_sexual`.
        when (binding.radioGroupGender.checkedRadioButtonId) {
            binding.radioButtonMale.id -> {
                memberNewGender = "1"
            }
            binding.radioButtonFemale.id -> {
                memberNewGender = "2"
            }
        }
        val memberNewBirthday = binding.textViewBirthday.text.toString().trim()
        val memberNewAddress = binding.editTextAddress.text.toString().trim()
        // Reads `personalId` rather than the edit text, so a member whose ID is shown masked still
        // submits the stored, unmasked value.
        val newPersonalId = personalId.trim()

        // The ViewModel is called only with a gender chosen. `checkInputData` already requires one
        // before this method runs.
        if (memberNewGender != null) {
            memberInformationViewModel.updateMemberDetail(
                memberNewName,
                newPersonalId,
                memberNewGender,
                memberNewBirthday,
                mSelectedProvinceId,
                mSelectedCityId,
                mSelectedZipCode,
                memberNewAddress
            )
        } else {
            Timber.w("gender is null. ")
        }
    }

    /****** ViewModel ******/
    private val isLoadingObserver = Observer<Boolean> { value ->
        binding.viewLoading.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel with the given message, or the generic system error when the message
     * is null. Retry delegates to the ViewModel. The content view is left as it is.
     */
    private val failedMessageObserver = Observer<String?> { value ->
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = value ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            memberInformationViewModel.retry()
        }
    }

    /**
     * Each emission refills the whole form from `MemberInfo`, hides the error panel and wires up
     * the buttons, then re-validates once at the end.
     */
    private val entityTaiwanCitiesObserver = Observer<EntityTaiwanCities> { value ->
        binding.viewError.root.visibility = View.GONE
        binding.viewContent.visibility = View.VISIBLE
        binding.run {
            textViewBirthday.setOnClickListener(onClickListener)
            buttonModifyMobilePhoneNumber.setOnClickListener(onClickListener)
            buttonChooseCity.setOnClickListener(onClickListener)
            buttonSubmit.setOnClickListener(onClickListener)
        }

        // user name
        binding.editTextName.run {
            // The watcher is detached while the stored name is set, so filling the form does not
            // trigger validation for each change. The cursor is then placed at the end of the
            // text.
            this.removeTextChangedListener(textChangedListenerByName)
            setText(MemberInfo.member_name)
            this.setSelection(MemberInfo.member_name.length)
            this.addTextChangedListener(textChangedListenerByName)
        }

        // birthday
        binding.textViewBirthday.text = MemberInfo.member_birthday

        // male or female
        binding.radioGroupGender.setOnCheckedChangeListener(null)
        when (MemberInfo.member_sexual) {
            "1" -> binding.radioButtonMale.isChecked = true
            "2" -> binding.radioButtonFemale.isChecked = true
        }
        binding.radioGroupGender.setOnCheckedChangeListener(onCheckedChangeListener)

        // personal id
        binding.editTextPersonalId.removeTextChangedListener(textChangedListenerByPersonalId)
        personalId = MemberInfo.member_profilegid
        // With `member_ezway`, the field is locked and shows the masked ID while `personalId`
        // keeps the real value.
        if (MemberInfo.member_ezway) {
            binding.editTextPersonalId.isEnabled = false
            binding.editTextPersonalId.setText(markPersonalId(personalId))
        } else {
            binding.editTextPersonalId.isEnabled = true
            binding.editTextPersonalId.setText(personalId)
        }

        binding.editTextPersonalId.addTextChangedListener(textChangedListenerByPersonalId)


        // mobile phone number
        binding.textViewMobilePhoneNumber.text = markPhoneNumber(MemberInfo.member_mphone)

        // Address
        val addressSplitByComma = MemberInfo.member_profileaddress.split(",")
        // Only the text after the last comma is shown, e.g. "x,y,12 Road" shows "12 Road". A
        // string with no comma is used whole, and `split` always yields at least one element.
        val realAddress = addressSplitByComma.lastOrNull()
        realAddress?.let {
            binding.editTextAddress.removeTextChangedListener(textChangedListenerByAddress)
            binding.editTextAddress.setText(it)
            binding.editTextAddress.setSelection(it.length)
            binding.editTextAddress.addTextChangedListener(textChangedListenerByAddress)
        }

        // choose city
        mSelectedProvinceId = MemberInfo.member_provincename
        mSelectedCityId = MemberInfo.member_cityname
        mSelectedZipCode = MemberInfo.member_profilezipcode
        val str = StringBuilder()
        // For the province node whose ID matches, its text is appended, then "/child" for each
        // child whose ID matches the city. If nothing matches, the button falls back to the
        // generic "choose" label.
        value.itemList.forEach { mCityNode ->
            if (mCityNode.id == MemberInfo.member_provincename) {
                str.append(mCityNode.text)
                val listIndex = arrayListOf<Int>()
                mCityNode.childrenList.forEachIndexed { index, twoCity ->
                    if (twoCity.id == MemberInfo.member_cityname) {
                        listIndex.add(index)
                    }
                }
                listIndex.forEach {
                    str.append("/${mCityNode.childrenList[it].text}")
                }
            }
        }
        if (str.isEmpty()) {
            binding.buttonChooseCity.text = getString(R.string.common_choose)
        } else {
            binding.buttonChooseCity.text = str
        }
        checkInputData()
    }

    /**
     * On success, a confirmation dialog finishes the activity when OK is tapped. On failure, the
     * server message goes into a dialog, or a generic toast is shown when there is none.
     */
    private val updateMemberDetailObserver = Observer<MemberInformationViewModel.UpdateMemberDetail> { value ->
        value.let {
            if (it.isSuccess) {
                val message = this.getString(R.string.common_save_done)
                showMessageDialog(message) {
                    finish()
                }
            } else {
                it.message?.let { str ->
                    showMessageDialog(str)
                } ?: Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun markPersonalId(personalId: String): String {
        return try {
            // IDs longer than 7 characters have indices 4 to 6 replaced, e.g. "ABCDEFGHIJ" becomes
            // "ABCD***HIJ". Shorter IDs are returned unchanged.
            if (personalId.length > 7) {
                val start = 4
                val end = 7
                val str = StringBuilder(personalId)
                str.replace(start, end, "***")
                str.toString()
            } else {
                Timber.w("personalId length is less than 7. personalId: $personalId")
                personalId
            }
        } catch (e: Exception) {
            Timber.e(e)
            personalId
        }
    }

    private fun markPhoneNumber(phoneNumber: String): String {
        return try {
            // Keeps the first 5 characters and adds one '*' for each remaining character, e.g.
            // "0123456789" becomes "01234*****". A number of 5 characters or fewer makes the loop
            // range empty and is returned whole.
            var str = phoneNumber.take(5)

            for (i in 0 until phoneNumber.length - 5) {
                str += "*"
            }
            str
        } catch (e: Exception) {
            Timber.e(e)
            phoneNumber
        }
    }
}
