/*
 * Shows a grid of deposit levels fetched from the server and lets the member submit one as their
 * new level. When the view is created, it builds a four-column grid over mList and requests the
 * "general" deposit list. The response is stored in mEntityDepositList and copied into mList, and
 * the item whose id equals the stored member level is marked selected. Commit sends the selected
 * item's id, then requests the member record while a progress dialog stays up. Each server
 * callback checks isAdded before touching views, because a response can arrive after the fragment
 * has detached.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityDepositList
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.databinding.FragmentAccUpgradeNormalBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.DepositListRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentAccUpgradeNormal : BaseFragment() {
    lateinit var binding: FragmentAccUpgradeNormalBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    lateinit var mDialog: ProgressDialog

    private lateinit var mDepositListRecyclerViewAdapter: DepositListRecyclerViewAdapter
    /**
     * The adapter holds this same list instance, so it is always cleared and refilled in place and
     * then the adapter is notified, never replaced.
     */
    private val mList = ArrayList<EntityDepositList.ListItem>()
    /**
     * Stays null until setSelectedItem picks an item; the commit button ignores clicks while it is
     * null, which is what makes the !! in updateMemberLevel hold.
     */
    private var mSelectedItem: EntityDepositList.ListItem? = null
    var mEntityDepositList: EntityDepositList? = null

    /**
     * Set true when the list request starts, and cleared by onFinish, by onFailed of either
     * request, by onError of the level update, and by setView.
     */
    var mIsCallAPI = false

    companion object {
        fun newInstance(): FragmentAccUpgradeNormal {
            return FragmentAccUpgradeNormal()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccUpgradeNormalBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here because it needs the view's context; a new dialog is created each time the
        // view is recreated.
        mDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.loading_update))
        }

        mDepositListRecyclerViewAdapter = DepositListRecyclerViewAdapter(view.context,mList, this)

        with(binding) {
            rvNormalDepositList.apply {
                // Four items per row.
                layoutManager = GridLayoutManager(this@FragmentAccUpgradeNormal.context, 4)
                setHasFixedSize(true)
                adapter = mDepositListRecyclerViewAdapter
            }

            btnNormalDepositCommit.setOnClickListener {
                if(mSelectedItem != null) {
                    updateMemberLevel()
                }
            }
        }

        // The list is requested again every time the view is created, not only once per fragment.
        getDepositList()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.menu_acc_upgrade, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_desc -> {

                context?.let {
                    // Opens the description only after the list has loaded and its URL is
                    // non-empty; otherwise the tap does nothing.
                    mEntityDepositList?.let {entityDepositList ->
                        if(entityDepositList.description_url.isNotEmpty()) {
                            WebActivity.startIntent(it, getString(R.string.favorite_deposit_description), entityDepositList.description_url)
                        }
                    }
                }

            }
        }

        // Returns true for every item, so no menu selection is passed on to other handlers.
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.ACC_UPGRADE_NORMAL, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun getDepositList() {
        // The same "general" type string is sent by updateMemberLevel, so both requests refer to
        // the same deposit category.
        serverApiRepository.getDepositList(AuthInfo.id,"general") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (isAdded) {
                        if(mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        // Must be assigned before setView, which reads it with !!.
                        mEntityDepositList = EntityDepositList(result)
                        setView()
                        binding.viewError.root.visibility = View.GONE
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mIsCallAPI = false
                        // Hides the content so that only the error view shows; onError does the
                        // same.
                        binding.llRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        binding.llRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                /**
                 * The loading overlay shown in onStart is hidden here rather than in the outcome
                 * callbacks.
                 */
                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The retry button in the error view repeats the whole list request.
     */
    override fun retryClick() {
        getDepositList()
    }

    private fun updateMemberLevel() {
        serverApiRepository.updateMemberLevel(AuthInfo.id,mSelectedItem!!.id,"general") {
            object : OnCallServerListener {
                override fun onStart() {
                    if (isAdded) {
                        mDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    // update member detail
                    if (isAdded) {
                        // The progress dialog stays open through this second request and is
                        // dismissed in getMember's onFinish; on failure or error it is dismissed
                        // at once.
                        getMember()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mIsCallAPI = false
                        mDialog.dismiss()
                        showSimpleDialog(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        mIsCallAPI = false
                        mDialog.dismiss()
                        showSimpleDialog(getString(R.string.common_system_err))
                    }
                }
            }
        }
    }

    fun getMember() {
        serverApiRepository.getMember(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }

                /**
                 * Closes the dialog that updateMemberLevel opened.
                 */
                override fun onFinish() {
                    if (isAdded) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    fun setView() {
        if (isAdded) {
            mIsCallAPI = false

            mList.clear()
            // Safe to force-unwrap only because setView is called right after mEntityDepositList
            // is assigned.
            mList.addAll(mEntityDepositList!!.itemList)

            // Collects every index whose id equals the stored member level and selects each in
            // turn, so if ids repeat the last match wins. If nothing matches, nothing is selected
            // and mSelectedItem keeps its earlier value. Example: ids A, B, C with member_level B
            // give index 1, so setSelectedItem(1) is called.
            mList.withIndex().filter { it.value.id == MemberInfo.member_level }.map { it.index }
                .forEach { setSelectedItem(it) }

            mDepositListRecyclerViewAdapter.notifyDataSetChanged()

            binding.llRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Rebinds the retry listener on each call, replacing any earlier one.
     */
    fun showError(errorMessage: String) {
        with(binding) {
            viewError.root.visibility = View.VISIBLE
            viewError.tvErrorMsg.text = errorMessage
            viewError.btnDoRetry.setOnClickListener { retryClick() }
        }
    }

    /**
     * Sets the flag on the item at position only and clears it on all others. If position is out
     * of range, every flag is cleared but mSelectedItem keeps its previous item.
     */
    fun setSelectedItem(position: Int) {
        val size = mList.size
        for (i in 0 until size) {
            if (i == position) {
                mList[i].isSelected = true
                mSelectedItem = mList[i]
            } else {
                mList[i].isSelected = false
            }
        }

        // The detail fields and the grid refresh are updated only when an item is selected.
        if (mSelectedItem != null) {
            with(binding) {
                tvDepositLevel.text = mSelectedItem!!.id
                tvBidCount.text = mSelectedItem!!.canBidNum
                tvDepositJPY.text = mSelectedItem!!.perBidPriceLimit
                tvDepositUSD.text = mSelectedItem!!.amountLimitUSD
            }

            mDepositListRecyclerViewAdapter.notifyDataSetChanged()
        }
    }


}
