/*
 * Lets the user pick a pickup store on a map opened in the external browser and enter a recipient
 * name and phone number, then returns the updated ReceiveSuperStore to the caller. onCreate reads
 * the two extras, wires the listeners, registers the view model as a lifecycle observer, observes
 * its four LiveData and then calls init. The pickup button asks the view model for a map URL, and
 * its observer opens that URL in a browser. A URI that later arrives through onNewIntent is handed
 * back to the view model. The currentReceiveSuperStore observer refreshes the fields, and
 * checkData decides whether Next can finish the screen with RESULT_OK.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.ReceiveSuperStore
import com.pelredor.tpe.data.source.remote.entity.MapUrlEntity
import com.pelredor.tpe.databinding.ActivityChooseSuperStoreBinding
import com.pelredor.tpe.enumeration.EMapVendor
import com.pelredor.tpe.ui.viewmodel.ChooseSuperStoreViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChooseSuperStoreActivity : AppCompatActivity() {
    /**
     * EXTRA_RECEIVE_SUPER_STORE is used both to read the incoming value and to return the edited
     * value in the result intent.
     */
    companion object {
        // キー：eMAPベンダー
        const val EXTRA_EMAP_VENDOR = "EXTRA_EMAP_VENDOR"

        // キー：受取SuperStore情報
        const val EXTRA_RECEIVE_SUPER_STORE = "EXTRA_RECEIVE_SUPER_STORE"
    }

    /** ViewModel */
    private val chooseSuperStoreViewModel: ChooseSuperStoreViewModel by viewModel()

    /** analytics */
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Assigned at the start of onCreate, before any listener or observer that reads it is
     * attached.
     */
    private lateinit var binding: ActivityChooseSuperStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseSuperStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Toolbarの設定
        // タイトルは表示しない
        title = ""
        // The up button shows a cancel icon, and onOptionsItemSelected turns it into a back press.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // EXTRA情報の取得
        val eMapVendor = intent.getSerializableExtra(EXTRA_EMAP_VENDOR) as EMapVendor?
        val receiveSuperStore = intent.getSerializableExtra(EXTRA_RECEIVE_SUPER_STORE) as ReceiveSuperStore?
        Timber.d("eMapVendor: $eMapVendor, receiveSuperStore: $receiveSuperStore")

        // 想定通りに遷移していない場合もあるので、nullチェックする
        if (eMapVendor != null && receiveSuperStore != null) {
            // スペースは入力不可、無視
            val ignoreSpace = InputFilter { source, _, _, _, _, _ ->
                if (source == " ") {
                    ""
                } else {
                    // Returning null keeps the typed input unchanged, while returning "" drops it
                    // when the source equals a single space.
                    null
                }
            }

            // SuperStore受け取りボタン
            binding.buttonSuperStorePickup.setOnClickListener(onClickListener)

            // 受取人／電話番号変更
            binding.editTextReceiveName.addTextChangedListener(textWatcher)
            // Assigning the array replaces any filters already set on the field, such as ones from
            // the layout.
            binding.editTextReceiveName.filters = arrayOf(ignoreSpace)
            binding.editTextPhoneNumber.addTextChangedListener(textWatcher)
            binding.editTextPhoneNumber.filters = arrayOf(ignoreSpace)

            // Observers are attached before init runs, so the screen reacts to whatever init
            // publishes.
            chooseSuperStoreViewModel.apply {
                // LifecycleObserverの設定
                lifecycle.addObserver(this)

                isLoading.observe(this@ChooseSuperStoreActivity, isLoadingObserver)
                failedMessage.observe(this@ChooseSuperStoreActivity, failedMessageObserver)
                mapUrlEntity.observe(this@ChooseSuperStoreActivity, mapUrlEntityObserver)
                currentReceiveSuperStore.observe(this@ChooseSuperStoreActivity, currentReceiveSuperStoreObserver)

                init(eMapVendor = eMapVendor, receiveSuperStore = receiveSuperStore)
            }
        } else {
            // When either extra is missing, nothing is wired, so neither button has a listener and
            // the screen stays inert.
            Timber.w("eMapVendor is null.")
        }
    }

    /**
     * Only an intent that carries a data URI is forwarded; an intent without data is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val uri = intent?.data
        Timber.d("uri: $uri")

        uri?.let { chooseSuperStoreViewModel.handleDeepLinkFromWebBrowser(uri = it) }
    }

    override fun onResume() {
        super.onResume()

        // Analyticsのスクリーン記録
        val className = this::class.java.simpleName
        // Runs on every resume, including the return from the browser, so the screen is recorded
        // again each time.
        analyticsRepository.setScreen(
            screenPage = ScreenPage.CHOOSE_SUPER_STORE,
            screenClass = className
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var ret = true
        when (item.itemId) {
            android.R.id.home -> {
                // Leaving this way never calls setResult, so the caller gets the default canceled
                // result.
                onBackPressed() // Toolbarの戻るボタン
            }
            else -> {
                ret = super.onOptionsItemSelected(item)
            }
        }
        return ret
    }

    /**
     * 画面内のチェック
     */
    private fun checkData() {
        // Next is disabled by removing its listener and greying its background rather than through
        // isEnabled, so both must be switched together.
        val buttonNext = binding.buttonNext
        val next = chooseSuperStoreViewModel.checkCompleteFillIn()
        if (next) {
            // OK
            buttonNext.setOnClickListener(onClickListener)
            buttonNext.setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
        } else {
            // NG
            buttonNext.setOnClickListener(null)
            buttonNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        }
    }

    /** UIのClickリスナー処理 */
    private val onClickListener = View.OnClickListener {
        // One listener serves both buttons and tells them apart by view identity.
        val v = it
        if (v == binding.buttonSuperStorePickup) {
            chooseSuperStoreViewModel.getMapURL()
        } else if (v == binding.buttonNext) {
            // 遷移前情報の上書きを行う
            chooseSuperStoreViewModel.receiveSuperStore.apply {
                // The trimmed text is written into the view model's object, which is the same
                // object put into the result intent below.
                this.receiveName = binding.editTextReceiveName.text.toString().trim()
                this.phoneNumber = binding.editTextPhoneNumber.text.toString().trim()
            }

            val i = Intent()
            // Passed as a Serializable extra, matching how onCreate reads it with
            // getSerializableExtra.
            i.putExtra(EXTRA_RECEIVE_SUPER_STORE, chooseSuperStoreViewModel.receiveSuperStore)
            setResult(RESULT_OK, i)
            finish()
        }
    }

    /**
     * テキストWatcher処理（受取人／電話番号用）
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 処理なし
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 処理なし
        }

        // Both fields are read whatever field changed, so the view model always gets the pair, and
        // then Next is re-evaluated.
        override fun afterTextChanged(s: Editable?) {
            // Viewを格納
            val name = binding.editTextReceiveName.text.toString().trim()
            val phone = binding.editTextPhoneNumber.text.toString().trim()

            chooseSuperStoreViewModel.updateUserReceiveData(name, phone)

            // 画面内のデータをチェック
            checkData()
        }
    }

    /**
     * ローディングObserver処理
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        val visibility = if (isLoading) View.VISIBLE else View.GONE
        // Shows the loading overlay while true and removes it from layout while false.
        binding.viewLoading.root.visibility = visibility
    }

    /**
     * 失敗メッセージObserver処理
     */
    private val failedMessageObserver = Observer<String?> {
        // A null message falls back to the generic system error text.
        val message = it ?: getString(R.string.common_system_err)

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * MAP URL更新処理
     */
    private val mapUrlEntityObserver = Observer<MapUrlEntity> {
        // If no app can handle ACTION_VIEW, startActivity throws; the exception is only logged and
        // the user sees nothing.
        try {
            // ここでブラウザの起動を行う
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it.eMapUrl)
            startActivity(intent)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * カレントの受取SuperStore情報更新
     */
    private val currentReceiveSuperStoreObserver = Observer<ReceiveSuperStore> {
        val data = it

        // 受取人と、電話番号を設定
        // ※TextWatcherによる更新イベントが実行されないよう除去する
        binding.editTextReceiveName.removeTextChangedListener(textWatcher)
        binding.editTextReceiveName.setText(data.receiveName)
        binding.editTextReceiveName.addTextChangedListener(textWatcher)
        binding.editTextPhoneNumber.removeTextChangedListener(textWatcher)
        binding.editTextPhoneNumber.setText(data.phoneNumber)
        binding.editTextPhoneNumber.addTextChangedListener(textWatcher)

        // The store counts as chosen only when the ID, name and address are all non-empty. For
        // example, an ID with an empty address falls to the unselected branch.
        if (data.superStoreId.isNotEmpty() && data.superStoreName.isNotEmpty() && data.superStoreAddress.isNotEmpty()) {
            // SuperStore情報が取得できたため表示内容を更新
            binding.textViewSuperStoreId.text = data.superStoreId
            binding.textViewSuperStoreName.text = data.superStoreName
            binding.textViewSuperStoreAddress.text = data.superStoreAddress

            binding.viewPickupSuperStore.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the title's space in the button layout while the
            // chosen store is shown.
            binding.textViewSuperStorePickupTitleOfButtonSuperStorePickup.visibility = View.INVISIBLE
        } else {
            // 未選択状態に戻す
            binding.viewPickupSuperStore.visibility = View.GONE
            binding.textViewSuperStorePickupTitleOfButtonSuperStorePickup.visibility = View.VISIBLE
        }

        // 画面内のデータをチェック
        checkData()
    }
}
