/*
 * Shows a grid of "special" deposit tiers fetched from the server, lets the user pick one and
 * submits it as the member's level. onViewCreated builds the progress dialog and an adapter over
 * the shared mList, then calls getDepositList. On success the response is parsed into
 * mEntityDepositList, and setView refills mList and preselects the item whose id equals
 * MemberInfo.member_specialseller. setSelectedItem keeps the isSelected flags, mSelectedItem and
 * the detail text views in step. The commit button runs updateMemberLevel only once an item is
 * chosen; its success calls getMember, whose onFinish closes the dialog that updateMemberLevel
 * opened.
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
import com.pelredor.tpe.databinding.FragmentAccUpgradeSpecialBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.DepositListSpecialRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentAccUpgradeSpecial : BaseFragment(){

    companion object{
        fun newInstance(): FragmentAccUpgradeSpecial{
            return FragmentAccUpgradeSpecial()
        }
    }
    lateinit var binding: FragmentAccUpgradeSpecialBinding
    /**
     * Parsed result of the last successful list call; null until then, and the description menu
     * action does nothing while it is null.
     */
    internal var mEntityDepositList : EntityDepositList? = null
    /**
     * Set when a list request starts and cleared on finish, failure, setView or a failed level
     * update; its only read is the check right after it is set in onStart.
     */
    internal var mIsCallAPI = false
    private lateinit var mDepositListSpecialRecyclerViewAdapter: DepositListSpecialRecyclerViewAdapter
    /**
     * setSelectedItem never sets this back to null, so a position outside the list keeps the
     * earlier choice.
     */
    private var mSelectedItem: EntityDepositList.ListItem? = null
    /**
     * Created in onViewCreated, so the update and member callbacks that show or dismiss it depend
     * on the view having been created first.
     */
    internal lateinit var mDialog: ProgressDialog
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    //list item
    private val mList = ArrayList<EntityDepositList.ListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccUpgradeSpecialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_update))
        mDepositListSpecialRecyclerViewAdapter = DepositListSpecialRecyclerViewAdapter(view.context, mList, this)
        // Four columns. With setHasFixedSize the RecyclerView keeps its size when the adapter's
        // content changes.
        binding.rvNormalDepositList.layoutManager = GridLayoutManager(context,4)
        binding.rvNormalDepositList.setHasFixedSize(true)
        binding.rvNormalDepositList.adapter = mDepositListSpecialRecyclerViewAdapter
        // Taps made before any tier is selected are ignored.
        binding.btnNormalDepositCommit.setOnClickListener {
            if (mSelectedItem != null){
                updateMemberLevel()
            }
        }

        getDepositList()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_acc_upgrade,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_desc){
            if (mEntityDepositList != null) {
                // Only a non-empty URL opens the page, and context is checked because the fragment
                // may no longer be attached.
                if (mEntityDepositList!!.description_url.isNotEmpty()) {
                    context?.let {
                        WebActivity.startIntent(
                            it,getString(R.string.favorite_deposit_description),
                            mEntityDepositList!!.description_url
                        )
                    }
                }
            }
        }
        // Returns true for every item, so the event counts as handled even when it is not the
        // description action.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        analyticsRepository.setScreen(ScreenPage.ACC_UPGRADE_SPECIAL,this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun getDepositList(){
        serverApiRepository.getDepositList(
            AuthInfo.id,
            "special"
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Because mIsCallAPI was set just above, in practice only isAdded decides
                    // whether the loading overlay appears.
                    if (isAdded && mIsCallAPI){
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                /**
                 * Each callback checks isAdded before touching views, because a response can
                 * arrive after the fragment has left its activity.
                 */
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded){
                        mEntityDepositList = EntityDepositList(result)
                        setView()
                        // Hides an error panel left by an earlier failed attempt, for example
                        // after a retry succeeds.
                        binding.viewError.root.visibility = View.GONE
                        binding.llRoot.visibility = View.VISIBLE
                    }

                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded){
                        mIsCallAPI = false
                        binding.llRoot.visibility = View.GONE
                        showError(message)
                    }

                }

                /**
                 * Unlike onFailed, this branch does not reset mIsCallAPI itself.
                 */
                override fun onError(message: String) {
                    if (isAdded){
                        binding.llRoot.visibility = View.GONE
                        showError(message)
                    }

                }

                override fun onFinish() {
                    if (isAdded){
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }

                }

            }
        }
    }

    /**
     * Issues the list request again; the error panel stays visible until a later success hides it.
     */
    override fun retryClick() {
        getDepositList()
    }

    /**
     * The non-null assertion below relies on the commit button's check on mSelectedItem.
     */
    private fun updateMemberLevel(){
        serverApiRepository.updateMemberLevel(
            AuthInfo.id,
            mSelectedItem!!.id,
            "special"
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (isAdded){
                        mDialog.show()
                    }

                }

                /**
                 * The dialog stays open through the follow-up getMember request, which dismisses
                 * it in its own onFinish.
                 */
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded){
                        getMember()
                    }

                }

                /**
                 * On failure the dialog shown in onStart is dismissed here, since getMember is
                 * not called and its onFinish never runs.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded){
                        mIsCallAPI = false
                        mDialog.dismiss()
                        showSimpleDialog(message)
                    }

                }

                override fun onError(message: String) {
                    if (isAdded){
                        mIsCallAPI = false
                        mDialog.dismiss()
                        // Shows a generic system message instead of the message passed to the
                        // callback.
                        showSimpleDialog(getString(R.string.common_system_err))
                    }

                }

            }
        }
    }

    internal fun getMember(){
        serverApiRepository.getMember(
            AuthInfo.id
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The constructed EntityGetMember is not stored or returned.
                    EntityGetMember(result)
                }

                override fun onFinish() {
                    if (isAdded){
                        // Closes the progress dialog that updateMemberLevel opened in its onStart.
                        mDialog.dismiss()
                    }

                }

            }
        }
    }

    internal fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            mList.clear()
            mList.addAll(mEntityDepositList!!.itemList)
            // If several items match, the last one wins, because each call clears the others. For
            // example, with ids A, B, C and a stored value of B, setSelectedItem(1) flags B and
            // shows B's details. If none match, any earlier selection is kept.
            for (i in 0 until mList.size){
                if (mList[i].id == MemberInfo.member_specialseller){
                    setSelectedItem(i)
                }
            }
            mDepositListSpecialRecyclerViewAdapter.notifyDataSetChanged()
        }

    }

    /**
     * The retry listener is set again on each call, which replaces the earlier listener.
     */
    internal fun showError(errorMessage: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }

    }
    
    /**
     * Flags only the item at position and clears all the others. For example, position 2 in a
     * four-item list flags index 2 and clears 0, 1 and 3. The detail views then show the chosen
     * item's id, canBidNum, perBidPriceLimit and amountLimitUSD.
     */
    fun setSelectedItem(position: Int){
        for (i in 0 until mList.size){
            if (i == position){
                mList[i].isSelected = true
                mSelectedItem = mList[i]
            }else{
                mList[i].isSelected = false
            }
        }

        // When nothing has ever been selected, the detail views are left unchanged and the adapter
        // is not notified, even though the flags were updated.
        if (mSelectedItem != null) {
            binding.tvDepositLevel.text = mSelectedItem!!.id
            binding.tvBidCount.text = mSelectedItem!!.canBidNum
            binding.tvDepositJPY.text = mSelectedItem!!.perBidPriceLimit
            binding.tvDepositUSD.text = mSelectedItem!!.amountLimitUSD
            mDepositListSpecialRecyclerViewAdapter.notifyDataSetChanged()
        }
    }
}
