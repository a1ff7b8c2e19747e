/*
 * Shows the user's custom categories so several can be chosen and removed with one server call. On
 * creation it fetches the app index, copies its custom categories into mCategoryList, which the
 * adapter displays, and shows loading, error or list views. setDeleteList and updateMenuItemText
 * are public and keep mSelectedList and the delete item's title in step. Confirming deletion joins
 * the selected ids with "||", calls deleteCustomCategory, and on success clears both lists and
 * fetches the index again with a flag that shows a done toast. The screen closes itself whenever a
 * loaded list is empty.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.databinding.ActivityCustomCategoryDeleteBinding
import com.pelredor.tpe.databinding.CommonApiErrorBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.CustomCategoryDeleteRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityCustomCategoryDelete : AppCompatActivity() {

    private lateinit var binding: ActivityCustomCategoryDeleteBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var mCustomCategoryDeleteRecyclerViewAdapter: CustomCategoryDeleteRecyclerViewAdapter
    private lateinit var mEntityAppIndex: EntityAppIndex
    /**
     * The adapter gets this same list instance, so it is only changed in place (clear, addAll) and
     * then followed by notifyDataSetChanged. Assigning a new list would leave the adapter showing
     * the old one.
     */
    private val mCategoryList = ArrayList<EntityAppIndex.CustomCategory>()
    /**
     * Items chosen for deletion. It is cleared only after a successful delete, so a failed call
     * keeps the selection.
     */
    private val mSelectedList = ArrayList<EntityAppIndex.CustomCategory>()

    private lateinit var mDialog: ProgressDialog
    /**
     * Set true when an index call starts and false in setView once its result is shown.
     */
    private var mIsCallAPI = false

    /**
     * Stays null until onPrepareOptionsMenu runs. updateMenuItemText dereferences it with !!, so
     * calling that method earlier throws.
     */
    private var mDeleteMenu: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomCategoryDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Pairs with finish(), which slides the screen back down.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        mDialog = ProgressDialog(this@ActivityCustomCategoryDelete).apply {
            setMessage(getString(R.string.loading_delete))
        }

        setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityCustomCategoryDelete, R.drawable.color_action_bar))
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        binding.rvCategoryList.apply {
            layoutManager = LinearLayoutManager(this@ActivityCustomCategoryDelete, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }
        mCustomCategoryDeleteRecyclerViewAdapter = CustomCategoryDeleteRecyclerViewAdapter(this, mCategoryList)
        binding.rvCategoryList.adapter = mCustomCategoryDeleteRecyclerViewAdapter

        // The first load passes false so no "deleted" toast appears.
        appIndex(false)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.CUSTOM_CATEGORY_DELETE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_text, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mDeleteMenu = menu.findItem(R.id.action_delete)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            R.id.action_delete -> {
                // An empty selection shows a toast instead of opening the confirmation dialog.
                if (mSelectedList.size > 0) {
                    showConfirmDialog()
                } else {
                    Toast.makeText(this@ActivityCustomCategoryDelete, R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT).show()
                }
            }
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
                result = super.onOptionsItemSelected(item)
            }
        }
        return result
    }

    /**
     * isDoDelete is only passed through to setView. It is true only when this call follows a
     * successful delete. Every callback checks isFinishing so views are not touched once the
     * activity is closing.
     */
    private fun appIndex(isDoDelete: Boolean) {
        serverApiRepository.appIndex(AuthInfo.id, { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                if (!isFinishing && mIsCallAPI) binding.viewLoading.root.visibility = View.VISIBLE
            }

            override fun onSuccessful(result: JSONObject) {
                if (!isFinishing) {
                    // Replaced on each success. setView reads this lateinit field and runs only
                    // after this assignment, so it is never read uninitialised.
                    mEntityAppIndex = EntityAppIndex(result)

                    binding.viewError.root.visibility = View.GONE
                    binding.rvCategoryList.visibility = View.VISIBLE
                    setView(isDoDelete)
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (!isFinishing) {
                    binding.rvCategoryList.visibility = View.GONE
                    // Failures and errors are handled the same way: the list is hidden and the
                    // retry panel shows the message.
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if (!isFinishing) {
                    binding.rvCategoryList.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onFinish() {
                if (!isFinishing) binding.viewLoading.root.visibility = View.GONE
            }
        } })
    }

    private fun setView(isDoDelete: Boolean) {
        mIsCallAPI = false
        binding.viewLoading.root.visibility = View.GONE
        mCategoryList.clear()
        mCategoryList.addAll(mEntityAppIndex.customCategory)
        mCustomCategoryDeleteRecyclerViewAdapter.notifyDataSetChanged()

        if (isDoDelete) {
            Toast.makeText(this@ActivityCustomCategoryDelete, getString(R.string.favorite_delete_done), Toast.LENGTH_SHORT).show()
        }

        // An empty list closes the screen, both on the first load and after the last category is
        // deleted. After a delete, the done toast is shown first.
        if (mCategoryList.size <= 0) {
            finish()
        }
    }

    fun setError(errorMsg: String) {
        val viewError: CommonApiErrorBinding = binding.viewError
        viewError.root.visibility = View.VISIBLE
        viewError.tvErrorMsg.text = errorMsg
        // Retry always reloads with false, so no done toast appears even if the failed load came
        // right after a delete.
        viewError.btnDoRetry.setOnClickListener { appIndex(false) }
    }

    /**
     * The three arguments are parallel "||"-joined strings built in the same order, so the n-th
     * part of each belongs to the same category.
     */
    private fun deleteCustomCategory(cid: String, cpid: String, scid: String) {
        serverApiRepository.deleteCustomCategory(AuthInfo.id, cid, cpid, scid, { object : OnCallServerListener {
            override fun onStart() {
                if (!isFinishing) mDialog.show()
            }

            override fun onSuccessful(result: JSONObject) {
                if (!isFinishing) {
                    // The selection and the menu title are reset before reloading, so the title
                    // goes back to the plain delete text.
                    mSelectedList.clear()
                    updateMenuItemText(mSelectedList.size)
                    // The list is emptied while the index reloads, so deleted rows stop showing
                    // before fresh data arrives.
                    mCategoryList.clear()
                    mCustomCategoryDeleteRecyclerViewAdapter.notifyDataSetChanged()
                    appIndex(true)
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                // Only a toast is shown here. The selection and the list are kept, so the user can
                // try again.
                if (!isFinishing) Toast.makeText(this@ActivityCustomCategoryDelete, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                if (!isFinishing) Toast.makeText(this@ActivityCustomCategoryDelete, message, Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (!isFinishing) mDialog.dismiss()
            }
        } })
    }

    fun setDeleteList(item: EntityAppIndex.CustomCategory, isAdd: Boolean) {
        // add does not check for duplicates. remove drops only the first element equal to item.
        if (isAdd) mSelectedList.add(item) else mSelectedList.remove(item)
        updateMenuItemText(mSelectedList.size)
    }

    fun updateMenuItemText(count: Int) {
        if (count > 0) {
            // With count 3, the favorite_delete_count format string is filled with 3. With 0, the
            // title goes back to the plain delete text.
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    private fun showConfirmDialog() {
        //ใช้ AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.common_delete)
        builder.setMessage(R.string.favorite_delete_confirm)

        builder.setNegativeButton(R.string.cancel) { di, _ -> di.cancel() }

        // The count in the button label is read when the dialog is built, which matches the
        // selection the dialog acts on.
        builder.setPositiveButton(String.format(getString(R.string.favorite_delete_count), mSelectedList.size)) { _, _ ->
            val cid = StringBuilder()
            val cpid = StringBuilder()
            val scid = StringBuilder()
            for (i in mSelectedList.indices) {
                // The last item gets no separator. Selecting A, B and C gives cid "A||B||C", and a
                // single item gives just its id.
                if (i == mSelectedList.size - 1) {
                    cid.append(mSelectedList[i].customcategory_cid)
                    cpid.append(mSelectedList[i].customcategory_cpid)
                    scid.append(mSelectedList[i].customcategory_scid)
                } else {
                    cid.append(mSelectedList[i].customcategory_cid).append("||")
                    cpid.append(mSelectedList[i].customcategory_cpid).append("||")
                    scid.append(mSelectedList[i].customcategory_scid).append("||")
                }
            }

            Timber.d("cidStr: $cid, cpidStr: $cpid, scidStr: $scid")
            deleteCustomCategory(cid.toString(), cpid.toString(), scid.toString())
        }
        val alert = builder.create()
        alert.show()
        // getButton is called after show() because the dialog's buttons are only created when it
        // is shown.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@ActivityCustomCategoryDelete, R.color.color_FF0000))
    }
}
