/*
 * Shows the signed-in user's custom categories in a list that can be refreshed by swiping and
 * reordered by dragging, loading them from the server's app index call. Both onResume and the
 * swipe refresh empty the list and call appIndex. Its listener parses the reply into
 * mEntityAppIndex and hands off to setView, which refills the shared mCategoryList behind the
 * adapter and switches between the list, the empty block and the add button. Drag starts come back
 * from the adapter through onDragStarted to the ItemTouchHelper. updateCustomCategory sends a new
 * order to the server. Load errors show an error view whose retry button runs appIndex again.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex.CustomCategory
import com.pelredor.tpe.databinding.FragmentCustomCategoryListBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.helper.CustomItemTouchHelperCallback
import com.pelredor.tpe.ui.view.activity.ActivityCustomCategoryDelete
import com.pelredor.tpe.ui.view.activity.ChooseCategoryActivity
import com.pelredor.tpe.ui.view.adapter.CustomCategoryRecyclerViewAdapter
import com.pelredor.tpe.utility.ToolsUtil

import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

class FragmentCustomCategoryList : BaseFragment(),
    CustomCategoryRecyclerViewAdapter.OnDragStartListener {
    lateinit var binding: FragmentCustomCategoryListBinding
    private lateinit var mCustomCategoryRecyclerViewAdapter: CustomCategoryRecyclerViewAdapter
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Assigned only when a load parses successfully; setView reads it, so calling setView before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityAppIndex: EntityAppIndex
    /**
     * Set true when a request starts and false in onFinish and setView.
     */
    var mIsCallAPI = false
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll
     * followed by a notify call; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private val mCategoryList = ArrayList<CustomCategory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Without this, onCreateOptionsMenu is not called and the delete action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            // Clearing and notifying before the request removes stale rows at once. Passing true
            // keeps the full-screen loading view hidden, since the swipe spinner already shows
            // progress.
            mCategoryList.clear()
            mCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
            appIndex(true)
        }
        // Both create buttons (this one and the empty block's) open the chooser on Yahoo! Auctions.
        binding.fabAdd.setOnClickListener {
            val intent = Intent(context, ChooseCategoryActivity::class.java)
            intent.putExtra(
                "EXTRA_PLATFORM_TYPE",
                PlatformType.YAHOO_AUCTION_JP
            )
            intent.putExtra("EXTRA_IS_CREATE_CUSTOM_CATEGORY", true)
            intent.putExtra(
                "EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY",
                false
            )
            startActivity(intent)
        }
        binding.btnCreateCustomCategory.setOnClickListener {
            val intent = Intent(context, ChooseCategoryActivity::class.java)
            intent.putExtra(
                "EXTRA_PLATFORM_TYPE",
                PlatformType.YAHOO_AUCTION_JP
            )
            intent.putExtra("EXTRA_IS_CREATE_CUSTOM_CATEGORY", true)
            intent.putExtra(
                "EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY",
                false
            )
            startActivity(intent)
        }
        binding.rvCategoryList.setLayoutManager(
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        )
        binding.rvCategoryList.setHasFixedSize(true)
        mCustomCategoryRecyclerViewAdapter =
            CustomCategoryRecyclerViewAdapter(view.context, mCategoryList, this, this)
        binding.rvCategoryList.setAdapter(mCustomCategoryRecyclerViewAdapter)
        binding.rvCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Hiding and showing on scroll happens only below 10 categories. At 10 or more,
                // setView has already hidden the button, so scrolling never brings it back. With 9
                // items, scrolling down hides it and scrolling up shows it again.
                if (mCategoryList.size < 10) {

                    // Check scroll down
                    if (dy > 0) {
                        if (binding.fabAdd.visibility == View.VISIBLE) {
                            binding.fabAdd.hide()
                        }
                    } else if (dy < 0) {

                        // Check scroll up
                        if (binding.fabAdd.visibility != View.VISIBLE) {
                            binding.fabAdd.show()
                        }
                    }
                }
            }
        })
        // Drag reordering is wired through this helper.
        val callback: ItemTouchHelper.Callback =
            CustomItemTouchHelperCallback(mCustomCategoryRecyclerViewAdapter)
        // Kept in a field because onDragStarted must reach it; the `!!` there relies on this line
        // having run first.
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.rvCategoryList)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.CUSTOM_CATEGORY_LIST, javaClass.simpleName)
        // The list is reloaded on every resume, so changes made in activities launched from here
        // appear on return. Passing false shows the loading overlay.
        mCategoryList.clear()
        mCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
        appIndex(false)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_delete, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // With nothing loaded, a toast is shown instead of opening the delete screen.
            if (mCategoryList.size <= 0) {
                Toast.makeText(
                    context,
                    R.string.no_data_favorite,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                ToolsUtil.changeActivity(
                    requireContext(),
                    ActivityCustomCategoryDelete::class.java,
                    null
                )
            }
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper!!.startDrag(viewHolder)
    }

    private fun appIndex(isRefresh: Boolean) {
        // The trailing lambda returns the listener. Every callback that touches the view first
        // checks isAdded, because the reply can arrive after the fragment is detached, when
        // binding and getString are no longer usable.
        serverApiRepository.appIndex(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // mIsCallAPI was just set true, so this test depends only on isRefresh and
                    // isAdded.
                    if (!isRefresh && isAdded && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        // Only JSONException from parsing or setView is caught here; any other
                        // exception propagates.
                        try {
                            mEntityAppIndex = EntityAppIndex(result)
                            setView()
                            binding.viewError.root.visibility = View.GONE
                            binding.cdlRoot.visibility = View.VISIBLE
                        } catch (e: JSONException) {
                            Timber.e(e)
                            // When the reply cannot be parsed, the content is hidden and the
                            // generic system error is shown instead of the server text.
                            binding.cdlRoot.visibility = View.GONE
                            val errorMessage =
                                getString(R.string.common_system_err)
                            showError(errorMessage)
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        binding.cdlRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        binding.cdlRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // This hides the loading overlay but does not stop the swipe spinner; only
                        // setView clears isRefreshing.
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun updateCustomCategory(newList: ArrayList<CustomCategory>) {
        // Builds three parallel comma-separated strings from the cid, cpid and scid fields in list
        // order, so position i in each string belongs to the same category. For two categories
        // with cid 5 then 8, the cid string is "5,8".
        val cidBuilder = StringBuilder()
        val cpidBuilder = StringBuilder()
        val scidBuilder = StringBuilder()
        for (i in newList.indices) {
            // A comma is added after every element except the last, so no string ends with a
            // separator.
            if (i < newList.size - 1) {
                cidBuilder.append(newList[i].customcategory_cid)
                    .append(",")
            } else {
                cidBuilder.append(newList[i].customcategory_cid)
            }
            if (i < newList.size - 1) {
                cpidBuilder.append(newList[i].customcategory_cpid)
                    .append(",")
            } else {
                cpidBuilder.append(newList[i].customcategory_cpid)
            }
            if (i < newList.size - 1) {
                scidBuilder.append(newList[i].customcategory_scid)
                    .append(",")
            } else {
                scidBuilder.append(newList[i].customcategory_scid)
            }
        }
        serverApiRepository.updateCustomCategoryOrder(
            AuthInfo.id,
            cidBuilder.toString(),
            cpidBuilder.toString(),
            scidBuilder.toString()
        ) {
            // Success is ignored because the list already shows the new order. Failures and errors
            // only show a toast, and the on-screen order is not rolled back.
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Do nothing.
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Resets the loading state itself as well as onFinish, then copies the parsed customCategory
     * into the shared list and notifies the adapter.
     */
    internal fun setView() {
        mIsCallAPI = false
        binding.viewLoading.root.visibility = View.GONE
        mCategoryList.clear()
        mCategoryList.addAll(mEntityAppIndex.customCategory)
        mCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
        // With no categories, the list is hidden and the create block is shown together with the
        // empty message.
        if (mCategoryList.size <= 0) {
            binding.rvCategoryList.visibility = View.GONE
            binding.fabAdd.visibility = View.GONE
            binding.rlCreateBlock.visibility = View.VISIBLE
            binding.viewNoData.tvNoDataMsg.text =
                getString(R.string.custom_category_empty)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            // After a reload the view returns to the top, since positions may have changed.
            binding.rvCategoryList.scrollToPosition(0)
            binding.fabAdd.visibility = View.VISIBLE
            binding.rlCreateBlock.visibility = View.GONE
            binding.rvCategoryList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
        // This check runs after the branch above and decides the button's final state. With 0
        // categories, the GONE set earlier ends as VISIBLE; with 10 or more, the button is hidden.
        if (mCategoryList.size < 10) {
            binding.fabAdd.visibility = View.VISIBLE
        } else {
            binding.fabAdd.visibility = View.GONE
        }
        // Stops the swipe spinner on both the empty and the filled path.
        binding.swipe.isRefreshing = false
    }

    override fun retryClick() {
        // Retrying uses the non-refresh path, so the full loading overlay appears.
        appIndex(false)
    }

    internal fun showError(errorMessage: String) {
        // Does not hide cdlRoot itself; each caller does that before calling. The retry listener
        // is set again on every call, replacing the previous one.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    companion object {
        /**
         * The fragment takes no arguments; all its data comes from the server when it resumes.
         */
        fun newInstance(): FragmentCustomCategoryList {
            return FragmentCustomCategoryList()
        }
    }
}
