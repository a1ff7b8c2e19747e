/*
 * Hosts the address book screens in one container: a fresh start shows either the address list or,
 * when the intent asks for the edit page, an empty add-address form. The list fragment calls
 * toEditAddress to push an edit form onto the back stack. Both fragments set the toolbar text
 * through setTitle. However the user leaves, finish returns the index extra that the activity was
 * launched with.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.databinding.ActivityAddressbooklistBinding
import com.pelredor.tpe.ui.view.fragment.FragmentMemAddressEdit
import com.pelredor.tpe.ui.view.fragment.FragmentMemAddressList
import org.koin.android.ext.android.inject
import timber.log.Timber

class AddressbookListActivity : AppCompatActivity(),
    FragmentMemAddressList.OnFragmentInteractionListener,
    FragmentMemAddressEdit.OnFragmentInteractionListener {

    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX"

        const val REQUEST_CODE_EDIT_ADDRESS_FINISH = 1001
        const val GOTO_EDIT = 100
        const val PARAMS_GOTOPAGE = "GOTOPAGE"
    }

    private lateinit var binding: ActivityAddressbooklistBinding
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Index taken from the launching intent and only echoed back in finish; it stays -1 when the
     * extra is missing.
     */
    private var index: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用ViewBinding设置布局
        binding = ActivityAddressbooklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // 清空Activity自身的标题，标题由toolbarTitle显示
        setTitle("" as CharSequence)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@AddressbookListActivity,
                    R.drawable.color_action_bar
                )
            )
        }

        // 获取传递的index参数
        index = intent.getIntExtra(EXTRA_INDEX, -1)
        Timber.d("index: $index")

        // Fragments are added only when savedInstanceState is null, because after recreation the
        // fragment manager restores the fragment already shown. GOTO_EDIT (100) opens the form in
        // add mode (false, no item) with no back stack entry, so Back leaves the activity rather
        // than showing a list.
        if (savedInstanceState == null && intent.getIntExtra(PARAMS_GOTOPAGE, 0) == GOTO_EDIT) {
            // 跳转到新增地址编辑页面
            supportFragmentManager
                .beginTransaction()
                .replace(
                    binding.frameContainer.id,
                    FragmentMemAddressEdit.newInstance(false, null)
                )
                .commitAllowingStateLoss()
        } else if (savedInstanceState == null) {
            // 显示地址列表页面
            supportFragmentManager
                .beginTransaction()
                .replace(binding.frameContainer.id, FragmentMemAddressList.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.ADDRESS_BOOK_LIST, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up acts like Back: a form pushed by toFragment is popped to reveal the list,
            // otherwise the activity finishes.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back, Up and direct calls all pass through here. The caller gets result code 1001 rather
     * than RESULT_OK, along with the original index: launched with EXTRA_INDEX 3 it returns 3,
     * launched without it returns -1.
     */
    override fun finish() {
        // 设置返回结果并传递index
        val intent = Intent()
        intent.putExtra(EXTRA_INDEX, index)
        setResult(REQUEST_CODE_EDIT_ADDRESS_FINISH, intent)
        super.finish()
    }

    /**
     * Writes only to toolbarTitle; the activity's own title was cleared in onCreate.
     */
    override fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun toEditAddress(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?) {
        // 打开编辑地址Fragment
        toFragment(FragmentMemAddressEdit.newInstance(isEditMode, addressItem))
    }

    /**
     * This transaction, unlike the start-up ones, goes on the back stack, so Back plays the pop
     * animations and restores the previous fragment.
     */
    private fun toFragment(fragment: Fragment) {
        // 打开Fragment并加入返回栈，支持转场动画
        supportFragmentManager.beginTransaction().apply {
            // 只使用自定义动画
            setCustomAnimations(
                R.anim.enter_from_right,  // enter: 新Fragment从右边进入
                R.anim.exit_to_left,      // exit: 当前Fragment向左退出
                R.anim.pop_enter,         // popEnter: 返回时重新显示的Fragment进入
                R.anim.pop_exit           // popExit: 返回时当前Fragment退出
            )
            replace(binding.frameContainer.id, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }
}
